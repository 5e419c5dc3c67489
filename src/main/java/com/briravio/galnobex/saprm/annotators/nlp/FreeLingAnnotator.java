package com.briravio.galnobex.saprm.annotators.nlp;

import com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation;
import com.briravio.galnobex.saprm.annotators.nlp.sentence.SentenceAnnotation;
import com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.MakerAnnotation;

import edu.upc.freeling.ChartParser;
import edu.upc.freeling.HmmTagger;
import edu.upc.freeling.ListSentence;
import edu.upc.freeling.ListSentenceIterator;
import edu.upc.freeling.ListWord;
import edu.upc.freeling.ListWordIterator;
import edu.upc.freeling.Maco;
import edu.upc.freeling.MacoOptions;
import edu.upc.freeling.Sentence;
import edu.upc.freeling.Splitter;
import edu.upc.freeling.Tokenizer;
import edu.upc.freeling.TreeNode;
import edu.upc.freeling.Util;
import edu.upc.freeling.VectorWord;
import edu.upc.freeling.Word;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.uima.UimaContext;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.resource.ResourceInitializationException;
import org.galnobex.utils.Utils;

/**
 * Anotador para descomponer texto según categorías sintácticas utilizando FreeLing.
 *
 * SentenceAnnotation: inicio/fin
 *  TokenAnnotation: posTag, lemma, inicio/fin.
 *   PhraseAnnotation: label, inicio/fin
 *
 */
public class FreeLingAnnotator extends JCasAnnotator_ImplBase {

	/**
	 * Language code for the morphological options; any value other than "es" also rewrites the
	 * data path below.
	 */
	private String LANG="es";

	/**
	 * Tokenizador
	 */
	private Tokenizer tk;

	/**
	 * Separador de sentencias
	 */
	private Splitter sp;

	/**
	 *  Clase de morfologia.
	 */
	private Maco mf;

	/**
	 * Etiquetador
	 */
	private HmmTagger tg;

	/**
	 * Analizador
	 */
	private ChartParser parser;

	private static boolean debug=false;

	@Override
	public void initialize(UimaContext ctx) throws ResourceInitializationException {

		Utils.log("I","FreelingAnnotator: initialize ... ");
		super.initialize(ctx);

		// Modify this to reflect your FreeLing installation
		System.loadLibrary("freeling_javaAPI");

		// Call it BEFORE loading FreeLing modules
		Util.initLocale("default");

		// Create analyzers.
		MacoOptions op = new MacoOptions(LANG);


		// ruta al directorio données FreeLing
		String ruta = getContext().getConfigParameterValue("Path").toString();
		Utils.log("Ruta: "+ruta);


		// si el lenguaje no es español cambiamos la ruta.
		if(!LANG.equalsIgnoreCase("es"))
			ruta=ruta.replace(File.separator+"es"+File.separator,File.separator+LANG+File.separator);

		// Ten module switches passed in the positional order that MacoOptions expects; changing
		// their order changes which modules are active.
		op.setActiveModules(false,true,true,true,true,true,true,true,true,false);


		// load morphological data
		op.setDataFiles(ruta+get("FileUsr"), ruta+get("FileLocucions"),
										ruta+get("FileQuantities"),
										ruta+get("FileAfixos"),
										ruta+get("FileProbabilitats"),
										ruta+get("FileDicc"),
										ruta+get("FileNER"),
										ruta+get("FilePunct"));


		// Tokenizer
		tk = new Tokenizer(ruta + get("FileTokenizer"));

		// Splitter
		sp = new Splitter(ruta + get("FileSplitter"));


		// Built only after setDataFiles so the analyser picks up the configured dictionaries.
		mf = new Maco(op);

		// PoS tagger
		tg = new HmmTagger(ruta + get("FileTagger"),true,2);

		// Chunker
		parser = new ChartParser(ruta + get("FileChunker"));
		Utils.log("I","FreelingAnnotator: finish initialize.");
	}

	@Override
	public void process(JCas jcas) throws AnalysisEngineProcessException {

		// Every span reported by FreeLing is a character offset into this text, so annotations
		// line up with the CAS document.
		String text =  jcas.getDocumentText();

		Utils.log("I","FreelingAnnotator: process ...");

		// TOKENIZE
		ListWord l = tk.tokenize(text);
		Utils.log("I",l.size()+" tokens.");

		// imprimimos resultado.
		// Print results to screen.
		if (debug) Utils.log("-------- TOKENIZER results -----------");

		// This loop only logs tokens. Tokens keep no order-dependent state here, so removing it
		// affects nothing but the debug output.
		ListWordIterator wIt = new ListWordIterator(l);
		while(wIt.hasNext()) {
			Word w=wIt.next();
			if (debug) Utils.log(w.getForm()+"-"+w.getLemma()+"-"+w.getTag()+
					"-"+w.getSpanStart()+"-"+w.getSpanFinish());
		}

		// SPLIT
		ListSentence ls=sp.split(l,false);
		Utils.log("I",ls.size()+" sentencias.");

		// imprimimos resultado.
		// Print results to screen.
		if (debug) Utils.log("-------- SPLITER results -----------");

		// A sentence runs from the start of its first word to the end of its last word; an empty
		// sentence would give 0..0.
		ListSentenceIterator sIt = new ListSentenceIterator(ls);
		while(sIt.hasNext()) {
			Sentence s=sIt.next();
			VectorWord vw=s.getWords();
			String cad="";
			long ini=0;
			long fin=0;
			// The rebuilt string is only for the debug log. No space goes before ".", ",", ";" or
			// ":", so "Hola" "," "mundo" "." becomes "Hola, mundo.".
			for(int i=0;i<vw.size();i++){
				cad=cad+vw.get(i).getForm();
				if(i==0) ini=vw.get(i).getSpanStart();
				if(i==vw.size()-1) fin=vw.get(i).getSpanFinish();
				else if(!vw.get(i+1).getForm().equalsIgnoreCase(".") &&
											!vw.get(i+1).getForm().equalsIgnoreCase(",") &&
											!vw.get(i+1).getForm().equalsIgnoreCase(";") &&
											!vw.get(i+1).getForm().equalsIgnoreCase(":") )
					cad=cad+" ";
			}
			if (debug) Utils.log(cad.trim()+"-"+ini+"-"+fin);
			//anotamos frase
			createAnnotation(sentenceAnnotationMaker, null, jcas, (int)ini, (int)fin);
		}

		// MORPHOSYNTACTIC ANALYSIS
		mf.analyze(ls);

		// TAGGER
		// Print results to screen.
		if (debug) Utils.log("-------- TAGGER results -----------");

		// Tagging must finish before the loop below reads each word's tag and lemma.
		tg.analyze(ls);

		ListSentenceIterator tagSentenceIt = new ListSentenceIterator(ls);
		while(tagSentenceIt.hasNext()) {
			Sentence s=tagSentenceIt.next();

			// for each sentence, for each word
			ListWordIterator tagWordIt = new ListWordIterator(s);
			while(tagWordIt.hasNext()) {
				Word w = tagWordIt.next();
				if (debug) Utils.log(w.getForm()+" "+w.getLemma()+
						" "+w.getTag());

				//anotamos
				createAnnotation(tokenAnnotationMaker,
						new ArrayList<String>(Arrays.asList(w.getTag(),w.getLemma())),
						jcas,(int)w.getSpanStart() ,(int)w.getSpanFinish());
			}
		}

		// PARSER
		// Print results to screen.
		if (debug) Utils.log("-------- PARSER results -----------");

		// The chart parser runs on the tagged sentences, so it must come after tg.analyze.
		parser.analyze(ls);
		if (debug) printResults(ls,"parsed");

		//sacamos las frases.
		if (debug) Utils.log("frases:");
		// Phrases are built from the parse trees that parser.analyze attached to each sentence.
		obtenerFrases(ls,jcas);
	}


	// obtenemos los datos del fichero conf
	private String get(String nom){
		// Throws NullPointerException if the parameter is not defined in the descriptor.
		return getContext().getConfigParameterValue(nom).toString();
	}


	/*
	 * Obtener una lista (ordenada) de las frases de la sentencia con la
	 * posicion de inicio.
	 */
	private static void obtenerFrases(ListSentence ls,JCas jcas) {

		//recorremos las sentencias.
		ListSentenceIterator sIt = new ListSentenceIterator(ls);
		int n=0;
		long ini=0;

		while (sIt.hasNext()) {
			Sentence s=sIt.next();

			// get a reference to the root node of the parse tree for that sentence
			// to navigate sentence and constituents
			TreeNode tree=s.getParseTree();

			// obtenemos la lista con sus subfrases;
			LinkedHashMap<Integer,String[]> lis=obtenerFrasesNodo(tree);

			// ini is set only from the first sentence, and only in that case.
			if(n==0)
				ini=s.getWords().get(0).getSpanStart();
			if (debug) Utils.log(n+" "+lis.size()+" subfrases.");

			for(Map.Entry<Integer,String[]> e:lis.entrySet()){
				if (debug) Utils.log(e.getKey()+"="+e.getValue()[0]+" "+e.getValue()[1]);

				String[] res=e.getValue();

				//anotamos: la frase acaba donde acaba su última palabra.
				createAnnotation(phraseAnnotationMaker,
						new ArrayList<String>(Arrays.asList(res[1])),
						jcas, e.getKey(), Integer.parseInt(res[2]));
			}

			n++;
		}
	}

	/*
	 * Obtenemos una lista (ordenada por posición en el texto) que contiene
	 * las subfrases de un sintagma de la forma posicion -> <frase, nodolabel>
	 * recorriendo recursivamente sus hijos.
	 */
	private static LinkedHashMap<Integer,String[]> obtenerFrasesNodo(TreeNode tr){

		String[] res=new String[3];
		res[0]="";
		res[1]="";
		res[2]="";
		// map<posicion inicio,<frase,etiqueta nodo,posicion fin>>
		LinkedHashMap<Integer,String[]> lis=new LinkedHashMap<Integer,String[]>();

		// If it's not terminal call it recursively for each of the children
		long nch=tr.numChildren();
		if (nch!=0) {

			for (int i=0;i<nch;i++) {

				TreeNode child=tr.nthChildRef(i);
				if (child!=null){
					res=obtenerSubfrase(1,child);
				}
				else
					Utils.log("E","ERROR: Unexpected NULL child.");

				// Each value is {phrase text, constituent label, end offset} of that child.
				String[] resfin={res[1],child.getInfo().getLabel(),res[2]};

				// Children whose text is empty are left out. This happens, for example, when a
				// child holds only the final "Fp" punctuation.
				if(!res[1].equalsIgnoreCase(""))
					lis.put(Integer.parseInt(res[0]),resfin);
			}
		}
		else{
			// Nodo terminal: tomamos la forma de la palabra
			Word w=tr.getInfo().getWord();
			res[1]=w.getForm();
			res[2]=String.valueOf(w.getSpanStart());
			if(!res[1].equalsIgnoreCase(""))
				lis.put((int)w.getSpanStart(),res);
		}

		return lis;
	}

	/*
	 * Obtenemos un array con las subfrases de un sintagmade la forma
	 * <posicion fras,frase,posicion fin> recorriendo recursivamente sus hijos.
	 */
	private static String[] obtenerSubfrase(int depth, TreeNode tr) {

		String[] res=new String[3];
		res[0]="";
		res[1]="";
		res[2]="";

		// If it's not terminal call it recursively for each of the children
		long nch=tr.numChildren();
		if (nch!=0) {

			for (int i=0;i<nch;i++) {
				TreeNode child=tr.nthChildRef(i);
				if (child!=null){
					String[] r= obtenerSubfrase(depth+1,child);
					// Only the first child's offset is kept, so the phrase starts where its
					// leftmost word starts.
					if(res[0].equalsIgnoreCase(""))
						res[0]=r[0];

					if(!r[1].equalsIgnoreCase("")){
						// A space is added only after the first child, which keeps the text from
						// starting with a space.
						if(i>0 && !r[1].equalsIgnoreCase(",")) res[1]=res[1]+" ";
						res[1]=res[1]+r[1];
						res[2]=r[2];
					}
				}
				else
					Utils.log("E","ERROR: Unexpected NULL child.");
			}
		}
		else{
			// Nodo terminal: posicion de inicio y forma (salvo el punto final)
			Word w=tr.getInfo().getWord();
			if(res[0].equalsIgnoreCase(""))
				res[0]=String.valueOf(w.getSpanStart());

			// Words tagged "Fp" add no text but still supply an offset. A subtree made only of
			// such words yields empty text and is dropped by the caller.
			if(!w.getTag().equalsIgnoreCase("Fp")){
				res[1]=w.getForm();
				res[2]=String.valueOf(w.getSpanFinish());
			}
		}

		return res;
	}

	/*
	 *
	 * sacamos por pantalla el resultado del analizador.
	 */
	private static void printResults(ListSentence ls,String format) {

		if (format=="parsed") {
			System.out.println("-------- CHUNKER results -----------");

			ListSentenceIterator sIt = new ListSentenceIterator(ls);
			while (sIt.hasNext()) {
				Sentence s=sIt.next();

				// get a reference to the root node of the parse tree for that sentence
				// to navigate sentence and constituents
				TreeNode tree=s.getParseTree();

				// get recursiveli print gramar tree.
				printParseTree(0,tree);
			}
			return;
		}
		return;
	}

	/**
	 * Prints the tree with two spaces per level. Head nodes are marked with "+", inner nodes as
	 * LABEL_[ ... ], and leaves as (form lemma tag).
	 */
	private static void printParseTree(int depth, TreeNode tr) {

		for (int i=0;i<depth;i++) System.out.print("  ");

		// If it's not terminal call it recursively for each of the children
		long nch=tr.numChildren();
		if (nch!=0) {

			if (tr.getInfo().isHead()) System.out.print("+");
			System.out.println(tr.getInfo().getLabel()+"_[");

			for (int i=0;i<nch;i++) {
				TreeNode child=tr.nthChildRef(i);
				if (child!=null) printParseTree(depth+1,child);
				else System.err.println("ERROR: Unexpected NULL child.");
			}

			for (int i=0;i<depth;i++) System.out.print("  ");
			System.out.println("]");
		}
		else {
			// Add form and tag (if head, mark with +)
			if (tr.getInfo().isHead()) System.out.print("+");

			Word w=tr.getInfo().getWord();
			System.out.print("("+w.getForm()+" "+w.getLemma()+" "+w.getTag());
			System.out.println(")");
		}

	}

	/*
	 * CREACIÓN DE ANOTACIONES
	 */
	private static Annotation createAnnotation(MakerAnnotation m,List<String> datos,JCas jcas,int begin,int end){
		//crear anotacion
		Annotation a = m.createAnnotation(jcas,datos,begin,end);

		// Only indexed annotations can be found by later annotators and index iterators.
		a.addToIndexes(); // add added annotation to index store

		return a;
	}

	/**
	 * Shared, stateless makers; each call makes a new annotation in the given CAS.
	 */
	static final MakerAnnotation tokenAnnotationMaker = new MakerAnnotation() {

		@Override
		public Annotation createAnnotation(JCas jcas,List<String> datos,int start,int end) {
			TokenAnnotation token = new TokenAnnotation(jcas, start, end);

			// set POS and lemma.
			token.setPosTag(datos.get(0));
			// Requires datos to hold at least two entries: the tag, then the lemma.
			token.setLemma(datos.get(1));

			return token;
		}
	};

	static final MakerAnnotation sentenceAnnotationMaker = new MakerAnnotation() {

		@Override
		public Annotation createAnnotation(JCas jcas, List<String> datos,
				int start, int end) {

			// datos is ignored, so callers pass null.
			return new SentenceAnnotation(jcas, start, end);
		}
	};

	static final MakerAnnotation phraseAnnotationMaker = new MakerAnnotation() {

		@Override
		public Annotation createAnnotation(JCas jcas, List<String> datos,
				int start, int end) {

			PhraseAnnotation phrase = new PhraseAnnotation(jcas, start, end);

			// Requires datos to hold at least one entry, which becomes the phrase label.
			phrase.setLabelPhrase(datos.get(0));

			return phrase;
		}
	};

}
