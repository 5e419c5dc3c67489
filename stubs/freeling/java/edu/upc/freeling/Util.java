/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


public class Util {
	/** "default" keeps the locale of the environment. */
	public static void initLocale(String locale) {
		if (!locale.equals("default")) java.util.Locale.setDefault(java.util.Locale.forLanguageTag(locale));
	}
}
