package org.galnobex.sgm;

/**
 * Package-private, so only classes in org.galnobex.sgm can name this type.
 */
interface INTSGM001_DICTIONARIES
{

	public void GENERATE_DICTIONARY(String dictionary, String path);
}
