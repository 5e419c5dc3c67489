/*
 * Checks the glossary database layer against the data that setup loads once. Queries go through
 * AccesoGALNOBEX, whose result set is a static field, so each query is read and closed before the
 * next. Other tests cover the archetype dump into glossary version 1, the ConceptMapper dictionary
 * built from the database, the GlosaryQuery requests, archetype lookups by concept and zone, and
 * keywords. Tests that change shared data put it back before asserting: inserted keywords are
 * deleted and the archetypes dumped again.
 */
package org.galnobex.sgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.galnobex.sgm.diccionario.GenerateDictionary;
import org.galnobex.sgm.glosario.GlosaryManager;
import org.galnobex.sgm.glosario.GlosaryQuery;
import org.galnobex.sgm.glosario.bo.ArchetypeVersion;
import org.galnobex.sgm.glosario.bo.Concept;
import org.galnobex.sgm.glosario.bo.Terminology;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.briravio.galnobex.arquetipos.GestorArquetipos;
import com.briravio.galnobex.terminologia.GestorTerminologia;

public class GlosarioTest {

	private final GlosaryQuery sgm = new GlosaryQuery();

	@BeforeClass
	public static void volcar() {
		GlosarioPreparado.preparar();
	}

	/**
	 * Runs a query with ? parameters bound in order and returns the first column of each row as a
	 * string, so count(*) comes back as, for example, "10".
	 */
	private static List<String> filas(String sql, Object... valores) throws SQLException {
		List<String> r = new ArrayList<String>();
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		acceso.Consultar(sql, valores);
		while (AccesoGALNOBEX.rs.next()) r.add(AccesoGALNOBEX.rs.getString(1));
		acceso.Cerrar();
		return r;
	}

	@Test
	public void accesoConsultaConValoresYCursorDesplazable() throws SQLException {
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		acceso.Consultar("select Descripcion from Concepto where Codigo = ? and Tipo = ? order by Descripcion", "386661006", "SY");
		// The cursor is scrollable: last() followed by getRow() counts one row, and beforeFirst()
		// rewinds it so that next() reads that row.
		assertTrue(AccesoGALNOBEX.rs.last());
		assertEquals(1, AccesoGALNOBEX.rs.getRow());
		AccesoGALNOBEX.rs.beforeFirst();
		assertTrue(AccesoGALNOBEX.rs.next());
		assertEquals("pirexia", AccesoGALNOBEX.rs.getString(1));
		acceso.Cerrar();
	}

	@Test
	public void volcadoArquetiposEnlazaConceptosPorZona() throws Exception {
		// un término con apóstrofo se guarda tal cual
		File dir = Files.createTempDirectory("arquetipos").toFile();
		// Copies only the Diagnostico archetype into a temporary directory, with its term changed
		// to one holding an apostrophe.
		String adl = new String(Files.readAllBytes(new File("src/main/resources/arquetipos/CEN-EN13606-ENTRY.Diagnostico.v1.adl").toPath()), StandardCharsets.UTF_8);
		Files.write(new File(dir, "CEN-EN13606-ENTRY.Diagnostico.v1.adl").toPath(), adl.replace("<\"Diagnóstico\">", "<\"Diagnóstico d'urgencia\">").getBytes(StandardCharsets.UTF_8));
		String ruta = Configuration.getConstant("arquetipos.ruta");
		// The archetype path is restored in finally even if the dump throws.
		Configuration.load(Collections.singletonMap("arquetipos.ruta", dir.getPath()));
		try {
			GlosaryManager.VolcadoArquetipos("1");
		} finally {
			Configuration.load(Collections.singletonMap("arquetipos.ruta", ruta));
		}
		// Rows are read first, then the archetypes are dumped again from the real path before any
		// assert, so that a failed assert still leaves glossary version 1 as the other tests
		// expect it.
		List<String> terminos = filas("select termino from VersionArquetipoConcepto where codigoConcepto = ? and idVersionGlosario = 1", "363746003");
		GlosaryManager.VolcadoArquetipos("1");
		assertEquals(Arrays.asList("Diagnóstico d'urgencia"), terminos);
		// After the dump from the project path, version 1 links 10 archetype versions.
		assertEquals(Arrays.asList("10"), filas("select count(*) from VersionGlosarioVersionArquetipo where idVersionGlosario = 1"));
		assertEquals(Arrays.asList("386661006 at0001 subjetivo CEN-EN13606-CLUSTER.Sintoma", "49727002 at0001 subjetivo CEN-EN13606-CLUSTER.Sintoma"),
				filas("select concat_ws(' ', codigoConcepto, campoArquetipo, zona, Nombre) from VersionArquetipoConcepto where codigoConcepto in (?, ?) and idVersionGlosario = 1 order by 1", "386661006", "49727002"));
		// buscarArquetipo returns the file of the archetype binding a concept in a zone, or null
		// when the concept has no binding in that zone; obtenerBindings returns an empty set for
		// an unknown zone.
		assertEquals("CEN-EN13606-ENTRY.Diagnostico.v1.adl", GestorArquetipos.buscarArquetipo("363746003", "impresion"));
		assertNull(GestorArquetipos.buscarArquetipo("363746003", "plan"));
		assertTrue(GestorArquetipos.obtenerBindings("plan").contains("387517004"));
		assertTrue(GestorArquetipos.obtenerBindings("zona-inexistente").isEmpty());
	}

	@Test
	public void diccionarioConceptMapperDesdeLaBaseDeDatos() throws Exception {
		File f = File.createTempFile("dict", ".xml");
		// dos palabras clave seguidas con el mismo arquetipo, campo y restricción
		AccesoGALNOBEX acceso = new AccesoGALNOBEX();
		// Rows give code, term, archetype, field and an empty restriction; CLAV004 and CLAV005
		// share all three, the case the dictionary must keep as separate entries.
		acceso.Insertar("insert into palabrasclave values ('CLAV004', 'tratamiento', 'CEN-EN13606-ENTRY.Medicacion.v1', 'at0002', ''), ('CLAV005', 'posología', 'CEN-EN13606-ENTRY.Medicacion.v1', 'at0002', '')");
		try {
			new GenerateDictionary().GENERATE_DICTIONARY("CMGalnobex", f.getPath());
		} finally {
			// Deleted in finally so that the extra keywords reach no other test, even when
			// generation fails.
			acceso.Insertar("delete from palabrasclave where codigo in ('CLAV004', 'CLAV005')");
			acceso.Cerrar();
		}
		Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
		NodeList tokens = d.getElementsByTagName("token");
		Element fiebre = null, clave = null;
		List<String> claves = new ArrayList<String>();
		for (int i = 0; i < tokens.getLength(); i++) {
			Element t = (Element) tokens.item(i);
			if (t.getAttribute("code").equals("386661006")) fiebre = t;
			if (t.getAttribute("code").equals("CLAV003")) clave = t;
			// Records each CLAV token with the number of token elements nested inside it; every
			// count of 0 shows that no keyword got nested in another.
			if (t.getAttribute("semgroup").equals("CLAV")) claves.add(t.getAttribute("code") + " " + t.getElementsByTagName("token").getLength());
		}
		assertEquals(Arrays.asList("CLAV001 0", "CLAV002 0", "CLAV003 0", "CLAV004 0", "CLAV005 0"), claves);
		assertEquals("fiebre (hallazgo)", fiebre.getAttribute("canonical"));
		assertEquals("DISO", fiebre.getAttribute("semgroup"));
		assertEquals("SNOMED-CT", fiebre.getAttribute("term"));
		// The canonical "fiebre (hallazgo)" is split: the first variant's base is "fiebre" and the
		// part in parentheses, "hallazgo", becomes its info.
		Element variante = (Element) fiebre.getElementsByTagName("variant").item(0);
		assertEquals("fiebre", variante.getAttribute("base"));
		assertEquals("hallazgo", variante.getAttribute("info"));
		// Keyword tokens carry the archetype and field they fill.
		assertEquals("CEN-EN13606-ENTRY.Medicacion.v1", clave.getAttribute("arq"));
		assertEquals("at0002", clave.getAttribute("atributo"));
		// los conceptos del grupo excluido CONC no entran
		assertTrue(!new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains("información general"));
	}

	@Test
	public void terminologiasVersionesYConceptos() {
		List<String> nombres = new ArrayList<String>();
		for (Terminology t : sgm.REQUEST_TERMONOLOGIES()) nombres.add(t.getNombre());
		assertEquals(Arrays.asList("LOCAL", "SCTSPA"), nombres);
		assertEquals("2", sgm.REQUEST_VERSIONS_TERMINOLOGY(Arrays.asList("LOCAL")).get(0).getIdTerminologyVersion());
		// An empty terminology list means no filter, giving both versions; an empty code list for
		// REQUEST_CONCEPTS, by contrast, gives no concepts.
		assertEquals(2, sgm.REQUEST_VERSIONS_TERMINOLOGY(new ArrayList<String>()).size());
		List<Concept> c = sgm.REQUEST_CONCEPTS(Arrays.asList("49727002", "G"), Arrays.asList("SCTSPA"));
		// The code "G" matches nothing, so only one concept comes back.
		assertEquals(1, c.size());
		assertEquals("tos (hallazgo)", c.get(0).getDescripcion());
		assertTrue(sgm.REQUEST_CONCEPTS(Arrays.asList("000"), Arrays.asList("SCTSPA")).isEmpty());
		assertTrue(sgm.REQUEST_CONCEPTS(new ArrayList<String>(), Arrays.asList("SCTSPA")).isEmpty());
	}

	@Test
	public void sinonimosEnLasTerminologiasPedidas() {
		List<String> r = new ArrayList<String>();
		// Synonyms are looked up by concept description and come back in the order asked; they are
		// only found in SCTSPA, not in LOCAL.
		for (Concept c : sgm.REQUEST_SYNONYMS(Arrays.asList("SCTSPA"), Arrays.asList("fiebre (hallazgo)", "emesis"))) r.add(c.getDescripcion());
		assertEquals(Arrays.asList("pirexia", "vómitos (trastorno)"), r);
		assertTrue(sgm.REQUEST_SYNONYMS(Arrays.asList("LOCAL"), Arrays.asList("pirexia")).isEmpty());
		assertTrue(sgm.REQUEST_SYNONYMS(new ArrayList<String>(), new ArrayList<String>()).isEmpty());
	}

	@Test
	public void arquetiposVersionesYTextoADL() {
		assertEquals(10, sgm.REQUEST_ARQUETYPES().size());
		// Archetypes are looked up by name without version; an unknown name gives null rather than
		// an exception.
		ArchetypeVersion av = sgm.REQUEST_ARQUETYPE("CEN-EN13606-ENTRY.Diagnostico");
		assertEquals("CEN-EN13606-ENTRY.Diagnostico.v1.adl", av.getFichero());
		assertNull(sgm.REQUEST_ARQUETYPE("CEN-EN13606-ENTRY.NoExiste"));
		assertEquals(2, sgm.REQUEST_VERSIONS_ARQUETYPES(Arrays.asList("CEN-EN13606-ENTRY.Diagnostico", "CEN-EN13606-CLUSTER.Sintoma")).size());
		// The ADL texts come back keyed by archetype id; an empty name list gives an empty result.
		assertTrue(sgm.REQUEST_ADL_ARQUETYPES(Arrays.asList("CEN-EN13606-ENTRY.Diagnostico")).get(av.getIdArquetipo())
				.contains("CEN-EN13606-ENTRY.Diagnostico.v1"));
		assertTrue(sgm.REQUEST_ADL_ARQUETYPES(new ArrayList<String>()).isEmpty());
	}

	@Test
	public void versionesDelGlosarioYArquetipoDeUnConcepto() {
		assertEquals("Glosario GALNOBEX 1", sgm.REQUEST_ACTUAL_GLOSARY_VERSION().getNombre());
		assertTrue(sgm.REQUEST_ACTUAL_GLOSARY_VERSION().tieneArquetipos());
		// An unknown glossary version id gives null.
		assertNull(sgm.REQUEST_GLOSARY_VERSION("99"));
		// la consulta dada no filtra por el concepto: devuelve el primer arquetipo con enlaces
		assertTrue(sgm.FIND_ARQUETYPE("386661006").startsWith("CEN-EN13606-"));
	}

	@Test
	public void enlaceNuevoEntreArquetipoYConcepto() throws SQLException {
		Concept faringe = new Concept("1", "71854001", "faringe (estructura corporal)", "SCTSPA");
		// After ADD_BINDING the new concept is found in zone impresion through the Diagnostico
		// field at0001.
		sgm.ADD_BINDING("CEN-EN13606-ENTRY.Diagnostico", faringe, "at0001");
		assertEquals("CEN-EN13606-ENTRY.Diagnostico.v1.adl", GestorArquetipos.buscarArquetipo("71854001", "impresion"));
		// Binding to an unknown archetype adds no row, so the count for the concept stays at one.
		sgm.ADD_BINDING("CEN-EN13606-ENTRY.NoExiste", faringe, "at0001");
		assertEquals(Collections.singletonList("1"), filas("select count(*) from VersionArquetipoConcepto where codigoConcepto = ?", "71854001"));
	}

	@Test
	public void palabrasClaveDeUnArquetipo() {
		// The archetype may be named with or without ".adl". An empty field gives the archetype's
		// own keywords, at0002 gives "pauta", and at0001 has none.
		assertEquals(Arrays.asList("alergia", "antecedentes personales"), GestorTerminologia.cargarPalabrasClave("CEN-EN13606-ENTRY.Generico.v1.adl", ""));
		assertEquals(Arrays.asList("pauta"), GestorTerminologia.cargarPalabrasClave("CEN-EN13606-ENTRY.Medicacion.v1", "at0002"));
		assertTrue(GestorTerminologia.cargarPalabrasClave("CEN-EN13606-ENTRY.Medicacion.v1", "at0001").isEmpty());
	}
}
