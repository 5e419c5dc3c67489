package org.galnobex.siie.rm.exceptions;

/**
 * Error al recorrer un objeto del modelo de referencia.
 */
public class ReferenceModelException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception that keeps the reflection error as its cause.
	 */
	public ReferenceModelException(Throwable causa) {
		super(causa);
	}
}
