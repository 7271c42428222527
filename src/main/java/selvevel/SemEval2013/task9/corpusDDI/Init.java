/*
 * Runs batch operations over the DDI corpus folders: each public method names one or more dataset
 * folders and an operation code and passes them to runDir. runDir lists the .xml files of a folder
 * and dispatches each one to UtilXml, Statistics, Finder or DdiToPair according to that code.
 * Counters and the Statistics object live only for one runDir call, so each folder is reported
 * separately. Several operations rewrite the XML files in place, and localizarDDInarias reads the
 * corpora/original copies while deleting sentences from the matching files under corpora.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import selvevel.SemEval2013.task9.utils.FileListFilter;
import selvevel.SemEval2013.task9.utils.UtilsList;

import org.apache.log4j.Logger;

public class Init {
	
	private static Logger logger = Logger.getLogger(Init.class);
	//Paths to the datasets
	protected final static String PATH_TRAIN_DRUGBANK="./corpora/Train/DrugBank";
	/**
	 * All paths are relative to the process working directory, so these methods must be started
	 * from the folder that holds corpora and corporaPair.
	 */
	protected final static String PATH_TEST_DRUGBANK="./corpora/Test/DrugBank";
	protected final static String PATH_TRAIN_MEDLINE="./corpora/Train/MedLine";
	protected final static String PATH_TEST_MEDLINE="./corpora/Test/MedLine";
	protected final static String PATH_PAIR_TRAIN_DRUGBANK="./corporaPair/Train/DrugBank";
	protected final static String PATH_PAIR_TRAIN_MEDLINE="./corporaPair/Train/MedLine";
	protected final static String PATH_PAIR_TEST_DRUGBANK="./corporaPair/Test/DrugBank";
	protected final static String PATH_PAIR_TEST_MEDLINE="./corporaPair/Test/MedLine";
	protected final static String PATH_PAIR_TEST_NER_DRUGBANK="./corporaPair/Test/NER/DrugBank";
	protected final static String PATH_PAIR_TEST_NER_MEDLINE="./corporaPair/Test/NER/MedLine";
	protected final static String ORIGINAL_TRAIN_DRUGBANK="./corpora/original/Train/DrugBank";
	protected final static String ORIGINAL_TEST_DRUGBANK="./corpora/original/Test/DrugBank";
	protected final static String ORIGINAL_TRAIN_MEDLINE="./corpora/original/Train/MedLine";
	protected final static String ORIGINAL_TEST_MEDLINE="./corpora/original/Test/MedLine";
	protected final static String PATH_TEST_NER_DRUGBANK="./corpora/Test/NER/DrugBank";
	protected final static String PATH_TEST_NER_MEDLINE="./corpora/Test/NER/MedLine";
	protected final static String PATH_EFFECT_TRAIN_DRUGBANK="./corpora/ConEffect/Train/DrugBank";
	protected final static String PATH_EFFECT_TEST_DRUGBANK="./corpora/ConEffect/Test/DrugBank";
	protected final static String PATH_EFFECT_TRAIN_MEDLINE="./corpora/ConEffect/Train/MedLine";
	protected final static String PATH_EFFECT_TEST_MEDLINE="./corpora/ConEffect/Test/MedLine";
	
	// Constantes para las operaciones en los dos datasets
	protected final static int ARREGLAR_XML=0;
	/**
	 * Each code selects one branch in runDir by equality. A code with no branch visits every file
	 * without acting on it and prints only the final "Sin ddis" line.
	 */
	protected final static int CALCULAR_OFFSETS=1;
	protected final static int REMOVE_ANA_MET=2;
	protected final static int CALCULAR_STATISTICS=3;
	protected final static int MOSTRAR_EXAMPLES=4;
	protected final static int NO_DDIS=5;
	protected final static int DDI_TO_PAIR=6;
	protected final static int MEDIR_IAA=7;
	protected final static int LOCALIZAR_NARIAS=8;
	protected final static int INCLUDE_AGENTS=9;
	protected final static int FIND_REPEAT_ENTITIES=10;
	protected final static int RENAME_IDDOC=11;
	
	
	/**
	 * Método que se utiliza para la busqueda de localización de DDIs n-arios.
	 */
	public static void localizarDDInarias (){
		// These folders are only read; sentences found here are deleted from the same-named files
		// under corpora, through the path rewrite in runDir.
		runDir(ORIGINAL_TRAIN_DRUGBANK,LOCALIZAR_NARIAS);
		runDir(ORIGINAL_TRAIN_MEDLINE,LOCALIZAR_NARIAS);
		runDir(ORIGINAL_TEST_DRUGBANK,LOCALIZAR_NARIAS);
		runDir(ORIGINAL_TEST_MEDLINE,LOCALIZAR_NARIAS);
	}
	
	
	/**
	 * Método principal para el preprocesado de los datasets.
	 */
	public static void preprocesarDatasets(){
		// Each call builds its own UtilXml, so the offset error count printed after each folder
		// covers that folder alone.
		runDir(PATH_TRAIN_DRUGBANK,CALCULAR_OFFSETS);
		runDir(PATH_TRAIN_MEDLINE,CALCULAR_OFFSETS);
		runDir(PATH_TEST_DRUGBANK,CALCULAR_OFFSETS);
		runDir(PATH_TEST_MEDLINE,CALCULAR_OFFSETS);
	}
	
	/**
	 * Método para mostrar estadísticas de los datasets.
	 */
	public static void mostrarEstadisticas(){
		System.out.println("Estadísticas DrugBank Train");
		// Each runDir call creates a fresh Statistics, so the four reports never add up counts
		// from another folder.
		runDir(PATH_TRAIN_DRUGBANK,CALCULAR_STATISTICS);
		System.out.println();
		System.out.println("Estadíasticas DrugBank Test");
		runDir(PATH_TEST_DRUGBANK,CALCULAR_STATISTICS);
		System.out.println();
		
		System.out.println("Estadíasticas MedLine Train");
		runDir(PATH_TRAIN_MEDLINE,CALCULAR_STATISTICS);
		System.out.println();
		System.out.println("Estadíasticas MedLine Test");
		runDir(PATH_TEST_MEDLINE,CALCULAR_STATISTICS);
	}
	
	/**
	 * Método que se encarga de mostrar la lista de anaforas y metabolitos del dataset.
	 */
	public static void mostrarAnaforasMeta(){
		runDir(PATH_TRAIN_DRUGBANK,REMOVE_ANA_MET);
		runDir(PATH_TRAIN_MEDLINE,REMOVE_ANA_MET);
		runDir(PATH_TEST_DRUGBANK,REMOVE_ANA_MET);
		runDir(PATH_TEST_MEDLINE,REMOVE_ANA_MET);
	}
	
	/**
	 * Método que se encarga de transformar el corpus en pares.
	 */
	public static void transformarDdiToPair(){
		// isTrain is true for the two train folders and false for the two test folders; only the
		// DDI_TO_PAIR branch passes it on, to DdiToPair.convertir.
		runDir(PATH_TRAIN_DRUGBANK,DDI_TO_PAIR,true);
		runDir(PATH_TRAIN_MEDLINE,DDI_TO_PAIR,true);
		runDir(PATH_TEST_DRUGBANK,DDI_TO_PAIR,false);
		runDir(PATH_TEST_MEDLINE,DDI_TO_PAIR,false);
	}
	
	public static void main(String[] args) {
		// Only this call runs from the command line; the other operations are called from here or
		// from jshell.
		mostrarExamples();
	}
	
	public static void renameIdDuplicate(){
		// Renames documents only in the DrugBank train folder, numbering them by their position in
		// the file listing.
		runDir(PATH_TRAIN_DRUGBANK,Init.RENAME_IDDOC);
	}
	
	
	/**
	 * Método que se encarga de mostrar los docs que no contentgan DDIs.
	 */
	public static void mostrarFileSinDDIs(){
		// Each call prints its own total of files without DDIs, so DrugBank and MedLine test are
		// counted apart.
		runDir(PATH_TEST_DRUGBANK,Init.NO_DDIS);
		System.out.println();
		runDir(PATH_TEST_MEDLINE,Init.NO_DDIS);
	}
	
	public static void mostrarExamples(){
		// Reads the pair-format NER test folders rather than the corpora folders used by the other
		// operations.
		runDir(PATH_PAIR_TEST_NER_DRUGBANK,Init.MOSTRAR_EXAMPLES);
		runDir(PATH_PAIR_TEST_NER_MEDLINE,Init.MOSTRAR_EXAMPLES);
	}
	
	
	public static void finderSentences(){
		// Each folder prints its own count of sentences with repeated entities; the counts are not
		// summed across folders.
		runDir(PATH_TRAIN_DRUGBANK,Init.FIND_REPEAT_ENTITIES);
		runDir(PATH_TRAIN_MEDLINE,Init.FIND_REPEAT_ENTITIES);
		runDir(PATH_TEST_DRUGBANK,Init.FIND_REPEAT_ENTITIES);
		runDir(PATH_TEST_MEDLINE,Init.FIND_REPEAT_ENTITIES);
	}
	
	public static void incluirAgents(){
		runDir(PATH_TRAIN_DRUGBANK,Init.INCLUDE_AGENTS);
		runDir(PATH_TRAIN_MEDLINE,Init.INCLUDE_AGENTS);
		runDir(PATH_TEST_DRUGBANK,Init.INCLUDE_AGENTS);
		runDir(PATH_TEST_MEDLINE,Init.INCLUDE_AGENTS);
	}
	
	/**
	 * Método que lee todos los fichero del directorio sDir con la operación op.
	 * @param sDir
	 * @param op
	 */
	public static void runDir(String sDir, int op){
		 // Defaults isTrain to true, which makes a difference only for DDI_TO_PAIR.
		 runDir(sDir, op, true);
	}
	
	/**
	 * Método que lee todos los fichero del directorio sDir con la operación op.
	 * @param sDir
	 * @param op
	 */
	public static void runDir(String sDir, int op, boolean isTrain){
		try{
			// If sDir is not a directory, no file is visited and only the final "Sin ddis" line is
			// printed.
			File iDirInput = new File(sDir);
			FilenameFilter select = new FileListFilter("", "xml"); //solo xml
			int numTotal=0;
			int numFileNoDDIs=0;
			
			// A single UtilXml is shared by every file in this call, so its numErr accumulates
			// over the whole folder.
			UtilXml objUtil = new UtilXml();
			int numRepeat=0;
			int numNarias=0;
			int numDDIs=0;
			int totalNODDIs=0;
			ArrayList<String> lstEntities = new ArrayList<String>();
			if (iDirInput.isDirectory())
			{
				numTotal=iDirInput.listFiles(select).length;
				// The report name is the last path segment, e.g. "./corpora/Train/DrugBank" gives
				// "DrugBank"; numTotal becomes the number of documents used for the averages.
				Statistics objSta = new Statistics(sDir.substring(sDir.lastIndexOf("/")+1),numTotal);
				File[] aFile = iDirInput.listFiles(select);
				for (int j = 0; j < aFile.length; j++) {
					File oFile = aFile[j];
					String sFile = oFile.getAbsolutePath();
					// Exactly one branch of this if-chain runs per file, chosen by op.
					if (op==Init.ARREGLAR_XML){
						objUtil.fixXML(sFile);
					}
					else if (op==Init.CALCULAR_OFFSETS){
						//Se ordena los ids para entender los ficheros xml
						objUtil.ordenarIds(sFile);
						//Se modifica cada fichero xml para añadir los offsets de cada entidad
						objUtil.setCharOffSetFile(sFile);
		
					}
					else if (op==Init.REMOVE_ANA_MET){
						//Obtiene el número de anaforas y metabolitos de un fichero
						objUtil.removeAnaYMet(sFile);
		
					}
					else if (op==Init.CALCULAR_STATISTICS){
						//Obtiene los datos estadísticos asociados al corpus.
						objSta.countElements(sFile);
					}
					else if (op==Init.MOSTRAR_EXAMPLES){
						Finder objFind = new Finder();
						// Prints the path of every file whose document id equals, ignoring case,
						// the one fixed id below.
						String sId=objFind.getIdDoc(sFile);
						if (sId.equalsIgnoreCase("DDI-DrugBank.d644")){
							System.out.println(sFile);
						}
					}
					else if (op==Init.NO_DDIS){
						// A file that cannot be parsed also counts here, since hasDDIs then
						// returns false.
						if (!objSta.hasDDIs(sFile)){
							numFileNoDDIs++;
						}
					}
					else if (op==Init.DDI_TO_PAIR){
						DdiToPair objTrans = new DdiToPair();
						objTrans.convertir(oFile, isTrain);
					}
					else if (op==Init.LOCALIZAR_NARIAS){
						ArrayList<String> lst =objUtil.localizarNarias(sFile);
						numNarias+=lst.size();
						
						//Borramos las oraciones correspondientes y mostramos por pantalla
						if (lst.size()>0){
							// Maps the file onto its working copy, e.g.
							// ".../corpora/original/Train/DrugBank/a.xml" becomes user.dir +
							// "/corpora/Train/DrugBank/a.xml". A path with neither segment leaves
							// pos at -1, and substring then throws, which ends the whole folder in
							// the outer catch.
							int pos=sFile.lastIndexOf("/Train/");
							if (pos==-1){
								pos=sFile.lastIndexOf("/Test/");
							}
							String newFile=System.getProperty("user.dir")+"/corpora"+sFile.substring(pos);
							System.out.print(newFile+":");
							for (String sId:lst){
								System.out.print(sId+",");
							}
							System.out.println();
							// The sentence ids are printed before deletion, so the console keeps a
							// record of what was removed from each file.
							objUtil.deleteSentences(newFile, lst);
							
						}
					}
					else if (op==Init.FIND_REPEAT_ENTITIES){
						Finder objFind = new Finder();
						// Adds the per-file count returned by Finder to a total printed once after
						// the loop.
						numRepeat+=objFind.getEntitiesRepeat(sFile);
					}
					else if (op==Init.INCLUDE_AGENTS){
						//Obtenemos las entidades agents
						String[] aTerms={"DRUGS","DRUG","Drugs","Drug","drugs","drug",
										"AGENTS","AGENT","Agents","Agent","agents","agent",
										"SUPPLEMENTS","SUPPLEMENT","Supplements","Supplement","supplements","supplement",
										"PRODUCTS","PRODUCT","Products","Product","products","product",
										"MEDICINES","MEDICINE","Medicines","Medicine","medicines","medicine",
										"MEDICATIONS","MEDICATION","Medications","Medication","medications","medication",
										"SOLUTIONS","SOLUTION","Solutions","Solution","solutions","solution",
										"COMPOUNDS","COMPOUND","Compounds","Compound","compounds","compound",
										"ADJUVANTS","ADJUVANT","Adjuvants","Adjuvant","adjuvants","adjuvant",
										"CLASSES","CLASS","Classes","Class","classes","class",
										"DERIVATIVES","DERIVATIVE","Derivatives","Derivative","derivatives","derivative",
										"PREPARATIONS","PREPARATION","Preparations","Preparation","preparations","preparation"};
						// Runs includeAgents once for each of the 72 spellings (12 words, each
						// plural and singular in upper, capitalised and lower case), then
						// recomputes the character offsets once for the file.
						for (int i=0;i<aTerms.length;i++){
							objUtil.includeAgents(sFile, aTerms[i]);
						}
						objUtil.setCharOffSetFile(sFile);
					} else if (op==Init.RENAME_IDDOC){
						try{
							Finder objFind = new Finder();
							String sIdDoc=objFind.getIdDoc(sFile);
							// Keeps the id up to and including the last ".d" and appends the loop
							// index j, e.g. "X.d57" at j=3 becomes "X.d3". Numbering follows the
							// order listFiles returns, which the Java API does not guarantee. With
							// no ".d", lastIndexOf gives -1 and only the first character is kept.
							String sNewDoc=sIdDoc.substring(0, sIdDoc.lastIndexOf(".d")+2)+j;
							// When the id already matches, no file is rewritten; any exception for
							// this file is swallowed so the loop goes on with the next one.
							if (sNewDoc.equals(sIdDoc)){
								System.out.println("No modifico");
							} else{
								System.out.println(sIdDoc+" "+sNewDoc);
								objUtil.renameId(sFile, sIdDoc, sNewDoc);
							}
						} catch (Exception ex){
							
						}
					}
				}
				// Summary lines run once after all files of the folder have been processed.
				if (op==Init.CALCULAR_OFFSETS){
					System.out.println("Número de errores en offsets "+objUtil.numErr);
				}
				
		
				if (op==Init.CALCULAR_STATISTICS){
					objSta.showStatistics();
					System.out.println("------------------------------------------------------");
				}
				
				if (op==Init.NO_DDIS){
					System.out.println("Númreo total ficheros sin ddis "+numFileNoDDIs);
				}
				if (op==Init.FIND_REPEAT_ENTITIES){
					System.out.println("Número de oraciones con entidades repetidas "+numRepeat);

				}
				if (op==Init.LOCALIZAR_NARIAS){
					System.out.println("Número de oraciones con relaciones n-arias "+numNarias);

				}
				
				if (op==Init.MOSTRAR_EXAMPLES){
					if (lstEntities.size()>0){
						ArrayList<String> lstFreq = UtilsList.countFrecuencies(lstEntities, false);
						for (int i=0;i<lstFreq.size();i++){
							System.out.println(lstFreq.get(i));
						}
						System.out.println("Total entities "+lstEntities.size());
					}
					if (numDDIs>0){
						System.out.println("Número de oraciones con DDIS "+numDDIs);
					}
				}
				
				
			}
			
			// Printed on every call, including when sDir is not a directory.
			System.out.println("Sin ddis "+totalNODDIs);
			
		}  catch (Exception e)
		{
			// An exception outside the rename branch stops the remaining files of this folder; its
			// message is both logged and printed.
			logger.error(e.getMessage());
			System.out.println(e.getMessage());
			
		}
	}
	
	

}
