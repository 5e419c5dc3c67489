/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


import java.util.Iterator;

public class ListSentenceIterator {
	private Iterator<Sentence> it;

	public ListSentenceIterator(ListSentence l) { it = l.iterator(); }
	public boolean hasNext() { return it.hasNext(); }
	public Sentence next() { return it.next(); }
}
