package brine;

/**
 * Brine measurements of iCount rows: dData[row][code] holds a row's value for a measurement code
 * of brineAvgStruct (_PH = 7 ... _SO4 = 90), so each row is at least 91 long.
 */
public class brineListStruct
{
	public int iCount = 0;
	public double[][] dData = null;

	/**
	 * True when some row has a value above 0 for the code.
	 */
	public boolean checkData(int iCode)
	{
		boolean bFound = false;

		// An empty list (iCount 0) gives false. A NaN value never counts, because NaN > 0.0 is
		// false.
		for (int i = 0; i < iCount; i++)
		{
			if (dData[i][iCode] > 0.0)
				bFound = true;
		}

		return bFound;
	}

	/**
	 * The code's values, one per row.
	 */
	public double[] getData(int iCode)
	{
		// With iCount 0 this returns an empty array, not null.
		double[] dValues = new double[iCount];

		for (int i = 0; i < iCount; i++)
			dValues[i] = dData[i][iCode];

		return dValues;
	}
}
