package selvevel.SemEval2013.task9.corpusDDI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import xml.DDIunified2.bean.Document;
import xml.DDIunified2.bean.Sentence;
import xml.DDIunifiedPair.bean.Pair;

public class InitTest {

	private static final String S = "D.d1.s0";

	@Before
	public void setUp() {
		limpiar();
	}

	@Test
	public void mainPrintsTheNerPairFilesOfDocumentD644() throws Exception {
		write("corporaPair/Test/NER/DrugBank/a.xml", sample("DDI-DrugBank.d644"));
		write("corporaPair/Test/NER/MedLine/b.xml", sample("DDI-MedLine.d7"));
		String out = salida(() -> Init.main(new String[0]));
		assertTrue(out.contains("/corporaPair/Test/NER/DrugBank/a.xml"));
		assertFalse(out.contains("b.xml"));
	}

	@Test
	public void fixXmlRewritesTheRawAttributes() throws Exception {
		String sFile = write("corpora/original/Train/DrugBank/raw.xml",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document id=\"D.d1\" origId=\"Aspirin\">\n"
				+ "<sentence id=\"D.d1.s0\" origId=\"s0\" text=\"Aspirin increases warfarin levels.\">\n"
				+ "<entity id=\"D.d1.s0.e0\" origId=\"e0\" charOffset=\"0-6\" class=\"mc\" text=\"Aspirin\"/>\n"
				+ "<entity id=\"D.d1.s0.e1\" charOffset=\"18-25\" class=\"drug\" text=\"warfarin\"/>\n"
				+ "<ddi id=\"D.d1.s0.d0\" e1=\"D.d1.s0.e0\" e2=\"D.d1.s0.e1\" e3=\"D.d1.s0.e1\" class=\"mechanism\"/>\n"
				+ "</sentence>\n</document>\n");
		String out = salida(() -> Init.runDir("./corpora/original/Train/DrugBank", Init.ARREGLAR_XML));
		assertTrue(out.startsWith("/raw.xml"));
		String sFixed = read(sFile);
		assertFalse(sFixed.contains("origId"));
		assertFalse(sFixed.contains("class="));
		Sentence sentence = leer(sFile).getSentence(0);
		assertEquals("brand", sentence.getEntity(0).getType());
		assertEquals("drug", sentence.getEntity(1).getType());
		assertEquals("mechanism", sentence.getDdi()[0].getType());
	}

	@Test
	public void preprocesarOrdersIdsAndSearchesEachEntityAfterThePrevious() throws Exception {
		String sFile = write("corpora/Train/DrugBank/a.xml", doc("D.d1", sentence(S, "aspirin and local warfarin, then aspirin again.",
				entity(S + ".e2", null, "drug", "aspirin"),
				entity(S + ".e0", null, "drug", "aspirin"),
				entity(S + ".e1", null, "drug", "local warfarin"),
				entity(S + ".e3", null, "drug", "heparin"),
				ddi(S + ".d1", S + ".e0", S + ".e2", "advise"),
				ddi(S + ".d0", S + ".e0", S + ".e1", null))));
		String out = salida(Init::preprocesarDatasets);
		Sentence sentence = leer(sFile).getSentence(0);
		assertEquals(S + ".e0", sentence.getEntity(0).getId());
		assertEquals("0-6", sentence.getEntity(0).getCharOffset());
		assertEquals("warfarin", sentence.getEntity(1).getText());
		assertEquals("18-25", sentence.getEntity(1).getCharOffset());
		assertEquals(S + ".e2", sentence.getEntity(2).getId());
		assertEquals("33-39", sentence.getEntity(2).getCharOffset());
		assertEquals("", sentence.getEntity(3).getCharOffset());
		assertEquals(S + ".d0", sentence.getDdi()[0].getId());
		assertEquals("int", sentence.getDdi()[0].getType());
		assertEquals("advise", sentence.getDdi()[1].getType());
		assertTrue(out.contains(S + ".e3 heparin not found"));
		assertTrue(out.contains("errores en offsets 1"));
	}

	@Test
	public void estadisticasCountEachTypeAndSkipAFileThatCannotBeParsed() throws Exception {
		write("corpora/Train/DrugBank/a.xml", doc("D.d1", sentence(S, "Aspirin, Bayer and NSAIDs.",
				entity(S + ".e0", "0-6", "drug", "Aspirin"),
				entity(S + ".e1", "9-13", "brand", "Bayer"),
				entity(S + ".e2", "19-24", "group", "NSAIDs"),
				ddi(S + ".d0", S + ".e0", S + ".e1", "effect"),
				ddi(S + ".d1", S + ".e0", S + ".e2", null))));
		write("corpora/Train/DrugBank/b.xml", "<document id=");
		mkdirs("temp");
		String out = salida(Init::mostrarEstadisticas);
		assertTrue(out.contains("documentos=2"));
		assertTrue(out.contains("Total of sentences: 1"));
		assertTrue(out.contains("Drugs: 1"));
		assertTrue(out.contains("Brand drugs: 1"));
		assertTrue(out.contains("Groups: 1"));
		assertTrue(out.contains("ddis Effect: 1"));
		assertTrue(out.contains("ddis no type: 1"));
		assertTrue(new File("temp/a.xml").exists());
	}

	@Test
	public void anaforasMetaReportsTheEntitiesAndTheDdisThatLeanOnThem() throws Exception {
		String sFile = write("corpora/Test/MedLine/a.xml", doc("D.d1", sentence(S, "Aspirin raises it and warfarin.",
				entity(S + ".e0", "0-6", "drug", "Aspirin"),
				entity(S + ".e1", "14-15", "ana", "it"),
				entity(S + ".e2", "21-28", "drug", "warfarin"),
				ddi(S + ".d0", S + ".e0", S + ".e1", "effect"),
				ddi(S + ".d1", S + ".e0", S + ".e2", "effect"))));
		String out = salida(Init::mostrarAnaforasMeta);
		assertTrue(out.contains("a.xml entity que deben ser eliminadas " + S + ".e1 ana"));
		assertTrue(out.contains("a.xml DDIs que deben ser eliminadas " + S + ".d0"));
		assertFalse(out.contains(S + ".d1"));
		assertEquals(3, leer(sFile).getSentence(0).getEntityCount());
	}

	@Test
	public void transformarDdiToPairMakesOnePairForEveryTwoEntities() throws Exception {
		String sDoc = doc("D.d1", sentence(S, "Aspirin, warfarin and heparin.",
				entity(S + ".e0", "0-6", "drug", "Aspirin"),
				entity(S + ".e1", "9-16", "drug", "warfarin"),
				entity(S + ".e2", "22-28", "drug", "heparin"),
				ddi(S + ".d0", S + ".e2", S + ".e0", "mechanism")));
		write("corpora/Train/DrugBank/a.xml", sDoc);
		write("corpora/Train/DrugBank/b.xml", "<document id=");
		write("corpora/Test/DrugBank/a.xml", sDoc);
		mkdirs("corporaPair/Train/DrugBank", "corporaPair/Test/DrugBank");
		String out = salida(Init::transformarDdiToPair);
		assertTrue(out.contains("b.xml FAIL!!!"));
		Pair[] aTrain = leerPares("corporaPair/Train/DrugBank/a.xml").getSentence(0).getPair();
		assertEquals(3, aTrain.length);
		assertEquals(S + ".p1", aTrain[1].getId());
		assertEquals(S + ".e0", aTrain[1].getE1());
		assertEquals(S + ".e2", aTrain[1].getE2());
		assertEquals("true", aTrain[1].getDdi());
		assertEquals("mechanism", aTrain[1].getType());
		assertEquals("false", aTrain[0].getDdi());
		assertEquals("false", aTrain[2].getDdi());
		for (Pair pair : leerPares("corporaPair/Test/DrugBank/a.xml").getSentence(0).getPair()) {
			assertEquals("false", pair.getDdi());
			assertNull(pair.getType());
		}
	}

	@Test
	public void fileSinDDIsCountsFilesWithoutDdisAndThoseThatCannotBeRead() throws Exception {
		write("corpora/Test/DrugBank/a.xml", sample("D.d1"));
		write("corpora/Test/DrugBank/b.xml", doc("D.d2", sentence("D.d2.s0", "No drugs here.")));
		write("corpora/Test/DrugBank/c.xml", "<document id=");
		String out = salida(Init::mostrarFileSinDDIs);
		assertTrue(out.contains("ficheros sin ddis 2"));
	}

	@Test
	public void localizarNariasDeletesTheirSentencesButNeverTheLastOne() throws Exception {
		String s1 = "D.d1.s1";
		String sNaria = ddi(s1 + ".d0", s1 + ".e0", s1 + ".e1", "effect").replace("/>", " e3=\"" + s1 + ".e1\"/>");
		String sSentence0 = sentence(S, "Aspirin increases warfarin levels.");
		write("corpora/original/Train/DrugBank/a.xml", doc("D.d1", sSentence0, sentence(s1, "Aspirin and warfarin.", sNaria)));
		String sFile = write("corpora/Train/DrugBank/a.xml", doc("D.d1", sSentence0, sentence(s1, "Aspirin and warfarin.")));
		write("corpora/original/Train/DrugBank/b.xml", doc("D.d2", sentence(s1, "Aspirin and warfarin.", sNaria)));
		String sOnly = write("corpora/Train/DrugBank/b.xml", doc("D.d2", sentence(s1, "Aspirin and warfarin.")));
		String out = salida(Init::localizarDDInarias);
		Document doc = leer(sFile);
		assertEquals(1, doc.getSentenceCount());
		assertEquals(S, doc.getSentence(0).getId());
		assertTrue(out.contains("Cuidado nos quedamos sin oraciones!!!"));
		assertEquals(1, leer(sOnly).getSentenceCount());
		assertTrue(out.contains("relaciones n-arias 2"));
	}

	@Test
	public void incluirAgentsExtendsAGroupFollowedByAnAgentWord() throws Exception {
		String sFile = write("corpora/Train/MedLine/a.xml", doc("D.d1", sentence(S, "Avoid beta-blocking agents with aspirin.",
				entity(S + ".e0", "6-18", "group", "beta-blocking"),
				entity(S + ".e1", "32-38", "drug", "aspirin"))));
		salida(Init::incluirAgents);
		Sentence sentence = leer(sFile).getSentence(0);
		assertEquals("beta-blocking agents", sentence.getEntity(0).getText());
		assertEquals("6-25", sentence.getEntity(0).getCharOffset());
		assertEquals("aspirin", sentence.getEntity(1).getText());
	}

	@Test
	public void finderSentencesCountsSentencesThatRepeatAnEntityName() throws Exception {
		write("corpora/Test/DrugBank/a.xml", doc("D.d1", sentence(S, "Aspirin and warfarin; aspirin again.",
				entity(S + ".e0", "0-6", "drug", "Aspirin"),
				entity(S + ".e1", "12-19", "drug", "warfarin"),
				entity(S + ".e2", "22-28", "drug", "aspirin"),
				ddi(S + ".d0", S + ".e0", S + ".e1", "effect"))));
		String out = salida(Init::finderSentences);
		assertTrue(out.contains("entidades repetidas 1"));
		assertTrue(out.contains("DDIs contained in:" + S));
	}

	@Test
	public void renameIdDuplicateRenumbersTheDocumentAndItsReferences() throws Exception {
		String sFile = write("corpora/Train/DrugBank/a.xml", sample("DDI-DrugBank.d644"));
		String out = salida(Init::renameIdDuplicate);
		assertTrue(out.contains("DDI-DrugBank.d644 DDI-DrugBank.d0"));
		Document doc = leer(sFile);
		assertEquals("DDI-DrugBank.d0", doc.getId());
		Sentence sentence = doc.getSentence(0);
		assertEquals("DDI-DrugBank.d0.s0", sentence.getId());
		assertEquals("DDI-DrugBank.d0.s0.e1", sentence.getEntity(1).getId());
		assertEquals("DDI-DrugBank.d0.s0.d0", sentence.getDdi()[0].getId());
		assertEquals("DDI-DrugBank.d0.s0.e0", sentence.getDdi()[0].getE1());
		assertEquals("DDI-DrugBank.d0.s0.e1", sentence.getDdi()[0].getE2());
	}
}
