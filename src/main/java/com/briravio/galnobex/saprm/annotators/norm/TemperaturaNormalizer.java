/*
 * Strips temperature wording from matched text, turns "con" or "coma" into a decimal point and
 * appends -F when Farenheit appears, else -Cel.
 */
package com.briravio.galnobex.saprm.annotators.norm;

import org.apache.uima.annotator.regex.extension.Normalization;

/**
 * Normaliza la información relativa a la temperatura.
 */
public class TemperaturaNormalizer implements Normalization {

  @Override
  public String normalize(final String text, final String tipo) throws Exception {
    String r = text;
    // Runs before the shorter "temperatura " removal so "de " is not left behind; e.g.
    // "temperatura de 38 con 5 grados" ends as "38.5-Cel".
    r = r.replace("temperatura de ", "");
    r = r.replace("temperatura ", "");
    r = r.replace(" grados", "");
    r = r.replace(" con ", ".");
    r = r.replace(" coma ", ".");
    if (r.indexOf("Farenheit") > -1) {
      r = r.replace(" Farenheit", "");
      r += "-F";
    } else {
      r += "-Cel";
    }
    return r;
  }

}
