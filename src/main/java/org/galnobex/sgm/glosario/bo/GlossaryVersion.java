/*
 * Represents a glossary version. Its constructor loads the version's archetype versions and
 * terminology versions through DAOs, so building one costs database queries. It also keeps the
 * archetype names, which are used later for concept searches.
 */
package org.galnobex.sgm.glosario.bo;

import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.dao.ArchetypeVersionDAO;
import org.galnobex.sgm.glosario.dao.GlossaryVersionDAO;
import org.galnobex.sgm.glosario.dao.TerminologyVersionDAO;

public class GlossaryVersion extends Object
{
	//atributos del objeto glosario
	private String nombre;
	private String fecha;
	
	//asociaciones
	private List<ArchetypeVersion> arquetipos;
	private List<String> nom_arq;
	private List<TerminologyVersion> terminologias;
	
	public GlossaryVersion(String id, String nombre, String fecha)
	{
		setId(id);
		this.nombre=nombre;
		this.fecha=fecha;

		ArchetypeVersionDAO avd = new ArchetypeVersionDAO();
		arquetipos = avd.obtenerPorVersionGlosario(id);
		
		nom_arq = new ArrayList<String>();
		// Names keep the DAO's order, one per archetype version, so two versions of the same
		// archetype add its name twice.
		for (ArchetypeVersion av : arquetipos)  
		{
			nom_arq.add(av.getNombre());
		}
		
		TerminologyVersionDAO tvd = new TerminologyVersionDAO();
		terminologias = tvd.obtenerPorVersionGlosario(id);
	}

	public boolean tieneArquetipos()
	{
		if(arquetipos!=null && arquetipos.size()>0)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean tieneTerminologias()
	{
		if(terminologias!=null && terminologias.size()>0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * The search is limited to the names gathered in the constructor, so archetypes added to this
	 * version later are not searched.
	 */
	public List<String> obtenerNombreArquetipo(String concept_id)
	{
		GlossaryVersionDAO gvd = new GlossaryVersionDAO();
		return gvd.buscarConcepto(concept_id,nom_arq);
	}
	

	public String getNombre()
	{
		return nombre;
	}
	
	public String getFecha()
	{
		return fecha;
	}

	public String getIdVersion()
	{
		return String.valueOf(getId());
	}

	
	
}
