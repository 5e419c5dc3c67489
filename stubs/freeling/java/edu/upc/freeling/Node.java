/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


/** Information of a parse tree node: its label (a chunk label, or the tag of a word) and word. */
public class Node {
	String label;
	Word word;
	boolean head;

	public String getLabel() { return label; }
	public boolean isHead() { return head; }
	public Word getWord() { return word; }
}
