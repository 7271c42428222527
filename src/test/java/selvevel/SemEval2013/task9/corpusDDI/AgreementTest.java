package selvevel.SemEval2013.task9.corpusDDI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class AgreementTest {

	@Before
	public void setUp() {
		limpiar();
		Agreement.matches_entity = 0;
		Agreement.matches_entity_type = 0;
		Agreement.non_matches_entity = 0;
		Agreement.non_matches_entity_type = 0;
	}

	private static String anotado(String sType0, String sText1, String... aEntities1) {
		String s0 = "D.d1.s0";
		String s1 = "D.d1.s1";
		return doc("D.d1", sentence(s0, "Aspirin increases warfarin levels.",
				entity(s0 + ".e0", "0-6", sType0, "Aspirin"),
				entity(s0 + ".e1", "18-25", "drug", sText1)),
				sentence(s1, "Heparin and aspirin.", aEntities1));
	}

	@Test
	public void medirIAACountsMatchesEntityByEntity() throws Exception {
		String sHeparin = entity("D.d1.s1.e0", "0-6", "drug", "Heparin");
		write("iaa/A/a.xml", anotado("drug", "warfarin", sHeparin));
		write("iaa/B/a.xml", anotado("brand", "levels", sHeparin, entity("D.d1.s1.e1", "12-18", "drug", "aspirin")));
		Agreement.IAA_ANNOTATOR1 = new File("iaa/A").getAbsolutePath() + "/";
		Agreement.IAA_ANNOTATOR2 = new File("iaa/B").getAbsolutePath() + "/";
		String out = salida(Agreement::medirIAA);
		assertEquals(1, Agreement.matches_entity);
		assertEquals(0, Agreement.matches_entity_type);
		assertEquals(1, Agreement.non_matches_entity_type);
		assertEquals(1, Agreement.non_matches_entity);
		assertTrue(out.contains("de entities D.d1.s1 D.d1.s1"));
	}
}
