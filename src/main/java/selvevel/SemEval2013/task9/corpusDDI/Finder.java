/*
 * Searches and checks an annotated drug-interaction corpus kept as one XML file per document,
 * printing matching sentences, entities and interactions to standard output for manual inspection.
 * Each instance method takes a file path, unmarshals it with Castor into Document, Sentence,
 * Entity and Ddi beans, walks the sentences, and reports what matches its filter. All methods
 * share one error pattern: any exception is logged, printed as "error:" plus the file's base name,
 * and the reader is closed in finally, so a bad file yields the partial result collected so far
 * instead of stopping a batch. Several reporters call showDDIs, which parses the same file again.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import selvevel.SemEval2013.task9.utils.FileListFilter;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Ddi;
import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Entity;
import xml.DDIunified2.bean.Sentence;
import xml.DDIunifiedPair.bean.Pair;

/**
 * Holds no parsed state between calls; each method reopens and re-parses its file, and the only
 * field is a running counter used by findDDIs.
 */
public class Finder {

	private static Logger logger = Logger.getLogger(Finder.class);
	/**
	 * Grows by one for every interaction of the requested type that findDDIs meets, and keeps
	 * adding across calls and files, so it gives a corpus-wide total only if one instance is
	 * reused for the whole batch.
	 */
	protected int numTotalFounds = 0;
	
	public Finder() {
		
	}
	
	/**
	 * Only the first sentence (index 0) is examined; a document without sentences makes
	 * getSentence(0) throw, which ends up in the catch below as an error line.
	 */
	public void showTitle(String sFile){
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			Sentence sentence = doc.getSentence(0);
			// Sentences with fewer than two entities cannot hold a pair, so nothing at all is
			// printed for them.
			if (sentence.getEntityCount() >= 2) {
				// check  2 or more entities
				String sId = sentence.getId();
				String sText = sentence.getText().toString();
				System.out.print(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
				// When there is no interaction, the message goes on the same line as the id, so
				// the id is printed twice on that line; otherwise the line is just ended.
				if (sentence.getDdiCount()==0)
					System.out.println(sId + " does not have any ddi.");
				else 
					System.out.println();
				System.out.println(sText);
				// showDDIs re-reads the file and filters on this sentence id, printing its
				// interactions under a header.
				if (sentence.getDdiCount() >0) 
					showDDIs(sFile, sId);
				System.out.println();
				System.out.println();
			}			
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * With a null type, every interaction prints its sentence text and counts once, so a sentence
	 * with three interactions is printed three times. With a type, matching is case-insensitive
	 * and a sentence is printed once, however many of its interactions match. Example: a sentence
	 * with three interactions, two of the requested type, adds 1 to the return value and 2 to
	 * numTotalFounds.
	 */
	public int findDDIs(String sFile, String type) {
		FileReader reader = null;
		boolean tieneDDI = false;
		int numDDIs = 0;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				// Reset per sentence so the once-per-sentence printing starts fresh for each
				// sentence.
				tieneDDI = false;
				for (Ddi ddi : s.getDdi()) {
					if (type==null) {
						System.out.println(sTexto);
						tieneDDI = true;
						numDDIs++;
					} else 
					if (ddi.getType().toString().equalsIgnoreCase(type)){
						// The first match in a sentence prints the file and sentence id and counts
						// the sentence; later matches in the same sentence only add to the running
						// total.
						if (!tieneDDI){
							System.out.println(sFile.substring(sFile.lastIndexOf('/')+1) + " " +  sId);
							System.out.println(sTexto);
							System.out.println();
							numDDIs++;
						}
						tieneDDI = true;
						numTotalFounds++;
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		// The blank separator line is printed once per file, and only if something was found.
		if (numDDIs>0) 
			System.out.println();
		return numDDIs;
	}

	/**
	 * A null sentence id selects every sentence in the file; otherwise only sentences whose id
	 * equals it exactly are shown. For each interaction, both endpoint ids are looked up among the
	 * sentence's entities to print text, type and character offset next to each id. The return
	 * value is the number of interactions printed.
	 */
	public int showDDIs(String sFile, String sIdSentence) {
		// The header is printed before the file is opened, so it appears even when parsing fails
		// or nothing matches.
		System.out.println("DDIs contained in:"+ sIdSentence);
		FileReader reader = null;
		int numDDIs = 0;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sId = s.getId().toString();
				if ((sIdSentence == null || sId.equals(sIdSentence))) {
					Entity[] aEntities = s.getEntity();
					for (Ddi ddi : s.getDdi()) {
						String sE1 = ddi.getE1().toString(); 
						String sE2 = ddi.getE2().toString();
						// Stays null if no entity has the endpoint id, and is then printed as the
						// text "null".
						String sNameDrug1 = null;
						String sNameDrug2 = null;
						boolean found1 = false;
						boolean found2 = false;
						for (Entity ent : aEntities) {
							if (ent.getId().equals(sE1)) {
								sNameDrug1 = ent.getText().toString() + ", " + ent.getType().toString() + ", " + ent.getCharOffset();
								found1 = true;
							}
							if (ent.getId().equals(sE2)) {
								sNameDrug2 = ent.getText().toString() + ", " + ent.getType().toString() + ", " + ent.getCharOffset();
								found2 = true;
							}
							// Stops scanning the entity list once both endpoints are resolved; the
							// two ifs are separate so one entity can match both ids.
							if (found1 && found2) { 
								break;
							}					
						}
						System.out.println(ddi.getId());
						System.out.println("\t" + ddi.getE1() + "(" +sNameDrug1+"),"+ddi.getE2()+"("+sNameDrug2+"), "+  ddi.getType().toString());
						numDDIs++;
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		if (numDDIs>0)
			System.out.println();
		return numDDIs;
	}
	
	/**
	 * Collects interaction ids without printing them; a null sentence id or null type is a
	 * wildcard. The type match is exact and case-sensitive, unlike findDDIs, and the list is empty
	 * if nothing matches or parsing fails.
	 */
	public ArrayList<String> getDDIs(String sFile, String sIdSentence, String sType) {
		FileReader reader = null;
		ArrayList<String> sListDDI = new ArrayList<String>();
		
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sId = s.getId().toString();
				if ((sIdSentence == null || sId.equals(sIdSentence))) {
					for (Ddi ddi : s.getDdi()) {
						if (sType == null || sType.equals(ddi.getType().toString())) {
							sListDDI.add(ddi.getId());
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return sListDDI;
	}
	
	/**
	 * Reads the pair-based variant of the format, which has its own Document and Sentence beans,
	 * and returns the ids of the pairs marked as interacting. A null sentence id selects all
	 * sentences.
	 */
	public ArrayList<String> getPairDDIs(String sFile, String sIdSentence, String sType) {
		FileReader reader = null;
		ArrayList<String> sListDDI = new ArrayList<String>();
		
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			xml.DDIunifiedPair.bean.Document doc = (xml.DDIunifiedPair.bean.Document) Unmarshaller.unmarshal(xml.DDIunifiedPair.bean.Document.class, reader);
			String sId = null;
			for (xml.DDIunifiedPair.bean.Sentence s : doc.getSentence()) {
				sId = s.getId().toString();
				if ((sIdSentence == null || sId.equals(sIdSentence))) {
					for (Pair pair : s.getPair()) {
						// Both "true" and "1" count as a positive label; any other value,
						// including "TRUE", is skipped.
						if (pair.getDdi().equals("true") || pair.getDdi().equals("1")) {
							sListDDI.add(pair.getId());
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return sListDDI;
	}

	/**
	 * Prints every interaction in the file whose two entities both have a type other than "drug_n"
	 * (compared ignoring case), and returns how many were printed.
	 */
	public int showDDIsNotNoDrugs(String sFile) {
		FileReader reader = null;
		int numDDIs = 0;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sId = s.getId().toString();
				for (Ddi ddi : s.getDdi()) {
					String sE1 = ddi.getE1().toString(); 
					String sE2 = ddi.getE2().toString();
					String sType1 = null;
					String sType2 = null;
					String sNameDrug1 = null;
					String sNameDrug2 = null;
					for (Entity entity : s.getEntity()) {
						// The null checks keep the first entity found for each endpoint, so
						// duplicate ids later in the list do not overwrite it.
						if (sType1==null && entity.getId().toString().equals(sE1)) {
							sType1 = entity.getType().toString();
							sNameDrug1 = entity.getText().toString() + ", " + entity.getType().toString() + ", " + entity.getCharOffset();
						} 
						if (sType2 == null && entity.getId().toString().equals(sE2)) {
							sType2 = entity.getType().toString();
							sNameDrug2 = entity.getText().toString() + ", " + entity.getType().toString() + ", " + entity.getCharOffset();
						}
						if (sType1 != null && sType2 != null) {
							break;
						}
					}
					// An interaction is dropped if either side is "drug_n"; this branch
					// deliberately does nothing.
					if (sType1.equalsIgnoreCase("drug_n") || sType2.equalsIgnoreCase("drug_n")) {
						// don't contain this kind
						;
					} else {
						// Unlike showDDIs, the file and sentence id are printed before each
						// interaction, because this method walks all sentences without a header.
						System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
						System.out.println(ddi.getId());
						System.out.println("\t" + ddi.getE1() + "(" +sNameDrug1+"),"+ddi.getE2()+"("+sNameDrug2+"), "+  ddi.getType().toString());
						numDDIs++;
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		if (numDDIs>0)
			System.out.println();
		return numDDIs;
	}

	/**
	 * A null type prints the sentence text once per entity and returns an empty list. A non-null
	 * type, compared ignoring case, prints each matching entity with its offset and sentence, and
	 * adds its text to the list, duplicates included.
	 */
	public ArrayList<String> findEntities(String sFile, String type) {
		ArrayList<String> lstEntities = new ArrayList<String>();
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Entity entity : s.getEntity()) {
					if (type==null) {
						System.out.println(sTexto);
					} else 
					if (entity.getType().toString().equalsIgnoreCase(type)) {
						System.out.print(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
						System.out.println(" #" + entity.getText() + "#" + " " + entity.getId() + " " + entity.getCharOffset());
						System.out.println(sTexto);
						System.out.println();
						lstEntities.add(entity.getText().toString());
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return lstEntities;
	}

	/**
	 * Checks that each entity's annotated text equals the sentence substring its offsets point at,
	 * and prints the mismatches. Offsets are "start-end" with an inclusive end, hence end+1 in
	 * substring; discontinuous entities list several spans separated by ';', and their pieces are
	 * joined by single spaces before comparing.
	 */
	public void viewEntities(String sFile) {
		String sTexto = null;
		String sId = null;
		String sTextoEntity = null;
		String sIdEntity = null;
		String sOffsets = null;
		String sEntityInSentence;
		int posIni;
		int posFin;
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Entity entity : s.getEntity()) {
					sTextoEntity = entity.getText().toString();
					sOffsets = entity.getCharOffset().toString();
					sIdEntity = entity.getId().toString();
					// Example: offsets "0-3;10-14" on a sentence. The loop takes "0-3" (characters
					// 0 to 3) and leaves "10-14"; that has no ';', so the loop ends and the code
					// after it adds characters 10 to 14.
					if (sOffsets.contains(";")) {
						sEntityInSentence = "";
						String sAux = sOffsets;
						String sPos;
						do {
							sPos = sAux.substring(0,sAux.indexOf(";"));
							posIni = Integer.parseInt(sPos.substring(0,sPos.indexOf("-")));
							posFin = Integer.parseInt(sPos.substring(sPos.indexOf("-")+1));
							sEntityInSentence += sTexto.substring(posIni,posFin+1)+" ";
							sAux = sAux.substring(sAux.indexOf(";")+1);
						} while (sAux.indexOf(";")>0);
						posIni = Integer.parseInt(sAux.substring(0,sAux.indexOf("-")));
						posFin = Integer.parseInt(sAux.substring(sAux.indexOf("-")+1));
						sEntityInSentence += sTexto.substring(posIni,posFin+1);
						// trim removes the space that would otherwise trail the joined text before
						// the comparison.
						sEntityInSentence = sEntityInSentence.trim();
						if (!sTextoEntity.equals(sEntityInSentence)){
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " +  sId);
							System.out.println(sTexto);
							System.out.println("annotated entity "+ sOffsets + "[" + sEntityInSentence + "]!= [" + sTextoEntity + "] - " + entity.getId());
							System.out.println();
						}
					}  else { 
						// Single span: for "5-9" the compared text is characters 5 to 9 of the
						// sentence. An offset past the sentence end throws, and the catch ends the
						// whole file.
						posIni = Integer.parseInt(sOffsets.substring(0,sOffsets.indexOf("-")));
						posFin = Integer.parseInt(sOffsets.substring(sOffsets.indexOf("-")+1));
						sEntityInSentence = sTexto.substring(posIni,posFin+1);
						if (!sTextoEntity.equals(sEntityInSentence)){
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " +  sId);
							System.out.println(sTexto);
							System.out.println("annotated entity "+ sOffsets + "[" + sEntityInSentence + "]!= [" + sTextoEntity + "] - " + entity.getId());
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			// The entity id and offsets in this message are those of the entity being processed
			// when the exception occurred, which helps to find a malformed offset string.
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) 
					+ " " + sIdEntity + " " + sOffsets + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Reports every entity whose type is none of the four entity-type constants from Statistics.
	 * The comparison is exact, so a value that differs only in case is reported.
	 */
	public void findWrongEntities(String sFile) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Entity entity : s.getEntity()) {
					String sType = entity.getType().toString();
					if (sType == null || !(
							sType.equals(Statistics.DRUG) ||sType.equals(Statistics.DRUGNOHUMAN)
						    || sType.equals(Statistics.BRAND)
							|| sType.equals(Statistics.GROUP)
						))   {
						System.out.print(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
						System.out.println(" #" + entity.getText() + "#" + " " + entity.getId() + " " + entity.getType());
						System.out.println(sTexto);
						System.out.println();
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}

	/**
	 * Same check as findWrongEntities, but for interaction types against the four interaction-type
	 * constants from Statistics, printing the interaction id and its type.
	 */
	public void findWrongDDIs(String sFile) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Ddi ddi : s.getDdi()) {
					String sType = ddi.getType().toString();
					if (sType == null || !(
							   sType.equals(Statistics.ADVISE) ||sType.equals(Statistics.MECHANISM)
							|| sType.equals(Statistics.EFFECT)
							|| sType.equals(Statistics.INTERACTION)
						))   {
						System.out.print(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
						System.out.println(" #" + ddi.getId() + " " + ddi.getType());
						System.out.println(sTexto);
						System.out.println();
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * The suffix test is case-sensitive; the type test ignores case and is skipped when the type
	 * is null. The text of each matching entity is printed and collected.
	 */
	public ArrayList<String> findEntitiesEndWith(String sFile, String sTextEnd, String type) {
		ArrayList<String> lstEntities = new ArrayList<String>();
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Entity entity : s.getEntity()) {
					String sTextoEntity = entity.getText().toString();
					if (sTextoEntity.endsWith(sTextEnd) && 
						(type==null ||entity.getType().toString().equalsIgnoreCase(type))) {
						System.out.print(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
						System.out.println(" #" + entity.getText() + "#" + " " + entity.getId() + " " + entity.getCharOffset());
						System.out.println(sTexto);
						System.out.println();
						lstEntities.add(entity.getText().toString());
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return lstEntities;
	}

	/**
	 * Flags entities whose text does not occur verbatim anywhere in the sentence. Entities with
	 * several spans (a ';' in the offset) are skipped, because their joined text is not expected
	 * to appear as one contiguous substring.
	 */
	public void showEntitiesNoInSentence(String sFile) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Entity entity : s.getEntity()) {
					String sEntity = entity.getText().toString();
					if (sTexto.indexOf(sEntity)<0 && entity.getCharOffset().toString().indexOf(";")<0) {
						System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
						System.out.println(sTexto);
						System.out.println(entity.getText().toString() + " " + entity.getId().toString());
						System.out.println();
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}

	/**
	 * Counts sentences, not pairs: a sentence needs at least one interaction and more than two
	 * entities, and adds 1 if any two of its entities have text equal ignoring case. For each such
	 * sentence, its interactions are printed through showDDIs.
	 */
	public int getEntitiesRepeat(String sFile) {
		FileReader reader = null;
		int numRepeat = 0;
		int numDDIs;
		int numEntities;
		boolean isRepeat;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				numDDIs = s.getDdiCount();
				if (numDDIs>0) {
					numEntities = s.getEntityCount();
					if (numEntities > 2) {
						// check repeat of name entity
						isRepeat = false;
						Entity[] aEntity = s.getEntity();
						for (int i=0;i<aEntity.length;i++) {
							// j starts at i+1, so each unordered pair is compared once; the two
							// breaks stop at the first repeat, so a sentence is counted at most
							// once.
							for (int j=i+1;j<aEntity.length;j++) {
								if (aEntity[i].getText().toString().equalsIgnoreCase(aEntity[j].getText().toString())) {
									isRepeat = true;
									numRepeat++;
									break;
								}
							}
							if (isRepeat) break;
						}
						if (isRepeat) {
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
							System.out.println(sTexto);
							showDDIs(sFile, sId);
							System.out.println();
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return numRepeat;
	}
	
	/**
	 * Returns the text of the first sentence whose id matches the trimmed argument ignoring case,
	 * or null when none matches or parsing fails. The early return still runs finally, so the
	 * reader is closed.
	 */
	public String getTextSentence(String sFile, String sId) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			for (Sentence sentence : doc.getSentence()) {
				String sIdsentence = sentence.getId().toString();
				if (sId.trim().equalsIgnoreCase(sIdsentence))
					return sentence.getText().toString();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return null;
	}
	
	/**
	 * Returns the document-level id attribute, or null if the file cannot be read or parsed;
	 * callers such as viewAllIdDoc must cope with null.
	 */
	public String getIdDoc(String sFile) {
		FileReader reader = null;
		String sIdDoc = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			sIdDoc = doc.getId();	
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		return sIdDoc;
	}
	
	/**
	 * Case-insensitive substring search over sentence texts, printing each sentence that contains
	 * the text. The document id read first is overwritten by each sentence id before it is
	 * printed.
	 */
	public void findText(String sFile, String text) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			sId = doc.getId().toString();
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				if (sTexto.toLowerCase().contains(text.toLowerCase())) {
					System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
					System.out.println(sTexto);
					System.out.println();
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Looks for sentences where "chemotherapy" follows a word that is neither a known qualifier
	 * nor an annotated entity, and that also contain "immuno-suppressant"; such sentences are
	 * printed with their interactions.
	 */
	public void findTherapy(String sFile) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			// Terms with a leading space must match a whole word ending, so " on" matches "on
			// chemotherapy" but not "addition chemotherapy"; terms without one also match word
			// endings, e.g. "dual" matches "residual chemotherapy". Some terms appear twice, which
			// does not change the result.
			String[] sTerm= {"concomitant", "during", "discontinue", "concurrent", "ineffective", "dual", " on", " of",
					" when", " this", "combination", "concurrent", "radiation", "injection", " if", "replacement",
					"established", "combined", " by", "combined", "changing", "term", "from", "begin", "symptomatic",
					"that", "standard", " the", "initiating", "early", "start", "starting", "whom", "electroconvulsive",
					"adjunctive", "asthma", "concomitant drug", "migraine", "discontinues", "alternative", " s", " to",
					"initiate", "concurent", "without", "triple", "first-line", "discontinued", "recovery", "group", " in",
					 "maximizing", "determine", "traditional", "continuous"
					};
			boolean show;
			for (Sentence sentence : doc.getSentence()) {
				sTexto = sentence.getText().toString();
				// The leading space requires a preceding word, so a sentence that starts with
				// "chemotherapy" is not considered; only the first occurrence sets pos.
				int pos = sTexto.toLowerCase().indexOf(" chemotherapy");
				if (pos>-1) {
					// if there exists word before "chemotherapy", check if it is entity
					show = true;
					for (int i=0;i<sTerm.length;i++) {
						String sAux = sTerm[i]+" chemotherapy";
						// contains searches the whole sentence, so a qualifier before any
						// occurrence of "chemotherapy" suppresses the sentence, not only one
						// before pos.
						if (sTexto.toLowerCase().contains(sAux)) {
							show=false;
							break;
						}
					}
					if (show) {
						// check entity before "chemotherapy"
						String sTextoAux = sTexto.toLowerCase().substring(0,pos).trim();
						sTextoAux = sTextoAux.substring(sTextoAux.lastIndexOf(" ")+1).trim();
						for (Entity entity : sentence.getEntity()) {
							if (entity.getText().toString().toLowerCase().equalsIgnoreCase(sTextoAux)) {
								show = false;
								break;
							}
						}
						// This filter is case-sensitive on the original text and runs after the
						// entity check, so many candidates are dropped here.
						if (show && sTexto.contains("immuno-suppressant")) {
							System.out.println(sTextoAux);
							sId = sentence.getId().toString();
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1)+" "+sId);
							System.out.println(sTexto);
							if (sentence.getDdiCount()>0)
								showDDIs(sFile, sentence.getId());
							System.out.println();
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * A null name or type is a wildcard, and both are compared ignoring case. For each selected
	 * entity, the sentence text after the entity's end offset is trimmed and tested for starting
	 * with the term, ignoring case. Example: offset "5-12" tests the text from index 13 onward.
	 */
	public void findEntitiyFollowedEffects(String sFile, String nameEntity, String sType, String sTerm) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				sId = s.getId().toString();
				for (Entity entity : s.getEntity()) {
					if (
							(nameEntity ==null || entity.getText().toString().equalsIgnoreCase(nameEntity)) 
						  &&
							(sType==null || entity.getType().toString().equalsIgnoreCase(sType))) {
						String posEntity = entity.getCharOffset().toString();
						// lastIndexOf('-') takes the end of the final span, so for a multi-span
						// offset the test uses whatever follows the last piece.
						int posEnd = Integer.parseInt(posEntity.substring(posEntity.lastIndexOf("-")+1));
						String auxSentence = sTexto.substring(posEnd+1).trim();
						if (auxSentence.toLowerCase().startsWith(sTerm.toLowerCase())) {
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
							System.out.println(entity.getText()+" "+entity.getType());
							System.out.println(sTexto);
							System.out.println();
						}	
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Matches entities whose whole text equals the argument ignoring case, and prints id, type,
	 * text and the sentence.
	 */
	public void findTextInEntity(String sFile, String text) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				for (Entity entity : s.getEntity()) {
					if (entity.getText().toString().toLowerCase().equals(text.toLowerCase())) {
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + entity.getId() + " " + entity.getType() + " " + entity.getText());
							System.out.println(sTexto);
							System.out.println("");
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Unlike the two-argument form, this matches a substring of the entity text, and only for
	 * entities of the given type, compared ignoring case.
	 */
	public void findTextInEntity(String sFile, String text, String sType) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				for (Entity entity : s.getEntity()) {
					if (entity.getType().toString().equalsIgnoreCase(sType) && entity.getText().toString().toLowerCase().contains(text.toLowerCase())) {
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + entity.getId() + " " + entity.getType() + " " + entity.getText());
							System.out.println(sTexto);
							System.out.println("");
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Pattern.matches needs the regular expression to cover the whole entity text, not a part of
	 * it. The pattern is compiled again for every entity, and an invalid pattern throws
	 * PatternSyntaxException, which the catch turns into one error line for the file.
	 */
	public void findPatternInEntity(String sFile, String pattern) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			for (Sentence s : doc.getSentence()) {
				sTexto = s.getText().toString();
				for (Entity entity : s.getEntity()) {
					String sEntity =  entity.getText().toString();
					boolean isMatch = Pattern.matches(pattern, sEntity);
					if (isMatch) {
							System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + entity.getId() + " " + entity.getType() + " " + entity.getText());
							System.out.println(sTexto);
							System.out.println("");
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Prints sentences that begin with the text of their first entity, used as a heuristic for
	 * headings; a null type accepts any first entity. Openings followed by ':', ' -' or ',' are
	 * excluded, and so are those where the entity is followed by a space and one of the listed
	 * words, e.g. "Aspirin may increase" is skipped.
	 */
	public void showSentencesStartWith(String sFile, String sType) {
		FileReader reader = null;
		try {
			logger.debug(sFile);
			reader = new FileReader(sFile);
			Document doc = (Document) Unmarshaller.unmarshal(Document.class, reader);
			String sTexto = null;
			String sId = null;
			String sEntity;
			String[] sTerm = {"does","should","may","is", "has","including","enhances","will","taken",
					"decreases","inhibits","increases","did","inhibited","also","significantly","caused",
					"modifies","reduces","and","increased"};
			boolean isTitle;
			boolean replace = false;
			// Every sentence, including those without entities, is copied in order, so setSentence
			// puts back the same sequence; the array size comes from getSentenceCount, so the two
			// counts must agree.
			Sentence[] vSentence = new Sentence[doc.getSentenceCount()];
			int iSent = 0;
			for (Sentence s : doc.getSentence()) {
				if (s.getEntityCount()>0) {
					Entity firstEntity = s.getEntity(0);
					sTexto = s.getText().toString();
					if (sType == null || firstEntity.getType().toString().equalsIgnoreCase(sType)) {
						sEntity = firstEntity.getText().toString();
						if (sTexto.startsWith(sEntity) &&
							!sTexto.startsWith(sEntity + ":") &&
							!sTexto.startsWith(sEntity + " -") &&
							!sTexto.startsWith(sEntity + ",") ) {
							// check it is title
							isTitle = true;
							for (int i=0;i<sTerm.length;i++) {
								// startWith(sEntity + " " + term) is a prefix test, so "is" also
								// excludes a following word such as "isolated".
								if (sTexto.startsWith(sEntity + " "+ sTerm[i])) {
									isTitle = false;
									break;
								}
							}
							if (isTitle) {
								sId = s.getId().toString();
								System.out.println(sFile.substring(sFile.lastIndexOf("/")+1) + " " + sId );
								System.out.println(sTexto);
								System.out.println();
							}
						}
					}
				}
				vSentence[iSent] = s;
				iSent++;
			}
			doc.setSentence(vSentence);
			reader.close();
			// The parsed document is marshalled back over the original file only when replace is
			// true; the reader is closed first so the same path can be rewritten.
			if (replace) {
				FileWriter fileOutput = new FileWriter(sFile);
				Marshaller.marshal(doc, fileOutput);
				fileOutput.close();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println("error: " + sFile.substring(sFile.lastIndexOf("/")+1) + " " + e.getMessage());
		} finally {
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}

	/**
	 * Lists every file the FileListFilter accepts in the directory, reads each document id, keeps
	 * the part after the last ".d" as an integer (an id ending in ".d42" gives 42), and prints the
	 * numbers in ascending order. If the path is not a directory, only the path is printed. A null
	 * id or a non-numeric suffix throws and stops the whole listing, and the catch prints only the
	 * message.
	 */
	public static void viewAllIdDoc(String sDirGold) {
		try {
			File iDirInput = new File(sDirGold);
			System.out.println(sDirGold);
			FilenameFilter select = new FileListFilter("", "xml"); 
			ArrayList<Integer> lstIds = new ArrayList<Integer>();
			if (iDirInput.isDirectory()){
				File[] aFile = iDirInput.listFiles(select);
				Finder obj = new Finder();
				for (File oFile : aFile) {
					String sId = obj.getIdDoc(oFile.getAbsolutePath());
					sId = sId.substring(sId.lastIndexOf(".d")+2);
					lstIds.add(Integer.parseInt(sId));
				}
				// The Integer list is copied into an int array so Arrays.sort orders the ids
				// numerically before printing.
				int[] aList = new int[lstIds.size()];
				for (int i=0;i<aList.length;i++) 
					aList[i]= lstIds.get(i);
				Arrays.sort(aList);
				for (int i=0;i<aList.length;i++) 
					System.out.println(aList[i]);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Prints the sorted document numbers for the two test directories, given as paths relative to
	 * the working directory.
	 */
	public static void main(String[] args) {
		Finder.viewAllIdDoc("./corpora/Test/MedLine");
		Finder.viewAllIdDoc("./corporaPair/Test/MedLine");
	}
}
