/*
 * Shared base of compositions, sections, entries, clusters and elements, holding an archetype
 * identifier plus a coded name and meaning. The reflector walks superclasses first, so these three
 * fields are emitted before any subclass field.
 */
package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606: componente de la historia (archetypeId, name, meaning).
 */
public abstract class RecordComponent {

	private II archetypeId;

	private CDCV name;

	private CDCV meaning;

	public II getArchetypeId() {
		return archetypeId;
	}

	public void setArchetypeId(II archetypeId) {
		this.archetypeId = archetypeId;
	}

	public CDCV getName() {
		return name;
	}

	public void setName(CDCV name) {
		this.name = name;
	}

	public CDCV getMeaning() {
		return meaning;
	}

	public void setMeaning(CDCV meaning) {
		this.meaning = meaning;
	}
}
