/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


/** Keeps, for each word, the first (most likely) analysis that Maco gave. */
public class HmmTagger {
	/** No probabilities file is read. */
	public HmmTagger(String fichero, boolean retokenize, int forceSelect) {
	}

	public void analyze(ListSentence ls) {
		for (Sentence s : ls) {
			for (Word w : s.words) {
				w.lemma = w.analisis.get(0)[0];
				w.tag = w.analisis.get(0)[1];
			}
		}
	}
}
