/*
 * Physical quantity as a magnitude plus a free-text unit string; both fields start null until set.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 PQ: cantidad física con su unidad.
 */
public class PQ extends ANY {

	private Double value;

	private String unit;

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
