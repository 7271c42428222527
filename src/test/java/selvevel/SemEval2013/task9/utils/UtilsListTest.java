/*
 * Tests UtilsList.countFrecuencies, which returns "word#count" entries in first-seen order. With
 * false, case is folded, so Drug and drug merge into drug#2; with true, each spelling is counted
 * apart.
 */
package selvevel.SemEval2013.task9.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class UtilsListTest {

	@Test
	public void countFrecuenciesKeepsFirstOrderAndFoldsCaseUnlessAsked() {
		ArrayList<String> lst = new ArrayList<String>(Arrays.asList("Drug", "drug", "dose"));
		assertEquals(Arrays.asList("drug#2", "dose#1"), UtilsList.countFrecuencies(lst, false));
		assertEquals(Arrays.asList("Drug#1", "drug#1", "dose#1"), UtilsList.countFrecuencies(lst, true));
	}
}
