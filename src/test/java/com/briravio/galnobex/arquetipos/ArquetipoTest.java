/*
 * Loads named archetypes through GestorArquetipos and checks what Arquetipo answers about them.
 * The checks cover term definitions, terminology bindings, field types, element and slot
 * detection, slot paths with and without occurrences, lookups by code, value type and word, unit
 * matching and field validation. Every archetype is obtained by its short name through arq, and
 * every expectation depends on the contents of those archetype files.
 */
package com.briravio.galnobex.arquetipos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.briravio.galnobex.arquetipos.arquetipo.Arquetipo;

public class ArquetipoTest {

	/**
	 * Adds the fixed prefix and suffix, e.g. CLUSTER.Sintoma becomes
	 * CEN-EN13606-CLUSTER.Sintoma.v1.adl.
	 */
	private static Arquetipo arq(String nombre) {
		return GestorArquetipos.ObtenerArquetipo("CEN-EN13606-" + nombre + ".v1.adl");
	}

	@Test
	public void leeDefinicionesEnlacesYTiposDeCampo() {
		Arquetipo sintoma = arq("CLUSTER.Sintoma");
		assertTrue(sintoma.Cargado());
		assertEquals("CEN-EN13606-CLUSTER.Sintoma.v1", sintoma.getNombreArquetipo());
		assertEquals("Duración", sintoma.buscarDefinicion("at0003"));
		assertEquals(Arrays.asList("386661006", "49727002", "422400008"), sintoma.bindingsCode.get("at0001"));
		// The main code is the first entry of the node's binding list.
		assertEquals("386661006", sintoma.buscarCodigoPrincipal("at0001"));
		// Field types are reported as names: String, Boolean, Float, Arc for a slot, and Integer.
		assertEquals("String", sintoma.buscarTipoCampo("at0001"));
		assertEquals("Boolean", sintoma.buscarTipoCampo("at0002"));
		assertEquals("Float", sintoma.buscarTipoCampo("at0003"));
		assertEquals("Arc", arq("ENTRY.Generico").buscarTipoCampo("at0002"));
		assertEquals("Integer", arq("ENTRY.Informacion").buscarTipoCampo("at0011"));
		// An unknown node gives a null type, and an unknown file gives a null archetype rather
		// than an exception.
		assertNull(sintoma.buscarTipoCampo("at0099"));
		assertNull(GestorArquetipos.ObtenerArquetipo("CEN-EN13606-ENTRY.NoExiste.v1.adl"));
	}

	@Test
	public void enlacesDeOtrasTerminologias() {
		Arquetipo generico = arq("ENTRY.Generico");
		// Bindings to other terminologies are looked up per terminology name; here the LOCAL code
		// is G.
		assertEquals("G", generico.buscarOtherBinding("at0000").get("LOCAL"));
		assertNull(arq("CLUSTER.Sintoma").buscarOtherBinding("at0001"));
		// Such a binding is not a main code, so the same node has none.
		assertNull(generico.buscarCodigoPrincipal("at0000"));
	}

	@Test
	public void elementosSeccionesYSlots() {
		Arquetipo exploracion = arq("SECTION.ExploracionAspectoGeneral");
		assertTrue(exploracion.esElemento("at0002"));
		assertFalse(exploracion.esElemento("at0001"));
		// The name lookup given mixed-case text still resolves to at0001.
		assertEquals("at0001", exploracion.buscarCampoPorNombre("aspecto GENERAL"));
		assertTrue(arq("ENTRY.Generico").esElemento("at0002"));
		// A slot node yields the file it admits, and a non-slot node yields null.
		assertEquals("CEN-EN13606-CLUSTER.Sintoma.v1.adl", arq("ENTRY.Generico").buscarArquetipoCampo("at0002"));
		assertNull(arq("ENTRY.Generico").buscarArquetipoCampo("at0001"));
	}

	@Test
	public void rutaPorSlotsConOcurrencias() {
		Arquetipo informe = arq("COMPOSITION.InformeClinicoNotaSOIP");
		// Paths descend through slots from the composition down to the target, excluding the root.
		// With the flag true, each step carries a # suffix holding its two occurrence numbers.
		assertEquals(Arrays.asList("CEN-EN13606-SECTION.Subjetivo.v1.adl#0 1", "CEN-EN13606-ENTRY.Generico.v1.adl#0 -1", "CEN-EN13606-CLUSTER.Sintoma.v1.adl#0 -1"),
				informe.buscarPath(informe.obtenerObjeto(), "CEN-EN13606-CLUSTER.Sintoma.v1.adl", new ArrayList<String>(), true));
		// With the flag false the steps are bare file names.
		assertEquals(Arrays.asList("CEN-EN13606-SECTION.ImpresionMedica.v1.adl", "CEN-EN13606-ENTRY.Diagnostico.v1.adl"),
				informe.buscarPath(informe.obtenerObjeto(), "CEN-EN13606-ENTRY.Diagnostico.v1.adl", new ArrayList<String>(), false));
		// An unreachable target gives an empty list, not null.
		assertTrue(informe.buscarPath(informe.obtenerObjeto(), "CEN-EN13606-ENTRY.NoExiste.v1.adl", new ArrayList<String>(), false).isEmpty());
	}

	@Test
	public void campoPorCodigoDentroDeLaSeccion() {
		Arquetipo exploracion = arq("SECTION.ExploracionAspectoGeneral");
		assertEquals("at0002", exploracion.buscarCampoPorCodigo("102499006"));
		// The second argument limits the search to the subtree of that node: at0001 contains
		// at0002 and at0003 does not.
		assertEquals("at0002", exploracion.buscarCampoPorCodigo("102499006", "at0001"));
		assertNull(exploracion.buscarCampoPorCodigo("102499006", "at0003"));
		// A code bound only in another archetype is not found here.
		assertNull(exploracion.buscarCampoPorCodigo("386661006"));
		// Term lookup matches any code of a binding list, not only the first.
		assertEquals("at0001", arq("CLUSTER.Sintoma").buscarTerminoPorCodigo("49727002"));
	}

	@Test
	public void campoPorTipoDeValorSinAsignar() {
		Arquetipo sintoma = arq("CLUSTER.Sintoma");
		// The Float field at0003 matches both by type name and by a numeric value such as 38.5.
		assertEquals("at0003", sintoma.buscarCampoPorTipoValor("Float", new ArrayList<String>(), false, true, true));
		assertEquals("at0003", sintoma.buscarCampoPorTipoValor("38.5", new ArrayList<String>(), false, false, false));
		assertEquals("at0002", sintoma.buscarCampoPorTipoValor("false", new ArrayList<String>(), false, true, true));
		assertEquals("at0001", sintoma.buscarCampoPorTipoValor("tos", new ArrayList<String>(), false, true, true));
		// Free text like tos reaches the String field only with the fourth argument true.
		assertNull(sintoma.buscarCampoPorTipoValor("tos", new ArrayList<String>(), false, false, false));
		// Listing at0001 as already taken removes it from the candidates.
		assertNull(sintoma.buscarCampoPorTipoValor("tos", Arrays.asList("at0001"), false, true, false));
		Arquetipo generico = arq("ENTRY.Generico");
		// With at0001 taken, the last flag lets the search settle on the slot field at0002.
		assertEquals("at0002", generico.buscarCampoPorTipoValor("tos", Arrays.asList("at0001"), false, true, true));
		assertNull(generico.buscarCampoPorTipoValor("tos", Arrays.asList("at0001"), false, true, false));
	}

	@Test
	public void unidadesPatronYValidacion() {
		Arquetipo exploracion = arq("SECTION.ExploracionAspectoGeneral");
		// The unit is matched case-insensitively and returned in the archetype's own spelling,
		// Cel; a unit the field does not allow gives null.
		assertEquals("Cel", exploracion.buscarUnit("at0003", "cel"));
		assertNull(exploracion.buscarUnit("at0003", "K"));
		assertEquals("at0003", exploracion.buscarCampoPorPatron("temperatura"));
		assertNull(exploracion.buscarCampoPorPatron("frecuencia"));
		// Validation answers with the strings true or false, and an unknown node gives false.
		assertEquals("true", exploracion.validarCampo("at0003", "38"));
		assertEquals("false", exploracion.validarCampo("at0099", "38"));
	}
}
