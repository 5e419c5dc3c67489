/*
 * Runs OpenNLP over each UIMA document to add sentence and phrase annotations. initialize loads
 * five models once from the context resources. process then, for each detected sentence, tokenizes
 * the sentence text, builds an unparsed tree of its tokens, parses it, and walks the result with
 * annotatePhrase. Token and parse offsets are relative to the sentence, so the sentence start is
 * carried down and added before annotating. Every annotation is built by one of the static makers
 * and indexed through createAnnotation.
 */
package com.briravio.galnobex.saprm.annotators.nlp;

import com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation;
import com.briravio.galnobex.saprm.annotators.nlp.sentence.SentenceAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.MakerAnnotation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import opennlp.tools.chunker.ChunkerME;
import opennlp.tools.chunker.ChunkerModel;
import opennlp.tools.parser.AbstractBottomUpParser;
import opennlp.tools.parser.Parse;
import opennlp.tools.parser.Parser;
import opennlp.tools.parser.ParserFactory;
import opennlp.tools.parser.ParserModel;
import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTaggerME;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;
import opennlp.tools.tokenize.TokenizerME;
import opennlp.tools.tokenize.TokenizerModel;
import opennlp.tools.util.Span;

import org.apache.commons.io.IOUtils;
import org.apache.uima.UimaContext;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.resource.ResourceInitializationException;
import org.galnobex.utils.Utils;

public class NLPAnnotator extends JCasAnnotator_ImplBase {

	/**
	 * These are set only in initialize, and process relies on them, so initialize must have
	 * completed without error first.
	 */
	private SentenceDetectorME sentenceDetector;
	private TokenizerME tokenizer;
	private POSTaggerME posTagger;
	private ChunkerME chunker;
	private Parser parser;

	private boolean debug=false;

	@Override
	public void initialize(UimaContext ctx) throws ResourceInitializationException {

		Utils.log("I","NLPAnnotator: initialize ... ");

		super.initialize(ctx);

		InputStream smis = null;
		InputStream tmis = null;
		InputStream pmis = null;
		InputStream cmis = null;
		InputStream pamis = null;


		// Each stream is closed right after its model is read. The finally block closes all five
		// again quietly, so a stream left open when a read throws is still released. Any exception
		// is rethrown as a ResourceInitializationException.
		try {
			smis = getContext().getResourceAsStream("SentenceModel");

			SentenceModel smodel = new SentenceModel(smis);
			this.sentenceDetector = new SentenceDetectorME(smodel);

			smis.close();

			tmis = getContext().getResourceAsStream("TokenizerModel");

			TokenizerModel tmodel = new TokenizerModel(tmis);
			this.tokenizer = new TokenizerME(tmodel);

			tmis.close();

			pmis = getContext().getResourceAsStream("POSModel");
			POSModel pmodel = new POSModel(pmis);

			this.posTagger = new POSTaggerME(pmodel);

			pmis.close();

			cmis = getContext().getResourceAsStream("ChunkerModel");
			ChunkerModel cmodel = new ChunkerModel(cmis);
			this.chunker=new ChunkerME(cmodel);

			cmis.close();

			pamis = getContext().getResourceAsStream("ParserModel");
			ParserModel pamodel = new ParserModel(pamis);
			this.parser=ParserFactory.create(pamodel);

			pamis.close();

		} catch (Exception e) {
			throw new ResourceInitializationException(e);
		}
		finally {
			IOUtils.closeQuietly(pamis);
			IOUtils.closeQuietly(cmis);
			IOUtils.closeQuietly(pmis);
			IOUtils.closeQuietly(tmis);
			IOUtils.closeQuietly(smis);
		}

		Utils.log("I","NLPAnnotator: finish initialize.");
	}

	@Override
	public void process(JCas jcas) throws AnalysisEngineProcessException {

		String text =  jcas.getDocumentText();

		Utils.log("I","NLPAnnotator: process ... ");

		Span[] sentSpans = sentenceDetector.sentPosDetect(jcas.getDocumentText());

		Utils.log("I","NLPAnnotator: "+sentSpans.length+" sentencias.");

		// Running total of tokens over all sentences, used only in the final log line.
		int num_tokens=0;
		// recorremos las sentencias detectadas
		for(Span sentSpan : sentSpans) {
			//anotamos la frase.
			createAnnotation(sentenceAnnotationMaker,null, jcas, sentSpan.getStart(), sentSpan.getEnd());

			// Spans returned by the tokenizer are offsets into this sentence string, not into the
			// document text.
			String sentence = sentSpan.getCoveredText(text).toString();

			int start = sentSpan.getStart();

			// otenemos las posiciones de tokens.
			Span[] tokSpans = tokenizer.tokenizePos(sentence);

			// extraemos los tokens
			String[] tokens = new String[tokSpans.length];

			for(int j = 0; j < tokens.length; j++) {
				tokens[j] = tokSpans[j].getCoveredText(sentence).toString();
			}

			num_tokens=num_tokens+tokens.length;

			// obtenemos los tags.
			posTagger.tag(tokens);

			// Asks only for the single best parse of the tokens above, kept at their places in the
			// sentence so that the parse spans are sentence offsets.
			Parse linea = new Parse(sentence, new Span(0, sentence.length()), AbstractBottomUpParser.INC_NODE, 0, 0);
			// Each token becomes a TK child at its own span within the sentence, carrying its
			// index j, so the parser works on exactly the tokenizer's segmentation.
			for(int j = 0; j < tokSpans.length; j++)
				linea.insert(new Parse(sentence, tokSpans[j], AbstractBottomUpParser.TOK_NODE, 0, j));
			// Only the single best parse is requested; wrapping it in an array lets the loop below
			// treat it as a list of top parses.
			Parse[] topParses = {parser.parse(linea)};

			// obtenemos la estructura con recursivamente de la frase.
			for (Parse p : topParses) {
				if(debug){
					p.show();
					recorrerfrase(p,"");
				}
				// Parse spans count from the sentence start. For example, with start 120, a
				// constituent at 0..5 is annotated at 120..125 in the document.
				annotatePhrase(p,jcas,start);
			}
		}


		Utils.log("I","NLPAnnotator: "+num_tokens+" tokens.");

		Utils.log("I","NLPAnnotator: finish");
	}


	/**
	 * Token nodes (type TK) and their subtrees are skipped. Any other child is annotated when it
	 * has a label or is of type SENTENCE, using its type as the phrase label. Recursion continues
	 * into every non-token child whether or not that child was annotated, so nested constituents
	 * are annotated too.
	 */
	private void annotatePhrase(Parse p, JCas jcas, int start){

		for(Parse hijo : p.getChildren()) {
			if(!hijo.getType().equalsIgnoreCase("TK")){
				if(hijo.getLabel()!=null || hijo.getType().equalsIgnoreCase("SENTENCE"))
					//anotamos la frase.
					createAnnotation(phraseAnnotationMaker,
						new ArrayList<String>(Arrays.asList(hijo.getType())),
						jcas, start+hijo.getSpan().getStart(),start+hijo.getSpan().getEnd());

				//recursivamente.
				annotatePhrase(hijo,jcas,start);
			}
		}
	}

	/**
	 * Debug dump: each child is printed with its label, covered text and type. Its children are
	 * indented four more spaces, and its closing parenthesis is printed at its own indent.
	 */
	private void recorrerfrase(Parse p,String cad){

		for(Parse hijo : p.getChildren()) {
			System.out.println(cad+"("+hijo.getLabel()+"     "+hijo.getCoveredText()+" "+"("+hijo.getType()+")");

			//recursivamente.
			recorrerfrase(hijo,cad+"    ");
			System.out.println(cad+")");
		}
	}



	/*
	 * CREACIÓN DE ANOTACIONES
	 */
	private Annotation createAnnotation(MakerAnnotation m,List<String> datos,JCas jcas,int begin,int end){
		//crear anotacion
		Annotation a = m.createAnnotation(jcas,datos,begin,end);

		// Only indexed annotations are visible to later components that read the CAS indexes.
		a.addToIndexes(); // add added annotation to index store

		return a;
	}


	static final MakerAnnotation sentenceAnnotationMaker = new MakerAnnotation() {

		@Override
		public Annotation createAnnotation(JCas jcas, List<String> datos,
				int start, int end) {

			// The data list is ignored, which is why process passes null for sentences.
			return new SentenceAnnotation(jcas, start, end);
		}
	};

	static final MakerAnnotation phraseAnnotationMaker = new MakerAnnotation() {

		@Override
		public Annotation createAnnotation(JCas jcas, List<String> datos,
				int start, int end) {

			PhraseAnnotation phrase = new PhraseAnnotation(jcas, start, end);

			// The label is taken from the first list element, so callers must pass a non-empty
			// list.
			phrase.setLabelPhrase(datos.get(0));

			return phrase;
		}
	};

}
