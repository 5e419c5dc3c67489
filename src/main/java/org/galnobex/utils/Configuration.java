package org.galnobex.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.galnobex.utils.exception.ConfigurationException;

/**
 * Tratamiento de ficheros de configuración
 */
public class Configuration {
	
	//cargamos el fichero de propiedades
	private static Map<String,String> properties = null;
	/**
	 * Resource names resolved through the class loader; the Windows file is chosen when os.name
	 * contains "win", the other one in every other case.
	 */
	private static String fichero = "config.properties";
	private static String fichero_linux = "config-linux.properties";
	
	private static final Logger logger = Logger.getRootLogger();
	private static final Logger logger_info = Logger.getLogger("galnobex.info");
	private static final Logger logger_error = Logger.getLogger("galnobex.error");
	
	private Configuration() {}
	
	/**
	 * Overwrites the shared static file name for the current OS; it only has an effect if it runs
	 * before the first getProperties call, since the map is cached afterwards.
	 */
	private Configuration(String fichero){
		String so = System.getProperty("os.name").toLowerCase();
		if(so.indexOf("win")>=0) Configuration.fichero = fichero;
		else Configuration.fichero_linux = fichero;
	}
	
	/**
	 * Método para visualización de mensajes en la consola
	 * @param tipo
	 * 		E--> Error (log en fichero especifico)
	 * 		I--> Información, con hora al principio. Log en fichero específico
	 * @param msg
	 */
	public static void log(String tipo, String msg){
		// Only "E" and "I" are routed to dedicated loggers; every type, known or not, is also sent
		// to the root logger at debug level. A null tipo throws NullPointerException.
		if(tipo.equalsIgnoreCase("E")) logger_error.error(msg);
		else if(tipo.equalsIgnoreCase("I")){
			Calendar c = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
			System.out.println(dateFormat.format(c.getTime())+": "+msg);
			logger_info.info(msg);
		}
		logger.debug(msg);
	}
	
	public static void log(String msg){
		logger.debug(msg);
	}
	
	/**
	 * Devuelve las constantes leídas en el fichero.
	 * @return		Map con las constantes cargadas.
	 */
	public static Map<String,String> getConstantesCfg(){
		return getProperties();
	}
	
	/**
	 * 
	 * @param key clave en el properties
	 * @return valor de la constante
	 */
	public static String getConstant(String key){
		// A missing key yields null; for ".ruta" keys the replace call then throws
		// NullPointerException.
		String r = getProperties().get(key);
		//En las rutas se cambian las \\ por el File.separator correspondiente
		if(key.contains(".ruta")){
			r = r.replace("\\", File.separator);
		}
		return r;
	}
	
	/**
	 * 
	 * @param key clave en el properties
	 * @return array de String con los valores
	 */
	public static String[] getArrayConstant(String key){
		// Splits on a comma without trimming, so "a, b" gives "a" and " b". A missing key throws
		// NullPointerException.
		return getProperties().get(key).split(",");
	}
	
	/**
	 * 
	 * @param key clave en el properties
	 * @return valor de la constante
	 */
	public static int getIntConstant(String key){
		// A missing or non-numeric value throws NumberFormatException.
		return Integer.parseInt(getProperties().get(key));
	}
	
	/**
	 * 
	 * @param key clave en el properties
	 * @return valor de la constante
	 */
	public static boolean getBoolConstant(String key){
		// A missing key gives false, as does any text other than "true" in any case.
		return Boolean.parseBoolean(getProperties().get(key));
	}
	
	/**
	 * Loads once and caches. The check is not synchronized, so concurrent first calls may each
	 * load the file. If the resource is absent, load receives null and the error surfaces as
	 * ConfigurationException.
	 */
	private static Map<String,String> getProperties(){
		if (properties==null){
			try {
				// The field is assigned before loading, so if loading fails the empty map stays
				// cached and later calls return it without retrying.
				properties = new HashMap<String, String>();
				Properties propFile = new Properties();
				
				//determinamos el fichero de configuracion a usar por el SO
				String so = System.getProperty("os.name").toLowerCase();
				log("SO: "+so+". FL: "+File.separator);
				if(so.indexOf("win")>=0)
					propFile.load(Configuration.class.getClassLoader().getResourceAsStream(fichero));
				else
					propFile.load(Configuration.class.getClassLoader().getResourceAsStream(fichero_linux));
				
				for (Iterator<Object> it = propFile.keySet().iterator(); it.hasNext();){
					String key = it.next().toString();
					properties.put(key, propFile.getProperty(key));
				}
				
			} catch (Exception e) {
				throw new ConfigurationException(e);
			}//try
			
		}//if
		return properties;
	}
	
	/**
	 * Modifica los valores del properties con las constantes recibidas por parámetros
	 * @param mapaConstantes		Mapa con las constantes del configProperties a cargar.
	 */
	public static void load(Map<String,String> mapaConstantes){
		try {
			Iterator<String> iterator = mapaConstantes.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Writes into the cached map, overriding file values for the rest of the run; null
				// values are stored as "".
				getProperties().put(key, StringUtils.null2Empty(mapaConstantes.get(key)));
			}//while
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}//try	
	}
	
}
