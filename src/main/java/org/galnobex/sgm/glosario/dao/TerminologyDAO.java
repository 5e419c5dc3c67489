/*
 * Loads every row of the terminology table, ordered by nombre, mapping its first two columns into
 * Terminology objects.
 */
package org.galnobex.sgm.glosario.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.sgm.glosario.bo.Terminology;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class TerminologyDAO implements GenericDAO {

	@Override
	public void crear(Object objeto) {
		
	}

	@Override
	public void eliminar(Object objeto) {
		
	}
	
	public List<Terminology> obtenerTodos() {
		
		List<Terminology> r=new ArrayList<Terminology>();
		
		AccesoGALNOBEX acceso=new AccesoGALNOBEX();
		acceso.Consultar("select * from terminology order by nombre");
		try {
			// The result is read from the static AccesoGALNOBEX.rs before Cerrar; a SQLException
			// is printed and the rows read so far are returned.
			while(AccesoGALNOBEX.rs.next())
			{
				r.add(new Terminology(AccesoGALNOBEX.rs.getString(1),AccesoGALNOBEX.rs.getString(2)));
			}		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		acceso.Cerrar();
		
		return r;
	}
}
