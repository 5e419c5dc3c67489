/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


/** A sentence ends after ".", "!" or "?"; the words left at the end make the last one. */
public class Splitter {
	/** The rules are fixed: no options file is read. */
	public Splitter(String fichero) {
	}

	public ListSentence split(ListWord l, boolean flush) {
		ListSentence ls = new ListSentence();
		Sentence s = new Sentence();
		for (Word w : l) {
			s.words.add(w);
			if (w.form.matches("[.!?]")) {
				ls.add(s);
				s = new Sentence();
			}
		}
		if (!s.words.isEmpty()) ls.add(s);
		return ls;
	}
}
