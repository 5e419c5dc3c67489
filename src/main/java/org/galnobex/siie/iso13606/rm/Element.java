/*
 * Leaf item carrying a single data value of any ANY subtype.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 ELEMENT.
 */
public class Element extends Item {

	private ANY value;

	public ANY getValue() {
		return value;
	}

	public void setValue(ANY value) {
		this.value = value;
	}
}
