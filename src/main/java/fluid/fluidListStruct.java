/*
 * Stores fluid samples as an array plus a count of used entries, with one presence flag for each
 * of the eight measures. `setID` raises a flag to 1 when any sample has a positive value for that
 * measure, and `checkData` reads the flag back. `getData` and `setData` select a field by an id
 * from `fluidStandardTools`. Call `setID` after loading the data if `checkData` is to report
 * anything.
 */
package fluid;

// Data list class
public   class fluidListStruct {

	/**
	 * Only the first `iCount` slots are read. Every method here assumes those slots are non-null,
	 * except `delete`, which checks.
	 */
	public int iCount = 0;
	public fluidStruct [] stItem = null;

	/**
	 * `setID` never sets this flag and `checkData` never reads it; only the copy routines carry it
	 * over.
	 */
	public int _KEY = -1;
	
	// FLUID OBJECTS
	public int _FLUID = -1;
	/**
	 * Each flag is -1 until `setID` finds a positive value for its measure. Nothing here resets a
	 * flag to -1.
	 */
	public int _CUT = -1;
	public int _BOPD = -1;
	public int _LEVEL = -1;
	public int _JNTS = -1;
	public int _BHP = -1;
	public int _CO2 = -1;
	public int _MCFD = -1;
	
	//Delete
	public void delete() {

		// Calls `delete` on each item before dropping it and sets the count to 0, but keeps the
		// `stItem` array itself.
		int i=0;

		for(i=0;i<iCount;i++) {
			if(stItem[i] != null) {stItem[i].delete();}
			stItem[i]=null;
		}
		iCount = 0;
		
		return;
	}

	/**
	 * Returns true only for ids 1 through 8 whose flag is above -1; any other id, including
	 * `_KEY`, gives false.
	 */
	public boolean checkData(int _id) {

		boolean bFound=false;

		switch(_id){

	    case fluidStandardTools._FLUID: if(_FLUID>-1) {bFound=true;}break;
	    case fluidStandardTools._CUT: if(_CUT>-1) {bFound=true;}break;
	    case fluidStandardTools._BOPD: if(_BOPD>-1) {bFound=true;}break;
	    case fluidStandardTools._LEVEL: if(_LEVEL>-1) {bFound=true;}break;
	    case fluidStandardTools._JNTS: if(_JNTS>-1) {bFound=true;}break;
	    case fluidStandardTools._BHP: if(_BHP>-1) {bFound=true;}break;
	    case fluidStandardTools._CO2: if(_CO2>-1) {bFound=true;}break;
	    case fluidStandardTools._MCFD: if(_MCFD>-1) {bFound=true;}break;
	    default: break;
		}

		return bFound;
		
	}

	/**
	 * One positive value is enough to set the flag. For example, BOPD values {-999.95, 0.0, 12.5}
	 * set `_BOPD` to 1, while {-999.95, 0.0} leave it at -1.
	 */
	public void setID(int _id) {
		
		int i;
		
		// An empty list leaves every flag unchanged.
		if(iCount>0) {

			for(i=0;i<iCount;i++) {

				switch(_id){

			    case fluidStandardTools._FLUID: if(stItem[i].dTotal>0.0) 	{_FLUID = 1;}	break;
			    case fluidStandardTools._CUT: if(stItem[i].dOilCut>0.0) 	{_CUT = 1;}		break;
			    case fluidStandardTools._BOPD: if(stItem[i].dBOPD>0.0) 	{_BOPD = 1;}	break;
			    case fluidStandardTools._LEVEL: if(stItem[i].dLevel>0.0) 	{_LEVEL = 1;}	break;
			    case fluidStandardTools._JNTS: if(stItem[i].dJoints>0.0) 	{_JNTS = 1;}	break;
			    case fluidStandardTools._BHP: if(stItem[i].dBHP>0.0) 		{_BHP = 1;}		break;
			    case fluidStandardTools._CO2: if(stItem[i].dCO2>0.0) 		{_CO2 = 1;}		break;
			    case fluidStandardTools._MCFD: if(stItem[i].dMCFD>0.0) 	{_MCFD = 1;}	break;
			    default: break;
				}
			}
		}
		
		return;
		
	}

	/**
	 * Returns the raw values, including the -999.95 empty marker, unlike the single-value
	 * overload.
	 */
	public double [] getData(int _id) {

		double [] tAry = null;
		
		int i=0;

		// A count of 0 gives an empty array. An unknown id gives `iCount` zeros.
		tAry = new double[iCount];
		
		for (i=0;i<iCount;i++) {

			switch(_id){

		    case fluidStandardTools._FLUID: 	tAry[i] = stItem[i].dTotal;		break;
		    case fluidStandardTools._CUT: 	tAry[i] = stItem[i].dOilCut;	break;
		    case fluidStandardTools._BOPD: 	tAry[i] = stItem[i].dBOPD;		break;
		    case fluidStandardTools._LEVEL: 	tAry[i] = stItem[i].dLevel;		break;
		    case fluidStandardTools._JNTS: 	tAry[i] = stItem[i].dJoints;	break;
		    case fluidStandardTools._BHP: 	tAry[i] = stItem[i].dBHP;		break;
		    case fluidStandardTools._CO2: 	tAry[i] = stItem[i].dCO2;		break;
		    case fluidStandardTools._MCFD: 	tAry[i] = stItem[i].dMCFD;		break;
		    default: 	 										break;
			}
		}
		
		return tAry;
		
	}

	/**
	 * `_i` is not range-checked; it must lie in 0 to `iCount`-1.
	 */
	public double getData(int _id, int _i) {

		double tA = 0.0;
		
		switch(_id){

	    case fluidStandardTools._FLUID: 	tA = stItem[_i].dTotal;		break;
	    case fluidStandardTools._CUT: 	tA = stItem[_i].dOilCut;	break;
	    case fluidStandardTools._BOPD: 	tA = stItem[_i].dBOPD;		break;
	    case fluidStandardTools._LEVEL: 	tA = stItem[_i].dLevel;		break;
	    case fluidStandardTools._JNTS: 	tA = stItem[_i].dJoints;	break;
	    case fluidStandardTools._BHP: 	tA = stItem[_i].dBHP;		break;
	    case fluidStandardTools._CO2: 	tA = stItem[_i].dCO2;		break;
	    case fluidStandardTools._MCFD: 	tA = stItem[_i].dMCFD;		break;
	    default: 	 										break;
		}

		// Clamps negatives to zero, so an empty value of -999.95 is returned as 0.0.
		if(tA<0.0) {tA=0.0;}
		
		return tA;
		
	}

	/**
	 * Stores the value unclamped; an unknown id changes nothing.
	 */
	public void setData(int _id,int _i, double _t) {

		switch(_id){

	    case fluidStandardTools._FLUID: 	stItem[_i].dTotal = _t;		break;
	    case fluidStandardTools._CUT: 	stItem[_i].dOilCut = _t;	break;
	    case fluidStandardTools._BOPD: 	stItem[_i].dBOPD = _t;		break;
	    case fluidStandardTools._LEVEL: 	stItem[_i].dLevel = _t;		break;
	    case fluidStandardTools._JNTS: 	stItem[_i].dJoints = _t;	break;
	    case fluidStandardTools._BHP: 	stItem[_i].dBHP = _t;		break;
	    case fluidStandardTools._CO2: 	stItem[_i].dCO2 = _t;		break;
	    case fluidStandardTools._MCFD: 	stItem[_i].dMCFD = _t;		break;
	    default: 	 										break;
		}

		return;
		
	}

	/**
	 * `_t` must not be null, because `new String(null)` throws `NullPointerException`. Ids without
	 * a case here, such as `_LAT` or `_KB`, are ignored.
	 */
	public void setData(int _id,int _i, String _t) {

		switch(_id){

	    case fluidStandardTools._NAME: 	stItem[_i].sName 	= new String(_t);	break;
	    case fluidStandardTools._API: 	stItem[_i].sAPI 	= new String(_t);	break;
	    case fluidStandardTools._FIELD: 	stItem[_i].sField 	= new String(_t);	break;
	    case fluidStandardTools._COUNTY: 	stItem[_i].sCounty 	= new String(_t);	break;
	    case fluidStandardTools._STATE: 	stItem[_i].state 	= new String(_t);	break;
	    case fluidStandardTools._LOC: 	stItem[_i].sLocation= new String(_t);	break;
	    // Java matches `case` labels regardless of where `default` sits, so the two cases below it
	    // still work.
	    default: 	 										break;
		    case fluidStandardTools._SRC: 	stItem[_i].source	= new String(_t);	break;
		    case fluidStandardTools._DATE: 	stItem[_i].sRecovery= new String(_t);	break;
		}

		return;
		
	}
}
