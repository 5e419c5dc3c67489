package com.briravio.galnobex.saprm.annotators;

import com.briravio.galnobex.saprm.annotators.nlp.sentence.SentenceAnnotation;
import com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.CommandsManager;
import com.briravio.galnobex.saprm.annotators.utils.MakerAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.FSIndex;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.galnobex.utils.Utils;

/**
 * Splits the document text into zone annotations, using the zone keywords chosen from the report
 * type named in the first sentence.
 */
public class ZonaSOIPAnnotator extends JCasAnnotator_ImplBase {	
	String zonas[];
	String param_zona[];
	
	@Override
	public void process(JCas jcas) throws AnalysisEngineProcessException {
		Utils.log("I","ZonaSOIPAnnotator: process ... ");							
		//Obtenemos el documento, la primera sentencia es el tipo de documento
		FSIndex sentIndex = jcas.getAnnotationIndex(SentenceAnnotation.type);
		Iterator sentIter = sentIndex.iterator();
		// Assumes at least one sentence annotation exists; next() throws on a document without
		// sentences.
		SentenceAnnotation sent = (SentenceAnnotation) sentIter.next();
		
		// Obtener el documento.
		String tipoInforme = sent.getCoveredText();
		// Dots are removed so a report type ending with a period still matches the command lookup.
		tipoInforme = tipoInforme.replace(".", "");
		Utils.log(tipoInforme);
		
		//Obtenemos el comando para las zonas
		zonas = CommandsManager.obtenerComandoZonas(tipoInforme);
		param_zona = CommandsManager.obtenerNombreZonas(tipoInforme);
		
		//Liberar recursos
		sent = null; sentIter = null; sentIndex = null;
		
		// zonas and param_zona are read in parallel, so the name array must be at least as long as
		// the keyword array.
		for (int z=0; z<zonas.length;z++){
				marcarZona(jcas, jcas.getDocumentText(), zonas[z], param_zona[z]);
			}
	}
		
	/**
	 * Marks every occurrence of palabra as a zone that runs up to just before the nearest keyword
	 * found in the rest of the text, or to the end of the text.
	 */
	private void marcarZona(JCas jcas, String text, String palabra, String nombre_zona){
		String aux;
		int posini=0, end= -1, p=-1;
		String base = text;
		
		//Buscar la primera vez
		int i= text.toLowerCase().indexOf(palabra.toLowerCase());
		while (i> -1){
			aux = base.substring(i).toLowerCase();
			
			/*Buscar si aparece alguna palabra de las zonas en la cadena
			 * y fijar el final antes de la aparicion mas cercana*/
			end= -1;
			// Every keyword is searched, the current one too; it matches at p = 0, which sets end
			// to -1 when it is checked first and is otherwise skipped by the p > 0 test.
			for (int j=0;j<zonas.length;j++){
				p = aux.indexOf(zonas[j].toLowerCase());
				if (p > -1){
					if (end == -1){
						end = p - 1;
					}else if (p > 0 && p < end){
						end = p - 1;
					}
				}
			}			
			if (end == -1){
				//Establecer el final de la zona al final del texto del documento
				end = base.length() - i;
			}
					
			createAnnotation(zonaSOIPAnnotationMaker, new ArrayList<String>(Arrays.asList(nombre_zona)), jcas, posini+i, posini+i+end);			
			// posini adds up the characters already consumed, so annotation offsets stay relative
			// to the full document text.
			posini=posini+i+end;
			
			// The next search runs on the text left after this zone, so each occurrence is
			// annotated only once.
			if (end == base.length()-1)
				base="";
			else 
				base=aux.substring(end);
			
			//Buscar la siguiente zona
			i= base.toLowerCase().indexOf(palabra.toLowerCase());												
		}
	}
		
	private Annotation createAnnotation(MakerAnnotation maker, List<String> datos, JCas jcas, int begin, int end)
	  {
	    Annotation annotation = maker.createAnnotation(jcas, datos, begin, end);
	    annotation.addToIndexes();
	    return annotation;
	  }
		 
	  /**
	   * Objeto auxiliar que crea las anotaciones concretas para una zona.
	   */
	  static final MakerAnnotation zonaSOIPAnnotationMaker = new MakerAnnotation()
	  {
		  @Override
	    public Annotation createAnnotation(JCas jcas, List<String> datos, int start, int end)
	    {
		  ZonaSOIPAnnotation zona = new ZonaSOIPAnnotation(jcas, start, end);
		  zona.setNombreZona(datos.get(0));
		  
	      return zona;
	    }
	  };
	
}
