package com.briravio.galnobex.saprm.annotators.types.arquetipo;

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

public class ArquetipoAnnotation_Type extends Annotation_Type {
  /** @generated */
  protected FSGenerator getFSGenerator() {
    return fsGenerator;
  }

  /** @generated */
  private final FSGenerator fsGenerator = new FSGenerator() {
    @Override
    public FeatureStructure createFS(final int addr, final CASImpl cas) {
      if (ArquetipoAnnotation_Type.this.useExistingInstance) {
        // Return eq fs instance if already created
        final FeatureStructure fs = ArquetipoAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
        if (null == fs) {
          final FeatureStructure fs2 = new ArquetipoAnnotation(addr, ArquetipoAnnotation_Type.this);
          ArquetipoAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs2);
          return fs2;
        }
        return fs;
      } else {
        return new ArquetipoAnnotation(addr, ArquetipoAnnotation_Type.this);
      }
    }
  };
  /** @generated */
  public final static int typeIndexID = ArquetipoAnnotation.typeIndexID;

  /**
   * @generated
   * @modifiable
   */
  public final static boolean featOkTst = JCasRegistry
      .getFeatOkTst("com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");

  /** @generated */
  final Feature casFeat_nombre;

  /** @generated */
  final int casFeatCode_nombre;

  /** @generated */
  final Feature casFeat_campoPadre;

  /** @generated */
  final int casFeatCode_campoPadre;

  /** @generated */
  final Feature casFeat_Id;

  /** @generated */
  final int casFeatCode_Id;

  /** @generated */
  final Feature casFeat_IdPadre;

  /** @generated */
  final int casFeatCode_IdPadre;

  /** @generated */
  public String getNombre(final int addr) {
    if (featOkTst && casFeat_nombre == null) {
      jcas.throwFeatMissing("nombre", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return ll_cas.ll_getStringValue(addr, casFeatCode_nombre);
  }

  /** @generated */
  public void setNombre(final int addr, final String v) {
    if (featOkTst && casFeat_nombre == null) {
      jcas.throwFeatMissing("nombre", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    ll_cas.ll_setStringValue(addr, casFeatCode_nombre, v);
  }

  /** @generated */
  public String getCampoPadre(final int addr) {
    if (featOkTst && casFeat_campoPadre == null) {
      jcas.throwFeatMissing("campoPadre", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return ll_cas.ll_getStringValue(addr, casFeatCode_campoPadre);
  }

  /** @generated */
  public void setCampoPadre(final int addr, final String v) {
    if (featOkTst && casFeat_campoPadre == null) {
      jcas.throwFeatMissing("campoPadre", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    ll_cas.ll_setStringValue(addr, casFeatCode_campoPadre, v);
  }

  /** @generated */
  public String getId(final int addr) {
    if (featOkTst && casFeat_Id == null) {
      jcas.throwFeatMissing("Id", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return ll_cas.ll_getStringValue(addr, casFeatCode_Id);
  }

  /** @generated */
  public void setId(final int addr, final String v) {
    if (featOkTst && casFeat_Id == null) {
      jcas.throwFeatMissing("Id", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    ll_cas.ll_setStringValue(addr, casFeatCode_Id, v);
  }

  /** @generated */
  public String getIdPadre(final int addr) {
    if (featOkTst && casFeat_IdPadre == null) {
      jcas.throwFeatMissing("IdPadre", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return ll_cas.ll_getStringValue(addr, casFeatCode_IdPadre);
  }

  /** @generated */
  public void setIdPadre(final int addr, final String v) {
    if (featOkTst && casFeat_IdPadre == null) {
      jcas.throwFeatMissing("IdPadre", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    ll_cas.ll_setStringValue(addr, casFeatCode_IdPadre, v);
  }

  /**
   * initialize variables to correspond with Cas Type and Features.
   *
   * @generated
   */
  public ArquetipoAnnotation_Type(final JCas jcas, final Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl) this.casType, getFSGenerator());

    casFeat_nombre = jcas.getRequiredFeatureDE(casType, "nombre", "uima.cas.String", featOkTst);
    casFeatCode_nombre = casFeat_nombre == null ? -1 : ((FeatureImpl) casFeat_nombre).getCode();

    casFeat_campoPadre = jcas.getRequiredFeatureDE(casType, "campoPadre", "uima.cas.String", featOkTst);
    casFeatCode_campoPadre = casFeat_campoPadre == null ? -1 : ((FeatureImpl) casFeat_campoPadre).getCode();

    casFeat_Id = jcas.getRequiredFeatureDE(casType, "Id", "uima.cas.String", featOkTst);
    casFeatCode_Id = casFeat_Id == null ? -1 : ((FeatureImpl) casFeat_Id).getCode();

    casFeat_IdPadre = jcas.getRequiredFeatureDE(casType, "IdPadre", "uima.cas.String", featOkTst);
    casFeatCode_IdPadre = casFeat_IdPadre == null ? -1 : ((FeatureImpl) casFeat_IdPadre).getCode();

  }
}
