/*
 * Declares the lookups over one archetype that callers rely on; fields are identified by at-codes
 * and Arquetipo implements every method from its parsed ADL indexes.
 */
package com.briravio.galnobex.arquetipos.arquetipo;

import java.util.List;

/**
 * Búsquedas sobre un arquetipo que usan los anotadores; cada una devuelve null cuando no encuentra
 * nada.
 */
public abstract class ArquetipoGen {

	public abstract String getNombreFichero();

	public abstract String getNombreArquetipo();

	public abstract String buscarDefinicion(String campo);

	public abstract String buscarTipoCampo(String campo);

	public abstract boolean esElemento(String codigo);

	public abstract String buscarArquetipoCampo(String campo);

	public abstract String buscarTerminoPorCodigo(String codigo);

	public abstract String buscarCampoPorCodigo(String codigo);

	public abstract String buscarCampoPorCodigo(String codigo, String section);

	public abstract String buscarCampoPorNombre(String nombre);

	public abstract String buscarCampoPorPatron(String nombre);

	/**
	 * asignados holds fields already taken; ConString and conArc allow falling back to String
	 * fields and slots.
	 */
	public abstract String buscarCampoPorTipoValor(String valor, List<String> asignados, boolean asociado, boolean ConString, boolean conArc);

	public abstract String buscarUnit(String campo, String unidad);

	/**
	 * The result is the text "true" or "false", not a boolean.
	 */
	public abstract String validarCampo(String campo, String valor);
}
