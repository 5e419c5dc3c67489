package org.galnobex.utils.accesoBD;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

/**
 * Acceso a la base de datos GALNOBEX con los datos de conexión general.bd, general.usuario y
 * general.clave. El resultado de la última consulta queda en rs, compartido por todas las
 * instancias.
 */
public class AccesoGALNOBEX {

	/**
	 * Static and overwritten by every Consultar on any instance, so read it before the next query
	 * runs.
	 */
	public static ResultSet rs = null;

	private Connection conexion = null;
	private PreparedStatement sentencia = null;

	public AccesoGALNOBEX() {
		try {
			// A connection error is only logged, so the constructor never throws.
			conexion = DriverManager.getConnection(Configuration.getConstant(ConfigConstant.GENERAL_BD),
					Configuration.getConstant(ConfigConstant.GENERAL_USUARIO), Configuration.getConstant(ConfigConstant.GENERAL_CLAVE));
		} catch (SQLException e) {
			Utils.log("E", "AccesoGALNOBEX: no se puede conectar. " + e.getMessage());
		}
	}

	/**
	 * Ejecuta una consulta; los valores sustituyen, en orden, a los ? de la sentencia.
	 */
	public void Consultar(String sql, Object... valores) {
		try {
			preparar(sql, valores);
			rs = sentencia.executeQuery();
		} catch (SQLException e) {
			Utils.log("E", "AccesoGALNOBEX: " + sql + ". " + e.getMessage());
		}
	}

	/**
	 * Ejecuta una inserción, modificación o borrado; los valores sustituyen a los ? de la sentencia.
	 */
	public void Insertar(String sql, Object... valores) {
		try {
			preparar(sql, valores);
			sentencia.executeUpdate();
		} catch (SQLException e) {
			Utils.log("E", "AccesoGALNOBEX: " + sql + ". " + e.getMessage());
		}
	}

	private void preparar(String sql, Object[] valores) throws SQLException {
		// Closing the previous statement also closes its result set, so an rs from an earlier
		// Consultar on this instance can no longer be read.
		if (sentencia != null) sentencia.close();
		// Scroll-insensitive and read-only, so callers can move rs backwards and forwards, for
		// example last() to count rows.
		sentencia = conexion.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < valores.length; i++) {
			// JDBC parameters are 1-based: valores[0] fills the first ?.
			sentencia.setObject(i + 1, valores[i]);
		}
	}

	/**
	 * Tantos ? separados por comas como valores, para una lista "in (...)".
	 */
	public static String marcadores(int valores) {
		// marcadores(3) gives "?,?,?".
		return String.join(",", Collections.nCopies(valores, "?"));
	}

	public void Cerrar() {
		try {
			if (sentencia != null) sentencia.close();
			if (conexion != null) conexion.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
