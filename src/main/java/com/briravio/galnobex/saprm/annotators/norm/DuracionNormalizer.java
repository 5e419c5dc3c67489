package com.briravio.galnobex.saprm.annotators.norm;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.uima.annotator.regex.extension.Normalization;

/**
 * Normaliza la información relativa a la duración.
 */
public class DuracionNormalizer implements Normalization {

  /**
   * Returns "value-unit" for tipo "Float" and a d/m/y date plus "-" for tipo "Duracion"; any other
   * tipo, or no match, gives "".
   */
  @Override
  public String normalize(final String text, final String tipo) throws Exception {
    // Definición de los diferentes tipos de patrones
    final String dias_semana = "lunes|martes|mi\u00e9rcoles|jueves|viernes|s\u00e1bado|domingo";
    final String partes_fecha = "segundo|minuto|hora|d\u00eda|semana|mes|a\u00f1o";
    final String meses = "enero|febrero|marzo|abril|mayo|junio|julio|agosto|septiembre|octubre|noviembre|diciembre";
    // Group 4 is the amount and group 5 the unit; the optional "e?s?" lets plurals such as "meses"
    // or "días" match the singular unit.
    final String patron_duracion_relativa = "(en|de|desde hace|durante l(o|a)s \u00faltim(o|a)s)+ ([0-9]+) ("
      + partes_fecha + ")e?s?( evoluci\u00f3n| de evoluci\u00f3n)?";
    final String patron_duracion_absoluta = "desde (el )?((" + dias_semana + ")( pasado| de la semana pasada)?|ayer|anteayer|(d\u00eda )?([0-9]+)( de ("
      + meses + ")( de ((19|20)\\d\\d))?)?)";
    String r1 = "", r2 = "";
    // Caso de duración relativa (cantidad y unidad)
    if (tipo.equalsIgnoreCase("Float")) {
      final Pattern p = Pattern.compile(patron_duracion_relativa);
      final Matcher m = p.matcher(text);
      // Only the last match in the text is kept.
      while (m.find()) {
        r1 = m.group(4);
        r2 = m.group(5);
      }
    }
    // Caso de dar una fecha exacta
    if (tipo.equalsIgnoreCase("Duracion")) {
      String mes = "", anho = "";
      final Calendar cal = Calendar.getInstance();
      mes = String.valueOf(cal.get(Calendar.MONTH) + 1);
      anho = String.valueOf(cal.get(Calendar.YEAR));
      // Definición del patrón para las fechas concretas (vector de 6 casillas)
      final Pattern p = Pattern.compile(patron_duracion_absoluta);
      final Matcher m = p.matcher(text);
      final String[] datos = new String[6];
      // Group numbers follow the nesting of the absolute pattern; adding or removing a group
      // shifts every index read here.
      while (m.find()) {
        datos[0] = m.group(2);
        datos[1] = m.group(6);
        datos[2] = m.group(8);
        datos[3] = m.group(10);
        datos[4] = m.group(3);
        datos[5] = m.group(4);
      }
      // La fecha aparece en forma de día concreto
      if (datos[0] != null) {
        if (datos[0].equalsIgnoreCase("ayer")) {
          cal.add(Calendar.DAY_OF_YEAR, -1);
        } else if (datos[0].equalsIgnoreCase("anteayer")) {
          cal.add(Calendar.DAY_OF_YEAR, -2);
        }
        r1 = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
      }
      // La fecha aparece en forma de día de la semana
      if (datos[4] != null) {
        // Uses Calendar numbering, where Sunday is 1 and Saturday is 7.
        final int dia_indicado = obtenerDiaSemana(datos[4]);
        // La fecha está en la misma semana
        int num = cal.get(Calendar.DAY_OF_WEEK) - dia_indicado;
        // Wraps to the most recent past occurrence: if today is Tuesday (3) and the text says
        // "jueves" (5), -2 becomes 5, five days back.
        if (num < 0) {
          num = 7 + num;
        }
        cal.add(Calendar.DAY_OF_YEAR, -num);
        // Es un día de la semana pasada
        if ((datos[5] != null) && (datos[5].equalsIgnoreCase(" de la semana pasada"))) {
          cal.add(Calendar.DAY_OF_YEAR, -7);
        }
        r1 = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
      } else if (datos[1] != null) { // La fecha aparece en forma de número
        // Day as written in the text; no check that it fits the month.
        r1 = datos[1] + "/";
        if (datos[2] == null) {
          r1 += mes + "/";
        } else {
          r1 += darMes(datos[2]) + "/";
        }
        if (datos[3] == null) {
          r1 += anho;
        } else {
          r1 += datos[3];
        }
        // Ha de ser mes anterior si el día es superior pero no se indica el mes
        if ((Integer.parseInt(datos[1]) > cal.get(Calendar.DAY_OF_MONTH)) && (datos[2] == null)) {
          // In January the previous month is December of the previous year.
          cal.add(Calendar.MONTH, -1);
          r1 = datos[1] + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
        }
      }
    }
    String r = "";
    // Cumplimentación del valor de retorno
    if (!r1.equalsIgnoreCase("")) {
      r = r1 + "-" + r2;
    }
    return r;
  }

  /** Devuelve el número del día de la semana concreto.
   * @param dia el día de la semana
   */
  private int obtenerDiaSemana(final String dia) {
    if (dia.equalsIgnoreCase("lunes")) {
      return 2;
    } else if (dia.equalsIgnoreCase("martes")) {
      return 3;
    } else if (dia.equalsIgnoreCase("mi\u00e9rcoles")) {
      return 4;
    } else if (dia.equalsIgnoreCase("jueves")) {
      return 5;
    } else if (dia.equalsIgnoreCase("viernes")) {
      return 6;
    } else if (dia.equalsIgnoreCase("s\u00e1bado")) {
      return 7;
    } else if (dia.equalsIgnoreCase("domingo")) {
      return 1;
    }
    // Unknown names give 0, which makes the wrap above go back up to seven days.
    return 0;
  }

  /** Devuelve el número de un mes.
   * @param mes el mes a convertir
   */
  private String darMes(final String mes) {
    if (mes.equalsIgnoreCase("enero")) {
      return "1";
    } else if (mes.equalsIgnoreCase("febrero")) {
      return "2";
    } else if (mes.equalsIgnoreCase("marzo")) {
      return "3";
    } else if (mes.equalsIgnoreCase("abril")) {
      return "4";
    } else if (mes.equalsIgnoreCase("mayo")) {
      return "5";
    } else if (mes.equalsIgnoreCase("junio")) {
      return "6";
    } else if (mes.equalsIgnoreCase("julio")) {
      return "7";
    } else if (mes.equalsIgnoreCase("agosto")) {
      return "8";
    } else if (mes.equalsIgnoreCase("septiembre")) {
      return "9";
    } else if (mes.equalsIgnoreCase("octubre")) {
      return "10";
    } else if (mes.equalsIgnoreCase("noviembre")) {
      return "11";
    } else if (mes.equalsIgnoreCase("diciembre")) {
      return "12";
    }
    // Unknown names give "0" instead of failing.
    return "0";
  }

}
