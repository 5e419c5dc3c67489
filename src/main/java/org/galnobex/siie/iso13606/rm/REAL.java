/*
 * Real-number data value held as a Double that starts out null.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 REAL: real.
 */
public class REAL extends ANY {

	private Double value;

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}
}
