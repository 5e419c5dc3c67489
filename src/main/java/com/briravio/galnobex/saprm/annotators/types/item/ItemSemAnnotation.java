package com.briravio.galnobex.saprm.annotators.types.item;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/** 
 * Annotation AEE Anotador semantico de items
 * @generated */
public class ItemSemAnnotation extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = JCasRegistry.register(ItemSemAnnotation.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected ItemSemAnnotation() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated
   * @param addr low level Feature Structure reference
   * @param type the type of this Feature Structure 
   */
  public ItemSemAnnotation(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public ItemSemAnnotation(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public ItemSemAnnotation(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** Hook for additional initialization after construction.
   * @generated
   */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: TipoItem

  /** getter for TipoItem - gets TipoItem del item
   * @generated
   * @return value of the feature 
   */
  public String getTipoItem() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_TipoItem == null)
      jcasType.jcas.throwFeatMissing("TipoItem", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_TipoItem);}
    
  /** setter for TipoItem - sets TipoItem del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setTipoItem(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_TipoItem == null)
      jcasType.jcas.throwFeatMissing("TipoItem", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_TipoItem, v);}    
   
    
  //*--------------*
  //* Feature: Tipo

  /** getter for Tipo - gets Tipo del item
   * @generated
   * @return value of the feature 
   */
  public String getTipo() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Tipo == null)
      jcasType.jcas.throwFeatMissing("Tipo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Tipo);}
    
  /** setter for Tipo - sets Tipo del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setTipo(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Tipo == null)
      jcasType.jcas.throwFeatMissing("Tipo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Tipo, v);}    
   
    
  //*--------------*
  //* Feature: Codigo

  /** getter for Codigo - gets Codigo del item
   * @generated
   * @return value of the feature 
   */
  public String getCodigo() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Codigo == null)
      jcasType.jcas.throwFeatMissing("Codigo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Codigo);}
    
  /** setter for Codigo - sets Codigo del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setCodigo(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Codigo == null)
      jcasType.jcas.throwFeatMissing("Codigo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Codigo, v);}    
   
    
  //*--------------*
  //* Feature: Concepto

  /** getter for Concepto - gets Concepto del item
   * @generated
   * @return value of the feature 
   */
  public String getConcepto() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Concepto == null)
      jcasType.jcas.throwFeatMissing("Concepto", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Concepto);}
    
  /** setter for Concepto - sets Concepto del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setConcepto(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Concepto == null)
      jcasType.jcas.throwFeatMissing("Concepto", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Concepto, v);}    
   
    
  //*--------------*
  //* Feature: Terminologia

  /** getter for Terminologia - gets Terminologia del item
   * @generated
   * @return value of the feature 
   */
  public String getTerminologia() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Terminologia == null)
      jcasType.jcas.throwFeatMissing("Terminologia", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Terminologia);}
    
  /** setter for Terminologia - sets Terminologia del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setTerminologia(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Terminologia == null)
      jcasType.jcas.throwFeatMissing("Terminologia", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Terminologia, v);}    
   
    
  //*--------------*
  //* Feature: Info

  /** getter for Info - gets Info del item
   * @generated
   * @return value of the feature 
   */
  public String getInfo() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Info == null)
      jcasType.jcas.throwFeatMissing("Info", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Info);}
    
  /** setter for Info - sets Info del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setInfo(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Info == null)
      jcasType.jcas.throwFeatMissing("Info", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Info, v);}    
   
    
  //*--------------*
  //* Feature: Arquetipo

  /** getter for Arquetipo - gets Arquetipo del item
   * @generated
   * @return value of the feature 
   */
  public String getArquetipo() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Arquetipo == null)
      jcasType.jcas.throwFeatMissing("Arquetipo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Arquetipo);}
    
  /** setter for Arquetipo - sets Arquetipo del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setArquetipo(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Arquetipo == null)
      jcasType.jcas.throwFeatMissing("Arquetipo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Arquetipo, v);}    
   
    
  //*--------------*
  //* Feature: Atributo

  /** getter for Atributo - gets Atributo del item
   * @generated
   * @return value of the feature 
   */
  public String getAtributo() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Atributo == null)
      jcasType.jcas.throwFeatMissing("Atributo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Atributo);}
    
  /** setter for Atributo - sets Atributo del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setAtributo(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Atributo == null)
      jcasType.jcas.throwFeatMissing("Atributo", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Atributo, v);}    
   
    
  //*--------------*
  //* Feature: Constraint

  /** getter for Constraint - gets Constraint del item
   * @generated
   * @return value of the feature 
   */
  public String getConstraint() {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Constraint == null)
      jcasType.jcas.throwFeatMissing("Constraint", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Constraint);}
    
  /** setter for Constraint - sets Constraint del item 
   * @generated
   * @param v value to set into the feature 
   */
  public void setConstraint(String v) {
    if (ItemSemAnnotation_Type.featOkTst && ((ItemSemAnnotation_Type)jcasType).casFeat_Constraint == null)
      jcasType.jcas.throwFeatMissing("Constraint", "com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((ItemSemAnnotation_Type)jcasType).casFeatCode_Constraint, v);}    
  }
