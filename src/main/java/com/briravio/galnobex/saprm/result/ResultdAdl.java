/*
 * Builds an ISO 13606 record tree from element events and serializes it to dADL text. initialize
 * stores the output directory, file name and report type, then init creates the
 * ReferenceModelManager. "arquetipo" events call nuevoArquetipo on open and añadirArquetipo on
 * close, and "campo" events call nuevoAtributo. finish logs an outline of the tree, unbinds and
 * serializes it, and writes the text to a file when a file name was given.
 */
package com.briravio.galnobex.saprm.result;

import com.briravio.galnobex.saprm.result.dadl.ReferenceModelManager;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import org.openehr.am.parser.ContentObject;
import org.galnobex.siie.dadl.OpenEHRDADLManager;
import org.galnobex.siie.iso13606.rm.ANY;
import org.galnobex.siie.iso13606.rm.BL;
import org.galnobex.siie.iso13606.rm.CDCV;
import org.galnobex.siie.iso13606.rm.Cluster;
import org.galnobex.siie.iso13606.rm.Content;
import org.galnobex.siie.iso13606.rm.Element;
import org.galnobex.siie.iso13606.rm.Entry;
import org.galnobex.siie.iso13606.rm.INT;
import org.galnobex.siie.iso13606.rm.Item;
import org.galnobex.siie.iso13606.rm.PQ;
import org.galnobex.siie.iso13606.rm.PQR;
import org.galnobex.siie.iso13606.rm.PQV;
import org.galnobex.siie.iso13606.rm.REAL;
import org.galnobex.siie.iso13606.rm.RecordComponent;
import org.galnobex.siie.iso13606.rm.ST;
import org.galnobex.siie.iso13606.rm.Section;
import org.galnobex.siie.rm.ReflectorReferenceModelManager;
import org.galnobex.siie.rm.exceptions.ReferenceModelException;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

public class ResultdAdl implements IResult
{
	/**
	 * Report type passed to the ReferenceModelManager constructor; it stays empty unless
	 * initialize sets it.
	 */
	String tipoInforme="";
	String diroutput= "output";
	/**
	 * An empty name, the default, makes finish return the text without writing a file.
	 */
	String nombrefichero="";
	/**
	 * Null until init runs; finish and the arquetipo and campo handlers dereference it, so init or
	 * initialize must run first.
	 */
	public ReferenceModelManager mrm=null;
	
	public void init()
	{
		// Each call replaces the manager and drops any tree built so far.
		mrm=new ReferenceModelManager(tipoInforme);
	}
	
	public String finish()
	{
		
		// The outline is logged before serializing, so it appears even when unbinding fails.
		print();
		
		OpenEHRDADLManager m= new OpenEHRDADLManager();
		ReflectorReferenceModelManager r= new ReflectorReferenceModelManager(m);
		try
		{
			// The reflector converts mrm's record into a ContentObject, which serialize then
			// renders as text.
			ContentObject co= r.unbind(mrm.getInforme());
			String res=m.serialize(co,false );

			if (!nombrefichero.equalsIgnoreCase(""))
				guardar(res);
			return res;
		}
		catch (ReferenceModelException e)
		{
			e.printStackTrace();
		}
		// On a ReferenceModelException the error is printed, no file is written and an empty
		// string is returned.
		return "";
	}
	
	public void new_element(String nombre, HashMap<String,String> data, boolean finish)
	{
		// Names are matched ignoring case, and any other element name is ignored.
		if (nombre.equalsIgnoreCase("arquetipo"))
		{
			mrm.nuevoArquetipo(data.get("nombre"), data.get("campo"), data.get("id"),data.get("idpadre"));
		}
		else if (nombre.equalsIgnoreCase("campo"))
		{
			// The value is the four fields joined by slashes, e.g. codigodato "PQ", valor "5",
			// unidad "mg", texto "dose" gives "PQ/5/mg/dose"; a missing key appears as "null".
			mrm.nuevoAtributo(data.get("codigoatributo"), data.get("codigodato")+"/"
								                        + data.get("valor")+"/"
								                        + data.get("unidad")+"/"
								                        + data.get("texto"));
			
		}
	}
	
	public void finish_element(String nombre)
	{
		// Only arquetipo closes reach the manager, pairing with the nuevoArquetipo call in
		// new_element.
		if (nombre.equalsIgnoreCase("arquetipo"))
			mrm.añadirArquetipo();
	}
	
	@Override
	public void initialize(List<String> data)
	{
		// Expects at least three entries in the order directory, file name, report type; a shorter
		// list throws IndexOutOfBoundsException.
		diroutput=data.get(0);
		nombrefichero=data.get(1);
		tipoInforme=data.get(2);
		
		init();
	}
	
	private void guardar(String cad)
	{
		PrintWriter pw=null;
		// The path joins directory and name with the platform separator, e.g. output/informe.adl
		// on Unix.
		pw= Utils.abrirf(diroutput+File.separator+nombrefichero);
		Utils.escribirf(pw, cad);
		try
		{
			if (pw!=null)
				Utils.cerrarf(pw);
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}
	}
	
	private void print()
	{
		// Walks each top-level content item of the record, starting with no indent.
		for (Content c: mrm.informe.getContent())
		{
			printSimple(c,"");
		}
	}
	
	private void printSimple(RecordComponent c, String cad)
	{
		// Each line holds the indent plus the archetype id and name code when present; each child
		// level adds three spaces.
		String r=cad;
		if (c.getArchetypeId()!=null)
			r+= " arc_id root: "+c.getArchetypeId().getRoot()+" ext: "+c.getArchetypeId().getExtension();

		if ((c.getName()!=null) && (c.getName().getCode()!=null))
		{
			r+= " name:"+c.getName().getCode()+" csn:"+c.getName().getCodeSystemName();
		}
		Utils.log(r);

		// Sections recurse into members, entries into items and clusters into parts; any other
		// component is a leaf.
		if (c instanceof Section)
		{
			for (Content c2: ((Section)c).getMembers())
			{
				printSimple(c2, cad+"   ");
			}
		}
		else if (c instanceof Entry)
		{
			for (Item c2: ((Entry)c).getItems())
			{
				printSimple(c2, cad+"   ");
			}
		}
		else if (c instanceof Cluster)
		{
			for (Item c2: ((Cluster)c).getParts())
			{
				printSimple(c2, cad+"   ");
			}
		}
	}
	
	/**
	 * Logs a fuller dump of one component (display name, archetype id, meaning, name, element
	 * value), then recurses the same way printSimple does.
	 */
	private void printComplete(RecordComponent c, String cad)
	{
		String r=cad;
		if ((c.getName()!=null)&&(c.getName().getDisplayName()!=null))
		{
			r+=" "+c.getName().getDisplayName().getValue();
			Utils.log(r);
		}

		r=cad;
		if (c.getArchetypeId()!=null)
		{
			r+= " arc_id root: "+c.getArchetypeId().getRoot()+" ext: "+c.getArchetypeId().getExtension();
			Utils.log(r);
		}
		
		r=cad;
		if ((c.getMeaning()!=null))
		{
			r+= " meaning code:"+c.getMeaning().getCode()+" csn:"+c.getMeaning().getCodeSystemName();
			if (c.getMeaning().getDisplayName()!=null)
				r+=" value:"+c.getMeaning().getDisplayName().getValue();
			Utils.log(r);
		}

		r=cad;
		if ((c.getName()!=null))
		{
			r+= " name:";
			if (c.getName().getCode()!=null)
				r+= c.getName().getCode()+" csn:"+c.getName().getCodeSystemName();
			if (c.getName().getDisplayName()!=null)
				r+=" value:"+c.getName().getDisplayName().getValue();
			
			Utils.log(r);
		}
		// Flags a component whose archetype id extension differs, ignoring case, from its meaning
		// code.
		if ((c.getArchetypeId()!=null) && (c.getMeaning()!=null))
			if (!c.getArchetypeId().getExtension().equalsIgnoreCase(c.getMeaning().getCode()))
				Utils.log(cad+" ---> DIFERENTE AT");

		r=cad;
		// Elements are detected by their toString text and then cast to read the value.
		if (c.toString().indexOf("Element")>-1)
		{
			ANY any= ((Element) c).getValue();
			if (any!=null)
			{
				// The type label is the value's class name with the configured package prefix
				// removed, e.g. prefix plus ".PQR" becomes "PQR".
				r+= " "+any.getClass().getName().replace(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+".", "");
				// Each branch compares the exact class name, so a subclass matches none of them
				// and only its type label is logged.
				if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"ST"))
				{
					r+= " value="+((ST)any).getValue();
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"INT"))
				{
					r+= " value="+((INT)any).getValue();
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"BL"))
				{
					r+= " value="+((BL)any).isValue();
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"REAL"))
				{
					r+= " value="+((REAL)any).getValue();
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"PQ"))
				{
					r+= " value="+((PQ)any).getValue();
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"PQR"))
				{
					// For PQR, the unit's code, code system name and display value are appended
					// when present.
					r+= " value="+((PQR)any).getValue();
					if (((PQR)any).getUnit()!=null)
					{
						r+=" unit= code:"+((PQR)any).getUnit().getCode()+" csn:"+((PQR)any).getUnit().getCodeSystemName();
						if (((PQR)any).getUnit().getDisplayName()!=null)
							r+=" unit-value= "+((PQR)any).getUnit().getDisplayName().getValue();
					}
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"PQV"))
				{
					r+= " value="+((PQV)any).getValue();
				}
				else if (any.getClass().getName().equalsIgnoreCase(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606)+"."+"CDCV"))
				{
					CDCV cd=(CDCV) any;

					r+= " code="+cd.getCode();
					if (cd.getDisplayName()!=null)
						r+= " value="+cd.getDisplayName().getValue();
					if (cd.getCodeSystemName()!=null)
						r+= " csn="+cd.getCodeSystemName();
				}
			}
		}
		
		// For a non-element, r holds only the indent, so an indent-only line is still logged
		// before the blank spacer line.
		Utils.log(r);
				
		Utils.log(" ");
		
		if (c instanceof Section)
		{
			for (Content c2: ((Section)c).getMembers())
			{
				printComplete(c2, cad+"   ");
			}
		}
		else if (c instanceof Entry)
		{
			for (Item c2: ((Entry)c).getItems())
			{
				printComplete(c2, cad+"   ");
			}
		}
		else if (c instanceof Cluster)
		{
			for (Item c2: ((Cluster)c).getParts())
			{
				printComplete(c2, cad+"   ");
			}
		}
	}

}
