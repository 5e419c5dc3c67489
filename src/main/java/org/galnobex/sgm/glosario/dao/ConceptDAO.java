package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.Concept;
import org.galnobex.utils.Utils;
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
		acceso.Consultar("select IdVersionTerminologia, Codigo, Descripcion, Terminologia from Concepto where Codigo = '"+code+"'");
		try {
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
		
		return consultar("select a.IdVersionTerminologia, a.Codigo, a.Descripcion, a.Terminologia from Concepto a, VersionArquetipoConcepto b, VersionArquetipo c where a.Codigo = b.codigoConcepto and b.idVersionArquetipo = c.IdVersionArquetipo and c.Fichero = '"+code+"' and a.Tipo = 'PT' order by a.Codigo, a.Tipo");
	}
	
	public List<Concept> obtenerPorIdsYTerm(List<String> concept_codes, String idTerminologyVersion) {
		
		if (concept_codes.size()==0)
			return null;
		
		return consultar("select a.IdVersionTerminologia, a.Codigo, a.Descripcion, a.Terminologia from Concepto a where Codigo in ("+Utils.obtainList(concept_codes)+") and IdVersionTerminologia = '"+idTerminologyVersion+"' order by Codigo");
	}
	
	private List<Concept> consultar(String sql) {
		
		List<Concept> r=new ArrayList<Concept>();
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar(sql);
		try {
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
