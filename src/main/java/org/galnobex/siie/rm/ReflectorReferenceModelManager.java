/*
 * Builds the openEHR parser's dADL object tree from a Java object by reflection, ready for
 * OpenEHRDADLManager to print. bloque dispatches on the value: lists become keyed
 * multiple-attribute blocks, values valorSimple recognises become primitive blocks, and anything
 * else becomes a single-attribute block typed by its class name. añadirAtributos collects that
 * block's attributes field by field and calls bloque again for each value, so the walk recurses
 * through the whole object graph.
 */
package org.galnobex.siie.rm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.galnobex.siie.dadl.OpenEHRDADLManager;
import org.galnobex.siie.rm.exceptions.ReferenceModelException;
import org.openehr.am.parser.AttributeValue;
import org.openehr.am.parser.ContentObject;
import org.openehr.am.parser.IntegerValue;
import org.openehr.am.parser.KeyedObject;
import org.openehr.am.parser.MultipleAttributeObjectBlock;
import org.openehr.am.parser.ObjectBlock;
import org.openehr.am.parser.PrimitiveObjectBlock;
import org.openehr.am.parser.SimpleValue;
import org.openehr.am.parser.SingleAttributeObjectBlock;

/**
 * Convierte por reflexión un objeto del modelo de referencia en bloques dADL: cada propiedad con
 * valor es un atributo (archetypeId → archetype_id), las listas bloques con clave [1], [2]... y los
 * objetos llevan como tipo el nombre de su clase en mayúsculas.
 */
public class ReflectorReferenceModelManager {

	private OpenEHRDADLManager dadl;

	public ReflectorReferenceModelManager(OpenEHRDADLManager dadl) {
		this.dadl = dadl;
	}

	public ContentObject unbind(Object objeto) throws ReferenceModelException {
		// The root must be a composite object; a List or a simple value would make this cast throw
		// ClassCastException.
		return new ContentObject(null, (SingleAttributeObjectBlock) bloque(objeto));
	}

	private ObjectBlock bloque(Object objeto) throws ReferenceModelException {
		if (objeto instanceof List) {
			List<KeyedObject> elementos = new ArrayList<KeyedObject>();
			for (Object o : (List<?>) objeto) {
				// Keys are numbered from 1 using the list size before the add, so the third
				// element gets key [3].
				elementos.add(new KeyedObject(new IntegerValue(elementos.size() + 1), bloque(o)));
			}
			return new MultipleAttributeObjectBlock(null, elementos);
		}
		SimpleValue<?> simple = dadl.valorSimple(objeto);
		if (simple != null) {
			// Only the simple value is given; the other constructor arguments stay null.
			return new PrimitiveObjectBlock(null, simple, null, null, null, null);
		}
		List<AttributeValue> atributos = new ArrayList<AttributeValue>();
		añadirAtributos(objeto.getClass(), objeto, atributos);
		// The type name is the upper-cased simple class name, e.g. Element gives ELEMENT and PQR
		// stays PQR.
		return new SingleAttributeObjectBlock(objeto.getClass().getSimpleName().toUpperCase(), atributos);
	}

	private void añadirAtributos(Class<?> clase, Object objeto, List<AttributeValue> atributos) throws ReferenceModelException {
		// Superclass fields come first, so inherited archetypeId, name and meaning precede a
		// subclass's own fields; the recursion ends at Object, which declares no instance fields.
		if (clase.getSuperclass() != null) añadirAtributos(clase.getSuperclass(), objeto, atributos);
		for (Field f : clase.getDeclaredFields()) {
			// Static fields such as serialVersionUID are class data, not attributes.
			if (Modifier.isStatic(f.getModifiers())) continue;
			try {
				f.setAccessible(true);
				Object valor = f.get(objeto);
				// Null values and empty lists are omitted, so a new Cluster with no parts produces
				// no parts attribute at all.
				if (valor != null && !(valor instanceof List && ((List<?>) valor).isEmpty())) {
					// camelCase names become snake_case, e.g. codeSystemName gives
					// code_system_name.
					atributos.add(new AttributeValue(f.getName().replaceAll("([A-Z])", "_$1").toLowerCase(), bloque(valor)));
				}
			} catch (IllegalAccessException e) {
				throw new ReferenceModelException(e);
			}
		}
	}
}
