/*
 * Integer data value whose boxed field stays null until set.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 INT: entero.
 */
public class INT extends ANY {

	private Integer value;

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}
}
