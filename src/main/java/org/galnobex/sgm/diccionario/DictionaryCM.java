/*
 * Writes a synonym dictionary as an XML file through one static writer that every subclass shares.
 * generate opens the file at the path set by initialize and writes the root element, lets the
 * subclass's procesar emit token elements with their variant children, then closes the root and
 * the file. initialize must therefore run before generate.
 */
package org.galnobex.sgm.diccionario;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.galnobex.utils.Utils;

public abstract class DictionaryCM implements Dictionary {
	private static String path = "";
	protected static PrintWriter pw=null;
	
	public void initialize(String path)
	{
	    DictionaryCM.path = path;
	}
	
	public void generate()
	{
		
		iniciar();
		procesar();
		terminar();
	}
	
	
	public static void iniciar() {
		
		pw= Utils.abrirf(path);
		Utils.escribirf(pw,"<?xml version='1.0' encoding='UTF-8' ?>");
		Utils.escribirf(pw,"<synonym>");
	}

	public static void terminar() {
		Utils.escribirf(pw,"</synonym>");
		Utils.cerrarf(pw);
	}

	public abstract void procesar ();


	/**
	 * Attributes are written in insertion order and their values unescaped, so {canonical=X,
	 * semgroup=G} gives <token canonical="X" semgroup="G">.
	 */
	public static void iniciar_elemento(LinkedHashMap<String,String> atributos) {
		String linea="<token";

		for (Map.Entry<String, String> e: atributos.entrySet()) {
			linea+=" "+e.getKey()+"=\""+e.getValue()+"\"";
		}
		linea+=">";
		
		Utils.escribirf(pw,linea);
	}

	public static void terminar_elemento() {
		Utils.escribirf(pw,"</token>");
	}

	/**
	 * mod[0] is the base and mod[1] the info; an empty info is left out, so {"dolor",""} gives
	 * <variant base='dolor' />.
	 */
	public static void añadir_sinonimo (String []mod) {
		String cad="";
		
		if (!mod[1].equalsIgnoreCase("")) {
			cad=" info='"+mod[1]+"'";
		}
		Utils.escribirf(pw,"<variant base='"+mod[0]+"'"+cad+" />");
	}
	
	public static String tratarEntidades(String cad) {
		String r=cad;
		
		// The ampersand goes first so that the entities added by later replacements are not
		// escaped again. Single quotes are dropped because variants are written inside
		// single-quoted attributes.
		r=r.replace("&", "&amp;");
		r=r.replace("<", "&lt;");
		r=r.replace(">", "&gt;");
		r=r.replace("\u2018", "&apos;");
		r=r.replace("\u201c", "&quot;");
		r=r.replace("\"", "&quot;");
		r=r.replace("'", "");
		
		return r;
	}

	
}
