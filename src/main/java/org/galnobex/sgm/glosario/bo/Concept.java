/*
 * Holds one concept: its code, its description, its terminology and the id of its terminology
 * version. All four are set only in the constructor. ADD_BINDING stores the description as the
 * term.
 */
package org.galnobex.sgm.glosario.bo;

public class Concept extends Object 
{
	private String IdVersionTerminology=null;
	private String Codigo=null;
	private String Descripcion=null;
	private String Terminology=null;
	
	public Concept(String IdTerm, String codigo, String desc, String term) 
	{
		this.IdVersionTerminology=IdTerm;
		this.Codigo=codigo;
		this.Descripcion=desc;
		this.Terminology=term;
	} 

	public String getIdVersionTerminology()
	{
		return IdVersionTerminology;
	}
	
	public String getCodigo()
	{
		return Codigo;
	}
	
	public String getDescripcion()
	{
		return Descripcion;
	}
	
	public String getTerminology()
	{
		return Terminology;
	}

}
