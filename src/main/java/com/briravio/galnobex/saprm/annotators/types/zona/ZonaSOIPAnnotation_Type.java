package com.briravio.galnobex.saprm.annotators.types.zona;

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

/** 
 * @generated */
public class ZonaSOIPAnnotation_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (ZonaSOIPAnnotation_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
  		     FeatureStructure fs = ZonaSOIPAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
  		     if (null == fs) {
  		       fs = new ZonaSOIPAnnotation(addr, ZonaSOIPAnnotation_Type.this);
  			   ZonaSOIPAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			   return fs;
  		     }
  		     return fs;
        } else return new ZonaSOIPAnnotation(addr, ZonaSOIPAnnotation_Type.this);
  	  }
    };
  /** @generated */
  public final static int typeIndexID = ZonaSOIPAnnotation.typeIndexID;
  /** @generated 
     @modifiable */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation");
 
  /** @generated */
  final Feature casFeat_nombreZona;
  /** @generated */
  final int     casFeatCode_nombreZona;
  /** @generated */ 
  public String getNombreZona(int addr) {
        if (featOkTst && casFeat_nombreZona == null)
      jcas.throwFeatMissing("nombreZona", "com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation");
    return ll_cas.ll_getStringValue(addr, casFeatCode_nombreZona);
  }
  /** @generated */    
  public void setNombreZona(int addr, String v) {
        if (featOkTst && casFeat_nombreZona == null)
      jcas.throwFeatMissing("nombreZona", "com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation");
    ll_cas.ll_setStringValue(addr, casFeatCode_nombreZona, v);}
    

  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public ZonaSOIPAnnotation_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

 
    casFeat_nombreZona = jcas.getRequiredFeatureDE(casType, "nombreZona", "uima.cas.String", featOkTst);
    casFeatCode_nombreZona  = (null == casFeat_nombreZona) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_nombreZona).getCode();

  }
}
