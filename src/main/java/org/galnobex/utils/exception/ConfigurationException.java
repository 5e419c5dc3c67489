package org.galnobex.utils.exception;

/**
 * Error al cargar la configuración; no comprobada, envuelve la causa.
 */
public class ConfigurationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it; the cause is kept.
	 */
	public ConfigurationException(Throwable causa) {
		super(causa);
	}
}
