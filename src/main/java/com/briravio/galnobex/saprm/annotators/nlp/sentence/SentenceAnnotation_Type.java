package com.briravio.galnobex.saprm.annotators.nlp.sentence;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.tcas.Annotation_Type;

/** @generated */
public class SentenceAnnotation_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (SentenceAnnotation_Type.this.useExistingInstance) {
          FeatureStructure fs = SentenceAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == fs) {
            fs = new SentenceAnnotation(addr, SentenceAnnotation_Type.this);
            SentenceAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
          }
          return fs;
        } else return new SentenceAnnotation(addr, SentenceAnnotation_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = SentenceAnnotation.typeIndexID;
  /** @generated */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("com.briravio.galnobex.saprm.annotators.nlp.sentence.SentenceAnnotation");

  /** initialize variables to correspond with Cas Type and Features @generated */
  public SentenceAnnotation_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());
  }
}
