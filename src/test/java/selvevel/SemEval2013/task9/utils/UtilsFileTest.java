/*
 * Tests UtilsFile against real files: copying into temp, writing, reading as lines or as text,
 * three copy methods, and reading a missing file. setUp runs limpiar first, and the tests create
 * temp with mkdirs before writing.
 */
package selvevel.SemEval2013.task9.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class UtilsFileTest {

	@Before
	public void setUp() {
		limpiar();
	}

	@Test
	public void copiarTemporalCopiesEachFileIntoTemp() throws Exception {
		String sFile = write("corpora/original/Train/DrugBank/Dapsone_ddi.xml", sample("D.d1"));
		mkdirs("temp");
		// The text returned, once trimmed, is the absolute path of the copy, which keeps the
		// source file name.
		String out = salida(() -> UtilsFile.copiarTemporal(new String[] {sFile}));
		assertEquals(new File("temp/Dapsone_ddi.xml").getAbsolutePath(), out.trim());
		assertEquals(sample("D.d1"), read("temp/Dapsone_ddi.xml"));
	}

	@Test
	public void readWriteAndCopyKeepTheLines() throws Exception {
		String nl = System.lineSeparator();
		mkdirs("temp");
		UtilsFile.writeFile(new File("temp/a.txt"), "uno\ndos");
		assertEquals(Arrays.asList("uno", "dos"), UtilsFile.loadFileToList("temp/a.txt"));
		// readFile and copyFileFormat rebuild the lines, so every line, the last included, ends
		// with the platform separator. copyFile and copyFileChannel keep "uno\ndos" exactly as it
		// was written.
		assertEquals("uno" + nl + "dos" + nl, UtilsFile.readFile("temp/a.txt"));
		UtilsFile.copyFileFormat("temp/a.txt", "temp/b.txt");
		assertEquals("uno" + nl + "dos" + nl, read("temp/b.txt"));
		UtilsFile.copyFile(new File("temp/a.txt"), new File("temp/c.txt"));
		UtilsFile.copyFileChannel(new File("temp/a.txt"), new File("temp/d.txt"));
		assertEquals("uno\ndos", read("temp/c.txt"));
		assertEquals("uno\ndos", read("temp/d.txt"));
	}

	@Test
	public void aMissingFileReadsAsNothing() {
		// A missing file gives an empty list and an empty string rather than an exception.
		assertTrue(UtilsFile.loadFileToList("temp/missing.txt").isEmpty());
		assertEquals("", UtilsFile.readFile("temp/missing.txt"));
	}
}
