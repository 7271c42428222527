/*
 * Edits annotated DDI corpus XML files, mostly in place. Each editing method follows the same
 * path: it opens a FileReader, unmarshals a Document with Castor, walks the sentences and their
 * entities, ddis or pairs, rebuilds the arrays it touched, closes the reader and marshals the
 * document back to the same or a destination file. Two methods instead read the file line by line
 * as text, after calling UTF8ToAnsiUtils.convertir on it. Most methods catch every exception, log
 * and print it, and add one to the shared numErr counter instead of throwing, so a batch over many
 * files keeps going. No method depends on another having run first, but setCharOffSetFile can
 * recompute offsets that includeAgents clears.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvevel.SemEval2013.task9.utils.UTF8ToAnsiUtils;
import selvevel.SemEval2013.task9.utils.UtilsFile;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Ddi;
import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Entity;
import xml.DDIunified2.bean.Sentence;

/** Clase que implementa diferentes transformaciones sobre los corpus
 * para la tarea 9-1 de semeval
  **/


public class UtilXml {

	private static Logger logger = Logger.getLogger(UtilXml.class);
	
	/**
	 * Failure counter shared by every call on one instance and never reset. The catch blocks of
	 * most methods add to it, and setCharOffSetFile also adds one for each entity text it cannot
	 * place.
	 */
	public int numErr = 0;

	public static String CAB_DOC = "<document id=\"";

	/**
	 * Trial run on one sentence: it prints the DDIs with Finder.showDDIs, retypes every DDI of
	 * that sentence to "effect" in the file itself, and prints them again so the change can be
	 * compared.
	 */
	public static void main(String[] args) {
		
    	Finder finder = new Finder();
    	UtilXml utilXml = new UtilXml();
		// The path is built from the working directory, so the corpus folder must sit under the
		// directory the program is started from.
		String sDir = System.getProperty("user.dir") + "/corpora/Test/DrugBank/";
		String[] argumentos = {
				"Perindopril.xml DrugDDI.d1076.s1"
		};
		for (int i = 0; i < argumentos.length; i++) {
			// Each argument is "file sentenceId", split at the last space: "Perindopril.xml
			// DrugDDI.d1076.s1" gives the file Perindopril.xml and the sentence id
			// DrugDDI.d1076.s1.
			String sFile = sDir + argumentos[i].substring(0, argumentos[i].lastIndexOf(" "));
			String sIdSentence = argumentos[i].substring(argumentos[i].lastIndexOf(" ") + 1);
			System.out.print(sFile + " ");
			System.out.println(sIdSentence);
	    	finder.showDDIs(sFile, sIdSentence);
	    	System.out.println();
	    	// This call overwrites the corpus file on disk, so a second run finds the types
	    	// already changed.
	    	utilXml.modifyTypeAllDDI(sFile, sIdSentence, "effect");
	    	finder.showDDIs(sFile, sIdSentence);
	    	System.out.println();
		}
	}
    
    
    /**
     * Metodo que añade sTerm al texto de las entidades de tipo group
     * que van seguidas de dicho término en la oración.
     * @param sFile
     * @param sTerm
     */
    public void includeAgents(String sFile, String sTerm){
	    
	    // Entities of type group whose span is followed in the sentence text by sTerm get " " plus
	    // sTerm appended to their text. The offset is cleared because it no longer fits the longer
	    // text, and the whole file is written back.
	    FileReader reader = null;
	    Document doc = null;
	    String sId=null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

	        // The rebuilt arrays are sized to the current counts, and every element is copied
	        // across, changed or not, so nothing is dropped when they are set back.
	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        String sTexto = null;
	        int iSent = 0;
	        for(Sentence sentence : doc.getSentence()) {
	        	sTexto = sentence.getText().toString();	        	
		        sId = sentence.getId();
	        	
		        int iEntity = 0;
		        Entity[] vEntity = new Entity[sentence.getEntityCount()];
		        for (Entity entity : sentence.getEntity()) {
			        
		            String sIdEntity = entity.getId();
		            String sEntity = entity.getText().toString();
		            String sType = entity.getType().toString();
		            if(sType.equals("group")){
		            	String offSets = entity.getCharOffset().toString();
				        // This inner try wraps only one entity, so an unparsable offset is
				        // reported and the remaining entities are still processed.
				        try{
				        	// The end of the span is the number after the last '-' of the offset,
				        	// which is an inclusive index. "4-16" gives 16, and for a multi-span
				        	// offset such as "0-3;10-16" it is also 16, the end of the last span.
				        	int posEnd = Integer.parseInt(offSets.substring(offSets.lastIndexOf("-")+1));
					        // posEnd+1 is taken to be the separator, so the next word starts at
					        // posEnd+2. The test posEnd < length-1 ensures posEnd+2 <= length, so
					        // the substring call cannot go out of range.
					        if(posEnd < sTexto.length()-1){
					        	String auxSentence = sTexto.substring(posEnd+2); 
					        	if(auxSentence.startsWith(sTerm)){
				        			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + sIdEntity);
				        			System.out.println(sEntity);
				        			System.out.println(sTexto);
				        			String newEntityText = sEntity + " " + sTerm;
				        			entity.setText(newEntityText);
				        			// The empty offset marks that the entity needs a new span;
				        			// setCharOffSetFile finds the text again and fills it in.
				        			entity.setCharOffset("");
					        	}
					        }
				        } catch (Exception e) {
							System.out.println("ERROR " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + sId);
							System.out.println(sEntity + " " + sIdEntity);
							System.out.println(e.getMessage());
						}
		            }
		            vEntity[iEntity] = entity;
		            iEntity++;
		        }
		        
		        sentence.setEntity(vEntity);
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
		    doc.setSentence(vSentence);
		    
			// The reader must be closed before the FileWriter opens the same path, because the
			// writer truncates the file it is about to overwrite.
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFile);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("ERROR " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    
    
    /**
     * Sustituimos el nombre/valor de la entidad (sType==null) o para entidades de sType 
     * por el proporcionado.
     * @param sFile
     * @param sTypeEntity
     * @param sOld
     * @param sNew
     */
    public void replaceNameEntity(String sFile, String sTypeEntity, String sOld, String sNew){
        
        // Replaces the text of entities that equal sOld exactly with sNew, then writes the file
        // back over itself.
        FileReader reader = null;
        try {

            logger.debug(sFile);
            reader = new FileReader(sFile);

            Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

            Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
            int iSent = 0;
            for(Sentence sentence : doc.getSentence()) {
                
                int iEntity = 0;
                Entity[] vEntity = new Entity[sentence.getEntityCount()];

                for (Entity entity : sentence.getEntity()) {
                    
                    String sEntity = entity.getText().toString();
                    String sType = entity.getType().toString();
                    // A null sTypeEntity selects every entity; otherwise the type is compared
                    // ignoring case, while the text comparison is exact and case-sensitive.
                    if(sTypeEntity==null || sType.equalsIgnoreCase(sTypeEntity)){
                        if(sEntity.equals(sOld)){
                            entity.setText(sNew);
                        }
                    }
                    vEntity[iEntity] = entity;
                    iEntity++;
                }

                sentence.setEntity(vEntity);
                vSentence[iSent++] = sentence;

            }
            doc.setSentence(vSentence);
            
            reader.close();
            FileWriter fileOutput = new FileWriter(sFile);
            Marshaller.marshal(doc, fileOutput);
            fileOutput.close();

        } catch (Exception e) {
            logger.error(e.getMessage());
            System.out.println("ERROR " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
            numErr++;
        }
        
    }

    /**
     * Metodo que modifica el tipo de todas las ddi de la oración sIdSentence
     * a la sType proporcionada.
     * @param sFile
     * @param sIdSentence
     * @param sType
     */
    public void modifyTypeAllDDI(String sFile, String sIdSentence, String sType){
	    
	    // Sets the type of every DDI in one sentence, chosen by its full id. If no sentence has
	    // that id, the file is still rewritten, with its content unchanged.
	    FileReader reader = null;
	    String sId=null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];

	        int iSent = 0;
	        for(Sentence sentence : doc.getSentence()) {
	        	
	        	sId = sentence.getId();
	        	
	        	// Only the matching sentence has its DDIs rebuilt; all other sentences are copied
	        	// through as they are.
	        	if(sId.equals(sIdSentence)){
		        	int iddi = 0;
			        Ddi[] vDDI = new Ddi[sentence.getDdiCount()];
		        	for(Ddi ddi : sentence.getDdi()) {
		        		ddi.setType(sType);
			            vDDI[iddi] = ddi;
			            iddi++;
		        	}
			        sentence.setDdi(vDDI);
	        	}
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
	        
		    doc.setSentence(vSentence);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFile);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("ERROR " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    

    /**
     * Metodo que modifica el tipo de la ddi sIdDDI a la sType proporcionada.
     * @param sFile
     * @param sIdDDI
     * @param sType
     */
    public void modifyTypeDDI(String sFile, String sIdDDI, String sType){
	    
	    // Sets the type of a single DDI. The DDI id itself tells which sentence to search.
	    FileReader reader = null;
	    String sId=null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        // The sentence id is the DDI id without its last dotted segment: "X.d1076.s1.d0" gives
	        // "X.d1076.s1". An id with no dot makes substring throw, which the outer catch counts
	        // as an error.
	        String sIdSentence = sIdDDI.substring(0, sIdDDI.lastIndexOf("."));
	        
	        int iSent = 0;
	        for(Sentence sentence : doc.getSentence()) {
	        	
	        	sId = sentence.getId();
	        	if(sId.equals(sIdSentence)){
		        	int iddi = 0;
			        Ddi[] vDDI = new Ddi[sentence.getDdiCount()];
		        	for(Ddi ddi : sentence.getDdi()) {
		        		// Only the DDI whose id matches exactly is retyped; its siblings are
		        		// copied as they are.
		        		if(ddi.getId().equals(sIdDDI))
		        			ddi.setType(sType);
			            vDDI[iddi] = ddi;
			            iddi++;
		        	}
			        sentence.setDdi(vDDI);
	        	}
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
	        
		    doc.setSentence(vSentence);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFile);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("ERROR " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    

    /**
     * Metodo que sustituye los '?' del texto de las oraciones por espacios.
     * @param sFile
     */
    public void quitarInterrogante(String sFile){
	    
	    // Replaces question marks in sentence texts with spaces and trims the result. Entity
	    // offsets are not recomputed here.
	    FileReader reader = null;
	    String sId=null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        String sTexto = null;
	        int iSent = 0;
	        // This flag records whether any sentence changed, so that files with nothing to change
	        // are not rewritten.
	        boolean replace = false;
	        for(Sentence sentence : doc.getSentence()) {
	        	sTexto = sentence.getText().toString();	        	
		        sId = sentence.getId();
	        	
		        if(sTexto.contains("?")){
	    			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + sId);
	    			System.out.println(sTexto);
        			// Each '?' becomes a space, keeping the text length, and then the text is
        			// trimmed: "aspirin?" becomes "aspirin".
        			sTexto = sTexto.replace("?", " ");
        			System.out.println("Texto: #"+sTexto.trim()+"#");
		        	sentence.setText(sTexto.trim());
        			replace = true;
		        }
	
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
	        
		    doc.setSentence(vSentence);
		    
			reader.close();
			// The document is only marshalled back when at least one sentence changed.
			if(replace){
			    FileWriter fileOutput = new FileWriter(sFile);
			    Marshaller.marshal(doc, fileOutput);
			    fileOutput.close();
			}

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("ERROR " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    

    /**
     * Metodo que localiza la CharOffSet de las diferentes Entidades ya registradas.
     * @param sFile nombre fichero
     */
    public void setCharOffSetFile(String sFile){
        
        // Recomputes each entity's charOffset by searching for its text in the sentence, in entity
        // order, and writes the file back.
        FileReader reader = null;
        
        try {
            
            logger.debug(sFile);
            reader = new FileReader(sFile);
            
            Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
            
            Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
            String sTexto = null;
            int iSent = 0;
            for(Sentence sentence : doc.getSentence()) {
                // posFin is reset for each sentence, so every sentence's search starts at
                // character 0.
                int posIni = 0;
                int posFin = 0;
                sTexto = sentence.getText().toString();
                
                int iEntity = 0;
                Entity[] vEntity = new Entity[sentence.getEntityCount()];

                for (Entity entity : sentence.getEntity()) {
                    
                    String sIdEntity = entity.getId();
                    String sEntity = entity.getText().toString();
                    String sOffSets = null;
                    // An entity without an offset makes toString throw here, and the empty catch
                    // leaves sOffSets null, which is handled below as "no offset".
                    try{
                    	sOffSets = entity.getCharOffset().toString();
                    } catch (Exception e) {
					}

                    // Se busca la entidad a partir del final de la anterior
                    posIni = sTexto.indexOf(sEntity, posFin);
                    // Text not found: with no old offset, it is reported, counted and given an
                    // empty offset. An old offset containing ';' is kept silently. Any other old
                    // offset is kept, but reported and counted.
                    if(posIni == -1){
                    	if(sOffSets==null || sOffSets.trim().length()==0){
                    		System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + sIdEntity + " " + sEntity + " not found");
		                    numErr++;
                        	entity.setCharOffset("");
                    	} else {
                    		if(!sOffSets.contains(";")){
	                    		System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + sIdEntity + " " + sEntity + " not found");
			                    numErr++;
                    		}
                    	}
                    } else {
                        // The end is inclusive. For "aspirin and warfarin", "aspirin" gets 0-6.
                        // The next search starts at 6, the last character of that match, so
                        // "warfarin" is found at 12 and gets 12-19.
                        posFin = posIni+sEntity.length()-1;
                        entity.setCharOffset(posIni+"-"+posFin);
                    }
		            vEntity[iEntity] = entity;
		            iEntity++;
                }
                
                sentence.setEntity(vEntity);
                vSentence[iSent] = sentence;
                iSent++;
            }
            doc.setSentence(vSentence);
            
            reader.close();
            FileWriter fileOutput = new FileWriter(sFile);
            Marshaller.marshal(doc, fileOutput);
            fileOutput.close();
            
        } catch (Exception e) {
            logger.error(e.getMessage());
            System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
            numErr++;
        }
        
    }


    /**
     * Metodo que crea un xml con solo las sentences.
     * @param sFile
     * @param sFileDest
     */
    public void copyOnlySentences(String sFile, String sFileDest){
	    
	    // Writes a copy of the document to sFileDest in which every sentence keeps its id and text
	    // but has no entities and no DDIs. The source file is only read.
	    FileReader reader = null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        int iSent = 0;
	        // One pair of empty arrays is shared by all sentences; it is never changed, so the
	        // sharing has no effect on the output.
	        Ddi[] aDDI = new Ddi[0];
	        Entity[] aEnt = new Entity[0];

	        for(Sentence sentence : doc.getSentence()) {
		        sentence.setDdi(aDDI);
		        sentence.setEntity(aEnt);
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
	        
		    doc.setSentence(vSentence);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFileDest);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    
    /**
     * Método para eliminar las ddis de un fichero
     * @param sFile
     * @param sFileDest
     */
    public void copyExceptDDIs(String sFile, String sFileDest){
	    
	    // Like copyOnlySentences, but the entities are kept and only the DDIs are emptied, writing
	    // to sFileDest.
	    FileReader reader = null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        int iSent = 0;
	        Ddi[] aDDI = new Ddi[0];

	        for(Sentence sentence : doc.getSentence()) {
		        sentence.setDdi(aDDI);
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
	        
		    doc.setSentence(vSentence);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFileDest);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    

    /**
     * Método para eliminar las interacciones de los fichero para poder evaluar.
     * Trabaja con xml.DDIunifiedPair.bean.*: cada pair queda con ddi "?" y sin tipo.
     * @param sFile
     * @param sFileDest
     */
    public void copyUnlabelPairs(String sFile, String sFileDest){
	    
	    // Reads the file with the pair-based bean classes rather than the ddi-based ones used
	    // elsewhere, and writes the unlabelled copy to sFileDest.
	    FileReader reader = null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        xml.DDIunifiedPair.bean.Document doc = (xml.DDIunifiedPair.bean.Document) Unmarshaller.unmarshal(xml.DDIunifiedPair.bean.Document.class, reader);

	        xml.DDIunifiedPair.bean.Sentence[] vSentence = new xml.DDIunifiedPair.bean.Sentence[doc.getSentenceCount()];
	        int iSent = 0;

	        for(xml.DDIunifiedPair.bean.Sentence sentence : doc.getSentence()) {
	        	// Pairs are changed in place through getPair(i), so the pair array itself is never
	        	// rebuilt. Each pair keeps its entities but loses its answer.
	        	for(int i=0; i<sentence.getPairCount(); i++){
	        		sentence.getPair(i).setDdi("?");
	        		sentence.getPair(i).setType(null);
	        	}
				vSentence[iSent] = sentence;
			    iSent++;
	        }
	        
		    doc.setSentence(vSentence);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFileDest);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }

    /**
     * Metodo que renombra el id del documento y los ids de sus sentences, entities y ddis
     * @param sFile
     * @param sIdDoc
     * @param sNewIdDoc
     */
    public void renameId(String sFile, String sIdDoc, String sNewIdDoc){

	    // Renumbers a document from scratch. The document id becomes sNewIdDoc, and sentence,
	    // entity and DDI ids are rebuilt from their positions. The old and new ids are printed,
	    // and the file is overwritten.
	    FileReader reader = null;
	    Document doc = null;
	    String sId = null;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        
	        int iSent = 0;
	        for(Sentence sentence : doc.getSentence()) {
	        	
	        	sId = sentence.getId();
	        	System.out.print(sId);
	        	// Sentences are numbered by position from 0: the third sentence of "N.d5" becomes
	        	// "N.d5.s2", whatever its old id was.
	        	sId = sNewIdDoc + ".s" + iSent;
	        	System.out.println("->"+sId);
	        	
		        int iEntity = 0;
		        Entity[] vEntity = new Entity[sentence.getEntityCount()];
		        for (Entity entity : sentence.getEntity()) {
			        
		            String sIdEntity = entity.getId();
		        	System.out.print("\t" + sIdEntity);
		            // Entities become sentence id + ".e" + position, so the first entity of
		            // "N.d5.s2" is "N.d5.s2.e0".
		            sIdEntity = sId + ".e" + iEntity;
		        	System.out.println("->"+sIdEntity);
		        	entity.setId(sIdEntity);
		            vEntity[iEntity] = entity;
		            iEntity++;
		        }
		        
		        sentence.setEntity(vEntity);
		        
		        int iDDI = 0;
		        Ddi[] vDDI = new Ddi[sentence.getDdiCount()];
	        	System.out.println("DDIs:");
            for (Ddi ddi : sentence.getDdi()) {
	                String sIdDDI = ddi.getId();
		        	System.out.print("\t" + sIdDDI);
		            sIdDDI = sId + ".d" + iDDI;
		        	System.out.println("->"+sIdDDI);
	                ddi.setId(sIdDDI);
	                
	                String sE1 = ddi.getE1().toString();
	        		System.out.print("\t\t" + sE1);
	                // Everything before ".e" in the reference is replaced by the new sentence id,
	                // keeping the old entity suffix: "old.s3.e1" becomes "N.d5.s2.e1". References
	                // stay correct only when the old suffixes already matched the entity
	                // positions. A reference without ".e" makes substring throw and aborts the
	                // whole file.
	                String oldIdS = sE1.substring(0, sE1.indexOf(".e"));
	                sE1 = sE1.replace(oldIdS, sId);
		        	System.out.println("->"+sE1);
                    ddi.setE1(sE1);

	                String sE2 = ddi.getE2().toString();
		        	System.out.print("\t\t" + sE2);
	                oldIdS = sE2.substring(0, sE2.indexOf(".e"));
	                sE2 = sE2.replace(oldIdS, sId);
		        	System.out.println("->"+sE2);
                    ddi.setE2(sE2);

	                vDDI[iDDI] = ddi;
	                iDDI++;
	            }
		        sentence.setDdi(vDDI);
		        
	            sentence.setId(sId);
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
		    doc.setSentence(vSentence);
		    doc.setId(sNewIdDoc);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFile);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    
    
    /**
     * Metodo que elimina las sentences proporcionadas en la lista
     *  
     * @param sFile
     * @param sListIdSent
     */
    public void deleteSentences(String sFile, ArrayList<String> sListIdSent){

	    // Removes sentences whose last id segment is in the list, then overwrites the file.
	    FileReader reader = null;

	    try {

	    	// A null or empty list returns at once, without reading the file.
	    	if(sListIdSent==null || sListIdSent.size() == 0) return;
	        reader = new FileReader(sFile);
	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

	        // The sizes are compared before any ids are matched, so the method refuses whenever
	        // the list is as long as the document or longer.
	        if(doc.getSentenceCount()<=sListIdSent.size()) {
	        	System.out.println("Cuidado nos quedamos sin oraciones!!!");
	            return;
	        }
	        // The new array assumes that every listed entry matches exactly one sentence.
	        Sentence[] vSentence = new Sentence[doc.getSentenceCount() - sListIdSent.size()];
	        int iSent = 0;
	        
	        for(Sentence sentence : doc.getSentence()) {
	        	
	        	String sId = sentence.getId();
	        	// Only the part after the last '.' is compared, so the list holds suffixes:
	        	// "X.d1.s4" becomes "s4", the same form localizarNarias returns.
	        	sId = sId.substring(sId.lastIndexOf(".") + 1);
	        	
	        	if(!sListIdSent.contains(sId)){
			        vSentence[iSent] = sentence;
			        iSent++;
	        	}
	        }
		    doc.setSentence(vSentence);
		    
			reader.close();
		    FileWriter fileOutput = new FileWriter(sFile);
		    Marshaller.marshal(doc, fileOutput);
		    fileOutput.close();

		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("Error " + sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
    	
    }
    
    
    
    /**
     * Método que ordena los elementos de un fichero según sus ids
     * @param sFile
     */
    public void ordenarIds(String sFile){

	    // Puts entities and DDIs into the array slot given by the number in their ids, so that
	    // their order follows the ids. Entity texts are tidied, blank DDI types default to "int",
	    // and the file is written back only if reading succeeded.
	    FileReader reader;
	    Document doc = null;
	    boolean hayError = false;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);

	        doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

	        Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
	        int iSent = 0;
	        for(Sentence sentence : doc.getSentence()) {
	        	
		        Entity[] vEntity = new Entity[sentence.getEntityCount()];
		        for (Entity entity : sentence.getEntity()) {
			        
		            String sIdEntity = entity.getId();
		            // The entity index is read after the first ".e": "X.s0.e2" goes into slot 2.
		            int posMarc = sIdEntity.indexOf(".e");
		            String index = sIdEntity.substring(posMarc+2);
		            
		            String sTextoEntity = entity.getText().toString().trim();
		            // A leading "local " or "Local " word is dropped from the entity text: "local
		            // anesthetics" becomes "anesthetics".
		            if(sTextoEntity.startsWith("local ") || sTextoEntity.startsWith("Local ")){
		            	int posB = sTextoEntity.indexOf(" ");
		            	sTextoEntity=sTextoEntity.substring(posB+1);
		            }
		            entity.setText(sTextoEntity);
		            // An index that is not a number, or is not below the entity count, is reported
		            // here. That entity is left out and its slot stays null.
		            try {
		            	vEntity[Integer.parseInt(index)] = entity;
					} catch (Exception e) {
						System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " error " + e.getMessage());
	    				System.out.println(index + " " + sentence.getEntityCount() + " " + entity.getId());
					}
		        }
		        sentence.setEntity(vEntity);

		        Ddi[] vDdi = new Ddi[sentence.getDdiCount()];
	            for (Ddi ddi : sentence.getDdi()) {
		        	
	            	String sType=null;
	            	// A DDI whose type is blank gets "int"; so does one whose type is missing,
	            	// through the exception from toString.
	            	try {
	            		sType=ddi.getType().toString().trim();
	            		if(sType.length()==0){
	            			sType = "int";
	            			ddi.setType(sType);
	            		}
					} catch (Exception e) {
						sType = "int";
            			ddi.setType(sType);
					}
		            String sIdDdi = ddi.getId();
		            // lastIndexOf is used because the document part of an id can itself contain
		            // ".d", as in "DrugDDI.d1076.s1.d0", where only the last ".d" gives the DDI
		            // index 0.
		            int posMarc = sIdDdi.lastIndexOf(".d");
		            String sIndex = sIdDdi.substring(posMarc+2).trim();
		            try {
		            	vDdi[Integer.parseInt(sIndex)] = ddi;
					} catch (Exception e) {
						System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " error " + e.getMessage());
	    				System.out.println(sIndex + " " + sentence.getDdiCount() + " " + ddi.getId());
					}
		        }
		        sentence.setDdi(vDdi);
		        
		        vSentence[iSent] = sentence;
		        iSent++;
	        }
		    doc.setSentence(vSentence);
		    
			reader.close();
		} catch (Exception e) {
			// The flag separates reading from writing, so a document that failed while being read
			// is never written over the original file.
			hayError = true;
			logger.error(e.getMessage());
			System.out.print(sFile.substring(sFile.lastIndexOf('/')+1) + " ");
			System.out.println(e.getMessage());
			numErr++;
		}
		try {
		    if(!hayError){
			    FileWriter fileOutput = new FileWriter(sFile);
			    Marshaller.marshal(doc, fileOutput);
			    fileOutput.close();
		    }
		} catch (Exception e) {
			logger.error(e.getMessage());
			// Write failures are logged and printed but are not added to numErr.
			System.out.print("Error al sobreescribir " + sFile.substring(sFile.lastIndexOf('/')+1) + " ");
		}

    }
    

    /**
     * Metodo que muestra las entidades ana y met y las DDIs que deberían eliminarse
     * 
     * @param sFile
     */
    public void removeAnaYMet(String sFile){

	    // Only reports: entities of type ana or met and the DDIs that use them are printed as ones
	    // to remove. The file is never written, so the edits on the in-memory document are thrown
	    // away.
	    FileReader reader = null;
	    boolean existen = false;

	    try {

	        logger.debug(sFile);
	        reader = new FileReader(sFile);
	        Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

	        for(Sentence sentence : doc.getSentence()) {
	            ArrayList<Entity> aEntity = new ArrayList<>();
	        	for(Entity entity : sentence.getEntity()) {
		        	if(entity.getType().equals("ana") || entity.getType().equals("met")){
	    				logger.warn(sFile.substring(sFile.lastIndexOf('/')+1) + " entity que deben ser eliminadas " + 
	    						entity.getId() + " " + entity.getType());
	    				System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " entity que deben ser eliminadas " + 
	    						entity.getId() + " " + entity.getType());
	    				existen = true;
	        		} else  aEntity.add(entity);
	        	}
	        	Entity[] vEntity = aEntity.toArray(new Entity[aEntity.size()]);
	        	sentence.setEntity(vEntity);

	        	// DDIs are checked against the ids of the entities that remain, so a DDI is
	        	// flagged when either endpoint was an ana or met entity, or is missing from the
	        	// sentence.
	        	ArrayList<String> lstEntity= new ArrayList<>();
	        	for(int j=0; j<vEntity.length; j++)
	        		lstEntity.add(vEntity[j].getId());
	            ArrayList<Ddi> aDDI = new ArrayList<>();
	        	for(Ddi ddi : sentence.getDdi()) {
	        		String e1 = ddi.getE1().toString();
	        		String e2 = ddi.getE2().toString();
		        	if(lstEntity.contains(e1) && lstEntity.contains(e2))
		        		aDDI.add(ddi);
		        	else {
	    				logger.warn(sFile.substring(sFile.lastIndexOf('/')+1) + " DDIs que deben ser eliminadas " + 
	    						ddi.getId());
	    				System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " DDIs que deben ser eliminadas " + 
	    						ddi.getId());
		        	}
	        	}
	        }
			reader.close();
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " + e.getMessage());
			numErr++;
		}
		// The blank line separates this file's report from the next file's, and is printed only
		// when something was flagged.
		if(existen) System.out.println();
    }

    
    /**
     * Metodo que corrige el xml: elimina los atributos origId, cambia class por type
     * y el tipo mc por brand.
     * 
     * @param sFile
     */
    public void fixXML(String sFile){
    	
    	// The text rewrite runs on whatever UTF8ToAnsiUtils.convertir leaves in the file. The
    	// whole file is gathered in contents and written back once at the end.
    	UTF8ToAnsiUtils.convertir(sFile);
    	boolean hayError = false;
    	StringBuilder contents = new StringBuilder();

    	FileReader reader = null;
        BufferedReader br = null;
	    try {
            reader = new FileReader(sFile);
        	br = new BufferedReader(reader);
		    String linea = null;
		    // Removes the origId attribute from the line. Take the text after origId=" up to and
		    // including the closing quote, then put the prefix back. For `id="a" origId="x1"
		    // type="drug"` this gives `origId="x1"`, and deleting it leaves `id="a"  type="drug"`.
		    String sOrigi = "origId=\"";
		    while ((linea = br.readLine()) != null) {
		    	if(linea.contains(sOrigi)){
		    		String aux = linea.substring(linea.indexOf(sOrigi)+sOrigi.length());
		    		aux = aux.substring(0, aux.indexOf("\"")+1);
		    		aux = sOrigi + aux;
		    		linea = linea.replace(aux, "");
		    	}
		    	// The leading space in the search string keeps it to a whole attribute named
		    	// class, which becomes type.
		    	if(linea.contains(" class=\"")){
		    		linea = linea.replaceAll(" class=\"", " type=\"");
		    	}
		    	// Type value mc is renamed to brand after the class rename, so an attribute
		    	// written as class="mc" also ends up as type="brand".
		    	if(linea.contains("type=\"mc\"")){
		    		linea = linea.replaceAll("type=\"mc\"", "type=\"brand\"");
		    	}
		    	// Lines with an e3 attribute are not changed; only the file name, taken from its
		    	// last '/', is printed.
		    	if(linea.contains("e3=")){
	        		System.out.println(sFile.substring(sFile.lastIndexOf("/")));
		    	}
		    	contents.append(linea);
		    	contents.append(System.getProperty("line.separator"));
		    }
		} catch (Exception e) {
			System.out.println(sFile + " " + e.getMessage());
			e.printStackTrace();
			hayError = true;
		} finally {
	        try {
	        	if(reader!=null)
	        		reader.close();
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }
	    // The file is rewritten only when every line was read without error. Lines are joined with
	    // the platform line separator.
	    if(!hayError){
			try {
				UtilsFile.writeFile(new File(sFile), contents.toString());
			} catch (Exception e) {
				logger.error(e.getMessage());
				System.out.println(sFile + " " + e.getMessage());
			}
	    } else {
			System.out.println(sFile + " no se ha reemplazado");
	    }
    }
    
    /**
     * Metodo que devuelve el listado de sentences que tienen problema con las entity e3
     * 
     * @param sFile
     * @return
     */
    public ArrayList<String> localizarNarias(String sFile){ 
    	
    	// Finds the sentences with an e3 attribute by scanning raw lines, without XML parsing.
    	// Each sentence is returned once, in the order first seen.
    	UTF8ToAnsiUtils.convertir(sFile);
	    ArrayList<String> lstSentences = new ArrayList<>();
    	FileReader reader = null;
        BufferedReader br = null;
	    try {
            reader = new FileReader(sFile);
        	br = new BufferedReader(reader);
		    String linea = null;
		    while ((linea = br.readLine()) != null) {
		    	if(linea.contains(" e3=\"")){
		    		// The sentence part is taken from the first ".s" to the next '.': a line
		    		// holding "DrugDDI.d1076.s1.d0" yields "s1", the suffix form that
		    		// deleteSentences expects.
		    		int posId = linea.indexOf(".s");
		    		String idSentence = linea.substring(posId+1, linea.indexOf(".",posId+1));
		    		if(!lstSentences.contains(idSentence)){
			    		lstSentences.add(idSentence);
		    		}
		    	}
		    }
		} catch (Exception e) {
			// On a read error the exception is printed, and the sentences gathered so far are
			// still returned.
			System.out.println("Error " + sFile + " " + e.getMessage());
			e.printStackTrace();
		} finally {
	        try {
	        	if(reader!=null)
	        		reader.close();
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }
	    return lstSentences;
    }
    
    /**
     * Metodo que añade ':' tras la primera entidad de la oración sIdSentence cuando
     * la oración empieza por ella y parece un título.
     * 
     * @param sFile
     * @param sIdSentence
     */
    public void insertdpoint(String sFile, String sIdSentence){
    	
        // Adds a colon after the first entity of one sentence when the text starts with that
        // entity and does not read like a clause. The file is written only if the text changed.
        FileReader reader = null;

        try {

            logger.debug(sFile);
            reader = new FileReader(sFile);

            Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);

            int iSent = 0;
            String sTexto = null;
            String sId = null;
            // If the entity is followed by a space and one of these words, the sentence is treated
            // as running text, not a title.
            String[] sTerm = new String[]{"does","should","may","is","has","including","enhances","will","taken",
            						"decreases","inhibits","increases","did","inhibited","also","significantly",
            						"caused","modifies","reduces","and","increased","generally","accelerates","diminishes",
            						"depresses","increase","prolong"};
            boolean replace = false;
            
            Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
            
            for(int i=0; i<doc.getSentenceCount(); i++) {
            	Sentence sentence = doc.getSentence(i);
            	sId = sentence.getId().toString();
            	if(sIdSentence.equals(sId)){
	        		if(sentence.getEntityCount()>0){
		            	Entity firstEntity = sentence.getEntity(0);
			        	sTexto = sentence.getText().toString();	        	
			            String sEntity = firstEntity.getText().toString();
			            // The text must start with the first entity, and that entity must not
			            // already be followed by ":", " -" or ",", so running the method again
			            // does not add a second colon.
			            if(sTexto.startsWith(sEntity) && !sTexto.startsWith(sEntity+":") 
			            		&& !sTexto.startsWith(sEntity+" -") && !sTexto.startsWith(sEntity+",")){
				            boolean isTitle = true;
				            for(int j=0; j<sTerm.length; j++){
					            if(sTexto.startsWith(sEntity+" "+sTerm[j])){
					            	isTitle=false;
					            	break;
					            }
				            }
				            if(isTitle){
				    			System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId);
				    			System.out.println(sTexto);
			        			System.out.println();
			        			// Pattern.quote and quoteReplacement make regex characters in the
			        			// entity text literal. Only the first match, which is at the
			        			// start, changes: "Aspirin Interaction studies" becomes "Aspirin:
			        			// Interaction studies".
			        			sTexto = sTexto.replaceFirst(Pattern.quote(sEntity), Matcher.quoteReplacement(sEntity+":"));
			        			sentence.setText(sTexto);
			        			replace = true;
				            }
			            }
	        		}
            	}
            	vSentence[iSent] = sentence;
            	iSent++;
            }
		    doc.setSentence(vSentence);
		    
			reader.close();
			if(replace){
			    FileWriter fileOutput = new FileWriter(sFile);
			    Marshaller.marshal(doc, fileOutput);
			    fileOutput.close();
			}

		} catch (Exception e) {
			// Errors here are logged and printed, but are not added to numErr.
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		}
    	
    }

}
