package selvevel.SemEval2013.task9.corpusDDI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.exolab.castor.xml.Unmarshaller;

import xml.DDIunified2.bean.Document;

/**
 * Test helper: writes small corpus files into the working folder (surefire's target/work), reads
 * them back and captures what a job prints.
 */
public class CorpusFiles {

	/** Empties the folders of the working folder that the tests write. */
	public static void limpiar() {
		for (String sDir : new String[] {"corpora", "corporaPair", "iaa", "temp"})
			borrar(new File(sDir));
	}

	private static void borrar(File oFile) {
		File[] aFile = oFile.listFiles();
		if (aFile != null)
			for (File oChild : aFile)
				borrar(oChild);
		oFile.delete();
	}

	public static void mkdirs(String... aDirs) {
		for (String sDir : aDirs)
			new File(sDir).mkdirs();
	}

	/** Writes the file, making its folder, and returns its absolute path. */
	public static String write(String sPath, String sContents) throws IOException {
		File oFile = new File(sPath);
		oFile.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(oFile.toPath(), sContents.getBytes());
		return oFile.getAbsolutePath();
	}

	public static String read(String sPath) throws IOException {
		return new String(Files.readAllBytes(new File(sPath).toPath()));
	}

	public static Document leer(String sPath) throws Exception {
		try (FileReader reader = new FileReader(sPath)) {
			return (Document) Unmarshaller.unmarshal(Document.class, reader);
		}
	}

	public static xml.DDIunifiedPair.bean.Document leerPares(String sPath) throws Exception {
		try (FileReader reader = new FileReader(sPath)) {
			return (xml.DDIunifiedPair.bean.Document) Unmarshaller.unmarshal(xml.DDIunifiedPair.bean.Document.class, reader);
		}
	}

	/** Runs the job and returns what it printed on System.out. */
	public static String salida(Runnable job) {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			job.run();
		} finally {
			System.setOut(original);
		}
		return buffer.toString();
	}

	public static String doc(String sId, String... aSentences) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document id=\"" + sId + "\">\n"
				+ String.join("", aSentences) + "</document>\n";
	}

	public static String sentence(String sId, String sText, String... aChildren) {
		return "<sentence id=\"" + sId + "\" text=\"" + sText + "\">\n" + String.join("", aChildren) + "</sentence>\n";
	}

	/** An entity; a null offset is left out. */
	public static String entity(String sId, String sOffset, String sType, String sText) {
		return "<entity id=\"" + sId + "\"" + (sOffset == null ? "" : " charOffset=\"" + sOffset + "\"")
				+ " type=\"" + sType + "\" text=\"" + sText + "\"/>\n";
	}

	/** A DDI; a null type is left out. */
	public static String ddi(String sId, String sE1, String sE2, String sType) {
		return "<ddi id=\"" + sId + "\" e1=\"" + sE1 + "\" e2=\"" + sE2 + "\""
				+ (sType == null ? "" : " type=\"" + sType + "\"") + "/>\n";
	}

	/** A pair; a null type is left out. */
	public static String pair(String sId, String sE1, String sE2, String sDdi, String sType) {
		return "<pair id=\"" + sId + "\" e1=\"" + sE1 + "\" e2=\"" + sE2 + "\" ddi=\"" + sDdi + "\""
				+ (sType == null ? "" : " type=\"" + sType + "\"") + "/>\n";
	}

	/** The example of the corpus format: "Aspirin increases warfarin levels." with one mechanism DDI. */
	public static String sample(String sIdDoc) {
		String s = sIdDoc + ".s0";
		return doc(sIdDoc, sentence(s, "Aspirin increases warfarin levels.",
				entity(s + ".e0", "0-6", "drug", "Aspirin"),
				entity(s + ".e1", "18-25", "drug", "warfarin"),
				ddi(s + ".d0", s + ".e0", s + ".e1", "mechanism")));
	}
}
