/*
 * Keeps the state used while a report's semantic items are matched to archetype fields: a path
 * (ruta) of archetype entries running from the report archetype through the current zone down to
 * the current archetype, plus sentence-level flags for negation and association. The constructor
 * starts the path with the report's archetype. setZona replaces the zone part of the path.
 * añadirARuta extends the path from the current entry, and when no parent field is given it first
 * cuts the path back to the zone. Archetypes are loaded by name once and cached in arquetipos, and
 * most accessors read the entry at arqActual, which starts at -1 and holds the index of the
 * current archetype.
 */
package com.briravio.galnobex.saprm.annotators;

import com.briravio.galnobex.arquetipos.GestorArquetipos;
import com.briravio.galnobex.arquetipos.arquetipo.Arquetipo;
import com.briravio.galnobex.arquetipos.arquetipo.ArquetipoGen;
import com.briravio.galnobex.saprm.annotators.itemsem.IItemSem;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.ArquetipoSAPRM;
import com.briravio.galnobex.saprm.annotators.utils.CommandsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.uima.cas.FSIndex;
import org.apache.uima.jcas.JCas;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

public class Contexto {

	private String zona = "";
	private boolean nuevafrase = false;
	private boolean negativo = false;
	private boolean asociado = false;
	public List<ArquetipoSAPRM> ruta = new ArrayList<ArquetipoSAPRM>(); // ruta de objetos recorridos hasta el objeto
																			// actual
	private int arqActual = -1;
	/**
	 * Index in ruta of the last entry added for the current zone, or -1 before any zone is set.
	 * volverAZona drops the entries above it, and setZona also drops the entry itself.
	 */
	private int arqZona = -1;

	/**
	 * Fields already filled in the current archetype; cleared each time añadirARuta enters a new
	 * archetype.
	 */
	private List<String> camposasignados = new ArrayList<String>();
	/**
	 * Cache of archetypes by name, filled by obtenerArquetipo and searched by buscarArquetipo.
	 */
	HashMap<String, Arquetipo> arquetipos = new HashMap<String, Arquetipo>();
	List<String> noident = new ArrayList<String>();
	List<ItemSemAnnotation> sinAsignar = new ArrayList<ItemSemAnnotation>();
	private String categoria = "";
	private String informe = "InformeClinicoNotaSOIP";
	private String campoPorKeyWord = "";
	private String ValorAsignadoPorKeyWord = "";
	private JCas jcas = null;
	private String section = "";
	/**
	 * Counter behind getMaxIdArq; each new path entry takes the next value.
	 */
	private int MaxIdArq = 0;

	private boolean debug = Configuration.getBoolConstant(ConfigConstant.GENERAL_DEBUG);

	public Contexto(String _informe) {
		informe = _informe;
		// arqActual is still -1 here, so the name is appended without a path search and becomes
		// entry 0 with id "1".
		this.añadirARuta(CommandsManager.obtenerArquetipo(informe), "");
	}

	public void añadirCampoAsignado(String nuevo) {
		camposasignados.add(nuevo);
	}

	public boolean campoYaAsignado(String nuevo) {
		return camposasignados.contains(nuevo);
	}

	public void añadirArquetipo(String nombre, Arquetipo arq) {
		arquetipos.put(nombre, arq);
	}

	public ArquetipoSAPRM añadirARuta(String nombre, String campo) {
		String padre = "";
		int min = -2;
		int max = -2;
		if (debug)
			Utils.log("añadirARuta: " + nombre);
		if (arqActual > -1) {
			// With no parent field, the new archetype hangs from the zone, so deeper entries are
			// discarded first and the search starts at the zone archetype.
			if (campo.equalsIgnoreCase(""))
				volverAZona();
			// buscarPath yields the chain of archetype names leading from the current archetype to
			// nombre; each one becomes a new path entry.
			List<String> path = ruta.get(arqActual).buscarPath(ruta.get(arqActual).obtenerObjeto(), nombre,
					new ArrayList<String>(), true);
			if (debug)
				Utils.log("path:" + path.size());
			if (path.size() > 0) {

				for (int i = 0; i < path.size(); i++) {
					if (debug)
						Utils.log(" -" + i + " " + path.get(i));
					String nom = path.get(i);
					if (debug)
						Utils.log("añadir: " + nom);
					// An entry such as "X#0 1" carries limits: the name is X, min is 0 and max is
					// 1. The values stay in min and max for later entries without '#', and
					// otherwise they are -2.
					if (path.get(i).indexOf("#") > -1) {
						String[] info = path.get(i).split("#");
						min = Integer.parseInt(info[1].split(" ")[0]);
						max = Integer.parseInt(info[1].split(" ")[1]);
						nom = info[0];
					}
						ruta.add(new ArquetipoSAPRM(obtenerArquetipo(nom), min, max, getMaxIdArq()));
				}

			} else {
				// If no chain is found, the archetype is appended directly with the current
				// limits.
				if (!nombre.equalsIgnoreCase(""))
					ruta.add(new ArquetipoSAPRM(obtenerArquetipo(nombre), min, max, getMaxIdArq()));
			}
		} else {
			if (!nombre.equalsIgnoreCase(""))
				ruta.add(new ArquetipoSAPRM(obtenerArquetipo(nombre), min, max, getMaxIdArq()));
		}

		// An empty name adds nothing and leaves arqActual where volverAZona put it. Otherwise the
		// new last entry becomes current, records the field it hangs from and its predecessor's
		// id, and the assignment state for each archetype restarts.
		if (!nombre.equalsIgnoreCase("")) {
			arqActual = ruta.size() - 1;
			ruta.get(arqActual).setNodoPadre(campo);
			if (arqActual > 0) {
				ruta.get(arqActual).setIdPadre(ruta.get(arqActual - 1).getId());
			}
			camposasignados.clear();
			sinAsignar.clear();
			if (debug)
				Utils.log("Actual: " + arqActual + " " + ruta.get(arqActual).getNombreArquetipo() + " "
						+ ruta.get(arqActual).getId() + " " + ruta.get(arqActual).getIdPadre());
		}

		return ruta.get(arqActual);
	}

	public boolean hayArquetipo() {
		// True only when the current entry lies deeper than index 1 of the path.
		return arqActual > 1;
	}

	// Buscar el codigo en los arquetipos pendientes de volcado
	public String buscarArquetipo(String codigo) {
		String r = "";
		// The lookup order is: cached archetypes that define a field with this code (if several
		// do, the last one in HashMap iteration order wins), then GestorArquetipos for the current
		// zone, then the report's default archetype for the zone.
		for (Map.Entry<String, Arquetipo> e : arquetipos.entrySet()) {
			if (e.getValue().buscarCampoPorCodigo(codigo) != null) {
				r = e.getKey();
			}
		}

		if (r.equalsIgnoreCase(""))
			r = GestorArquetipos.buscarArquetipo(codigo, zona);

		if (r == null || r.equalsIgnoreCase(""))
			r = CommandsManager.obtenerArquetipoDefecto(informe, zona);

		return r;
	}

	public Arquetipo obtenerArquetipo(String nombre) {
		Arquetipo r = null;
		if (nombre == null || nombre.equalsIgnoreCase(""))
			return r;
		if (arquetipos.containsKey(nombre))
			r = arquetipos.get(nombre);
		else {
			// The result is cached even when it is null, so a name that is not found is not looked
			// up again.
			r = GestorArquetipos.ObtenerArquetipo(nombre);
			arquetipos.put(nombre, r);
		}
		return r;

	}

	public void buscarPatron(int inicio, int fin) {
		// busco el último patrón dentro de esta frase
		ItemSemAnnotation r = null;
		// Needs setJcas first. The annotation index is ordered by start offset, so r ends up as
		// the Pattern item that starts last inside [inicio, fin].
		FSIndex termIndex = this.jcas.getAnnotationIndex(ItemSemAnnotation.type);
		Iterator termIter = termIndex.iterator();
		while (termIter.hasNext()) {
			ItemSemAnnotation term = (ItemSemAnnotation) termIter.next();
			if (term.getBegin() >= inicio && term.getEnd() <= fin && term.getTipoItem().equalsIgnoreCase("Pattern"))
				r = term;

		}
		if (r != null)
			detectarPatron(r);

	}

	public void detectarPatron(ItemSemAnnotation item) {
		// These flags are only set here and never cleared; setNuevafrase(true) resets them. The
		// value "negativoasociado" sets both flags.
		if (item.getTipo().equalsIgnoreCase("asociado") || item.getTipo().equalsIgnoreCase("negativoasociado"))
			setAsociado(true);
		if (item.getTipo().equalsIgnoreCase("negacion") || item.getTipo().equalsIgnoreCase("negativoasociado"))
			setNegativo(true);

	}

	public String getZona() {
		return zona;
	}

	// Quito todos los arquetipos encima de la zona
	private void volverAZona() {
		// With no zone yet (arqZona -1), nothing is removed, but arqActual still moves to the top
		// of the path.
		if (ruta.size() > 1 && arqZona > -1) {
			for (int i = ruta.size() - 1; i > arqZona; i--) {
				ruta.remove(i);
			}
		}
		arqActual = ruta.size() - 1;
		if (debug)
			Utils.log("volveraZona " + arqZona + " " + arqActual);
	}

	public void setZona(String zona) {
		// The comparison ignores case, so a change in case alone keeps the path but still stores
		// the new spelling.
		if (!zona.equalsIgnoreCase(this.zona)) {
			if (ruta.size() > 1 && arqZona > -1) {
				// Unlike volverAZona, this loop also removes the old zone entry. For example,
				// [informe, zonaA, X] with arqZona 1 becomes [informe]. The new zone's chain is
				// then added, and arqZona points at its last entry.
				for (int i = ruta.size() - 1; i >= arqZona; i--) {
					ruta.remove(i);
				}
			}
			añadirARuta(CommandsManager.obtenerArquetipoZona(informe, zona), "");
			arqZona = arqActual;
		}
		this.zona = zona;
	}

	public boolean isNuevafrase() {
		return nuevafrase;
	}

	public void setNuevafrase(boolean nuevafrase) {
		this.nuevafrase = nuevafrase;
		// A new sentence clears the negation, association and section state left by the previous
		// one.
		if (nuevafrase) {
			asociado = false;
			negativo = false;
			setSection("");
		}
	}

	public boolean isNegativo() {
		return negativo;
	}

	public void setNegativo(boolean negativo) {
		this.negativo = negativo;
	}

	public boolean isAsociado() {
		return asociado;
	}

	public void setAsociado(boolean asociado) {
		this.asociado = asociado;
	}

	public ArquetipoGen getArq() {

		// getArq and getArqS return the same entry, typed as ArquetipoGen or as ArquetipoSAPRM.
		return ruta.get(arqActual);
	}

	public ArquetipoSAPRM getArqS() {

		return ruta.get(arqActual);
	}

	public List<String> getCamposasignados() {
		return camposasignados;
	}

	public ArquetipoAnnotation getArqAnnot() {
		return ruta.get(arqActual).getArqAnnot();
	}

	public void setArqAnnot(ArquetipoAnnotation arqAnnot) {
		ruta.get(arqActual).setArqAnnot(arqAnnot);
	}

	public HashMap<String, Arquetipo> getArquetipos() {
		return arquetipos;
	}

	public List<String> getNoident() {
		return noident;
	}

	public void setNoident(List<String> noident) {
		this.noident = noident;
	}

	public List<ItemSemAnnotation> getSinAsignar() {
		return sinAsignar;
	}

	public void setSinAsignar(ItemSemAnnotation item) {
		// A clone is stored; the list is emptied whenever añadirARuta enters a new archetype.
		ItemSemAnnotation i = (ItemSemAnnotation) item.clone();
		sinAsignar.add(i);
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
		// Changing the category also drops any field and value chosen by keyword.
		campoPorKeyWord = "";
		ValorAsignadoPorKeyWord = "";
	}

	public String getInforme() {
		return informe;
	}

	public void setInforme(String informe) {
		this.informe = informe;
	}

	public String getCampoPorKeyWord() {
		return campoPorKeyWord;
	}

	public void setCampoPorKeyWord(String campoPorKeyWord) {
	}

	public String getValorAsignadoPorKeyWord() {
		return ValorAsignadoPorKeyWord;
	}

	public void setValorAsignadoPorKeyWord(String valorAsignadoPorKeyWord) {
	}

	public JCas getJcas() {
		return jcas;
	}

	public void setJcas(JCas jcas) {
		this.jcas = jcas;
	}

	public void cerrarAnotacion(int end) {
		// The current archetype must already hold an annotation set through setArqAnnot.
		getArqAnnot().setEnd(end);

	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getMaxIdArq() {
		// The counter is incremented before it is returned, so the first call yields "1".
		MaxIdArq++;
		return Integer.toString(MaxIdArq);
	}

	/**
	 * Searches the archetypes below the current one in ruta, but never index 0, until the handler
	 * returns a field. The handler reads the archetype at arqActual, so arqActual moves to each
	 * level i and stays where the field is found; with no field it goes back to the current one.
	 */
	public String buscarEnRuta(ItemSemAnnotation item, IItemSem gestor) {
		String campo = "";
		int actual = arqActual;
		if (debug && arqActual > 0)
			Utils.log("buscando " + arqActual + " " + ruta.get(arqActual).getNombreArquetipo());
		// The item's tipo is overwritten before the search and stays changed even when no field is
		// found.
		item.setTipo("sn2");
		for (int i = actual - 1; i > 0 && campo.equalsIgnoreCase(""); i--) {
			arqActual = i;
			if (debug)
				Utils.log("buscando " + item.getCoveredText() + " " + item.getTipoItem() + " en " + i + " "
						+ ruta.get(i).getNombreArquetipo());
			campo = gestor.detectarCampoArquetipo(this, item);
			// A null from the handler counts as not found, so the search continues to the next
			// lower level.
			if (campo == null)
				campo = "";
		}
		if (campo.equalsIgnoreCase(""))
			arqActual = actual;
		return campo;
	}

	// Obtengo el generico del informe y de la zona para el item sin asignar
	public void asignarAGenerico(ItemSemAnnotation itemSemAnnotation) {
		// Busco el generico de zona
		String generico = CommandsManager.obtenerGenerico(informe);
		String campo = CommandsManager.obtenerGenericoZona(informe, zona);
		if (debug)
			Utils.log("ASIGNAR A GENERICO " + generico + " " + campo);

	}

	public String buscarNodoPadre(String campo) {
		return campo;

	}

}
