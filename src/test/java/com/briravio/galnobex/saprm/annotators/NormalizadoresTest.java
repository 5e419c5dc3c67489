/*
 * Checks the two value normalizers on Spanish clinical phrases. The duration normalizer returns
 * "N-unit" when asked for type Float, or a start date "d/m/yyyy-" when asked for Duracion. A date
 * with no month or no year takes them from the current calendar. The temperature normalizer
 * returns "value-unit", with Cel unless Farenheit is named.
 */
package com.briravio.galnobex.saprm.annotators;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

import com.briravio.galnobex.saprm.annotators.norm.DuracionNormalizer;
import com.briravio.galnobex.saprm.annotators.norm.TemperaturaNormalizer;

public class NormalizadoresTest {

	@Test
	public void duracionRelativaYFechas() throws Exception {
		DuracionNormalizer n = new DuracionNormalizer();
		assertEquals("3-día", n.normalize("de 3 días de evolución", "Float"));
		assertEquals("2-semana", n.normalize("desde hace 2 semanas", "Float"));
		Calendar ayer = Calendar.getInstance();
		ayer.add(Calendar.DAY_OF_YEAR, -1);
		// Calendar.MONTH counts from 0, hence the +1; days and months carry no zero padding, as
		// "5/3/2020-" shows.
		assertEquals(ayer.get(Calendar.DAY_OF_MONTH) + "/" + (ayer.get(Calendar.MONTH) + 1) + "/" + ayer.get(Calendar.YEAR) + "-",
				n.normalize("desde ayer", "Duracion"));
		assertEquals("5/3/2020-", n.normalize("desde el 5 de marzo de 2020", "Duracion"));
		Calendar hoy = Calendar.getInstance();
		assertEquals("1/" + (hoy.get(Calendar.MONTH) + 1) + "/" + hoy.get(Calendar.YEAR) + "-", n.normalize("desde el día 1", "Duracion"));
		assertEquals("5/3/" + hoy.get(Calendar.YEAR) + "-", n.normalize("desde el 5 de marzo", "Duracion"));
		// The type Otro, or text with no quantity, gives an empty string instead of a value.
		assertEquals("", n.normalize("de 3 días", "Otro"));
		assertEquals("", n.normalize("sin duración", "Float"));
	}

	@Test
	public void temperaturaEnCelsiusSalvoFarenheit() throws Exception {
		TemperaturaNormalizer n = new TemperaturaNormalizer();
		assertEquals("38-Cel", n.normalize("38 grados", "temperatura"));
		// "coma" works as the decimal separator, so "38 coma 5 grados" becomes 38.5.
		assertEquals("38.5-Cel", n.normalize("temperatura de 38 coma 5 grados", "temperatura"));
		assertEquals("101-F", n.normalize("101 grados Farenheit", "temperatura"));
	}
}
