package org.galnobex.utils;

public class StringUtils {

	private StringUtils() {
	}
	
	/**
	 * Devuelve true si la cadena es null, vacía o "null"
	 */
	public static boolean isEmpty(String s){
		// Trimmed comparison: "  ", "NULL" and " null " all count as empty.
		return s == null ? true : "".equals(s.trim()) ? true : "null".equalsIgnoreCase(s.trim());
	}
	
	/**
	 * Convierte null en "" pero mantiene el resto de valores
	 * @param s cadena
	 * @return cadena con el valor indicado, o vacía si procede de null
	 */
	public static String null2Empty(String s){
		return s == null ? "" : s;
	}
	
	/**
	 * Convierte "" en null
	 * @param s cadena
	 * @return cadena con el valor indicado, o null si procede de vacía
	 */
	public static String empty2null(String s){
		return s == null ? null : "".equals(s.trim()) ? null : s;
	}
	
	/**
	 * Convierte "" en null
	 * @param s cadena
	 * @return cadena con el valor indicado, o null si procede de vacía
	 */
	public static String empty2null(String s, String nullValue){
		// Returns null when the trimmed text equals nullValue, or when it is blank; otherwise the
		// original untrimmed text.
		return s == null ? null : s.trim().equals(nullValue) ? null : empty2null(s);
	}
	
	/**
	 * Duplica la cadena proporcionada hasta que alcanza al menos la longitud indicada
	 * @param s cadena
	 * @param veces longitud mínima de la cadena resultante
	 * @return
	 */
	public static String repetir(String s, int veces){
		// Doubles the whole string each pass, so the result can exceed veces: "ab" with 5 gives
		// "abababab". An empty s cannot grow and is returned as it is.
		String sr = s;
		while(sr.length()<veces && sr.length()>0){
			sr += sr;
		}
		return sr;
	}
	
	/**
	 * Completa el número introducido con tantos ceros por delante como sea necesario para
	 * llegar a la longitud indicada.
	 * @param i número original
	 * @param longitud
	 * @return número con los caracteres "0" introducidos para que tenga la longitud indicada
	 */
	public static String completaCerosInicio(Integer i, int longitud){
		// A null number becomes "" and is padded to all zeros: null with 3 gives "000". Longer
		// values are never truncated.
		String secuencia = null2Empty(TiposUtils.int2str(i));
		while(secuencia.length()<longitud){
			secuencia = "0" + secuencia;
		}
		return secuencia;
	}
	
	/**
	 * Completa la secuencia  introducida con tantos ceros por delante como sea necesario para
	 * llegar a la longitud indicada.
	 * @param s cadena original
	 * @param longitud
	 * @return cadena con los caracteres "0" introducidos para que tenga la longitud indicada
	 */
	public static String completaCerosInicio(String s, int longitud){
		String secuencia = null2Empty(s);
		while(secuencia.length()<longitud){
			secuencia = "0" + secuencia;
		}
		return secuencia;
	}
	
	/**
	 * Quita los ceros por delante de un número
	 * @param s cadena con los números
	 * @return número sin los ceros iniciales
	 */
	public static String quitaCerosInicio(String s){
		String num = trim(s);
		// Keeps at least one character, so "000" becomes "0" rather than "". Null becomes "".
		while(num.length()>1 && num.startsWith("0")){
			num = num.substring(1);
		}
		return num;
	}
	
	public static String trim(String str) {
		
		if (str == null) return "";
		return str.trim();
	}
	
	/**
	 * 
	 * @param word	Word.
	 * @return Capitalized word.
	 */
	public static String getCapitalizedWord(String word){
		
		String capWord = "";
		
		// A null word throws NullPointerException; an empty word returns "".
		if (word.length()>1)
			capWord = word.substring(0,1).toUpperCase() + word.substring(1).toLowerCase();
		else capWord = word.toUpperCase();
			
		return capWord;
	}
	
	/**
	 * 
	 * @param word	A word.
	 * @return A word with the first letter in uppercase.
	 */
	public static String getFirstLetterUpperCased(String word){
		
		String flucWord = "";
		
		if (word.length()>1)
			flucWord = word.substring(0,1).toUpperCase() + word.substring(1);
		else flucWord = word.toUpperCase();
			
		return flucWord;
	}
	
	public static String getFirstLetterLowerCased(String word){
		
		String fllcWord = "";
		
		if (word.length()>1)
			fllcWord = word.substring(0,1).toLowerCase() + word.substring(1);
		else fllcWord = word.toLowerCase();
			
		return fllcWord;
	}
}
