package org.galnobex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.List;

/**
 * Útiles varios
 */
public class Utils {

	public static boolean isNumeric(String palabra){
		boolean r = false;
		try {
			Float.parseFloat(palabra);
			r = true;
		} catch (Exception e) {
		}
		return r;
	}
		
	/**
	 * Método para visualización de mensajes en la consola
	 * @param cad
	 */
	public static void log(String cad){
		Configuration.log(cad);
	}
	
	
	/**
	 * Método para visualización de mensajes en la consola
	 * @param tipo
	 * 		E--> Error (log en fichero especifico)
	 * 		I--> Información, con hora al principio. Log en fichero específico
	 * @param cad
	 */
	public static void log(String tipo, String cad){
		Configuration.log(tipo, cad);
	}
	
	/**
	 * Devuelve la lista en cadena, separada por comas y cada elemento entre comillas simples
	 * @param lista		lista con los elementos.
	 * @return			String con los elementos.
	 */
	public static String obtainList(List<String> lista){
		String r = "";
		for (String s : lista) {
			// Values are quoted without escaping, so a value containing a quote breaks the list.
			r += ",'"+s+"'";
		}
		// An empty list gives an empty string.
		if (r.length() > 0) r = r.substring(1);
		return r;
	}
	
	/**
	 * Abre ficheros en modo de escritura con la codificación especificada 
	 * en las propiedades
	 * @param nombrefichero	nombre del fichero incluyendo la ruta.
	 * @return				PrintWriter abierto.
	 */
	public static PrintWriter abrirf(String nombrefichero) {
		PrintWriter pw = null;
		try {
			// Returns null on any failure, including a missing encoding setting; escribirf and
			// cerrarf accept that null.
			pw = new PrintWriter(nombrefichero,
					Configuration.getConstant(ConfigConstant.GENERAL_CODIFICACION));
			log("Abriendo fichero: " + nombrefichero);
		} catch (Exception e) {
			log("Error: Abriendo fichero: " + nombrefichero + ". "
					+ e.getMessage());
		}
		return pw;
	}
	
	public static void escribirf(PrintWriter pw, String cad) {
		if (pw != null) {
			pw.println(cad);
		}
	}

	public static void cerrarf(PrintWriter pw) {
		try {
			if (pw != null) {
				pw.close();
			}
			log("cerrado fichero");
		} catch (Exception e) {
			log("Error: cerrando fichero. " + e.getMessage());
		}
	}//cerrarf
	
	/**
	 * Lee un fichero
	 * 
	 * @param ruta el camino
	 * @param fichero el fichero a leer
	 * @return		Cadena con el contenido
	 */
	public static String leerf(String ruta, String fichero) {
		String r = "";
		BufferedReader br = null;

		// Apertura del fichero
		try {
			String linea;
			InputStreamReader is = new InputStreamReader(new FileInputStream(ruta
					+ File.separator + fichero), Configuration.getConstant(ConfigConstant.GENERAL_CODIFICACION));
			br = new BufferedReader(is);
			// Lectura del fichero
			while ((linea = br.readLine()) != null)
				if (linea.equalsIgnoreCase("")) {
					r += linea;
				} else {
					r += " " + linea;
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// En el finally cerramos el fichero, para asegurarnos
			// que se cierra tanto si todo va bien como si salta
			// una excepcion.
			try {
				if (br != null) {
					br.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} // try

		return r;
	}//leerf

}
