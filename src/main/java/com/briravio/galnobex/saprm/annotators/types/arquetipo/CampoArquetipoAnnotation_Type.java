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

/**
 * @generated */
public class CampoArquetipoAnnotation_Type extends Annotation_Type {
	/** @generated 
	 * @return the generator for this type
	 */
	@Override
	protected FSGenerator getFSGenerator() {return fsGenerator;}
	/** @generated */
	private final FSGenerator fsGenerator = 
		new FSGenerator() {
      public FeatureStructure createFS(final int addr, final CASImpl cas) {
			  if (CampoArquetipoAnnotation_Type.this.useExistingInstance) {
			    // Return eq fs instance if already created
  FeatureStructure fs = CampoArquetipoAnnotation_Type.this.jcas.getJfsFromCaddr(addr);
  if (null == fs) {
    // create the instance and remember it for later lookups
    fs = new CampoArquetipoAnnotation(addr, CampoArquetipoAnnotation_Type.this);
    CampoArquetipoAnnotation_Type.this.jcas.putJfsFromCaddr(addr, fs);
    return fs;
  }
  return fs;
			  } 
			  return new CampoArquetipoAnnotation(addr, CampoArquetipoAnnotation_Type.this);
      }
    };
	/** @generated */
	public final static int	typeIndexID	= CampoArquetipoAnnotation.typeIndexID;
	/** 
	 * @generated
	 * @modifiable 
	 */
	public final static boolean	featOkTst	=
		JCasRegistry
			.getFeatOkTst("com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
	/** @generated */
	final Feature				casFeat_atributo;
	/**
	 * @generated
	 */
	final int					casFeatCode_atributo;

	/**
	 * @generated
	 */
	public String getAtributo(final int addr) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_atributo == null))
			this.jcas
					.throwFeatMissing("atributo",
							"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return this.ll_cas.ll_getStringValue(addr,
				this.casFeatCode_atributo);
	}

	/**
	 * @generated
	 */
	public void setAtributo(final int addr, final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_atributo == null))
			this.jcas
					.throwFeatMissing("atributo",
							"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		this.ll_cas.ll_setStringValue(addr, this.casFeatCode_atributo,
				v);
	}

	/** @generated */
	final Feature				casFeat_codigo;
	/**
	 * @generated
	 */
	final int					casFeatCode_codigo;

	/**
	 * @generated
	 */
	public String getCodigo(final int addr) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_codigo == null))
			this.jcas.throwFeatMissing("codigo",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return this.ll_cas.ll_getStringValue(addr, this.casFeatCode_codigo);
	}

	/**
	 * @generated
	 */
	public void setCodigo(final int addr, final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_codigo == null))
			this.jcas.throwFeatMissing("codigo",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		this.ll_cas.ll_setStringValue(addr, this.casFeatCode_codigo, v);
	}

	/** @generated */
	final Feature				casFeat_snomed;
	/**
	 * @generated
	 */
	final int					casFeatCode_snomed;

	/**
	 * @generated
	 */
	public String getSnomed(final int addr) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_snomed == null))
			this.jcas.throwFeatMissing("snomed",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return this.ll_cas.ll_getStringValue(addr, this.casFeatCode_snomed);
	}

	/**
	 * @generated
	 */
	public void setSnomed(final int addr, final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_snomed == null))
			this.jcas.throwFeatMissing("snomed",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		this.ll_cas.ll_setStringValue(addr, this.casFeatCode_snomed, v);
	}

	/** @generated */
	final Feature				casFeat_valor;
	/**
	 * @generated
	 */
	final int					casFeatCode_valor;

	/**
	 * @generated
	 */
	public String getValor(final int addr) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_valor == null))
			this.jcas.throwFeatMissing("valor",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return this.ll_cas.ll_getStringValue(addr, this.casFeatCode_valor);
	}

	/**
	 * @generated
	 */
	public void setValor(final int addr, final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_valor == null))
			this.jcas.throwFeatMissing("valor",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		this.ll_cas.ll_setStringValue(addr, this.casFeatCode_valor, v);
	}

	/** @generated */
	final Feature				casFeat_unidad;
	/**
	 * @generated
	 */
	final int					casFeatCode_unidad;

	/**
	 * @generated
	 */
	public String getUnidad(final int addr) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_unidad == null))
			this.jcas.throwFeatMissing("unidad",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return this.ll_cas.ll_getStringValue(addr, this.casFeatCode_unidad);
	}

	/**
	 * @generated
	 */
	public void setUnidad(final int addr, final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_unidad == null))
			this.jcas.throwFeatMissing("unidad",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		this.ll_cas.ll_setStringValue(addr, this.casFeatCode_unidad, v);
	}

	/** @generated */
	final Feature				casFeat_valido;
	/**
	 * @generated
	 */
	final int					casFeatCode_valido;

	/**
	 * @generated
	 */
	public String getValido(final int addr) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_valido == null))
			this.jcas.throwFeatMissing("valido",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return this.ll_cas.ll_getStringValue(addr, this.casFeatCode_valido);
	}

	/**
	 * @generated
	 */
	public void setValido(final int addr, final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (this.casFeat_valido == null))
			this.jcas.throwFeatMissing("valido",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		this.ll_cas.ll_setStringValue(addr, this.casFeatCode_valido, v);
	}

	/** 
	* initialize variables to correspond with Cas Type and Features
	* 
	 * @generated
	 * @param jcas JCas
	 * @param casType Type 
	 */
	public CampoArquetipoAnnotation_Type(final JCas jcas, final Type casType) {
		super(jcas, casType);
		this.casImpl.getFSClassRegistry().addGeneratorForType(
				(TypeImpl) this.casType, getFSGenerator());

		this.casFeat_atributo = jcas.getRequiredFeatureDE(casType,
				"atributo", "uima.cas.String",
				CampoArquetipoAnnotation_Type.featOkTst);
		this.casFeatCode_atributo = (null == this.casFeat_atributo) 
				? JCas.INVALID_FEATURE_CODE
				: ((FeatureImpl) this.casFeat_atributo).getCode();

		this.casFeat_codigo = jcas.getRequiredFeatureDE(casType,
				"codigo", "uima.cas.String",
				CampoArquetipoAnnotation_Type.featOkTst);
		this.casFeatCode_codigo = (null == this.casFeat_codigo) 
				? JCas.INVALID_FEATURE_CODE
				: ((FeatureImpl) this.casFeat_codigo).getCode();

		this.casFeat_snomed = jcas.getRequiredFeatureDE(casType,
				"snomed", "uima.cas.String",
				CampoArquetipoAnnotation_Type.featOkTst);
		this.casFeatCode_snomed = (null == this.casFeat_snomed) 
				? JCas.INVALID_FEATURE_CODE
				: ((FeatureImpl) this.casFeat_snomed).getCode();

		this.casFeat_valor = jcas.getRequiredFeatureDE(casType,
				"valor", "uima.cas.String",
				CampoArquetipoAnnotation_Type.featOkTst);
		this.casFeatCode_valor = (null == this.casFeat_valor) 
				? JCas.INVALID_FEATURE_CODE
				: ((FeatureImpl) this.casFeat_valor).getCode();

		this.casFeat_unidad = jcas.getRequiredFeatureDE(casType,
				"unidad", "uima.cas.String",
				CampoArquetipoAnnotation_Type.featOkTst);
		this.casFeatCode_unidad = (null == this.casFeat_unidad) 
				? JCas.INVALID_FEATURE_CODE
				: ((FeatureImpl) this.casFeat_unidad).getCode();

		this.casFeat_valido = jcas.getRequiredFeatureDE(casType,
				"valido", "uima.cas.String",
				CampoArquetipoAnnotation_Type.featOkTst);
		this.casFeatCode_valido = (null == this.casFeat_valido) 
				? JCas.INVALID_FEATURE_CODE
				: ((FeatureImpl) this.casFeat_valido).getCode();
	}
}
