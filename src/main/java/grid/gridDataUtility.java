/*
 * Prepares gridDataStruct for gridding. The load step copies the well list into parallel arrays
 * with shifted, scaled coordinates and then asks gridMath for the grid parameters. recompute
 * repeats the gridMath step for a new cell spacing, so it depends on the arrays and stGrid made by
 * the load step. copyGrid copies the parameter values field by field.
 */
package grid;

import grid.math.gridMath;
import grid.math.gridParametersStruct;

public class gridDataUtility {

	public gridDataUtility() {
		super();
	}
	/**
	 * Builds the gridding arrays from the well list, shifting the UTM
	 * coordinates to their minimum and scaling by 3.3, and computes the
	 * grid parameters.
	 * @param pData
	 * @return
	 */
	public static gridDataStruct loadGriddingParametersData(gridDataStruct pData) {
		int x							=0;

		double dXmin			=0;
		double dYmin			=0;

		// With no well list, or a count of 0, the struct is returned unchanged, except that iRows
		// becomes 0 when a list exists.
		if(pData.stWellList!=null) {
			pData.iRows							=pData.stWellList.iCount;

			if(pData.stWellList.iCount>0) {
				pData.dX									=new double[pData.stWellList.iCount];
				pData.dY									=new double[pData.stWellList.iCount];

				pData.dZR									=new double[pData.stWellList.iCount];
				pData.dZG									=new double[pData.stWellList.iCount];
				pData.dZB									=new double[pData.stWellList.iCount];

				pData.sAPI								=new String[pData.stWellList.iCount];
				pData.sName								=new String[pData.stWellList.iCount];
				pData.status							=new String[pData.stWellList.iCount];

				pData.iTriangle						=new int[pData.stWellList.iCount];
				
				// First pass: finds the smallest UTM x and y. It starts from well 0, so the
				// minimum holds even when every coordinate is negative.
				for(x=0;x<pData.stWellList.iCount;x++) {
					if(x==0) {
						dXmin						=pData.stWellList.stItem[x].dUTMx;
						dYmin						=pData.stWellList.stItem[x].dUTMy;
					}

					if(dXmin>pData.stWellList.stItem[x].dUTMx)
						dXmin						=pData.stWellList.stItem[x].dUTMx;

					if(dYmin>pData.stWellList.stItem[x].dUTMy)
						dYmin						=pData.stWellList.stItem[x].dUTMy;
				}

				for(x=0;x<pData.stWellList.iCount;x++) {
					// Example: wells at UTM x 500000 and 500100 give dX values 0 and 330. The data
					// channels start at 0.0 for every well.
					pData.dX[x]									=3.3*(pData.stWellList.stItem[x].dUTMx-dXmin);
					pData.dY[x]									=3.3*(pData.stWellList.stItem[x].dUTMy-dYmin);

					pData.dZR[x]								=0.0;
					pData.dZG[x]								=0.0;
					pData.dZB[x]								=0.0;

					pData.sAPI[x]								=new String(pData.stWellList.stItem[x].sAPI);
					pData.sName[x]							=new String(pData.stWellList.stItem[x].sName);
					pData.status[x]							=new String(pData.stWellList.stItem[x].status);

					pData.iTriangle[x]					=0;
				}

				// gridMath works from the scaled coordinates, so cell size, extents and distances
				// are all in those scaled units.
				gridMath g=new gridMath(pData.iRows,pData.dX,pData.dY);

				pData.stGrid=new gridParametersStruct();

				pData.stGrid.dCellSize								=g.getGridCellSpacing();

				pData.stGrid.dXMin										=g.getMinimumX();
				pData.stGrid.dXMax										=g.getMaximumX();							

				pData.stGrid.dYMin										=g.getMinimumY();
				pData.stGrid.dYMax										=g.getMaximumY();

				pData.stGrid.iNeighbors								=g.getNumberOfNearestNeighbors();
				pData.stGrid.dMaxDistTo1st						=g.getMaxDistanceToNearestDataPoint();
				pData.stGrid.dMaxSearchRadius					=g.getMaxSearchRadius();
				pData.stGrid.dExponent								=g.getInversDistanceExponent();

				// The X cell count is taken from gridMath's row count and the Y count from its
				// column count; recompute uses the same pairing.
				pData.stGrid.iXCells									=g.getNumberOfRows();
				pData.stGrid.iYCells									=g.getNumberOfColumns();
				
			}
		}

		return pData;
	}
	/**
	 * Recomputes the grid parameters for a new cell spacing
	 * @param dSpacing
	 * @param pData
	 * @return
	 */
	public static gridDataStruct recompute(double dSpacing,gridDataStruct pData) {
		// Needs a struct that has already been through loadGriddingParametersData, because it
		// reuses dX, dY and stGrid.
		if(pData!=null) {
			if(pData.iRows>0) {
				gridMath g																			=new gridMath(pData.iRows,pData.dX,pData.dY);

				// The new spacing is set on gridMath before any getter is read below.
				g.setGridCellSpacing(dSpacing);

				pData.stGrid.dCellSize													=dSpacing;

				pData.stGrid.dXMin															=g.getMinimumX();
				pData.stGrid.dXMax															=g.getMaximumX();

				pData.stGrid.dYMin															=g.getMinimumY();
				pData.stGrid.dYMax															=g.getMaximumY();

				pData.stGrid.iXCells														=g.getNumberOfRows();
				pData.stGrid.iYCells														=g.getNumberOfColumns();

				pData.stGrid.dMaxDistTo1st											=g.getMaxDistanceToNearestDataPoint();
				pData.stGrid.dMaxSearchRadius										=g.getMaxSearchRadius();
				pData.stGrid.dExponent													=g.getInversDistanceExponent();
				pData.stGrid.iNeighbors													=g.getNumberOfNearestNeighbors();

			}
		}

		return pData;
	}
	/**
	 * Returns a copy of the grid parameters
	 * @param p
	 * @return
	 */
	public static gridParametersStruct copyGrid(gridParametersStruct p) {
		// Makes a new struct and copies each value across. p must not be null.
		gridParametersStruct pTemp	=new gridParametersStruct();

		pTemp.dCellSize							=p.dCellSize;

		pTemp.dXMin									=p.dXMin;
		pTemp.dXMax									=p.dXMax;
		pTemp.dYMin									=p.dYMin;
		pTemp.dYMax									=p.dYMax;

		pTemp.iXCells								=p.iXCells;
		pTemp.iYCells								=p.iYCells;

		pTemp.dMaxDistTo1st					=p.dMaxDistTo1st;
		pTemp.dMaxSearchRadius			=p.dMaxSearchRadius;
		pTemp.dExponent							=p.dExponent;
		pTemp.iNeighbors						=p.iNeighbors;

		return pTemp;
	}
}
