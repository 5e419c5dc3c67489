package org.galnobex.sgm.glosario;

import com.briravio.galnobex.arquetipos.arquetipo.Arquetipo;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;
import org.galnobex.utils.accesoBD.AccesoGALNOBEX;

/** 
 * Clase para el volcado de arquetipos, grupos semánticos y terminologías en el glosario.
 *
 */
public class GlosaryManager {

	/**
	 * Vuelca los arquetipos en la versión del glosario indicada (por defecto terminologia.versionglosario).
	 */
	public static void main(String[] args) {
		// The first argument, when present, picks the glossary version; otherwise the configured
		// terminologia.versionglosario value is used.
		VolcadoArquetipos(args.length > 0 ? args[0] : Configuration.getConstant(ConfigConstant.TERMINOLOGIA_VERSIONGLOSARIO));
	}

	/**
	 * Inyección de recursos terminológicos en el glosario.
	 * Para cada concepto incluido en un arquetipo se toma el código y se 
	 * añaden las correspondencias.
	 * 
	 * @param version_glosario es el identificador (id) de una versión del glosario que aparece en la tabla VersionGlosario
	 */
	public static void VolcadoArquetipos(String version_glosario){
		AccesoGALNOBEX acceso;
		int i;    
		String nom;
		String idver,idarq="";
		String sql="";
		List<String> codigos=new ArrayList<String>();
		
		// Maps nombre to idArquetipo. It is loaded once and updated inside the loop, so several
		// version files of the same archetype insert only one Arquetipo row.
		HashMap <String,String> arquetipos=obtenerArquetipos();
		File pfichero = new File(Configuration.getConstant(ConfigConstant.ARQUETIPOS_RUTA));
		String tabla=Configuration.getConstant(ConfigConstant.ARQUETIPOS_TABLA);
		tabla="VersionArquetipoConcepto";
		File[] ficheros=pfichero.listFiles();
		
		// listFiles returns null when the path is not a readable directory. An empty directory
		// gives an empty array and the loop simply does nothing.
		if(ficheros==null){
			System.out.println("No hay ficheros en el directorio especificado");
			return;
		}
		
		// One AccesoGALNOBEX instance serves the whole run and is closed only after the loop.
		acceso=new AccesoGALNOBEX();
		
		//Suprimo todos los registros que hubiera creados para la versión de glosario pasada como parámetro
		acceso.Insertar("delete from "+tabla+ " where idVersionGlosario = ?", version_glosario);
				
		for(i=0;i<ficheros.length;i++){
			// indexOf(".adl")>0 accepts any name containing ".adl" after its first character, not
			// only names ending in it.
			if (ficheros[i].isFile() && ficheros[i].getName().indexOf(".adl")>0){
				
				Utils.log(ficheros[i].getAbsolutePath());
				
				//Cargo en memoria el arquetipo
				Arquetipo arq=new Arquetipo(ficheros[i].getAbsolutePath());
				
				//Obtenemos el nombre concreto del arquetipo sin extensión, sin número de versión 
				nom=obtenerNombre(arq.getNombreFichero());
				
				if(!arquetipos.containsKey(nom)){
					//Si el arquetipo no existía anteriormente se inserta
					//*************Habría que hacerlo atómicamente****************************
					sql="insert into Arquetipo (nombre) values (?)";
					System.out.println(sql+" "+nom);
					acceso.Insertar(sql, nom);
					
					//Obtengo su idArquetipo
					acceso.Consultar("select idArquetipo from arquetipo where nombre = ?", nom);
					// AccesoGALNOBEX.rs is a static field, read right after each Consultar and
					// before the next query runs.
					try {
						AccesoGALNOBEX.rs.first();
						idarq=AccesoGALNOBEX.rs.getString(1);//nos colocamos en el registro y leemos el valor del campo (recomendable poner el nombre del campo en vez del índice)
					} catch (SQLException e1) {
						e1.printStackTrace();
						// Skips the rest of this file, so no version, link or concept rows are
						// written for it.
						continue;
					}
					arquetipos.put(nom, idarq);
					
				}else{
					idarq=arquetipos.get(nom);
				}
				System.out.println("id:"+idarq);
				idver="";
				//Se inserta una nueva versión del arquetipo
				//*************Habría que hacerlo atómicamente****************************
				sql="insert into VersionArquetipo (idArquetipo, Fichero, Fuente, Comentarios) values (?,?,'INIBIC','')";
				System.out.println(sql+" "+idarq+" "+arq.getNombreFichero());
				acceso.Insertar(sql, idarq, arq.getNombreFichero());
				
				//Obtenemos el id de esa versión
				//Tendría que estar garantizado que no existía antes *************************
				acceso.Consultar("select idVersionArquetipo from VersionArquetipo where idArquetipo = ? and Fichero = ?", idarq, arq.getNombreFichero());
				// If this read fails, the file is skipped after its VersionArquetipo row was
				// inserted but before it is linked to the glossary version.
				try {
					AccesoGALNOBEX.rs.first();
					idver=AccesoGALNOBEX.rs.getString(1);//nos colocamos en el registro y leemos el valor del campo (recomendable poner el nombre del campo en vez del índice)
				} catch (SQLException e1) {
					e1.printStackTrace();
					continue;
				}
				
				sql="insert into VersionGlosarioVersionArquetipo (idVersionGlosario, idVersionArquetipo) values (?, ?)";
				System.out.println(sql+" "+version_glosario+" "+idver);
				acceso.Insertar(sql, version_glosario, idver);
				
				// A partir del identificador del arquetipo, se meten todos los conceptos y sinónimos
			    for(Map.Entry<String, String> e : arq.definitionsCode.entrySet()){
					Utils.log(new Date().toString()+" [" + e.getKey() + "="+ e.getValue()+"]");
				
					// codigo del concepto
					codigos=arq.bindingsCode.get(e.getKey());
					// A field with no bindings produces no rows. A field with several codes
					// produces one row per code.
					if(codigos!=null){
						for(String s:codigos){
							sql="insert into "+tabla+" (idVersionArquetipo, termino, campoArquetipo, codigoConcepto, zona) values (?, ?, ?, ?, ?)";
							System.out.println(sql+" "+idver+" "+e.getValue()+" "+e.getKey()+" "+s);
							
							// The zone depends only on the file name, so every row from one file
							// gets the same zone.
							acceso.Insertar(sql, idver, e.getValue(), e.getKey(), s, obtenerZona(ficheros[i].getName()));
						}
					}
				}
				
				System.out.println("-------------------------------------------");
			}
		}
		
		acceso.Cerrar();
		
	}
	/**
	 * Extrae el nombre concreto de un adl quitándole la extensión y el número de version.
	 * @param cad Cadena donde está nombre del fichero xxx-org-nombreconcreto.v#.adl
	 * @return nombre del fichero sin extensión ni número de versión
	 */
	public static String obtenerNombre(String cad){
		// Example: "CEN-EN13606-ENTRY.Diagnostico.v1.adl" becomes
		// "CEN-EN13606-ENTRY.Diagnostico.v1" and then "CEN-EN13606-ENTRY.Diagnostico". If no dot
		// remains, lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
		String r;
		r=cad.replace(".adl", "");
		r=r.substring(0, r.lastIndexOf("."));
		return r;
	}
	public void VolcadoGruposSem(){
		
	}
	public void VolcadoTerminologia(){
		
	}
	public void VolcadoMappings(){
		
	}
	/**
	 * Devuelve la lista de arquetipos en formato <nombre,idarq>
	 */
	public static HashMap<String,String> obtenerArquetipos(){
		HashMap <String,String> l;
		AccesoGALNOBEX acceso;
		
		l=new HashMap <String,String>();
		
		acceso=new AccesoGALNOBEX();
		
		acceso.Consultar("select idarquetipo, nombre from arquetipo order by nombre");
		try {
			while(AccesoGALNOBEX.rs.next()){
				// The key is the name and the value is the id. If two rows share a name, the later
				// row overwrites the earlier one.
				l.put(AccesoGALNOBEX.rs.getString(2), AccesoGALNOBEX.rs.getString(1));
			}
		} catch (SQLException e) {
			// On a read error the map keeps the rows read so far and is still returned.
			e.printStackTrace();
		}
		
		
		
		acceso.Cerrar();
		
		return l;
	}
	
	//Devuelve la zona en función del nombre del fichero 
	static String obtenerZona(String fichero){
		// Matching is case-insensitive on the full name, version included, so a v2 file or any
		// unlisted file falls through to "objetivo".
		if (fichero.equalsIgnoreCase("CEN-EN13606-COMPOSITION.InformeClinicoNotaSOIP.v1.adl")) return "nota"; 
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.DemograficosPersona.v1.adl")) return "nota";
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.IdentificacionPersona.v1.adl")) return "nota";
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.Generico.v1.adl")) return "nota";
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.Informacion.v1.adl")) return "nota";
		
		if (fichero.equalsIgnoreCase("CEN-EN13606-CLUSTER.Sintoma.v1.adl")) return "subjetivo";
		if (fichero.equalsIgnoreCase("CEN-EN13606-SECTION.Subjetivo.v1.adl")) return "subjetivo";
		
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.Diagnostico.v1.adl")) return "impresion";
		if (fichero.equalsIgnoreCase("CEN-EN13606-SECTION.ImpresionMedica.v1.adl")) return "impresion";
		
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.Medicacion.v1.adl")) return "plan";
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.PlanDeActuacion.v1.adl")) return "plan";
		if (fichero.equalsIgnoreCase("CEN-EN13606-ENTRY.Recomendacion.v1.adl")) return "plan";
		if (fichero.equalsIgnoreCase("CEN-EN13606-SECTION.PlanTerapeutico.v1.adl")) return "plan";
		
		return "objetivo";
	}
	
	
	private void CrearVersionGlosario(){
				
	}
	
	
	
}
