/*
 * Tests UtilsWord: the fixed offset that main prints, counting of occurrences, and formatting of
 * inclusive start-end offsets.
 */
package selvevel.SemEval2013.task9.utils;

import static org.junit.Assert.assertEquals;
import static selvevel.SemEval2013.task9.corpusDDI.CorpusFiles.salida;

import org.junit.Test;

public class UtilsWordTest {

	@Test
	public void mainPrintsTheCharOffsetOfHydroxide() {
		assertEquals(" charOffset=\"63-71\" " + System.lineSeparator(), salida(() -> UtilsWord.main(new String[0])));
	}

	@Test
	public void occurrencesDoNotOverlapAndOffsetsStartFromTheIndex() {
		// "aaa" holds only one "aa", because matching resumes after each match; a null text counts
		// zero.
		assertEquals(1, UtilsWord.contarOcurrencias("aaa", "aa"));
		assertEquals(0, UtilsWord.contarOcurrencias(null, "aa"));
		// Starting at index 3 skips the first "ab". The next one, at 6, gives "6-7" with an
		// inclusive end, and the match at 9 does not appear in the result. No match gives an empty
		// string.
		assertEquals(" charOffset=\"6-7\" ", UtilsWord.calcularCharOffSets("ab cd ab ab", "ab", 3));
		assertEquals("", UtilsWord.calcularCharOffSets("ab cd", "x"));
	}
}
