/*
 * Holds an archetype's id, stored in the base Object, and its name.
 */
package org.galnobex.sgm.glosario.bo;

public class Archetype extends Object 
{
	private String nombre;
	
	public Archetype(String id, String nombre)
	{
		setId(id);
		this.nombre=nombre;
	}
	
	public String getNombre()
	{
		return nombre;
	}
}
