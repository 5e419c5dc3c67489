/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	Node info = new Node();
	List<TreeNode> hijos = new ArrayList<TreeNode>();

	TreeNode(String label, Word word) {
		info.label = label;
		info.word = word;
	}

	public long numChildren() { return hijos.size(); }
	public TreeNode nthChildRef(int i) { return hijos.get(i); }
	public Node getInfo() { return info; }
}
