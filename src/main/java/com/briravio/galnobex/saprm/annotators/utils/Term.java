/*
 * Holds one matched term: its texts, code, concept, types, archetype, attribute, constraint, extra
 * info and begin and end positions. Every field is fixed by the constructor except the end
 * position, which setFin can move.
 */
package com.briravio.galnobex.saprm.annotators.utils;

public class Term {
	private String termino="";
	private String concepto = "";
	private String codigo = "";
	private String tipo="";
	private String tipoannot= "";
	/**
	 * Kept apart from termino; each holds exactly what the caller passed.
	 */
	private String term="";
	private int inicio=0;
	private int fin = 0;
	private String arq="";
	private String atributo="";
	private String constraint="";
	private String info="";
	
	
	/**
	 * Parameter order differs from field order, with tipoannot before tipo and the two positions
	 * last, so arguments must be passed in this order and not field order.
	 */
	public Term(String termino, String tipoannot, String tipo, String codigo, String concepto, String term, String arq,
			String atributo, String constraint, String info, int inicio, int fin){
		this.termino=termino;
		this.concepto = concepto;
		this.codigo = codigo;
		this.term = term;
		this.tipo= tipo;
		this.tipoannot=tipoannot;
		this.inicio=inicio;
		this.fin=fin;
		this.arq=arq;
		this.atributo =atributo;
		this.constraint=constraint;
		this.info=info;
	}


	public String getTermino() {
		return termino;
	}


	public String getConcepto() {
		return concepto;
	}


	public String getCodigo() {
		return codigo;
	}
	
	
	public String getTipo() {
		return tipo;
	}


	public int getInicio() {
		return inicio;
	}
	public int getFin() {
		return fin;
	}

	/**
	 * The end is the only value that can change after construction, and nothing here checks it
	 * against the begin position.
	 */
	public void setFin(int fin) {
		this.fin = fin;
	}


	public String getTipoannot() {
		return tipoannot;
	}
	
	public String getArq() {
		return arq;
	}
	
	public String getAtributo() {
		return atributo;
	}


	public String getConstraint() {
		return constraint;
	}


	public String getInfo() {
		return info;
	}


	public String getTerm() {
		return term;
	}
}
