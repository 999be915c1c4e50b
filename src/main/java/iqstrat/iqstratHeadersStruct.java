package iqstrat;

/**
 * One well's header from the well list. The strings start as "", because callers copy them with
 * new String.
 */
public class iqstratHeadersStruct
{
	public String sWELLKID = "";	// key that the fluid records carry in their WELL_KID
	public String sAPI = "";
	public String sName = "";
	public String status = "";	// well status code, see plot.plotWellStatusStruct

	/**
	 * The reader also leaves 0.0 here for missing or non-numeric values.
	 */
	public double dLatitude = 0.0;
	public double dLongitude = 0.0;
	public double dUTMx = 0.0;
	public double dUTMy = 0.0;
}
