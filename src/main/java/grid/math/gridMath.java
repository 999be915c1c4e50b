package grid.math;

/**
 * Grids scattered data points by inverse distance weighting. Nodes stand at
 * x = dXMin + row * dSpacing and y = dYMin + column * dSpacing, so the grid is
 * double[iRows][iColumns] with rows along X and columns along Y.
 */
public class gridMath {

	// Spacing used when all points share one x and one y (zero range), in feet. Any positive
	// value works: the grid is then 2 x 2 nodes with the points on its first node.
	private static final double	FALLBACK_SPACING	=100.0;

	private int				iCount						=0;			// Data points
	private double[]	dX								=null;	// Data point coordinates
	private double[]	dY								=null;

	private double		dXRange						=0.0;		// Largest minus smallest data x
	private double		dYRange						=0.0;		// Largest minus smallest data y

	private double		dSpacing					=0.0;
	private double		dXMin							=0.0;
	private double		dXMax							=0.0;
	private double		dYMin							=0.0;
	private double		dYMax							=0.0;
	private int				iRows							=0;			// Nodes along X
	private int				iColumns					=0;			// Nodes along Y

	private int				iNeighbors				=8;
	private double		dMaxDistTo1st			=0.0;
	private double		dMaxSearchRadius	=0.0;
	private double		dExponent					=2.0;

	/**
	 * Takes the data points and sets the default parameters: a spacing of the longer data range
	 * divided by 10, 8 neighbours, exponent 2, and search distances that span the grid.
	 * @param iCount number of points
	 * @param dX point x, shifted so the smallest is 0
	 * @param dY point y, shifted so the smallest is 0
	 */
	public gridMath(int iCount, double[] dX, double[] dY) {
		int			i				=0;
		double	dXTop		=0.0;
		double	dYTop		=0.0;

		this.iCount			=iCount;
		this.dX					=dX;
		this.dY					=dY;

		for(i=0;i<iCount;i++) {
			// Each minimum and maximum starts from the first point (i==0), so the field's default
			// of 0 never wins. With iCount 0 both ranges stay 0 and the fallback spacing applies.
			if(i==0 || dX[i]<dXMin)	dXMin	=dX[i];
			if(i==0 || dX[i]>dXTop)	dXTop	=dX[i];
			if(i==0 || dY[i]<dYMin)	dYMin	=dY[i];
			if(i==0 || dY[i]>dYTop)	dYTop	=dY[i];
		}

		dXRange					=dXTop-dXMin;
		dYRange					=dYTop-dYMin;

		// Example: x from 0 to 1000 and y from 0 to 400 give spacing 100, which makes 11 rows and
		// 5 columns.
		if(Math.max(dXRange,dYRange)>0.0)
			setGridCellSpacing(Math.max(dXRange,dYRange)/10.0);
		else
			setGridCellSpacing(FALLBACK_SPACING);
	}
	/**
	 * Releases the data arrays.
	 */
	public void delete() {
		iCount	=0;
		dX			=null;
		dY			=null;
	}
	/**
	 * Sets the spacing and recomputes the node counts, the extent and the search distances, which
	 * by default reach across the whole extent (its diagonal).
	 * @param dSpacing node spacing, greater than 0
	 */
	public void setGridCellSpacing(double dSpacing) {
		this.dSpacing			=dSpacing;

		// The node counts come first because dXMax sits on the last node and can pass the data
		// maximum. Example: a range of 950 at spacing 100 gives 11 nodes and dXMax = dXMin + 1000.
		iRows							=getNodes(dXRange);
		iColumns					=getNodes(dYRange);

		dXMax							=dXMin+(iRows-1)*dSpacing;
		dYMax							=dYMin+(iColumns-1)*dSpacing;

		// Every data point lies inside the extent, so with these defaults every point is in reach
		// of every node. Only iNeighbors then limits the mean.
		dMaxDistTo1st			=Math.hypot(dXMax-dXMin,dYMax-dYMin);
		dMaxSearchRadius	=dMaxDistTo1st;
	}
	/**
	 * Returns the nodes needed to cover a data range from its minimum: at least 2, since the plot
	 * divides by the node count minus 1. The 1e-9 keeps rounding (e.g. range/spacing coming out
	 * as 10.0000000001) from adding a node.
	 * @param dRange data range
	 * @return number of nodes
	 */
	private int getNodes(double dRange) {
		return Math.max(2,(int)Math.ceil(dRange/dSpacing-1.0e-9)+1);
	}
	/**
	 * Takes every value of the parameters, so grids of the same points share one layout.
	 * @param st parameters
	 */
	public void setParametersStructData(gridParametersStruct st) {
		// Nothing is recomputed here. Spacing, minimum, maximum and node counts must already
		// agree, because fillGrid places nodes from dXMin and dSpacing alone.
		dSpacing					=st.dCellSize;
		dXMin							=st.dXMin;
		dXMax							=st.dXMax;
		dYMin							=st.dYMin;
		dYMax							=st.dYMax;
		iRows							=st.iXCells;
		iColumns					=st.iYCells;
		iNeighbors				=st.iNeighbors;
		dMaxDistTo1st			=st.dMaxDistTo1st;
		dMaxSearchRadius	=st.dMaxSearchRadius;
		dExponent					=st.dExponent;
	}
	/**
	 * Returns a new parameters struct holding the current values.
	 * @return parameters
	 */
	public gridParametersStruct getParametersStructData() {
		gridParametersStruct st	=new gridParametersStruct();

		st.dCellSize						=dSpacing;
		st.dXMin								=dXMin;
		st.dXMax								=dXMax;
		st.dYMin								=dYMin;
		st.dYMax								=dYMax;
		st.iXCells							=iRows;
		st.iYCells							=iColumns;
		st.iNeighbors						=iNeighbors;
		st.dMaxDistTo1st				=dMaxDistTo1st;
		st.dMaxSearchRadius			=dMaxSearchRadius;
		st.dExponent						=dExponent;

		return st;
	}
	/**
	 * Returns the grid of values at the nodes, double[rows][columns]. Each node takes the
	 * 1/d^exponent weighted mean of its nearest neighbours within the search radius. A point whose
	 * value is 0 or less has no reading and takes no part. A node on a data point takes that
	 * point's value (the mean, if several points share the spot). A node with no point in the
	 * radius, or whose nearest point is farther than the maximum distance to the nearest data
	 * point, gets 0.
	 * @param dZ value of each data point
	 * @return grid values
	 */
	public double[][] fillGrid(double[] dZ) {
		int					i						=0;
		int					j						=0;
		int					k						=0;
		int					n						=0;
		int					iNear				=0;
		int					iZero				=0;
		double			dSum				=0.0;
		double			dWeight			=0.0;
		double			dZeroSum		=0.0;
		double			dW					=0.0;
		// These scratch arrays are reused for every node; bUsed is cleared for each node below.
		double[]		dDist				=new double[iCount];
		boolean[]		bUsed				=new boolean[iCount];
		double[][]	dGrid				=new double[iRows][iColumns];

		for(i=0;i<iRows;i++) {
			for(j=0;j<iColumns;j++) {
				for(k=0;k<iCount;k++) {
					// Node positions come from dXMin + i * dSpacing, never from dXMax.
					dDist[k]		=Math.hypot(dX[k]-(dXMin+i*dSpacing),dY[k]-(dYMin+j*dSpacing));
					bUsed[k]		=false;
				}

				dSum					=0.0;
				dWeight				=0.0;
				dZeroSum			=0.0;
				iZero					=0;

				// Picks the nearest unused point with a reading in the radius, up to iNeighbors times.
				for(n=0;n<iNeighbors;n++) {
					iNear				=-1;
					for(k=0;k<iCount;k++) {
						// The strict < keeps the lowest index when points are equally near.
						if(!bUsed[k] && dZ[k]>0.0 && dDist[k]<=dMaxSearchRadius && (iNear<0 || dDist[k]<dDist[iNear]))
							iNear	=k;
					}

					// Stops when the radius holds no more points, or the nearest is too far.
					if(iNear<0 || (n==0 && dDist[iNear]>dMaxDistTo1st))
						break;

					bUsed[iNear]	=true;

					// A node exactly on a point would give 1/0 as a weight. Such points are
					// averaged on their own and override all others.
					if(dDist[iNear]==0.0) {
						dZeroSum		+=dZ[iNear];
						iZero++;
					}
					else {
						dW					=1.0/Math.pow(dDist[iNear],dExponent);
						dSum				+=dW*dZ[iNear];
						dWeight			+=dW;
					}
				}

				// A node that meets neither case keeps the 0 of the new array. Example: neighbours
				// at distances 1 and 2 with values 10 and 20 and exponent 2 get weights 1 and
				// 0.25, so the node takes (10 + 5) / 1.25 = 12.
				if(iZero>0)
					dGrid[i][j]	=dZeroSum/iZero;
				else if(dWeight>0.0)
					dGrid[i][j]	=dSum/dWeight;
			}
		}

		return dGrid;
	}
	/** @return first node along X */
	public double getMinimumX() {
		return dXMin;
	}
	/** @return last node along X */
	public double getMaximumX() {
		return dXMax;
	}
	/** @return first node along Y */
	public double getMinimumY() {
		return dYMin;
	}
	/** @return last node along Y */
	public double getMaximumY() {
		return dYMax;
	}
	/** @return node spacing */
	public double getGridCellSpacing() {
		return dSpacing;
	}
	/** @return nodes along X */
	public int getNumberOfRows() {
		return iRows;
	}
	/** @return nodes along Y */
	public int getNumberOfColumns() {
		return iColumns;
	}
	/** @return rows of the grid fillGrid returns (nodes along X) */
	public int getGridRows() {
		return iRows;
	}
	/** @return columns of the grid fillGrid returns (nodes along Y) */
	public int getGridColumns() {
		return iColumns;
	}
	/** @return nearest data points averaged at a node */
	public int getNumberOfNearestNeighbors() {
		return iNeighbors;
	}
	/** @return distance beyond which a node with no nearer point gets 0 */
	public double getMaxDistanceToNearestDataPoint() {
		return dMaxDistTo1st;
	}
	/** @return distance within which points are averaged */
	public double getMaxSearchRadius() {
		return dMaxSearchRadius;
	}
	/** @return exponent of the inverse-distance weights */
	public double getInversDistanceExponent() {
		return dExponent;
	}
}
