package com.briravio.galnobex.saprm.annotators.nlp.phrase;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.tcas.Annotation_Type;

/** @generated */
public class PhraseAnnotation_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (PhraseAnnotation_Type.this.useExistingInstance) {
          FeatureStructure fs = PhraseAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == fs) {
            fs = new PhraseAnnotation(addr, PhraseAnnotation_Type.this);
            PhraseAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
          }
          return fs;
        } else return new PhraseAnnotation(addr, PhraseAnnotation_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = PhraseAnnotation.typeIndexID;
  /** @generated */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("com.briravio.galnobex.saprm.annotators.nlp.phrase.PhraseAnnotation");

  /** @generated */
  final Feature casFeat_labelPhrase;
  /** @generated */
  final int     casFeatCode_labelPhrase;

  /** initialize variables to correspond with Cas Type and Features @generated */
  public PhraseAnnotation_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

    casFeat_labelPhrase = jcas.getRequiredFeatureDE(casType, "labelPhrase", "uima.cas.String", featOkTst);
    casFeatCode_labelPhrase  = (null == casFeat_labelPhrase) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_labelPhrase).getCode();
  }
}
