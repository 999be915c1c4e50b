package grid.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class gridMathTest
{
	@Test
	public void nodeCountsAndExtentFollowTheSpacing()
	{
		gridMath g = new gridMath(3, new double[] { 0, 1000, 500 }, new double[] { 0, 400, 250 });

		// default: the longer range over 10
		assertEquals(100.0, g.getGridCellSpacing(), 0.0);
		// Rows run along x, 1000 / 100 + 1 = 11 nodes. Columns run along y, 400 / 100 + 1 = 5.
		assertEquals(11, g.getNumberOfRows());
		assertEquals(5, g.getNumberOfColumns());

		// The extent is rounded up to whole cells. x needs 4 steps (1200 ≥ 1000) and y needs 2
		// (600 ≥ 400), giving 5 rows and 3 columns.
		g.setGridCellSpacing(300.0);
		assertEquals(5, g.getNumberOfRows());
		assertEquals(3, g.getNumberOfColumns());
		assertEquals(1200.0, g.getMaximumX(), 0.0);
		assertEquals(600.0, g.getMaximumY(), 0.0);
		// fillGrid returns one array per row.
		assertEquals(5, g.fillGrid(new double[] { 1, 2, 3 }).length);
	}

	@Test
	public void fillGridWeighsByInverseDistance()
	{
		gridMath g = new gridMath(2, new double[] { 0, 1000 }, new double[] { 0, 0 });
		double[][] d = g.fillGrid(new double[] { 10, 20 });

		// nodes on the points keep their values
		assertEquals(10.0, d[0][0], 0.0);
		assertEquals(20.0, d[10][0], 0.0);
		// a node at x = 300 lies between them, nearer 10
		assertTrue(d[3][0] > 10.0 && d[3][0] < 15.0);

		// beyond the maximum distance to the nearest point a node gets 0
		gridParametersStruct st = g.getParametersStructData();
		st.dMaxDistTo1st = 150.0;
		g.setParametersStructData(st);
		d = g.fillGrid(new double[] { 10, 20 });
		// Node 5 (x = 500) is 500 from both points, past 150. Node 1 (x = 100) is 100 from the
		// first and is still filled.
		assertEquals(0.0, d[5][0], 0.0);
		assertTrue(d[1][0] > 10.0);

		// a point with no reading (0) takes no part: the node on it takes its neighbours' mean
		g = new gridMath(3, new double[] { 0, 1000, 2000 }, new double[] { 0, 0, 0 });
		// Spacing is 2000 / 10 = 200, so node 5 is x = 1000, equally far from 10 and 30.
		assertEquals(20.0, g.fillGrid(new double[] { 10, 0, 30 })[5][0], 1e-9);
	}
}
