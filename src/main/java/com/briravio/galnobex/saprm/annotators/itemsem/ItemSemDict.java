package com.briravio.galnobex.saprm.annotators.itemsem;

import com.briravio.galnobex.saprm.annotators.Contexto;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;

public class ItemSemDict implements IItemSem {

	/**
	 * Returns the dictionary archetype for the item code, or null when the current archetype
	 * should be kept.
	 */
	public String detectarArquetipo(Contexto contexto, ItemSemAnnotation item) {
		String nom = null;
		String resultado = null;

		nom = contexto.buscarArquetipo(item.getCodigo());

		if (nom != null) {

			// No hay ningun arquetipo asignado
			if (!contexto.hayArquetipo()) {
				resultado = nom;
				contexto.setCategoria("");
			} else if (contexto.getCategoria().equalsIgnoreCase(""))
			// Solo se considera un nuevo arquetipo si ninguna keyword
			// lo ha especificado
			{
				/*
				 * Si el arquetipo es distinto del actual se asigna. Si es el
				 * mismo, se asigna de nuevo cuando el campo del concepto ya
				 * estaba asignado, o cuando no hay campo y empieza una nueva
				 * frase.
				 */
				if (!nom.equalsIgnoreCase(contexto.getArq().getNombreFichero()))
					resultado = nom;
				else {
					// Se verifica si el campo se ha asignado ya y si es nueva
					// frase
					String codigo = contexto.getArq()
							.buscarCampoPorCodigo(item.getCodigo());

					// The same archetype is opened again only when its field for this code is
					// already filled, or when the code has no field and a new sentence starts.
					if (codigo != null) {
						if (contexto.campoYaAsignado(codigo)){
							resultado = nom;
						}
					}else if (contexto.isNuevafrase()) // si no hay campo
					{
						resultado = nom;
					}

				}
			}
		}

		return resultado;
	}

	public String detectarCampoArquetipo(Contexto contexto, ItemSemAnnotation item) {
		String campo = null;

		// Lookup order is code within the section, covered text as a name, then value type; an
		// empty string means no field was found.
		campo = contexto.getArq().buscarCampoPorCodigo(item.getCodigo(),contexto.getSection());
		if (campo == null)
			campo = contexto.getArq().buscarCampoPorNombre(item.getCoveredText());
		if (campo == null)
			contexto.buscarPatron(item.getBegin(),item.getEnd());
		if (campo == null)
			campo = contexto.getArq().buscarCampoPorTipoValor(item.getCoveredText(),contexto.getCamposasignados(), contexto.isAsociado(), true, true);
		
		if (campo == null)
			campo = "";

		return campo;
	}

	public String crearCampo() {
		return null;
	}

}
