/*
 * Represents one terminology version; its concept search asks ConceptDAO for the given codes
 * within this version only.
 */
package org.galnobex.sgm.glosario.bo;

import java.util.List;

import org.galnobex.sgm.glosario.dao.ConceptDAO;

public class TerminologyVersion extends Object
{
	private String IdTerminologyVersion=null;
	private String Terminology=null;
	
	public TerminologyVersion(String id, String term)
	{
		setId(id);
		// The id is stored twice; a later setId changes getId but not IdTerminologyVersion, which
		// buscarConceptos uses.
		IdTerminologyVersion=id;
		Terminology=term;
	}

	public String getIdTerminologyVersion()
	{
		return IdTerminologyVersion;
	}
	
	public String getTerminology()
	{
		return Terminology;
	}
	
	public List<Concept> buscarConceptos(List<String> concept_ids)
	{
		ConceptDAO co=new ConceptDAO();
		return co.obtenerPorIdsYTerm(concept_ids,IdTerminologyVersion);
	}

}
