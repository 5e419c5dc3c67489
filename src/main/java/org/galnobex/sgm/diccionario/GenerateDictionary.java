/*
 * Builds a dictionary whose implementation is picked by name at run time, either through the
 * interface call or from the command line. Both routes pass a format and an output path to
 * generateDictionary, which loads the class, sets the path and runs generation.
 */
package org.galnobex.sgm.diccionario;

import com.briravio.galnobex.terminologia.INTSGM001_DICTIONARIES;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;

public class GenerateDictionary implements INTSGM001_DICTIONARIES {

	public void GENERATE_DICTIONARY(String format, String path)
	{
		generateDictionary(format, path);
	}
	
	public static void main(String[] args) {
		String formato="";
		String ruta="";

		// args[0] is the format and args[1] the path; a missing argument falls back to the
		// configured default.
		if (args.length>0) {
			formato=args[0];
		}
		else {
			formato=Configuration.getConstant(ConfigConstant.DICCIONARIOS_FORMATO_POR_DEFECTO);
		}
		
		if (args.length>1) {
			ruta=args[1];
		}
		else {
			ruta=Configuration.getConstant(ConfigConstant.DICCIONARIOS_RUTA);
		}
		
		generateDictionary(formato, ruta);

	}

	
	private static void generateDictionary(String format, String path)
	{
		Dictionary dict = null;

		try
		{
			// The class is chosen by name, as galnobex.terminologia + ".diccionario.Dictionary" +
			// format. For example, format "CMGalnobex" yields ...diccionario.DictionaryCMGalnobex.
			dict = (Dictionary) Class.forName(Configuration.getConstant(ConfigConstant.GALNOBEX_TERMINOLOGIA) + ".diccionario.Dictionary" + format).newInstance();
			dict.initialize(path);
			dict.generate();
		}
		catch(InstantiationException e)
		{
			// Each reflection failure is printed to standard output and not rethrown, so the call
			// returns normally without generating anything.
			System.out.println("Dictionary" + format + " da error: " + "InstantiationException");
		}
		catch(IllegalAccessException e)
		{
			System.out.println("Dictionary" + format + " da error: " + "IllegalAccessException");
		}
		catch(ClassNotFoundException e)
		{
			System.out.println("Dictionary" + format + " da error: " + "ClassNotFoundException");
		}
	
	}
}
