package cmn;

/**
 * Static helpers that turn the text values of the XML readers into numbers.
 */
public class cmnString
{
	/**
	 * A whole or decimal number with an optional sign, such as "12", "-3.5" or "0.25".
	 */
	private static final String NUMBER = "[+-]?(\\d+\\.?\\d*|\\.\\d+)";

	/**
	 * True when sValue is a whole or decimal number with an optional sign; false for null, "",
	 * words or "1.2.3".
	 */
	public static boolean isNumeric(String sValue)
	{
		// matches() must fit the whole string, so " 12" with a space or "1e5" gives false.
		return (sValue != null && sValue.matches(NUMBER));
	}

	/**
	 * The number in sValue, or 0.0 for text that is not a number.
	 */
	public static double stringToDouble(String sValue)
	{
		double dValue = 0.0;

		if (isNumeric(sValue))
			dValue = Double.parseDouble(sValue);

		return dValue;
	}

	/**
	 * The whole part of the number in sValue, or 0 for text that is not a number.
	 */
	public static int stringToInt(String sValue)
	{
		// The cast cuts toward zero: "2.9" gives 2 and "-3.7" gives -3. Values outside the int
		// range become Integer.MAX_VALUE or Integer.MIN_VALUE.
		return (int) stringToDouble(sValue);
	}
}
