/*
 * Declares the single call that builds one dictionary at a given path.
 */
package com.briravio.galnobex.terminologia;

public interface INTSGM001_DICTIONARIES
{

	public void GENERATE_DICTIONARY(String dictionary, String path);
}
