/*
 * Builds a result writer by reflection from a type suffix, and an empty suffix maps to the XML
 * writer. The second form also passes the writer its setup list.
 */
package com.briravio.galnobex.saprm.result;

import java.util.List;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;

public class ResultManager
{
	public static IResult obtain(String tipo)
	{
		try
		{
			String clase="Result"+tipo;
			// For example, tipo "CL" yields ResultCL and "" yields ResultXML; a null tipo throws
			// NullPointerException here.
			if (tipo.equalsIgnoreCase(""))
				clase+="XML";
			// The package prefix comes from configuration; lookup or instantiation failures are
			// printed, and null is returned.
			return (IResult) Class.forName(Configuration.getConstant(ConfigConstant.GALNOBEX_GENERAL)+".saprm.result."+clase).newInstance();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public static IResult obtain(String tipo,List<String> data)
	{
		IResult r=null;
		String clase="Result"+tipo;
		if (tipo.equalsIgnoreCase(""))
			clase+="XML";
		try
		{
			r= (IResult) Class.forName(Configuration.getConstant(ConfigConstant.GALNOBEX_GENERAL)+".saprm.result."+clase).newInstance();
			// A null list skips initialize, so setup such as opening an output file is left to a
			// later init call.
			if (data!=null)
				r.initialize(data);
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		return r;
	}
}
