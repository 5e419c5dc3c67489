/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


public class Sentence {
	VectorWord words = new VectorWord();
	TreeNode arbol;

	public VectorWord getWords() { return words; }
	public TreeNode getParseTree() { return arbol; }
}
