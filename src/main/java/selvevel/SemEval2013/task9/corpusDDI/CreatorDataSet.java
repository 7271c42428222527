/*
 * Builds derived corpus directories from gold XML files. The two unlabelled-test builders copy
 * each xml file under a "/Test/" path to the matching "/TestNoLabels/" path through UtilXml.
 * createTestNER asks Finder for each file's interactions and moves files with none into an NER
 * subfolder. createPairDataset runs DdiToPair on every file, and that converter writes its output
 * under "/corporaPair/". The corporaPair directories that main and createTestNER read are
 * therefore filled by generatePairFormat, so it has to run first. Every method catches its own
 * exception, and that exception stops the rest of the directory.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import selvevel.SemEval2013.task9.utils.FileListFilter;

import org.apache.log4j.Logger;

public class CreatorDataSet {

	private static Logger logger = Logger.getLogger(CreatorDataSet.class);

	/**
	 * Only the unlabelled pair test files are produced here, so corporaPair must already be
	 * populated.
	 */
	public static void main(String[] args) {
		createTestUnLabelDDI("./corporaPair/Test/DrugBank");
		createTestUnLabelDDI("./corporaPair/Test/MedLine");
	}

	public static void createTestNER() {
		createTestNER("./corpora/Test/DrugBank");
		createTestNER("./corpora/Test/MedLine");
		createTestNER("./corporaPair/Test/DrugBank");
		createTestNER("./corporaPair/Test/MedLine");
	}

	// ./corpora/Test/DrugBank
	// ./corporaPair/Test/DrugBank
	public static void createTestUnLabelDDI(String sDirGold) {
		try {
			File iDirInput = new File(sDirGold);
			System.out.println(sDirGold);
			FilenameFilter select = new FileListFilter("", "xml");
			if (iDirInput.isDirectory()) {
				File[] aFile = iDirInput.listFiles(select);
				UtilXml utilXml = new UtilXml();
				for (File oFile : aFile) {
					String sFile = oFile.getAbsolutePath();
					// Paths without a "/Test/" segment are skipped, and replace rewrites every
					// occurrence of that segment.
					if (sFile.contains("/Test/")) {
						String sNewFile = sFile.replace("/Test/",
								"/TestNoLabels/");
						System.out.println(sNewFile);
						// Paths under neither corpora nor corporaPair are printed, but nothing is
						// written for them.
						if (sFile.contains("/corpora/")) {
							utilXml.copyExceptDDIs(sFile, sNewFile);
						} else if (sFile.contains("/corporaPair/")) {
							utilXml.copyUnlabelPairs(sFile, sNewFile);
						}

					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(e.getMessage());
		}

	}

	public static void createTestUnLabelNER(String sDirGold) {
		try {
			File iDirInput = new File(sDirGold);
			System.out.println(sDirGold);
			FilenameFilter select = new FileListFilter("", "xml");
			if (iDirInput.isDirectory()) {
				File[] aFile = iDirInput.listFiles(select);
				UtilXml utilXml = new UtilXml();
				for (File oFile : aFile) {
					String sFile = oFile.getAbsolutePath();
					if (sFile.contains("/Test/")) {
						String sNewFile = sFile.replace("/Test/",
								"/TestNoLabels/");
						System.out.println(sNewFile);
						// Unlike the DDI variant, the same copy is used whatever the corpus
						// folder.
						utilXml.copyOnlySentences(sFile, sNewFile);
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(e.getMessage());
		}

	}

	/**
	 * Test files are also converted with isTrain true, so their pairs keep interaction labels and
	 * types.
	 */
	public static void generatePairFormat() {
		createPairDataset("./corpora/Train/DrugBank", true);
		createPairDataset("./corpora/Train/MedLine", true);

		createPairDataset("./corpora/Test/DrugBank", true);
		createPairDataset("./corpora/Test/MedLine", true);

	}

	public static void createTestNER(String sDirGold) {
		try {
			File iDirInput = new File(sDirGold);
			System.out.println(sDirGold);
			FilenameFilter select = new FileListFilter("", "xml");
			if (iDirInput.isDirectory()) {
				File[] aFile = iDirInput.listFiles(select);
				Finder finder = new Finder();
				int totalNER = 0;
				int totalDDI = 0;
				for (File oFile : aFile) {
					String sFile = oFile.getAbsolutePath();
					ArrayList<String> lst = new ArrayList<String>();
					if (sFile.contains("/corporaPair")) {
						lst = finder.getPairDDIs(sFile, null, null);
					} else {
						lst = finder.getDDIs(sFile, null, null);
					}
					if (lst.size() == 0) {
						String sNewFile = null;
						if (sFile.contains("/DrugBank")) {
							sNewFile = sFile.replace("/DrugBank",
									"/NER/DrugBank");
						} else if (sFile.contains("/MedLine")) {
							sNewFile = sFile.replace("/MedLine", "/NER/MedLine");
						}
						System.out.println(sNewFile);
						// renameTo reports failure by returning false rather than throwing, and
						// the file still counts toward totalNER.
						boolean rename = oFile.renameTo(new File(sNewFile));
						if (!rename) {
							System.out.println("Fail moving " + sFile
									+ "  to " + sNewFile);
						}
						totalNER++;
					} else {
						totalDDI++;
					}
				}
				System.out.println("N\ufffdmero de ficheros sin DDIs "
						+ totalNER);
				System.out.println("N\ufffdmero de ficheros con DDIs "
						+ totalDDI);
				System.out.println("Total: " + (totalDDI + totalNER));
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(e.getMessage());
		}
	}

	public static void createPairDataset(String sDirGold, boolean isTrain) {
		try {
			File iDirInput = new File(sDirGold);
			System.out.println(sDirGold);
			FilenameFilter select = new FileListFilter("", "xml");
			if (iDirInput.isDirectory()) {
				for (File oFile : iDirInput.listFiles(select)) {
					// A fresh converter is made for each file.
					DdiToPair objTrans = new DdiToPair();
					objTrans.convertir(oFile, isTrain);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			System.out.println(e.getMessage());
		}
	}

}
