package com.briravio.galnobex.saprm.annotators.types.zona;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/** Annotation carrying the name of a SOIP zone.
 * @generated */
public class ZonaSOIPAnnotation extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(ZonaSOIPAnnotation.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected ZonaSOIPAnnotation() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public ZonaSOIPAnnotation(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public ZonaSOIPAnnotation(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public ZonaSOIPAnnotation(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: nombreZona

  /** getter for nombreZona - gets 
   * @generated */
  public String getNombreZona() {
    if (ZonaSOIPAnnotation_Type.featOkTst && ((ZonaSOIPAnnotation_Type)jcasType).casFeat_nombreZona == null)
      jcasType.jcas.throwFeatMissing("nombreZona", "com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ZonaSOIPAnnotation_Type)jcasType).casFeatCode_nombreZona);}
    
  /** setter for nombreZona - sets  
   * @generated */
  public void setNombreZona(String v) {
    if (ZonaSOIPAnnotation_Type.featOkTst && ((ZonaSOIPAnnotation_Type)jcasType).casFeat_nombreZona == null)
      jcasType.jcas.throwFeatMissing("nombreZona", "com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ZonaSOIPAnnotation_Type)jcasType).casFeatCode_nombreZona, v);}    
   
    
  }
