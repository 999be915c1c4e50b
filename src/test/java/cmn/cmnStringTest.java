/*
 * Checks that cmnString accepts signed whole and decimal numbers and rejects empty text, words and
 * a second decimal point.
 */
package cmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class cmnStringTest
{
	@Test
	public void numbersAreSignedWholeOrDecimalAndOtherTextGivesZero()
	{
		assertTrue(cmnString.isNumeric("12"));
		assertTrue(cmnString.isNumeric("-3.5"));
		assertTrue(cmnString.isNumeric("0.25"));
		assertFalse(cmnString.isNumeric(""));
		assertFalse(cmnString.isNumeric("n/a"));
		assertFalse(cmnString.isNumeric("1.2.3"));

		// The conversions are expected to give 0 rather than throw on such text.
		assertEquals(-3.5, cmnString.stringToDouble("-3.5"), 0.0);
		assertEquals(0.0, cmnString.stringToDouble("1.2.3"), 0.0);
		assertEquals(12, cmnString.stringToInt("12"));
		assertEquals(0, cmnString.stringToInt("twelve"));
	}
}
