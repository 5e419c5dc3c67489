package org.apache.uima.conceptMapper;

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
public class DictTerm_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (DictTerm_Type.this.useExistingInstance) {
          FeatureStructure fs = DictTerm_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == fs) {
            fs = new DictTerm(addr, DictTerm_Type.this);
            DictTerm_Type.this.jcas.putJfsFromCaddr(addr, fs);
          }
          return fs;
        } else return new DictTerm(addr, DictTerm_Type.this);
      }
    };
  /** @generated */
  public final static int typeIndexID = DictTerm.typeIndexID;
  /** @generated */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("org.apache.uima.conceptMapper.DictTerm");

  /** @generated */
  final Feature casFeat_DictCanon;
  /** @generated */
  final int     casFeatCode_DictCanon;

  /** @generated */
  final Feature casFeat_DictSG;
  /** @generated */
  final int     casFeatCode_DictSG;

  /** @generated */
  final Feature casFeat_DictCode;
  /** @generated */
  final int     casFeatCode_DictCode;

  /** @generated */
  final Feature casFeat_DictTerm;
  /** @generated */
  final int     casFeatCode_DictTerm;

  /** @generated */
  final Feature casFeat_Arquetipo;
  /** @generated */
  final int     casFeatCode_Arquetipo;

  /** @generated */
  final Feature casFeat_Atributo;
  /** @generated */
  final int     casFeatCode_Atributo;

  /** @generated */
  final Feature casFeat_Constraint;
  /** @generated */
  final int     casFeatCode_Constraint;

  /** @generated */
  final Feature casFeat_InfoVariant;
  /** @generated */
  final int     casFeatCode_InfoVariant;

  /** initialize variables to correspond with Cas Type and Features @generated */
  public DictTerm_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

    casFeat_DictCanon = jcas.getRequiredFeatureDE(casType, "DictCanon", "uima.cas.String", featOkTst);
    casFeatCode_DictCanon  = (null == casFeat_DictCanon) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_DictCanon).getCode();

    casFeat_DictSG = jcas.getRequiredFeatureDE(casType, "DictSG", "uima.cas.String", featOkTst);
    casFeatCode_DictSG  = (null == casFeat_DictSG) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_DictSG).getCode();

    casFeat_DictCode = jcas.getRequiredFeatureDE(casType, "DictCode", "uima.cas.String", featOkTst);
    casFeatCode_DictCode  = (null == casFeat_DictCode) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_DictCode).getCode();

    casFeat_DictTerm = jcas.getRequiredFeatureDE(casType, "DictTerm", "uima.cas.String", featOkTst);
    casFeatCode_DictTerm  = (null == casFeat_DictTerm) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_DictTerm).getCode();

    casFeat_Arquetipo = jcas.getRequiredFeatureDE(casType, "Arquetipo", "uima.cas.String", featOkTst);
    casFeatCode_Arquetipo  = (null == casFeat_Arquetipo) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_Arquetipo).getCode();

    casFeat_Atributo = jcas.getRequiredFeatureDE(casType, "Atributo", "uima.cas.String", featOkTst);
    casFeatCode_Atributo  = (null == casFeat_Atributo) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_Atributo).getCode();

    casFeat_Constraint = jcas.getRequiredFeatureDE(casType, "Constraint", "uima.cas.String", featOkTst);
    casFeatCode_Constraint  = (null == casFeat_Constraint) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_Constraint).getCode();

    casFeat_InfoVariant = jcas.getRequiredFeatureDE(casType, "InfoVariant", "uima.cas.String", featOkTst);
    casFeatCode_InfoVariant  = (null == casFeat_InfoVariant) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_InfoVariant).getCode();
  }
}
