package brine;

/**
 * Summary statistics per brine measurement: each row is one code from _ORD, and each column is one
 * of the eight statistics indexed below.
 */
public class brineAvgStruct
{
	public static final int _K = 17;
	public static final int _NA = 16;
	public static final int _NA_K = 20;
	public static final int _MG = 22;
	public static final int _CA = 23;
	public static final int _FE_II = 30;
	public static final int _HCO3 = 62;
	public static final int _CO3 = 61;
	public static final int _SO4 = 90;
	public static final int _CL = 56;
	public static final int _BR = 57;
	public static final int _I = 58;
	public static final int _OHM = 10;
	public static final int _PH = 7;

	/**
	 * The row order of the single-argument getData follows this array, so ROWS must stay equal to
	 * its length.
	 */
	public static final int[] _ORD =
	{ _K, _NA, _NA_K, _MG, _CA, _FE_II, _HCO3, _CO3, _SO4, _CL, _BR, _I, _OHM,
			_PH };

	public final static int ROWS = 14; // one row per element in _ORD
	public final static int COLUMNS = 8; // min 5 25 median mean 75 95 max

	public final static int _MINIMUM = 0;
	public final static int _5 = 1;
	public final static int _25 = 2;
	public final static int _MEDIAN = 3;
	public final static int _MEAN = 4;
	public final static int _75 = 5;
	public final static int _95 = 6;
	public final static int _MAXIMUM = 7;

	/**
	 * Returns null for null input and an all-zero table when there are no records. A row stays
	 * zero when checkData fails or no value is positive.
	 */
	public static double[][] getData(brineListStruct stData)
	{
		double[][] dReturn = null;
		double[] dCurrent = null;
		double[] dPositive = null;
		double dTemp = 0;
		int j, k;
		int iCurrentCount = 0;
		if (stData != null)
		{
			dReturn = new double[brineAvgStruct.ROWS][brineAvgStruct.COLUMNS];
			for (j = 0; j < brineAvgStruct.ROWS; j++)
			{
				for (k = 0; k < brineAvgStruct.COLUMNS; k++)
				{
					dReturn[j][k] = 0.0;
				}
			}

			if (stData.iCount > 0)
			{
				for (j = 0; j < brineAvgStruct.ROWS; j++)
				{
					// Make an EMPTY array of the current element in case
					// the check is not successful
					dCurrent = new double[stData.iCount];
					for (k = 0; k < stData.iCount; k++)
					{
						dCurrent[k] = 0.0;
					}

					if (stData.checkData(brineAvgStruct._ORD[j]))
					{
						dCurrent = stData.getData(brineAvgStruct._ORD[j]);
						// Values of zero or less are dropped after sorting. They never count
						// toward the minimum, mean or percentiles.
						dCurrent = bubbleSort(dCurrent);
						iCurrentCount = 0;

						// get a count of the numbers that are > than zero
						for (k = 0; k < stData.iCount; k++)
						{
							if (dCurrent[k] > 0)
							{
								iCurrentCount = iCurrentCount + 1;
							}
						}

						// create an array that contains all of the numbers > 0,
						// then set dCurrent equal to this new array
						dPositive = new double[iCurrentCount];
						iCurrentCount = 0;
						for (k = 0; k < stData.iCount; k++)
						{
							if (dCurrent[k] > 0)
							{
								dPositive[iCurrentCount] = dCurrent[k];
								iCurrentCount = iCurrentCount + 1;
							}
						}
						if (iCurrentCount > 0)
						{
							dCurrent = dPositive;

							dReturn[j][_MINIMUM] = dCurrent[0];
							dReturn[j][_MAXIMUM] = dCurrent[iCurrentCount - 1];
							dTemp = 0.0;
							for (k = 0; k < iCurrentCount; k++)
							{
								dTemp = dTemp + dCurrent[k];
							}
							dReturn[j][brineAvgStruct._MEAN] = dTemp
									/ iCurrentCount;

							dReturn[j][brineAvgStruct._5] = computePercentile(
									iCurrentCount, 0.05, dCurrent);
							dReturn[j][brineAvgStruct._25] = computePercentile(
									iCurrentCount, 0.25, dCurrent);
							dReturn[j][brineAvgStruct._MEDIAN] = computePercentile(
									iCurrentCount, 0.50, dCurrent);
							dReturn[j][brineAvgStruct._75] = computePercentile(
									iCurrentCount, 0.75, dCurrent);
							dReturn[j][brineAvgStruct._95] = computePercentile(
									iCurrentCount, 0.95, dCurrent);
						}
					} // end CHECK
				} // end for j (loop through ORD)
			}
		}
		return dReturn;
	} // end getData

	/**
	 * Same as getData above, but the rows follow the caller's iOrder. A null iOrder with non-null
	 * data throws.
	 */
	public static double[][] getData(brineListStruct stData, int[] iOrder)
	{
		double[][] dReturn = null;
		double[] dCurrent = null;
		double[] dPositive = null;
		double dTemp = 0;
		int j, k, iDataRows;
		int iCurrentCount = 0;
		if (stData != null)
		{
			iDataRows = iOrder.length;

			dReturn = new double[iDataRows][brineAvgStruct.COLUMNS];
			for (j = 0; j < iDataRows; j++)
			{
				for (k = 0; k < brineAvgStruct.COLUMNS; k++)
				{
					dReturn[j][k] = 0.0;
				}
			}

			if (stData.iCount > 0)
			{
				for (j = 0; j < iDataRows; j++)
				{
					// Make an EMPTY array of the current element in case
					// the check is not successful
					dCurrent = new double[stData.iCount];
					for (k = 0; k < stData.iCount; k++)
					{
						dCurrent[k] = 0.0;
					}

					if (stData.checkData(iOrder[j]))
					{
						dCurrent = stData.getData(iOrder[j]);
						dCurrent = bubbleSort(dCurrent);

						iCurrentCount = 0;
						// get a count of the numbers that are > than zero
						for (k = 0; k < stData.iCount; k++)
						{
							if (dCurrent[k] > 0)
							{
								iCurrentCount = iCurrentCount + 1;
							}
						}

						// create an array that contains all of the numbers > 0,
						// then set dCurrent equal to this new array
						dPositive = new double[iCurrentCount];
						iCurrentCount = 0;
						for (k = 0; k < stData.iCount; k++)
						{
							if (dCurrent[k] > 0)
							{
								dPositive[iCurrentCount] = dCurrent[k];
								iCurrentCount = iCurrentCount + 1;
							}
						}
						if (iCurrentCount > 0)
						{
							dCurrent = dPositive;

							dReturn[j][_MINIMUM] = dCurrent[0];
							dReturn[j][_MAXIMUM] = dCurrent[iCurrentCount - 1];
							dTemp = 0.0;
							for (k = 0; k < iCurrentCount; k++)
							{
								dTemp = dTemp + dCurrent[k];
							}
							dReturn[j][brineAvgStruct._MEAN] = dTemp
									/ iCurrentCount;

							dReturn[j][brineAvgStruct._5] = computePercentile(
									iCurrentCount, 0.05, dCurrent);
							dReturn[j][brineAvgStruct._25] = computePercentile(
									iCurrentCount, 0.25, dCurrent);
							dReturn[j][brineAvgStruct._MEDIAN] = computePercentile(
									iCurrentCount, 0.50, dCurrent);
							dReturn[j][brineAvgStruct._75] = computePercentile(
									iCurrentCount, 0.75, dCurrent);
							dReturn[j][brineAvgStruct._95] = computePercentile(
									iCurrentCount, 0.95, dCurrent);
						}
					} // end if
				} // end for j
			}
		}

		return dReturn;
	} // end getData

	/**
	 * The position k is zero-based: k = p(n-1). For example, n = 5 and p = 0.25 gives k = 1.0,
	 * and the value is read from dData[1], which is the second entry.
	 */
	public static double computePercentile(int iCount, double dPercentile,
			double[] dData)
	{
		double dReturn = 0;
		double dTemp = 0;
		double dCeil = 0;
		double k = 0;
		int iK = 0;
		int iK1 = 0;

		if (iCount > 0 && dData != null)
		{
			k = dPercentile * (iCount - 1);
			dCeil = Math.ceil(k);
			dTemp = Math.floor(k);
			// An exact position reads dData[k]; p = 1.0 reads the last counted entry.
			if (dCeil == k && dTemp == k)
			{
				if (k < dData.length)
				{
					dReturn = dData[(int) k];
				}
			}
			else
			{
				// interpolate between the neighbouring entries,
				// clamped to the last counted entry
				iK = (int) dTemp;
				if (iK >= iCount)
				{
					iK = iCount - 1;
				}
				iK1 = (int) dCeil;
				if (iK1 >= iCount)
				{
					iK1 = iCount - 1;
				}
				if (iK < dData.length && iK1 < dData.length)
				{
					dReturn = (dCeil - k) * dData[iK]
							+ (k - dTemp) * dData[iK1];
				}
			}
		}
		return dReturn;
	}

	/**
	 * Sorts ascending in place and returns the same array. Null and single-element arrays are
	 * returned unchanged.
	 */
	public static double[] bubbleSort(double[] dData)
	{
		boolean dirty = true;
		double dSwapTemp = 0;
		int iDataCount = 0;
		if (dData != null)
		{
			iDataCount = dData.length;
			if (iDataCount > 1)
			{
				while (dirty)
				{
					dirty = false;
					for (int i = 0; i < dData.length - 1; i++)
					{ // swap them
						if (dData[i] > dData[i + 1])
						{
							dirty = true;
							dSwapTemp = dData[i];
							dData[i] = dData[i + 1];
							dData[i + 1] = dSwapTemp;
						}
					}
				}
			}
		}
		return dData;
	}
}
