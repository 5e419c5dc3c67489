/*
 * Builds archetype annotations and their field annotations in a UIMA CAS from the sentence, zone
 * and semantic-item annotations already present. `process` walks the sentences in index order and
 * keeps all running state in one `Contexto`. For each item it first tries to open an archetype
 * (`crearArquetipo`) and then to place the item in a field of the current archetype
 * (`asignarItem`). Items that cannot be placed are queued in the context and resolved later by
 * `controlSinAsignar`. That happens when the zone changes, when a new archetype opens, and at the
 * end of the document. Every annotation is added to the indexes as soon as it is made, so later
 * index scans in the same pass can see it.
 */
package com.briravio.galnobex.saprm.annotators;

import com.briravio.galnobex.saprm.annotators.itemsem.IItemSem;
import com.briravio.galnobex.saprm.annotators.itemsem.ManageItemSem;
import com.briravio.galnobex.saprm.annotators.nlp.sentence.SentenceAnnotation;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.ArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.arquetipo.CampoArquetipoAnnotation;
import com.briravio.galnobex.saprm.annotators.types.item.ItemSemAnnotation;
import com.briravio.galnobex.saprm.annotators.types.zona.ZonaSOIPAnnotation;
import com.briravio.galnobex.saprm.annotators.utils.AnnotatorUtils;
import com.briravio.galnobex.saprm.annotators.utils.ArquetipoSAPRM;
import com.briravio.galnobex.saprm.annotators.utils.CommandsManager;
import com.briravio.galnobex.saprm.annotators.utils.MakerAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.FSIndex;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.galnobex.utils.ConfigConstant;
import org.galnobex.utils.Configuration;
import org.galnobex.utils.Utils;

public class ArquetipoAnnotator extends JCasAnnotator_ImplBase {

    /**
     * Per-document state shared by every helper. It is reset in `process` and created from the
     * first sentence, and the helpers use it without a null check, so they may only run after that
     * first sentence.
     */
    Contexto contexto = null;
    /**
     * Read once, when the instance is built; it gates every diagnostic log call.
     */
    boolean debug = Configuration.getBoolConstant(ConfigConstant.GENERAL_DEBUG);

    @Override
    public void process(JCas aJCas) throws AnalysisEngineProcessException {
        Utils.log("I","ArquetipoAnnotator: process ...");
        contexto = null;
        FSIndex sentIndex = aJCas.getAnnotationIndex(SentenceAnnotation.type);
        Iterator sentIter = sentIndex.iterator();
        //ITERACION EN ANOTACION SENTENCE
        while (sentIter.hasNext()) {
            SentenceAnnotation sent = (SentenceAnnotation) sentIter.next();
            // This branch runs only for the first sentence of each document. That sentence's text
            // seeds the Contexto, and its items are not walked.
            if(contexto==null){
                // Later sentences read the `informe` this constructor derives from the first
                // sentence, through `getInforme`.
                contexto = new Contexto(sent.getCoveredText());
                contexto.setJcas(aJCas);
            }
            else{
                // An empty string means no zone annotation fully contains the sentence.
                String nuevazona = buscarZona(aJCas, sent.getBegin(), sent.getEnd());
                // Pending items are flushed only on a real change away from a named zone. For
                // example "A" to "B" flushes, but "" to "A" and "A" to "A" do not.
                if(!nuevazona.equalsIgnoreCase(contexto.getZona())&&!contexto.getZona().equalsIgnoreCase(""))
                    controlSinAsignar(aJCas);
                contexto.setZona(nuevazona);
                contexto.setNuevafrase(true);
                if(debug)Utils.log(sent.getCoveredText()+" "+CommandsManager.isCommand(contexto.getInforme(), sent.getCoveredText()));
                // For a command sentence the zone and the new-sentence flag are still updated, but
                // none of its items are processed.
                if(!CommandsManager.isCommand(contexto.getInforme(), sent.getCoveredText())){
                    //ITERACION EN ANOTACION ITEMSEM
                    FSIndex index = aJCas.getAnnotationIndex(ItemSemAnnotation.type);
                    Iterator itemIter = index.iterator();
                    while (itemIter.hasNext()) {
                        ItemSemAnnotation item = (ItemSemAnnotation) itemIter.next();
                        // Every item in the CAS is visited for each sentence, and only those lying
                        // wholly inside the sentence offsets are handled.
                        if(item.getBegin()>=sent.getBegin()&&item.getEnd()<=sent.getEnd()){
                            if(debug)Utils.log("ItemSem("+item.getBegin()+","+item.getEnd()+"): "+item.getCoveredText()+"("+item.getTipoItem()+", "+item.getTipo()+", "+item.getCodigo()+", "+item.getConcepto()+")"+contexto.getZona());
                            IItemSem gestor = ManageItemSem.gestionarItem(item.getTipoItem());
                            // Archetype detection runs before field assignment, so an item can
                            // open a new archetype and then become a field of it in the same step.
                            crearArquetipo(aJCas, gestor.detectarArquetipo(contexto, item), item,"");
                            asignarItem(aJCas, item, gestor);
                            // Only the first handled item of a sentence sees the new-sentence flag
                            // set.
                            if (contexto.isNuevafrase()) {
                                contexto.setNuevafrase(false);
                            }
                        }
                    }
                    //FIN ITERACION EN ANOTACION ITEMSEM
                }
            }
        }
        //FIN ITERACION EN ANOTACION SENTENCE
        if(contexto==null)return;
        // If no archetype is open at the end of the document, queued items are not revisited.
        if(contexto.hayArquetipo())controlSinAsignar(aJCas);
        if(debug)Utils.log("NOIDENT: "+contexto.getNoident().toString());

    }

    /**
     * Places one item as a field of the current archetype. A keyword found by `detectarPatron`
     * takes precedence over everything else. Otherwise the item is used only when an archetype is
     * open and the context category is empty or differs from the item's own archetype.
     */
    private void asignarItem(JCas aJCas, ItemSemAnnotation item, IItemSem gestor) {
        contexto.detectarPatron(item);
        if(!contexto.getCampoPorKeyWord().equalsIgnoreCase("")){         
                crearCampo(aJCas, contexto.getCampoPorKeyWord(), "Key", item.getTipo(), "", "",contexto.getValorAsignadoPorKeyWord(), item.getBegin(), item.getEnd());
                // The archetype span is stretched to the keyword item, so later offset-containment
                // checks treat that field as inside it.
                contexto.getArqAnnot().setEnd(item.getEnd());
        }
        else if (contexto.hayArquetipo()&&(contexto.getCategoria().equalsIgnoreCase("")||!contexto.getCategoria().equalsIgnoreCase(item.getArquetipo()))) {
            String campo = gestor.detectarCampoArquetipo(contexto, item);

            if (campo != null&& !campo.equalsIgnoreCase("")) {
                if (contexto.getArq().esElemento(campo)) {
                    if(debug)Utils.log("campo: "+campo+" "+contexto.getArq().buscarTipoCampo(campo));
                    // An "Arc" field is itself a nested archetype. It is opened under its parent
                    // node, and the field is then detected again against the context that now
                    // points to the nested archetype.
                    if (contexto.getArq().buscarTipoCampo(campo).equalsIgnoreCase("Arc")) {
                        if(debug)Utils.log("arquetipo campo: "+contexto.getArq().buscarArquetipoCampo(campo)+" "+ contexto.buscarNodoPadre(campo));
                        crearArquetipo(aJCas, contexto.getArq().buscarArquetipoCampo(campo), item, contexto.buscarNodoPadre(campo));
                        campo=gestor.detectarCampoArquetipo(contexto, item);
                    }
                    if(campo!=null&&!campo.equalsIgnoreCase("")){
                        crearCampo(aJCas, campo, item);
                        if(campo!=null&&!campo.equalsIgnoreCase(""))contexto.cerrarAnotacion(item.getEnd());
                        if(debug)Utils.log("---> "+item.getCoveredText()+" arquetipo "+contexto.getArqAnnot().getNombre()+" "+item.getEnd());
                        if(debug)Utils.log("  ");
                    }
                    else if(!item.getTipoItem().equalsIgnoreCase("Pattern"))contexto.setSinAsignar(item);
                } else {
                    // A non-empty name that is not an element of the archetype is stored as the
                    // section.
                    contexto.setSection(campo);
                }
            } else if(!item.getTipoItem().equalsIgnoreCase("Pattern")){
                contexto.setSinAsignar(item);
            }
        }


    }

    /**
     * Opens the archetype named `nom` under parent field `campo`; a null or empty name does
     * nothing. Any open archetype is flushed first, so queued items are resolved while it is still
     * current, and it may be removed if it holds no real fields.
     */
    private void crearArquetipo(JCas aJCas, String nom, ItemSemAnnotation item,String campo) {
        if(nom!=null&&!nom.equalsIgnoreCase("")){
            if(contexto.hayArquetipo()){
                if(debug)Utils.log("controles");
                controlSinAsignar(aJCas);
            }
            // The returned route entry supplies the id and parent id. The annotation's name comes
            // from `contexto.getArq()`.
            ArquetipoSAPRM arq = contexto.añadirARuta(nom,campo);
            if(debug)Utils.log("creando "+nom);
            ArquetipoAnnotation annot = null;
            // Only this one section archetype is reused. If an annotation with that name already
            // exists, it becomes current with its original span, and no presence field is added
            // again.
            if(nom.equalsIgnoreCase("CEN-EN13606-SECTION.ExploracionAspectoGeneral.v1.adl")){
                annot = buscarArqAnotacion(nom);
                if(annot!=null){
                    contexto.setArqAnnot(annot);
                    if(debug)Utils.log("--->EXISTE:"+item.getCoveredText()+" arquetipo "+contexto.getArqAnnot().getNombre());
                }
            }
            if(annot==null){
                contexto.setArqAnnot((ArquetipoAnnotation) createAnnotation(
                        arquetipoAnnotationMaker,
                        new ArrayList<>(Arrays.asList(contexto.getArq().getNombreFichero(), campo, arq.getId(), arq.getIdPadre())),
                        aJCas,
                        item.getBegin(),
                        item.getEnd()));
                // Each newly created archetype gets its presence field over its own span.
                controlPresencia(aJCas, contexto.getArqAnnot().getBegin(), contexto.getArqAnnot().getEnd());
                if(debug)Utils.log("--->NUEVO:"+item.getCoveredText()+" arquetipo "+contexto.getArq().getNombreArquetipo()+" "+campo+" "+item.getBegin()+" "+item.getEnd());
            }
        }
    }

    /**
     * Linear scan of the archetype index. It returns the first annotation whose name matches
     * ignoring case, or null.
     */
    private ArquetipoAnnotation buscarArqAnotacion(String nom) {
       FSIndex index = contexto.getJcas().getAnnotationIndex(ArquetipoAnnotation.type);
       Iterator<ArquetipoAnnotation> it = index.iterator();
       while(it.hasNext()){
        ArquetipoAnnotation annotation = it.next();
        if(annotation.getNombre().equalsIgnoreCase(nom))return annotation;
       }
       return null;
    }

    /**
     * Tries to place each queued item through the route of open archetypes. A hit produces a fresh
     * archetype annotation covering just that item, plus its field. A miss hands the item to the
     * generic archetype.
     */
    private void controlSinAsignar(JCas aJCas) {
        if(debug)Utils.log("controlSinAsignar "+contexto.getSinAsignar().size());
        if(contexto.getSinAsignar().size()>0){
            // The current archetype is checked before new ones are added, so an empty one is
            // dropped first.
            revisarAnotacionActual();
            for (int i = 0; i < contexto.getSinAsignar().size(); i++) {
                ItemSemAnnotation item = contexto.getSinAsignar().get(i);
                if(ItemRelevante(item)){
                    IItemSem gestor = ManageItemSem.gestionarItem(item.getTipoItem());
                    String campo = contexto.buscarEnRuta(item,gestor);
                    if (!campo.equalsIgnoreCase("")) {
                        contexto.setArqAnnot((ArquetipoAnnotation) createAnnotation(
                                arquetipoAnnotationMaker,
                                new ArrayList<>(Arrays.asList(contexto.getArq().getNombreFichero(), campo, contexto.getArqS().getId(), contexto.getArqS().getIdPadre())),
                                aJCas,
                                item.getBegin(),
                                item.getEnd()));
                        if(debug)Utils.log("--->NUEVO:"+item.getCoveredText()+" arquetipo "+contexto.getArq().getNombreArquetipo()+" "+campo+" "+item.getBegin()+" "+item.getEnd());
                        crearCampo(aJCas, campo, item);
                    } else {
                        contexto.asignarAGenerico(item);
                    }
                
                }
            }
            
        }
    }

    /**
     * The only item excluded is one whose `tipo` is "grup-verb", ignoring case.
     */
    private boolean ItemRelevante(ItemSemAnnotation item) {
        if(debug)Utils.log("ItemRelevante: "+item.getTipo());
        if(item.getTipo().equalsIgnoreCase("grup-verb"))return false;
        else return true;
    }

    /**
     * Removes the current archetype annotation when no meaningful field lies inside its offsets.
     * Fields with attribute "sinAsignar" never count, and fields with attribute "Presencia" do not
     * count when the archetype defines a presence field. For example, an archetype at 10–40
     * holding only a "sinAsignar" field at 12–15 is removed together with that field. A field at
     * 50–60 is left alone.
     */
    private void revisarAnotacionActual() {
        if(contexto.hayArquetipo()){
            boolean conPresencia=false;
            String pres = contexto.getArq().buscarCampoPorNombre("Presencia");
            if(pres!=null)conPresencia=true;
            int num_campos=0;
            FSIndex index = contexto.getJcas().getAnnotationIndex(CampoArquetipoAnnotation.type);
            Iterator<CampoArquetipoAnnotation> it = index.iterator();
            while(it.hasNext()){
                CampoArquetipoAnnotation campo = it.next();
                // Membership is by offset containment, not by any link to the archetype, so fields
                // from other annotations inside the span also count and would be removed.
                if(campo.getBegin()>=contexto.getArqAnnot().getBegin()&&campo.getEnd()<=contexto.getArqAnnot().getEnd()){
                    if(!campo.getAtributo().equalsIgnoreCase("sinAsignar")&&(!conPresencia||(conPresencia&&!campo.getAtributo().equalsIgnoreCase("Presencia"))))num_campos++;
                }
            }
            if(debug)Utils.log("num_campos: "+num_campos);
            if(num_campos==0){
                if(debug)Utils.log("eliminada anotación "+contexto.getArqAnnot().getNombre()+" "+contexto.getArqAnnot().getId());
                // The index is fetched again because the first iterator has already been
                // exhausted. The fields are removed after the walk, not while the index is walked.
                index = contexto.getJcas().getAnnotationIndex(CampoArquetipoAnnotation.type);
                Iterator<CampoArquetipoAnnotation> campoIter = index.iterator();
                List<CampoArquetipoAnnotation> eliminar = new ArrayList<>();
                while(campoIter.hasNext()){
                    CampoArquetipoAnnotation campo = campoIter.next();
                    if(campo.getBegin()>=contexto.getArqAnnot().getBegin()&&campo.getEnd()<=contexto.getArqAnnot().getEnd()){
                        eliminar.add(campo);
                    }
                }
                for(CampoArquetipoAnnotation campo : eliminar)contexto.getJcas().removeFsFromIndexes(campo);
                contexto.getJcas().removeFsFromIndexes(contexto.getArqAnnot());
            }
        }
    }

    /**
     * Adds a DictTerm field with empty text over the given span when the current archetype has a
     * field named "Presencia". Because `crearCampo` then clears the negation flag, a negation
     * pending when the archetype opens is consumed by this field.
     */
    private void controlPresencia(JCas aJCas, int inicio, int fin) {
        if(contexto.hayArquetipo()){
            String campo = contexto.getArq().buscarCampoPorNombre("Presencia");
            if(debug)Utils.log("control presencia "+campo+" "+contexto.getArq().getNombreFichero());
            if(campo!=null)crearCampo(aJCas, campo,"DictTerm","", "", "", "", inicio, fin);
        }
    }

    private void crearCampo(JCas aJCas, String campo, ItemSemAnnotation item) {
        String texto = item.getCoveredText();
        // Pattern items carry their value in the concept, not in the covered text.
        if(item.getTipoItem().equalsIgnoreCase("Pattern"))texto=item.getConcepto();
        String codigo = item.getCodigo();
        // A code that `AnnotatorUtils.esTipo` accepts is blanked before the field is built.
        if(AnnotatorUtils.esTipo(codigo))codigo="";
        if(debug)Utils.log("CREARCAMPO: "+campo+" "+item.getCoveredText()+" "+item.getTipoItem()+" "+item.getTipo()+" "+item.getCodigo()+" "+item.getConcepto()+" "+contexto.isNegativo()+" "+contexto.isAsociado()+" -- "+texto);
        crearCampo(aJCas, campo, item.getTipoItem(), item.getTipo(), codigo, item.getTerminologia(), texto, item.getBegin(), item.getEnd());
    }

    /**
     * Builds the six values for `campoArquetipoAnnotationMaker` and indexes the field. A null or
     * empty `campo` only records the text in the unidentified list. After a field is built, the
     * negation and association flags are always cleared, so they apply to one field only.
     */
    private void crearCampo(JCas aJCas, String campo, String tipoitem, String tipo, String codigo,String term, String texto,int inicio, int fin) {
        String[] datos = new String[6];
        if(campo!=null&&!campo.equalsIgnoreCase("")){
            String tipoCampo = contexto.getArq().buscarTipoCampo(campo);
            if(debug)Utils.log(campo+" "+tipoCampo);
            contexto.añadirCampoAsignado(campo);
            if(!campo.equalsIgnoreCase("sinAsignar"))datos[0]=contexto.getArq().buscarDefinicion(campo);//definicion campo,
            else datos[0]=campo;
            if(codigo!=null)datos[1]=codigo;
            else datos[1]="";
            // For example, code "C1" with terminology "T" gives "C1#T", and a null code with "T"
            // gives "#T".
            if(term!=null&&!term.equalsIgnoreCase(""))datos[1]+="#"+term;
            datos[2]=campo;//atributo            
            if(tipoitem.equalsIgnoreCase("DictTerm")){
                if(tipoCampo.equalsIgnoreCase("Boolean")){
                    if(contexto.isNegativo())datos[3]="false";
                    else datos[3]="true";
                }
                else if(tipoCampo.equalsIgnoreCase("Coded")){
                    datos[3]=contexto.getArq().buscarTerminoPorCodigo(codigo);//cuando es una clase
                    // For coded fields, negation is carried in slot 4, which the maker writes to
                    // the unit.
                    if(contexto.isNegativo())datos[4]="false";//cuando es una clase con negacion
                }
                else{
                    // For example, negated "fiebre" becomes "sin fiebre", and text already
                    // containing "sin " is left as it is.
                    if(contexto.isNegativo()&&texto.indexOf("sin ")==-1)datos[3] = "sin "+texto;
                    else datos[3]=texto;//valor
                }
            }
            else if(tipoitem.equalsIgnoreCase("Pattern")){
                // These `tipo` tests are case-sensitive, unlike the other comparisons here.
                if(tipo.equals("negacion")){
                    if(contexto.isNegativo())datos[3]="false";
                    else datos[3]="true";
                }
                else if(tipo.equals("separador")){}
                else{
                    // Only the first two split parts are used: "38-C" gives value "38" and unit
                    // lookup "C".
                    String[] partes = temporal_extraerDatoPatron(texto, tipo);
                    datos[3]=partes[0];//valor
                    datos[4]=contexto.getArq().buscarUnit(campo,partes[1]);//unidad
                }
            }
            else if(tipoitem.equalsIgnoreCase("Key")){
                datos[3]=texto;//valor
            }
            else if(tipoitem.equalsIgnoreCase("Phrase")){
                datos[3]=texto;//valor
            }
            // Validation is given the field name and the final value, which can be null for
            // "separador" patterns or unknown item types.
            datos[5]=contexto.getArq().validarCampo(datos[2], datos[3]);
            if(debug)Utils.log("CREARCAMPO: "+datos[0]+" "+datos[1]+" "+datos[2]+" "+datos[3]+" "+datos[4]);
            createAnnotation(campoArquetipoAnnotationMaker,new ArrayList<>(Arrays.asList(datos)),aJCas,inicio,fin);
            contexto.setAsociado(false);
            contexto.setNegativo(false);
        }
        else{
            contexto.getNoident().add(texto);
        }
        if(debug)Utils.log("---> "+texto+" campo "+campo+" -"+inicio+" "+fin);
        
    }

    /**
     * Splits text on "-" only when the dash is not the first character. "38-C" gives ["38","C"],
     * and "5-10-mm" gives three parts. "-5" and "38" are returned whole with an empty unit, and
     * null gives two empty strings. The split limit of -1 keeps a trailing empty part, so "38-"
     * gives ["38",""].
     */
    private String[] temporal_extraerDatoPatron(String texto, String patron) {
        String[] resultado = new String[2];
        resultado[0]="";
        resultado[1]="";
        if(texto!=null){
            if(texto.indexOf("-")>0){
                resultado = texto.split("-", -1);
            }
            else{
                resultado[0]=texto;
                resultado[1]="";
            }
        }
        return resultado;
    }

    /**
     * Returns the name of the first zone in index order that fully contains the span, or "" if
     * none does.
     */
    private String buscarZona(JCas jcas, int begin, int end) {
        FSIndex zonaIndex = jcas.getAnnotationIndex(ZonaSOIPAnnotation.type);
        Iterator zonaIter = zonaIndex.iterator();
        while (zonaIter.hasNext()) {
            ZonaSOIPAnnotation zona = (ZonaSOIPAnnotation) zonaIter.next();
            if (begin >= zona.getBegin()&&end<=zona.getEnd()) {
                return zona.getNombreZona();
            }
        }
        return "";
    }

    /**
     * Every annotation made through here is indexed at once, which the index scans in this class
     * rely on.
     */
    private Annotation createAnnotation(MakerAnnotation maker, List<String> datos, JCas jcas, int begin, int end) {
        Annotation annotation = maker.createAnnotation(jcas, datos, begin, end);
        annotation.addToIndexes();
        return annotation;
    }
    /**
     * Expects at least four values: name, parent field, id and parent id.
     */
    final static MakerAnnotation arquetipoAnnotationMaker=new MakerAnnotation() {
        @Override
        public Annotation createAnnotation(JCas jcas, List<String> datos, int start, int end) {
            ArquetipoAnnotation arq = new ArquetipoAnnotation(jcas, start, end);
            arq.setNombre(datos.get(0));
            arq.setCampoPadre(datos.get(1));
            arq.setId(datos.get(2));
            arq.setIdPadre(datos.get(3));
            return arq;
        }
    };
    final static MakerAnnotation campoArquetipoAnnotationMaker=new MakerAnnotation() {
        @Override
        public Annotation createAnnotation(JCas jcas, List<String> datos, int start, int end) {
            // Values map by position to attribute, code-with-terminology, field name, value, unit
            // and validity. Values beyond six are ignored, and a shorter list leaves the later
            // features unset.
            CampoArquetipoAnnotation campo = new CampoArquetipoAnnotation(jcas, start, end);
            if(datos.size()>0){
                for (int i = 0; i < datos.size(); i++) {
                    if(i==0)campo.setAtributo(datos.get(i));
                    else if(i==1)campo.setSnomed(datos.get(i));
                    else if(i==2)campo.setCodigo(datos.get(i));                    
                    else if(i==3)campo.setValor(datos.get(i));
                    else if(i==4)campo.setUnidad(datos.get(i));
                    else if(i==5)campo.setValido(datos.get(i));
                }
                return campo;
            }
            else{
                return campo;
            }
        }
    };
}
