/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


public class VectorWord extends java.util.ArrayList<Word> {
	private static final long serialVersionUID = 1L;
}
