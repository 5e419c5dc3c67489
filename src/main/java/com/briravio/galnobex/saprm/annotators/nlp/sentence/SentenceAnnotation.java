package com.briravio.galnobex.saprm.annotators.nlp.sentence;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class SentenceAnnotation extends Annotation {

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = JCasRegistry.register(SentenceAnnotation.class);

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
  protected SentenceAnnotation() {/* intentionally empty block */
  }

  /**
   * Internal - constructor used by generator.
   *
   * @generated
   */
  public SentenceAnnotation(final int addr, final TOP_Type type) {
    super(addr, type);
    readObject();
  }

  /** @generated */
  public SentenceAnnotation(final JCas jcas) {
    super(jcas);
    readObject();
  }

  /** @generated */
  public SentenceAnnotation(final JCas jcas, final int begin, final int end) {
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

}
