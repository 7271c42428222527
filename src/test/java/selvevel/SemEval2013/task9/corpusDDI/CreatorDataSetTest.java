package selvevel.SemEval2013.task9.corpusDDI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import xml.DDIunified2.bean.Sentence;
import xml.DDIunifiedPair.bean.Pair;

public class CreatorDataSetTest {

	@Before
	public void setUp() {
		limpiar();
	}

	private static String pares(String sIdDoc, String sDdi, String sType) {
		String s = sIdDoc + ".s0";
		return doc(sIdDoc, sentence(s, "Aspirin increases warfarin levels.",
				entity(s + ".e0", "0-6", "drug", "Aspirin"),
				entity(s + ".e1", "18-25", "drug", "warfarin"),
				pair(s + ".p0", s + ".e0", s + ".e1", sDdi, sType)));
	}

	@Test
	public void mainWritesUnlabelledPairCopies() throws Exception {
		String sGold = write("corporaPair/Test/DrugBank/a.xml", pares("D.d1", "true", "mechanism"));
		mkdirs("corporaPair/TestNoLabels/DrugBank", "corporaPair/TestNoLabels/MedLine");
		salida(() -> CreatorDataSet.main(new String[0]));
		Pair pair = leerPares("corporaPair/TestNoLabels/DrugBank/a.xml").getSentence(0).getPair(0);
		assertEquals("?", pair.getDdi());
		assertNull(pair.getType());
		assertEquals("mechanism", leerPares(sGold).getSentence(0).getPair(0).getType());
	}

	@Test
	public void unlabelledCopiesOfTheUnifiedFormatDropDdisOrEntities() throws Exception {
		write("corpora/Test/DrugBank/a.xml", sample("D.d1"));
		mkdirs("corpora/TestNoLabels/DrugBank");
		salida(() -> CreatorDataSet.createTestUnLabelDDI("./corpora/Test/DrugBank"));
		Sentence sentence = leer("corpora/TestNoLabels/DrugBank/a.xml").getSentence(0);
		assertEquals(2, sentence.getEntityCount());
		assertEquals(0, sentence.getDdiCount());
		salida(() -> CreatorDataSet.createTestUnLabelNER("./corpora/Test/DrugBank"));
		sentence = leer("corpora/TestNoLabels/DrugBank/a.xml").getSentence(0);
		assertEquals(0, sentence.getEntityCount());
		assertEquals("Aspirin increases warfarin levels.", sentence.getText());
	}

	@Test
	public void createTestNERMovesTheFilesWithoutDdis() throws Exception {
		write("corpora/Test/DrugBank/a.xml", sample("D.d1"));
		write("corpora/Test/DrugBank/b.xml", doc("D.d2", sentence("D.d2.s0", "Aspirin alone.",
				entity("D.d2.s0.e0", "0-6", "drug", "Aspirin"))));
		write("corporaPair/Test/MedLine/c.xml", pares("D.d3", "false", null));
		write("corporaPair/Test/MedLine/d.xml", pares("D.d4", "1", null));
		mkdirs("corpora/Test/NER/DrugBank", "corporaPair/Test/NER/MedLine");
		String out = salida(CreatorDataSet::createTestNER);
		assertTrue(new File("corpora/Test/DrugBank/a.xml").exists());
		assertTrue(new File("corpora/Test/NER/DrugBank/b.xml").exists());
		assertFalse(new File("corpora/Test/DrugBank/b.xml").exists());
		assertTrue(new File("corporaPair/Test/NER/MedLine/c.xml").exists());
		assertTrue(new File("corporaPair/Test/MedLine/d.xml").exists());
		assertTrue(out.contains("Total: 2"));
	}
}
