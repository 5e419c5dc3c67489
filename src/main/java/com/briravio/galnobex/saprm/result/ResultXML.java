/*
 * Streams elements as XML to a file. initialize or init opens the file and writes the declaration
 * and the galnobex root. new_element writes an opening or self-closing tag with attributes,
 * finish_element closes a tag, and finish closes the root and the file. The writer is static, so
 * every instance shares one open file.
 */
package com.briravio.galnobex.saprm.result;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

public class ResultXML implements IResult 
{
	static PrintWriter pw=null;
	String diroutput= "output";
	String nombrefichero="nota.xml";
	
	

	@Override
	public void initialize(List<String> data)
	{
		diroutput=data.get(0);
		nombrefichero=data.get(1);
		init();
	}
	
	public void init()
	{
		try
		{
			pw= Utils.abrirf(diroutput+File.separator+nombrefichero);
			add("<?xml version=\"1.0\" encoding=\""+Configuration.getConstant(ConfigConstant.GENERAL_CODIFICACION)+"\" ?>");
			add("<galnobex>");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void add(String data)
	{
		Utils.escribirf(pw, data);
	}
	
	public String finish()
	{
		try
		{
			// If init failed or never ran, pw is null and nothing is written.
			if (pw!=null)
			{
				add("</galnobex>");
				Utils.cerrarf(pw);
			}
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}
		return "";
	}
	
	public void new_element(String nombre, HashMap<String,String> data, boolean finish)
	{
			String r="<"+nombre;
			for(Map.Entry<String, String> e: data.entrySet())
			{
				// Values are escaped, so quotes, ampersands or angle brackets stay inside the value.
				r+= " "+e.getKey()+"=\""+String.valueOf(e.getValue()).replace("&", "&amp;").replace("<", "&lt;")
						.replace(">", "&gt;").replace("\"", "&quot;")+"\"";
			}
			// With finish set, a tag such as <campo a="1" /> is written that needs no matching
			// finish_element.
			if (finish)
				r+= " /";
			r+=">";
			add(r);
	}
	public void finish_element(String nombre)
	{
		add("</"+nombre+">");
	}

}
