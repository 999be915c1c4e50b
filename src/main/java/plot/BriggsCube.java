package plot;

import fluid.fluidStandardTools;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Colour key of the three-curve colour mix, drawn as a cube in oblique view. The four leading ints
 * are the area it draws in: iWidth and iHeight its size, iYTop and iXLeft its top left corner.
 * gridPlotMapping passes (400, 0, 700, 250), so the cube sits at the top of the strip right of the
 * 700 pixel map. Red runs along x, green up and blue into the page. As in
 * gridPlotMapping.setZColor a channel is 255 at its curve's minimum and 0 at its maximum, so the
 * front bottom left corner is white (all at minimum) and the back top right corner black (all at
 * maximum). A channel with curve id -1 stays at 255 and its axis is labelled "none".
 */
public class BriggsCube {

	private int iXLeft = 0;
	private int iYTop = 0;
	private int iWidth = 0;
	private int iHeight = 0;

	private int iCurve[] = { -1, -1, -1 };     //curve id of red, green, blue
	private double dMin[] = { 0.0, 0.0, 0.0 }; //curve minimum of red, green, blue
	private double dMax[] = { 0.0, 0.0, 0.0 }; //curve maximum of red, green, blue

	private static final int _CELLS = 24; //shading cells along each face edge

	//=========================================================
	//constructor, the area to draw in and the three channels
	//=========================================================
	public BriggsCube(int iWidth, int iYTop, int iXLeft, int iHeight,
			int iRed, int iGreen, int iBlue,
			double dMinR, double dMaxR, double dMinG, double dMaxG, double dMinB, double dMaxB) {
		this.iWidth = iWidth;
		this.iYTop = iYTop;
		this.iXLeft = iXLeft;
		this.iHeight = iHeight;

		this.iCurve = new int[] { iRed, iGreen, iBlue };
		this.dMin = new double[] { dMinR, dMinG, dMinB };
		this.dMax = new double[] { dMaxR, dMaxG, dMaxB };
	}

	//=========================================================
	//release resources
	//=========================================================
	public void close() {
		iCurve = null;
		dMin = null;
		dMax = null;
	}

	//=========================================================
	//draw the shaded cube and label its axes
	//=========================================================
	public void draw(Graphics g) {
		// Margins leave 85 pixels left for the green labels, 90 right for the blue ones, 20 on
		// top and 40 below for the red ones. The depth edge goes 0.6 right and 0.35 up per pixel
		// of edge, so the cube is 1.6 edges wide and 1.35 edges high.
		int iSide = (int)Math.min((iWidth - 175) / 1.6, (iHeight - 60) / 1.35);
		// With gridPlotMapping's 400 by 250 area the edge is min(225 / 1.6, 190 / 1.35) = 140, so
		// iDx = 84 and iDy = 49.
		int iDx = (int)(0.6 * iSide);
		int iDy = (int)(0.35 * iSide);
		int iX0 = iXLeft + 85;          //white corner, front bottom left
		// The back top edge lands at iYTop + 20: the margin, then the depth rise and the front
		// edge down to the bottom, e.g. 0 + 20 + 49 + 140 = 209.
		int iY0 = iYTop + 20 + iDy + iSide;
		int iX1 = iX0 + iSide;          //front bottom right
		int iY1 = iY0 - iSide;          //front top
		String sLabel[] = new String[3];
		int i = 0;

		// Nothing is drawn after close or when the area leaves an edge under 10 pixels, a negative
		// edge from a tiny area included.
		if(iCurve == null || iSide < 10) return;

		//=========================================================
		//shade the front (blue at minimum), top (green at maximum)
		//and right (red at maximum) faces
		//=========================================================
		fillFace(g, iX0, iY0, iSide, 0, 0, -iSide, new double[] {0, 0, 0}, 0, 1);
		// Top: red along x, blue into the page, green held at its maximum.
		fillFace(g, iX0, iY1, iSide, 0, iDx, -iDy, new double[] {0, 1, 0}, 0, 2);
		// Right: blue into the page, green upward, red held at its maximum.
		fillFace(g, iX1, iY0, iDx, -iDy, 0, -iSide, new double[] {1, 0, 0}, 2, 1);

		//=========================================================
		//outline the nine visible edges
		//=========================================================
		g.setColor(Color.darkGray);
		g.drawRect(iX0, iY1, iSide, iSide);
		// Depth edges from the front top left, top right and bottom right corners; the one from
		// the bottom left is hidden.
		g.drawLine(iX0, iY1, iX0 + iDx, iY1 - iDy);
		g.drawLine(iX1, iY1, iX1 + iDx, iY1 - iDy);
		g.drawLine(iX1, iY0, iX1 + iDx, iY0 - iDy);
		g.drawLine(iX0 + iDx, iY1 - iDy, iX1 + iDx, iY1 - iDy);
		g.drawLine(iX1 + iDx, iY0 - iDy, iX1 + iDx, iY1 - iDy);

		//=========================================================
		//axis labels: mnemonic, minimum and maximum
		//=========================================================
		for(i = 0; i < 3; i++) {
			sLabel[i] = "none";
			// Ids outside the CURVES table are labelled none, as an unset channel is.
			if(iCurve[i] > -1 && iCurve[i] < fluidStandardTools.CURVES.length) sLabel[i] = fluidStandardTools.CURVES[iCurve[i]][fluidStandardTools._C_MNEM];
		}

		g.setFont(new Font("Serif", Font.BOLD, 12));
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.black);
		g.drawString("COLOR KEY", iXLeft + 5, iYTop + 15);

		// red along the front bottom edge, values under its ends
		g.setColor(Color.red);
		// A baseline 32 below the bottom edge puts the mnemonic under the value row drawn at 15.
		g.drawString(sLabel[0], iX0 + (iSide - fm.stringWidth(sLabel[0])) / 2, iY0 + 32);
		// green along the front left edge, right aligned to its left
		g.setColor(new Color(0, 150, 0));
		g.drawString(sLabel[1], iX0 - 6 - fm.stringWidth(sLabel[1]), iY0 - iSide / 2 + 5);
		// blue along the bottom right edge, to its right
		g.setColor(Color.blue);
		g.drawString(sLabel[2], iX1 + iDx / 2 + 10, iY0 - iDy / 2 + 10);

		g.setFont(new Font("Serif", Font.PLAIN, 11));
		fm = g.getFontMetrics();
		g.setColor(Color.black);
		if(iCurve[0] > -1) {
			g.drawString(format(dMin[0]), iX0, iY0 + 15);
			// Right aligned so the maximum ends at the front bottom right corner.
			g.drawString(format(dMax[0]), iX1 - fm.stringWidth(format(dMax[0])), iY0 + 15);
		}
		if(iCurve[1] > -1) {
			g.drawString(format(dMin[1]), iX0 - 6 - fm.stringWidth(format(dMin[1])), iY0);
			g.drawString(format(dMax[1]), iX0 - 6 - fm.stringWidth(format(dMax[1])), iY1 + 10);
		}
		if(iCurve[2] > -1) {
			g.drawString(format(dMin[2]), iX1 + 6, iY0 + 8);
			g.drawString(format(dMax[2]), iX1 + iDx + 6, iY0 - iDy + 8);
		}
	} //----------------------------------------------------------------------------------------------------------------------

	//=========================================================
	//shade one face, a parallelogram from (iX,iY) along the
	//vectors (iUx,iUy) and (iVx,iVy); channel iU runs from its
	//minimum to its maximum along u, iV along v, and the third
	//keeps its fraction in dFrac (0 = minimum, 1 = maximum)
	//=========================================================
	private void fillFace(Graphics g, int iX, int iY, int iUx, int iUy, int iVx, int iVy,
			double dFrac[], int iU, int iV) {
		int i = 0;
		int j = 0;
		int k = 0;
		int iRGB[] = { 255, 255, 255 };
		int iPx[] = new int[4];
		int iPy[] = new int[4];

		for(i = 0; i < _CELLS; i++) {
			for(j = 0; j < _CELLS; j++) {
				// Cell centres: i = 0 gives 0.5 / 24, about 0.021, and a channel of 255 - 5 = 250;
				// i = 23 gives about 0.979 and 6. Pure 255 and 0 never appear on a used channel.
				dFrac[iU] = (i + 0.5) / _CELLS;
				dFrac[iV] = (j + 0.5) / _CELLS;
				for(k = 0; k < 3; k++) {
					iRGB[k] = 255;
					// An unset channel stays 255 whatever its fraction, so only the channels in
					// use shade the face.
					if(iCurve[k] > -1) iRGB[k] = 255 - (int)(255.0 * dFrac[k]);
				}
				// The whole-edge product is divided once, so neighbouring cells compute a shared
				// corner by the same expression and meet without overlap. With an edge of 140,
				// cell 1 spans 5 to 11.
				iPx[0] = iX + (i * iUx + j * iVx) / _CELLS;
				iPy[0] = iY + (i * iUy + j * iVy) / _CELLS;
				iPx[1] = iX + ((i + 1) * iUx + j * iVx) / _CELLS;
				iPy[1] = iY + ((i + 1) * iUy + j * iVy) / _CELLS;
				iPx[2] = iX + ((i + 1) * iUx + (j + 1) * iVx) / _CELLS;
				iPy[2] = iY + ((i + 1) * iUy + (j + 1) * iVy) / _CELLS;
				iPx[3] = iX + (i * iUx + (j + 1) * iVx) / _CELLS;
				iPy[3] = iY + (i * iUy + (j + 1) * iVy) / _CELLS;

				// The outline in the same color closes the hairline gaps between cells.
				g.setColor(new Color(iRGB[0], iRGB[1], iRGB[2]));
				g.fillPolygon(iPx, iPy, 4);
				g.drawPolygon(iPx, iPy, 4);
			}
		}
	} //----------------------------------------------------------------------------------------------------------------------

	//=========================================================
	//value as text with at most two decimals
	//=========================================================
	private static String format(double dValue) {
		// DecimalFormat uses the default locale, so the decimal mark may be a comma; 2.0 prints as
		// 2 and 1234.567 as 1234.57.
		return new java.text.DecimalFormat("0.##").format(dValue);
	} //----------------------------------------------------------------------------------------------------------------------

}
