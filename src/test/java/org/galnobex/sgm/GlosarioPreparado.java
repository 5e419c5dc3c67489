package org.galnobex.sgm;

import org.galnobex.sgm.diccionario.GenerateDictionary;
import org.galnobex.sgm.glosario.GlosaryManager;

/**
 * Vuelca una vez por ejecución los arquetipos del proyecto en la versión 1 del glosario, sobre la
 * base de datos que carga bin/db, y genera el diccionario de ConceptMapper (diccionarios.ruta).
 */
public class GlosarioPreparado {

	private static boolean volcado = false;

	/**
	 * Synchronized, with a flag, so test classes sharing a JVM dump and build the dictionary once.
	 * An exception leaves the flag false, so the next caller retries.
	 */
	public static synchronized void preparar() {
		if (!volcado) {
			GlosaryManager.VolcadoArquetipos("1");
			GenerateDictionary.main(new String[0]);
		}
		volcado = true;
	}
}
