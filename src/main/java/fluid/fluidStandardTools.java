/*
 * Gives each well or fluid attribute an integer id that is also its row in `CURVES`. Each row
 * holds a key, mnemonic, description, unit and type, read with the `_C_` column indices. Other
 * classes switch on these ids to choose a field.
 */
package fluid;

public class fluidStandardTools {

	//OBJECTS - Fluid
	public static final int _KEY	= 0; //F_KEY
	/**
	 * Ids 1 through 8 are the measures that `fluidListStruct` flags, reads and writes as numbers.
	 */
	public static final int _FLUID	= 1; //FLUID
	public static final int _CUT	= 2; //F_CUT
	public static final int _BOPD	= 3; //F_BOPD
	public static final int _LEVEL	= 4; //F_LEVEL
	public static final int _JNTS	= 5; //F_JNTS
	public static final int _BHP	= 6; //F_BHP
	public static final int _CO2	= 7; //F_CO2
	public static final int _MCFD	= 8; //F_MCFD

	//OBJECTS - Basic
	public static final int _NAME	= 9; //B_NAME
	/**
	 * Of the ids 9 through 22, `fluidListStruct.setData` writes only 9–14 and 21–22, as strings.
	 */
	public static final int _API	= 10; //B_API
	public static final int _FIELD	= 11; //B_FIELD
	public static final int _COUNTY	= 12; //B_COUNTY
	public static final int _STATE	= 13; //B_STATE
	public static final int _LOC	= 14; //B_LOC

	public static final int _LAT	= 15; //B_LAT
	public static final int _LONG	= 16; //B_LONG

	public static final int _KB		= 17; //B_KB
	public static final int _GL		= 18; //B_GL
	public static final int _DF		= 19; //B_DF
	public static final int _TGT	= 20; //B_TGT
	
	public static final int _SRC	= 21; //B_SRC
	public static final int _DATE	= 22; //B_DATE
	
	/**
	 * `TOTAL` covers ids 0 through 8, the key plus eight measures. `TOTAL_A` equals the 23 rows of
	 * `CURVES`.
	 */
	public static final int TOTAL	= 9;
	public static final int TOTAL_A	= 23; //Total_Attributes

	//Curve Definitions
	public static final int _C_KEY	= 0;
	/**
	 * Column indices within a row; for example, `CURVES[_BHP][_C_UNIT]` is "psig" and
	 * `CURVES[_LAT][_C_TYPE]` is "LOC".
	 */
	public static final int _C_MNEM	= 1;
	public static final int _C_DESC	= 2;
	public static final int _C_UNIT	= 3;
	public static final int _C_TYPE	= 4;


		  /**
		   * Row i must describe id i, so adding or removing a row means renumbering every later
		   * constant and `TOTAL_A`. The last column groups rows as KEY, LEVEL, LOC, ELEV or
		   * SAMPLE.
		   */
		  public static final String [][] CURVES = {
				{"F_KEY",			"KEY",				"Fluid Primary Key",		"NONE",			"KEY"},
				{"FLUID",			"FLUID",			"Total Fluid",				"NONE",			"LEVEL"},
				{"F_CUT",			"CUT",				"Oil Cut",					"%",			"LEVEL"},
				{"F_BOPD",			"BOPD",				"Barrels of Oil Per Day",	"bbl",			"LEVEL"},
				{"F_LEVEL",			"LEVEL",			"Fluid Level",				"ft",			"LEVEL"},
				{"F_JNTS",			"JNTS",				"Joints in Well",			"NONE",			"LEVEL"},
				{"F_BHP",			"BHP",				"Bottom Hole Pressure",		"psig",			"LEVEL"},     
				{"F_CO2",			"CO2",				"CO2",						"%",			"LEVEL"},
				{"F_MCFD",			"MCFD",				"GAS MCFD",					"mcf/d",		"LEVEL"},
				{"B_NAME",			"NAME",				"Well Name",				"NONE",			"LOC"},
				{"B_API",			"API",				"API-Number",				"NONE",			"LOC"},
				{"B_FIELD",			"FIELD",			"Field",					"NONE",			"LOC"},
				{"B_COUNTY",		"COUNTY",			"County",					"NONE",			"LOC"},
				{"B_STATE",			"STATE",			"State",					"NONE",			"LOC"},
				{"B_LOC",			"LOC",				"Location",					"NONE",			"LOC"},
				{"B_LAT",			"LAT",				"Latitude",					"deg",			"LOC"},
				{"B_LONG",			"LONG",				"Longitude",				"deg",			"LOC"},
				{"B_KB",			"KB",				"Kelly Bushing",			"ft",			"ELEV"},
				{"B_GL",			"GL",				"Ground Level",				"ft",			"ELEV"},
				{"B_DF",			"DF",				"Derrick Floor",			"ft",			"ELEV"},
				{"B_TGT",			"TGT",				"TGT",						"ft",			"ELEV"},
				{"B_SRC",			"SRC",				"source",					"NONE",			"SAMPLE"},
				{"B_DATE",			"DATE",				"Recovery date",			"NONE",			"SAMPLE"}

				};
			  
}
