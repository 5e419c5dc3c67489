/*
 * Contract for item handlers, which choose an archetype file name and then a field for one
 * semantic item, reading and updating the shared Contexto.
 */
package com.briravio.galnobex.saprm.annotators.itemsem;

import com.briravio.galnobex.saprm.annotators.Contexto;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;

public interface IItemSem {
	
	public String detectarArquetipo (Contexto contexto, ItemSemAnnotation item);
	
	public String detectarCampoArquetipo (Contexto contexto, ItemSemAnnotation item);

	public String crearCampo();
}
