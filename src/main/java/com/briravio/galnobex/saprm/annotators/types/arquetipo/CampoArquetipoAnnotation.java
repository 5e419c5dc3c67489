package com.briravio.galnobex.saprm.annotators.types.arquetipo;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * @generated
 */
public class CampoArquetipoAnnotation extends Annotation {
	/**
	 * @generated
	 * @ordered
	 */
	@SuppressWarnings("hiding")
	public final static int	typeIndexID	= JCasRegistry
												.register(CampoArquetipoAnnotation.class);
	/**
	 * @generated
	 * @ordered
	 */
	@SuppressWarnings("hiding")
	public final static int	type		= typeIndexID;

	/**
	 * @generated
	 */
	@Override
	public int getTypeIndexID() {
		return typeIndexID;
	}

	/**
	 * Never called. Disable default constructor
	 * 
	 * @generated
	 */
	protected CampoArquetipoAnnotation() {
		/* intentionally empty block */
	}

	/**
	 * Internal - constructor used by generator
	 * 
	 * @generated
	 */
	public CampoArquetipoAnnotation(final int addr, final TOP_Type type) {
		super(addr, type);
		readObject();
	}

	/** @generated */
	public CampoArquetipoAnnotation(final JCas jcas) {
		super(jcas);
		readObject();
	}

	/** @generated */
	public CampoArquetipoAnnotation(final JCas jcas,
			final int begin,
			final int end) {
		super(jcas);
		setBegin(begin);
		setEnd(end);
		readObject();
	}

	/**
	 * <!-- begin-user-doc --> Write your own initialization here
	 * <!-- end-user-doc -->
	 *
	 * @generated modifiable
	 */
	private void readObject() {
		/* default - does nothing empty block */
	}

	// *--------------*
	// * Feature: atributo

	/**
	 * getter for atributo - gets
	 *
	 * @generated
	 * @return value of the feature
	 */
	public String getAtributo() {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_atributo == null))
			jcasType.jcas.throwFeatMissing("atributo",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return jcasType.ll_cas.ll_getStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_atributo);
	}

	/**
	 * setter for atributo - sets
	 *
	 * @generated
	 * @param v
	 *            value to set into the feature
	 */
	public void setAtributo(final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_atributo == null))
			jcasType.jcas.throwFeatMissing("atributo",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		jcasType.ll_cas.ll_setStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_atributo,
				v);
	}

	// *--------------*
	// * Feature: codigo

	/**
	 * getter for codigo - gets
	 *
	 * @generated
	 * @return value of the feature
	 */
	public String getCodigo() {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_codigo == null))
			jcasType.jcas.throwFeatMissing("codigo",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return jcasType.ll_cas.ll_getStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_codigo);
	}

	/**
	 * setter for codigo - sets
	 *
	 * @generated
	 * @param v
	 *            value to set into the feature
	 */
	public void setCodigo(final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_codigo == null))
			jcasType.jcas.throwFeatMissing("codigo",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		jcasType.ll_cas.ll_setStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_codigo,
				v);
	}

	// *--------------*
	// * Feature: snomed

	/**
	 * getter for snomed - gets
	 *
	 * @generated
	 * @return value of the feature
	 */
	public String getSnomed() {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_snomed == null))
			jcasType.jcas.throwFeatMissing("snomed",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return jcasType.ll_cas.ll_getStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_snomed);
	}

	/**
	 * setter for snomed - sets
	 *
	 * @generated
	 * @param v
	 *            value to set into the feature
	 */
	public void setSnomed(final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_snomed == null))
			jcasType.jcas.throwFeatMissing("snomed",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		jcasType.ll_cas.ll_setStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_snomed,
				v);
	}

	// *--------------*
	// * Feature: valor

	/**
	 * getter for valor - gets
	 *
	 * @generated
	 * @return value of the feature
	 */
	public String getValor() {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_valor == null))
			jcasType.jcas.throwFeatMissing("valor",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return jcasType.ll_cas.ll_getStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_valor);
	}

	/**
	 * setter for valor - sets
	 *
	 * @generated
	 * @param v
	 *            value to set into the feature
	 */
	public void setValor(final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_valor == null))
			jcasType.jcas.throwFeatMissing("valor",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		jcasType.ll_cas.ll_setStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_valor,
				v);
	}

	// *--------------*
	// * Feature: unidad

	/**
	 * getter for unidad - gets
	 *
	 * @generated
	 * @return value of the feature
	 */
	public String getUnidad() {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_unidad == null))
			jcasType.jcas.throwFeatMissing("unidad",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return jcasType.ll_cas.ll_getStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_unidad);
	}

	/**
	 * setter for unidad - sets
	 *
	 * @generated
	 * @param v
	 *            value to set into the feature
	 */
	public void setUnidad(final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_unidad == null))
			jcasType.jcas.throwFeatMissing("unidad",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		jcasType.ll_cas.ll_setStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_unidad,
				v);
	}

	// *--------------*
	// * Feature: valido

	/**
	 * getter for valido - gets
	 *
	 * @generated
	 * @return value of the feature
	 */
	public String getValido() {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_valido == null))
			jcasType.jcas.throwFeatMissing("valido",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		return jcasType.ll_cas.ll_getStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_valido);
	}

	/**
	 * setter for valido - sets
	 *
	 * @generated
	 * @param v
	 *            value to set into the feature
	 */
	public void setValido(final String v) {
		if (CampoArquetipoAnnotation_Type.featOkTst
				&& (((CampoArquetipoAnnotation_Type) jcasType).casFeat_valido == null))
			jcasType.jcas.throwFeatMissing("valido",
					"com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation");
		jcasType.ll_cas.ll_setStringValue(addr,
				((CampoArquetipoAnnotation_Type) jcasType).casFeatCode_valido,
				v);
	}
}
