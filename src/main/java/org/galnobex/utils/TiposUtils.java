package org.galnobex.utils;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TiposUtils {
	
	public static final String BOOLEAN_TRUE_STR = "true";
	public static final String BOOLEAN_FALSE_STR = "false";
	public static final String BOOLEAN_Y_STR = "Y";
	public static final String BOOLEAN_N_STR = "N";
	public static final String BOOLEAN_S_STR = "S";
	public static final String BOOLEAN_1_STR = "1";
	public static final String BOOLEAN_0_STR = "0";
	public static final Integer BOOLEAN_FALSE_INT = 0; 
	public static final Integer BOOLEAN_TRUE_INT = 1; 
	
	public static final String DATE_FIELD_SEPARATOR = "-";
	public static final String HOUR_FIELD_SEPARATOR = ":";
	//diferencia en milisegundos de un día
	public static final double MILISECONDS_IN_A_DAY = 24.0*60.0*60.0*1000.0;
	//diferencia en milisegundos de una hora: la diferencia en "meses" se calcula en horas
	public static final double MILISECONDS_IN_A_MONTH = 60*60*1000;
	
	/**
	 * Formato por defecto
	 */
	public static final String DATE_FORMAT = "dd-MM-yyyy";
	/**
	 * "hh" is the 1–12 hour field, unlike HOUR_OF_DAY used by hour2str.
	 */
	public static final String DATETIME_FORMAT = "dd-MM-yyyy hh:mm";

	private TiposUtils() {}

	//devuelve la fecha actual
	public static String getCurrentDate(){
		String date = "";
		Calendar c = Calendar.getInstance();
		int dia = c.get(Calendar.DATE);
		// Pads day and month to two digits: 5 March 2024 gives "05-03-2024".
		date = (dia < 10) ? "0"+dia : Integer.toString(dia);
		date += DATE_FIELD_SEPARATOR;		
		int mes = c.get(Calendar.MONTH)+1;
		date += (mes < 10) ? "0"+mes : Integer.toString(mes);
		date += DATE_FIELD_SEPARATOR;		
		date += c.get(Calendar.YEAR);
		return date;
	}// getCurrentDate
	
	//devuelve la hora actual
	public static String getCurrentHour(){
		String date = "";
		Calendar c = Calendar.getInstance();
		int hora = c.get(Calendar.HOUR_OF_DAY);
		date = (hora < 10) ? "0"+hora : Integer.toString(hora);
		date += HOUR_FIELD_SEPARATOR;		
		int minuto = c.get(Calendar.MINUTE);
		date += (minuto < 10) ? "0"+minuto : Integer.toString(minuto);
		return date;
	}// getCurrentHour
	
	/**
	 * Indica si la fecha recibida coincide con la fecha actual
	 * @param c
	 * @return
	 */
	public static boolean esHoy(Calendar c){
		Calendar hoy = Calendar.getInstance();
		if(hoy.get(Calendar.DATE)==c.get(Calendar.DATE) && 
				hoy.get(Calendar.MONTH)==c.get(Calendar.MONTH) &&
				hoy.get(Calendar.YEAR)==c.get(Calendar.YEAR)) return true;
		else return false;
	}
	
	public static double getPrimitiveValue(Double d){
		return (d == null) ? 0 : d.doubleValue();
	}
	
	public static String dbl2str(Double d) {
		return dbl2str(d, false);
	}
	
	public static String dbl2str(Double d, boolean esp) {
		String s = "";
		if (d != null) {
			NumberFormat formatter = null;
			if (esp) {
				// Spanish symbols give "1.234,50"; the default form gives "1234.50", always two
				// decimals.
				formatter = new DecimalFormat("#,##0.00",new DecimalFormatSymbols(new Locale("es")));
			} else {
				formatter = new DecimalFormat("0.00",new DecimalFormatSymbols(Locale.ENGLISH));
			}
			s = formatter.format(d);
		}
		return s;
	}
	
	public static String int2str(Integer i) {
		String s = "";
		if (i != null) {
			s = i.toString();
		}
		return s;
	}

	public static String lng2str(Long l) {
		String s = "";
		if (l != null) {
			s = l.toString();
		}
		return s;
	}
	
	public static String big2str(BigInteger i) {
		String s = "";
		if (i != null) {
			s = i.toString();
		}
		return s;
	}

	public static Integer str2int(String s) {
		return str2int(s, null);
	}
	
	public static Integer str2int(String s, Integer emptyValue) {
		Integer i = null;
		if (s != null) {
			if ("".equals(s)) {
				i = emptyValue;
			} else {
				// Only "" maps to emptyValue; whitespace or non-numeric text throws
				// NumberFormatException, and null returns null.
				i = Integer.parseInt(s);
			}
		}
		return i;
	}

	public static Long str2lng(String s) {
		return str2lng(s, null);
	}
	
	public static Long str2lng(String s, Long emptyValue) {
		Long l = null;
		if (s != null) {
			if ("".equals(s)) {
				l = emptyValue;
			} else {
				l = Long.parseLong(s);
			}
		}
		return l;
	}
	
	public static Integer parseInteger(String s) {
		Integer i = null;
		if (s != null) {
			if ("".equals(s.trim())) {
				i = null;
			} else if (Pattern.matches("^\\d+$", s)) {   // Check whether it is a number
				i = Integer.parseInt(StringUtils.quitaCerosInicio(s));
			}
		}
		return i;
	}
	
	/**
	 * por ejemplo. se desea convertir el numero 5 a 005
	 * @param i
	 * @param digitos
	 * @return
	 */
	public static String toString(Integer i, int digitos)
	{
		String s = int2str(i);
		if (s != null)
		{
			while (s.length() < digitos)
			{
				s = "0" + s;
			}//while
			return s;
		}
		else
		{			
			return s;			
		}
	}
	
	public static Double str2dbl(String s)
	{
		Double d = null;
		if (s != null)
		{
			if ("".equals(s))
			{
				// Empty text gives 0.0 here, unlike str2int which gives null. Commas become
				// points, so "1,5" is 1.5, but "1.234,5" fails.
				d = Double.valueOf(0);
			}
			else
			{
				s = s.replaceAll(",", ".");
				d =Double.parseDouble(s);
			}
		}
		return d;
	}

	public static double initDbl(Double d, double value) {
		// A NaN value is replaced by the given default, as is null.
		return (d == null) ? value : ("NaN".equals(d.toString())) ? value : d.doubleValue();
	}
	
	public static Date str2dte(String s) throws ParseException {
		Date d = null;
		if (!StringUtils.isEmpty(s)) {			
			DateFormat formatter = new SimpleDateFormat(DATE_FORMAT, new Locale("es"));
			d = formatter.parse(s.replaceAll("/", "-"));
		}
		return d;
	}
	
	/**
	 * Devuelve una Date combinando la fecha y hora recibidas
	 * @param date fecha en formato dd-MM-yyyy
	 * @param hour hora en formato hh:mm
	 * @return Fecha en formato dd-MM-yyyy hh:mm
	 */
	public static Date str2dte(String date, String hour) throws ParseException {
		Date d = null;
		if (!StringUtils.isEmpty(date)) {
			String formattedHour = "";
			if(StringUtils.isEmpty(hour)){
				formattedHour = "00:00";
			}
			else{
				formattedHour = hour;
			}
			// Parses with the 24-hour "HH" field, as hour2str writes it.
			DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
			d = formatter.parse(date + " " + formattedHour);
		}
		return d;
	}
	
	public static String dte2str(Date d) throws ParseException {
		String s = null;
		if (d != null) {
			DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
			s = formatter.format(d);
		}
		return s;
	}	
	
	public static String dte2strlong(Date d) throws ParseException {
		String s = null;
		if (d != null) {
			// Output uses the JVM default locale's long style.
			DateFormat formatter = DateFormat.getDateInstance(DateFormat.LONG);
			s = formatter.format(d);
		}
		return s;
	}

	public static String hour2str(Date d) {
		String s = null;
		if (d != null) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(d.getTime());
			//Hora
			int h = c.get(Calendar.HOUR_OF_DAY);
			String hour = Integer.toString(h);
			hour = (hour.length() > 1) ? hour : "0" + hour;
			//Minuto
			int m = c.get(Calendar.MINUTE);
			String min = Integer.toString(m);
			min = (min.length() > 1) ? min : "0" + min;
			s = hour + HOUR_FIELD_SEPARATOR + min;
		}
		return s;
	}

	public static String date2datetimeStr(Date d) throws ParseException {
		return (d == null)? "" : dte2str(d) + " " + hour2str(d);
	}
	
	//Se convierte a formato dd-MM-yyyy
	public static String obj2dateStr(Object o) throws ParseException {
		String s = null;
		if (o != null) {
			DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
			s = formatter.format(o);
		}
		return s;
	}
	
	public static String bool2str(Boolean b) {
		return bool2str(b, BOOLEAN_TRUE_STR, BOOLEAN_FALSE_STR);
	}
	
	/**
	 * Permite indicar el posible valor textual del booleano.
	 * @param b
	 * @param booleanTrue
	 * @param booleanFalse
	 * @return
	 */
	public static String bool2str(Boolean b, String booleanTrue, String booleanFalse) {
		return (b == null)? "" :  (b)? booleanTrue : booleanFalse;
	}
	
	public static Boolean str2bool(String s) {
		Boolean b = null;
		if (!StringUtils.isEmpty(s)) {
			// True for "true", "Y", "S" or "1"; false only for "false", "N" or "0"; any other text
			// returns null.
			b = ( (s.equalsIgnoreCase(BOOLEAN_TRUE_STR)) ? true : 
				 (s.equalsIgnoreCase(BOOLEAN_Y_STR)) ? true :
				 (s.equalsIgnoreCase(BOOLEAN_S_STR)) ? true :
				 (s.equalsIgnoreCase(BOOLEAN_1_STR)) ? true : false);
			if (!b) {
				b = (s.equalsIgnoreCase(BOOLEAN_FALSE_STR))? Boolean.FALSE : 
					(s.equalsIgnoreCase(BOOLEAN_N_STR))? Boolean.FALSE :
					(s.equalsIgnoreCase(BOOLEAN_0_STR))? Boolean.FALSE : null;
			}
		}
		return b;
	}
	
	/**
	 * Devuelve un boolean en función del valor del entero recibido.
	 * @param i
	 * @return
	 */
	public static Boolean int2bool(Integer i) {
		Boolean b = null;
		if (i != null) {
			// Only 1 maps to true and 0 to false; any other integer gives null.
			b = i == BOOLEAN_TRUE_INT.intValue();
			if (!b) b = (i == BOOLEAN_FALSE_INT.intValue()) ? false : null;
		}
		return b;
	}
	
	/**
	 * Devuelve el valor entero a partir del Boolean
	 * @param b
	 * @return
	 */
	public static Integer bool2int(Boolean b){
		return (b == null)? null :  (b)? BOOLEAN_TRUE_INT : BOOLEAN_FALSE_INT;
	}
	
	public static Boolean char2bool(Character c) {
		Boolean b = null;
		if (c != null) {
			// A non-digit character throws NumberFormatException.
			int i = Integer.parseInt(c.toString());
			return int2bool(i);
		}
		return b;
	}
	
	/**
	 * Devuelve la diferencia de días entre dos fechas. Se basa en que cada día tiene 24 horas
	 * @param fechaDesde
	 * @param fechaHasta
	 * @return
	 */
	public static long getDiasDiferencia(Date fechaDesde, Date fechaHasta) {
		  long ms = (fechaHasta.getTime() - fechaDesde.getTime());
		  // Rounds to the nearest whole day, so 36 hours gives 2; a negative span gives a negative
		  // count. Days changed by daylight saving stay within rounding.
		  return Math.round(ms/ MILISECONDS_IN_A_DAY);
	}
	
	/**
	 * Devuelve la diferencia entre dos fechas medida con MILISECONDS_IN_A_MONTH,
	 * que equivale a una hora
	 * @param fechaDesde
	 * @param fechaHasta
	 * @return
	 */
	public static long getMesesDiferencia(Date fechaDesde, Date fechaHasta) {
		  long ms = (fechaHasta.getTime() - fechaDesde.getTime());
		  return Math.round(ms/ MILISECONDS_IN_A_MONTH);
	}
	
	/**
	 * Indica si el double es null o tiene valor 0
	 * @param d
	 * @return
	 */
	public static boolean isDblEmpty(Double d){
		return d == null ? true : d.doubleValue()==0;
	}
	
	/**
	 * Indica si el objeto es null o vacío
	 * @param o
	 * @return
	 */
	public static boolean isEmpty(Object o){
		return o == null ? true : StringUtils.isEmpty(o.toString());
	}
}
