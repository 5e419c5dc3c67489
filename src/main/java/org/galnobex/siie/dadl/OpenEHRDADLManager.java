/*
 * Turns openEHR parser objects back into dADL text, and maps plain Java values to dADL simple
 * values. serialize starts from the content object's complex block or, when that is null, its
 * attribute list. escribirBloque and escribirAtributos then call each other, passing a nesting
 * level that linea turns into a newline plus that many tabs, or into a single space in one-line
 * mode. Primitive values are printed inside angle brackets, and strings are quoted with backslash
 * and quote escaped.
 */
package org.galnobex.siie.dadl;

import java.util.List;

import org.openehr.am.parser.AttributeValue;
import org.openehr.am.parser.BooleanValue;
import org.openehr.am.parser.ContentObject;
import org.openehr.am.parser.IntegerValue;
import org.openehr.am.parser.KeyedObject;
import org.openehr.am.parser.MultipleAttributeObjectBlock;
import org.openehr.am.parser.ObjectBlock;
import org.openehr.am.parser.PrimitiveObjectBlock;
import org.openehr.am.parser.RealValue;
import org.openehr.am.parser.SimpleValue;
import org.openehr.am.parser.SingleAttributeObjectBlock;
import org.openehr.am.parser.StringValue;

/**
 * Escritura de dADL (el DADLParser de openEHR lo vuelve a leer).
 */
public class OpenEHRDADLManager {

	/**
	 * Valor dADL de un dato simple (texto, booleano, entero o real); null para los demás objetos.
	 */
	public SimpleValue<?> valorSimple(Object dato) {
		// Only these exact wrapper types map, so a Long or Float, for instance, yields null;
		// ReflectorReferenceModelManager relies on that null to descend into the object's fields
		// instead.
		if (dato instanceof String) return new StringValue((String) dato);
		if (dato instanceof Boolean) return new BooleanValue((Boolean) dato);
		if (dato instanceof Integer) return new IntegerValue((Integer) dato);
		if (dato instanceof Double) return new RealValue((Double) dato);
		return null;
	}

	/**
	 * Texto dADL del contenido; unaLinea lo escribe sin saltos de línea ni sangría.
	 */
	public String serialize(ContentObject co, boolean unaLinea) {
		StringBuilder sb = new StringBuilder();
		// A non-null complex block wins; otherwise the bare attribute list is written at level 0.
		if (co.getComplexObjectBlock() != null) escribirBloque(co.getComplexObjectBlock(), sb, 0, unaLinea);
		else escribirAtributos(co.getAttributeValues(), sb, 0, unaLinea);
		return sb.toString();
	}

	private void escribirAtributos(List<AttributeValue> atributos, StringBuilder sb, int nivel, boolean unaLinea) {
		for (AttributeValue av : atributos) {
			// Every attribute starts with a line break at the current level, so multi-line output
			// begins with "\n" and one-line output with a space.
			linea(sb, nivel, unaLinea);
			sb.append(av.getId()).append(" = ");
			escribirBloque(av.getValue(), sb, nivel, unaLinea);
		}
	}

	private void escribirBloque(ObjectBlock bloque, StringBuilder sb, int nivel, boolean unaLinea) {
		if (bloque instanceof PrimitiveObjectBlock) {
			// Primitive blocks never break lines, e.g. an IntegerValue of 3 becomes <3>.
			sb.append("<").append(texto(((PrimitiveObjectBlock) bloque).getSimpleValue())).append(">");
			return;
		}
		// Any block that is neither primitive nor single-attribute is cast to
		// MultipleAttributeObjectBlock; another ObjectBlock subtype would raise
		// ClassCastException.
		if (bloque instanceof SingleAttributeObjectBlock) {
			SingleAttributeObjectBlock b = (SingleAttributeObjectBlock) bloque;
			// A typed block is prefixed, e.g. (ELEMENT) <, and untyped blocks get only the
			// bracket.
			if (b.getTypeIdentifier() != null) sb.append("(").append(b.getTypeIdentifier()).append(") ");
			sb.append("<");
			escribirAtributos(b.getAttributeValues(), sb, nivel + 1, unaLinea);
		} else {
			MultipleAttributeObjectBlock b = (MultipleAttributeObjectBlock) bloque;
			sb.append("<");
			for (KeyedObject ko : b.getKeyObjects()) {
				linea(sb, nivel + 1, unaLinea);
				// Each keyed child is written as [key] = block, e.g. [1] = <"x">, one level deeper
				// than its parent.
				sb.append("[").append(texto(ko.getKey())).append("] = ");
				escribirBloque(ko.getObject(), sb, nivel + 1, unaLinea);
			}
		}
		// The closing bracket goes back to the block's own level, giving for example (T) <\n\ta =
		// <"x">\n> at level 0.
		linea(sb, nivel, unaLinea);
		sb.append(">");
	}

	private void linea(StringBuilder sb, int nivel, boolean unaLinea) {
		if (unaLinea) {
			sb.append(" ");
			return;
		}
		sb.append("\n");
		// Indentation is one tab per nesting level, with nothing in one-line mode.
		for (int i = 0; i < nivel; i++) sb.append("\t");
	}

	private String texto(SimpleValue<?> valor) {
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: a"b becomes "a\"b".
		if (valor instanceof StringValue) return "\"" + valor.getValue().toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		return valor.getValue().toString();
	}
}
