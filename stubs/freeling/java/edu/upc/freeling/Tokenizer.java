/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Words, numbers (with decimals) and each other sign, with their character offsets. */
public class Tokenizer {
	private static final Pattern TOKEN = Pattern.compile("\\p{L}[\\p{L}\\p{N}]*|\\p{N}+([.,]\\p{N}+)?|\\S");

	/** The rules are fixed: no rules file is read. */
	public Tokenizer(String fichero) {
	}

	public ListWord tokenize(String texto) {
		ListWord l = new ListWord();
		Matcher m = TOKEN.matcher(texto);
		while (m.find()) l.add(new Word(m.group(), m.start(), m.end()));
		return l;
	}
}
