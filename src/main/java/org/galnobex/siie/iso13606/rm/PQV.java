package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 PQV: valor de una cantidad física.
 */
public class PQV extends ANY {

	/**
	 * Only the magnitude; this type carries no unit of any kind.
	 */
	private Double value;

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}
}
