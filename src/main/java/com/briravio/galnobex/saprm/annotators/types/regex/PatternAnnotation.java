package com.briravio.galnobex.saprm.annotators.types.regex;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/** Annotation carrying the type, code and normalized form of a matched pattern.
 * @generated */
public class PatternAnnotation extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(PatternAnnotation.class);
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
  protected PatternAnnotation() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public PatternAnnotation(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public PatternAnnotation(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public PatternAnnotation(JCas jcas, int begin, int end) {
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
  //* Feature: typePattern

  /** getter for typePattern - gets 
   * @generated */
  public String getTypePattern() {
    if (PatternAnnotation_Type.featOkTst && ((PatternAnnotation_Type)jcasType).casFeat_typePattern == null)
      jcasType.jcas.throwFeatMissing("typePattern", "com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((PatternAnnotation_Type)jcasType).casFeatCode_typePattern);}
    
  /** setter for typePattern - sets  
   * @generated */
  public void setTypePattern(String v) {
    if (PatternAnnotation_Type.featOkTst && ((PatternAnnotation_Type)jcasType).casFeat_typePattern == null)
      jcasType.jcas.throwFeatMissing("typePattern", "com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((PatternAnnotation_Type)jcasType).casFeatCode_typePattern, v);}    
   
    
  //*--------------*
  //* Feature: codePattern

  /** getter for codePattern - gets 
   * @generated */
  public String getCodePattern() {
    if (PatternAnnotation_Type.featOkTst && ((PatternAnnotation_Type)jcasType).casFeat_codePattern == null)
      jcasType.jcas.throwFeatMissing("codePattern", "com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((PatternAnnotation_Type)jcasType).casFeatCode_codePattern);}
    
  /** setter for codePattern - sets  
   * @generated */
  public void setCodePattern(String v) {
    if (PatternAnnotation_Type.featOkTst && ((PatternAnnotation_Type)jcasType).casFeat_codePattern == null)
      jcasType.jcas.throwFeatMissing("codePattern", "com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((PatternAnnotation_Type)jcasType).casFeatCode_codePattern, v);}    
   
    
  //*--------------*
  //* Feature: normalizedForm

  /** getter for normalizedForm - gets 
   * @generated */
  public String getNormalizedForm() {
    if (PatternAnnotation_Type.featOkTst && ((PatternAnnotation_Type)jcasType).casFeat_normalizedForm == null)
      jcasType.jcas.throwFeatMissing("normalizedForm", "com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation");
    return jcasType.ll_cas.ll_getStringValue(addr, ((PatternAnnotation_Type)jcasType).casFeatCode_normalizedForm);}
    
  /** setter for normalizedForm - sets  
   * @generated */
  public void setNormalizedForm(String v) {
    if (PatternAnnotation_Type.featOkTst && ((PatternAnnotation_Type)jcasType).casFeat_normalizedForm == null)
      jcasType.jcas.throwFeatMissing("normalizedForm", "com.briravio.galnobex.saprm.annotators.types.regex.PatternAnnotation");
    jcasType.ll_cas.ll_setStringValue(addr, ((PatternAnnotation_Type)jcasType).casFeatCode_normalizedForm, v);}    
  }
