/*
 * Describes one stored archetype version by id, archetype name and ADL file name, and can tell
 * whether a given concept is bound to it.
 */
package org.galnobex.sgm.glosario.bo;

import java.util.List;

import org.galnobex.sgm.glosario.dao.ConceptDAO;

public class ArchetypeVersion extends Object
{
	private String nombre;
	private String fichero;
	private String fuente;
	private String comentarios;
		
	/**
	 * Filled from the file name on the first contieneConcepto call and reused after that; nothing
	 * here reloads it.
	 */
	private List<Concept> bindings=null;
	
	public ArchetypeVersion(String id, String nombre, String fichero)
	{
		setId(id);
		this.nombre=nombre;
		this.fichero=fichero;
	}
	
	
	public String getIdArquetipo()
	{
		return String.valueOf(getId());
	}
	
	public String getFichero()
	{
		return fichero;
	}
	
	public String getFuente()
	{
		return fuente;
	}
	
	public String getComentarios()
	{
		return comentarios;
	}
	
	public String getNombre()
	{
		return nombre;
	}
	
	public boolean contieneConcepto(Concept concept)
	{
		ConceptDAO cd = new ConceptDAO();	
		if(bindings==null)
		{
			bindings=cd.obtenerPorArquetipo(fichero);
		}
		
		for(Concept c: bindings)
		{
			// Codes are compared without regard to case, so abc matches ABC.
			if(c.getCodigo().equalsIgnoreCase(concept.getCodigo())) return true;
		}
		return false;
	}
}
