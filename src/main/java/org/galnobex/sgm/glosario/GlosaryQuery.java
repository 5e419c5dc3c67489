/*
 * Answers the INT003_SGM glossary queries by creating a new DAO for each call and passing the
 * request to it, so nothing is kept between calls. Archetype requests go through
 * ArchetypeVersionDAO or ArchetypeDAO, terminology and concept requests through
 * TerminologyVersionDAO and ConceptDAO, and glossary-version requests through GlossaryVersionDAO,
 * with the current version id read from configuration. ADD_BINDING is the one method here that
 * writes, inserting a single concept-to-field row directly through AccesoGALNOBEX.
 */
package org.galnobex.sgm.glosario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galnobex.sgm.INT003_SGM;
import org.galnobex.sgm.glosario.bo.Archetype;
import org.galnobex.sgm.glosario.bo.ArchetypeVersion;
import org.galnobex.sgm.glosario.bo.Concept;
import org.galnobex.sgm.glosario.bo.GlossaryVersion;
import org.galnobex.sgm.glosario.bo.Terminology;
import org.galnobex.sgm.glosario.bo.TerminologyVersion;
import org.galnobex.sgm.glosario.dao.ArchetypeDAO;
import org.galnobex.sgm.glosario.dao.ArchetypeVersionDAO;
import org.galnobex.sgm.glosario.dao.ConceptDAO;
import org.galnobex.sgm.glosario.dao.GlossaryVersionDAO;
import org.galnobex.sgm.glosario.dao.TerminologyDAO;
import org.galnobex.sgm.glosario.dao.TerminologyVersionDAO;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class GlosaryQuery implements INT003_SGM 
{
	@Override
	public List<Archetype> REQUEST_ARQUETYPES() 
	{
		ArchetypeDAO dao = new ArchetypeDAO();
		return dao.obtenerTodos();
	}

	@Override
	public HashMap<String, String> REQUEST_ADL_ARQUETYPES(
			List<String> archetype_codes) 
	{
		ArchetypeVersionDAO dao = new ArchetypeVersionDAO();
		// Each map key is getIdArquetipo, which returns the version's own id. Each value is the
		// text Utils.leerf returns for that version's file name under the configured archetype
		// directory.
		List<ArchetypeVersion> arqs = dao.obtenerPorNombre(archetype_codes);
		HashMap<String, String> lista= new HashMap<String, String>();
		
		for (ArchetypeVersion a : arqs) 
		{
			String f=Utils.leerf(Configuration.getConstant(ConfigConstant.ARQUETIPOS_RUTA), a.getFichero());
			lista.put(a.getIdArquetipo(), f);
		}
		return lista;
	}

	@Override
	public List<ArchetypeVersion> REQUEST_VERSIONS_ARQUETYPES(
			List<String> archetype_codes) 
	{
		ArchetypeVersionDAO dao = new ArchetypeVersionDAO();
		return dao.obtenerPorNombre(archetype_codes);
	}

	@Override
	public ArchetypeVersion REQUEST_ARQUETYPE(String archetype_id) 
	{
		ArchetypeVersionDAO dao = new ArchetypeVersionDAO();
		return dao.obtenerPorId(archetype_id);
	}

	@Override
	public String FIND_ARQUETYPE(String concept_id) 
	{
		// Each call builds the current GlossaryVersion again. Its constructor reloads its
		// archetype and terminology versions before the concept search runs.
		return FIND_ARQUETYPE(concept_id,REQUEST_ACTUAL_GLOSARY_VERSION());
	}

	@Override
	public String FIND_ARQUETYPE(String concept_id,GlossaryVersion version) 
	{
		// Only the first archetype name is returned. A null or empty result gives an empty string
		// rather than null, so [A, B] gives A and [] gives "".
		List<String> l=version.obtenerNombreArquetipo(concept_id);
		if(l!=null && l.size()>0)
		{
			return l.get(0);
		}
		else
		{
			return "";
		}	
	}

	@Override
	public void ADD_BINDING(String archetype_id, Concept concept,
			String path) 
	{
		// path es el campo (código at) del arquetipo que se enlaza con el concepto
		ArchetypeVersion av = new ArchetypeVersionDAO().obtenerPorId(archetype_id);
		// An unknown archetype version id inserts nothing and reports nothing.
		if (av == null) return;
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		// Writes to the same table and columns as GlosaryManager.VolcadoArquetipos. The zona is
		// taken from the version's file name without regard to case:
		// CEN-EN13606-ENTRY.Diagnostico.v1.adl gives impresion, and any name not in the list gives
		// objetivo.
		acceso.Insertar("insert into VersionArquetipoConcepto (idVersionArquetipo, termino, campoArquetipo, codigoConcepto, zona) values (?, ?, ?, ?, ?)",
				av.getId(), concept.getDescripcion(), path, concept.getCodigo(), GlosaryManager.obtenerZona(av.getFichero()));
		acceso.Cerrar();
	}

	@Override
	public List<Terminology> REQUEST_TERMONOLOGIES() 
	{
		TerminologyDAO dao=new TerminologyDAO();
		return dao.obtenerTodos();
	}

	@Override
	public List<TerminologyVersion> REQUEST_VERSIONS_TERMINOLOGY(
			List<String> terminology_codes) 
	{
		TerminologyVersionDAO dao=new TerminologyVersionDAO();
		return dao.obtenerPorCode(terminology_codes);
	}

	@Override
	public List<Concept> REQUEST_CONCEPTS(List<String> concept_codes,
			List<String> terminology_codes) 
	{
		List<Concept> r=new ArrayList<Concept>();
		TerminologyVersionDAO tvd=new TerminologyVersionDAO();
		List<TerminologyVersion> terminologias=tvd.obtenerPorCode(terminology_codes);
		
		// If the DAO returns null, the result is an empty list. Concepts from several versions are
		// appended in the order the DAO returns the versions, and repeated concepts are kept.
		if(terminologias!=null){		
			for(TerminologyVersion tv: terminologias){
				r.addAll(tv.buscarConceptos(concept_codes));
			} 
			return r;
		}
		return r;		
	}

	@Override
	public List<Concept> REQUEST_SYNONYMS(List<String> terminology_codes,
			List<String> searched_expressions) 
	{
		return new ConceptDAO().obtenerSinonimos(terminology_codes, searched_expressions);
	}

	@Override
	public Boolean TEST_RELATION_CONCEPTS(Concept entity1,
			Concept entity2, String relation) {
		return null;
	}

	@Override
	public GlossaryVersion REQUEST_ACTUAL_GLOSARY_VERSION() 
	{
		// Uses the same configured version id that GlosaryManager.main loads by default.
		return REQUEST_GLOSARY_VERSION(Configuration.getConstant(ConfigConstant.TERMINOLOGIA_VERSIONGLOSARIO));
	}

	@Override
	public GlossaryVersion REQUEST_GLOSARY_VERSION(String version_id) 
	{
		GlossaryVersionDAO gv = new GlossaryVersionDAO();
		return gv.obtenerPorId(version_id);
	}

		
	
}
