package iqstrat;

/**
 * The well list: only the first iCount entries of stItem are valid.
 */
public class iqstratHeadersListStruct
{
	public int iCount = 0;
	public iqstratHeadersStruct[] stItem = null;

	/**
	 * Releases the items and empties the list.
	 */
	public void delete()
	{
		// After delete, stItem is null, so loops must test iCount first.
		stItem = null;
		iCount = 0;
	}
}
