package com.briravio.galnobex.saprm.annotators.nlp.token;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class TokenAnnotation extends Annotation {

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = JCasRegistry.register(TokenAnnotation.class);

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int type = typeIndexID;

  /** @generated */
  public int getTypeIndexID() {
    return typeIndexID;
  }

  /**
   * Never called. Disable default constructor.
   *
   * @generated
   */
  protected TokenAnnotation() {/* intentionally empty block */
  }

  /**
   * Internal - constructor used by generator.
   *
   * @generated
   */
  public TokenAnnotation(final int addr, final TOP_Type type) {
    super(addr, type);
    readObject();
  }

  /** @generated */
  public TokenAnnotation(final JCas jcas) {
    super(jcas);
    readObject();
  }

  /** @generated */
  public TokenAnnotation(final JCas jcas, final int begin, final int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }

  /**
   * <!-- begin-user-doc --> Write your own initialization here <!--
   * end-user-doc -->.
   *
   * @generated modifiable
   */
  private void readObject() {/* default - does nothing empty block */
  }

  /**
   * <!-- begin-user-doc --> Write your own getter method here <!--
   * end-user-doc -->.
   *
   * @generated modifiable
   */
  public String getPosTag() {
    if (TokenAnnotation_Type.featOkTst && ((TokenAnnotation_Type) jcasType).casFeat_posTag == null) {
      jcasType.jcas.throwFeatMissing("posTag", "com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((TokenAnnotation_Type) jcasType).casFeatCode_posTag);
  }

  /**
   * <!-- begin-user-doc --> Write your own setter method here <!--
   * end-user-doc -->.
   *
   * @generated modifiable
   */
  public void setPosTag(final String v) {
    if (TokenAnnotation_Type.featOkTst && ((TokenAnnotation_Type) jcasType).casFeat_posTag == null) {
      jcasType.jcas.throwFeatMissing("posTag", "com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((TokenAnnotation_Type) jcasType).casFeatCode_posTag, v);
  }

  public String getLemma() {
    if (TokenAnnotation_Type.featOkTst && ((TokenAnnotation_Type) jcasType).casFeat_lemma == null) {
      jcasType.jcas.throwFeatMissing("lemma", "com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((TokenAnnotation_Type) jcasType).casFeatCode_lemma);
  }

  public void setLemma(final String v) {
    if (TokenAnnotation_Type.featOkTst && ((TokenAnnotation_Type) jcasType).casFeat_lemma == null) {
      jcasType.jcas.throwFeatMissing("lemma", "com.briravio.galnobex.saprm.annotators.nlp.token.TokenAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((TokenAnnotation_Type) jcasType).casFeatCode_lemma, v);
  }

}
