package com.briravio.galnobex.saprm;

/**
 * This is the entry point for analyzing one text and getting the generated result as a string.
 */
public interface INT004_SIIE_SAPRM {  
	
	/**
	 * This analyzes texto under the report type tipo and returns the serialized result.
	 */
	public String ANALYZE_TEXT(String tipo, String texto);
	
}
