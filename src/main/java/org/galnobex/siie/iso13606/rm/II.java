/*
 * Instance identifier built from a root and an extension, both plain strings; RecordComponent uses
 * it for its archetype identifier.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606 II: identificador de instancia.
 */
public class II extends ANY {

	private String root;

	private String extension;

	public String getRoot() {
		return root;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
