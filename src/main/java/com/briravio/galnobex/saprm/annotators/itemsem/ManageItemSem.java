/*
 * Maps an item type to its handler by reflection: the class "ItemSem" plus the type is loaded from
 * a package built on the configured base and created with its no-argument constructor.
 */
package com.briravio.galnobex.saprm.annotators.itemsem;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;

public class ManageItemSem {

	public static IItemSem gestionarItem(String tipo) {

		try {
			// "Key" gives ItemSemKey, and "DictTerm" becomes ItemSemDict.
			String clase = "ItemSem" + tipo;
			
			// El tipo DictTerm se gestiona con ItemSemDict
			if (tipo.equalsIgnoreCase("DictTerm"))
				clase = clase.replace("Term", "");
			
			String claseGeneral = Configuration.getConstant(ConfigConstant.GALNOBEX_GENERAL);
			IItemSem objeto = (IItemSem) Class.forName(claseGeneral + ".saprm.annotators.itemsem." + clase)
					.newInstance();

			return objeto;

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Reached only after a reflection failure, so callers must handle null.
		return null;
	}
}
