package selvevel.SemEval2013.task9.corpusDDI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class FinderTest {

	private static final String S0 = "D.d1.s0";
	private static final String S1 = "D.d1.s1";
	private static final String S2 = "D.d1.s2";

	private final Finder finder = new Finder();

	@Before
	public void setUp() {
		limpiar();
	}

	@Test
	public void mainPrintsTheDocumentIdsSortedByNumber() throws Exception {
		write("corpora/Test/MedLine/a.xml", sample("DDI-MedLine.d10"));
		write("corpora/Test/MedLine/b.xml", sample("DDI-MedLine.d9"));
		write("corporaPair/Test/MedLine/c.xml", sample("DDI-MedLine.d2"));
		String[] aLines = salida(() -> Finder.main(new String[0])).split("\\R");
		assertEquals(Arrays.asList("./corpora/Test/MedLine", "9", "10", "./corporaPair/Test/MedLine", "2"), Arrays.asList(aLines));
	}

	@Test
	public void ddiQueriesCountPrintAndListTheDdis() throws Exception {
		String sFile = write("corpora/Test/DrugBank/a.xml", doc("D.d1",
				sentence(S0, "Aspirin increases warfarin levels.",
						entity(S0 + ".e0", "0-6", "drug", "Aspirin"),
						entity(S0 + ".e1", "18-25", "drug", "warfarin"),
						ddi(S0 + ".d0", S0 + ".e0", S0 + ".e1", "mechanism")),
				sentence(S1, "Heparin with X12 and aspirin.",
						entity(S1 + ".e0", "0-6", "drug", "Heparin"),
						entity(S1 + ".e1", "13-15", "drug_n", "X12"),
						entity(S1 + ".e2", "21-27", "drug", "aspirin"),
						ddi(S1 + ".d0", S1 + ".e0", S1 + ".e1", "Mechanism"),
						ddi(S1 + ".d1", S1 + ".e0", S1 + ".e2", "advise"))));
		salida(() -> assertEquals(2, finder.findDDIs(sFile, "mechanism")));
		assertEquals(2, finder.numTotalFounds);
		salida(() -> assertEquals(3, finder.findDDIs(sFile, null)));
		String out = salida(() -> assertEquals(2, finder.showDDIs(sFile, S1)));
		assertTrue(out.contains("\t" + S1 + ".e0(Heparin, drug, 0-6)," + S1 + ".e2(aspirin, drug, 21-27), advise"));
		assertEquals(Arrays.asList(S0 + ".d0"), finder.getDDIs(sFile, null, "mechanism"));
		assertEquals(Arrays.asList(S1 + ".d0", S1 + ".d1"), finder.getDDIs(sFile, S1, null));
		out = salida(() -> assertEquals(2, finder.showDDIsNotNoDrugs(sFile)));
		assertFalse(out.contains(S1 + ".d0"));
		out = salida(() -> finder.showTitle(sFile));
		assertTrue(out.contains("DDIs contained in:" + S0));
	}

	@Test
	public void getPairDDIsTakesOnlyTrueAndOne() throws Exception {
		String sFile = write("corporaPair/Test/DrugBank/a.xml", doc("D.d1", sentence(S0, "Aspirin, warfarin and heparin.",
				pair(S0 + ".p0", "x", "y", "true", "effect"),
				pair(S0 + ".p1", "x", "y", "1", null),
				pair(S0 + ".p2", "x", "y", "True", null),
				pair(S0 + ".p3", "x", "y", "false", null))));
		assertEquals(Arrays.asList(S0 + ".p0", S0 + ".p1"), finder.getPairDDIs(sFile, null, null));
	}

	@Test
	public void aMissingFileGivesAnEmptyList() {
		String out = salida(() -> assertTrue(finder.getDDIs("corpora/missing.xml", null, null).isEmpty()));
		assertTrue(out.startsWith("error: missing.xml"));
	}

	@Test
	public void entityAndTextQueries() throws Exception {
		String sFile = write("corpora/Test/DrugBank/b.xml", doc("D.d1",
				sentence(S0, "Aspirin increases warfarin levels.",
						entity(S0 + ".e0", "0-6", "drug", "Aspirin"),
						entity(S0 + ".e1", "18-25", "drug", "warfarin")),
				sentence(S1, "Cancer chemotherapy with immuno-suppressant agents and aspirin.",
						entity(S1 + ".e0", "25-49", "group", "immuno-suppressant agents"),
						entity(S1 + ".e1", "55-61", "drug", "aspirin")),
				sentence(S2, "Heparin sodium",
						entity(S2 + ".e0", "0-6", "drug", "Heparin"))));
		salida(() -> assertEquals(Arrays.asList("Aspirin", "warfarin", "aspirin", "Heparin"), finder.findEntities(sFile, "DRUG")));
		salida(() -> assertEquals(Arrays.asList("immuno-suppressant agents"), finder.findEntitiesEndWith(sFile, "agents", "group")));
		String out = salida(() -> finder.findTextInEntity(sFile, "ASPIRIN"));
		assertTrue(out.contains(S0 + ".e0") && out.contains(S1 + ".e1") && !out.contains(S0 + ".e1"));
		out = salida(() -> finder.findTextInEntity(sFile, "farin", "drug"));
		assertTrue(out.contains(S0 + ".e1") && !out.contains(S0 + ".e0"));
		out = salida(() -> finder.findPatternInEntity(sFile, "[a-z]+rin"));
		assertTrue(out.contains(S0 + ".e1") && out.contains(S1 + ".e1") && !out.contains(S0 + ".e0") && !out.contains(S2));
		out = salida(() -> finder.findEntitiyFollowedEffects(sFile, "aspirin", null, "INCREASES"));
		assertTrue(out.startsWith("b.xml " + S0) && !out.contains(S1));
		out = salida(() -> finder.findText(sFile, "CHEMO"));
		assertTrue(out.startsWith("b.xml " + S1) && !out.contains(S0));
		out = salida(() -> finder.findTherapy(sFile));
		assertTrue(out.startsWith("cancer"));
		out = salida(() -> finder.showSentencesStartWith(sFile, null));
		assertTrue(out.startsWith("b.xml " + S2) && !out.contains(S0));
		assertEquals("Heparin sodium", finder.getTextSentence(sFile, " d.d1.s2 "));
		assertEquals("D.d1", finder.getIdDoc(sFile));
	}

	@Test
	public void annotationChecksReportWrongEntitiesAndDdis() throws Exception {
		String sFile = write("corpora/Test/DrugBank/c.xml", doc("D.d1", sentence(S0, "beta blocking agents and aspirin",
				entity(S0 + ".e0", "0-3;14-19", "group", "beta agents"),
				entity(S0 + ".e1", "24-30", "drug", "aspirin"),
				entity(S0 + ".e2", "0-4", "mc", "Bayer"),
				ddi(S0 + ".d0", S0 + ".e0", S0 + ".e1", "foo"),
				ddi(S0 + ".d1", S0 + ".e0", S0 + ".e1", "effect"))));
		String out = salida(() -> finder.viewEntities(sFile));
		assertTrue(out.contains("- " + S0 + ".e1") && out.contains("- " + S0 + ".e2") && !out.contains(S0 + ".e0"));
		out = salida(() -> finder.findWrongEntities(sFile));
		assertTrue(out.contains("#Bayer# " + S0 + ".e2 mc") && !out.contains(S0 + ".e0") && !out.contains(S0 + ".e1"));
		out = salida(() -> finder.findWrongDDIs(sFile));
		assertTrue(out.contains("#" + S0 + ".d0 foo") && !out.contains(S0 + ".d1"));
		out = salida(() -> finder.showEntitiesNoInSentence(sFile));
		assertTrue(out.contains("Bayer " + S0 + ".e2") && !out.contains("beta agents") && !out.contains("aspirin " + S0));
	}
}
