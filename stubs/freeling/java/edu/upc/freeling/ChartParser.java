/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


/**
 * Chunks each tagged sentence under an "S" root: determiners, adjectives, nouns, pronouns and
 * numbers make "sn"; a preposition with the "sn" after it "grup-sp"; verbs "grup-verb"; adverbs
 * "sadv" ("neg" for a negative one); other words stay leaves labelled with their tag.
 */
public class ChartParser {
	/** The grammar is fixed: no grammar file is read. */
	public ChartParser(String fichero) {
	}

	public void analyze(ListSentence ls) {
		for (Sentence s : ls) {
			TreeNode raiz = new TreeNode("S", null);
			TreeNode grupo = null;
			for (Word w : s.words) {
				String clase = clase(w.tag);
				boolean sigue = grupo != null && ((clase.equals(grupo.info.label) && !clase.equals("grup-sp")) || (clase.equals("sn") && grupo.info.label.equals("grup-sp")));
				if (!sigue) {
					grupo = clase.equals(w.tag) ? null : new TreeNode(clase, null);
					raiz.hijos.add(grupo != null ? grupo : hoja(w));
				}
				if (grupo != null) {
					for (TreeNode h : grupo.hijos) h.info.head = false;
					grupo.hijos.add(hoja(w));
				}
			}
			s.arbol = raiz;
		}
	}

	private TreeNode hoja(Word w) {
		TreeNode h = new TreeNode(w.tag, w);
		h.info.head = true;
		return h;
	}

	private String clase(String tag) {
		if (tag.matches("[DANPZ].*")) return "sn";
		if (tag.startsWith("S")) return "grup-sp";
		if (tag.startsWith("V")) return "grup-verb";
		if (tag.equals("RN")) return "neg";
		if (tag.startsWith("R")) return "sadv";
		return tag;
	}
}
