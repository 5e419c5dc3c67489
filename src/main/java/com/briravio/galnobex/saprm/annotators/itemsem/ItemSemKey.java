/*
 * Handles keyword items: an item naming an archetype selects it and records its category,
 * attribute and constraint in the Contexto, while field detection is left to others.
 */
package com.briravio.galnobex.saprm.annotators.itemsem;

import com.briravio.galnobex.saprm.annotators.Contexto;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;

public class ItemSemKey implements IItemSem {

	public String detectarArquetipo(Contexto contexto, ItemSemAnnotation item) {
		String resultado = null;
		
		if (!item.getArquetipo().equalsIgnoreCase(""))
		{
			// Archetype "x" gives "x.adl"; an item with an empty archetype leaves the result null.
			resultado = item.getArquetipo() + ".adl";
			contexto.setCategoria(item.getArquetipo());
			contexto.setCampoPorKeyWord(item.getAtributo());
			contexto.setValorAsignadoPorKeyWord(item.getConstraint());
		}	
		
		return resultado;
	}

	public String detectarCampoArquetipo(Contexto contexto, ItemSemAnnotation item) {
		String campo = null;
		
		// campo is still null here, so this method always returns an empty string.
		if (campo == null)
			campo = "";
		
		return campo;
	}

	public String crearCampo() {
		return null;
	}

}
