package org.apache.uima.conceptMapper;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * Dictionary match written by ConceptMapper, with the features of the project's dictionary
 * (GenerateDictionary); it stands before ConceptMapper's own DictTerm on the classpath.
 */
public class DictTerm extends Annotation {

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = JCasRegistry.register(DictTerm.class);

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int type = typeIndexID;

  /** @generated */
  public int getTypeIndexID() {
    return typeIndexID;
  }

  /** Never called. Disable default constructor. @generated */
  protected DictTerm() {/* intentionally empty block */
  }

  /** Internal - constructor used by generator. @generated */
  public DictTerm(final int addr, final TOP_Type type) {
    super(addr, type);
  }

  /** @generated */
  public DictTerm(final JCas jcas) {
    super(jcas);
  }

  /** @generated */
  public DictTerm(final JCas jcas, final int begin, final int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
  }

  /** @generated */
  public String getDictCanon() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_DictCanon == null) {
      jcasType.jcas.throwFeatMissing("DictCanon", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_DictCanon);
  }

  /** @generated */
  public String getDictSG() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_DictSG == null) {
      jcasType.jcas.throwFeatMissing("DictSG", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_DictSG);
  }

  /** @generated */
  public String getDictCode() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_DictCode == null) {
      jcasType.jcas.throwFeatMissing("DictCode", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_DictCode);
  }

  /** @generated */
  public String getDictTerm() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_DictTerm == null) {
      jcasType.jcas.throwFeatMissing("DictTerm", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_DictTerm);
  }

  /** @generated */
  public String getArquetipo() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_Arquetipo == null) {
      jcasType.jcas.throwFeatMissing("Arquetipo", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_Arquetipo);
  }

  /** @generated */
  public String getAtributo() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_Atributo == null) {
      jcasType.jcas.throwFeatMissing("Atributo", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_Atributo);
  }

  /** @generated */
  public String getConstraint() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_Constraint == null) {
      jcasType.jcas.throwFeatMissing("Constraint", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_Constraint);
  }

  /** @generated */
  public String getInfoVariant() {
    if (DictTerm_Type.featOkTst && ((DictTerm_Type) jcasType).casFeat_InfoVariant == null) {
      jcasType.jcas.throwFeatMissing("InfoVariant", "org.apache.uima.conceptMapper.DictTerm");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((DictTerm_Type) jcasType).casFeatCode_InfoVariant);
  }

}
