package org.galnobex.sgm.diccionario;

/**
 * Callers must call initialize before generate.
 */
public interface Dictionary
{
	
	// Establece el path donde se generarán los diccionarios
	public void initialize(String path);
	
	// Genera un diccionario
	public void generate();
	
	
}
