/*
 * Abstract base that gives each business object a string id, null until setId is called.
 */
package org.galnobex.sgm.glosario.bo;

public abstract class Object 
{	
	private String Id=null;
	
	public String getId()
	{
		return Id;
	}
	
	public void setId(String id)
	{
		Id=id;
	}
}
