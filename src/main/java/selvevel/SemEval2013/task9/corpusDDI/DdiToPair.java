package selvevel.SemEval2013.task9.corpusDDI;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Ddi;
import xml.DDIunified2.bean.Document;
import xml.DDIunifiedPair.bean.Entity;
import xml.DDIunifiedPair.bean.Pair;
import xml.DDIunifiedPair.bean.Sentence;

public class DdiToPair {

	private static Logger logger = Logger.getLogger(DdiToPair.class);

	/**
	 * Rewrites a unified DDI file into pair format at the same path with "/corpora/" replaced by
	 * "/corporaPair/". If the path lacks "/corpora/", the input file itself is overwritten.
	 */
	public void convertir(File oFile, boolean isTrain) {
		FileReader oFileReader = null;
		FileWriter fileOutput = null;
		try {
			int iSent = 0;
			oFileReader = new FileReader(oFile.getAbsolutePath());
			Document oDoc = (Document) Unmarshaller.unmarshal(Document.class,
					oFileReader);
			// Filled in document order, one slot per sentence.
			Sentence[] vSentenceArray = new Sentence[oDoc.getSentenceCount()];

			for (xml.DDIunified2.bean.Sentence sentence : oDoc.getSentence()) {
				Sentence oSentence = new Sentence();
				oSentence.setId(sentence.getId());
				oSentence.setOrigId(sentence.getOrigId());
				oSentence.setText(sentence.getText());

				Entity[] aEntity = new Entity[sentence.getEntityCount()];
				int iEntity = 0;
				for (xml.DDIunified2.bean.Entity entity : sentence.getEntity()) {
					Entity oEntity = new Entity();
					oEntity.setId(entity.getId());
					oEntity.setText(entity.getText());
					oEntity.setType(entity.getType());
					oEntity.setCharOffset(entity.getCharOffset());
					aEntity[iEntity] = oEntity;
					iEntity++;
				}

				oSentence.setEntity(aEntity);

				// solo si hay al menos dos entity se pueden generar los pair
				if (aEntity.length >= 2) {
					int iPair = 0; // -------numero de pares
					ArrayList<Pair> listPairs = new ArrayList<Pair>();
					// n entities give n(n-1)/2 pairs. For example, 4 entities give 6 pairs with
					// ids <sentenceId>.p0 to .p5, numbered from 0 in each sentence.
					for (int i = 0; i <= aEntity.length - 2; i++) {
						// el primer bucle para en la penultima entity para
						// no sobrepasar el limite del array.
						for (int j = i + 1; j < aEntity.length; j++) {
							// el segundo bucle empieza a partir de [i+1]
							// ejemplo: |1|2|3|4|. [1-2,3,4]...[2-3,4]...[3-4]
							Pair pair = new Pair();
							// crear el id del pair
							String idPair = sentence.getId() + ".p" + iPair;
							pair.setId(idPair);
							// crear e1/e2
							String idDrug1 = aEntity[i].getId();
							String idDrug2 = aEntity[j].getId();
							pair.setE1(idDrug1);
							pair.setE2(idDrug2);
							// el tipo es binario false o true
							String interaction = "false";
							// interaction es false por defecto y true si el par
							// aparece entre las interacciones de la oración
							if (sentence.getDdiCount() > 0) {
								// A DDI matches the pair in either order of e1 and e2, and the
								// first match wins. When isTrain is false every pair stays "false"
								// with no type.
								for (Ddi ddi : sentence.getDdi()) {

									if (ddi.getE1().equals(idDrug1)
											&& ddi.getE2().equals(idDrug2)) {
										// los ids coinciden, es la
										// misma interacción
										if (isTrain) {
											interaction = "true";
											pair.setType(ddi.getType());
										}
										break;
									} else if (ddi.getE1().equals(idDrug2)
											&& ddi.getE2().equals(idDrug1)) {
										if (isTrain) {
											// los ids coinciden, es la
											// misma interacción pero con las entities
											// invertidas
											interaction = "true";
											pair.setType(ddi.getType());
										}
										break;
									}
								}
							}
							pair.setDdi(interaction);
							listPairs.add(pair);
							iPair++;
						}
					}

					Pair[] vPairArray = listPairs.toArray(new Pair[listPairs.size()]);
					oSentence.setPair(vPairArray);
				}
				vSentenceArray[iSent] = oSentence;
				iSent++;

			}

			xml.DDIunifiedPair.bean.Document oDocPair = new xml.DDIunifiedPair.bean.Document();
			oDocPair.setId(oDoc.getId());
			oDocPair.setOrigId(oDoc.getOrigId());
			oDocPair.setSentence(vSentenceArray);
			// The reader is closed before the writer opens, because the output path can equal the
			// input path.
			oFileReader.close();
			String pathdest = oFile.getAbsolutePath().replace("/corpora/",
					"/corporaPair/");
			fileOutput = new FileWriter(pathdest);
			Marshaller.marshal(oDocPair, fileOutput);

			fileOutput.close();

		} catch (Exception e) {
			System.out.println(oFile.getName() + " FAIL!!!");
			logger.error(e.getMessage());
		} finally {
			try { if (oFileReader != null) oFileReader.close(); } catch(Exception e) { e.printStackTrace(); }
			try { if (fileOutput != null) fileOutput.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}

}
