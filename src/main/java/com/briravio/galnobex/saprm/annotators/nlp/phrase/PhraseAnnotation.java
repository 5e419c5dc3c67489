package com.briravio.galnobex.saprm.annotators.nlp.phrase;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class PhraseAnnotation extends Annotation {

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = JCasRegistry.register(PhraseAnnotation.class);

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int type = typeIndexID;

  /** @generated */
  public int getTypeIndexID() {
    return typeIndexID;
  }

  /** Never called. Disable default constructor. @generated */
  protected PhraseAnnotation() {/* intentionally empty block */
  }

  /** Internal - constructor used by generator. @generated */
  public PhraseAnnotation(final int addr, final TOP_Type type) {
    super(addr, type);
  }

  /** @generated */
  public PhraseAnnotation(final JCas jcas) {
    super(jcas);
  }

  /** @generated */
  public PhraseAnnotation(final JCas jcas, final int begin, final int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
  }

  /** @generated */
  public String getLabelPhrase() {
    if (PhraseAnnotation_Type.featOkTst && ((PhraseAnnotation_Type) jcasType).casFeat_labelPhrase == null) {
      jcasType.jcas.throwFeatMissing("labelPhrase", "com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((PhraseAnnotation_Type) jcasType).casFeatCode_labelPhrase);
  }

  /** @generated */
  public void setLabelPhrase(final String v) {
    if (PhraseAnnotation_Type.featOkTst && ((PhraseAnnotation_Type) jcasType).casFeat_labelPhrase == null) {
      jcasType.jcas.throwFeatMissing("labelPhrase", "com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((PhraseAnnotation_Type) jcasType).casFeatCode_labelPhrase, v);
  }

}
