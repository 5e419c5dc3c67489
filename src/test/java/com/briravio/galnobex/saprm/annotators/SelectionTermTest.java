/*
 * Checks how SelectionTerm picks one DictTerm among candidates for a span, using the concept
 * bindings of a note zone. SelectionTerm keeps static state: cargarBindings sets the zone that
 * later elegir calls use, so each test loads its zone before choosing. Setup fills the glossary
 * and dictionary once, then builds a JCas from the ZonaSOIPAnnotator descriptor, whose type system
 * must define DictTerm.
 */
package com.briravio.galnobex.saprm.annotators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.uima.conceptMapper.DictTerm;
import org.apache.uima.jcas.JCas;
import org.galnobex.sgm.GlosarioPreparado;
import org.junit.BeforeClass;
import org.junit.Test;

import com.briravio.galnobex.saprm.annotators.utils.SelectionTerm;
import com.briravio.galnobex.saprm.annotators.utils.UimaUtils;

public class SelectionTermTest {

	private static JCas jcas;

	@BeforeClass
	public static void preparar() throws Exception {
		GlosarioPreparado.preparar();
		jcas = UimaUtils.getAE("src/main/resources/descriptors/ZonaSOIPAnnotator.xml", null).newJCas();
	}

	/**
	 * Builds a DictTerm over offsets 0 to 1 and sets its features by base name; the canonical form
	 * just repeats the code, and info may be null.
	 */
	private static DictTerm termino(String codigo, String grupo, String info) {
		DictTerm t = new DictTerm(jcas, 0, 1);
		t.setStringValue(t.getType().getFeatureByBaseName("DictCode"), codigo);
		t.setStringValue(t.getType().getFeatureByBaseName("DictSG"), grupo);
		t.setStringValue(t.getType().getFeatureByBaseName("DictCanon"), codigo);
		t.setStringValue(t.getType().getFeatureByBaseName("InfoVariant"), info);
		return t;
	}

	private static List<DictTerm> lista(DictTerm... t) {
		List<DictTerm> l = new ArrayList<DictTerm>();
		for (DictTerm x : t) l.add(x);
		return l;
	}

	@Test
	public void claveYLuegoCodigoEnlazadoEnLaZona() {
		SelectionTerm.cargarBindings("impresion");
		// In impresion a CLAV keyword beats a DISO term, and between two DISO terms 363746003 is
		// chosen, the code GlosarioTest finds bound in impresion; against a CHEM term, 49727002 is
		// kept.
		assertEquals("CLAV001", SelectionTerm.elegir(lista(termino("405737000", "DISO", null), termino("CLAV001", "CLAV", null))).getDictCode());
		assertEquals("363746003", SelectionTerm.elegir(lista(termino("49727002", "DISO", null), termino("363746003", "DISO", null))).getDictCode());
		assertEquals("49727002", SelectionTerm.elegir(lista(termino("49727002", "DISO", null), termino("387517004", "CHEM", null))).getDictCode());
	}

	@Test
	public void enSubjetivoSeDescartanAnatomiaYExamen() {
		SelectionTerm.cargarBindings("subjetivo");
		// In subjetivo the ANAT term and the term whose info is "examen" are dropped, leaving the
		// "hallazgo" one; an ANAT term alone yields null.
		assertEquals("1", SelectionTerm.elegir(lista(termino("71854001", "ANAT", null), termino("1", "PROC", "examen"), termino("1", "PHYS", "hallazgo"))).getDictCode());
		assertNull(SelectionTerm.elegir(lista(termino("71854001", "ANAT", "estructura corporal"))));
	}
}
