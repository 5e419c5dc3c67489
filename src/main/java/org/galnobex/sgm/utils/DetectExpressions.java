/*
 * Strips known expressions from a string and reports their types. cargarExpresiones parses
 * /conf/dict/ExpressionsDict.xml into the static expresiones list of pairs, and detect scans that
 * list; detect must run only after cargarExpresiones, since the list is null until then.
 */
package org.galnobex.sgm.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.galnobex.utils.Utils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DetectExpressions {
	
	/**
	 * Each entry is {text to find, type}, kept in document order and shared by all callers.
	 */
	private static List<String[]> expresiones;
	
	public DetectExpressions() {
		
	}
	
	/**
	 * Returns {cadena with every matched expression removed, comma-joined types}; with no match it
	 * is {cadena, ""}.
	 */
	public static String[] detect(String cadena) {
	
		String[] r=new String[2];
		
		r[0]=cadena;
		r[1]="";
				
		String rcad=cadena;
		
		// Buscamos todas las expresiones
		for(String[] s:expresiones) {
			
			// Entries are checked in order against the already stripped text, and replace removes
			// every occurrence: entries {"ab","A"}, {"b","B"} on "abb" give {"", "A,B"}, while
			// {"b","B"} alone gives {"a", "B"}.
			int p=rcad.indexOf(s[0]);
			
			if (p>-1) {
				rcad=rcad.replace(s[0], "");
				r[0]=rcad;
				
				if (!r[1].equalsIgnoreCase(""))
					r[1] += ",";
											
				r[1] += s[1];
			}
		}
		
		return r;
	}
	
	public static void cargarExpresiones() {
		
		// The list is rebuilt on each call; if parsing fails the error is logged and the list
		// stays empty, so detect then returns its input unchanged.
		expresiones=new ArrayList<String []>();
		
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		
		try {
			// No resolver entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document documento;
			try (InputStream is=DetectExpressions.class.getResourceAsStream("/conf/dict/ExpressionsDict.xml")) {
				documento=builder.parse(is);
			}
			
			NodeList nList = documento.getElementsByTagName("expression");
			
			for (int temp = 0; temp < nList.getLength(); temp++) {
			 
				Node nNode = nList.item(temp);
		   
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					 
					Element eElement = (Element) nNode;
					
					String[] res=new String[2];
					
					// Each expression element needs string and type children; item(0) is null when
					// one is missing, and the resulting NullPointerException is not caught here.
					res[0]=eElement.getElementsByTagName("string").item(0).getTextContent();
					res[1]=eElement.getElementsByTagName("type").item(0).getTextContent();
					
					expresiones.add(res);
				}
			 }
			
		} catch (ParserConfigurationException e) {
			Utils.log("E", "DetectExpressions: ParserConfigurationException");
		} catch (SAXException e) {
			Utils.log("E", "DetectExpressions: SAXException");
		} catch (IOException e) {
			Utils.log("E", "DetectExpressions: IOException");
		}
	}

}
