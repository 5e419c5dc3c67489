package com.briravio.galnobex.arquetipos;

import com.briravio.galnobex.arquetipos.arquetipo.Arquetipo;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

/**
 * Arquetipos de arquetipos.ruta y sus enlaces con conceptos en la versión actual del glosario.
 */
public class GestorArquetipos {

	/**
	 * Cache by file name. A file that failed to load is stored as null, so it is never parsed
	 * again.
	 */
	private static HashMap<String, Arquetipo> arquetipos = new HashMap<String, Arquetipo>();

	/**
	 * Parameters are the glossary version and then the zone. Callers may append further conditions
	 * and parameters after these.
	 */
	private static final String SQL_BINDINGS = "select b.Fichero, a.codigoConcepto from VersionArquetipoConcepto a, VersionArquetipo b, VersionGlosarioVersionArquetipo c"
			+ " where a.idVersionArquetipo = b.idVersionArquetipo and b.idVersionArquetipo = c.idVersionArquetipo"
			+ " and c.idVersionGlosario = ? and a.zona = ?";

	/**
	 * Carga (una vez) el arquetipo del fichero; null si no existe o no se puede leer.
	 */
	public static Arquetipo ObtenerArquetipo(String fichero) {
		// containsKey rather than get() != null, so a cached null (failed load) also counts as
		// done and is returned without retrying.
		if (!arquetipos.containsKey(fichero)) {
			File f = new File(Configuration.getConstant(ConfigConstant.ARQUETIPOS_RUTA), fichero);
			Arquetipo arq = f.isFile() ? new Arquetipo(f.getPath()) : null;
			if (arq == null || !arq.Cargado()) {
				Utils.log("E", "GestorArquetipos: arquetipo no disponible " + fichero);
				arq = null;
			}
			arquetipos.put(fichero, arq);
		}
		return arquetipos.get(fichero);
	}

	/**
	 * Fichero del arquetipo enlazado al código de concepto en la zona, o null.
	 */
	public static String buscarArquetipo(String codigo, String zona) {
		String r = null;
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		// Ordered by idVersionArquetipo and only the first row is read, so when several archetypes
		// bind the code, the lowest id wins.
		acceso.Consultar(SQL_BINDINGS + " and a.codigoConcepto = ? order by b.idVersionArquetipo",
				Configuration.getConstant(ConfigConstant.TERMINOLOGIA_VERSIONGLOSARIO), zona, codigo);
		try {
			if (AccesoGALNOBEX.rs.next()) r = AccesoGALNOBEX.rs.getString(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		acceso.Cerrar();
		return r;
	}

	/**
	 * Códigos de concepto enlazados en la zona.
	 */
	public static List<String> obtenerBindings(String zona) {
		List<String> r = new ArrayList<String>();
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		acceso.Consultar(SQL_BINDINGS, Configuration.getConstant(ConfigConstant.TERMINOLOGIA_VERSIONGLOSARIO), zona);
		try {
			while (AccesoGALNOBEX.rs.next()) r.add(AccesoGALNOBEX.rs.getString(2));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		acceso.Cerrar();
		return r;
	}
}
