/*
 * Builds ItemSemAnnotation items for each sentence of a CAS from the pattern, dictionary, phrase
 * and token annotations already in it. process walks the sentences, reloads the SelectionTerm
 * bindings when the containing zone changes, and hands each sentence to analizarSentencia. That
 * method sorts pattern and dictionary terms by start and emits one item for each term not nested
 * in the previous one. It fills the uncovered gaps with phrase items and then adds token items for
 * words outside every item. The instance list listaItems holds the [begin, end] spans created in
 * the current sentence and is cleared per sentence, so that esItem can skip text that is already
 * covered.
 */
package com.briravio.galnobex.saprm.annotators;

import com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation;
import com.briravio.galnobex.saprm.annotators.nlp.sentence.SentenceAnnotation;
import com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;
import com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation;
import com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.MakerAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.SelectionTerm;
import com.briravio.galnobex.saprm.annotators.utils.Term;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.FSIndex;
import org.apache.uima.conceptMapper.DictTerm;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.galnobex.utils.Utils;

public class FormatterAnnotator extends JCasAnnotator_ImplBase {
	// Mantenemos una lista de los items semanticos generados para no generar
	// palabras semanticas que ya tienen un nodo semantico

	List<int[]> listaItems = new ArrayList<int[]>();

	public void process(JCas aJCas) throws AnalysisEngineProcessException {

		Utils.log("I", "FormatterAnnotator: process ... ");
		String zona = "";
		String zant = "";

		FSIndex sentIndex = aJCas.getAnnotationIndex(SentenceAnnotation.type);
		Iterator sentIter = sentIndex.iterator();
		while (sentIter.hasNext()) {
			SentenceAnnotation sent = (SentenceAnnotation) sentIter.next();

			// A sentence outside every zone gets "", which counts as a change from any named zone.
			zona = buscarZona(aJCas, sent.getBegin(), sent.getEnd());
			// Bindings are reloaded only when the zone changes (ignoring case), so consecutive
			// sentences in one zone reuse them.
			if (!zona.equalsIgnoreCase(zant)) {
				SelectionTerm.cargarBindings(zona);
				zant = zona;
			}

			analizarSentencia(aJCas, sent);
		}

	}

	// Aalizo las sentencia buscando el lenguaje controlado
	private void analizarSentencia(JCas aJCas, SentenceAnnotation sent) {

		List<Term> terminos = cargarTerminosYPatrones(aJCas, sent.getBegin(), sent.getEnd());
		int pos = sent.getBegin();
		Term termant = null;
		listaItems.clear();
		// With no terms, the whole sentence becomes one Phrase item of tipo S that ends one
		// character before the sentence end, and no token items are added.
		if (terminos.size() == 0) {
			List<String> cad = new ArrayList<String>(Arrays.asList("Phrase", "S"));
			createAnnotation(itemSemAnnotationMaker, cad, aJCas, sent.getBegin(), sent.getEnd() - 1);
			return;
		}

		for (Term t : terminos) {
			// A term inside the last emitted term is skipped. Terms are sorted only by start, so a
			// later term that merely overlaps the last one is still emitted.
			if (!termIncluido(t, termant)) {
				// Gaps of up to two characters are ignored. For example, pos 10 and a term
				// starting at 15 give a gap of 5, so the phrases in [10, 15] are analysed.
				if ((t.getInicio() - pos) > 2) {
					// si la posicion no son adyacentes puede que haya friunules no capturados
					// generico
					analizarSubfrase(terminos, aJCas, pos, t.getInicio());

				}

				// These nine values follow the order that itemSemAnnotationMaker maps onto
				// setters.
				List<String> cad = new ArrayList<String>(Arrays.asList(t.getTipoannot(), t.getTipo(), t.getCodigo(),
						t.getConcepto(), t.getTerm(), t.getArq(), t.getAtributo(), t.getConstraint(), t.getInfo()));
				createAnnotation(itemSemAnnotationMaker, cad, aJCas, t.getInicio(), t.getFin());
				pos = t.getFin();
				termant = t;
			}

		}
		// Any trailing text, however short, is analysed for phrases.
		if (pos < sent.getEnd()) {
			analizarSubfrase(terminos, aJCas, pos, sent.getEnd());
			pos = sent.getEnd();
		}

		// This runs after all other items are created, so only words left outside them become
		// token items.
		revisarTokens(aJCas, sent);
	}

	// true si el termino actual está incluido en el posible padre
	private boolean termIncluido(Term actual, Term posiblePadre) {
		if (posiblePadre == null || actual == null)
			return false;

		// Containment is inclusive at both ends, so an identical span counts as included.
		if (actual.getInicio() >= posiblePadre.getInicio() && actual.getFin() <= posiblePadre.getFin())
			return true;
		else
			return false;
	}

	private void revisarTokens(JCas aJCas, SentenceAnnotation sent) {
		int pos = sent.getBegin();
		FSIndex tokenIndex = aJCas.getAnnotationIndex(TokenAnnotation.type);
		Iterator tokenIter = tokenIndex.iterator();
		while (tokenIter.hasNext()) {
			TokenAnnotation token = (TokenAnnotation) tokenIter.next();
			// The whole token index is scanned, and only tokens fully inside the sentence are
			// kept.
			if (token.getBegin() >= sent.getBegin() && token.getEnd() <= sent.getEnd()) {
				// createAnnotation records each new token item in listaItems as well.
				if (esPalabra(token.getPosTag()) && !esItem(token.getBegin(), token.getEnd())) {
					List<String> cad = new ArrayList<String>(Arrays.asList("Phrase", "token"));
					createAnnotation(itemSemAnnotationMaker, cad, aJCas, token.getBegin(), token.getEnd());

				}
			}
		}
	}

	// mira si hay un nodo semantico en las posiciones
	private boolean esItem(int inicio, int fin) {
		// Only full containment in a recorded span counts; partial overlap returns false.
		for (int[] arr : listaItems) {
			if (inicio >= arr[0] && fin <= arr[1])
				return true;
		}
		return false;
	}

	// excluyo las categorias
	private boolean esPalabra(String tipo) {
		// Tags are compared ignoring case, and any other value counts as a word, including the
		// phrase labels passed by analizarSubfrase.
		if (tipo.equalsIgnoreCase("Fp") || tipo.equalsIgnoreCase("SPS00") || tipo.equalsIgnoreCase("Fc")
				|| tipo.equalsIgnoreCase("CC"))
			return false;
		else
			return true;
	}

	// Analizo la subfrase con annotaciones tipo Phrase
	private void analizarSubfrase(List<Term> terminos, JCas aJCas, int inicio, int fin) {

		List<String> cad = new ArrayList<String>();
		List<String> cadenas = new ArrayList<String>();
		FSIndex fraseIndex = aJCas.getAnnotationIndex(PhraseAnnotation.type);
		Iterator fraseIter = fraseIndex.iterator();
		while (fraseIter.hasNext()) {
			PhraseAnnotation frase = (PhraseAnnotation) fraseIter.next();
			// Only phrases lying fully inside [inicio, fin] are used.
			if (frase.getBegin() >= inicio) {
				if (frase.getEnd() <= fin) {
					// Skips a phrase whose text was already emitted in this call, even at another
					// offset, and any phrase inside a term of the sentence, whether that term was
					// emitted or not.
					if (!cadenas.contains(frase.getCoveredText()) && !fraseExiste(terminos, frase.getBegin(), frase.getEnd())) {
						if (esPalabra(frase.getLabelPhrase())) {
							cad = new ArrayList<String>(Arrays.asList("Phrase", frase.getLabelPhrase()));
							createAnnotation(itemSemAnnotationMaker, cad, aJCas, frase.getBegin(), frase.getEnd());
							cadenas.add(frase.getCoveredText());
						}
					}
				}
			}
		}

	}

	// Verifico si la frase ya ha sido analizada
	private boolean fraseExiste(List<Term> terminos, int inicio, int fin) {
		for (Term t : terminos) {
			if (inicio >= t.getInicio() && fin <= t.getFin())
				return true;
		}
		return false;
	}

	private DictTerm elegirTermino(List<DictTerm> lista) {
		// Both callers pass only non-empty lists.
		if (lista.size() == 1)
			return lista.get(0);
		else
			return SelectionTerm.elegir(lista);

	}

	private List<Term> cargarTerminosYPatrones(JCas jcas, int inicio, int fin) {
		List<Term> r = null;
		List<Term> r1 = new ArrayList<Term>();
		FSIndex termIndex = jcas.getAnnotationIndex(PatternAnnotation.type);
		Iterator termIter = termIndex.iterator();
		while (termIter.hasNext()) {
			PatternAnnotation pat = (PatternAnnotation) termIter.next();
			// Patterns must lie fully inside the range and are kept in index order.
			if (pat.getBegin() >= inicio && pat.getEnd() <= fin)
				r1.add(new Term(pat.getCoveredText(), "Pattern", pat.getTypePattern(), pat.getCodePattern(),
						pat.getNormalizedForm(), "", "", "", "", "", pat.getBegin(), pat.getEnd()));

		}

		// saco la información de dictionarios para esta frase
		termIndex = jcas.getAnnotationIndex(DictTerm.type);
		// termant starts empty, so the first hit triggers a flush of the still-empty group, which
		// only records the hit's text.
		String termant = "";
		String tipo = "";
		List<DictTerm> lista = new ArrayList<DictTerm>();
		DictTerm term = null;
		termIter = termIndex.iterator();
		while (termIter.hasNext()) {
			DictTerm t = (DictTerm) termIter.next();
			if (t.getBegin() >= inicio && t.getEnd() <= fin) {
				// Dictionary hits with the same covered text (ignoring case) at the same place are
				// grouped, and one term is chosen per group when the text or its place changes. The
				// last group is flushed after the loop.
				if (!termant.equalsIgnoreCase(t.getCoveredText()) || (lista.size() > 0 && lista.get(0).getBegin() != t.getBegin())) {
					if (lista.size() > 0) {
						term = elegirTermino(lista);
					}

					if (term != null) {
						// A chosen hit whose getDictSG is "CLAV" becomes a Key term, and any other
						// becomes a DictTerm.
						if (term.getDictSG().equalsIgnoreCase("CLAV"))
							tipo = "Key";
						else
							tipo = "DictTerm";
						r1.add(new Term(term.getCoveredText(), tipo, term.getDictSG(), term.getDictCode(),
								term.getDictCanon(), term.getDictTerm(), term.getArquetipo(), term.getAtributo(),
								term.getConstraint(), term.getInfoVariant(), term.getBegin(), term.getEnd()));
						term = null;
					}
					lista.clear();
					termant = t.getCoveredText();
				}

				lista.add(t);

			}
		}

		// Ultimo término de la sentencia

		if (!termant.equalsIgnoreCase("")) {
			// The loop never flushes the final group, so it is flushed here; termant is still
			// empty only when no dictionary hit fell in the range.
			if (lista.size() > 0) {
				term = elegirTermino(lista);
			}
			if (term != null) {
				if (term.getDictSG().equalsIgnoreCase("CLAV"))
					tipo = "Key";
				else
					tipo = "DictTerm";
				r1.add(new Term(term.getCoveredText(), tipo, term.getDictSG(), term.getDictCode(),
						term.getDictCanon(), term.getDictTerm(), term.getArquetipo(), term.getAtributo(),
						term.getConstraint(), term.getInfoVariant(), term.getBegin(), term.getEnd()));
				term = null;
			}

		}

		r = new ArrayList<Term>();
		if (r1.size() > 0) {
			int min = fin;
			int ele = -1;

			// This is a selection sort by start: each pass takes the earliest inicio, and the
			// strict < keeps list order for ties, so patterns come before dictionary terms with
			// the same start. For example, [P@10, D@3, D@10] becomes [D@3, P@10, D@10].
			while (r1.size() > 0) {
				min = fin;
				ele = -1;
				for (int i = 0; i < r1.size(); i++) {
					if (r1.get(i).getInicio() < min) {
						ele = i;
						min = r1.get(i).getInicio();
					}
				}
				r.add(r1.get(ele));
				r1.remove(ele);
			}
		}

		return r;

	}

	private Annotation createAnnotation(MakerAnnotation m, List<String> datos, JCas jcas, int begin, int end) {

		// An empty span creates nothing, is not recorded and returns null, which the callers
		// ignore.
		if (begin != end) {
			Annotation a = m.createAnnotation(jcas, datos, begin, end);
			int[] arr= {begin,end};
			// Recording the span lets esItem skip tokens this item covers.
			listaItems.add(arr);
			a.addToIndexes();
			return a;
		}

		else
			return null;

	}

	/**
	 * Position i of datos feeds the i-th setter, so a shorter list leaves the later features
	 * unset. For example, ["Phrase", "token"] sets only tipoItem and tipo. Entries past index 8
	 * are ignored.
	 */
	final static MakerAnnotation itemSemAnnotationMaker = new MakerAnnotation() {
		public Annotation createAnnotation(JCas jcas, List<String> datos, int start, int end) {
			ItemSemAnnotation item = new ItemSemAnnotation(jcas, start, end);
			if (datos.size() > 0) {
				for (int i = 0; i < datos.size(); i++) {
					if (i == 0) {
						item.setTipoItem(datos.get(i));
					} else if (i == 1) {
						item.setTipo(datos.get(i));
					} else if (i == 2) {
						item.setCodigo(datos.get(i));
					} else if (i == 3) {
						item.setConcepto(datos.get(i));
					} else if (i == 4) {
						item.setTerminologia(datos.get(i));
					} else if (i == 5) {
						item.setArquetipo(datos.get(i));
					} else if (i == 6) {
						item.setAtributo(datos.get(i));
					} else if (i == 7) {
						item.setConstraint(datos.get(i));
					} else if (i == 8) {
						item.setInfo(datos.get(i));
					}

				}
				return item;
			} else {
				return item;
			}

		}
	};

	private String buscarZona(JCas jcas, int begin, int end) {
		String r = "";
		FSIndex zonaIndex = jcas.getAnnotationIndex(ZonaSOIPAnnotation.type);
		Iterator zonaIter = zonaIndex.iterator();
		while (zonaIter.hasNext()) {
			ZonaSOIPAnnotation zona = (ZonaSOIPAnnotation) zonaIter.next();
			// The first zone in index order that fully contains the sentence wins, and a sentence
			// crossing a zone boundary gets "".
			if (begin >= zona.getBegin() && end <= zona.getEnd())
				return zona.getNombreZona();
		}
		return r;
	}
}
