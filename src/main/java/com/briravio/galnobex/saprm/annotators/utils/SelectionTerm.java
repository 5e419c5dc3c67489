/*
 * Picks one dictionary term out of several candidates, using static state that cargarBindings sets
 * per zone. A term whose DictSG is CLAV comes first, then one whose code is among the zone's
 * bindings. Failing both, the first remaining term is taken, after pruning in the subjetivo zone.
 */
package com.briravio.galnobex.saprm.annotators.utils;

import com.briravio.galnobex.arquetipos.GestorArquetipos;

import java.util.Iterator;
import java.util.List;

import org.apache.uima.conceptMapper.DictTerm;
import org.galnobex.utils.Utils;

public class SelectionTerm {
	
	private static List<String> bindings;
	private static String zona="";
	
	/**
	 * The list is modified in place in the subjetivo zone, and an empty or fully pruned list gives
	 * null. Before any cargarBindings call, only the first-term rule applies.
	 */
	public static DictTerm elegir(List<DictTerm> lista){
		
		if (bindings != null && bindings.size()>0){
			for (DictTerm t: lista){
				if (t.getDictSG().equalsIgnoreCase("CLAV")){
					Utils.log("SELECTIONTERM: por clave "+t.getDictCanon()+" "+t.getDictCode());
					return t;
				}
			}
			for (DictTerm t: lista){
				if(bindings.contains(t.getDictCode())){
					Utils.log("SELECTIONTERM: en bindings "+t.getDictCanon()+" "+t.getDictCode());
					return t;
				}	
			}
		}
		
		if (zona.equalsIgnoreCase("subjetivo")){
			Utils.log(lista.size()+" terminos.");
			Iterator<DictTerm> iter = lista.listIterator();
			while (iter.hasNext()) {
				DictTerm t = iter.next();
				Utils.log(t.getDictCanon()+" "+t.getInfoVariant()+" "+t.getDictSG());
				// Terms with an examen variant or the ANAT group are dropped; without a variant
				// only ANAT is checked, so equalsIgnoreCase is never called on null.
				if (t.getInfoVariant() != null){
					if (t.getInfoVariant().equalsIgnoreCase("examen") || t.getDictSG().equalsIgnoreCase("ANAT")){
						iter.remove();
						Utils.log("eliminado elemento "+t.getDictCanon());
					}
				}else{
					if (t.getDictSG().equalsIgnoreCase("ANAT")){
						iter.remove();
						Utils.log("eliminado elemento "+t.getDictCanon());
					}
				}
				
			}
			Utils.log(lista.size()+" terminos.");
		}
			
		if (lista.size() > 0){
				Utils.log("SELECTIONTERM: el primero "+lista.get(0).getDictCanon()+" "+lista.get(0).getDictCode());
				return lista.get(0);
			}
		else return null;
	}
	
	/**
	 * Replaces both the zone and its bindings for all later calls to elegir.
	 */
	public static void cargarBindings(String nuevazona){
		zona = nuevazona;
		bindings = GestorArquetipos.obtenerBindings(zona);
		Utils.log("cargarBindings "+ zona + " "+bindings.size()+" elementos.");
	
	}

}
