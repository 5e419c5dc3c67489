/*
 * Item grouping further items; parts starts empty and callers fill the returned list.
 */
package org.galnobex.siie.iso13606.rm;

import java.util.ArrayList;
import java.util.List;

/**
 * EN 13606 CLUSTER.
 */
public class Cluster extends Item {

	private List<Item> parts = new ArrayList<Item>();

	public List<Item> getParts() {
		return parts;
	}
}
