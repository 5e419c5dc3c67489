/*
 * Holds a terminology's id, stored in the base Object, and its name.
 */
package org.galnobex.sgm.glosario.bo;

public class Terminology extends Object
{
	private String nombre;
	
	public Terminology(String id, String nombre)
	{
		setId(id);
		this.nombre=nombre;
	}
	
	public String getNombre()
	{
		return nombre;
	}

}
