package com.briravio.galnobex.saprm.annotators.types.arquetipo;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class ArquetipoAnnotation extends Annotation {

  /** @generated */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = JCasRegistry.register(ArquetipoAnnotation.class);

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
  protected ArquetipoAnnotation() {/* intentionally empty block */
  }

  /**
   * Internal - constructor used by generator.
   *
   * @generated
   */
  public ArquetipoAnnotation(final int addr, final TOP_Type type) {
    super(addr, type);
    readObject();
  }

  /** @generated */
  public ArquetipoAnnotation(final JCas jcas) {
    super(jcas);
    readObject();
  }

  /** @generated */
  public ArquetipoAnnotation(final JCas jcas, final int begin, final int end) {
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

  public String getNombre() {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_nombre == null) {
      jcasType.jcas.throwFeatMissing("nombre",
          "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_nombre);
  }

  public void setNombre(final String v) {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_nombre == null) {
      jcasType.jcas.throwFeatMissing("nombre",
          "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_nombre, v);
  }

  public String getCampoPadre() {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_campoPadre == null) {
      jcasType.jcas.throwFeatMissing("campoPadre",
          "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_campoPadre);
  }

  public void setCampoPadre(final String v) {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_campoPadre == null) {
      jcasType.jcas.throwFeatMissing("campoPadre",
          "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_campoPadre, v);
  }

  public String getId() {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_Id == null) {
      jcasType.jcas.throwFeatMissing("Id", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_Id);
  }

  public void setId(final String v) {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_Id == null) {
      jcasType.jcas.throwFeatMissing("Id", "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_Id, v);
  }

  public String getIdPadre() {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_IdPadre == null) {
      jcasType.jcas.throwFeatMissing("IdPadre",
          "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    return jcasType.ll_cas.ll_getStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_IdPadre);
  }

  public void setIdPadre(final String v) {
    if (ArquetipoAnnotation_Type.featOkTst && ((ArquetipoAnnotation_Type) jcasType).casFeat_IdPadre == null) {
      jcasType.jcas.throwFeatMissing("IdPadre",
          "com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation");
    }
    jcasType.ll_cas.ll_setStringValue(addr, ((ArquetipoAnnotation_Type) jcasType).casFeatCode_IdPadre, v);
  }

}
