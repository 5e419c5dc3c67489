package com.briravio.galnobex.saprm.result.dadl;

import com.briravio.galnobex.arquetipos.GestorArquetipos;
import com.briravio.galnobex.arquetipos.arquetipo.Arquetipo;
import com.briravio.galnobex.saprm.annotators.utils.CommandsManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.openehr.am.archetype.assertion.Assertion;
import org.openehr.am.archetype.constraintmodel.ArchetypeSlot;
import org.openehr.am.archetype.constraintmodel.CAttribute;
import org.openehr.am.archetype.constraintmodel.CComplexObject;
import org.openehr.am.archetype.constraintmodel.CObject;
import org.galnobex.siie.iso13606.rm.ANY;
import org.galnobex.siie.iso13606.rm.CDCV;
import org.galnobex.siie.iso13606.rm.Cluster;
import org.galnobex.siie.iso13606.rm.Composition;
import org.galnobex.siie.iso13606.rm.Content;
import org.galnobex.siie.iso13606.rm.Element;
import org.galnobex.siie.iso13606.rm.Entry;
import org.galnobex.siie.iso13606.rm.II;
import org.galnobex.siie.iso13606.rm.Item;
import org.galnobex.siie.iso13606.rm.RecordComponent;
import org.galnobex.siie.iso13606.rm.ST;
import org.galnobex.siie.iso13606.rm.Section;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

public class ReferenceModelManager
{
	// Tipo de informe
    private String tipoInforme = "";
    // Arquetipo del informe
    private Arquetipo arqInforme = null;
    // Composition
    public Composition informe = null;
    // Arquetipo actual.
    private Arquetipo arqActual = null;
    // Es el nombre del arquetipo.
    private String arquetipoActual = "";  
    // Nodo actual informe
    private RecordComponent nodoActual = null;
    // Id del actual
    private String idAct = "";
    // Id del anterior
    private String idAnt = "";
    // Nombre del campo padre
    private String campoPadre = "";
    // El nuevo arquetipo es hijo
    private boolean EsHijo = false;
    // Debug
    private boolean debug = Configuration.getBoolConstant(ConfigConstant.GENERAL_DEBUG);
    
    /*
     * Crear instancia del informe
     */
    public ReferenceModelManager(String tipoInforme)
    {
    	// The report archetype is found from the report type and the Composition root gets its
    	// archetype id and meaning at code at0000.
    	this.tipoInforme = tipoInforme;  	
    	
    	// Obtener nombre del arquetipo con respecto a los segmentos		
		String nombre = CommandsManager.obtenerArquetipo(tipoInforme);	
		// Obtener arquetipo
		arqInforme = GestorArquetipos.ObtenerArquetipo(nombre);
		// Crear informe
		informe = new Composition();
		// Crear archetypeId y Meaning
        añadirCampos(informe, arqInforme, "at0000");
    }
    
    /*
     * Nuevo arquetipo
     */
    public void nuevoArquetipo(String arquetipo, String campo, String id, String idpadre)
    {
    	 if (debug)
         {
             Utils.log("nuevoArquetipo " + arquetipo + "-" + campo + "-" + id + "-" + idpadre + "-" + idAnt + "-");
         }

    	 // Si es el arquetipo del informe no hago nada
    	 if (!arquetipo.equalsIgnoreCase(tipoInforme))
    	 {
	    	 // Actualizo arquetipo
	    	 arqActual = GestorArquetipos.ObtenerArquetipo(arquetipo);
	    	 
	    	 // Si tenemos arquetipo
	    	 if (arqActual != null)
	    	 {
	    		// Actualizo Id
		        idAnt = idAct;
		        // idAnt keeps the previous archetype's id so the new one can be recognised as its
		        // child.
		        idAct = id;
		        campoPadre = "";

		        // Comprobamos si es hijo
		        if (!campo.equalsIgnoreCase("") && !idpadre.equalsIgnoreCase("") && !idAnt.equalsIgnoreCase("") && (idAnt.equalsIgnoreCase(idpadre)))
		        {
		            // A child requires a field name, a parent id and a previous id, with the
		            // parent id equal to the previous id, ignoring case.
		            EsHijo = true;
		            campoPadre = campo;
		        }
		        else
		        {
		            EsHijo = false;
		        }
		        
		        // Actualizo arquetipo y nodo actual
		        setArquetipoActual(arquetipo);	   
		        // The current node is built after the archetype name is set, since crearNodo
		        // derives its type from that name.
		        setNodoActual(crearNodo());
		        
		        if(debug)
        		{
		        	Utils.log("EsHijo " + EsHijo + " " + campoPadre);
        		}
	    	 }
	    	 else
	    	 {
	    		if(debug)
	    		{
	    			Utils.log("Arquetipo nulo");
	    		}
	    	 }
    	 }        
    }

    /*
     * Añadir al path el nuevo arquetipo
     */
    public void añadirArquetipo()
    {
    	if(debug)
    	{
    		Utils.log("Buscando " + getArquetipoActual());    		
    	}
    	
    	// Obtengo el path hasta el arquetipo
    	List<String> path = arqInforme.buscarPath(arqInforme.obtenerObjeto(), getArquetipoActual(), new ArrayList<String>(), false);
    	
    	// Si estoy en un campo hijo
        if (EsHijo && !campoPadre.equalsIgnoreCase(""))
        {
        	// Inside a parent field the current archetype is appended, so crearPath descends one
        	// slot further.
        	path.add(arquetipoActual);
        }
    	
    	// Depuracion
        if(debug)
    	{
        	for(String p : path)
        	{
                Utils.log(" -- " + p);
        	}
    	}
        
        // Creo el path
        crearPath(arqInforme.obtenerObjeto(), informe, path, 0, arqInforme);        
    }
    
    /*
     * Nuevo atributo
     */
    public void nuevoAtributo(String codigoatributo, String datos)
    {
    	if (debug)
        {
            Utils.log("nuevoAtributo " + codigoatributo + " " + datos);
        }

        // Tengo arquetipo
    	if (arqActual != null)
        {
            // Buscar atributo
            if (debug)
            {
                Utils.log(" ----------------------------------- ");
            }
            
            // Nodo tipo RecordComponent
            RecordComponent nodo = buscarAtributo(arqActual.obtenerObjeto(), arqActual, codigoatributo, datos, "");
            
            // A null result means no ELEMENT with that code was found and nothing is added.
            if (nodo != null)
            {
                if (debug)
                {
                    Utils.log("nuevoAtributo " + nodo.getClass().getName());
                }

                //Añadir Nodo Actual
                añadirNodoEnPath(nodo, getNodoActual(), true);
            }
        }
    }

    /*
     * Obtener informe
     */
    public Composition getInforme()
    {
    	// Devolver informe
    	return informe;
    }
    
    /*
     * Buscar Nodo
     */
    @SuppressWarnings("rawtypes")
	public CComplexObject buscarNodo(CComplexObject cc, String codigoatributo)
    {
        // Nodo final
    	CComplexObject ccf = null;

        // Obtener lista de atributos
        List<CAttribute> list = cc.getAttributes();

        // Recorremos la lista si no existe nodo final
        for (int i = 0; ((i < list.size()) && (ccf == null)); i++)
        {
            // Obtenemos el atributo
            CAttribute at = list.get(i);

            // Obtenemos los hijos del atributo
            List<CObject> objetos = at.getChildren();

            // Recorremos la lista de hijos si no existe nodo final
            for (int j = 0; ((j < objetos.size()) && (ccf == null)); j++)
            {
                // Obtenemos el objeto
                CObject obj = objetos.get(j);

                // Comprobamos es un element o un cluster
                if (esNodo(obj.getRmTypeName()) || esNodoFinal(obj.getRmTypeName()))
                {
                    // Comprobamos el nodo
                    if (obj.getNodeId().equalsIgnoreCase(codigoatributo))
                    {
                        // Devolvemos objeto
                        return ((CComplexObject) obj);
                    }
                    else
                    {
                        // The cast assumes every matching constraint object is a CComplexObject; a
                        // non-complex object with these types would throw.
                        ccf = buscarNodo(((CComplexObject) obj), codigoatributo);
                    }
                }
            }
        }

        // Devolver nodo
        return ccf;
    }
    
    /*
     * Buscar nodo final
     */
    @SuppressWarnings("rawtypes")
	public RecordComponent buscarAtributo(
    		CComplexObject cc, 
    		Arquetipo arquetipo, 
    		String codigoatributo, 
    		String datos, 
    		String cad)
    {
        // Atributo
        RecordComponent r = null;

        // Depurar
        if (debug)
        {
            Utils.log(cad + "buscarAtributo " + codigoatributo + " " + cc.getRmTypeName() + " "  + cc.getNodeId());
        }

        // Obtener lista de atributos
        List<CAttribute> list = cc.getAttributes();

        // Recorremos la lista si no existe nodo final
        for (int i = 0; ((i < list.size()) && (r == null)); i++)
        {
            // Obtenemos el atributo
            CAttribute at = list.get(i);

            // Obtenemos los hijos del atributo
            List<CObject> objetos = at.getChildren();

            // Recorremos la lista de hijos si no existe nodo final
            for (int j = 0; ((j < objetos.size()) && (r == null)); j++)
            {
                // Obtenemos el objeto
                CObject obj = objetos.get(j);

                // Comprobamos es un nodo final
                if (esNodoFinal(obj.getRmTypeName()))
                {
                    // The first ELEMENT whose node id matches, ignoring case, ends the search at
                    // this level.
                    if (obj.getNodeId().equalsIgnoreCase(codigoatributo))
                    {
                    	// Obtener elemento a aseguir
                        r = crearElement(((CComplexObject) obj), obj.getNodeId(), datos);
                        return r;
                    }
                }
                else if (obj instanceof CComplexObject && !(obj.getRmTypeName().equalsIgnoreCase("STRUCTURE_TYPE"))) 
                {
                    // Recursivo para encontrar el nodo final
                    RecordComponent r2 = buscarAtributo(((CComplexObject) obj), arquetipo, codigoatributo, datos, cad + "  ");

                    // Each level that leads to the match wraps the found node in a new node of its
                    // own type, so the returned tree mirrors the path from cc to the element.
                    if (r2 != null)
                    {
                        // Crear el nodo
                        RecordComponent rN = crearNodo(obj.getRmTypeName(), obj.getNodeId(), arquetipo, null);

                        if (debug)
                        {
                            Utils.log("AñadirNodo Tipo 1");
                        }

                        // Añadir elemento final al resto de nodos recuperados
                        añadirNodo(r2, rN);
                        return rN;
                    }
                }
            }
        }

    	return r;
    }
    
    /*
     * Crear elemento final
     */
    private RecordComponent crearElement(CComplexObject cc, String nodeid, String datos)
    {
        // Crear elemento
        Element elemento = new Element();
        
        // Depuración
        if(debug)
        {
            Utils.log("crearElement " + cc.getRmTypeName() + " " + nodeid + " " + datos);
        }

        // Obtengo el codigo
        String codigoSnomed = "";
        
        // example = "128609001/false///at0028"
        // example = "/false///7f5cc3c3-f3f9-4397-99f9-3699374da628"
        // example = "195903007/2014-01-01T00:00:00////"
        if (datos.indexOf("/") > -1 && !datos.equalsIgnoreCase("///"))
        {
            // me quedo con el valor
            String[] info = datos.split("/");	// 0->codigoSnomed 1->fecha
            
            // Comprobar si hay código con nombre
            if (info.length > -1)
            {
                if (!(info[0].equalsIgnoreCase("")) && info[0].indexOf("#") > -1)
                {
                    String[] info2 = info[0].split("#"); // 0->codigoSnomed 1->nombre snomed
                    codigoSnomed = info2[0];
                }
            }
        }

        // Añadir campos
        añadirCampos(elemento, arqActual, nodeid);
        
        // Obtener lista de atributos
        List<CAttribute> list = cc.getAttributes();

        // Recorremos la lista si no existe nodo final
        for (int i = 0; i < list.size(); i++)
        {
            // Obtenemos el atributo
            CAttribute at = list.get(i);
            
            // Depurar
            if(debug) 
            {
                Utils.log("AT " + i + " : " + at.getRmAttributeName() + "-" + at.getChildren().size());                
            }

            // Obtenemos los hijos del atributo
            List<CObject> objetos = at.getChildren();

            // Recorremos la lista de hijos
            for (int j = 0; j < objetos.size(); j++)
            {
                // Obtenemos el objeto
                CObject obj = objetos.get(j);

                // Validar el dato
                if(validarDato(obj.getRmTypeName(), datos))
                {
                    // Comprobamos el nodo
                    if (debug)
                    {
                        Utils.log(j + " : " + obj.getRmTypeName() + " " + obj.getNodeId() + " " + obj.isRequired() + " " + obj.getClass().getName());
                    }

                    // Crear tipo dato. obj.getRmTypeName() es el value
                    ANY dato = crearTipoDato(obj.getRmTypeName(), datos);
                    // With several matching children the last non-null data type created wins.
                    if(dato != null)
                    {
                        // Añadir dato ANY a element. En el datos hay ANY
                        elemento.setValue(dato);
                    }                    
                }
            }
        }

        // Devolver el nuevo nodo
        return elemento;
    }
    
    /*
     * Validar dato
     */
    private boolean validarDato(String tipo, String datos)
    {
        // Devolver resultado
        boolean r = true;
        
        // Dependiendo del objeto
        if(tipo.equalsIgnoreCase("TSDATE"))
        {
            // Obtengo information
            String[] data = datos.split("/", -1);

            // Verifico que le fecha no sea numerica (si no lo tengo en snomed)
            if(Utils.isNumeric(data[1]))
            {
                r = false;
            }
        }
        
        // Devolver resultado
        return r;
    }
    
    /*
     * Crear el tipo dato
     */
    private ANY crearTipoDato(String tipo, String datos)
    {
        // Tipo de dato
        Object instancia = null;

        // Obtener clase
        Class<?> objeto = null;

        // Obtener clase
        String clase = tipo;
        // A CV constraint is built with the CDCV class.
        if (tipo.equalsIgnoreCase("CV"))
        {
            clase = "CDCV";
        }

        // Hora de ejecutar el metodo para fijar valores. DATOS: code/value/unit/display
        String[] data = datos.split("/");

        // Si tengo data
        if (data != null && data.length >= 1)
        {
            // Empty trailing fields (unit, display) are kept, so every position can be read
            data = datos.split("/", -1);

            try
            {
                // Obtener la clase
                objeto = Class.forName(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606) + "." + clase);

                // Obtener instancia de elemento final
                instancia = objeto.newInstance();
            }
            catch (InstantiationException e1)
            {
                e1.printStackTrace();
            }
            catch (IllegalAccessException e1)
            {
                e1.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            
            // Debug
            if(debug)
            {
            	Utils.log("clase " + clase);
            }

            // Obtener los metodos de objeto
            Method []aMtd = objeto.getMethods();

            // Recorrer la lista de metodos
            for(Method m : aMtd)
            {
                try
                {
                    // Debo asignar valor a TSTRING
                    if(m.getName().equalsIgnoreCase("setValue"))
                    {
                        // Comprobar si tengo value
                        if(data[1].equalsIgnoreCase("null") == false && !data[1].equalsIgnoreCase(""))
                        {                            
                            // Asignar dato
                            if(debug)
                            {
                                Utils.log(" - método " + m.getName() + " " + data[1]);
                            }

                            // Comprobar el tipo de dato del valor
                            if(clase.equalsIgnoreCase("BL"))
                            {
                                // Pasar a la respectiva clase
                                boolean dato = Boolean.parseBoolean(data[1]);

                                // Depurar
                                if(debug)
                                {
                                    Utils.log(" resBL = " + dato);
                                }

                                // Añade el valor
                                m.invoke(instancia, dato);
                            }
                            else if (clase.equalsIgnoreCase("REAL") || clase.equalsIgnoreCase("PQV")
                            		|| clase.equalsIgnoreCase("PQ") || clase.equalsIgnoreCase("PQR"))
                            {
                                // Pasar a la respectiva clase
                                Double dato = Double.parseDouble(data[1]);
                                
                                // Depurar
                                if(debug)
                                {
                                    Utils.log(" resDO = " + dato);
                                }

                                // Añade el valor
                                m.invoke(instancia, dato);
                            }
                            else if (clase.equalsIgnoreCase("INT"))
                            {
                                // Pasar a la respectiva clase
                                Integer dato = Integer.parseInt(data[1]);
                                
                                // Depurar
                                if(debug)
                                {
                                    Utils.log(" resIN = " + dato);
                                }

                                // Añade el valor
                                m.invoke(instancia, dato);
                            }
                            else
                            {
                                // Añade el valor
                                m.invoke(instancia, data[1]);
                            }
                        }
                    }
                    else if(m.getName().equalsIgnoreCase("setDisplayName"))
                    {
                        // Comprobar si tengo value
                        if(!data[1].equalsIgnoreCase("null") && !data[1].equalsIgnoreCase(""))
                        {
                            // Verificar si hay que asignar otro
                            if(!esConstraintDef(data[1]))
                            {
                                // Asignar dato
                                if(debug)
                                {
                                    Utils.log(" - método " + m.getName() + " " + data[1]);
                                }

                                // Añade el valor
                                m.invoke(instancia, crearTipoST(data[1]));
                            }
                            else 
                            {
                                // Hay que asignar valor a displayname que se encuentra en data[3]
                                if(!data[3].equalsIgnoreCase("null") && !data[3].equalsIgnoreCase(""))
                                {
                                    // Asignar dato
                                    if(debug)
                                    {
                                        Utils.log(" - método " + m.getName() + " " + data[3]);
                                    }

                                    // Añade el valor
                                    m.invoke(instancia, crearTipoST(data[3]));
                                }
                            }                            
                        }
                    }
                    else if(m.getName().equalsIgnoreCase("setUnit"))
                    {
                        // Comprobar si tengo unit
                        if(data[2].equalsIgnoreCase("null") == false && !data[2].equalsIgnoreCase(""))
                        {
                            // Asignar dato
                            if(debug)
                            {
                                Utils.log(" - método " + m.getName() + " " + data[2]);
                            }

                            // Comprobar el tipo de dato del valor
                            if(clase.equalsIgnoreCase("PQR"))
                            {
                                // Comprobar si unit tiene nombre-campo#version#codigo-anexo
                                if(data[2].indexOf("#") > -1)
                                {
                                    // Separo datos
                                    String[] info = data[2].split("#");
                                    
                                    // Añade el valor
                                    m.invoke(instancia, crearTipoCDCV(info[0], info[1], ""));
                                }
                                else
                                {
                                    // Añade el valor
                                    m.invoke(instancia, crearTipoCDCV("", "", data[2]));
                                }
                            }
                            else
                            {
                                // Añade el valor
                                m.invoke(instancia, data[2]);
                            }
                        }
                    }
                    else if(m.getName().equalsIgnoreCase("setCode"))
                    {
                        // Comprobar si tengo code
                        if(data[0].equalsIgnoreCase("null") == false && !data[0].equalsIgnoreCase(""))
                        {
                            // Asignar dato
                            if(debug)
                            {
                                Utils.log(" - método " + m.getName() + " " + data[0]);
                            }

                            // Añade el valor
                            String[] info = data[0].split("#");

                            // Comprobar a ver
                            if(info.length > 0)
                            {
                                if(!info[0].equalsIgnoreCase("") && !info[0].equalsIgnoreCase("null"))
                                {
                                    // Añade el valor
                                    m.invoke(instancia, info[0]);
                                }
                            }
                            else
                            {
                                // Añade el valor
                                m.invoke(instancia, data[0]);
                            }
                        }
                    }
                    else if(m.getName().equalsIgnoreCase("setCodeSystemName"))
                    {
                        // Comprobar si tengo codeSystemName
                        if(data[0].equalsIgnoreCase("null") == false && !data[0].equalsIgnoreCase(""))
                        {
                            // Añade el valor
                            String[] info = data[0].split("#");

                            // Comprobar a ver
                            if(info.length > 1)
                            {
                                if(!info[1].equalsIgnoreCase("") && !info[1].equalsIgnoreCase("null"))
                                {
                                    // Añade el valor
                                    m.invoke(instancia, info[1]);
                                }
                            }
                        }                        
                    }
                    else if(m.getName().equalsIgnoreCase("setCodeSystemVersion"))
                    {
                        // codeSystemVersion no se asigna
                    }
                }
                catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Devolver el nuevo dato
        return (ANY)instancia;
    }
    
    /*
     * Comprobar si es código de restricción
     */
    private boolean esConstraintDef(String cad)
    {
        // Expression Regular para comprobar si el dato contiene código de restricción ac0000-ac9999
        return Pattern.matches("ac[0-9]{4}", cad);
    }
    
    /*
     * Saca el tipo de datos
     */
    private String obtenerTipoDato(Class<?> clase)
    {
        // Tipo
        String r = "String";

        // Obtener el tipo de dato del elemento Value
        for(Field f : clase.getFields())
        {
            // Saco el tipo del value
            if(f.getName().equalsIgnoreCase("Value"))
            {
                // The last field named "Value" (ignoring case) decides the type; "String" is
                // returned when none exists.
                r = f.getType().getSimpleName();
            }
        }
        
        // Depuración
        if(debug)
        {
            Utils.log("Tipo value " + r);
        }

        // Devolver tipo
        return r;
    }

    /*
     * Comprobar si es element
     */
    private boolean esNodoFinal(String cad)
    {
        // Only ELEMENT counts as a leaf.
        return cad.equalsIgnoreCase("ELEMENT");
    }
 
    /*
     * Comprobar nodo
     */
    private boolean esNodo(String cad)
    {
        // These four types are containers whose children are walked recursively.
        return cad.equalsIgnoreCase("COMPOSITION") || cad.equalsIgnoreCase("CLUSTER") 
        		|| cad.equalsIgnoreCase("SECTION") || cad.equalsIgnoreCase("ENTRY");
    }
    
    /*
     * Crear el path del arquetipo
     */
    @SuppressWarnings("rawtypes")
	public RecordComponent crearPath(CComplexObject cc, RecordComponent nodo, List<String> path, int pos, Arquetipo arquetipo)
    {
    	// Declaración de variables
    	boolean encon = false;
    	
    	// Depuración
        if (debug)
        {
            Utils.log("crearPath " + pos);
        }

        // Clúster resultante
        RecordComponent r = null;

        // Obtener lista de atributos
        List<CAttribute> list = cc.getAttributes();

        // Recorremos la lista
        for (int i = 0; i < list.size() && !encon; i++)
        {
            // Obtenemos el atributo
            CAttribute at = list.get(i);

            // Obtenemos el path del atributo
            List<CObject> objetos = at.getChildren();

            // Recorremos la lista de items
            for (int j = 0; j < objetos.size() && !encon; j++)
            {
                // Obtenemos el objeto
                CObject obj = objetos.get(j);

                // Comprobamos es un slot de arquetipo
                if (comprobarTipoNodo(obj, "ArchetypeSlot"))
                {
                    // Obtenemos el constraint
                    Set<Assertion> lista = ((ArchetypeSlot) obj).getIncludes();

                    // Recorremos la lista
                    for (Assertion a : lista)
                    {
                        // Obtenemos la expresión
                        String nom = obtenerCadenaFinal(a.getStringExpression(), "{/").replace("/", ".adl");

                        // Obtenemos el path del arquetipo
                        Arquetipo arq = GestorArquetipos.ObtenerArquetipo(nom);

                        // Compruebo
                        if (nom.equalsIgnoreCase(path.get(pos)))
                        {
                            // Creo nodo
                            r = crearNodo(obj.getRmTypeName(), obj.getNodeId(), arquetipo, nodo);
                            
                            // Continúo
                            pos++;
                            
                            // Ya lo tengo
                            encon = true;

                            // Continuar
                            if (pos < path.size())
                            {
                                // The slot's archetype is loaded again by name to walk its
                                // definition; recursion continues only while path entries remain,
                                // consuming one entry per matched slot.
                                crearPath(GestorArquetipos.ObtenerArquetipo(nom).obtenerObjeto(), r, path, pos, arq);
                            }

                            // Compruebo si ha llegado al final
                            if (pos == path.size())
                            {
                                if (debug)
                                {
                                    Utils.log("Ultimo elemento " + obj.getNodeId());
                                }

                                // Añado y actualizo meaning
                                if(getNodoActual() != null)
                                {
                                    añadirHijosNodo(getNodoActual(), r);
                                    // getNodoActual().getMeaning() is used without a null check;
                                    // añadirCampos always sets a meaning on nodes created by this
                                    // class.
                                    modificarMeaning(r, getNodoActual().getMeaning().getCode(), getNodoActual().getMeaning().getCodeSystemName());
                                }
                            }
                        }
                    }
                }
                else if (obj instanceof CComplexObject && esNodo(obj.getRmTypeName()))  
                {
                    // Crear un cluster o sección
                    RecordComponent rN = crearNodo(obj.getRmTypeName(), obj.getNodeId(), arquetipo, null);

                    // Dependiendo del path hay varias formas de tratarlo
                    RecordComponent r2 = crearPath(((CComplexObject) obj), rN, path, pos, arquetipo);
                     
                    // Comprobar si se ha añadido al cluster anterior o no                   
                    if (r2 != null && getNodoActual() != null)
                    {
                        // Depuración
                        if (debug)
                        {
                            Utils.log("crearPath:añadir " + obj.getRmTypeName() + " " + obj.getNodeId() + " " + arquetipo);
                        }

                        // Añade el nodo al path
                        añadirNodoEnPath(rN, nodo, false);
                    }
                }
            }
        }

        // Devolver r
        return r;
    }
    
    /*
     * Creación de clúster o sección lanzados desde path
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	private RecordComponent crearNodo(String tipo, String nodeid, Arquetipo arquetipo, RecordComponent padre)
    {
        // Nodo resultante
        RecordComponent r = null;

        // Creo la instancia del nodo
        try 
        {
            // Obtener clase
            r = (RecordComponent) Class.forName(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606) + "."  + PrimeraEnMay(tipo)).newInstance();
        } 
        catch (InstantiationException e) 
        {
            e.printStackTrace();
        } 
        catch (IllegalAccessException e) 
        {
            e.printStackTrace();
        } 
        catch (ClassNotFoundException e) 
        {
            e.printStackTrace();
        }
        
        // Añadir campos archetypeId y meaning
        añadirCampos(r, arquetipo, nodeid);
        
        // Depuración
        if (debug)
        {
            // This debug line reads the meaning set just above by añadirCampos.
            Utils.log("crearNodo " + tipo + " " + r.getClass().getName() + " " + r.getMeaning().getCode() + " " + r.getMeaning().getCodeSystemName());        	
        }
        
        // Si sección tiene path
        if(padre != null)
        {
            // Añado nodo a path
            if(debug)
            {
                Utils.log("AñadirNodo Tipo 2");
            }

            // Añado
            añadirNodo(r, padre);
        }
            
        // Devolver r
        return r;
    }
    
    /*
     * Subcadena en may
     */
    private String PrimeraEnMay(String cad)
    {
    	// Devolver cadena primera en mayuscula
    	return cad.substring(0, 1).toUpperCase() + cad.substring(1).toLowerCase();
    }
    
    /*
     * Añade nodo y actualiza meaning
     */
    public void añadirNodo(RecordComponent r, RecordComponent padre)
    {
    	// Comprobación
        if(r != null)
        {
        	// Depuración y verificación
            String cad = r.getClass().getName();        

            // Verifico meaning
            if(r.getMeaning() != null)
            {
            	// Guardo arqueotipo y meaning
                cad += " " + r.getArchetypeId().getRoot() + " " + r.getMeaning().getCode();
            }

            // Verifico padre
            cad += " a " + padre.getClass().getName();

            // Verifico meaning
            if(padre.getMeaning() != null)
            {
            	// Guardo arquetipo y meaning
                cad += " " + padre.getArchetypeId().getRoot() + " " + padre.getMeaning().getCode();
            }

            // Depuración
            if (debug)
            {
                Utils.log("Añadir nodo " + cad);
            }

            // Si son de distinto arquetipo, actualizo el meaning del padre
            if(!r.getArchetypeId().getRoot().equalsIgnoreCase(padre.getArchetypeId().getRoot()))
            {
                modificarMeaning(padre, "at0000", r.getArchetypeId().getRoot());                
            }

            // Capturo objeto y añado nodo
            if(padre instanceof Composition)
            {
                // Consigo nodo
            	((Composition)padre).getContent().add((Content)r);
            }
            else if (padre instanceof Section)
            {
                // Consigo nodo
                ((Section)padre).getMembers().add((Content)r);
            }
            else if (padre instanceof Entry)
            {
                // Consigo nodo
                ((Entry)padre).getItems().add((Item)r);
            }
            else if (padre instanceof Cluster)            
            {
                // Consigo nodo
                ((Cluster)padre).getParts().add((Item)r);
            }
        }    	
    }
    
    /*
     * Añade nodo y actualiza meaning
     */
    public void añadirNodoEnPath(RecordComponent r, RecordComponent padre, boolean enarquetipo)
    {
        // Comprobación
        if (r != null)
        {
            String cad = r.getClass().getName();

            if (r.getMeaning() != null)
            {
                cad += " " + r.getMeaning().getCode();
            }

            cad += " a " + padre.getClass().getName();

            if (padre.getMeaning() != null)
            {
                cad += " " + padre.getMeaning().getCode();
            }

            // Depuración
            if (debug)
            {
                Utils.log("Añadir nodo en path: " + cad);
            }

            // Comprobar para colocar donde corresponde
            boolean añadido = false;

            if (debug)
            {
                Utils.log("AñadirNodo Tipo 3");
            }

            // Capturo objeto y añado nodo
            if (padre instanceof Composition)
            {
                // An empty child list skips the search and adds r directly; the trailing !añadido
                // check covers a non-empty list with no extension match.
                if (((Composition) padre).getContent().size() != 0)
                {
                    // Recorro la lista
                    for (Content c : ((Composition) padre).getContent())
                    {
                        // Existe con más hijos del mismo tipo
                        if (c.getArchetypeId().getExtension().equalsIgnoreCase(r.getArchetypeId().getExtension()))
                        {
                            // Comprobar a quien hay que añadir. Añado el elemento final al nodo padre adecuado
                            revisarNodo(r, c, enarquetipo);
                            añadido = true;
                        }
                    }
                }
                else
                {
                    // Añade nodo
                    añadirNodo(r, padre);
                    añadido = true;
                }

                // Añadirlo al composition
                if (!añadido)
                {
                    añadirNodo(r, padre);
                }
            }
            else if (padre instanceof Section)
            {
                if (((Section) padre).getMembers().size() != 0)
                {
                    // Recorro la lista
                    for (Content c : ((Section) padre).getMembers())
                    {
                        // Existe con más hijos del mismo tipo
                        if (c.getArchetypeId().getExtension().equalsIgnoreCase(r.getArchetypeId().getExtension()))
                        {
                            // Comprobar a quien hay que añadir. Añado el elemento final al nodo padre adecuado
                            revisarNodo(r, c, enarquetipo);
                            añadido = true;
                        }
                    }
                }
                else
                {
                    // Añade nodo
                    añadirNodo(r, padre);
                    añadido = true;
                }

                // Añadirlo a la sección
                if (!añadido)
                {
                    añadirNodo(r, padre);
                }
            }
            else if (padre instanceof Entry)
            {
                if (((Entry) padre).getItems().size() != 0)
                {
                    // Recorro la lista
                    for (Item c : ((Entry) padre).getItems())
                    {
                        // Existe con más hijos del mismo tipo
                        if (c.getArchetypeId().getExtension().equalsIgnoreCase(r.getArchetypeId().getExtension()))
                        {
                            // Comprobar a quien hay que añadir. Añado el elemento final al nodo padre adecuado
                            revisarNodo(r, c, enarquetipo);
                            añadido = true;
                        }
                    }
                }
                else
                {
                    // Añade nodo
                    añadirNodo(r, padre);
                    añadido = true;
                }

                // Añadirlo a la entry
                if (!añadido)
                {
                    añadirNodo(r, padre);
                }
            }
            else if (padre instanceof Cluster)
            {
                if (((Cluster) padre).getParts().size() != 0)
                {
                    // Recorro la lista
                    for (Item c : ((Cluster) padre).getParts())
                    {
                        if (debug)
                        {
                            // This log reads both meanings without a null check, so with debug on
                            // a part lacking a meaning throws here.
                            Utils.log("Cluster: " + c.getMeaning().getCode() + " " + r.getMeaning().getCode());
                        }
                        // Existe con más hijos del mismo tipo
                        if (c.getArchetypeId().getExtension().equalsIgnoreCase(r.getArchetypeId().getExtension()))
                        {
                            // Comprobar a quien hay que añadir. Añado el elemento final al nodo padre adecuado
                            revisarNodo(r, c, enarquetipo);
                            añadido = true;
                        }
                    }
                }
                else
                {
                    // Añade nodo
                    añadirNodo(r, padre);
                    añadido = true;
                }

                // Añadirlo al cluster
                if (!añadido)
                {
                    añadirNodo(r, padre);
                }
            }
        }
    }
    
    /*
     * Revisar nodo actual si hay que añadirlo a section, composition, cluster o entry
     */
    private void revisarNodo(RecordComponent r, RecordComponent padre, boolean enarquetipo)
    {
        // Depurar
        if (debug)
        {
            Utils.log("revisarNodo " + r.getMeaning().getCode() + " (" + r.getClass().getName() + ") " + padre.getMeaning().getCode() + " (" + padre.getClass().getName() + ")");
        }

        // El nodo actual debe estar en el padre
        List<RecordComponent> nodosUnion = existe(r, padre, enarquetipo, "");

        // Hay nodos donde unir
        if (nodosUnion != null && nodosUnion.size() >= 2)
        {
            if (debug)
            {
                Utils.log("union " + nodosUnion.get(0).getMeaning().getCode() + " " + nodosUnion.get(1).getMeaning().getCode());
            }

            // Comprobar para ver donde tengo que añadir
            if (nodosUnion.get(0).getArchetypeId().getExtension().equalsIgnoreCase(nodosUnion.get(1).getArchetypeId().getExtension()))
            {
                // Recupero los hijos
                List<RecordComponent> lista = obtenerHijosNodo(nodosUnion.get(0));
                RecordComponent rN = lista.get(0);

                if (debug)
                {
                    Utils.log("union " + rN.getMeaning().getCode() + " " + nodosUnion.get(1).getMeaning().getCode());
                }

                // Añadir referencia al nodo actual
                if (debug)
                {
                    Utils.log("AñadirNodo Tipo 4");
                }

                // Añdo al item el nodo actual
                añadirNodo(rN, nodosUnion.get(1));
            }
            else
            {
                // Añadir referencia al nodo actual
                if (debug)
                {
                    Utils.log("AñadirNodo Tipo 5");
                }

                // Añdo a padre el cluster actual
                añadirNodo(nodosUnion.get(0), nodosUnion.get(1));
            }
        }
        else
        {
            // Añadir referencia al nodo actual
            if (padre instanceof Composition)
            {
                ((Composition) padre).getContent().add((Content) r);
            }
            else if (padre instanceof Section)
            {
                ((Section) padre).getMembers().add((Content) r);
            }
            else if (padre instanceof Entry)
            {
                ((Entry) padre).getItems().add((Item) r);
            }
            else if (padre instanceof Cluster)
            {
                ((Cluster) padre).getParts().add((Item) r);
            }
        }
    }
    
    /*
     * Si nodoactual = nodo hay que fundirlo
     */
    private List<RecordComponent> existe(RecordComponent r, RecordComponent padre, boolean enarquetipo, String cad)
    {
        // Objeto retorno
        List<RecordComponent> res = new ArrayList<RecordComponent>();

        // Depuración
        if (debug)
        {
            Utils.log(cad + "existe " + r.getMeaning().getCode() + " = " + padre.getMeaning().getCode() + "/" + r.getArchetypeId().getExtension());
        }

        // Verificar
        if (padre != null && r != null)
        {
            // Eliminar caso de cluster
            if (padre.getArchetypeId().getExtension().equalsIgnoreCase(r.getArchetypeId().getExtension()) == false)
            {
                // Añadir nodo
                res.add(r);

                // Depurar
                if (debug)
                {
                    Utils.log(cad + " diferente campo en mismo arquetipo");
                }

                return res;
            }

            // Caso de campos de diferente nivel
            if (debug)
            {
                Utils.log(cad + enarquetipo + " " + r.getMeaning().getCodeSystemName() + " " + r.getArchetypeId().getRoot() + " " + arquetipoActual.replace(".adl", ""));
            }

            // Si son el mismo arquetipo debo ir a padre y salir
            if (enarquetipo == false)
            {
                // When not adding inside an archetype and r belongs to the current archetype (root
                // without ".adl"), the single-null result tells revisarNodo there is no merge
                // target and the caller attaches at the parent.
                if (r.getArchetypeId().getRoot().equalsIgnoreCase(arquetipoActual.replace(".adl", "")))
                {
                    // Añadir nodo
                    res.add(null);

                    // Depurar
                    if (debug)
                    {
                        Utils.log(cad + " mismo arquetipo, ir a padre");
                    }

                    // Devolver la lista
                    return res;
                }
            }

            // For each child rh, cont counts the parent's children already visited and total is
            // how many the parent has.
            int total = 0;
            int cont = 0;

            // Recupero todos los hijos de r
            List<RecordComponent> lista = obtenerHijosNodo(r);

            // Capturo objeto
            for (RecordComponent rh : lista)
            {
                cont = 0;

                if (padre instanceof Composition)
                {
                    total = ((Composition) padre).getContent().size();

                    // Busco el nodo en el content de composition
                    for (Content c : ((Composition) padre).getContent())
                    {
                        cont++;

                        // Only one match is kept per child: the search runs while res is empty, or
                        // while it holds the three-element "no node" result whose third slot is
                        // non-null; once a two-element result or a null third slot is recorded,
                        // later siblings are not examined.
                        if (res.size() == 0 || (res.size() == 3 && res.get(2) != null))
                        {
                            // Comprobar el nodo
                            List<RecordComponent> rn = existe(rh, c, enarquetipo, cad + "   ");

                            // Comprobar si estoy en un campo que me genera información fuera de mi entorno
                            if (EsHijo && (rh.getArchetypeId().getExtension().equalsIgnoreCase(campoPadre)) && cont < total)
                            {
                                rn = null;
                            }

                            // Procesar resultado
                            if (rn != null)
                            {
                                // Comprobar lista vacia
                                if (rn.size() == 0)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo null para indicar que no hay nodo
                                    res.add(null);
                                }

                                // Comprobar lista no vacia
                                if (rn.size() >= 1 && rn.size() <= 3)
                                {
                                    // Any result of size one to three from the recursive call
                                    // replaces whatever this level had collected, so the deepest
                                    // match wins over earlier shallower ones.
                                    res.clear();
                                }

                                // Comprobación de tamaño == 1
                                if (rn.size() == 1)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo el nodo (está el mismo en la lista 2 veces)
                                    res.add(rn.get(0));
                                }

                                // Comprobación de tamaño == 3
                                if (rn.size() == 3)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    // A null third slot from the recursion means no merge node was
                                    // found below, so the current parent becomes the attach point;
                                    // otherwise the parent found deeper is propagated.
                                    if (rn.get(2) == null)
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(padre);
                                    }
                                    else
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(rn.get(1));
                                    }
                                }

                                // Comprobación de tamaño == 2
                                if (rn.size() == 2)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(rn.get(1));
                                }
                            }
                        }
                    }
                }
                else if (padre instanceof Section)
                {
                    total = ((Section) padre).getMembers().size();

                    // Busco el nodo en el content de section
                    for (Content c : ((Section) padre).getMembers())
                    {
                        cont++;

                        if (res.size() == 0 || (res.size() == 3 && res.get(2) != null))
                        {
                            // Comprobar el nodo
                            List<RecordComponent> rn = existe(rh, c, enarquetipo, cad + "   ");

                            // Comprobar si estoy en un campo que me genera información fuera de mi entorno
                            if (EsHijo && (rh.getArchetypeId().getExtension().equalsIgnoreCase(campoPadre)) && cont < total)
                            {
                                rn = null;
                            }

                            // Procesar resultado
                            if (rn != null)
                            {
                                // Comprobar lista vacia
                                if (rn.size() == 0)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo null para indicar que no hay nodo
                                    res.add(null);
                                }

                                // Comprobar lista no vacia
                                if (rn.size() >= 1 && rn.size() <= 3)
                                {
                                    res.clear();
                                }

                                // Comprobación de tamaño == 1
                                if (rn.size() == 1)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo el nodo (está el mismo en la lista 2 veces)
                                    res.add(rn.get(0));
                                }

                                // Comprobación de tamaño == 3
                                if (rn.size() == 3)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    if (rn.get(2) == null)
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(padre);
                                    }
                                    else
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(rn.get(1));
                                    }
                                }

                                // Comprobación de tamaño == 2
                                if (rn.size() == 2)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(rn.get(1));
                                }
                            }
                        }
                    }
                }
                else if (padre instanceof Entry)
                {
                    total = ((Entry) padre).getItems().size();

                    // Busco el nodo en el content de entry
                    for (Item i : ((Entry) padre).getItems())
                    {
                        cont++;

                        if (res.size() == 0 || (res.size() == 3 && res.get(2) != null))
                        {
                            // Comprobar el nodo
                            List<RecordComponent> rn = existe(rh, i, enarquetipo, cad + "   ");

                            // Comprobar si estoy en un campo que me genera información fuera de mi entorno
                            if (EsHijo && (rh.getArchetypeId().getExtension().equalsIgnoreCase(campoPadre)) && cont < total)
                            {
                                rn = null;
                            }

                            // Procesar resultado
                            if (rn != null)
                            {
                                // Comprobar lista vacia
                                if (rn.size() == 0)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo null para indicar que no hay nodo
                                    res.add(null);
                                }

                                // Comprobar lista no vacia
                                if (rn.size() >= 1 && rn.size() <= 3)
                                {
                                    res.clear();
                                }

                                // Comprobación de tamaño == 1
                                if (rn.size() == 1)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo el nodo (está el mismo en la lista 2 veces)
                                    res.add(rn.get(0));
                                }

                                // Comprobación de tamaño == 3
                                if (rn.size() == 3)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    if (rn.get(2) == null)
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(padre);
                                    }
                                    else
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(rn.get(1));
                                    }
                                }

                                // Comprobación de tamaño == 2
                                if (rn.size() == 2)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(rn.get(1));
                                }
                            }
                        }
                    }
                }
                else if (padre instanceof Cluster)
                {
                    total = ((Cluster) padre).getParts().size();

                    // Busco el nodo en el content de cluster
                    for (Item i : ((Cluster) padre).getParts())
                    {
                        cont++;

                        if (res.size() == 0 || (res.size() == 3 && res.get(2) != null))
                        {
                            // Comprobar el nodo
                            List<RecordComponent> rn = existe(rh, i, enarquetipo, cad + "   ");

                            // Comprobar si estoy en un campo que me genera información fuera de mi entorno
                            if (EsHijo && (rh.getArchetypeId().getExtension().equalsIgnoreCase(campoPadre)) && cont < total)
                            {
                                rn = null;
                            }

                            // Procesar resultado
                            if (rn != null)
                            {
                                // Comprobar lista vacia
                                if (rn.size() == 0)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo null para indicar que no hay nodo
                                    res.add(null);
                                }

                                // Comprobar lista no vacia
                                if (rn.size() >= 1 && rn.size() <= 3)
                                {
                                    res.clear();
                                }

                                // Comprobación de tamaño == 1
                                if (rn.size() == 1)
                                {
                                    // Pongo nodo actual
                                    res.add(r);

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(padre);

                                    // Pongo el nodo (está el mismo en la lista 2 veces)
                                    res.add(rn.get(0));
                                }

                                // Comprobación de tamaño == 3
                                if (rn.size() == 3)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    if (rn.get(2) == null)
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(padre);
                                    }
                                    else
                                    {
                                        // Pongo el padre donde irá el nodo actual
                                        res.add(rn.get(1));
                                    }
                                }

                                // Comprobación de tamaño == 2
                                if (rn.size() == 2)
                                {
                                    // Pongo el nodo recuperado
                                    res.add(rn.get(0));

                                    // Pongo el padre donde irá el nodo actual
                                    res.add(rn.get(1));
                                }
                            }
                        }
                    }
                }
            }

            // Depuración de resultados
            if (debug)
            {
                if (res != null && res.size() >= 5)
                {
                    Utils.log(cad + "devuelve " + res.size() + " " + r.getMeaning().getCode() + " " + res.get(0).getMeaning().getCode() + " " + res.get(1).getMeaning().getCode() + " " + res.get(2).getMeaning().getCode() + " " + res.get(3).getMeaning().getCode() + " " + res.get(4).getMeaning().getCode());
                }
                else if (res != null && res.size() >= 2)
                {
                    Utils.log(cad + "devuelve " + res.size() + " " + r.getMeaning().getCode() + " " + res.get(0).getMeaning().getCode() + " " + res.get(1).getMeaning().getCode());
                }
                else
                {
                    Utils.log(cad + "devuelve " + r.getMeaning().getCode() + " " + res.size());
                }
            }
        }

        // Devolver res
        return res;
    }
    
    /*
     * Obtener hijos de un nodo
     */
    public List<RecordComponent> obtenerHijosNodo(RecordComponent r)
    {
    	// Nuevo nodo
    	List<RecordComponent> lista = new ArrayList<RecordComponent>();
    	
    	// Obtener el nodo
        if (r instanceof Composition)
        {
        	// Copies into a new list, so callers may add to the result without changing the node;
        	// children are shared, not copied.
        	for(Content c : ((Composition)r).getContent())
                lista.add(c);

            // Devolver la lista
            return lista;
        }
        else if (r instanceof Section)
        {
        	for(Content c : ((Section)r).getMembers())
                lista.add(c);

            // Devolver la lista
            return lista;
        }
        else if (r instanceof Entry)
        {
        	for(Item i : ((Entry)r).getItems())
                lista.add(i);

            // Devolver la lista
            return lista;
        }
        else if (r instanceof Cluster)
        {
        	for(Item i : ((Cluster)r).getParts())
                lista.add(i);

            // Devolver la lista
            return lista;
        }

        // Devolver la lista
        return lista;
    }
    
    /*
     * Añadir al padre los hijos de un nodo
     */
    public void añadirHijosNodo(RecordComponent r, RecordComponent padre)
    {
        // Depuración y verificación
        String cad = r.getClass().getName();

        // Verifico meaning
        if(r.getMeaning() != null)
        {
            cad += " " + r.getMeaning().getCode();
        }

        // Verifico padre
        cad += " a " + padre.getClass().getName();

        // Verifico meaning
        if(padre.getMeaning() != null)
        {
            cad += " " + padre.getMeaning().getCode();
        }

        // Depuración
        if (debug)
        {
            Utils.log("Añadir hijos nodo " + cad);
        }

        // Copiar nodos
        if (padre instanceof Composition)
        {
            ((Composition)padre).getContent().addAll(obtenerHijosNodoContent(r));
        }
        else if (padre instanceof Section)
        {
            ((Section)padre).getMembers().addAll(obtenerHijosNodoContent(r));
        }
        else if (padre instanceof Entry)
        {
            ((Entry)padre).getItems().addAll(obtenerHijosNodoItem(r));
        }
        else if (padre instanceof Cluster)
        {
            ((Cluster)padre).getParts().addAll(obtenerHijosNodoItem(r));
        }
    }
    
    /*
     * Obtener hijos de un nodo tipo content
     */
    private List<Content> obtenerHijosNodoContent(RecordComponent r)
    {
        // Nuevo nodo
        List<Content> lista = new ArrayList<Content>();

        // Obtener el nodo
        if (r instanceof Composition)
        {
            for(Content c : ((Composition)r).getContent())
                lista.add(c);

            // Devolver la lista
            return lista;
        }
        else if (r instanceof Section)
        {
            for(Content c : ((Section)r).getMembers())
                lista.add(c);

            // Devolver la lista
            return lista;
        }
        
        // Devolver la lista
        return lista;
    }
    
    /*
     * Obtener hijos de un nodo tipo item
     */
    private List<Item> obtenerHijosNodoItem(RecordComponent r)
    {
        // Nuevo nodo
        List<Item> lista = new ArrayList<Item>();

        // Obtener el nodo
        if (r instanceof Entry)
        {
            for(Item i : ((Entry)r).getItems())
                lista.add(i);

            // Devolver la lista
            return lista;
        }
        else if (r instanceof Cluster)
        {
            for(Item i : ((Cluster)r).getParts())
                lista.add(i);

            // Devolver la lista
            return lista;
        }

        // Devolver la lista
        return lista;
    }
    
    /*
     * Crear el nodo actual (clúster o sección)
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public RecordComponent crearNodo()
    {
        // Nodo resultante
        RecordComponent r = null;

        // Capturo tipo de objeto a crear
        String tipo = getArquetipoActual();

        // Debo limpiar
        if(tipo.length() > 10)
        {
            // Limpiar String
            tipo = tipo.substring(12);

            // Obtengo posición punto
            int pos = tipo.indexOf(".");

            // Capturo tipo
            tipo = tipo.substring(0, pos);
        }

        // Creo la instancia del nodo
        try 
        {
            // Obtener clase
            r = (RecordComponent) Class.forName(Configuration.getConstant(ConfigConstant.GALNOBEX_EN13606) + "." + PrimeraEnMay(tipo)).newInstance();
        } 
        catch (InstantiationException e) 
        {
            e.printStackTrace();
        } 
        catch (IllegalAccessException e) 
        {
            e.printStackTrace();
        } 
        catch (ClassNotFoundException e) 
        {
            e.printStackTrace();
        }

        // Añadir campos archetypeId y meaning
        añadirCampos(r, getArqActual(), "at0000");

        // Devolver r
        return r;
    }
    
    /*
     * Añadir campos
     */
    private void añadirCampos(RecordComponent r, Arquetipo arq, String codigoAtributo)
    {
        // Añadir id del arquetipo
        r.setArchetypeId(crearTipoII(arq.getNombreFichero().replace(".adl", ""), codigoAtributo));

        // Añadir meaning la sección
        r.setMeaning(crearTipoCDCV(codigoAtributo, arq.getNombreFichero().replace(".adl", ""), ""));

        // Buscar name - Buscar el nombre con ese código
        String nombre = arq.buscarDefinicion(codigoAtributo);
        // Null lookups are turned into "" so crearTipoCDCV skips the field instead of failing on
        // equalsIgnoreCase.
        if(nombre == null)
        {
            nombre = "";
        }
        
        // Sacar code
        String codigo = arq.buscarCodigoPrincipal(codigoAtributo);
        if(codigo == null)
        {
            codigo = "";
        }

        // Sacar terminolog - Sacarlo del terminology definitions
        String term = "";

        // A terminology is only chosen when a principal code exists; with no code, name gets an
        // empty code system.
        if(!codigo.equalsIgnoreCase(""))
        {
            // Compruebo otros bindings
            if(arq.buscarOtherBinding(codigoAtributo) != null)
            {
                // Obtengo los other bindings
                HashMap<String, String> lista = arq.buscarOtherBinding(codigoAtributo);

                // Obtener el binding que yo quiero
                if(lista.get(Configuration.getConstant(ConfigConstant.TERMINOLOGIA_LOCAL)) == null)
                {
                    // Recorro la lista y cojo el primero
                    for (Map.Entry<String, String> e : lista.entrySet())
                    {
                        if (term.equalsIgnoreCase(""))
                        {
                            term = e.getKey();
                        }
                    }
                }
                else
                {
                    term = Configuration.getConstant(ConfigConstant.TERMINOLOGIA_LOCAL);
                }
            }
            else
            {
                // Añadir al term atributo
                term = Configuration.getConstant(ConfigConstant.TERMINOLOGIA_PRINCIPAL);
            }
        }

        // Añadir name la sección
        r.setName(crearTipoCDCV(codigo, term, nombre));
    }
    
    /*
     * Modificar meaning del nodo
     */
    private void modificarMeaning(RecordComponent r, String code, String csn)
    {
        // Depuración
        if (debug)
        {
            Utils.log("modificarMeaning de " + r.getArchetypeId().getExtension() + " a " + code + " " + csn);
        }

        // Modifico meaning
        r.setMeaning(crearTipoCDCV(code, csn, ""));
    }
    
    /*
     * Crear el tipo CDCV
     */
    private CDCV crearTipoCDCV(String codigo, String nombresistema, String displayName) 
    {
        // Tipo
        CDCV valor = new CDCV();

        // Empty strings are treated as absent: the matching field is left unset rather than set to
        // "".
        if(!codigo.equalsIgnoreCase(""))
        {
            valor.setCode(codigo);        
        }

        if(!nombresistema.equalsIgnoreCase(""))
        {
            valor.setCodeSystemName(nombresistema);
        }

        if(!displayName.equalsIgnoreCase(""))
        {
            valor.setDisplayName(crearTipoST(displayName));
        }

        // Devolver valor
        return valor;
    }
    
    /*
     * Crear el tipo ST
     */
    private ST crearTipoST(String valor) 
    {
        ST st = new ST();
        st.setValue(valor);
        return st;
    }
    
    /*
     * Crear el tipo II
     */
    private II crearTipoII(String root, String extension) 
    {
        // Tipo
        II ii = new II();
        ii.setRoot(root);

        // Asigno la extensión
        if(!extension.equalsIgnoreCase(""))
        {
            ii.setExtension(extension);
        }

        // Devolver ii
        return ii;
    }
    
    /*
     * Extrae la cadena final
     */
    private String obtenerCadenaFinal(String origen, String cadena)
    {
        /*
         * La cadena busca el match final
         */
        return origen.substring(origen.indexOf(cadena) + 2, origen.length() - 1);
    }
    
    /*
     * Comprobar tipo nodo
     */
    private boolean comprobarTipoNodo(CObject obj, String clase)
    {
        // Compares the exact runtime class name, so subclasses of the constraint class do not
        // match.
        return obj.getClass().getName().equalsIgnoreCase("org.openehr.am.archetype.constraintmodel." + clase);
    }

    /*
     * GETTERS Y SETTERS
     */
    public String getArquetipoActual()
    {
        return arquetipoActual;
    }

    public void setArquetipoActual(String arquetipoActual)
    {
        this.arquetipoActual = arquetipoActual;
    }

    public RecordComponent getNodoActual()
    {
        return nodoActual;
    }

    public void setNodoActual(RecordComponent nodoActual)
    {
        this.nodoActual = nodoActual;
    }

    public Arquetipo getArqActual()
    {
        return arqActual;
    }

    public void setArqActual(Arquetipo arqActual)
    {
        this.arqActual = arqActual;
    }
}
