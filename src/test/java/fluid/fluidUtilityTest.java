/*
 * Runs fluidUtility's list operations in one sequence. add builds a list from null, modify
 * replaces the item with a key, bubbleSort reorders the items, and remove drops items by key until
 * the list is gone.
 */
package fluid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class fluidUtilityTest
{
	/**
	 * Only key, group number and level are set; the other fields keep their defaults.
	 */
	private static fluidStruct item(String sKey, int iNo, double dLevel)
	{
		fluidStruct st = new fluidStruct();
		st.sKEY = sKey;
		st.group_no = iNo;
		st.dLevel = dLevel;
		return st;
	}

	@Test
	public void addsModifiesRemovesAndSorts()
	{
		fluidListStruct st = fluidUtility.add(item("A", 2, 10.0), null);
		st = fluidUtility.add(item("B", 0, 20.0), st);
		st = fluidUtility.add(item("C", 1, 30.0), st);
		assertEquals(3, st.iCount);
		assertEquals("C", st.stItem[2].sKEY);

		st = fluidUtility.modify("B", item("B", 0, 25.0), st);
		assertEquals(25.0, st.stItem[1].dLevel, 0.0);

		// The expected order B, C, A matches group_no 0, 1, 2.
		st = fluidUtility.bubbleSort(st, 0);
		assertEquals("B", st.stItem[0].sKEY);
		assertEquals("C", st.stItem[1].sKEY);
		assertEquals("A", st.stItem[2].sKEY);

		st = fluidUtility.remove("C", st);
		assertEquals(2, st.iCount);
		assertEquals("A", st.stItem[1].sKEY);

		// a key that no item has leaves every item
		st = fluidUtility.remove("X", st);
		assertEquals(2, st.iCount);
		assertEquals("A", st.stItem[1].sKEY);

		// Removing a key absent from a one-item list keeps that item. Removing the last item
		// returns null, as does removing from null.
		st = fluidUtility.remove("A", st);
		st = fluidUtility.remove("X", st);
		assertEquals("B", st.stItem[0].sKEY);
		assertNull(fluidUtility.remove("B", st));
		assertNull(fluidUtility.remove("B", null));
	}
}
