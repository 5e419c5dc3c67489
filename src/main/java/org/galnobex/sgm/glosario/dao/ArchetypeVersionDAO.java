/*
 * Looks up archetype versions by a list of names, by one name or by glossary version. Each public
 * query passes SQL and bind values to consultar, which runs them through AccesoGALNOBEX, maps the
 * static rs rows to ArchetypeVersion (id, name, file) and closes the access.
 */
package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.ArchetypeVersion;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class ArchetypeVersionDAO implements GenericDAO {

	@Override
	public void crear(Object objeto) {
		
	}

	@Override
	public void eliminar(Object objeto) {
		
	}
	
	public List<ArchetypeVersion> obtenerPorNombre(List<String> archetype_codes) {
		
		// An empty list returns early so no empty IN clause is built; for two codes marcadores(2)
		// is used and the codes bind in list order.
		if (archetype_codes.size()==0)
			return new ArrayList<ArchetypeVersion>();
		
		return consultar("select IdVersionArquetipo, Nombre, Fichero from VersionArquetipo where Nombre in ("+AccesoGALNOBEX.marcadores(archetype_codes.size())+") order by Nombre", archetype_codes.toArray());
	}
	
	public ArchetypeVersion obtenerPorId(String code) {
		
		// Matches code against the Nombre column; the first row is returned, or null when nothing
		// matches.
		List<ArchetypeVersion> l=consultar("select idVersionArquetipo, Nombre, Fichero from VersionArquetipo where Nombre = ?", code);
		
		if (l!=null && l.size()>0)
			return l.get(0);
		
		return null;
	}
	
	public List<ArchetypeVersion> obtenerPorVersionGlosario(String id) {
		return consultar("select a.idVersionArquetipo, Nombre, Fichero from VersionArquetipo a, VersionGlosarioVersionArquetipo b where a.idVersionArquetipo = b.idVersionArquetipo and b.IdVersionGlosario = ? order by a.Nombre", id);
	}
	
	private List<ArchetypeVersion> consultar(String sql, Object... valores) {
		
		List<ArchetypeVersion> r=new ArrayList<ArchetypeVersion>();
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar(sql, valores);
		try {
			// last() is false on an empty result, so the loop runs only when rows exist, and
			// beforeFirst rewinds so next() starts at row one; this relies on a scrollable result
			// set.
			if (AccesoGALNOBEX.rs.last()) {
				AccesoGALNOBEX.rs.beforeFirst();
				while(AccesoGALNOBEX.rs.next()) {
					r.add(new ArchetypeVersion(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2),AccesoGALNOBEX.rs.getString(3)));
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		acceso.Cerrar();
		
		return r;
	}

}
