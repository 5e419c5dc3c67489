/*
 * Runs SAPRM end to end on clinical notes: through main, writing XML to the output directory or
 * printing to the console, and through AnalizarTexto, which returns a JCas. campos and frases
 * flatten annotations into comparable strings. The tests share global state: the glossary is
 * prepared once for the class, and the SAPRM input directory, the configured analysis engine and
 * System.out are swapped and restored in finally blocks so that later tests see the defaults.
 */
package com.briravio.galnobex.saprm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.jcas.JCas;
import org.galnobex.sgm.GlosarioPreparado;
import org.galnobex.utils.Configuration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation;
import com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.UimaUtils;

public class SAPRMTest {

	/**
	 * Document type passed to every run.
	 */
	private static final String TIPO = "InformeClinicoNotaSOIP";

	@BeforeClass
	public static void glosario() {
		// Prepared once, before any test in the class.
		GlosarioPreparado.preparar();
	}

	/** "archivo de arquetipo|atributo|valor|unidad|código" de cada campo, en orden. */
	static List<String> campos(JCas jcas) {
		// For each archetype annotation, every field annotation whose span lies inside it is kept.
		// A field covered by several archetype spans is therefore listed once under each of them.
		List<String> r = new ArrayList<String>();
		Iterator<ArquetipoAnnotation> arqs = jcas.<ArquetipoAnnotation>getAnnotationIndex(ArquetipoAnnotation.type).iterator();
		while (arqs.hasNext()) {
			ArquetipoAnnotation a = arqs.next();
			Iterator<CampoArquetipoAnnotation> it = jcas.<CampoArquetipoAnnotation>getAnnotationIndex(CampoArquetipoAnnotation.type).iterator();
			while (it.hasNext()) {
				CampoArquetipoAnnotation c = it.next();
				if (c.getBegin() >= a.getBegin() && c.getEnd() <= a.getEnd())
					r.add(a.getNombre().replaceAll("CEN-EN13606-|\\.v1\\.adl", "") + "|" + c.getAtributo() + "|" + c.getValor() + "|" + c.getUnidad() + "|" + c.getSnomed());
			}
		}
		return r;
	}

	static List<String> frases(JCas jcas) {
		List<String> r = new ArrayList<String>();
		// Covered text of each phrase annotation, in index order.
		Iterator<PhraseAnnotation> it = jcas.<PhraseAnnotation>getAnnotationIndex(PhraseAnnotation.type).iterator();
		while (it.hasNext()) r.add(it.next().getCoveredText());
		return r;
	}

	@Test
	public void notaDeEjemploEnXML() throws Exception {
		// Arguments are input file, output file name, document type and output format; the input
		// comes from the default input directory.
		SAPRM.main(new String[] { "nota.txt", "nota-test.xml", TIPO, "XML" });
		NodeList arqs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("output/nota-test.xml")).getElementsByTagName("arquetipo");
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < arqs.getLength(); i++) {
			Element a = (Element) arqs.item(i);
			NodeList cs = a.getElementsByTagName("campo");
			for (int j = 0; j < cs.getLength(); j++) {
				Element c = (Element) cs.item(j);
				// Builds the same key format as campos, but from XML attributes; DOM returns an
				// empty string for a missing attribute, hence the empty code slots below.
				r.add(a.getAttribute("nombre").replaceAll("CEN-EN13606-|\\.v1\\.adl", "") + "|" + c.getAttribute("atributo") + "|" + c.getAttribute("valor")
						+ "|" + c.getAttribute("unidad") + "|" + c.getAttribute("codigodato"));
			}
		}
		// Membership checks only, so field order in the XML is not tested.
		assertTrue(r.contains("CLUSTER.Sintoma|Síntoma|fiebre|null|386661006#SNOMED-CT"));
		assertTrue(r.contains("CLUSTER.Sintoma|Duración|3|día|"));
		assertTrue(r.contains("CLUSTER.Sintoma|Síntoma|tos|null|49727002#SNOMED-CT"));
		assertTrue(r.contains("CLUSTER.Sintoma|Presencia|false|null|"));
		assertTrue(r.contains("SECTION.ExploracionAspectoGeneral|Temperatura corporal|38|Cel|"));
		assertTrue(r.contains("ENTRY.Diagnostico|Diagnóstico|Faringitis aguda|null|363746003#SNOMED-CT"));
		assertTrue(r.contains("ENTRY.Medicacion|Medicamento|Paracetamol|null|387517004#SNOMED-CT"));
		assertTrue(r.contains("ENTRY.Medicacion|Frecuencia|cada 8 horas|null|"));
		assertTrue(r.contains("ENTRY.Informacion|objetivo|Exploración. Buen estado general. Temperatura de 38 grados.||"));
		assertTrue(r.contains("ENTRY.Informacion|Código|363746003#SNOMED-CT||"));
		// getElementsByTagName counts nested archetype elements too.
		assertEquals(8, arqs.getLength());
	}

	@Test
	public void notaConLineaEnBlancoYCaracteresDeXML() throws Exception {
		File dir = Files.createTempDirectory("entrada").toFile();
		// Quote, ampersand and angle brackets must survive XML escaping, and the blank line must
		// not split the note.
		Files.write(new File(dir, "nota.txt").toPath(), "Subjetivo. Tos \"seca\" & fiebre <38>.\n\nPlan. Paracetamol.\n".getBytes(StandardCharsets.UTF_8));
		// The input directory is static; resetting it in finally keeps later tests reading the
		// default input.
		SAPRM.setDirinput(dir.getPath());
		try {
			SAPRM.main(new String[] { "nota.txt", "nota-test2.xml", TIPO, "XML" });
		} finally {
			SAPRM.setDirinput("input");
		}
		NodeList cs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("output/nota-test2.xml")).getElementsByTagName("campo");
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < cs.getLength(); i++) r.add(((Element) cs.item(i)).getAttribute("valor"));
		// The full-text field shows the type prefix, line breaks turned into single spaces with
		// the blank line collapsed, and special characters restored after parsing; the message
		// lists all values on failure.
		assertTrue(r.toString(), r.contains(TIPO + ". Subjetivo. Tos \"seca\" & fiebre <38>. Plan. Paracetamol."));
	}

	@Test
	public void unMismoAnalizadorParaDosNotas() throws Exception {
		// The engine is built once from the configured path and descriptor, then reused for both
		// runs.
		AnalysisEngine ae = UimaUtils.getAE(Configuration.getConstant("galnobex.saprm.pathAE") + File.separator + Configuration.getConstant("galnobex.saprm.analysisengine"), null);
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			String arqs = "";
			Iterator<ArquetipoAnnotation> it = UimaUtils.runAE(ae, TIPO + ". Plan. Paracetamol cada 8 horas.", "text/plain", null)
					.<ArquetipoAnnotation>getAnnotationIndex(ArquetipoAnnotation.type).iterator();
			while (it.hasNext()) {
				ArquetipoAnnotation a = it.next();
				// Names, ids and parent ids are joined; equal strings for both runs show that
				// numbering restarts for each document.
				arqs += a.getNombre() + " " + a.getId() + " " + a.getIdPadre() + ";";
			}
			r.add(arqs);
		}
		assertEquals(r.get(0), r.get(1));
	}

	@Test
	public void frasesHastaSuUltimaPalabra() {
		// A phrase keeps its inner double spaces and ends at its last word, without the period.
		assertTrue(frases(SAPRM.AnalizarTexto(TIPO, " Subjetivo. Paciente  con fiebre  alta.")).contains("con fiebre  alta"));
	}

	@Test
	public void pendientesBuscadosEnLosArquetiposDeLaRuta() {
		// la zona sigue en la ruta tras buscar en ella los términos sin asignar
		List<String> r = campos(SAPRM.AnalizarTexto(TIPO, " Exploración. Temperatura de 38 grados. Paciente alto con faringe roja. Buen estado general."));
		assertTrue(r.toString(), r.contains("SECTION.ExploracionAspectoGeneral|Estado general|Buen estado general|null|102499006#SNOMED-CT"));
	}

	@Test
	public void notaEnConsola() {
		// Standard output is captured, because an empty output name with format CL prints the
		// result instead of writing a file.
		PrintStream salida = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			SAPRM.main(new String[] { "nota.txt", "", TIPO, "CL" });
		} finally {
			// Restored even if main throws, so later tests keep normal console output.
			System.setOut(salida);
		}
		String texto = new String(b.toByteArray(), StandardCharsets.UTF_8);
		// vómitos carries the third code of the Síntoma binding list.
		assertTrue(texto.contains("campo: atributo=Síntoma codigoatributo=at0001 codigodato=422400008#SNOMED-CT valor=vómitos"));
		assertTrue(texto.contains("campo: atributo=Temperatura corporal codigoatributo=at0003 codigodato= valor=38 unidad=Cel"));
		assertTrue(texto.contains("arquetipo: nombre=CEN-EN13606-ENTRY.Informacion.v1.adl"));
	}

	@Test
	public void laNegacionValeSoloParaSuFrase() {
		List<String> r = campos(SAPRM.AnalizarTexto(TIPO, " Subjetivo. No refiere tos. Paciente con fiebre."));
		// The negation of the first sentence must not reach the second, so both a false and a true
		// Presencia appear.
		assertTrue(r.toString(), r.contains("CLUSTER.Sintoma|Presencia|false|null|") && r.contains("CLUSTER.Sintoma|Presencia|true|null|"));
		// The false Presencia sits immediately before the tos symptom in field order.
		assertEquals(r.indexOf("CLUSTER.Sintoma|Síntoma|tos|null|49727002#SNOMED-CT") - 1, r.indexOf("CLUSTER.Sintoma|Presencia|false|null|"));
	}

	@Test
	public void zonasHastaLaSiguientePalabraClave() {
		JCas jcas = SAPRM.AnalizarTexto(TIPO, " Plan. Paracetamol. Subjetivo. Tos.");
		List<String> zonas = new ArrayList<String>();
		Iterator<ZonaSOIPAnnotation> it = jcas.<ZonaSOIPAnnotation>getAnnotationIndex(ZonaSOIPAnnotation.type).iterator();
		while (it.hasNext()) {
			ZonaSOIPAnnotation z = it.next();
			zonas.add(z.getNombreZona() + ":" + z.getCoveredText());
		}
		// Each zone runs from its keyword to the next keyword, whatever their order, and zone
		// names are lower case.
		assertEquals("[plan:Plan. Paracetamol., subjetivo:Subjetivo. Tos.]", zonas.toString());
		// un término de una zona sin enlace en ella no abre su arquetipo
		assertTrue(campos(jcas).contains("CLUSTER.Sintoma|Síntoma|Tos|null|49727002#SNOMED-CT"));
		assertTrue(campos(jcas).contains("ENTRY.Medicacion|Medicamento|Paracetamol|null|387517004#SNOMED-CT"));
	}

	@Test
	public void notaConElAnalizadorOpenNLP() throws Exception {
		String anterior = Configuration.getConstant("galnobex.saprm.analysisengine");
		// The engine name is global configuration, so the previous value is restored in finally
		// for the remaining tests.
		Configuration.load(Collections.singletonMap("galnobex.saprm.analysisengine", "SAPRMAggregateNLP.xml"));
		try {
			// Line breaks are replaced with spaces before analysis.
			JCas jcas = SAPRM.AnalizarTexto(TIPO, new String(Files.readAllBytes(new File("input/nota.txt").toPath()), StandardCharsets.UTF_8).replace("\n", " "));
			// This pipeline produces phrases but no token annotations.
			assertEquals(0, jcas.getAnnotationIndex(TokenAnnotation.type).size());
			assertTrue(jcas.getAnnotationIndex(PhraseAnnotation.type).size() > 0);
			List<String> r = campos(jcas);
			assertTrue(r.toString(), r.contains("ENTRY.Generico|Texto|Paciente|null|"));
			assertTrue(r.contains("CLUSTER.Sintoma|Presencia|false|null|"));
			assertTrue(r.contains("SECTION.ExploracionAspectoGeneral|Temperatura corporal|38|Cel|"));
			assertTrue(r.contains("ENTRY.Medicacion|Frecuencia|cada 8 horas|null|"));
			// The phrase boundary rule must also hold for the OpenNLP pipeline.
			assertTrue(frases(SAPRM.AnalizarTexto(TIPO, " Subjetivo. Paciente  con fiebre  alta.")).contains("con fiebre  alta"));
		} finally {
			Configuration.load(Collections.singletonMap("galnobex.saprm.analysisengine", anterior));
		}
	}
}
