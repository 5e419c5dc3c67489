/*
 * Declares queries over terminologies, concepts, archetypes and glossary versions, plus one call
 * that records a binding between an archetype, a concept and a path. Most queries take lists of
 * string identifiers that narrow what is returned.
 */
package org.galnobex.sgm;

import java.util.HashMap;
import java.util.List;

import org.galnobex.sgm.glosario.bo.Archetype;
import org.galnobex.sgm.glosario.bo.ArchetypeVersion;
import org.galnobex.sgm.glosario.bo.Concept;
import org.galnobex.sgm.glosario.bo.GlossaryVersion;
import org.galnobex.sgm.glosario.bo.Terminology;
import org.galnobex.sgm.glosario.bo.TerminologyVersion;

public interface INT003_SGM 
{
	//Métodos para la gestión de terminologías
	public List<Terminology> REQUEST_TERMONOLOGIES();
	public List<TerminologyVersion> REQUEST_VERSIONS_TERMINOLOGY(List<String> requiredTerminologies);
	
	//Métodos para la gestión de conceptos
	public List<Concept> REQUEST_CONCEPTS(List<String> requiredTerminologies,List<String>requiredSemanticTypes);
	public List<Concept> REQUEST_SYNONYMS (List<String> requiredTerminologies, List<String> searchedExpressions);
	public Boolean TEST_RELATION_CONCEPTS (Concept entity1, Concept entity2, String relation);
	
	//Métodos para la gestión de arquetipos
	public List<Archetype> REQUEST_ARQUETYPES();
	public List<ArchetypeVersion> REQUEST_VERSIONS_ARQUETYPES(List<String> requiredArchetypes);
	public HashMap<String,String> REQUEST_ADL_ARQUETYPES(List<String> requiredArchetypes);
	
	/**
	 * Two overloads look up an archetype by concept code; this one also takes a glossary version,
	 * the other does without it.
	 */
	public String FIND_ARQUETYPE(String conceptCode,GlossaryVersion glossary);
	public String FIND_ARQUETYPE(String conceptCode);
	public ArchetypeVersion REQUEST_ARQUETYPE(String archetypeId);
	
	//Métodos asociación termino-arquetipo
	public void ADD_BINDING(String archetypeId,Concept concept, String path);
	
	//Métodos de gestión de los glosarios
	public GlossaryVersion REQUEST_ACTUAL_GLOSARY_VERSION();
	/**
	 * A glossary version is fetched either as the current one or by its version identifier.
	 */
	public GlossaryVersion REQUEST_GLOSARY_VERSION(String versionId);
}
