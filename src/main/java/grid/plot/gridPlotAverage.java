package grid.plot;

import fluid.fluidStandardTools;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Heading and statistics of one map: sValue, the map's measurement date, as a title, then one box
 * plot per channel in use, in the order red, green, blue. data holds one row per channel in use
 * with minimum, 5%, 25%, median, mean, 75%, 95% and maximum (see gridControlDataPanel.getData).
 * The three trailing ints are the map beside which it draws: iMapWidth and iMapHeight the map's
 * size and iXStart the left edge of the strip right of it; gridPlotMapping passes (700, 700, 700).
 * The statistics take the strip from _TOP (below the colour cube, which fills the strip's top 250
 * pixels) down to iMapHeight, _STRIP pixels wide, and never start left of iMapWidth. A null sValue
 * or data draws no title or no plots.
 */
public class gridPlotAverage {

	private static final int _TOP = 270;   //top of the statistics
	private static final int _STRIP = 550; //width of the strip, gridPlotMapping's iEWidth

	//box plot colors and light fills of red, green, blue
	private static final Color _COLOR[] = { Color.red, new Color(0,150,0), Color.blue };
	private static final Color _FILL[] = { new Color(255,205,205), new Color(205,240,205), new Color(205,205,255) };
	private static final String _NAMES[] = { "Min", "5%", "25%", "Median", "Mean", "75%", "95%", "Max" };

	private int iCurve[] = { -1, -1, -1 };
	private double data[][] = null;
	private String sValue = null;

	private int iMapWidth = 0;
	private int iMapHeight = 0;
	private int iXStart = 0;

	//=========================================================
	//constructor, channels, statistics, date and map position
	//=========================================================
	public gridPlotAverage(int iRed, int iGreen, int iBlue, double[][] data, String sValue,
			int iMapWidth, int iMapHeight, int iXStart) {
		this.iCurve = new int[] { iRed, iGreen, iBlue };
		this.data = data;
		this.sValue = sValue;
		this.iMapWidth = iMapWidth;
		this.iMapHeight = iMapHeight;
		this.iXStart = iXStart;
	}

	//=========================================================
	//release resources
	//=========================================================
	public void close() {
		iCurve = null;
		data = null;
		sValue = null;
	}

	//=========================================================
	//draw the title and one box plot per channel in use
	//=========================================================
	public void draw(Graphics g) {
		// Taking the larger of iXStart and iMapWidth keeps the plots off the map even when iXStart
		// is smaller. The 20 is a margin.
		int iX = Math.max(iXStart, iMapWidth) + 20; //left end of the value axis
		// With _STRIP 550 the axis is 500 pixels long.
		int iW = _STRIP - 50;                         //length of the value axis
		int iY = _TOP;
		// Example: iMapHeight 700 gives (700 - 10 - 305) / 3 = 128, capped at 120, so the rows
		// start at 305, 425 and 545.
		int iRowH = Math.min(120, (iMapHeight - 10 - (_TOP + 35)) / 3);
		int iRow = 0;
		int i = 0;
		int j = 0;
		int iC = 0;
		int iMid = 0;
		int iPos[] = new int[8];
		double d[] = null;
		String sLabel = "";
		String sNumber = "";
		FontMetrics fm = null;

		if(sValue != null) {
			g.setFont(new Font("Serif", Font.BOLD, 16));
			g.setColor(Color.black);
			g.drawString(sValue, iX, iY + 20);
		}

		if(data == null || iCurve == null) return;

		for(i = 0; i < 3; i++) {
			if(iCurve[i] < 0) continue;
			// rows are packed, so a channel's row is the count of channels in use before it
			d = (iRow < data.length) ? data[iRow] : null;
			// iRow advances even when the row is missing or short, so each later channel still
			// reads its own row.
			iRow++;
			if(d == null || d.length < 8) continue;

			iY = _TOP + 35 + (iRow - 1) * iRowH;

			//=========================================================
			//label, mnemonic and unit in the channel's color
			//=========================================================
			sLabel = "";
			// An index past the CURVES table draws an empty label instead of throwing.
			if(iCurve[i] < fluidStandardTools.CURVES.length) {
				sLabel = fluidStandardTools.CURVES[iCurve[i]][fluidStandardTools._C_MNEM];
				if(!fluidStandardTools.CURVES[iCurve[i]][fluidStandardTools._C_UNIT].equals("NONE")) sLabel += " (" + fluidStandardTools.CURVES[iCurve[i]][fluidStandardTools._C_UNIT] + ")";
			}
			g.setFont(new Font("Serif", Font.BOLD, 13));
			g.setColor(_COLOR[i]);
			g.drawString(sLabel, iX, iY + 14);

			//=========================================================
			//pixel positions scaled from the row's minimum to maximum,
			//all at the middle when they are equal
			//=========================================================
			for(j = 0; j < 8; j++) {
				iPos[j] = iX + iW / 2;
				// Values are clamped between minimum and maximum so they stay on the axis.
				// Example: minimum 0, maximum 10 and iW 500 put a median of 4 at iX + 200.
				if(d[7] > d[0]) iPos[j] = iX + (int)(iW * (Math.min(Math.max(d[j], d[0]), d[7]) - d[0]) / (d[7] - d[0]));
			}

			//=========================================================
			//box plot: min to max line, 5% and 95% whiskers, 25% to
			//75% box, median line and mean diamond
			//=========================================================
			iC = iY + 38;
			g.setColor(_COLOR[i]);
			g.drawLine(iPos[0], iC, iPos[7], iC);
			g.drawLine(iPos[0], iC - 4, iPos[0], iC + 4);
			g.drawLine(iPos[7], iC - 4, iPos[7], iC + 4);
			g.drawLine(iPos[1], iC - 8, iPos[1], iC + 8);
			g.drawLine(iPos[6], iC - 8, iPos[6], iC + 8);
			g.setColor(_FILL[i]);
			g.fillRect(iPos[2], iC - 13, iPos[5] - iPos[2], 26);
			g.setColor(_COLOR[i]);
			g.drawRect(iPos[2], iC - 13, iPos[5] - iPos[2], 26);
			g.fillRect(iPos[3] - 1, iC - 13, 3, 27);
			g.setColor(Color.black);
			g.fillPolygon(new int[] { iPos[4], iPos[4] + 5, iPos[4], iPos[4] - 5 },
					new int[] { iC - 5, iC, iC + 5, iC }, 4);

			//=========================================================
			//values, a heading and a value per column
			//=========================================================
			g.setFont(new Font("Serif", Font.PLAIN, 11));
			fm = g.getFontMetrics();
			for(j = 0; j < 8; j++) {
				// Each of the eight columns is iW / 8 wide. With iW 500, the first two are centred
				// at iX + 31 and iX + 93.
				iMid = iX + (2 * j + 1) * iW / 16;
				// "0.##" rounds to two decimals and drops trailing zeros: 3.456 shows as "3.46"
				// and 2.0 as "2".
				sNumber = new java.text.DecimalFormat("0.##").format(d[j]);
				g.setColor(Color.gray);
				g.drawString(_NAMES[j], iMid - fm.stringWidth(_NAMES[j]) / 2, iY + 70);
				g.setColor(Color.black);
				g.drawString(sNumber, iMid - fm.stringWidth(sNumber) / 2, iY + 84);
			}
		}
	} //----------------------------------------------------------------------------------------------------------------------

}
