/*
 * Lists terminology versions paired with their terminology name, either those linked to a glossary
 * version or those of named terminologies. Both go through consultar, which binds the values,
 * reads the static AccesoGALNOBEX.rs into TerminologyVersion objects and closes the access.
 */
package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.TerminologyVersion;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class TerminologyVersionDAO implements GenericDAO {

	@Override
	public void crear(Object objeto) {
		
	}

	@Override
	public void eliminar(Object objeto) {
		
	}
	
	public List<TerminologyVersion> obtenerPorVersionGlosario(String id) {
		
		return consultar("select a.IdVersionTerminologia, c.Nombre from VersionTerminologia a, VersionGlosarioVersionTerminologia b, Terminologia c where a.idTerminologia = c.idTerminologia and a.idVersionTerminologia = b.idVersionTerminologia and b.IdVersionGlosario = ? order by c.Nombre", id);
	}
	
	public List<TerminologyVersion> obtenerPorCode(List<String> terminology_codes) {
		
		// Here an empty list means no filter: every terminology version is returned, ordered by
		// terminology name.
		if (terminology_codes.size()==0) {
			return consultar("select b.IdVersionTerminologia, a.Nombre from Terminologia a, VersionTerminologia b where a.IdTerminologia = b.IdTerminologia order by a.Nombre");
		}
		
		return consultar("select b.IdVersionTerminologia, a.Nombre from Terminologia a, VersionTerminologia b where a.IdTerminologia = b.IdTerminologia and a.Nombre in ("+AccesoGALNOBEX.marcadores(terminology_codes.size())+") order by a.Nombre", terminology_codes.toArray());
	}
	
	private List<TerminologyVersion> consultar(String sql, Object... valores) {
		
		List<TerminologyVersion> r=new ArrayList<TerminologyVersion>();
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar(sql, valores);
		try {
			// last() is false on an empty result, skipping the loop; otherwise beforeFirst rewinds
			// so next() visits row one onward, which needs a scrollable result set.
			if (AccesoGALNOBEX.rs.last()) {
				AccesoGALNOBEX.rs.beforeFirst();
				while(AccesoGALNOBEX.rs.next())
				{
					r.add(new TerminologyVersion(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2)));
				}		
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		acceso.Cerrar();
		
		return r;
	}

}
