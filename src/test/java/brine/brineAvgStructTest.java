/*
 * Checks brineAvgStruct.getData, which leaves zero readings out of each code's statistics. It also
 * checks the percentile helper that brineAvgStruct and gridControlDataPanel each carry; the two
 * must give the same answers.
 */
package brine;

import static org.junit.Assert.assertEquals;

import grid.gui.gridControlDataPanel;

import org.junit.Test;

public class brineAvgStructTest
{
	@Test
	public void computesTheStatisticsOfPositiveValuesPerCode()
	{
		brineListStruct st = new brineListStruct();
		st.iCount = 6;
		st.dData = new double[6][91];
		// Once the 0 is dropped, five values remain, sorted 1, 2, 3, 4, 5: minimum 1, median 3,
		// mean 15 / 5 = 3, maximum 5.
		double[] dK = { 5, 0, 1, 4, 2, 3 };
		for (int i = 0; i < 6; i++)
			st.dData[i][brineAvgStruct._K] = dK[i];

		double[][] d = brineAvgStruct.getData(st);

		// _K is the first row of _ORD; zero readings are left out.
		assertEquals(1.0, d[0][brineAvgStruct._MINIMUM], 0.0);
		assertEquals(3.0, d[0][brineAvgStruct._MEDIAN], 0.0);
		assertEquals(3.0, d[0][brineAvgStruct._MEAN], 0.0);
		assertEquals(5.0, d[0][brineAvgStruct._MAXIMUM], 0.0);
		// _NA has no reading: its row stays zero.
		assertEquals(0.0, d[1][brineAvgStruct._MAXIMUM], 0.0);
	}

	@Test
	public void percentilesTakeAZeroBasedRankInBothPlaces()
	{
		// The rank is p × (n − 1), counted from zero, with linear steps between neighbours. For
		// 0.05 the rank is 0.2, giving 1 + 0.2 × (2 − 1) = 1.2; for 0.95 it is 3.8, giving 4.8.
		double[] d = { 1, 2, 3, 4, 5 };

		assertEquals(3.0, brineAvgStruct.computePercentile(5, 0.50, d), 0.0);
		assertEquals(2.0, brineAvgStruct.computePercentile(5, 0.25, d), 0.0);
		assertEquals(5.0, brineAvgStruct.computePercentile(5, 1.00, d), 0.0);
		assertEquals(1.2, brineAvgStruct.computePercentile(5, 0.05, d), 1e-9);

		// The panel's copy is held to the same results.
		assertEquals(3.0, gridControlDataPanel.computePercentile(5, 0.50, d), 0.0);
		assertEquals(2.0, gridControlDataPanel.computePercentile(5, 0.25, d), 0.0);
		assertEquals(5.0, gridControlDataPanel.computePercentile(5, 1.00, d), 0.0);
		assertEquals(4.8, gridControlDataPanel.computePercentile(5, 0.95, d), 1e-9);
	}
}
