/*
 * Gathers counts over DDI XML files: each file is unmarshalled with Castor into Document,
 * Sentence, Entity and Ddi beans, and entities and DDIs are tallied by their type string.
 * countElements adds into instance fields, so one object is meant to be called once per file of a
 * folder and then showStatistics prints totals and averages over the document count given at
 * construction. hasDDIs is independent of the counters and only reports whether any sentence of a
 * file has a DDI.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.File;
import java.io.FileReader;

import selvevel.SemEval2013.task9.utils.UtilsFile;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Ddi;
import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Entity;
import xml.DDIunified2.bean.Sentence;

public class Statistics {
	
	private static Logger logger = Logger.getLogger(Statistics.class);
	/**
	 * Types are matched with case-sensitive equals, so a type spelled in any other case lands only
	 * in the totals.
	 */
	protected static String DRUG="drug";
	protected static String DRUGNOHUMAN="drug_n";
	protected static String GROUP="group";
	protected static String BRAND="brand";
	protected static String ANAFORA="ana";
	protected static String MET="met";
	protected static String INTERACTION="int";
	protected static String ADVISE="advise";
	protected static String EFFECT="effect";
	protected static String MECHANISM="mechanism";

	
	/**
	 * Counts every entity, including ana, met and any type not matched below.
	 */
	private int numTotalDrugs;
	private int numDrugs;
	private int numNoHuman;
	private int numGroups;
	private int numBrands;
	private int numAna;
	private int numMet;
	
	private int numTotalDDIs;
	/**
	 * Counts only DDIs of type "int", not all DDIs; numTotalDDIs holds the total.
	 */
	private int numDDIs;
	private int numAdvice;
	private int numEffect;
	private int numMechanism;
	/**
	 * DDIs whose type lookup threw, which includes a missing type.
	 */
	private int numNoLabel;
	
	public boolean bCount;
	/**
	 * Added per file before its entities are read, so a file that fails later still contributes
	 * its sentences.
	 */
	public int numTotalSentences;
	
	private String nameSet;
	private int numDocs;
	
	public Statistics(String nameDataSet, int numFiles)
	{
		bCount=false;
		numTotalSentences = 0;
		
		numTotalDrugs = 0;
		numDrugs = 0;
		numNoHuman = 0;
		numGroups = 0;
		numBrands = 0;
		numAna = 0;
		numMet = 0;
		
		numTotalDDIs = 0;
		numDDIs = 0;
		numAdvice = 0;
		numEffect = 0;
		numMechanism = 0;
		
		numNoLabel = 0;

		
		nameSet = nameDataSet;
		numDocs = numFiles;
	}

	/**
	 * Count number of entities of different type and number ddi of different type from an xml file
	 * @param sFile
	 */
	public void countElements (String sFile) 
	{
		bCount=true;
		boolean bCopiado=false;
		// Copy target under user.dir/temp with the same file name, used for files holding an
		// untyped DDI.
		String sDestino=System.getProperty("user.dir")+"/temp/"+sFile.substring(sFile.lastIndexOf("/")+1);
		FileReader reader=null;
		try
		{
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			
			numTotalSentences+=doc.getSentenceCount();
			
			for (Sentence currentSentence : doc.getSentence())
			{
				
				for (Entity entity : currentSentence.getEntity())
				{
					numTotalDrugs++;
					// An entity without a type throws here and the outer catch abandons the rest
					// of the file, keeping the counts made so far.
					if (entity.getType().equals(DRUG)){
						numDrugs++;
					} else if (entity.getType().equals(DRUGNOHUMAN)){
						numNoHuman++;
					} else if (entity.getType().equals(GROUP)){
						numGroups++;
					} else if (entity.getType().equals(BRAND)){
						numBrands++;
					} else if (entity.getType().equals(ANAFORA)){
						numAna++;
					} else if (entity.getType().equals(MET)){
						numMet++;
					}
				}
				//DDIs
				for (Ddi ddi : currentSentence.getDdi())
				{
					numTotalDDIs++;
					try {
						// A null DDI type throws a NullPointerException, which is caught per DDI
						// so counting continues with the next one.
						if (ddi.getType().equals(INTERACTION)){
							numDDIs++;
						} else if (ddi.getType().equals(ADVISE)){
							numAdvice++;
						} else if (ddi.getType().equals(EFFECT)){
							numEffect++;
						} else if (ddi.getType().equals(MECHANISM)){
							numMechanism++;
						}
					} catch (Exception e){
						logger.error(sFile.substring(sFile.lastIndexOf("/")+1)+":"+ddi.getId()+" "+" ddi sin tipo");
						logger.error(e.getMessage());
						System.out.println(sFile.substring(sFile.lastIndexOf("/")+1)+":"+ddi.getId()+" "+" ddi sin tipo");
						System.out.println(e.getMessage());
						// bCopiado is local to this call, so each file is copied at most once
						// however many untyped DDIs it holds.
						if (!bCopiado){
							bCopiado=true;
							UtilsFile.copyFile(new File(sFile), new File(sDestino));
						}
						
						numNoLabel++;
					}
					
					
				}
				
			}

		}
		catch (Exception e)
		{
			// Parse or read failures are only logged; the caller gets no signal that the file was
			// skipped.
			logger.error(e.getMessage());					
		}
		finally
		{
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		
	}
	
	public boolean hasDDIs(String sFile){
		boolean hasDDI=false;
		FileReader reader=null;
		try
		{
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			
			for (Sentence currentSentence : doc.getSentence())
			{
				// Stops at the first sentence with a DDI, since one is enough to decide.
				if (currentSentence.getDdiCount()>0){
					hasDDI=true;
					break;
				}
			}

		}
		catch (Exception e)
		{
			logger.error(e.getMessage());					
		}
		finally
		{
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		// Also false when the file could not be read or parsed.
		return hasDDI;
	}
	
	public void showStatistics(){
		System.out.println("Statistics Corpus="+nameSet);
		System.out.println("Número de documentos="+numDocs);
		System.out.println("Total of sentences: "+numTotalSentences);
		// Averages use float division, e.g. 45 sentences over 10 documents gives 4.5; a zero
		// document or sentence count yields NaN or Infinity instead of throwing.
		float avgSentDoc=numTotalSentences/(float)numDocs;
		System.out.println("Avg. sentences per document: "+avgSentDoc);
		System.out.println("Statistics on Drugs\t\t\t\t");
		System.out.println("Total of drugs: "+numTotalDrugs);
		float avgDrugsDoc=numTotalDrugs/(float)numDocs;
		System.out.println("Avg. drugs per document: "+avgDrugsDoc);
		
		float avgDrugsSent=numTotalDrugs/(float)numTotalSentences;
		System.out.println("Avg. drugs per sentence: "+avgDrugsSent);
		System.out.println("Drugs: "+numDrugs);
		System.out.println("Substance no human: "+numNoHuman);
		System.out.println("Brand drugs: "+numBrands);
		System.out.println("Groups: "+numGroups);
		System.out.println("Metabolims: "+numMet);
		System.out.println("Anaphoras: "+numAna);
		System.out.println("\t\t\tStatistics on DDIs\t\t\t\t");
		System.out.println("Total of ddis: "+numTotalDDIs);
		float avgDDIDoc=numTotalDDIs/(float)numDocs;
		System.out.println("Avg. ddis per document: "+avgDDIDoc);
		
		float avgDDISent=numTotalDDIs/(float)numTotalSentences;
		System.out.println("Avg. ddis per sentence: "+avgDDISent);
		System.out.println("ddis interaction: "+numDDIs);
		System.out.println("ddis no type: "+numNoLabel);
		System.out.println("ddis Advice: "+numAdvice);
		System.out.println("ddis Effect: "+numEffect);
		System.out.println("ddis Mechanism: "+numMechanism);
		System.out.println();
	}

}
