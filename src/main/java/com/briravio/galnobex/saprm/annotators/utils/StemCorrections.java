/*
 * Maps a stem to a replacement from a small table built on first use; stems not in the table come
 * back unchanged.
 */
package com.briravio.galnobex.saprm.annotators.utils;

import java.util.HashMap;

import org.galnobex.utils.Utils;

public class StemCorrections {
	static HashMap<String, String> lista= null;
	
	public static String correct(String current){
		if (lista == null) inicializar();
		
		if (lista.containsKey(current)){
			return lista.get(current);
		}else{
			return current;
		}
	}
	
	/**
	 * Calling this again rebuilds the table from scratch.
	 */
	public static void inicializar(){
		
		Utils.log("I","StemCorrections: inicializar");
		lista=new HashMap<String, String>();
		
		lista.put("faringe", "faring");
		
	}

}
