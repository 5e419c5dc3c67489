/*
 * Lazily loads the command rows of one report type from an XML resource named in the
 * configuration, and answers queries about them. The first call to any public method parses the
 * file for the type it is given. After that the static cache is kept and later type arguments are
 * ignored, so all callers share the first type's data. Each row is a six-slot array: slot 0 is
 * matched by isCommand, slot 1 names the zone the zone lookups match, and slots 2 to 5 are
 * returned by the per-zone getters.
 */
package com.briravio.galnobex.saprm.annotators.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CommandsManager {
	private static List<String[]> commands= null;
	private static String arq="";
	private static String generico="";
	private static String tipo="";
	
	public static boolean isCommand(String tipo, String str){
		boolean result= false;
		if (commands == null){
			cargarCommands(tipo);
		}
		for (String[] c: commands){
			// Dots are removed from the candidate before comparing it with column 0, so an input
			// with a trailing dot matches the same command as one without.
			if (c[0].equalsIgnoreCase(str.replace(".", ""))){
				return true;
				}	
		}
		return result;
	}
	
	
	public static String[] obtenerComandoZonas(String tipo){
		if (commands == null){
			cargarCommands(tipo);
		}
		// Returns column 0 of each row, in file order.
		return obtenerDatos(0);
	}
	public static String[] obtenerNombreZonas(String tipo){
		if (commands == null){
			cargarCommands(tipo);
		}
		return obtenerDatos(1);
	}
	public static String obtenerArquetipo(String tipo){
		if (commands == null){
			cargarCommands(tipo);
		}
		return arq;
	}
	
	public static String obtenerGenerico(String tipo){
		if (commands == null){
			cargarCommands(tipo);
		}
		return generico;
	}
	
	/**
	 * Column 2 comes from the first row whose zone matches, ignoring case, and an unknown zone
	 * gives an empty string.
	 */
	public static String obtenerArquetipoZona(String tipo, String zona){		
		return obtenerDato(tipo,zona,2);
	}
	
	public static String obtenerArquetipoDefecto(String tipo, String zona){
		return obtenerDato(tipo, zona,3);
	}
	public static String obtenerCampoArquetipo(String tipo, String zona){
		return obtenerDato(tipo, zona,4);
	}
	public static String obtenerGenericoZona(String tipo, String zona){
		return obtenerDato(tipo, zona,5);
	}
	
	/**
	 * Rows are scanned in file order and the first match wins, so a duplicate zone hides later
	 * rows; num must be 0 to 5, or the array access throws.
	 */
	private static String obtenerDato(String tipo, String zona, int num){
		if (commands == null){
			cargarCommands(tipo);
		}
		for (String [] c: commands){
			if (c[1].equalsIgnoreCase(zona)){
				return c[num];
			}
		}
		return "";	
	}
	
	/**
	 * Relies on the caller having loaded the rows; the result has one entry per row and is empty
	 * when nothing was loaded.
	 */
	private static String[] obtenerDatos(int num){
		String[] r = new String[commands.size()];
		int n=0;
		for (String [] c: commands){
			r[n] = c[num];
			n++;
		}
		return r;
	}
	
	private static void cargarCommands(String tipo){		
		// The cache is set before parsing, so if reading or parsing fails the empty list stays and
		// the file is not read again.
		commands = new ArrayList<String[]>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			
			builder = factory.newDocumentBuilder();
			Document documento;
			try (InputStream is= CommandsManager.class.getResourceAsStream("/others/"+Configuration.getConstant(ConfigConstant.GALNOBEX_COMMANDS))) {
				documento = builder.parse(is);
			}
			NodeList nList = documento.getElementsByTagName("informe");
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					// Only an informe whose first nombre matches the type is read; if several
					// match, their commands are all appended and the later arq and generico values
					// win.
					if (eElement.getElementsByTagName("nombre").item(0).getTextContent().equalsIgnoreCase(tipo)){
						NodeList datos = eElement.getChildNodes();
						for( int i=0; i <datos.getLength();i++){
							if (datos.item(i).getNodeName().equalsIgnoreCase("arq")) arq=datos.item(i).getTextContent();	
							if (datos.item(i).getNodeName().equalsIgnoreCase("generico")) generico=datos.item(i).getTextContent();
						}
						NodeList nCommands = eElement.getElementsByTagName("command");
						for (int com=0;com<nCommands.getLength();com++){
							Node nCommand = nCommands.item(com);
							NodeList nCampos = nCommand.getChildNodes();
							// Each non-text child fills the next slot in document order; more than
							// six throws, and fewer leave null slots.
							String[] res= new String[6]; int n = 0;
							for (int campo=0; campo<nCampos.getLength(); campo++){
								Node nCampo=nCampos.item(campo);
								if(nCampo!=null){
									if(!nCampo.getNodeName().equalsIgnoreCase("#text")){
										res[n]= nCampo.getTextContent();
										n++;
									}
								}
							}	
							commands.add(res);
						}
					}
				}
			}
		}catch(ParserConfigurationException e){
			Utils.log("ManageCommands: ParserConfigurationException "+e.getMessage());
		} catch (SAXException e) {
			Utils.log("ManageCommands: SAXException "+e.getMessage());
		} catch (IOException e) {
			Utils.log("ManageCommands: IOException "+e.getMessage());
		}
	
	}

}
