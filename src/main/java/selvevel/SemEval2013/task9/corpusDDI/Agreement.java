/*
 * Measures how two annotators' XML versions of the same corpus agree on entities. medirIAA walks
 * each xml file in annotator B's directory and pairs it with the same-named file under annotator
 * A's directory. compararFiles unmarshals both files with Castor and passes their sentences
 * pairwise, by position, to compararSentences. compararSentences adds to the shared static
 * counters, which nothing here resets, so totals build up across calls.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;

import selvevel.SemEval2013.task9.utils.FileListFilter;

import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Entity;
import xml.DDIunified2.bean.Sentence;

public class Agreement {

	/**
	 * Each prefix is joined directly to a file name, so it must end with a separator.
	 */
	public static String IAA_ANNOTATOR1 = "/home/user/TRABAJO/java/IAA_DDI/medirIAA/Train/DrugBankAnnotatorA/";
	public static String IAA_ANNOTATOR2 = "/home/user/TRABAJO/java/IAA_DDI/medirIAA/Train/DrugBankAnnotatorB/";

	/**
	 * An entity pair with equal id and text adds to matches_entity, then to matches_entity_type or
	 * non_matches_entity_type by type; equal id with different text adds to non_matches_entity.
	 */
	public static int matches_entity=0;
	public static int matches_entity_type=0;
	public static int matches_ddi=0;
	public static int matches_ddi_type=0;
	public static int non_matches_entity=0;
	public static int non_matches_entity_type=0;


	public static void medirIAA()
	{		
		try 
		{
			File iDirInput = new File(IAA_ANNOTATOR2);
			FilenameFilter select = new FileListFilter("","xml");
			UtilXml objUtil = new UtilXml();

			if (iDirInput.isDirectory())
			{
				for(File oFile : iDirInput.listFiles(select))
				{
					objUtil.setCharOffSetFile(oFile.getAbsolutePath());
					String sFileAnnotator1 = IAA_ANNOTATOR1 + oFile.getName();
					// B's file goes in as sFile1, so B's sentences drive the loop and A's are
					// fetched by index.
					compararFiles(oFile.getAbsolutePath(), sFileAnnotator1);
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}
	
	public static void compararFiles(String sFile1, String sFile2)
	{

		FileReader oFileReader = null;
		FileReader oFileReader2 = null;
		int iSent=0;
		try 
		{	
			oFileReader = new FileReader(sFile1);
			Document oDoc1 = (Document)Unmarshaller.unmarshal(Document.class, oFileReader);

			oFileReader2= new FileReader(sFile2);
			Document oDoc2 = (Document)Unmarshaller.unmarshal(Document.class, oFileReader2);
			
			// A count mismatch only warns; any exception while walking the sentences lands in the
			// catch below and ends that file.
			if (oDoc1.getSentenceCount() != oDoc2.getSentenceCount())
				System.out.println("Cuidado no tienen el mismo número de oraciones " + sFile1.substring(sFile1.lastIndexOf("/")));
			System.out.println("Comparando " + sFile1.substring(sFile1.lastIndexOf("/")));
			for (Sentence oSentence: oDoc1.getSentence()){
				Sentence oSentence2 = oDoc2.getSentence(iSent);
				compararSentences(oSentence, oSentence2);
				iSent++;
			}
			
			
			oFileReader.close();
			oFileReader2.close();

		} 
		catch (Exception e) 
		{
	
			System.out.println(sFile1.substring(sFile1.lastIndexOf('/')+1) + " " +e.getMessage());
		}
		finally
		{
			try { if (oFileReader != null) oFileReader.close(); } catch(Exception e) { e.printStackTrace(); }
			try { if (oFileReader2 != null) oFileReader2.close(); } catch(Exception e) { e.printStackTrace(); }
		}

	}
	
	public static void compararSentences(Sentence oSentence1, Sentence oSentence2){
		try {
			// Sentences are paired by position, so differing ids mean the files are out of step;
			// that pair is skipped and nothing is counted.
			if (!oSentence1.getId().equals(oSentence2.getId())){
				System.out.println("Ojo no tienen el mismo id las oraciones " + oSentence1.getId() + " " + oSentence2.getId());
				return;
			}
			
			int iEntCount1 = oSentence1.getEntityCount();
			int iEntCount2 = oSentence2.getEntityCount();
			
			
			if (iEntCount1 == iEntCount2){
				for (Entity oEnt1: oSentence1.getEntity())
				{
					String sEntId1 = oEnt1.getId();
					String sEntText1 = oEnt1.getText().toString();
					String sEntType1 = oEnt1.getType().toString();
					
					// Takes the first B entity with the same id; an A entity whose id is missing
					// from B adds to no counter. E.g. A e0 "aspirin"/drug against B e0
					// "aspirin"/brand adds 1 to matches_entity and 1 to non_matches_entity_type.
					for (Entity oEnt2: oSentence2.getEntity())
					{
						String sEntId2 = oEnt2.getId();
						if (!sEntId1.equals(sEntId2))
							continue;
						
						String sEntText2 = oEnt2.getText().toString();
						String sEntType2 = oEnt2.getType().toString();
						if (sEntText1.equals(sEntText2))
						{
							matches_entity++;
							
							if (sEntType1.equals(sEntType2))
								matches_entity_type++;
							else
								non_matches_entity_type++;
						}
						else
						{							
							non_matches_entity++;							
						}
							
						break;
					}
				}
				
				
			}
			else{
				System.out.println("Ojo no tienen el mismo número de entities " + oSentence1.getId() + " " + oSentence2.getId());
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
