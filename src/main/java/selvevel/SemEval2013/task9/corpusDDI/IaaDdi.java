/*
 * Reads a list of file and sentence pairs and asks Finder for each sentence's "mechanism"
 * interactions, then prints the summed count. measureAgreement unmarshals two annotators'
 * documents, checks that their ids match and passes sentences pairwise by index to countMatches.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.FileReader;
import java.util.ArrayList;

import selvevel.SemEval2013.task9.utils.UtilsFile;

import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Entity;
import xml.DDIunified2.bean.Sentence;

public class IaaDdi {
	/**
	 * Appended to user.dir, so it resolves against the working directory.
	 */
	private static final String PATH_DISAGREE_ADVISE_MECHANISM_DRUGBANK = "/iaa/advise_mechanism_drugbank.txt";

	public static void main(String[] args) {
		// Declared outside the try so that the catch can print the line being processed.
		String sLinea = null;
		try {
			String sDir = System.getProperty("user.dir");
			String sFileIaa = sDir
					+ PATH_DISAGREE_ADVISE_MECHANISM_DRUGBANK;
			String sFile = null;
			String sIdSentence = null;
			ArrayList<String> lstSentence = UtilsFile
					.loadFileToList(sFileIaa);
			Finder finder = new Finder();
			int numTotalDDIsAgree = 0;
			for (int i = 0; i < lstSentence.size(); i++) {
				sLinea = lstSentence.get(i);
				// Blank lines are skipped, but the total printed at the end still counts them.
				if (sLinea.length() > 0) {
					// The split is at the last space, so "a b.xml s3" gives file "a b.xml" and
					// sentence "s3". A line with no space makes substring(0, -1) throw, which ends
					// the loop at the catch.
					sFile = "./corpora/Train/DrugBank/"
							+ sLinea.substring(0, sLinea.lastIndexOf(" "));
					sIdSentence = sLinea.substring(sLinea.lastIndexOf(" ") + 1);
					ArrayList<String> lstDDIs = finder.getDDIs(sFile, sIdSentence,
							"mechanism");
					numTotalDDIsAgree += lstDDIs.size();
				}
			}
			System.out.println("total agree " + numTotalDDIsAgree);
			System.out.println("in total sentences " + lstSentence.size());

		} catch (Exception e) {
			System.out.println("error " + e.getMessage() + " " + sLinea);
		}
	}

	public void measureAgreement(String sFileA, String sFileB) {
		FileReader oFileReaderA = null;
		FileReader oFileReaderB = null;
		try {
			// ---to annotator A---
			oFileReaderA = new FileReader(sFileA);
			Document oDocA = (Document) Unmarshaller.unmarshal(Document.class,
					oFileReaderA);

			// ---to annotator B---
			oFileReaderB = new FileReader(sFileB);
			Document oDocB = (Document) Unmarshaller.unmarshal(Document.class,
					oFileReaderB);

			// Ids are compared ignoring case.
			if (!oDocA.getId().toString()
					.equalsIgnoreCase(oDocB.getId().toString())) {
				System.out.println("Documents do not have the same id!!!");
				System.out.println(sFileA);
				System.out.println(sFileB);
				return;
			}

			// ---coincidencia de oraciones---

			Sentence[] vSentenceA = oDocA.getSentence();
			Sentence[] vSentenceB = oDocB.getSentence();

			// B is indexed by A's positions, so extra sentences in B are ignored and a shorter B
			// throws into the catch.
			for (int i = 0; i < vSentenceA.length; i++) {
				Sentence sentA = vSentenceA[i];
				Sentence sentB = vSentenceB[i];

				countMatches(sentA, sentB);

			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			try { if (oFileReaderA != null) oFileReaderA.close(); } catch(Exception e) { e.printStackTrace(); }
			try { if (oFileReaderB != null) oFileReaderB.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}

	public void countMatches(Sentence sentA, Sentence sentB) {
		Entity[] aEntityA = sentA.getEntity();
		Entity[] aEntityB = sentB.getEntity();
		for (int i = 0; i < aEntityA.length; i++) {
			Entity entity = aEntityA[i];
			// ---find the entity of B with the same text and type---
			for (int j = 0; j < aEntityB.length; j++) {
				if (entity.getText().equals(aEntityB[j].getText())
						&& entity.getType().equals(aEntityB[j].getType()))
					break;
			}
		}

	}
}
