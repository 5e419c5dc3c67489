/*
 * Wraps a loaded archetype together with the cardinality bounds, identifier and parent links it
 * has inside an annotation tree. Almost every lookup, validation and binding method forwards to
 * the wrapped archetype, so their results and side effects come from that object. The keyword list
 * is fetched once in the constructor from the terminology manager, keyed by the archetype's file
 * name, and then returned as stored. The annotation, parent node and parent id start empty and are
 * filled through setters after construction.
 */
package com.briravio.galnobex.saprm.annotators.utils;

import com.briravio.galnobex.arquetipos.arquetipo.Arquetipo;
import com.briravio.galnobex.arquetipos.arquetipo.ArquetipoGen;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation;
import com.briravio.galnobex.terminologia.GestorTerminologia;

import java.util.HashMap;
import java.util.List;

import org.openehr.am.archetype.constraintmodel.CComplexObject;

public class ArquetipoSAPRM extends ArquetipoGen {
    /**
     * Every delegating method dereferences this object, and the constructor reads its file name,
     * so it must not be null.
     */
    private Arquetipo arq= null;
    /**
     * The only constructor always replaces both starting values with its arguments.
     */
    private int cardMin=-2;
    private int cardMax=-2;
    private List<String>palabrasclave;
    private ArquetipoAnnotation arqAnnot = null;
    private String nodoPadre ="";
    private String Id = "";
    private String IdPadre = "";

    /**
     * The keyword list is loaded here from the archetype's file name, with the empty second
     * argument passed as given.
     */
    public ArquetipoSAPRM(Arquetipo arq, int min, int max, String Id){
        this.arq= arq;
        this.cardMin= min;
        this.cardMax=max;
        this.Id = Id;
        this.palabrasclave = GestorTerminologia.cargarPalabrasClave(arq.getNombreFichero(),"");
    }

    public int getCardMin() {
        return cardMin;
    }

    public void setCardMin(int cardMin) {
        this.cardMin = cardMin;
    }

    public int getCardMax() {
        return cardMax;
    }

    public void setCardMax(int cardMax) {
        this.cardMax = cardMax;
    }

    public List<String> getPalabrasclave() {
        return palabrasclave;
    }

    public boolean Cargado() {
        return arq.Cargado();
    }


    public CComplexObject obtenerObjeto() {
        return arq.obtenerObjeto();
    }

    public String buscarCodigoPrincipal(String codigo) {
        return arq.buscarCodigoPrincipal(codigo);
    }

    public String buscarDefinicion(String campo) {
        return arq.buscarDefinicion(campo);
    }


    public HashMap<String, String> buscarOtherBinding( String campo) {
        return arq.buscarOtherBinding(campo);
    }

    public String buscarTipoCampo(String campo) {
        return arq.buscarTipoCampo(campo);
    }

    public String buscarTerminoPorCodigo(String codigo) {
        return  arq.buscarTerminoPorCodigo(codigo);
    }

    public String  buscarCampoPorCodigo( String codigo) {
        return arq.buscarCampoPorCodigo(codigo);
    }

    public String  buscarCampoPorCodigo( String codigo, String section) {
        return arq.buscarCampoPorCodigo(codigo, section);
    }

    public String buscarUnit(String campo,String unidad) {
        return arq.buscarUnit(campo, unidad);
    }

    public String  buscarCampoPorNombre(String nombre) {
        return arq.buscarCampoPorNombre(nombre);
    }

    public String  buscarCampoPorPatron(String nombre) {
        return arq.buscarCampoPorPatron(nombre);
    }

    /**
     * The list of already assigned fields and the three flags are passed through unchanged; what
     * is done with them is up to the wrapped archetype.
     */
    public String buscarCampoPorTipoValor( String valor, List<String> asignados, boolean asociado, boolean ConString, boolean conArc ) {
        return arq.buscarCampoPorTipoValor(valor, asignados, asociado, ConString,conArc );
    }

    public String buscarCampoPorCodedText(String codedtext) {
        return arq.buscarCampoPorCodedText(codedtext);
    }

    /**
     * This changes the wrapped archetype, not the wrapper, so the binding is visible to anything
     * else holding the same archetype object.
     */
    public void añadirBinding(String clave, String codigo){
        arq.añadirBinding(clave, codigo);
    }

    public String getNombreFichero() {
        return arq.getNombreFichero();
    }

    public String getNombreArquetipo() {
        return arq.getNombreArquetipo();
    }

    public String validarCampo(String campo,String valor){
        return arq.validarCampo(campo,valor);
    }

    /**
     * The node, archetype name, list of already checked entries and occurrences flag all go
     * through unchanged.
     */
    public List<String> buscarPath(CComplexObject cc,String arquetipo,List<String> revisados,boolean conOcurrences)
    {
        return arq.buscarPath(cc,arquetipo, revisados,conOcurrences);
    }

    public  String buscarArquetipoCampo(String campo){
        return arq.buscarArquetipoCampo(campo);
    }


    public ArquetipoAnnotation getArqAnnot() {
        return arqAnnot;
    }


    public void setArqAnnot(ArquetipoAnnotation arqAnnot) {
        this.arqAnnot = arqAnnot;
    }


    public String getNodoPadre() {
        return nodoPadre;
    }

    public void setNodoPadre(String nodoPadre) {
        this.nodoPadre = nodoPadre;
    }

    public boolean esElemento(String codigo){
        return arq.esElemento(codigo);
    }

    /**
     * The id is set only by the constructor, since there is no setter, unlike the parent id.
     */
    public String getId() {
        return Id;
    }

    public String getIdPadre() {
        return IdPadre;
    }

    public void setIdPadre(String idPadre) {
        IdPadre = idPadre;
    }
}
