/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


import java.util.Iterator;

public class ListWordIterator {
	private Iterator<Word> it;

	public ListWordIterator(ListWord l) { it = l.iterator(); }
	public ListWordIterator(Sentence s) { it = s.words.iterator(); }
	public boolean hasNext() { return it.hasNext(); }
	public Word next() { return it.next(); }
}
