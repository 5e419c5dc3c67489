/*
 * Record component whose content list starts empty and is filled through the getter's list.
 */
package org.galnobex.siie.iso13606.rm;

import java.util.ArrayList;
import java.util.List;

/**
 * EN 13606 COMPOSITION.
 */
public class Composition extends RecordComponent {

	private List<Content> content = new ArrayList<Content>();

	public List<Content> getContent() {
		return content;
	}
}
