/*
 * Physical quantity whose unit is a coded CDCV value rather than free text, with a nullable real
 * magnitude.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 PQR: cantidad física con unidad codificada.
 */
public class PQR extends ANY {

	private Double value;

	private CDCV unit;

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public CDCV getUnit() {
		return unit;
	}

	public void setUnit(CDCV unit) {
		this.unit = unit;
	}
}
