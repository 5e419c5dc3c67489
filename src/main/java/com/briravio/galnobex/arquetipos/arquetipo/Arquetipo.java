/*
 * Parses one ADL file with the openEHR ADLParser in the constructor and builds in-memory indexes:
 * term texts by at-code, concept bindings by at-code (as a flat list and per terminology), and
 * definition nodes by node id in depth-first order. Every lookup method answers from these
 * indexes: which node matches a name, concept code, coded text, value type or pattern, which unit
 * or value a node admits, and which archetype a slot includes. buscarPath crosses into other files
 * by loading included archetypes through GestorArquetipos.ObtenerArquetipo. Cargado() reports
 * whether parsing succeeded, and GestorArquetipos checks it before caching the object.
 */
package com.briravio.galnobex.arquetipos.arquetipo;

import com.briravio.galnobex.arquetipos.GestorArquetipos;
import com.briravio.galnobex.saprm.annotators.utils.AnnotatorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;
import org.openehr.am.archetype.Archetype;
import org.openehr.am.archetype.assertion.Assertion;
import org.openehr.am.archetype.constraintmodel.ArchetypeSlot;
import org.openehr.am.archetype.constraintmodel.CAttribute;
import org.openehr.am.archetype.constraintmodel.CComplexObject;
import org.openehr.am.archetype.constraintmodel.CObject;
import org.openehr.am.archetype.constraintmodel.CPrimitiveObject;
import org.openehr.am.archetype.constraintmodel.primitive.CPrimitive;
import org.openehr.am.archetype.constraintmodel.primitive.CString;
import org.openehr.am.archetype.ontology.ArchetypeTerm;
import org.openehr.am.archetype.ontology.OntologyBinding;
import org.openehr.am.archetype.ontology.OntologyBindingItem;
import org.openehr.am.archetype.ontology.TermBindingItem;
import org.openehr.am.openehrprofile.datatypes.text.CCodePhrase;

import se.acode.openehr.parser.ADLParser;

/**
 * Arquetipo ADL 1.4 leído de su fichero con el ADLParser de openEHR.
 */
public class Arquetipo extends ArquetipoGen {

	/** código at → texto del término */
	public HashMap<String, String> definitionsCode = new LinkedHashMap<String, String>();
	/** código at → códigos de concepto enlazados (todas las terminologías) */
	public HashMap<String, List<String>> bindingsCode = new LinkedHashMap<String, List<String>>();
	/** código at → terminología → código */
	private HashMap<String, HashMap<String, String>> bindingsTerminologia = new HashMap<String, HashMap<String, String>>();
	/** nodos de la definición, por código at, en el orden del fichero */
	private LinkedHashMap<String, CObject> nodos = new LinkedHashMap<String, CObject>();

	private String nombreFichero = "";
	private Archetype arquetipo = null;

	/**
	 * nombreFichero is set before parsing, so it is available even when parsing fails.
	 */
	public Arquetipo(String fichero) {
		nombreFichero = new File(fichero).getName();
		try {
			// Any Throwable from the parser is logged and leaves arquetipo null with every index
			// empty.
			arquetipo = new ADLParser(new File(fichero), false, false).parse();
		} catch (Throwable e) {
			Utils.log("E", "Arquetipo: no se puede leer " + fichero + ". " + e.getMessage());
			return;
		}
		// Only the first term-definitions list of the ontology is read.
		for (ArchetypeTerm t : arquetipo.getOntology().getTermDefinitionsList().get(0).getDefinitions()) {
			definitionsCode.put(t.getCode(), t.getText());
		}
		// Without term bindings, bindingsCode and bindingsTerminologia stay empty.
		if (arquetipo.getOntology().getTermBindingList() != null) {
			for (OntologyBinding b : arquetipo.getOntology().getTermBindingList()) {
				for (OntologyBindingItem item : b.getBindingList()) {
					for (String termino : ((TermBindingItem) item).getTerms()) {
						// [TERMINOLOGIA::codigo]
						String codigo = termino.substring(termino.indexOf("::") + 2).replace("]", "").trim();
						// The code is the text after "::" with "]" removed, e.g. "[LOCAL::123]"
						// gives "123"; it goes into the flat list whatever its terminology.
						añadirBinding(item.getCode(), codigo);
						if (!bindingsTerminologia.containsKey(item.getCode())) bindingsTerminologia.put(item.getCode(), new HashMap<String, String>());
						// putIfAbsent keeps only the first code per terminology for a node, while
						// bindingsCode keeps them all.
						bindingsTerminologia.get(item.getCode()).putIfAbsent(b.getTerminology(), codigo);
					}
				}
			}
		}
		recorrer(arquetipo.getDefinition());
	}

	/**
	 * Pre-order depth-first walk; for a repeated node id the first node seen wins, and empty ids
	 * are skipped. Only CComplexObject children are descended, so slots and primitives are leaves.
	 */
	private void recorrer(CObject obj) {
		if (obj.getNodeId() != null && !obj.getNodeId().equalsIgnoreCase("") && !nodos.containsKey(obj.getNodeId())) nodos.put(obj.getNodeId(), obj);
		if (obj instanceof CComplexObject) {
			for (CAttribute at : ((CComplexObject) obj).getAttributes()) {
				for (CObject hijo : at.getChildren()) recorrer(hijo);
			}
		}
	}

	public boolean Cargado() {
		return arquetipo != null;
	}

	public CComplexObject obtenerObjeto() {
		return arquetipo.getDefinition();
	}

	public String getNombreFichero() {
		return nombreFichero;
	}

	public String getNombreArquetipo() {
		return arquetipo.getArchetypeId().getValue();
	}

	public String buscarDefinicion(String campo) {
		return definitionsCode.get(campo);
	}

	/**
	 * Uses the principal terminology from the configuration; null when the node has no bindings or
	 * none in that terminology.
	 */
	public String buscarCodigoPrincipal(String campo) {
		HashMap<String, String> b = bindingsTerminologia.get(campo);
		return b == null ? null : b.get(Configuration.getConstant(ConfigConstant.TERMINOLOGIA_PRINCIPAL));
	}

	/**
	 * Terminología → código de los enlaces del campo que no son de la terminología principal.
	 */
	public HashMap<String, String> buscarOtherBinding(String campo) {
		if (!bindingsTerminologia.containsKey(campo)) return null;
		// Copies the entry so removing the principal terminology leaves the index intact; an empty
		// result becomes null.
		HashMap<String, String> r = new HashMap<String, String>(bindingsTerminologia.get(campo));
		r.remove(Configuration.getConstant(ConfigConstant.TERMINOLOGIA_PRINCIPAL));
		return r.isEmpty() ? null : r;
	}

	private boolean esElement(CObject obj) {
		return obj != null && obj.getRmTypeName().equalsIgnoreCase("ELEMENT");
	}

	/**
	 * Both ELEMENT nodes and slots count as fields; an unknown code gives false.
	 */
	public boolean esElemento(String codigo) {
		CObject obj = nodos.get(codigo);
		return esElement(obj) || obj instanceof ArchetypeSlot;
	}

	/**
	 * Restricción del valor de un ELEMENT (ST, PQ, CV...), o null.
	 */
	private CObject valor(String campo) {
		// Returns the first child of the "value" attribute; a node that is not a complex ELEMENT
		// gives null.
		CObject obj = nodos.get(campo);
		if (!esElement(obj) || !(obj instanceof CComplexObject)) return null;
		for (CAttribute at : ((CComplexObject) obj).getAttributes()) {
			if (at.getRmAttributeName().equalsIgnoreCase("value") && at.getChildren().size() > 0) return at.getChildren().get(0);
		}
		return null;
	}

	/**
	 * Tipo del campo con los nombres de AnnotatorUtils.esTipo, según el tipo RM de su valor; "Arc"
	 * para un slot de arquetipo.
	 */
	public String buscarTipoCampo(String campo) {
		// The slot test comes first because a slot has no value attribute. Order matters below:
		// "PQ" gives "Float", "CV" gives "Coded" since any type starting with C is tested before
		// TS, and an unmatched type such as "ED" comes back upper-cased unchanged.
		if (nodos.get(campo) instanceof ArchetypeSlot) return "Arc";
		CObject v = valor(campo);
		if (v == null) return null;
		String rm = v.getRmTypeName().toUpperCase();
		if (rm.equals("ST")) return "String";
		if (rm.equals("REAL") || rm.startsWith("PQ")) return "Float";
		if (rm.equals("INT")) return "Integer";
		if (rm.equals("BL")) return "Boolean";
		if (rm.startsWith("C")) return "Coded";
		if (rm.startsWith("TS") || rm.startsWith("DATE")) return "Fecha";
		if (rm.startsWith("IVL") || rm.startsWith("DUR")) return "Duration";
		return rm;
	}

	private String tipoValor(String valor) {
		// A value that already is a type name passes through; otherwise "true" gives Boolean, "-3"
		// Integer, and text Utils.isNumeric accepts but not matching the integer pattern gives
		// Float.
		if (AnnotatorUtils.esTipo(valor)) return valor;
		if (valor.equalsIgnoreCase("true") || valor.equalsIgnoreCase("false")) return "Boolean";
		if (valor.matches("-?[0-9]+")) return "Integer";
		if (Utils.isNumeric(valor)) return "Float";
		return "String";
	}

	/**
	 * Primer campo no asignado cuyo tipo es el del valor: un nombre de tipo ("Float") o el tipo del
	 * texto; si no lo hay, el primero que lo admite: un campo String (sólo con conString) o un slot
	 * (sólo con conArc).
	 */
	public String buscarCampoPorTipoValor(String valor, List<String> asignados, boolean asociado, boolean conString, boolean conArc) {
		if (valor == null) return null;
		String tipo = tipoValor(valor);
		// Two passes over the nodes in file order. Pass 0 returns the first unassigned field whose
		// type equals the value's type, or a String field when the value is String text and
		// conString is set. Pass 1 accepts the first String field (with conString) or slot (with
		// conArc). Example: "37.5" is Float; with no free Float field, pass 1 returns whichever
		// String field or slot comes first. Nodes whose type is null are skipped.
		for (int pasada = 0; pasada < 2; pasada++) {
			for (String campo : nodos.keySet()) {
				String tipoCampo = buscarTipoCampo(campo);
				if (tipoCampo == null || asignados.contains(campo)) continue;
				if (tipoCampo.equalsIgnoreCase("Arc") ? conArc && pasada == 1
						: tipoCampo.equalsIgnoreCase("String") ? conString && (pasada == 1 || tipo.equals("String"))
						: pasada == 0 && tipoCampo.equalsIgnoreCase(tipo)) return campo;
			}
		}
		return null;
	}

	public String buscarArquetipoCampo(String campo) {
		CObject obj = nodos.get(campo);
		if (!(obj instanceof ArchetypeSlot)) return null;
		// Only the first include assertion of the slot is used.
		for (Assertion a : ((ArchetypeSlot) obj).getIncludes()) {
			return ficheroIncluido(a);
		}
		return null;
	}

	/**
	 * archetype_id/value matches {/CEN-EN13606-ENTRY.Generico.v1/} → CEN-EN13606-ENTRY.Generico.v1.adl
	 */
	private String ficheroIncluido(Assertion a) {
		String e = a.getStringExpression();
		// Takes the text between the first "{/" and the last "/", so dots inside the id are kept.
		return e.substring(e.indexOf("{/") + 2, e.lastIndexOf("/")) + ".adl";
	}

	/**
	 * Cadena de ficheros de arquetipo, a través de los slots, desde cc hasta arquetipo (incluido); cada
	 * paso "fichero#min max" con conOcurrences. revisados evita los ciclos.
	 */
	public List<String> buscarPath(CComplexObject cc, String arquetipo, List<String> revisados, boolean conOcurrences) {
		// Searches attributes depth first. A slot that includes the target returns just that step;
		// otherwise the included file is loaded and searched, and a non-empty result is prefixed
		// with this step. A complex node is searched within the same file and adds no step. An
		// empty list means the target is unreachable.
		List<String> r = new ArrayList<String>();
		for (CAttribute at : cc.getAttributes()) {
			for (CObject obj : at.getChildren()) {
				List<String> sub = new ArrayList<String>();
				if (obj instanceof ArchetypeSlot) {
					for (Assertion a : ((ArchetypeSlot) obj).getIncludes()) {
						String nom = ficheroIncluido(a);
						String paso = nom;
						if (conOcurrences) {
							Integer max = obj.getOccurrences().getUpper();
							// A null upper bound is written as -1, e.g. a slot with occurrences
							// 0..* gives "X.adl#0 -1".
							paso += "#" + obj.getOccurrences().getLower() + " " + (max == null ? -1 : max);
						}
						if (nom.equalsIgnoreCase(arquetipo)) {
							r.add(paso);
							return r;
						}
						Arquetipo hijo = revisados.contains(nom) ? null : GestorArquetipos.ObtenerArquetipo(nom);
						// revisados is shared by the whole search and grows even when loading
						// fails, so each file is explored at most once.
						revisados.add(nom);
						if (hijo != null) sub = hijo.buscarPath(hijo.obtenerObjeto(), arquetipo, revisados, conOcurrences);
						if (sub.size() > 0) {
							r.add(paso);
							r.addAll(sub);
							return r;
						}
					}
				} else if (obj instanceof CComplexObject) {
					sub = buscarPath((CComplexObject) obj, arquetipo, revisados, conOcurrences);
					if (sub.size() > 0) return sub;
				}
			}
		}
		return r;
	}

	public String buscarCampoPorCodigo(String codigo) {
		return buscarCampoPorCodigo(codigo, "");
	}

	/**
	 * Nodo enlazado al código de concepto; con section, sólo bajo ese nodo.
	 */
	public String buscarCampoPorCodigo(String codigo, String section) {
		// A null, empty or unknown section id leaves seccion null, so the whole archetype is
		// searched.
		CObject seccion = section == null || section.equalsIgnoreCase("") ? null : nodos.get(section);
		for (Map.Entry<String, CObject> e : nodos.entrySet()) {
			List<String> codigos = bindingsCode.get(e.getKey());
			// The root node is excluded, so a concept bound to the archetype root is never
			// returned as a field.
			if (codigos != null && codigos.contains(codigo) && e.getValue() != arquetipo.getDefinition()
					&& (seccion == null || dentro(e.getValue(), seccion))) return e.getKey();
		}
		return null;
	}

	/**
	 * Identity search through the descendants of padre; padre itself does not count.
	 */
	private boolean dentro(CObject obj, CObject padre) {
		if (padre instanceof CComplexObject) {
			for (CAttribute at : ((CComplexObject) padre).getAttributes()) {
				for (CObject hijo : at.getChildren()) {
					if (hijo == obj || dentro(obj, hijo)) return true;
				}
			}
		}
		return false;
	}

	/**
	 * Término (código at) enlazado al código de concepto.
	 */
	public String buscarTerminoPorCodigo(String codigo) {
		// Walks bindingsCode in the file's binding order and may return an at-code that is not a
		// definition node.
		for (Map.Entry<String, List<String>> e : bindingsCode.entrySet()) {
			if (e.getValue().contains(codigo)) return e.getKey();
		}
		return null;
	}

	/**
	 * Campo cuyo valor codificado admite el término de ese texto.
	 */
	public String buscarCampoPorCodedText(String codedtext) {
		for (String campo : nodos.keySet()) {
			CObject v = valor(campo);
			if (!(v instanceof CComplexObject)) continue;
			for (CAttribute at : ((CComplexObject) v).getAttributes()) {
				for (CObject obj : at.getChildren()) {
					if (obj instanceof CCodePhrase && ((CCodePhrase) obj).getCodeList() != null) {
						for (String c : ((CCodePhrase) obj).getCodeList()) {
							// Each at-code in the code list is translated to its term text and
							// compared case-insensitively with codedtext.
							if (codedtext.equalsIgnoreCase(definitionsCode.get(c))) return campo;
						}
					}
				}
			}
		}
		return null;
	}

	public String buscarCampoPorNombre(String nombre) {
		for (String campo : nodos.keySet()) {
			// Exact case-insensitive match on the term text, skipping the root node.
			if (nombre.equalsIgnoreCase(definitionsCode.get(campo)) && nodos.get(campo) != arquetipo.getDefinition()) return campo;
		}
		return null;
	}

	/**
	 * Elemento cuyo término contiene el tipo de patrón (temperatura → "Temperatura corporal").
	 */
	public String buscarCampoPorPatron(String nombre) {
		for (String campo : nodos.keySet()) {
			String texto = definitionsCode.get(campo);
			// Only ELEMENT nodes qualify; the match is a case-insensitive substring.
			if (esElement(nodos.get(campo)) && texto != null && texto.toLowerCase().contains(nombre.toLowerCase())) return campo;
		}
		return null;
	}

	/**
	 * Unidad admitida por el campo que coincide con la indicada.
	 */
	public String buscarUnit(String campo, String unidad) {
		for (CPrimitive p : restricciones(campo, "units")) {
			if (p instanceof CString && ((CString) p).getList() != null) {
				for (String u : ((CString) p).getList()) {
					// Returns the unit as spelled in the archetype, not as given.
					if (u.equalsIgnoreCase(unidad)) return u;
				}
			}
		}
		return null;
	}

	/**
	 * Collects primitive constraints of the named attribute of the field's value; a field without
	 * a value gives an empty list.
	 */
	private List<CPrimitive> restricciones(String campo, String atributo) {
		List<CPrimitive> r = new ArrayList<CPrimitive>();
		CObject v = valor(campo);
		if (v instanceof CComplexObject) {
			for (CAttribute at : ((CComplexObject) v).getAttributes()) {
				if (!at.getRmAttributeName().equalsIgnoreCase(atributo)) continue;
				for (CObject obj : at.getChildren()) {
					if (obj instanceof CPrimitiveObject) r.add(((CPrimitiveObject) obj).getItem());
				}
			}
		}
		return r;
	}

	/**
	 * "true" si el valor cumple la restricción del campo, "false" si no o si el campo no existe.
	 */
	public String validarCampo(String campo, String valor) {
		if (valor == null || !esElemento(campo)) return "false";
		// With no value constraints the loop is skipped and the result is "true".
		for (CPrimitive p : restricciones(campo, "value")) {
			Object dato = valor;
			try {
				// Text is converted to the constraint's type first, e.g. "37,5" against REAL
				// throws NumberFormatException and gives "false"; Boolean.valueOf never throws, so
				// any text other than "true" becomes false.
				if (p.getType().equalsIgnoreCase("REAL")) dato = Double.valueOf(valor);
				else if (p.getType().equalsIgnoreCase("INTEGER")) dato = Integer.valueOf(valor);
				else if (p.getType().equalsIgnoreCase("BOOLEAN")) dato = Boolean.valueOf(valor);
				if (!p.validValue(dato)) return "false";
			} catch (NumberFormatException e) {
				return "false";
			}
		}
		return "true";
	}

	public void añadirBinding(String campo, String codigo) {
		if (!bindingsCode.containsKey(campo)) bindingsCode.put(campo, new ArrayList<String>());
		// Codes are appended, so a duplicate binding appears twice.
		bindingsCode.get(campo).add(codigo);
	}
}
