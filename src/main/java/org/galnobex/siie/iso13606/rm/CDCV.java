/*
 * Coded text value: a code, the name of its code system, and a readable display name.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 CD/CV: texto codificado.
 */
public class CDCV extends ANY {

	private String code;

	private String codeSystemName;

	/**
	 * Being an ST rather than a String, the reflector writes it as a nested (ST) block with a
	 * value attribute.
	 */
	private ST displayName;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeSystemName() {
		return codeSystemName;
	}

	public void setCodeSystemName(String codeSystemName) {
		this.codeSystemName = codeSystemName;
	}

	public ST getDisplayName() {
		return displayName;
	}

	public void setDisplayName(ST displayName) {
		this.displayName = displayName;
	}
}
