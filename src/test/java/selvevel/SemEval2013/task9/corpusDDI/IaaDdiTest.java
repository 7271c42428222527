package selvevel.SemEval2013.task9.corpusDDI;

import static org.junit.Assert.assertTrue;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.*;

import org.junit.Before;
import org.junit.Test;

public class IaaDdiTest {

	@Before
	public void setUp() {
		limpiar();
	}

	@Test
	public void mainCountsTheMechanismDdisOfEachListedSentenceOnce() throws Exception {
		write("corpora/Train/DrugBank/a.xml", sample("D.d1"));
		write("iaa/advise_mechanism_drugbank.txt", "\na.xml D.d1.s0\n\n");
		String out = salida(() -> IaaDdi.main(new String[0]));
		assertTrue(out.contains("total agree 1"));
		assertTrue(out.contains("in total sentences 3"));
	}
}
