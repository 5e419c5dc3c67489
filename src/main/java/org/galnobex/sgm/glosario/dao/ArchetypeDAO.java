/*
 * Reads every row of the arquetipo table, sorted by nombre, into Archetype objects; results come
 * from the static AccesoGALNOBEX.rs, filled by Consultar and read before Cerrar.
 */
package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.Archetype;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class ArchetypeDAO implements GenericDAO {

	@Override
	public void crear(Object objeto) {
		
	}

	@Override
	public void eliminar(Object objeto) {
		
	}
	
	public List<Archetype> obtenerTodos() {
		
		List<Archetype> r=new ArrayList<Archetype>();
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar("select * from arquetipo order by nombre");
		try {
			// Columns 1 and 2 of select * feed the constructor, so this depends on the table's
			// column order; on SQLException the rows read so far are still returned.
			while(AccesoGALNOBEX.rs.next())
			{
				r.add(new Archetype(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2)));
			}		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		acceso.Cerrar();
		
		return r;
	}

}
