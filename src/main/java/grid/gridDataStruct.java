/*
 * Holds the inputs and outputs of one gridding run: the source lists (wells, fluid, brine), the
 * grid parameters, and parallel per-well arrays. gridDataUtility fills the arrays, which all have
 * iRows entries and share one index per well. getData picks one numeric array using the index
 * constants.
 */
package grid;

import brine.brineListStruct;

import fluid.fluidListStruct;

import grid.math.gridParametersStruct;

import iqstrat.iqstratHeadersListStruct;

public class gridDataStruct {

	/**
	 * Selector values for getData: the two coordinate arrays and the three data channels.
	 */
	public static final int	UTM_X								= 0;
	public static final int	UTM_Y								= 1;
	public static final int	DATA_R							= 2;
	public static final int	DATA_G							= 3;
	public static final int	DATA_B							= 4;


	public iqstratHeadersListStruct									stWellList				=null;
	public fluidListStruct									stFluid				=null;
	public brineListStruct									stBrine				=null;

	public String					search						=null;


	public gridParametersStruct stGrid=null;



	public int iRows	=0;

	public String[]	sAPI	=null;
	public String[]	status=null;
	public String[]	sName	=null;
	public int[]						iTriangle=null;

	/**
	 * Coordinates after gridDataUtility shifts each axis to its minimum and multiplies it by 3.3,
	 * not raw UTM values.
	 */
	public double[] dX	=null;
	public double[] dY	=null;
	public double[] dZR	=null;
	public double[] dZG	=null;
	public double[] dZB=null;
	
	public gridDataStruct() {
		super();
	}
	/**
	 * Releases the well list and the grid parameters and clears the per-well arrays. It leaves
	 * stFluid and stBrine in place.
	 */
	public void delete() {
		if(stWellList!=null)
			stWellList.delete();
		
		stWellList		=null;
		
		if(stGrid!=null)
			stGrid.delete();
		
		stGrid				=null;
		
		search				=null;
		
		iRows					=0;
		
		sAPI					=null;
		status				=null;
		sName					=null;
		iTriangle			=null;
		
		dX						=null;
		dY						=null;
		
		dZR						=null;
		dZG						=null;
		dZB						=null;
	
	}
	/**
	 * Returns the data array selected by index (UTM_X, UTM_Y, DATA_R, DATA_G, DATA_B)
	 * @param index
	 * @return
	 */
	public double[] getData(int index) {
		// An index that matches none of the constants returns null.
		double[] dZ=null;
		
		switch(index) {
		case	UTM_X:
			dZ=dX;
			break;
		case	UTM_Y:
			dZ=dY;
			break;
		case	DATA_R:
			dZ=dZR;
			break;
		case	DATA_G:
			dZ=dZG;
			break;
		case	DATA_B:
			dZ=dZB;
			break;
		}
		
		return dZ;
	}
}
