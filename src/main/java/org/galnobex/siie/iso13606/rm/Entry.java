/*
 * Content holding a list of items, empty at creation and filled through the getter.
 */
package org.galnobex.siie.iso13606.rm;

import java.util.ArrayList;
import java.util.List;

/**
 * EN 13606 ENTRY.
 */
public class Entry extends Content {

	private List<Item> items = new ArrayList<Item>();

	public List<Item> getItems() {
		return items;
	}
}
