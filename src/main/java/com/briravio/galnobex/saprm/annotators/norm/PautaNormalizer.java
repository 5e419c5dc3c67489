package com.briravio.galnobex.saprm.annotators.norm;

import org.apache.uima.annotator.regex.extension.Normalization;

/**
 * Normaliza la información relativa a las pautas.
 */
public class PautaNormalizer implements Normalization {

  /**
   * Returns the matched text unchanged.
   */
  @Override
  public String normalize(final String text, final String tipo) throws Exception {
    return text;
  }

}
