package grid.math;

/**
 * Parameters of one inverse-distance grid: the cell spacing, the extent and node counts, and the
 * neighbour search settings. Distances are in the units of the gridded x and y (feet).
 */
public class gridParametersStruct {

	/**
	 * setGridCellSpacing keeps dXMax = dXMin + (iXCells - 1) * dCellSize, and the same for Y.
	 * gridMath.setParametersStructData takes the values without checking that rule.
	 */
	public double	dCellSize					=0.0;	// Spacing between nodes, the same along X and Y

	public double	dXMin							=0.0;	// First and last node along X
	public double	dXMax							=0.0;
	public double	dYMin							=0.0;	// First and last node along Y
	public double	dYMax							=0.0;

	public int		iXCells						=0;		// Nodes along X (grid rows)
	public int		iYCells						=0;		// Nodes along Y (grid columns)

	public int		iNeighbors				=0;		// Nearest data points averaged at a node
	public double	dMaxDistTo1st			=0.0;	// A node farther than this from every point gets 0
	public double	dMaxSearchRadius	=0.0;	// Only points within this distance are averaged
	public double	dExponent					=0.0;	// Weights are 1/distance^dExponent

	public gridParametersStruct() {
		super();
	}
	/**
	 * Resets every parameter to 0.
	 */
	public void delete() {
		// A struct left at these zeros gives gridMath a grid of 0 rows.
		dCellSize					=0.0;

		dXMin							=0.0;
		dXMax							=0.0;
		dYMin							=0.0;
		dYMax							=0.0;

		iXCells						=0;
		iYCells						=0;

		iNeighbors				=0;
		dMaxDistTo1st			=0.0;
		dMaxSearchRadius	=0.0;
		dExponent					=0.0;
	}
}
