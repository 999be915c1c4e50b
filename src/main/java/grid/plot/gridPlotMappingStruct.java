package grid.plot;

/**
 * Mutable data holder for one mapped picture. The delete method resets every field to its initial
 * value.
 */
public class gridPlotMappingStruct
{
	// Zone
	public String sZone = null;

	// Raw Data
	public String sValue = null;

	// Raw Data
	public int iWells = 0;

	// Raw Data
	public double dX[] = null;	// Longitude
	public double dY[] = null;	// Latitude
	public double dZR[] = null;	// Velocity, Water Cut
	public double dZG[] = null;	// Velocity, Water Cut
	public double dZB[] = null;	// Velocity, Water Cut

	public String status[] = null;
	public String sKID[] = null;
	public String sAPI[] = null;

	public String sLease[] = null;

	// Temporary Variable (Holding Spot)
	public int iTriangle[] = null;

	/**
	 * -1 appears to be the unset value; delete restores it alongside zeroed ranges.
	 */
	public int iRed = -1;
	public double dMinR = 0.0;
	public double dMaxR = 0.0;

	public int iGreen = -1;
	public double dMinG = 0.0;
	public double dMaxG = 0.0;

	public int iBlue = -1;
	public double dMinB = 0.0;
	public double dMaxB = 0.0;

	public double dXMin = 0.0;
	public double dXMax = 0.0;
	public double dXCellSize = 0.0;

	public double dYMin = 0.0;
	public double dYMax = 0.0;
	public double dYCellSize = 0.0;

	public int iRows = 0;
	public int iColumns = 0;

	public double dataR[][] = null;

	public double dataG[][] = null;

	public double dataB[][] = null;

	public double data[][] = null;

	// Constant
	public static double Ro = 6373.0;	// Kilometers
	public static double r1 = 0.18288;	// Meters
	public static double r2 = 0.4572;	// Meters
	public static double r3 = 0.848868;	// Meters

	// Lat & Long of Marker Location
	public static double dLatitude = 37.3105345;
	public static double dLongitude = -97.4418;

	// UTM x & y of Marker Location
	public static double dUTMx = 638084.62;
	public static double dUTMy = 4130256.18;

	// Calculate Starting and Finishing Latitude and Longitude
	public double dXo = 0.0;
	public double dYo = 0.0;

	/**
	 * Resets the instance fields to their declared defaults. The static constants, dXo and dYo are
	 * left unchanged.
	 */
	public void delete()
	{
		sZone = null;

		// Raw Data
		sValue = null;

		// Raw Data
		iWells = 0;

		// Raw Data
		dX = null;	// Longitude
		dY = null;	// Latitude
		dZR = null;	// Velocity, Water Cut
		dZG = null;	// Velocity, Water Cut
		dZB = null;	// Velocity, Water Cut

		status = null;
		sKID = null;
		sAPI = null;

		sLease = null;

		// Temporary Variable (Holding Spot)
		iTriangle = null;

		iRed = -1;
		dMinR = 0;
		dMaxR = 0;

		iGreen = -1;
		dMinG = 0;
		dMaxG = 0;

		iBlue = -1;
		dMinB = 0;
		dMaxB = 0;

		dXMin = 0;
		dXMax = 0;
		dXCellSize = 0;

		dYMin = 0;
		dYMax = 0;
		dYCellSize = 0;

		iRows = 0;
		iColumns = 0;

		dataR = null;

		dataG = null;

		dataB = null;

		data = null;
	} // delete

} // gridPlotMappingStruct
