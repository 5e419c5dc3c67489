/*
 * Fills the synonym dictionary from the GALNOBEX database. It reads the semantic groups with their
 * types, then for each group queries the matching concepts and writes one token per concept code
 * with a variant per distinct description. It ends with the keyword table under group CLAV. All
 * steps share the static database access and its result set, so each query replaces the previous
 * one, and database errors are printed while the run carries on.
 */
package org.galnobex.sgm.diccionario;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.galnobex.sgm.utils.DetectExpressions;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

public class DictionaryCMGalnobex extends DictionaryCM {
	private static AccesoGALNOBEX acceso;
	private static HashMap<String,String> grupos;
	//los grupos son la clave y el contenido son el concat de los tipos. Si es Catalogos de palabras clave, es en blanco.
	private static String GruposExcluidos = "'OBJC','CONC'";
	private static String TiposExcluidos="''";
	private static String TerminosExcluidos="'zona','con','cono','ni','no','grado'"; 
	private static String TiposTermObsoletos="'OF','OP','IS'";
	

	public void procesar() {

		acceso=new AccesoGALNOBEX();

		Utils.log("Generando diccionarioCM");
		

		grupos=new HashMap<String, String>();
		try {
			obtenerGrupos();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		// HashMap iteration has no fixed order, so groups appear in the file in an unspecified
		// order, while CLAV is always written last.
		for (Map.Entry<String, String> e: grupos.entrySet()) {
			Utils.log(String.valueOf(new Date())+" ["+e.getKey()+"="+e.getValue()+"]");
			añadirDiccionario(e.getKey(),e.getValue());
		}
		
		añadirDiccionario("CLAV","");   //Añadimos tambien las palabras clave

		Utils.log("Generación diccionarioCM terminada.");

		acceso.Cerrar();
	}

	public static void añadirDiccionario(String grupo, String tipos) {
		String codigo="",codact="",concepto="",sql="",nomant="";

		Utils.log("DictionaryCM:Añadiendo "+grupo);
		DetectExpressions.cargarExpresiones();
		
		try {

			// An empty type list selects the keyword table, whose rows also carry arq, atributo
			// and restriccion. Otherwise the query reads concepts of the main UMLS and local
			// terminologies whose type is in the group's list. Ordering by code keeps every row of
			// one concept together.
			if (tipos.equalsIgnoreCase("")) {
				sql="select codigo, descripcion, arquetipo, campo, restriccion from palabrasclave order by codigo";
			}
			else {
				sql="SELECT b.codigo, b.descripcion, b.terminologia FROM tipossem a, concepto b, orden c where a.cui = b.cui and b.tipo = c.tipo and b.terminologia in ('"+Configuration.getConstant(ConfigConstant.TERMINOLOGIA_PRINCIPAL_UMLS)+"','"+Configuration.getConstant(ConfigConstant.TERMINOLOGIA_LOCAL)+"') and a.tipo in ("+tipos+") and a.tipo not in ("+TiposExcluidos+") and b.tipo not in ("+TiposTermObsoletos+") order by b.codigo, c.orden";
			}
			
			acceso.Consultar(sql);

			if (!acceso.rs.isClosed()) {
				String arq,atributo,constraint;
				
				// Jumping to the last row gives the row count for the log, and beforeFirst rewinds
				// so that the loop starts at the first row.
				acceso.rs.beforeFirst();
				acceso.rs.last();
				Utils.log(String.valueOf(new Date())+" "+acceso.rs.getRow()+" elementos");
				acceso.rs.beforeFirst();
				
				boolean diferente=false;
				arq="";atributo="";constraint="";
				while(acceso.rs.next()) {
					if (!nomant.equalsIgnoreCase(acceso.rs.getString(2))) {//Si la descripcion es la misma que la anterior, ignorar la linea leida
						codact=acceso.rs.getString(1);
						concepto=tratarEntidades(acceso.rs.getString(2));
						
						String[] mod=DetectExpressions.detect(concepto);
	
	
						// A new token opens when the code changes, and also on every row whose
						// code is empty, since such rows cannot be grouped.
						if (codact.equalsIgnoreCase("") || !codigo.equalsIgnoreCase(codact)) {
							// The open token is closed before the next one opens: for CLAV when it
							// has a code or its arq, atributo or constraint changed.
							if (termina(grupo,codigo,diferente)) terminar_elemento();
	
							LinkedHashMap<String,String> data=new LinkedHashMap<String,String>();
							
							data.put("canonical",concepto);
							data.put("semgroup",grupo);		
							data.put("code", codact);
							
							if (tipos.equalsIgnoreCase("")) { //Si es palabras clave
								data.put("arq",acceso.rs.getString(3));
								data.put("atributo",acceso.rs.getString(4));		
								data.put("constraint",acceso.rs.getString(5));
								
								// diferente records whether this keyword's arq, atributo or
								// constraint differ from the previous keyword's, and termina reads
								// it at the next code change.
								diferente=false;
								if (!arq.equalsIgnoreCase(acceso.rs.getString(3)) ||
										!atributo.equalsIgnoreCase(acceso.rs.getString(4)) ||
										!constraint.equalsIgnoreCase(acceso.rs.getString(5))) {
									diferente=true;
								}
								arq=acceso.rs.getString(3);
								atributo=acceso.rs.getString(4);		
								constraint=acceso.rs.getString(5);
							}
							else {
								data.put("term",adaptarTerm(acceso.rs.getString(3)));
							}
							iniciar_elemento(data);
							codigo=codact;
						}
						if (!terminoExcluido(mod[0])) {
							añadir_sinonimo(mod);
						}
						nomant=acceso.rs.getString(2);
					}
				}
				// Closes the token still open after the final row, by the same rule used at each
				// code change.
				if (termina(grupo,codigo,diferente)) terminar_elemento();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Indica si hay que cerrar el elemento abierto antes de abrir otro
	private static boolean termina(String grupo, String codigo, boolean diferente) {
		// For CLAV a true diferente also forces a close. For other groups only a non-empty
		// previous code does, so nothing is closed before the first token.
		if (grupo.equalsIgnoreCase("CLAV")) {
			if (diferente || !codigo.equalsIgnoreCase("")) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			if (!codigo.equalsIgnoreCase("")) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	private static String adaptarTerm(String term) {
		return (term.equalsIgnoreCase("SCTSPA")?"SNOMED-CT":term);
	}


	private static boolean terminoExcluido(String cad) {
		// Matching the quoted form avoids partial hits: con is found, but co is not, even though
		// it is part of con.
		if ((TerminosExcluidos.indexOf("'"+cad+"'")>-1)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	private static void obtenerGrupos() throws SQLException {
		// Each group's types become a quoted, comma-separated list, ready for the IN clause in
		// añadirDiccionario.
		acceso.Consultar("select codigogrupo, codigotipo from grupossem where codigogrupo not in ("+GruposExcluidos+") order by codigogrupo, codigotipo");
		completarLista(grupos,"'",",");
		Utils.log(grupos.size() +" grupos.");
		
	}

	// Agrupa los valores de la segunda columna por el codigo de la primera
	private static void completarLista (HashMap<String,String> mapa, String comilla, String separador) throws SQLException {
		// Rows must be sorted by the first column. Rows (A,T1),(A,T2),(B,T3), with quote ' and
		// separator ",", give A='T1','T2' and B='T3'. Commas inside a value become spaces so they
		// cannot split the list.
		String codigo="";
		String codact="";
		String lista="";
		while (acceso.rs.next()) {
			codact=acceso.rs.getString(1);
			if (codigo.equalsIgnoreCase(""))	codigo=codact;
			if (!codigo.equalsIgnoreCase(codact)) {
				mapa.put(codigo, lista);
				lista="";
				codigo=codact;
			}
			if (!lista.equalsIgnoreCase("")) lista+=separador;
			lista+=comilla+acceso.rs.getString(2).replace(",", " ")+comilla;
		}
		if (!lista.equalsIgnoreCase("")) mapa.put(codigo, lista);
	}


}
