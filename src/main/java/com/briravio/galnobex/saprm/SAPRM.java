package com.briravio.galnobex.saprm;

import com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.CommandsManager;
import com.briravio.galnobex.saprm.annotators.utils.UimaUtils;
import com.briravio.galnobex.saprm.result.IResult;
import com.briravio.galnobex.saprm.result.ResultManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.FSIndex;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.DocumentAnnotation;
import org.apache.uima.resource.ResourceInitializationException;
import org.apache.uima.util.InvalidXMLException;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

public class SAPRM implements INT004_SIIE_SAPRM {

	private static String diroutput = "output";
	private static String dirinput = "input";
	private static String typeInput = "InformeClinicoNotaSOIP";
	private static String typeOutput = "XML";
	private static String fileOutput = "nota.xml";

	/**
	 * Método main para llamar desde consola.
	 * 
	 * @param args fichero entrada, fichero salida, tipo de entrada, tipo de salida (si no se usa
	 * ninguna de estas opciones, entonces se usan las constantes por defecto)
	 */
	public static void main(String args[]) {

		// VARIABLES PARA EL ANÁLISIS
		String INPUT = "";

		JCas ajcas = null;

		// PROCESAR ARGUMENTOS
		if (args.length > 0) {
			String entrada = args[0];
			// Without a first argument, INPUT stays empty and the empty text is analyzed.
			INPUT = Utils.leerf(dirinput, entrada);
			System.out.println("ENTRADA: " + entrada);
		}
		if (args.length > 1) {
			fileOutput = args[1];
			System.out.println("SALIDA: " + fileOutput);
		}
		if (args.length > 2) {
			typeInput = args[2];
			System.out.println("TIPO: " + typeInput);
		}
		if (args.length > 3) {
			typeOutput = args[3];
		}

		// If analysis fails, null comes back and no result file is produced.
		ajcas = AnalizarTexto(typeInput, INPUT);
		
		if (ajcas != null) {
			GenerarResultado(ajcas, typeOutput);
		}

	}

	public static JCas AnalizarTexto(String tipo, String texto) {

		JCas jcas = null;

		try {
			// CARGAR AE DE UIMA
			Utils.log("-------------------------------------------------------------------");
			Utils.log("-------------------------------------------------------------------");

			Utils.log("I", "SAPRM: cargando Analysis Engine ... ");

			AnalysisEngine ae;

			Utils.log("AE: " + Configuration.getConstant(ConfigConstant.GALNOBEX_SAPRM_PATHAE) + File.separator + Configuration.getConstant(ConfigConstant.GALNOBEX_SAPRM_ANALYSISENGINE));
			ae = UimaUtils.getAE(Configuration.getConstant(ConfigConstant.GALNOBEX_SAPRM_PATHAE) + File.separator + Configuration.getConstant(ConfigConstant.GALNOBEX_SAPRM_ANALYSISENGINE), null);

			// This overwrites the shared static input type, which GenerarResultado then uses for
			// the output manager and zone lookups. Concurrent calls with different types can
			// therefore interfere with each other.
			typeInput = tipo;
			// The type is prefixed with a dot so that the analysis engine receives it as part of
			// the document text. All begin and end offsets written later therefore count these
			// extra characters.
			texto = tipo + "." + texto;
			
			Utils.log("TEXTO: " + texto);

			// EJECUTAR EL ANÁLISIS
			Utils.log("I", "SAPRM: iniciando ejecución ... ");
			jcas = UimaUtils.runAE(ae, texto, "text/plain", null);

			Utils.log("I", "SAPRM: terminado análisis");

		} catch (InvalidXMLException e1) {
			e1.printStackTrace();
		} catch (ResourceInitializationException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (AnalysisEngineProcessException e) {
			e.printStackTrace();
		}

		// This is null when any of the caught exceptions occurred, after the stack trace is
		// printed.
		return jcas;
	}

	public static String GenerarResultado(JCas jcas, String tiposalida) {

		LinkedHashMap<String, String> data = null;
		List<String> campos = null;
		IResult Result = null;

		typeOutput = tiposalida;

		Utils.log("I", "Generando resultado en " + tiposalida);

		// CREAR RESULT MANAGER, DEL TIPO ESPECIFICADO, USANDO LOS PARÁMETROS INDICADOS
		campos = new ArrayList<String>();
		campos.add("atributo");
		campos.add("codigoatributo");
		campos.add("codigodato");
		campos.add("valor");
		campos.add("unidad");
		campos.add("texto");
		campos.add("begin");
		campos.add("end");

		Result = ResultManager.obtain(tiposalida, Arrays.asList(diroutput, fileOutput, typeInput));

		data = new LinkedHashMap<String, String>();

		FSIndex index;
		
		// LOS ARQUETIPOS SE GUARDAN EN EL FICHERO DE SALIDA
		index = jcas.getAnnotationIndex(ArquetipoAnnotation.type);
		Utils.log("I", "SAPRM: " + index.size() + " arquetipos detectados.");

		Iterator<ArquetipoAnnotation> it = index.iterator();
		while (it.hasNext()) {
			ArquetipoAnnotation annotation = it.next();

			// One map is reused for every archetype element, so it is cleared before filling to
			// avoid carrying over keys from the previous one.
			data.clear();
			data.put("nombre", annotation.getNombre());
			data.put("campo", annotation.getCampoPadre());
			data.put("id", annotation.getId());
			data.put("idpadre", annotation.getIdPadre());

			data.put("texto", annotation.getCoveredText());
			data.put("begin", Integer.toString(annotation.getBegin()));
			data.put("end", Integer.toString(annotation.getEnd()));

			Result.new_element("arquetipo", data, false);

			// SE RECORREN LOS CAMPOS DEL ARQUETIPO, Y SE GUARDAN EN EL FICHERO DE SALIDA
			index = jcas.getAnnotationIndex(CampoArquetipoAnnotation.type);
			Iterator<CampoArquetipoAnnotation> it2 = index.iterator();
			while (it2.hasNext()) {
				CampoArquetipoAnnotation campo = it2.next();
				// LOS CAMPOS DEL ARQUETIPO SE GUARDAN SIEMPRE, NO SE HACE TRATAMIENTO DE COD SNOMED
				if (campo.getBegin() >= annotation.getBegin() && campo.getEnd() <= annotation.getEnd()
						&& esCampoPropio(jcas, campo.getBegin(), campo.getEnd(), annotation.getBegin(), annotation.getEnd())) {
					
					añadirCampo("campo", Result, campos, 
							Arrays.asList(campo.getAtributo(), campo.getCodigo(), campo.getSnomed(), campo.getValor(), campo.getUnidad(), campo.getCoveredText(), Integer.toString(campo.getBegin()), Integer.toString(campo.getEnd()))
							);
				}

			}

			Result.finish_element("arquetipo");
		}

		// LOS DOCUMENTOS SE GUARDAN EN EL FICHERO DE SALIDA
		data.clear();
		data.put("nombre", "CEN-EN13606-ENTRY.Informacion.v1.adl");
		data.put("campo", "");
		data.put("id", "");
		data.put("idpadre", "");
		// This element opens an archetype that stays open through the document, zone, audio and
		// code fields, and it is closed only by the finish_element call after the code loop.
		Result.new_element("arquetipo", data, false);
		
		data.clear();
		index = jcas.getAnnotationIndex(DocumentAnnotation.type);
		Iterator<DocumentAnnotation> it1 = index.iterator();
		while (it1.hasNext()) {
			DocumentAnnotation annotation = it1.next();

			añadirCampo("campo", Result, campos, Arrays.asList("Texto Original", "at0001", "", annotation.getCoveredText(), "", "", Integer.toString(annotation.getBegin()),
					Integer.toString(annotation.getEnd())));
		}
		
		// Todas las zonas se tratan como secciones del documento
		index = jcas.getAnnotationIndex(ZonaSOIPAnnotation.type);
		Utils.log("I", "SAPRM: " + index.size() + " zonas detectadas.");
		Iterator<ZonaSOIPAnnotation> it2 = index.iterator();
		while (it2.hasNext()) {
			ZonaSOIPAnnotation annotation = it2.next();

			añadirCampo("campo", Result, campos,
					Arrays.asList(annotation.getNombreZona(), CommandsManager.obtenerCampoArquetipo(typeInput, annotation.getNombreZona().replace("-", "#")), "", annotation.getCoveredText(), "", "",
							Integer.toString(annotation.getBegin()), Integer.toString(annotation.getEnd())));
		}

		// The audio field carries no text and uses fixed offsets 0 to 0.
		añadirCampo("campo", Result, campos, Arrays.asList("Audio", "at0007", "", "", "", "", Integer.toString(0), Integer.toString(0)));

		// LOS CÓDIGOS SNOMED SE GUARDAN EN EL FICHERO DE SALIDA
		index = jcas.getAnnotationIndex(ArquetipoAnnotation.type);

		Iterator<ArquetipoAnnotation> it3 = index.iterator();
		while (it3.hasNext()) {
			ArquetipoAnnotation annotation = it3.next();

			// Obtener todos los campos del arquetipo
			index = jcas.getAnnotationIndex(CampoArquetipoAnnotation.type);

			Iterator<CampoArquetipoAnnotation> it21 = index.iterator();

			while (it21.hasNext()) {
				CampoArquetipoAnnotation campo = it21.next();

				// OJO: El siguiente código es igual que en el paso anterior, pero con una comprobación adicional para snomed no vacío.
				if (campo.getBegin() >= annotation.getBegin() && campo.getEnd() <= annotation.getEnd()
						&& esCampoPropio(jcas, campo.getBegin(), campo.getEnd(), annotation.getBegin(), annotation.getEnd())) {

					// Incluir los campos del código si existen.
					if (campo.getSnomed() != null && !campo.getSnomed().equalsIgnoreCase("") && !campo.getSnomed().equalsIgnoreCase("null")) {
						String[] codsnomed = campo.getSnomed().split("#");
						// Comprobar que no falta información en el código, y tiene todos los datos requeridos
						if (codsnomed.length > 1 && !codsnomed[0].isEmpty() && Utils.isNumeric(codsnomed[0].substring(1)) && !codsnomed[1].equalsIgnoreCase("")) {
							// Each valid code emits five sibling fields: the code, its begin, its
							// end, the archetype name as path and the field's code as node. All of
							// these use offsets 0 to 0.
							añadirCampo("campo", Result, campos, Arrays.asList("Código", "at0010", "", campo.getSnomed(), "", "", "0", "0"));
							añadirCampo("campo", Result, campos, Arrays.asList("Inicio", "at0011", "", Integer.toString(campo.getBegin()), "", "", "0", "0"));
							añadirCampo("campo", Result, campos, Arrays.asList("Fin", "at0012", "", Integer.toString(campo.getEnd()), "", "", "0", "0"));
							añadirCampo("campo", Result, campos, Arrays.asList("Path", "at0013", "", annotation.getNombre(), "", "", "0", "0"));
							añadirCampo("campo", Result, campos, Arrays.asList("Nodo", "at0014", "", campo.getCodigo(), "", "", "0", "0"));
						}
					}

				}
			}
		}

		Result.finish_element("arquetipo");

		Utils.log("I", "Fichero de salida generado");

		return Result.finish();
	}

	/**
	 * Utilizado para comprobar si un campo pertenece al arquetipo especificado. Devuelve false si otro arquetipo
	 * (distinto del indicado) queda contenido dentro del campo.
	 */
	private static boolean esCampoPropio(JCas jcas, int begin, int end, int arqbegin, int arqend) {

		Iterator<ArquetipoAnnotation> it = jcas.<ArquetipoAnnotation>getAnnotationIndex(ArquetipoAnnotation.type).iterator();
		while (it.hasNext()) {
			ArquetipoAnnotation annotation = it.next();

			// An archetype is skipped as "the same one" when both its begin and its end match the
			// given archetype. Any other archetype lying wholly inside the field makes the field
			// belong to that nested archetype instead.
			if (annotation.getBegin() != arqbegin || annotation.getEnd() != arqend) {
				if (annotation.getBegin() >= begin && annotation.getEnd() <= end) {
					return false;
				}
			}

		}

		return true;

	}

	private static void añadirCampo(String campo, IResult Result, List<String> campos, List<String> datos) {
		LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
		for (int i = 0; i < campos.size(); i++) {
			// Values are paired with field names by position, so datos must hold at least as many
			// entries as campos (eight) or get throws.
			data.put(campos.get(i), datos.get(i));
		}
		Result.new_element(campo, data, true);
	}

	/**
	 * Método para realizar el análisis de un texto y generar el resultado en formato dAdl
	 */
	@Override
	public String ANALYZE_TEXT(String type, String text) {

		String salida = "";

		// A failed analysis yields a null JCas and an empty result, as in main.
		JCas jcas = AnalizarTexto(type, text);
		if (jcas != null) {
			salida = GenerarResultado(jcas, "dAdl");
		}

		return salida;
	}

	// SETTERS
	public static void setDiroutput(String dir) {
		diroutput = dir;
	}
	public static void setDirinput(String dir) {
		dirinput = dir;
	}
	public static void setTipo(String tipo) {
		typeInput = tipo;
	}
	public static void setSalida(String salida) {
		fileOutput = salida;
	}

}
