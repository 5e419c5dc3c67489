/*
 * Plain text data value, also used as a coded value's display name.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 ST: texto.
 */
public class ST extends ANY {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
