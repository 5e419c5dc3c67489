/*
 * Handles phrase items: types "sn" and "S" select the archetype mapped to code "G" unless a
 * keyword already set a category. Fields come first from the covered text as a name, and otherwise
 * from a value-type search whose two flags depend on the item type.
 */
package com.briravio.galnobex.saprm.annotators.itemsem;

import com.briravio.galnobex.saprm.annotators.Contexto;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;

public class ItemSemPhrase implements IItemSem {

	public String detectarArquetipo(Contexto contexto, ItemSemAnnotation item) {
		String resultado = null;

		/*
		 * Si ya se define un arquetipo especifico en la frase, se mantiene.
		 * Para no sobreescribir si ya fue definido un arquetipo por keyword
		 */
		if (esFrase(item.getTipo())
				&& contexto.getCategoria().equalsIgnoreCase("")) {
			// May be null if no archetype is mapped to "G".
			resultado = contexto.buscarArquetipo("G");	

			contexto.setCategoria("");
		}

		return resultado;
	}

	public String detectarCampoArquetipo(Contexto contexto,
			ItemSemAnnotation item) {
		String campo = null;
		campo = contexto.getArq().buscarCampoPorNombre(item.getCoveredText());
		if (campo == null) {
			// The flags are true,true for "sn", true,false for "sn2", and false,false for any
			// other type.
			if (item.getTipo().equalsIgnoreCase("sn")
					|| item.getTipo().equalsIgnoreCase("sn2"))
				if (item.getTipo().equalsIgnoreCase("sn"))
					campo = contexto.getArq().buscarCampoPorTipoValor(
							item.getCoveredText(),
							contexto.getCamposasignados(),
							contexto.isAsociado(), true, true);
				else
					campo = contexto.getArq().buscarCampoPorTipoValor(
							item.getCoveredText(),
							contexto.getCamposasignados(),
							contexto.isAsociado(), true, false);
			else
				campo = contexto.getArq().buscarCampoPorTipoValor(
						item.getCoveredText(), contexto.getCamposasignados(),
						contexto.isAsociado(), false, false);
		}

		if (campo == null)
			campo = "";
		return campo;
	}

	public String crearCampo() {
		return null;
	}

	/**
	 * The check ignores case, so "s" and "SN" also count as phrases.
	 */
	private boolean esFrase(String tipo) {
		if (tipo.equalsIgnoreCase("sn") || tipo.equalsIgnoreCase("S"))
			return true;
		else
			return false;
	}
}
