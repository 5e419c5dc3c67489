/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


/** Options of the morphological analyser: the stand-in uses only the dictionary file. */
public class MacoOptions {
	String idioma;
	String diccionario;

	public MacoOptions(String idioma) {
		this.idioma = idioma;
	}

	public void setActiveModules(boolean usr, boolean numbers, boolean punct, boolean dates, boolean dict, boolean afix,
			boolean loc, boolean ner, boolean quant, boolean prob) {
	}

	public void setDataFiles(String usr, String locucions, String quantities, String afixos, String probabilitats,
			String dicc, String ner, String punct) {
		diccionario = dicc;
	}
}
