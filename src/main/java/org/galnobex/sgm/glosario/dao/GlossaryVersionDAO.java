/*
 * Reads one glossary version by id and lists the names linked in VersionArquetipoConcepto to
 * archetype versions with given names, both through AccesoGALNOBEX and its static rs.
 */
package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.GlossaryVersion;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class GlossaryVersionDAO implements GenericDAO {

	@Override
	public void crear(Object objeto) {
		
	}

	@Override
	public void eliminar(Object objeto) {
		
	}
	
	public GlossaryVersion obtenerPorId(String id) {
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar("select * from VersionGlosario where IdVersionGlosario = ?", id);
		GlossaryVersion o=null;
		try {
			// first() moves to the first row and is false when there is none, leaving null;
			// columns 1 to 3 of select * map to the constructor in table order.
			if (AccesoGALNOBEX.rs.first()) {
				o=new GlossaryVersion(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2),AccesoGALNOBEX.rs.getString(3));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		acceso.Cerrar();
		
		return o;
	}
	
	public List<String> buscarConcepto(String codigo,List<String> lista) {
		
		List<String> r=new ArrayList<String>();
		// An empty name list returns an empty result without querying, avoiding an empty IN
		// clause.
		if (lista.size()==0)
			return r;
		
		String sql="select Nombre from VersionArquetipoConcepto where idVersionArquetipo in (select idVersionArquetipo from VersionArquetipo where Nombre in ("+AccesoGALNOBEX.marcadores(lista.size())+"))";
		// The statement text is printed to standard output on every call.
		System.out.println(sql);
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar(sql, lista.toArray());
		try {
			while(AccesoGALNOBEX.rs.next())
			{
				r.add(AccesoGALNOBEX.rs.getString(1));
			}					
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		acceso.Cerrar();
		
		return r;
	}

}
