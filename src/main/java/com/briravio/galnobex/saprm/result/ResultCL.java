/*
 * Prints each element's name and its key=value pairs to standard output on one line ending in ".";
 * every other callback does nothing, and finish returns an empty string.
 */
package com.briravio.galnobex.saprm.result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultCL implements IResult
{
	public void init()
	{}
	public String finish()
	{
		return "";
	}
	public void new_element(String nombre, HashMap<String,String> data, boolean finish)
	{
		System.out.print(nombre+": ");

		 for (Map.Entry<String, String> e : data.entrySet()) 
		 { 
	           System.out.print(e.getKey()+"="+e.getValue()+" ");
	     } 
		 System.out.println(".");
	}
	public void finish_element(String nombre)
	{
	}
	@Override
	public void initialize(List<String> data)
	{
		//nothing to do
		
	}

	

}
