/*
 * Callbacks for a result writer: setup, element open and close events, then finish returning
 * output.
 */
package com.briravio.galnobex.saprm.result;

import java.util.HashMap;
import java.util.List;

public interface IResult
{
	void initialize(List<String> data);
	public void init();
	public String finish();
	public void new_element(String nombre, HashMap<String,String> data, boolean finish);
	public void finish_element(String nombre);
}
