/*
 * Checks, ignoring case, whether a type name is one of seven fixed value type names; null or any
 * other name gives false.
 */
package com.briravio.galnobex.saprm.annotators.utils;

public class AnnotatorUtils {
	public static boolean esTipo(String tipo){
		if(tipo == null) return false;
		if (tipo.equalsIgnoreCase("String") || tipo.equalsIgnoreCase("Float") || tipo.equalsIgnoreCase("Duration") || tipo.equalsIgnoreCase("Integer")
	    	    || tipo.equalsIgnoreCase("Boolean") || tipo.equalsIgnoreCase("Coded")|| tipo.equalsIgnoreCase("Fecha")){
	    		return true;
	    	}
		else return false;
	}
}
