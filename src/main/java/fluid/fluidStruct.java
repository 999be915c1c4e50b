/*
 * Holds one fluid sample: its keys, well header, location, elevations, source and recovery date,
 * group, and eight measures. Each measure starts at the marker -999.95 for a missing value.
 */
package fluid;

public class fluidStruct  {

	//DICTIONARY ATTRIBUTES
	public static final double dNULL = -999.95;
	
	// SAMPLE INFORMATION
	public String sKID = "";
	/**
	 * `fluidUtility.modify` and `remove` match items by `sKEY`.
	 */
	public String sKEY = "";
	public String sWellKID = "";
	
	//BASIC INFORMATION
	public String sAPI = "";
	public String sName = "";
	
	public double dLatitude = 0.0;
	public double dLongitude = 0.0;
	public double dZone = 0.0;
	public double dUTMx = 0.0;
	public double dUTMy = 0.0;
	
	public String sField = "";
	public String sCounty = "";
	public String state = "";
	public String sLocation = "";

	//ELEVATION
	public double dKB = 0.0;
	public double dGL = 0.0;
	public double dDF = 0.0;
	public double dTGT = 0.0;

	//SOURCE AND RECOVERY DATE
	public String source = "";
	public String sRecovery = "";

	//GROUP Attributes
	public String group_id = "";
	public int group_no = -1;

	/**
	 * The -999.95 start value is not positive, so `setID` treats it as absent.
	 */
	public double dTotal = dNULL;
	public double dOilCut = dNULL;
	public double dBOPD = dNULL;
	public double dLevel = dNULL;
	public double dJoints = dNULL;
	public double dBHP = dNULL;
	public double dCO2 = dNULL;
	public double dMCFD = dNULL;

	/**
	 * Sets only the string fields to null and leaves the numbers as they are. After this,
	 * `fluidUtility.copy` must not be given the item, because it calls `new String` on each of
	 * those fields.
	 */
	public void delete() {

		sKID = null;
		sKEY = null;
		sWellKID = null;
		sAPI = null;
		sName = null;
		sField = null;
		sCounty = null;
		state = null;
		sLocation = null;
		source = null;
		sRecovery = null;
		group_id = null;
		
		return;
	
	}
	
	
}
