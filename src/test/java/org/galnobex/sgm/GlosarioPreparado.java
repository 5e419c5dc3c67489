package org.galnobex.sgm;

import org.galnobex.sgm.glosario.GlosaryManager;

/**
 * Vuelca una vez por ejecución los arquetipos del proyecto en la versión 1 del glosario, sobre la
 * base de datos que carga bin/db.
 */
public class GlosarioPreparado {

	private static boolean volcado = false;

	public static synchronized void preparar() {
		if (!volcado) GlosaryManager.VolcadoArquetipos("1");
		volcado = true;
	}
}
