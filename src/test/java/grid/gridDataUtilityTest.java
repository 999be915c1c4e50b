/*
 * Checks that gridDataUtility.recompute resets the test data's grid to a new cell size, and its
 * cell counts and x maximum with it.
 */
package grid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class gridDataUtilityTest
{
	@Test
	public void recomputeSetsTheGridForANewSpacing() throws Exception
	{
		gridDataStruct st = gridDataUtility.recompute(1000.0, gridTestData.data());

		assertEquals(1000.0, st.stGrid.dCellSize, 0.0);
		assertEquals(5, st.stGrid.iXCells);
		assertEquals(5, st.stGrid.iYCells);
		assertEquals(4000.0, st.stGrid.dXMax, 1e-6);
	}
}
