/*
 * Declares one abstract hook for subclasses to build a UIMA annotation for a term over a begin and
 * end span.
 */
package com.briravio.galnobex.saprm.annotators.utils;

import java.util.List;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;

public abstract class MakerAnnotation {
	public abstract Annotation createAnnotation(JCas aJCas, List<String> termino, int beginPos, int endPos);


}
