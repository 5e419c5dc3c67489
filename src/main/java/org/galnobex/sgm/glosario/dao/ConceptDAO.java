/*
 * Fetches Concept rows (terminology version id, code, description, terminology) from Concepto by
 * code, by archetype file, by codes within one terminology version, or as synonyms of given
 * descriptions. The list queries go through consultar, which binds the values in order, reads the
 * static AccesoGALNOBEX.rs and closes the access; obtenerPorId reads its single row itself.
 */
package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.Concept;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class ConceptDAO implements GenericDAO {

	@Override
	public void crear(Object objeto) {
		
	}

	@Override
	public void eliminar(Object objeto) {
		
	}
	
	public Concept obtenerPorId(String code) {
		
		Concept c=null;
		
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		acceso.Consultar("select IdVersionTerminologia, Codigo, Descripcion, Terminologia from Concepto where Codigo = ?", code);
		try {
			// Only the first matching row is kept; null is returned when none match or the read
			// fails.
			if (AccesoGALNOBEX.rs.next()) {
				c=new Concept(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2),AccesoGALNOBEX.rs.getString(3),AccesoGALNOBEX.rs.getString(4));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		acceso.Cerrar();
		
		return c;
	}
	
	public List<Concept> obtenerPorArquetipo(String code) {
		
		// Joins concepts to archetype versions through VersionArquetipoConcepto, matches code
		// against Fichero, and keeps only rows whose Tipo is 'PT'.
		return consultar("select a.IdVersionTerminologia, a.Codigo, a.Descripcion, a.Terminologia from Concepto a, VersionArquetipoConcepto b, VersionArquetipo c where a.Codigo = b.codigoConcepto and b.idVersionArquetipo = c.IdVersionArquetipo and c.Fichero = ? and a.Tipo = 'PT' order by a.Codigo, a.Tipo", code);
	}
	
	public List<Concept> obtenerPorIdsYTerm(List<String> concept_codes, String idTerminologyVersion) {
		
		if (concept_codes.size()==0)
			return new ArrayList<Concept>();
		
		// Bind values follow placeholder order, codes first and then the terminology version id:
		// codes [c1, c2] with version v bind as c1, c2, v.
		List<Object> valores=new ArrayList<Object>(concept_codes);
		valores.add(idTerminologyVersion);
		return consultar("select a.IdVersionTerminologia, a.Codigo, a.Descripcion, a.Terminologia from Concepto a where Codigo in ("+AccesoGALNOBEX.marcadores(concept_codes.size())+") and IdVersionTerminologia = ? order by Codigo", valores.toArray());
	}
	
	/**
	 * Descripciones de las terminologías indicadas (todas si la lista está vacía) que comparten
	 * código con las expresiones buscadas, sin ellas.
	 */
	public List<Concept> obtenerSinonimos(List<String> terminologias, List<String> expresiones) {
		
		if (expresiones.size()==0)
			return new ArrayList<Concept>();
		
		// The same placeholder list appears twice in the SQL, so the expressions are bound twice,
		// then the terminologies: expresiones [e1, e2] with terminologias [t1] bind as e1, e2, e1,
		// e2, t1.
		String exp=AccesoGALNOBEX.marcadores(expresiones.size());
		String sql="select a.IdVersionTerminologia, a.Codigo, a.Descripcion, a.Terminologia from Concepto a where a.Codigo in (select Codigo from Concepto where Descripcion in ("+exp+")) and a.Descripcion not in ("+exp+")";
		List<Object> valores=new ArrayList<Object>(expresiones);
		valores.addAll(expresiones);
		if (terminologias.size()>0) {
			sql+=" and a.Terminologia in ("+AccesoGALNOBEX.marcadores(terminologias.size())+")";
			valores.addAll(terminologias);
		}
		return consultar(sql+" order by a.Codigo, a.Descripcion", valores.toArray());
	}
	
	private List<Concept> consultar(String sql, Object... valores) {
		
		List<Concept> r=new ArrayList<Concept>();
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar(sql, valores);
		try {
			// On SQLException the stack trace is printed and the rows read so far are returned;
			// Cerrar still runs.
			while(AccesoGALNOBEX.rs.next())
			{
				r.add(new Concept(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2),AccesoGALNOBEX.rs.getString(3),AccesoGALNOBEX.rs.getString(4)));
			}		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		acceso.Cerrar();
		
		return r;
	}

}
