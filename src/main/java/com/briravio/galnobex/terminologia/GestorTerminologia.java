package com.briravio.galnobex.terminologia;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class GestorTerminologia {

	/**
	 * Palabras clave del arquetipo (nombre de fichero, con o sin ".adl") para el campo indicado; un
	 * campo vacío las da todas.
	 */
	public static List<String> cargarPalabrasClave(String fichero, String campo) {
		List<String> r = new ArrayList<String>();
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		// campo is bound twice: an empty campo makes "? = ''" true and matches every field.
		// replace removes every ".adl", not only the suffix.
		acceso.Consultar("select descripcion from palabrasclave where arquetipo = ? and (? = '' or campo = ?) order by descripcion",
				fichero.replace(".adl", ""), campo, campo);
		try {
			while (AccesoGALNOBEX.rs.next()) r.add(AccesoGALNOBEX.rs.getString(1));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		acceso.Cerrar();
		return r;
	}
}
