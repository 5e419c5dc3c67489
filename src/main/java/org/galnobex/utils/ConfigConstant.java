package org.galnobex.utils;

/**
 * Constantes de configuración de la aplicación
 */
public interface ConfigConstant {

	/**
	 * constantes generales
	 */
	 public static final String GENERAL_BD = "general.bd";
	 /**
	  * These values are property keys looked up in the loaded configuration file, not the settings
	  * themselves; renaming one requires the same change in the properties file.
	  */
	 public static final String GENERAL_USUARIO = "general.usuario";
	 public static final String GENERAL_CLAVE = "general.clave";
	 public static final String GENERAL_IDIOMA = "general.idioma";
	 public static final String GENERAL_CODIFICACION = "general.codificacion";
	 public static final String GENERAL_DEBUG = "general.debug";
	 
	/**
	 * constantes para terminologia
	 */
	 public static final String TERMINOLOGIA_VERSIONGLOSARIO = "terminologia.versionglosario";
	 public static final String TERMINOLOGIA_PRINCIPAL = "terminologia.principal";
	 public static final String TERMINOLOGIA_LOCAL = "terminologia.local";
	 public static final String TERMINOLOGIA_OTRAS = "terminologia.otras";
	 public static final String TERMINOLOGIA_PRINCIPAL_UMLS = "terminologia.principal.umls";
	 public static final String TERMINOLOGIA_CODIGOS_UMLS = "terminologia.codigos.umls";
	 public static final String TERMINOLOGIA_OTRAS_UMLS = "terminologia.otras.umls";
	 /**
	  * Keys containing ".ruta" get every backslash replaced by File.separator in
	  * Configuration.getConstant, so path values may be written with backslashes.
	  */
	 public static final String TERMINOLOGIA_RUTA = "terminologia.ruta";	 
	 /**
	  * Separator used to split list-valued entries such as the terminology keys;
	  * Configuration.getArrayConstant splits on its own literal comma, so changing this value
	  * alone does not change that split.
	  */
	 public static final String TERMINOLOGIA_SEPARADOR = ",";
	 
	/**
	 * constantes para arquetipos
	 */
	 public static final String ARQUETIPOS_RUTA = "arquetipos.ruta";
	 public static final String ARQUETIPOS_TABLA = "arquetipos.tabla";
	 
	/*************** CONFIGURACIÓN DE GALNOBEX *****************/
	
	/**
	 * constantes para gestión de terminología en GALNOBEX
	 */
	 public static final String GALNOBEX_TERMINOLOGIA = "galnobex.terminologia";
	 
	/**
	 * constantes para generales de GALNOBEX
	 */
	 public static final String GALNOBEX_GENERAL = "galnobex.general";
	 
	/**
	 * constantes para comandos
	 */
	 public static final String GALNOBEX_COMMANDS = "galnobex.commands";
	 
	/**
	 * constantes para en13606
	 */
	 public static final String GALNOBEX_EN13606 = "galnobex.en13606";
	 
	/**
	 * constantes para conexiones SAP-RM
	 */
	 public static final String GALNOBEX_SAPRM_PATHAE = "galnobex.saprm.pathAE";
	 public static final String GALNOBEX_SAPRM_ANALYSISENGINE = "galnobex.saprm.analysisengine";
	 
		/**
		 * constantes para configuración de los diccionarios
		 */
	 public static final String DICCIONARIOS_RUTA = "diccionarios.ruta";
	 public static final String DICCIONARIOS_FORMATO_POR_DEFECTO = "diccionarios.formato_por_defecto";

}
