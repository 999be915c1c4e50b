/*
 * Draws a map on an AWT canvas: a grid of coloured cells, grid lines, well symbols with optional
 * triangles, labels with per-well channel values, and distance circles, followed by an average
 * plot and a colour cube from helper objects. Each cell colour combines up to three channels, and
 * each channel is scaled from its own data array between its own limits. Construction copies the
 * plot struct, builds the two helpers, finds the map extents, converts well coordinates to pixels,
 * maps status strings to symbol codes and builds the cell colour arrays; pixel conversion reads
 * the extents, so that order matters. paint clears the canvas and layers everything through
 * drawMap. setLimits and setWellLabel change state and repaint, and mouseMoved writes hover text
 * into an optional text field.
 */
package grid.plot;

import fluid.fluidStandardTools;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import plot.BriggsCube;
import plot.plotWellStatusStruct;

/**
 * Only MouseMotionListener is implemented, and jbInit registers this canvas as its own listener,
 * so hover text works only after the four-argument constructor.
 */
public class gridPlotMapping extends Canvas implements
		MouseMotionListener {

	/**
	 * Label modes for drawWellLabel. setWellLabel picks one, and its argument should be one of
	 * these four values, since the label switch matches nothing else.
	 */
	public static final int NONE = 0;
	public static final int NUMBER = 1;
	public static final int API = 2;
	public static final int LEASE = 3;
	private int iLabel = API;
	
	/**
	 * Plot data shared by every method; setLimits writes new channel limits straight into this
	 * struct, so the caller's copy sees them too.
	 */
	private gridPlotMappingStruct stPlot = null;
	private plotWellStatusStruct stSymbols = new plotWellStatusStruct();
    private gridPlotAverage plotAvg = null;
	private BriggsCube plotCube = null;

	/**
	 * Map origin in pixels. Both stay 0, so the map starts at the canvas corner and the pixel
	 * formulas reduce to plain scaling.
	 */
	private int iXBegin = 0;
    private int iYBegin = 0;
    /**
     * Map size in pixels, excluding the extra strip; the well, grid and circle conversions scale
     * into this box.
     */
    private int iWidth = 0;
	private int iHeight = 0;
	
	/**
	 * Extra horizontal pixels added to the canvas width beyond the map. setSize, getWidth and
	 * paint's clear all include it.
	 */
	private int iEWidth = 550;
	
	/**
	 * Per-well arrays indexed like the struct's well arrays. iX and iY are pixel positions;
	 * iSymbol and iTriangle are drawing codes.
	 */
	private int iTotalWells = 0;
	private int iX[] = null;
	private int iY[] = null;
	private int iZ[] = null;
	private int iSymbol[] = null;
	private int iTriangle[] = null;
	/**
	 * With -1, each symbol sets its own colour and gets a white backing disc. Any other value
	 * skips both, so symbols use whatever colour is current.
	 */
	private int iWellColor = -1; //-1 = use each symbol's own colors
	private double dPI = 3.1415927;

	/**
	 * Map extents in data coordinates, either copied from the struct or derived from the wells
	 * with padding; every data-to-pixel conversion divides by their differences.
	 */
	private double dXMax = 0;
    private double dXMin = 0;
    private double dYMax = 0;
    private double dYMin = 0;

    private double dMaximum = 0.0;
    private double dMinimum = 0.0;
    /**
     * Colour-scale span used by drawSelection to place its marker.
     */
    private int iMaxColors = 768;
	
    //grid color value arrays
  	private int iDataR[][] = null;
  	private int iDataG[][] = null;
  	private int iDataB[][] = null;
  	private double dValue = 0;
    private int iValue = 0;
	private String sZoneLabel = new String("");
	
	//text fields
	private JTextField txt = null;

	
	//=========================================================
	//color channel indices
	//=========================================================
	public static final int _RED=0;
	public static final int _GREEN=1;
	public static final int _BLUE=2;

	//=========================================================
	//confidence levels and halo colors
	//=========================================================
	public static final int _EXCELLENT=0;
	public static final int _GOOD=1;
	public static final int _FAIR=2;
	public static final int _POOR=3;
	public static final int _SELECTED=4;
	/**
	 * RGB triples for each level's halo ring, in level order.
	 */
	public static final int _HALO[][] = { {217,217,25}, {230,232,250}, {217,135,25}, {100,100,100}, {238,130,238} };
	/**
	 * Legend text for each level, listed in the same order as _HALO.
	 */
	public static final String LEVEL[] = {
			new String("Excellent - greater than 95% accepted"),
			new String("Good - greater than 60% accepted"),
			new String("Fair - greater than 15% accepted"),
			new String("Poor - tops selected"),
			new String("Well Selected for Cross Section")
	};

	//=========================================================
	//constructor for panel
	//=========================================================
	public gridPlotMapping() {
		// Sets only a default map size; no plot struct, helpers, well arrays or colour arrays are
		// created.
		this.iWidth = 300;
		this.iHeight = 500;
	}
	
	//=========================================================
	//constructor for panel
	//=========================================================
	public gridPlotMapping(gridPlotMappingStruct stPlot, int iWidth, int iHeight) {

		// The struct's zone text is copied into its own String.
		this.stPlot = stPlot;
		this.sZoneLabel = new String(this.stPlot.sZone);

		// Subtracting the origin (0) leaves the full size as the map area.
		this.iWidth = iWidth - this.iXBegin;
		this.iHeight = iHeight - this.iYBegin;
		
		// The helpers get the raw width and height arguments and the struct's channel indices and
		// limits as they are at construction.
		plotAvg = new gridPlotAverage(this.stPlot.iRed,this.stPlot.iGreen,this.stPlot.iBlue,this.stPlot.data,this.stPlot.sValue,iWidth,iHeight, iWidth);
		plotCube = new BriggsCube(400,0,iWidth,250,this.stPlot.iRed,this.stPlot.iGreen,this.stPlot.iBlue,this.stPlot.dMinR,this.stPlot.dMaxR, this.stPlot.dMinG, this.stPlot.dMaxG, this.stPlot.dMinB, this.stPlot.dMaxB);
		
		// Sizes the canvas to the map plus the extra strip, matching the overridden getWidth.
		this.setSize(this.iWidth + this.iEWidth, this.iHeight);
		
		this.setBackground(new Color(250,250,250));
		
		// All three well steps are skipped when there are no wells, leaving the well arrays null.
		// The drawing loops then run zero times because iTotalWells is 0.
		iTotalWells = this.stPlot.iWells;
		if(iTotalWells > 0) {
			// Must run before setWellData, which divides by the extents set here.
			setMinMaxPosition(); //find min and max positions for all wells with postion gt 0.0
			setWellData(); //list of well positions in pixels from iX and iY
			setWellSymbol(); //list of well symbols
		}
		
		// Runs whatever the well count is, because the cell colours depend only on the grid data.
		setZColor();
		
	}	

	//=========================================================
	//constructor for panel
	//=========================================================
	public gridPlotMapping(gridPlotMappingStruct stPlot, int iWidth, int iHeight, JTextField txt) {
		// Any exception from reading the struct, building the helpers or running jbInit is shown
		// in an error dialog, and the canvas is left only partly set up.
		try {
			this.stPlot = stPlot;
			this.sZoneLabel = new String(this.stPlot.sZone);
			this.txt = txt;

			this.iWidth = iWidth - this.iXBegin;
			this.iHeight = iHeight - this.iYBegin;
			
			plotAvg = new gridPlotAverage(this.stPlot.iRed,this.stPlot.iGreen,this.stPlot.iBlue,this.stPlot.data,this.stPlot.sValue,iWidth,iHeight, iWidth);
			plotCube = new BriggsCube(400,0,iWidth,250,this.stPlot.iRed,this.stPlot.iGreen,this.stPlot.iBlue,this.stPlot.dMinR,this.stPlot.dMaxR, this.stPlot.dMinG, this.stPlot.dMaxG, this.stPlot.dMinB, this.stPlot.dMaxB);
		    // jbInit repeats the sizing and data setup of the three-argument constructor and also
		    // registers the mouse motion listener.
		    jbInit();
			
		} catch(Exception e) {
			JOptionPane.showMessageDialog(null, "gridPlotMapping(): " + e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	//=========================================================
	//initialize this Canvas
	//=========================================================
	public void jbInit() throws Exception {
		
		// Same setup order as the three-argument constructor: size, extents, well pixels, symbols,
		// then cell colours.
		this.setSize(this.iWidth + this.iEWidth, this.iHeight);
		
		this.setBackground(new Color(250,250,250));
		
		iTotalWells = stPlot.iWells;
		if(iTotalWells > 0) {
			setMinMaxPosition(); //find min and max positions for all wells with postion gt 0.0
			setWellData(); //list of well positions in pixels from iX and iY
			setWellSymbol(); //list of well symbols
		}
		
		setZColor();
		
		//add mouse listeners
		this.addMouseMotionListener(this);
		
	} //----------------------------------------------------------------------------------------------------------------------

	//=========================================================
	//release resources
	//=========================================================
	public void close() {
		// Drops every data reference and closes both helpers. paint, drawMap and mouseMoved all
		// read these fields, so the canvas must not be painted or hovered after close.
		this.stPlot = null;
		this.stSymbols = null;
		iX = null;
		iY = null;
		iZ = null;
		iSymbol = null;
		iTriangle = null;
		iDataR = null;
		iDataG = null;
		iDataB = null;
		sZoneLabel = null;
		txt = null;
		
		// Each helper is closed only if it exists, because the default constructor never creates
		// them.
		if(plotAvg != null) plotAvg.close();
		plotAvg = null;
		
		if(plotCube != null) plotCube.close();
		plotCube = null;
	}
	
	//=========================================================
	//overridden getWidth method, plot width plus the extra width
	//=========================================================
	@Override
	public int getWidth() {
		// Reports map width plus the extra strip, whatever size the layout gives the component.
		// getImage sizes its bitmap from this value.
		return(this.iWidth + this.iEWidth);
	}

	//=========================================================
	//get current image
	//=========================================================
	public BufferedImage getImage() {
		// Renders the canvas into an off-screen RGB image by calling paint on the image's
		// graphics. The width comes from the overridden getWidth, and the height is the
		// component's current height.
		BufferedImage img = null;
		
		int width = this.getWidth();
		int height = this.getHeight();

		img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		// Pre-fills white so any pixel paint leaves untouched is white rather than black.
		g.fillRect(0, 0, width, height);
		
		this.paint(g);
		
		// Disposes of the graphics it created itself; the image stays valid after that.
		g.dispose();

		return img;
	} //----------------------------------------------------------------------------------------------------------------------
	
  	//=========================================================
	//uses positions in x,y to set the plot max and mins
	//=========================================================
    private void setMinMaxPosition() {
		int i = 0;
		boolean bFirst = false;
		double dXRange = 0;
		double dYRange = 0;
		double dPad = 0.2; //percent padding (10% = 0.1)

		// Only an all-zero set of struct extents triggers automatic extents; any single nonzero
		// value makes all four come from the struct.
		if((stPlot.dXMin==0 && stPlot.dXMax==0 && stPlot.dYMin==0 && stPlot.dYMax==0) == true) {
			for(i=0; i<iTotalWells; i++) {
				// A well with either coordinate exactly zero is treated as unpositioned and
				// ignored here. It is still converted in setWellData, and drawWells shows it only
				// if it lands inside the map.
				if(Math.abs(stPlot.dX[i])>0 && Math.abs(stPlot.dY[i])>0) {
					// The first positioned well seeds all four extents so the comparisons below
					// start from real data. If no well qualifies, all extents stay 0.
					if(bFirst == false) {
						dXMin = stPlot.dX[i];
						dXMax = dXMin;
						dYMin = stPlot.dY[i];
						dYMax = dYMin;
						bFirst = true;
					}
					if(stPlot.dX[i] < dXMin) dXMin = stPlot.dX[i];
					if(stPlot.dX[i] > dXMax) dXMax = stPlot.dX[i];
					if(stPlot.dY[i] < dYMin) dYMin = stPlot.dY[i];
					if(stPlot.dY[i] > dYMax) dYMax = stPlot.dY[i];
				}
			}
			// Padding is proportional to the range, so a single positioned well (range 0) gets no
			// padding.
			dXRange = (dXMax-dXMin);
			dYRange = (dYMax-dYMin);
			dXMin = dXMin-(dPad*dXRange);
			dXMax = dXMax+(dPad*dXRange);
			dYMin = dYMin-(dPad*dYRange);
			dYMax = dYMax+(dPad*dYRange);
		} 
		else {
			dXMin = stPlot.dXMin;
			dXMax = stPlot.dXMax;
			dYMin = stPlot.dYMin;
			dYMax = stPlot.dYMax;
		}
		
	} //----------------------------------------------------------------------------------------------------------------------

  	//=========================================================
	//convert well positions to pixel positions
	//=========================================================
    public void setWellData() {
		int i = 0;
		int iValue = 0;   
		iX = new int[iTotalWells];
		iY = new int[iTotalWells];
	
		for(i=0; i<iTotalWells; i++) {
			iValue = (int)(iWidth * (stPlot.dX[i] - dXMin)/(dXMax-dXMin));
			iX[i] = iXBegin + iValue;
		}
		for(i = 0; i<iTotalWells; i++) {
			iValue = (int)(iHeight * (stPlot.dY[i] - dYMin)/(dYMax-dYMin));
			// Screen y grows downward, so the scaled value is subtracted from the bottom edge.
			iY[i] = iYBegin + iHeight - iValue;
		}
	} //----------------------------------------------------------------------------------------------------------------------

    //=========================================================
	//set the well symbols
	//=========================================================
	private void setWellSymbol() {
		int i,j;
	   
		iSymbol = new int[iTotalWells];
		iTriangle = new int[iTotalWells];

		for(i=0; i<iTotalWells; i++) {
			iSymbol[i] = 0;
			// Triangle codes are copied unchanged; drawTriangle draws only code 1.
			iTriangle[i] = stPlot.iTriangle[i];
			for(j=0; j < 43; j++) {
				if(stPlot.status[i].equals(plotWellStatusStruct.status[j][0]) == true) iSymbol[i] = plotWellStatusStruct.iStatus[j];
			}
		}

	} //----------------------------------------------------------------------------------------------------------------------

	  //=========================================================
	 //set the grid data color values
	 //=========================================================
	  public void setZColor() {
			int row = 0;
			int col = 0;
			double dValue = 0;
			double min = 0;
			double max = 0;
			
			// With zero rows or columns nothing is allocated or changed, and the arrays keep
			// whatever they held before.
			if(stPlot.iRows > 0 && stPlot.iColumns > 0) {
				iDataR = new int[stPlot.iRows][stPlot.iColumns];
				iDataG = new int[stPlot.iRows][stPlot.iColumns];
				iDataB = new int[stPlot.iRows][stPlot.iColumns];
				//=========================================================
				//initialize arrays to 255
				//=========================================================
				for(row = 0; row < stPlot.iRows; row++) {
					for(col = 0; col < stPlot.iColumns; col++) {
						iDataR[row][col] = 255;
						iDataG[row][col] = 255;
						iDataB[row][col] = 255;
					}
				}
	
				// Any channel with index -1 keeps its 255 fill for every cell.
				if(this.stPlot.iRed > -1) {
					min = this.stPlot.dMinR;
					max = this.stPlot.dMaxR;
					for(row = 0; row < stPlot.iRows; row++) {
						for(col = 0; col < stPlot.iColumns; col++) {
							dValue = this.stPlot.dataR[row][col];
							// Clamping keeps the result within 0..255, so it is always a legal
							// Color component.
							if(dValue > max) dValue = max;
							if(dValue < min) dValue = min;
							iDataR[row][col] = 255 - (int)(255.0*(dValue - min)/(max - min));
						}	
					}
				}
	
				if(this.stPlot.iGreen > -1) {
					min = this.stPlot.dMinG;
					max = this.stPlot.dMaxG;
					for(row = 0; row < stPlot.iRows; row++) {
						for(col = 0; col < stPlot.iColumns; col++) {
							dValue = this.stPlot.dataG[row][col];
							if(dValue > max) dValue = max;
							if(dValue < min) dValue = min;
							iDataG[row][col] = 255 - (int)(255.0*(dValue - min)/(max - min));
						}	
					}
				}
	
				if(this.stPlot.iBlue > -1) {
					min = this.stPlot.dMinB;
					max = this.stPlot.dMaxB;
					for(row = 0; row < stPlot.iRows; row++) {
						for(col = 0; col < stPlot.iColumns; col++) {
							dValue = this.stPlot.dataB[row][col];
							if(dValue > max) dValue = max;
							if(dValue < min) dValue = min;
							iDataB[row][col] = 255 - (int)(255.0*(dValue - min)/(max - min));
						}	
					}
				}
	
			}
		} //----------------------------------------------------------------------------------------------------------------------
	  
	  //=========================================================
	  //-change the color limits and redraw
	  //=========================================================
	  public void setLimits(int iCurveIndex, double dSelection1, double dSelection2) {
		  switch(iCurveIndex) {
		  case gridPlotMapping._RED:
			  this.stPlot.dMinR = dSelection1;
			  this.stPlot.dMaxR = dSelection2;
			  break;
		  case gridPlotMapping._GREEN:
			  this.stPlot.dMinG = dSelection1;
			  this.stPlot.dMaxG = dSelection2;
			  break;
		  case gridPlotMapping._BLUE:
			  this.stPlot.dMinB = dSelection1;
			  this.stPlot.dMaxB = dSelection2;
			  break;
		  }			  

		  this.setZColor();
		 	 
 		  this.repaint();
	  }//----------------------------------------------------------------------------------------------------------------------

	  //=========================================================
	  //-change the label on the plot
	  //=========================================================
	  public void setWellLabel(int iValue) {
		  this.iLabel = iValue;
		  this.repaint();
	  }//----------------------------------------------------------------------------------------------------------------------


    //=========================================================
	//mouse listeners
	//=========================================================
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	
	//=========================================================
	//show the well or grid value under the mouse
	//=========================================================
	@Override
	public void mouseMoved(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		int i = 0;
		int a = 0;
		int b = 0;
		// Cell spacing divides width by rows-1 and height by columns-1, the same split used by
		// drawGrid and drawData.
		int iSpacingX = iWidth / (stPlot.iRows - 1);
		int iSpacingY = iHeight / (stPlot.iColumns - 1);
		int iFound = 0;
		String sValue = new String("");
		
		if((x > iXBegin && x < iXBegin+iWidth) && (y>iYBegin && y < iYBegin+iHeight)) {
		
			a = x/iSpacingX;
			b = (iYBegin + iHeight - y)/iSpacingY;
			
			for(i = 0; i < iTotalWells; i++) {
				// Strict comparisons give a hit box reaching 4 pixels from the centre on each
				// side. Every well is checked, so the last matching well's text is shown.
				if(x > iX[i] - 5 && x < iX[i] + 5 && y > iY[i] -5 && y < iY[i] + 5) {
					sValue = new String(stPlot.sAPI[i] + "  " + stPlot.sLease[i]);
					iFound = 1;
					if(txt != null) txt.setForeground(Color.red);
				}
			}

			if(iFound == 0) {
				sValue = new String(this.stPlot.sValue + ": " + dValue);
				if(txt != null) txt.setForeground(Color.black);
			}
			
			if(txt != null) txt.setText(sValue);
		}

	}
	@Override
	public void mouseDragged(MouseEvent e) {}
	
	
	//*******************************************************************************************************************
	//the following are graphics methods
	//*******************************************************************************************************************

	//=========================================================
	//draw well status symbol describtion on page edge
	//=========================================================
	public void drawSymbolDescription(Graphics g) {
		int i = 0;
		int iX = 10;
		int iY = 10;
		int iIncrWidth = 0;
		
		g.setColor(Color.black);
		g.drawString("           WELL SYMBOLS", iX, iY);  

		for(i = 0; i < 14; i++) {
			iX = 10;
			iY = 25 + (i*20);

			drawWellSymbol(g,i,iX,iY);
			
			// The symbol name comes from the shared symbols table at the same index as the code
			// just drawn.
			g.drawString(" = " + plotWellStatusStruct.symbols[i],iX+20,iY+5);  
		}

		iY += 30;
		g.setColor(Color.black);
		g.drawString(" Well Top Picks Confidence Level Halo", iX, iY);  

		iY += 20;
		int iTop = iY;
       
		for(i = 0; i < LEVEL.length; i++) {
			iX = 10;
			iY = iTop + (i*25);

			// Every legend row shows symbol 0 inside the halo of its level.
			drawHalo(g,i,iX,iY);
			drawWellSymbol(g,0,iX,iY);
			
			g.setColor(Color.black);
			g.drawString(" = " + LEVEL[i],iX+20,iY+5);
		}
	} //----------------------------------------------------------------------------------------------------------------------

    //=========================================================
	//draw halo
	//=========================================================
	public void drawHalo(Graphics g, int value, int iX, int iY) {

		// -1 means no halo; other values index _HALO directly and must be 0..4.
		if(value > -1) {
			g.setColor(new Color(_HALO[value][0], _HALO[value][1], _HALO[value][2]));
			// Two concentric outlines, 20 and 18 pixels across, give a ring two pixels thick.
			g.drawOval(iX-10, iY-10, 20, 20);
			g.drawOval(iX-9,  iY-9 , 18, 18);
		}
	} //----------------------------------------------------------------------------------------------------------------------
	
	//=========================================================
	//draw individual well symbol
	//=========================================================
	public void drawWellSymbol(Graphics g, int iValue, int iX, int iY) {
        
        int iRadius = 5;
        int iSize = iRadius*2;

        if(iWellColor == -1) {
            g.setColor(Color.white);
            // The white disc is 12 pixels across, one pixel wider than the 10-pixel symbol on each
            // side, so grid colour does not show through the outline.
            g.fillOval(iX-iRadius-1,iY-iRadius-1,iSize+2,iSize+2);
        }

		switch (iValue) {

		case 0:	//black circle
			if(iWellColor == -1) g.setColor(Color.black);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);

			break;

		case 1:	//black circle and crosshair

			if(iWellColor == -1) g.setColor(Color.black);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-5);
			g.drawLine(iX-iRadius,iY,iX-iRadius-5,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+5);
			g.drawLine(iX+iRadius,iY,iX+iRadius+5,iY);
		    
		    break;

		case 2:	//green half-filled circle and green crosshair
			if(iWellColor == -1) g.setColor(Color.green);

			// fillArc starts at 180 degrees (9 o'clock) and sweeps 180 degrees counterclockwise
			// through 6 o'clock, filling the lower half.
			g.fillArc(iX - iRadius, iY - iRadius, iSize, iSize, 180, 180);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-2);
			g.drawLine(iX-iRadius,iY,iX-iRadius-2,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+2);
			g.drawLine(iX+iRadius,iY,iX+iRadius+2,iY);
		    
		    break;

		case 3:	//red circle, red crosshair and upper diagonals
			if(iWellColor == -1) g.setColor(Color.red);
		    
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-3);
			g.drawLine(iX-iRadius,iY,iX-iRadius-3,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+3);
			g.drawLine(iX+iRadius,iY,iX+iRadius+3,iY);

			// Diagonals start at (3,3) from the centre, about 4.2 pixels out, just inside the
			// radius-5 circle, and end 7 pixels out on each axis.
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY-3,iX-iRadius-2,iY-iRadius-2);
		    
		    break;
		    
		case 4:	//green half-filled circle, crosshair and upper diagonals
			if(iWellColor == -1) g.setColor(Color.green);
			g.fillArc(iX - iRadius, iY - iRadius, iSize, iSize, 180, 180);

			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-3);
			g.drawLine(iX-iRadius,iY,iX-iRadius-3,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+3);
			g.drawLine(iX+iRadius,iY,iX+iRadius+3,iY);

			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY-3,iX-iRadius-2,iY-iRadius-2);
		    
			break;

		case 5:	//filled green circle 
			if(iWellColor == -1) g.setColor(Color.green);
			g.fillOval(iX - iRadius, iY - iRadius, iSize, iSize);
		    
		    break;
	    
		case 6:	//red circle with radial lines
			if(iWellColor == -1) g.setColor(Color.red);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY-3,iX-iRadius-2,iY-iRadius-2);
			g.drawLine(iX-3,iY+3,iX-iRadius-2,iY+iRadius+2);
			g.drawLine(iX+3,iY+3,iX+iRadius+2,iY+iRadius+2);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-5);
			g.drawLine(iX-iRadius,iY,iX-iRadius-5,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+5);
			g.drawLine(iX+iRadius,iY,iX+iRadius+5,iY);
		    
		    break;
	    
		case 7:	//filled green circle with radial lines
			if(iWellColor == -1) g.setColor(Color.green);
			g.fillOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY-3,iX-iRadius-2,iY-iRadius-2);
			g.drawLine(iX-3,iY+3,iX-iRadius-2,iY+iRadius+2);
			g.drawLine(iX+3,iY+3,iX+iRadius+2,iY+iRadius+2);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-5);
			g.drawLine(iX-iRadius,iY,iX-iRadius-5,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+5);
			g.drawLine(iX+iRadius,iY,iX+iRadius+5,iY);
		    
		    break;

		case 8:   //black circle and one diagonal line
			if(iWellColor == -1) g.setColor(Color.black);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY+3,iX-iRadius-2,iY+iRadius+2);
		    
		    break;
	    
		case 9:   //green half-filled circle, diagonal line and crosshair
			if(iWellColor == -1) g.setColor(Color.green);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.fillArc(iX - iRadius, iY - iRadius, iSize, iSize, 180, 180);
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY+3,iX-iRadius-2,iY+iRadius+2);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-5);
			g.drawLine(iX-iRadius,iY,iX-iRadius-5,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+5);
			g.drawLine(iX+iRadius,iY,iX+iRadius+5,iY);
		    
		    break;

		case 10:   //red circle, three diagonals and crosshair
			if(iWellColor == -1) g.setColor(Color.red);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY+3,iX-iRadius-2,iY+iRadius+2);
			g.drawLine(iX-3,iY-3,iX-iRadius-2,iY-iRadius-2);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-5);
			g.drawLine(iX-iRadius,iY,iX-iRadius-5,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+5);
			g.drawLine(iX+iRadius,iY,iX+iRadius+5,iY);
		    
		    break;

		case 11:   //green half-filled circle, three diagonals and crosshair
			if(iWellColor == -1) g.setColor(Color.green);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.fillArc(iX - iRadius, iY - iRadius, iSize, iSize, 180, 180);
			g.drawLine(iX+3,iY-3,iX+iRadius+2,iY-iRadius-2);
			g.drawLine(iX-3,iY+3,iX-iRadius-2,iY+iRadius+2);
			g.drawLine(iX-3,iY-3,iX-iRadius-2,iY-iRadius-2);
			g.drawLine(iX,iY-iRadius,iX,iY-iRadius-5);
			g.drawLine(iX-iRadius,iY,iX-iRadius-5,iY);
			g.drawLine(iX,iY+iRadius,iX,iY+iRadius+5);
			g.drawLine(iX+iRadius,iY,iX+iRadius+5,iY);
		    
		    break;

		case 12:  //zero thickness
			if(iWellColor == -1) g.setColor(Color.blue);
			g.drawOval(iX - iRadius, iY - iRadius, iSize, iSize);
			g.drawLine(iX, iY - iRadius, iX, iY + iRadius);
			g.drawLine(iX-iRadius, iY, iX + iRadius, iY);

			break;

		case 13:	//square
			if(iWellColor == -1) g.setColor(Color.blue);
			g.drawRect(iX - iRadius, iY - iRadius, iSize, iSize);
			break;

		}

		g.setColor(Color.black);
	} //----------------------------------------------------------------------------------------------------------------------

	//=========================================================
	//draw individual well TRIANGLE
	//=========================================================
	public void drawTriangle(Graphics g, int iValue, int iX, int iY) {
		int iRadius = 5;
		
		g.setColor(Color.darkGray);
		
		switch (iValue) {

		case 0:	
			break;

		case 1:	

			g.drawLine(iX - 3*iRadius,iY+2*iRadius,iX + 3*iRadius,iY+2*iRadius);
			g.drawLine(iX,iY-4*iRadius,iX + 3*iRadius,iY+2*iRadius);
			g.drawLine(iX,iY-4*iRadius,iX - 3*iRadius,iY+2*iRadius);

		    break;
		}
		
		g.setColor(Color.black);
	} //----------------------------------------------------------------------------------------------------------------------
	
	//=========================================================
	//draw wells
	//=========================================================
	public void drawWells(Graphics g) {
	
		int i = 0;
		
		g.setColor(Color.black);
		for(i=0; i < iTotalWells; i++) {
			if(iX[i] >= iXBegin && iX[i] <= iXBegin+iWidth && iY[i] >= iYBegin && iY[i] <=iYBegin + iHeight) {
				//=========================================================
				//draw well symbols
				//=========================================================
				drawWellSymbol(g,iSymbol[i],iX[i],iY[i]);
				//=========================================================
				//draw up and down triangles
				//=========================================================
				drawTriangle(g,iTriangle[i],iX[i],iY[i]);
			}
		}
	} //----------------------------------------------------------------------------------------------------------------------


	//=========================================================
	//draw well label
	//=========================================================
	public void drawWellLabel(Graphics g) {
	
		int i = 0;
		int j = 0;
		String sLabel = new String("");
		String s1 = new String("");
		Font font = null;
		int iColor[] = { -1,-1,-1 };
		double dValue[] = { 0.0,0.0,0.0 };
		int iIntensity[] = { 255, 255, 255 };
		double dMax = 0.0;
		double dMin = 0.0;
		
		font = new java.awt.Font("Serif",Font.BOLD,12);
		g.getFontMetrics(font);
		g.setFont(font);
		g.setColor(Color.black);
       
		for(i=0; i < iTotalWells; i++) {
			if(iX[i] >= iXBegin && iX[i] <= iXBegin+iWidth && iY[i] >= iYBegin && iY[i] <=iYBegin + iHeight) {
				switch(iLabel) {
				case NONE:
					sLabel = new String("");
					break;
				case NUMBER:
					// The NUMBER mode shows the well's array index.
					sLabel = new String(""+i);
					break;
				case API:
					sLabel = new String(stPlot.sAPI[i]);
					break;
				case LEASE:
					String sTemp = new String(stPlot.sLease[i].toLowerCase());
					// replaceAll takes a regular expression; this phrase has no special
					// characters, so it matches literally in the lower-cased lease name.
					sTemp = sTemp.replaceAll("wellington unit","WU");
					sLabel = new String(sTemp);
					break;
				}
				g.setColor(Color.darkGray);

				// Red is always listed. Green is listed only if its index differs from red, and
				// blue only if it differs from both, so a curve used for several channels is
				// listed once.
				iColor[0] = this.stPlot.iRed;
				dValue[0] = this.stPlot.dZR[i];
				iColor[1] = -1;
				dValue[1] = 0;
				iColor[2] = -1;
				dValue[2] = 0;
				if(this.stPlot.iGreen != this.stPlot.iRed) {
					iColor[1] = this.stPlot.iGreen;
					dValue[1] = this.stPlot.dZG[i];
				}
				if(this.stPlot.iBlue != this.stPlot.iRed && this.stPlot.iBlue != this.stPlot.iGreen) {
					iColor[2] = this.stPlot.iBlue;
					dValue[2] = this.stPlot.dZB[i];
				}
				// With only the red channel listed, the label is red. Otherwise its colour depends
				// on how dark the well's own cell colour would be.
				if(iColor[1] == -1 && iColor[2] == -1) {
					g.setColor(Color.red);
				} else {
					for(j = 0; j < 3; j++) {
						switch(j) {
						case gridPlotMapping._RED:
							dMin = this.stPlot.dMinR;
							dMax = this.stPlot.dMaxR;
							break;
						case gridPlotMapping._GREEN:
							dMin = this.stPlot.dMinG;
							dMax = this.stPlot.dMaxG;
							break;
						case gridPlotMapping._BLUE:
							dMin = this.stPlot.dMinB;
							dMax = this.stPlot.dMaxB;
							break;
						}			  

						// Uses the same scaling as setZColor, then clamps. For example, limits
						// 0..10 and value 8 give 255 - 204 = 51. Channels not listed keep value 0
						// but are still scaled against their own limits.
						iIntensity[j] = 255 - (int)(255.0*(dValue[j] - dMin)/(dMax - dMin));
						if(iIntensity[j] < 0) iIntensity[j] = 0;
						if(iIntensity[j] > 255) iIntensity[j] = 255;
					}
					// When any two channels fall below 100, the background is dark, so the label
					// switches from dark grey to light gray.
					if((iIntensity[gridPlotMapping._RED] < 100 &&  iIntensity[gridPlotMapping._GREEN] < 100) ||
					   (iIntensity[gridPlotMapping._GREEN] < 100  && iIntensity[gridPlotMapping._BLUE] < 100) ||
	   				   (iIntensity[gridPlotMapping._RED] < 100 &&  iIntensity[gridPlotMapping._BLUE] < 100)) {
							g.setColor(Color.lightGray);
					}
				}

				g.drawString(sLabel,iX[i]+12,iY[i]);
				
				for(j = 0; j < 3; j++) {
					if(iColor[j] > -1) {
						s1 = new String("" + fluidStandardTools.CURVES[iColor[j]][fluidStandardTools._C_MNEM] + ": "+ dValue[j]);
						// Only positive channel values are written; zero and negative values leave
						// their line empty.
						if(dValue[j] > 0) g.drawString(s1,iX[i]+12,iY[i]+((j+1)*13));
					}
				}

			}
	    }
	} //----------------------------------------------------------------------------------------------------------------------

	//=========================================================
	//draw grid
	//=========================================================
	public void drawGrid(Graphics g) {
		int row = 0;
		int col = 0;
		int iX = 0;
		int iY = 0;
		int iSpacingX = iWidth / (stPlot.iRows - 1);
		int iSpacingY = iHeight / (stPlot.iColumns - 1);
       
		g.setColor(Color.lightGray);
		for(row = 0; row < stPlot.iRows; row++) {
			iX = iXBegin + (row*iSpacingX);
			for(col = 0; col < stPlot.iColumns; col++) {
				iY = iYBegin + iHeight - ((col+1)*iSpacingY);
				g.drawRect(iX,iY,iSpacingX,iSpacingY);
		    }
	    }
	} //----------------------------------------------------------------------------------------------------------------------

	public void drawSelection(Graphics g) {
		// Integer division gives the marker's pixel step per iValue. For example, height 500 gives
		// 768/449 = 1, so the marker sits iValue pixels above the bottom. The offset is capped at
		// 768.
		int i = iMaxColors / (iHeight - 51);
		int j = i * iValue;
		if(j > iMaxColors) j = iMaxColors;
       
		g.setColor(Color.red);
		// The marker is a 50-pixel horizontal line in the extra strip, 50 to 100 pixels right of
		// the map.
		g.drawLine(iXBegin + iWidth + 50, iYBegin + iHeight - j, iXBegin + iWidth + 100, iYBegin + iHeight - j);
	} //----------------------------------------------------------------------------------------------------------------------


	//=========================================================
	//draw circles
	//=========================================================
	public void drawCircles(Graphics g) {
		int i = 0;
		int j = 0;
		
		double dXValue = 0;
		double dYValue = 0;
		int iXValue = 0;
		int iYValue = 0;
		int iDia = 0;

		int iRadius[] = { 0,0,0 };

		double dXo = 0;
		double dYo = 0;
   
		int iXo = 0;
		int iYo = 0;
		
		if(this.stPlot != null) {
			dXo = stPlot.dXo;
			dYo = stPlot.dYo;
			
			iXValue = (int)(iWidth * (dXo - dXMin)/(dXMax-dXMin));
			iXo = iXBegin + iXValue;
			iYValue = (int)(iHeight * (dYo - dYMin)/(dYMax-dYMin));
			iYo = iYBegin + iHeight - iYValue;
			
			for(i=0; i<iTotalWells; i++) {

				// Lease names are lower-cased before the exact comparison. If a name occurs more
				// than once, the last well wins; if it is absent, its radius stays 0.
				if(stPlot.sLease[i].toLowerCase().equals("wellington unit 62")) {
					dXValue = stPlot.dX[i];
					dYValue = stPlot.dY[i];
					
					iXValue = (int)(iWidth * (dXValue - dXMin)/(dXMax-dXMin));
					iXValue = iXBegin + iXValue;
					
					iYValue = (int)(iHeight * (dYValue - dYMin)/(dYMax-dYMin));
					iYValue = iYBegin + iHeight - iYValue;
					
				    iRadius[0] = (int)Math.sqrt((iXValue-iXo)*(iXValue-iXo) + (iYValue-iYo)*(iYValue-iYo));
				}

				if(stPlot.sLease[i].toLowerCase().equals("wellington unit 47")) {
					dXValue = stPlot.dX[i];
					dYValue = stPlot.dY[i];
					
					iXValue = (int)(iWidth * (dXValue - dXMin)/(dXMax-dXMin));
					iXValue = iXBegin + iXValue;
					
					iYValue = (int)(iHeight * (dYValue - dYMin)/(dYMax-dYMin));
					iYValue = iYBegin + iHeight - iYValue;
					
				    iRadius[1] = (int)Math.sqrt((iXValue-iXo)*(iXValue-iXo) + (iYValue-iYo)*(iYValue-iYo));
				}

				if(stPlot.sLease[i].toLowerCase().equals("wellington unit 44")) {
					dXValue = stPlot.dX[i];
					dYValue = stPlot.dY[i];
					
					iXValue = (int)(iWidth * (dXValue - dXMin)/(dXMax-dXMin));
					iXValue = iXBegin + iXValue;
					
					iYValue = (int)(iHeight * (dYValue - dYMin)/(dYMax-dYMin));
					iYValue = iYBegin + iHeight - iYValue;
					
				    iRadius[2] = (int)Math.sqrt((iXValue-iXo)*(iXValue-iXo) + (iYValue-iYo)*(iYValue-iYo));
				}
			}

			for(j=0; j<3; j++) {
				// A zero radius gives a zero-size oval at the origin.
				iDia = 2 * iRadius[j];
				g.setColor(Color.black);
				g.drawOval(iXo - iDia/2,iYo - iDia/2,iDia,iDia);
			}
		}
		
	} //----------------------------------------------------------------------------------------------------------------------


	//=========================================================
	//draw grid data in rectangles
	//=========================================================
	public void drawData(Graphics g) {
		int row = 0;
		int col = 0;
		int iX = 0;
		int iY = 0;
		int iSpacingX = iWidth / (stPlot.iRows - 1);
		int iSpacingY = iHeight / (stPlot.iColumns - 1);
		int iR = 0;
		int iG = 0;
		int iB = 0;
       
		for(row = 0; row < stPlot.iRows; row++) {
			iX = iXBegin + (row*iSpacingX);
			for(col = 0; col < stPlot.iColumns; col++) {
				iR = iDataR[row][col];
				iG = iDataG[row][col];
				iB = iDataB[row][col];
		       
				iY = iYBegin + iHeight - ((col+1)*iSpacingY);
				g.setColor(new Color(iR,iG,iB));
				g.fillRect(iX,iY,iSpacingX,iSpacingY);
		    }
	    }
	} //----------------------------------------------------------------------------------------------------------------------

	
	//=========================================================
	//draw grid data in rectangles, grid, and wells
	//=========================================================
	public void drawMap(Graphics g) {
  		//=========================================================
		//draw grid data
		//=========================================================
		this.drawData(g);
	   	//=========================================================
		//draw gridlines
		//=========================================================
		this.drawGrid(g);
      	//=========================================================
		//draw wells
		//=========================================================
		this.drawWells(g);
	   	//=========================================================
		//draw well labels
		//=========================================================
		this.drawWellLabel(g);
		//=========================================================
		//draw well circles with selected radius
		//=========================================================
		this.drawCircles(g);
		//=========================================================
		//draw average plot
		//=========================================================
		this.plotAvg.draw(g);
		//=========================================================
		//draw color cube when more than one curve is selected
		//=========================================================
		if(this.stPlot.iRed != this.stPlot.iGreen || this.stPlot.iGreen != this.stPlot.iBlue) this.plotCube.draw(g);
	}//----------------------------------------------------------------------------------------------------------------------

	/**
	 * Clears the map and the extra strip in white, down to the map height, and then draws the
	 * layered map.
	 */
	@Override
	public void paint(Graphics g) {

	    //=========================================================
		//Clear canvas
		//=========================================================
		g.setColor(Color.white);
		g.fillRect(0,0,iWidth + iEWidth,iHeight);

		this.drawMap(g);

    } //--------------------------------------------------------------------------------------------------------------------

}
