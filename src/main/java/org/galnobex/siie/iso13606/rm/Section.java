/*
 * Content that nests further content, so sections can hold sections or entries; members start
 * empty.
 */
package org.galnobex.siie.iso13606.rm;

import java.util.ArrayList;
import java.util.List;

/**
 * EN 13606 SECTION.
 */
public class Section extends Content {

	private List<Content> members = new ArrayList<Content>();

	public List<Content> getMembers() {
		return members;
	}
}
