/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


import java.util.ArrayList;
import java.util.List;

public class Word {
	String form, lemma = "", tag = "";
	long start, finish;
	/** analyses {lemma, tag} given by Maco, most likely first */
	List<String[]> analisis = new ArrayList<String[]>();

	Word(String form, long start, long finish) {
		this.form = form;
		this.start = start;
		this.finish = finish;
	}

	public String getForm() { return form; }
	public String getLemma() { return lemma; }
	public String getTag() { return tag; }
	public long getSpanStart() { return start; }
	public long getSpanFinish() { return finish; }
}
