package com.briravio.galnobex.saprm.annotators.utils;

import java.io.IOException;
import java.util.Map;

import org.apache.uima.UIMAFramework;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.apache.uima.resource.ResourceInitializationException;
import org.apache.uima.resource.ResourceSpecifier;
import org.apache.uima.util.InvalidXMLException;
import org.apache.uima.util.XMLInputSource;

public class UimaUtils {

	/**
	 * Lee el descriptor y crea el Analysis Engine; params son los parámetros adicionales de UIMA
	 * (puede ser null).
	 */
	public static AnalysisEngine getAE(String descriptor, Map<String, Object> params)
			throws IOException, InvalidXMLException, ResourceInitializationException {
		// The descriptor is a file path read through XMLInputSource. A missing file throws
		// IOException.
		ResourceSpecifier spec = UIMAFramework.getXMLParser().parseResourceSpecifier(new XMLInputSource(descriptor));
		return UIMAFramework.produceAnalysisEngine(spec, params);
	}

	/**
	 * Analiza el texto, con el tipo mime indicado, y devuelve el JCas; idioma puede ser null.
	 */
	public static JCas runAE(AnalysisEngine ae, String texto, String mimeType, String idioma)
			throws ResourceInitializationException, AnalysisEngineProcessException {
		// A new JCas is created on every call and handed to the caller, so nothing is shared
		// between runs.
		JCas jcas = ae.newJCas();
		jcas.setSofaDataString(texto, mimeType);
		// The language is set only when given. Otherwise the CAS default is kept.
		if (idioma != null) jcas.setDocumentLanguage(idioma);
		ae.process(jcas);
		return jcas;
	}
}
