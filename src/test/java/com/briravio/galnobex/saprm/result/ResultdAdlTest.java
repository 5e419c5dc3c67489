/*
 * Checks the dADL that SAPRM produces for a clinical note, and the ReferenceModelManager that
 * builds the report tree behind it. End-to-end tests run the whole analysis on a file or a string,
 * parse the result back with the openEHR dADL parser and look for key fragments. Tree tests build
 * archetype nodes by hand with nuevoArquetipo, fill fields with nuevoAtributo and inspect the
 * typed values. Every test depends on the glossary prepared once in setup.
 */
package com.briravio.galnobex.saprm.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.galnobex.sgm.GlosarioPreparado;
import org.galnobex.siie.dadl.OpenEHRDADLManager;
import org.galnobex.siie.iso13606.rm.BL;
import org.galnobex.siie.iso13606.rm.Cluster;
import org.galnobex.siie.iso13606.rm.Element;
import org.galnobex.siie.iso13606.rm.Entry;
import org.galnobex.siie.iso13606.rm.INT;
import org.galnobex.siie.iso13606.rm.PQ;
import org.galnobex.siie.iso13606.rm.ST;
import org.galnobex.siie.rm.ReflectorReferenceModelManager;
import org.galnobex.utils.Configuration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openehr.am.parser.ContentObject;
import org.openehr.am.parser.DADLParser;

import com.briravio.galnobex.saprm.SAPRM;
import com.briravio.galnobex.saprm.result.dadl.ReferenceModelManager;

public class ResultdAdlTest {

	/**
	 * Report type whose name also appears in the composition archetype id, as
	 * "CEN-EN13606-COMPOSITION.InformeClinicoNotaSOIP.v1".
	 */
	private static final String TIPO = "InformeClinicoNotaSOIP";

	@BeforeClass
	public static void glosario() {
		GlosarioPreparado.preparar();
	}

	/**
	 * Parsing fails with an exception on malformed dADL, so every call both checks the syntax and
	 * gives the root block whose type is asserted.
	 */
	private static ContentObject leer(String dadl) throws Exception {
		return new DADLParser(dadl).parse();
	}

	@Test
	public void notaDeEjemploEnDADL() throws Exception {
		// Arguments are input file, output name, report type and output format; the output name is
		// then read from the output directory.
		SAPRM.main(new String[] { "nota.txt", "nota-test.adl", TIPO, "dAdl" });
		String dadl = new String(Files.readAllBytes(new File("output/nota-test.adl").toPath()), StandardCharsets.UTF_8);
		assertEquals("COMPOSITION", leer(dadl).getComplexObjectBlock().getTypeIdentifier());
		assertTrue(dadl.contains("root = <\"CEN-EN13606-COMPOSITION.InformeClinicoNotaSOIP.v1\">"));
		assertTrue(dadl.contains("value = <\"Faringitis aguda\">"));
		// Whitespace is collapsed first so that fragments split across lines and indentation can
		// be matched as one string.
		assertTrue(dadl.replaceAll("\\s+", " ").contains("code = <\"405737000\"> code_system_name = <\"SNOMED-CT\">"));
		assertTrue(dadl.contains("value = <\"386661006#SNOMED-CT\">"));
		assertTrue(dadl.contains("value = <false>"));
		assertTrue(dadl.replaceAll("\\s+", " ").contains("value = (PQ) < value = <38.0> unit = <\"Cel\"> >"));
		assertTrue(dadl.replaceAll("\\s+", " ").contains("value = (PQ) < value = <3.0> unit = <\"día\"> >"));
		assertTrue(dadl.contains("value = <\"InformeClinicoNotaSOIP. Subjetivo. Paciente con fiebre"));
	}

	@Test
	public void analizarTextoDevuelveDADL() throws Exception {
		String dadl = new SAPRM().ANALYZE_TEXT(TIPO, "Subjetivo. Paciente con fiebre de 3 días de evolución. No refiere vómitos.");
		String plano = dadl.replaceAll("\\s+", " ");
		assertEquals("COMPOSITION", leer(dadl).getComplexObjectBlock().getTypeIdentifier());
		assertTrue(plano.contains("value = (ST) < value = <\"vómitos\"> >"));
		assertTrue(plano.contains("value = (BL) < value = <false> >"));
		assertTrue(plano.contains("value = (PQ) < value = <3.0> unit = <\"día\"> >"));
		// Points the analysis engine setting at a missing descriptor: ANALYZE_TEXT then returns an
		// empty string rather than throwing. The finally block puts the previous value back so
		// that later tests use the real engine.
		String anterior = Configuration.getConstant("galnobex.saprm.analysisengine");
		Configuration.load(Collections.singletonMap("galnobex.saprm.analysisengine", "NoExiste.xml"));
		try {
			assertEquals("", new SAPRM().ANALYZE_TEXT(TIPO, " Subjetivo. Tos."));
		} finally {
			Configuration.load(Collections.singletonMap("galnobex.saprm.analysisengine", anterior));
		}
	}

	@Test
	public void notaVaciaSoloConLaInformacionDelDocumento() throws Exception {
		// Even empty text gives a COMPOSITION holding the Informacion entry, whose value is just
		// the report type and a period, with no section.
		String dadl = new SAPRM().ANALYZE_TEXT(TIPO, "");
		assertEquals("COMPOSITION", leer(dadl).getComplexObjectBlock().getTypeIdentifier());
		assertTrue(dadl.contains("root = <\"CEN-EN13606-ENTRY.Informacion.v1\">"));
		assertTrue(dadl.contains("value = <\"InformeClinicoNotaSOIP.\">"));
		assertTrue(!dadl.contains("(SECTION)"));
	}

	/**
	 * Throws ClassCastException if the node at i is not an Element.
	 */
	private static Element elemento(java.util.List<? extends Object> nodos, int i) {
		return (Element) nodos.get(i);
	}

	@Test
	public void tiposDeDatoDeCadaElemento() {
		ReferenceModelManager m = new ReferenceModelManager(TIPO);
		// The arguments are archetype file, parent field, node id and parent node id;
		// getNodoActual then returns the node just made, here an Entry and later a Cluster.
		m.nuevoArquetipo("CEN-EN13606-ENTRY.Informacion.v1.adl", "", "1", "");
		Entry info = (Entry) m.getNodoActual();
		m.nuevoAtributo("at0001", "/texto original//");
		m.nuevoAtributo("at0011", "/48//");
		m.nuevoArquetipo("CEN-EN13606-CLUSTER.Sintoma.v1.adl", "", "2", "");
		Cluster sintoma = (Cluster) m.getNodoActual();
		// Value strings hold slash-separated parts: an optional code#system, the value, a unit and
		// a last part. The cases below yield ST, INT, BL and PQ values; the name code asserted for
		// at0001 is 386661006, not the 49727002 in the string.
		m.nuevoAtributo("at0001", "49727002#SNOMED-CT/tos/null/tos");
		m.nuevoAtributo("at0002", "/true/null/tos");
		m.nuevoAtributo("at0003", "/38.5/Cel/");
		m.nuevoAtributo("at0099", "/nada//");
		assertEquals("texto original", ((ST) elemento(info.getItems(), 0).getValue()).getValue());
		assertEquals(Integer.valueOf(48), ((INT) elemento(info.getItems(), 1).getValue()).getValue());
		assertEquals("tos", ((ST) elemento(sintoma.getParts(), 0).getValue()).getValue());
		assertEquals("386661006", elemento(sintoma.getParts(), 0).getName().getCode());
		assertEquals("SNOMED-CT", elemento(sintoma.getParts(), 0).getName().getCodeSystemName());
		assertTrue(((BL) elemento(sintoma.getParts(), 1).getValue()).isValue());
		PQ pq = (PQ) elemento(sintoma.getParts(), 2).getValue();
		assertEquals(Double.valueOf(38.5), pq.getValue());
		assertEquals("Cel", pq.getUnit());
		// Only three parts: the at0099 value does not become an element.
		assertEquals(3, sintoma.getParts().size());
	}

	@Test
	public void arquetipoHijoBajoElCampoDeSuPadre() throws Exception {
		ReferenceModelManager m = new ReferenceModelManager(TIPO);
		m.nuevoArquetipo("CEN-EN13606-CLUSTER.Sintoma.v1.adl", "", "1", "");
		m.nuevoAtributo("at0001", "386661006#SNOMED-CT/fiebre/null/fiebre");
		m.añadirArquetipo();
		// Node 2 names field at0004 and parent node 1; añadirArquetipo closes each archetype
		// before the next begins.
		m.nuevoArquetipo("CEN-EN13606-CLUSTER.Sintoma.v1.adl", "at0004", "2", "1");
		m.nuevoAtributo("at0001", "49727002#SNOMED-CT/tos/null/tos");
		m.añadirArquetipo();
		OpenEHRDADLManager d = new OpenEHRDADLManager();
		// The report is unbound into generic content and serialized on one line, which is why the
		// regular expression below can use ".*" across nodes.
		String plano = d.serialize(new ReflectorReferenceModelManager(d).unbind(m.getInforme()), true);
		// el síntoma hijo queda dentro del campo at0004 (Síntoma asociado) de un síntoma
		assertTrue(plano, plano.matches(".*\\(CLUSTER\\) < archetype_id = \\(II\\) < root = <\"CEN-EN13606-CLUSTER.Sintoma.v1\"> extension = <\"at0004\"> >.*value = <\"tos\">.*"));
		assertEquals("COMPOSITION", leer(plano).getComplexObjectBlock().getTypeIdentifier());
	}
}
