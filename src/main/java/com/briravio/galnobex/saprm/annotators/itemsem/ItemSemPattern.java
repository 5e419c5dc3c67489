/*
 * Handles pattern items: while an archetype is active, the item's code, cut before any '#', looks
 * up an archetype, and a field is found by code, by pattern type, or by value type. Null means
 * nothing was found, and an empty string means the current archetype already matches or no field
 * fits.
 */
package com.briravio.galnobex.saprm.annotators.itemsem;

import com.briravio.galnobex.saprm.annotators.Contexto;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;

public class ItemSemPattern implements IItemSem {
	public String detectarArquetipo(Contexto contexto, ItemSemAnnotation item) {
		String resultado = null;

		if (contexto.hayArquetipo()) {
			
			
			if (item.getCodigo() != null && !item.getCodigo().equalsIgnoreCase(""))
			{
				String codigo = item.getCodigo();
				
				if (codigo.indexOf("#") > -1)
				{
					// Code "abc#2" becomes "abc" before lookup.
					codigo = codigo.substring(0,codigo.indexOf("#"));										
				}
				
				resultado = contexto.buscarArquetipo(codigo);
				
				// The archetype mapped to code "G" is never taken from a pattern, so it is dropped
				// here.
				if (resultado != null && resultado.equalsIgnoreCase(contexto.buscarArquetipo("G"))){
					resultado = null;
				}
				if (resultado != null && !resultado.equalsIgnoreCase(""))
						contexto.setCategoria("");
			}
			// Returning "" instead of the same name lets callers tell "unchanged" apart from null
			// "not found".
			if (resultado != null && !resultado.equalsIgnoreCase("") && resultado.equalsIgnoreCase(contexto.getArq().getNombreFichero())){
				resultado = "";
			}
		}

		return resultado;
	}

	public String detectarCampoArquetipo(Contexto contexto,
			ItemSemAnnotation item) {
		String campo = null;

		if (item.getCodigo() != null && !item.getCodigo().equalsIgnoreCase(""))
		{
			String codigo = item.getCodigo();
			
			if (codigo.indexOf("#") > -1)
			{
				codigo = codigo.substring(0,codigo.indexOf("#"));										
			}
			campo = contexto.getArq().buscarCampoPorCodigo(codigo);
		}
		else{
			// With no code, the item's type acts as the pattern key.
			campo = contexto.getArq().buscarCampoPorPatron(item.getTipo());
		}
		// Value-type search tries the raw code first and then the covered text.
		if (campo == null && (item.getCodigo() != null || item.getConcepto()!=null)){
			campo = contexto.getArq().buscarCampoPorTipoValor(item.getCodigo(), contexto.getCamposasignados(), contexto.isAsociado(), true, true);
			if (campo == null){
				campo = contexto.getArq().buscarCampoPorTipoValor(item.getCoveredText(), contexto.getCamposasignados(), contexto.isAsociado(), true, true);
			}
		}

		if (campo == null)
			campo = "";

		return campo;
	}

	public String crearCampo() {
		return null;
	}

}
