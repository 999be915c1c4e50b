package grid.plot;

/**
 * The maps of one animation, one per measurement date: only the first iCount entries of stItem
 * are valid.
 */
public class gridPlotMappingListStruct
{
	/**
	 * Entries past iCount are not valid; loops must stop at iCount.
	 */
	public int iCount = 0;
	public gridPlotMappingStruct[] stItem = null;
}
