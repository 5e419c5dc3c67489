/*
 * Boolean data value wrapping a primitive flag that defaults to false.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 BL: booleano.
 */
public class BL extends ANY {

	private boolean value;

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}
}
