/*
 * Tests that UtilXml edits DDI corpus XML files in place. Each test writes the two-sentence
 * document from perindopril through CorpusFiles, runs UtilXml on it, then reads the file back with
 * leer to check sentence text, entity text and DDI types. The test of main also checks the text
 * that salida returns. setUp runs limpiar before every test.
 */
package selvevel.SemEval2013.task9.corpusDDI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import org.junit.Before;
import org.junit.Test;

import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Sentence;

public class UtilXmlTest {

	private static final String S0 = "DrugDDI.d1076.s0";
	private static final String S1 = "DrugDDI.d1076.s1";

	private final UtilXml utilXml = new UtilXml();

	@Before
	public void setUp() {
		limpiar();
	}

	/**
	 * Builds document d1076. Sentence s0 takes the given text, two entities reading Aspirin (types
	 * drug and brand) and one advise DDI. Sentence s1 ends in a question mark and holds one
	 * mechanism DDI and one advise DDI, so the edits have something to change.
	 */
	private static String perindopril(String sText0) {
		return doc("DrugDDI.d1076",
				sentence(S0, sText0,
						entity(S0 + ".e0", "0-6", "drug", "Aspirin"),
						entity(S0 + ".e1", "8-15", "brand", "Aspirin"),
						ddi(S0 + ".d0", S0 + ".e0", S0 + ".e1", "advise")),
				sentence(S1, "Aspirin increases warfarin levels?",
						entity(S1 + ".e0", "0-6", "drug", "Aspirin"),
						entity(S1 + ".e1", "18-25", "drug", "warfarin"),
						ddi(S1 + ".d0", S1 + ".e0", S1 + ".e1", "mechanism"),
						ddi(S1 + ".d1", S1 + ".e1", S1 + ".e0", "advise")));
	}

	@Test
	public void mainRetypesEveryDdiOfTheSentenceToEffect() throws Exception {
		// main gets no arguments, yet the later asserts find this file changed.
		String sFile = write("corpora/Test/DrugBank/Perindopril.xml", perindopril("Aspirin Warfarin tablets"));
		String out = salida(() -> UtilXml.main(new String[0]));
		assertTrue(out.contains(", mechanism") && out.contains(", advise"));
		String nl = System.lineSeparator();
		// The output ends with the last DDI printed as effect, followed by three line separators.
		assertTrue(out.endsWith("), effect" + nl + nl + nl));
		Document doc = leer(sFile);
		// Both DDIs of sentence 1 become effect, while the advise DDI of sentence 0 stays.
		assertEquals("effect", doc.getSentence(1).getDdi()[0].getType());
		assertEquals("effect", doc.getSentence(1).getDdi()[1].getType());
		assertEquals("advise", doc.getSentence(0).getDdi()[0].getType());
	}

	@Test
	public void annotationEditsChangeOnlyWhatTheyName() throws Exception {
		String sFile = write("corpora/Test/DrugBank/a.xml", perindopril("Aspirin Warfarin tablets"));
		// Only the DDI with this id is retyped, so d0 keeps mechanism.
		utilXml.modifyTypeDDI(sFile, S1 + ".d1", "int");
		// Only e0, of type drug, is renamed, even though the type is given as DRUG. The brand
		// entity e1 also reads Aspirin but is left alone.
		salida(() -> utilXml.replaceNameEntity(sFile, "DRUG", "Aspirin", "ASA"));
		salida(() -> utilXml.quitarInterrogante(sFile));
		// On this first pass insertdpoint leaves both sentence texts unchanged. After e0 is
		// renamed back to Aspirin with a null type, the same call puts a colon after Aspirin in
		// s0.
		salida(() -> utilXml.insertdpoint(sFile, S0));
		salida(() -> utilXml.insertdpoint(sFile, S1));
		Document doc = leer(sFile);
		Sentence sentence0 = doc.getSentence(0);
		Sentence sentence1 = doc.getSentence(1);
		assertEquals("mechanism", sentence1.getDdi()[0].getType());
		assertEquals("int", sentence1.getDdi()[1].getType());
		assertEquals("ASA", sentence0.getEntity(0).getText());
		assertEquals("Aspirin", sentence0.getEntity(1).getText());
		assertEquals("Aspirin increases warfarin levels", sentence1.getText());
		assertEquals("Aspirin Warfarin tablets", sentence0.getText());
		salida(() -> utilXml.replaceNameEntity(sFile, null, "ASA", "Aspirin"));
		salida(() -> utilXml.insertdpoint(sFile, S0));
		assertEquals("Aspirin: Warfarin tablets", leer(sFile).getSentence(0).getText());
	}
}
