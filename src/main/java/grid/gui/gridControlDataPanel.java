/*
 * Builds a Swing panel where the user assigns one fluid data type to each of the red, green and
 * blue channels, then grids the chosen values per group for a colour-mix plot. The constructor
 * copies the fluid list, finds which offered data types are present and how many groups exist,
 * then lays out one row per type with an availability label and R, G, B check boxes. Check-box
 * events record the chosen type per channel, refresh the statistics table and lock each channel
 * after its first pick until Clear Selection resets it. Observers get a message string when all
 * three channels are set and when the selection is cleared. getData() returns results only after
 * all three channels are chosen, with one gridded mapping per group.
 */
package grid.gui;

import fluid.fluidListStruct;
import fluid.fluidStandardTools;
import fluid.fluidUtility;

import grid.gridDataStruct;
import grid.gridDataUtility;
import grid.gridStruct;
import grid.math.gridMath;
import grid.math.gridParametersStruct;
import grid.plot.gridPlotMappingListStruct;
import grid.plot.gridPlotMappingStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**************************************************************************
*gridControlDataPanel
* is a panel to select the RGB fluid curves and build the gridded
* color mix data
*
*   close() - release the panel data
*************************************************************************/
public class gridControlDataPanel
	extends JPanel implements ActionListener
{
	//constants:
	public static final int _FLUID = 1;
	/**
	 * These codes, with _FLUID above, index rows of fluidStandardTools.CURVES and are passed to
	 * fluidListStruct.checkData and getData; TOTAL is the loop bound, so setData() tests codes 0
	 * to 8.
	 */
	public static final int _CUT = 2;
	public static final int _BOPD = 3;
	public static final int _LEVEL = 4;
	public static final int _JNTS = 5;
	public static final int _BHP = 6;
	public static final int _CO2 = 7;
	public static final int _MCFD = 8;
	public static final int TOTAL = 9;
	
	/**
	 * Channel indexes, used as the second index of cb and the first index of dColor and sColor.
	 */
	public static final int _RED = 0;
	public static final int _GREEN = 1;
	public static final int _BLUE = 2;
	
	public static final int NONE = 0;
	public static final int NUMBER = 1;
	public static final int API = 2;
	public static final int LEASE = 3;
	
	//variables:
	private Observable notifier = null;
	private gridStruct     stStruct   = null;
	private gridDataStruct stData     = null;
	private int            iWidth     = 0;
	/**
	 * Working fluid list that statistics, availability levels and gridded values are read from;
	 * setData(fluidListStruct) replaces it.
	 */
	private fluidListStruct stBrine   = null;
	/**
	 * Data type code chosen for each channel, or -1 while that channel has no pick.
	 */
	private int             iRed      = -1;
	private int             iGreen    = -1;
	private int             iBlue     = -1;
	/**
	 * Data types offered as rows; a type becomes a row only if the fluid list also reports data
	 * for it.
	 */
	private int[]           iAllowed  = { _FLUID,_CUT,_BOPD,_LEVEL,_JNTS,
	                                      _BHP, _CO2, _MCFD };
	/**
	 * Number of rows built, which is also the first dimension of iDataType, iColor, lbl and cb.
	 */
	private int             iTotal    = 0;
	/**
	 * Data type code of each row, in ascending code order.
	 */
	private int[]           iDataType = null;
	/**
	 * Availability level 0 to 4 of each row, as returned by getColor.
	 */
	private int[]           iColor    = null;
	/**
	 * Number of groups to grid: the largest group_no plus one, or 0 for an empty list.
	 */
	private int             iEnd      = 0;
	private gridAvgTable    pTable    = null;
	/**
	 * Grid parameters kept from the first gridding, so every later group and call reuses the same
	 * cell layout.
	 */
	private gridParametersStruct  stGrid = null;
	private gridMath       pGridding  = null;
	
	/**
	 * Per channel, the 5th and 95th percentiles truncated to one decimal; initData copies them as
	 * each channel's plot minimum and maximum.
	 */
	private double[][]  dColor    = { {0.0,0.0}, {0.0,0.0}, {0.0,0.0} };
	private String[]    sColor    = { "",        "",        "" };
	
	//GUI objects:
	private JButton	                btnClear = new JButton();
	/**
	 * Availability label and the R, G, B check boxes of each row, indexed [row][channel].
	 */
	private JLabel[]                lbl = null;
	private JCheckBox[][]           cb = null;
	
	//Colors:
	private static final Color GOOD    = new Color(140,   0, 211);
	/**
	 * With GOOD above, these colours mark availability levels 4 down to 0 in each row's label.
	 */
	private static final Color _50     = new Color( 65, 105, 225);
	private static final Color _20     = new Color( 34, 139,  34);
	private static final Color CAUTION = new Color(255, 128,   0);
	private static final Color BAD     = new Color(255,   0,   0);
	
	/**
	 * Width of each statistics row from getData, with the column indexes that follow.
	 */
	public static final int COLUMNS = 8;
	public static final int _MINIMUM = 0;
	public static final int _5       = 1;
	public static final int _25      = 2;
	public static final int _MEDIAN  = 3;
	public static final int _MEAN    = 4;
	public static final int _75      = 5;
	public static final int _95      = 6;
	public static final int _MAXIMUM = 7;
	
	/**************************************************************************
	*gridControlDataPanel - constructor
	**************************************************************************/
	public gridControlDataPanel(
		Observable             pNotifier,
		gridStruct             stPlotStruct,
		gridDataStruct         stStructData,
		int                    iWidth0)
	{
		// setData() must run before jbInit(), because buildButtonsPanel sizes its rows from
		// iTotal, iDataType and iColor. setButtons() needs the check boxes jbInit() creates. Any
		// exception is shown in an error dialog, which can leave the panel partly built.
		try
		{
			notifier = pNotifier;
			stStruct = stPlotStruct;
			stData   = stStructData;
			iWidth   = iWidth0;
			
			stBrine  = fluidUtility.copyList(stData.stFluid);
			setData();
			
			jbInit();
			setButtons();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			String sMessage = new String("gridControlDataPanel: "+
			                             e.getMessage());
			JOptionPane.showMessageDialog(null,
			                              sMessage,
			                              "ERROR",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Lays out the instruction label and Clear Selection button on top, the check-box rows in the
	 * middle and the statistics table below.
	 */
	void jbInit()
		throws Exception
	{
		//variables:
		JPanel      pNorth = new JPanel();
		JPanel      pData  = new JPanel();
		JPanel      pChart = new JPanel();
		JLabel      lbl = new JLabel();
		JScrollPane sp = null;
		
		pNorth.setLayout(new BorderLayout());
		
		pData.setLayout(new BorderLayout());
		
		lbl.setText("Select check boxes from left R-Red to right B-Blue otherwise the color mix will not plot correctly.");
		lbl.setForeground(Color.red);
		lbl.setFont(new Font("Dialog", Font.ITALIC, 13));
		
		btnClear.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClear.setText("Clear Selection");
		btnClear.addActionListener(this);
		
		JPanel pButtons = buildButtonsPanel();
		
		pChart.setLayout(new BorderLayout());
		pChart.setPreferredSize(new Dimension(10,90));
		
		// The table shows one statistics row per selected channel; setStatistics and clear write
		// to it.
		pTable = new gridAvgTable();
		sp = pTable.getScrollPane();
		
		add(pNorth,BorderLayout.NORTH);
		pNorth.add(pData,BorderLayout.NORTH);
		pData.add(lbl,BorderLayout.WEST);
		pData.add(btnClear,BorderLayout.EAST);
		pNorth.add(pButtons,BorderLayout.CENTER);
		pNorth.add(pChart,BorderLayout.SOUTH);
		pChart.add(sp,BorderLayout.CENTER);
		
	}
	
	/**
	 * Builds one grid row per offered data type with availability label, three channel check boxes
	 * and the curve description.
	 */
	private JPanel buildButtonsPanel()
	{
		//variables:
		JPanel pTotal = new JPanel();
		JPanel pOther = new JPanel();
		JPanel pAnion = new JPanel();
		JPanel pCation = new JPanel();
		
		int    iItems = 0;
		int    iTable = 0;
		int    iRows = 0;
		int    iChannel = 0;
		int    iColumn = 0;
		int    iRemainder = 0;
		
		JPanel[]   pHeader = null;
		JPanel[]   pHeaderBoxes = null;
		JLabel[]   lblHeader = null;
		JLabel[]   lblHeaderLevel = null;
		JPanel[]   pRow = null;
		JPanel[]   pRowBoxes = null;
		JLabel[]   lblCurve = null;
		JPanel[][] pRGB = null;
		JLabel[][] lblRGB = null;
		
		TitledBorder tbOther = new TitledBorder(BorderFactory.
				createEtchedBorder(Color.white,
				new Color(165, 163, 151)),
				"Other");
		tbOther.setTitleFont(new Font("Dialog", Font.BOLD, 12));
		TitledBorder tbCation = new TitledBorder(BorderFactory.
				createEtchedBorder(Color.white,
				new Color(165, 163, 151)),
				"Cations");
		tbCation.setTitleFont(new Font("Dialog", Font.BOLD, 12));
		TitledBorder tbAnion = new TitledBorder(BorderFactory.
				createEtchedBorder(Color.white,
				new Color(165, 163, 151)),
				"Anions");
		tbAnion.setTitleFont(new Font("Dialog", Font.BOLD, 12));
		
		pTotal.setLayout(new GridLayout());
		
		pOther.setBorder(tbOther);
		pAnion.setBorder(tbAnion);
		pCation.setBorder(tbCation);
		
		pHeader = new JPanel[3];
		pHeaderBoxes = new JPanel[3];
		lblHeader = new JLabel[3];
		lblHeaderLevel = new JLabel[3];
		pRGB = new JPanel[3][3];
		lblRGB = new JLabel[3][3];
		
		// Each header row holds a placeholder level column and R, G, B labels that line up over
		// the check-box columns.
		for (iTable=0; iTable<3; iTable++)
		{
			pHeader[iTable] = new JPanel();
			pHeader[iTable].setLayout(new BorderLayout());
			pHeaderBoxes[iTable] = new JPanel();
			pHeaderBoxes[iTable].setLayout(new GridLayout());
			lblHeader[iTable] = new JLabel();
			lblHeader[iTable].setText("Curve");
			lblHeaderLevel[iTable] = new JLabel();
			lblHeaderLevel[iTable].setFont(new Font("Monospaced", Font.BOLD, 11));
			lblHeaderLevel[iTable].setText("  ? ");
			pHeaderBoxes[iTable].add(lblHeaderLevel[iTable]);
			for (iChannel=0; iChannel<3; iChannel++)
			{
				pRGB[iTable][iChannel] = new JPanel();
				pRGB[iTable][iChannel].setLayout(new BorderLayout());
				pRGB[iTable][iChannel].setPreferredSize(new Dimension(25,10));
				lblRGB[iTable][iChannel] = new JLabel();
				if (iChannel==_RED)
				{
					lblRGB[iTable][iChannel].setText("R");
				}
				if (iChannel==_GREEN)
				{
					lblRGB[iTable][iChannel].setText("G");
				}
				if (iChannel==_BLUE)
				{
					lblRGB[iTable][iChannel].setText("B");
				}
				pRGB[iTable][iChannel].add(lblRGB[iTable][iChannel],BorderLayout.CENTER);
				pHeaderBoxes[iTable].add(pRGB[iTable][iChannel],null);
			}
			pHeader[iTable].add(pHeaderBoxes[iTable],BorderLayout.WEST);
			pHeader[iTable].add(lblHeader[iTable],BorderLayout.CENTER);
		}
		
		// With no available data types no check boxes are made, and iRows stays 0, so the panel is
		// laid out with zero height.
		if (iTotal>0)
		{
			pRow = new JPanel[iTotal];
			pRowBoxes = new JPanel[iTotal];
			lblCurve = new JLabel[iTotal];
			lbl = new JLabel[iTotal];
			cb = new JCheckBox[iTotal][3];
			for (iTable=0; iTable<iTotal; iTable++)
			{
				pRow[iTable] = new JPanel();
				pRow[iTable].setLayout(new BorderLayout());
				pRowBoxes[iTable] = new JPanel();
				pRowBoxes[iTable].setLayout(new GridLayout());
				lblCurve[iTable] = new JLabel();
				lblCurve[iTable].setText(fluidStandardTools.CURVES[iDataType[iTable]][fluidStandardTools._C_DESC]);
				// Counts rows whose type is an offered code; since iDataType holds only those
				// codes, iItems ends equal to iTotal.
				switch (iDataType[iTable])
				{
					case _FLUID:
					case _CUT:
					case _BOPD:
					case _LEVEL:
					case _JNTS:
					case _BHP:
					case _CO2:
					case _MCFD:
						iItems++;
						break;
					default:
						break;
				}
				// iColor is null only when getColor got null input; a row then shows level 0.
				int iColor0 = 0;
				if (iColor!=null)
				{
					iColor0 = iColor[iTable];
				}
				lbl[iTable] = new JLabel();
				lbl[iTable].setFont(new Font("Monospaced", Font.BOLD, 11));
				// Level 4 means every record has a positive value, down to level 0 for few or
				// none; see getColor for the thresholds.
				switch(iColor0)
				{
					case 0:
						lbl[iTable].setForeground(BAD);
						lbl[iTable].setText("  0%");
						break;
					case 1:
						lbl[iTable].setForeground(CAUTION);
						lbl[iTable].setText("  5%");
						break;
					case 2:
						lbl[iTable].setForeground(_20);
						lbl[iTable].setText(" 20%");
						break;
					case 3:
						lbl[iTable].setForeground(_50);
						lbl[iTable].setText(" 50%");
						break;
					case 4:
						lbl[iTable].setForeground(GOOD);
						lbl[iTable].setText("100%");
						break;
					default:
						break;
				}
				pRowBoxes[iTable].add(lbl[iTable],null);
				// The check box's column index is its channel, and actionPerformed maps it back
				// the same way.
				for (iChannel=0; iChannel<3; iChannel++)
				{
					cb[iTable][iChannel] = new JCheckBox();
					cb[iTable][iChannel].addActionListener(this);
					pRowBoxes[iTable].add(cb[iTable][iChannel],null);
					
				}
				pRow[iTable].add(pRowBoxes[iTable],BorderLayout.WEST);
				pRow[iTable].add(lblCurve[iTable],BorderLayout.CENTER);
			}
			
			// iRows becomes the largest of iItems, iRemainder and iColumn; the last two stay 0, so
			// it equals the row count.
			if (iRows<iItems)
			{
				iRows = iItems;
			}
			if (iRows<iRemainder)
			{
				iRows = iRemainder;
			}
			if (iRows<iColumn)
			{
				iRows = iColumn;
			}
			
			// One extra grid row holds the header above the data rows.
			pOther.setLayout(new GridLayout(iRows+1,1));
			pAnion.setLayout(new GridLayout(iRows+1,1));
			pCation.setLayout(new GridLayout(iRows+1,1));
			pOther.add(pHeader[0],null);
			pCation.add(pHeader[1],null);
			pAnion.add(pHeader[2],null);
			
			for (iTable=0; iTable<iTotal; iTable++)
			{
				switch (iDataType[iTable])
				{
					case _FLUID:
					case _CUT:
					case _BOPD:
					case _LEVEL:
					case _JNTS:
					case _BHP:
					case _CO2:
					case _MCFD:
						pOther.add(pRow[iTable],null);
						break;
					default:
						break;
				}
			}
		}
		
		// Each data row is allotted 30 pixels of preferred height, so 5 types give a
		// 150-pixel-high panel.
		pTotal.setPreferredSize(new Dimension(iWidth,(30*iRows)));
		pTotal.add(pOther,null);
		return pTotal;
	}
	
	/**************************************************************************
	*close - destructor
	**************************************************************************/
	public void close()
	{
		//variables:
		int  iTable = 0;
		int  iChannel = 0;
		
		//data members:
		notifier   = null;
		stStruct   = null;
		stData     = null;
		// Releases the copied fluid list, the statistics table and the gridding helper through
		// their own release calls, then drops the references.
		if (stBrine!=null)
		{
			stBrine.delete();
		}
		stBrine    = null;
		iTotal     = 0;
		iDataType  = null;
		iColor     = null;
		if (pTable!=null)
		{
			pTable.close();
		}
		pTable = null;
		if (pGridding!=null)
		{
			pGridding.delete();
		}
		pGridding = null;
		if (lbl!=null)
		{
			for (iTable=0; iTable<iTotal; iTable++)
			{
				lbl[iTable] = null;
			}
		}
		lbl        = null;
		if (cb!=null)
		{
			for (iTable=0; iTable<iTotal; iTable++)
			{
				for (iChannel=0; iChannel<3; iChannel++)
				{
					cb[iTable][iChannel] = null;
				}
			}
		}
		cb         = null;
		btnClear = null;
	}
	
	/***************************************************************************
	* getColor
	*   returns the availability level of each data type
	*   4 - 100%, 3 - 50%, 2 - 20%, 1 - 5%, or 0 - less
	***************************************************************************/
	private static int[] getColor(
		fluidListStruct pBrine,
		int[]           iDataType0)
	{
		int[]     iReturn = null;
		double[]  dData   = null;
		int       iValid   = 0;
		int       i5       = 0;
		int       i20      = 0;
		int       i25      = 0;
		int       i50      = 0;
		
		if (pBrine!=null && iDataType0!=null)
		{
			iReturn = new int[iDataType0.length];
			for (int i=0; i<iDataType0.length; i++)
			{
				iReturn[i] = 0;
			}
			
			// Thresholds use integer division plus one. For 100 records they are 6, 21 and 51: 60
			// positive values give level 3, 30 give level 2 and 10 give level 1. For 10 records
			// they are 1, 3 and 6.
			i5 = 1+(pBrine.iCount/20);
			i20 = 1+(pBrine.iCount/5);
			i25 = 1+(pBrine.iCount/4);
			i50 = 1+(pBrine.iCount/2);
			
			for (int i=0; i<iDataType0.length; i++)
			{
				// Only values greater than zero count as present, so zeros and negatives lower a
				// type's level.
				if (pBrine.checkData(iDataType0[i]))
				{
					dData = pBrine.getData(iDataType0[i]);
					if (dData!=null)
					{
						iValid = 0;
						for (int z=0; z<dData.length; z++)
						{
							if (dData[z]>0.)
							{
								iValid++;
							}
						}
						// Level 4 needs every record to hold a positive value. Otherwise the count
						// must exceed the threshold, not merely reach it.
						if (iValid == pBrine.iCount)
						{
							iReturn[i] = 4;
						}
						else if (iValid>i50)
						{
							iReturn[i] = 3;
						}
						else if (iValid>i20)
						{
							iReturn[i] = 2;
						}
						else if (iValid>i5)
						{
							iReturn[i] = 1;
						}
					}
				}
			}
		}
		
		return iReturn;
	}
	
	/***************************************************************************
	* getData
	*   returns min, 5%, 25%, median, average, 75%, 95%, and max for data types
	***************************************************************************/
	public static double[][] getData(
		fluidListStruct pBrine,
		int[]           iDataType0)
	{
		//variables:
		int             iTotal   = 0;
		double[][]      dReturn = null;
		double[]        dData   = null;
		double[]        dSort   = null;
		double[]        dFinal  = null;
		double          fSum    = 0.0;
		int             iValid  = 0;
		int             iLook   = 0;
		
		if (pBrine!=null)
		{
			// Rows for types without data, or with no positive values, stay all zero.
			iTotal   = iDataType0.length;
			dReturn = new double[iTotal][COLUMNS];
			for (int i=0; i<iTotal; i++)
			{
				for (int j=0; j<COLUMNS; j++)
				{
					dReturn[i][j] = 0;
				}
			}
			
			if (pBrine.iCount>0)
			{
				for (int i=0; i<iTotal; i++)
				{
					dSort = new double[pBrine.iCount];
					for (int z=0; z<pBrine.iCount; z++)
					{
						dSort[z] = 0.;
					}
					
					if (pBrine.checkData(iDataType0[i]))
					{
						dData = pBrine.getData(iDataType0[i]);
						// bubbleSort orders the array it is given in place, so the array getData
						// returned is reordered as well.
						dSort = bubbleSort(dData);
						
						iValid = 0;
						for (int z=0; z<pBrine.iCount; z++)
						{
							if (dSort[z]>0.)
							{
								iValid++;
							}
						}
						// Values of zero or less are dropped before any statistic is taken, so
						// minimum, mean and percentiles describe positive readings only.
						dFinal = new double[iValid];
						iLook = 0;
						for (int z=0; z<pBrine.iCount; z++)
						{
							if (dSort[z]>0.)
							{
								dFinal[iLook] = dSort[z];
								iLook++;
							}
						}
						if (iLook>0)
						{
							dSort = new double[iLook];
							for (int z=0; z<iLook; z++)
							{
								dSort[z] = dFinal[z];
							}
							
							// The list is sorted ascending, so its first and last entries are the
							// minimum and maximum.
							dReturn[i][_MINIMUM] = dSort[0];
							
							dReturn[i][_MAXIMUM] = dSort[iLook-1];
							
							fSum = 0.;
							for (int z=0; z<iLook; z++)
							{
								fSum += dSort[z];
							}
							dReturn[i][_MEAN] = fSum/iLook;
							
							dReturn[i][_5] = computePercentile(iLook,.05,dSort);
							
							dReturn[i][_25] = computePercentile(iLook,.25,dSort);
							
							dReturn[i][_MEDIAN] = computePercentile(iLook,.50,dSort);
							
							dReturn[i][_75] = computePercentile(iLook,.75,dSort);
							
							dReturn[i][_95] = computePercentile(iLook,.95,dSort);
						}
					}
				}
			}
		}
		
		return dReturn;
	}
	
	public static double computePercentile(
		int     iCount,
		double  dTarget,
		double[] dSort)
	{
		double  dReturn  = 0.0;
		double  dRank    = 0.0;
		double  dUpper   = 0.;
		double  dLower   = 0.;
		int     iTop      = 0;
		int     iLow      = 0;
		
		if (iCount>0 && dSort!=null)
		{
			// The rank is 0-based: rank = p*(n-1), so with n=5 and p=0.25 the rank is 1.0.
			dRank = dTarget*(iCount-1);
			dUpper  = Math.ceil(dRank);
			dLower  = Math.floor(dRank);
			if (dUpper==dRank && dLower==dRank)
			{
				if (dRank<dSort.length)
				{
					// An exact rank is the index of the value; for n=5 and p=0.5 it reads
					// dSort[2], and p=1.0 reads the last value.
					dReturn = dSort[(int)dRank];
				}
			}
			else
			{
				// A fractional rank blends the two neighbours by distance. For n=4 and p=0.25 the
				// rank is 0.75, giving 0.25*dSort[0] + 0.75*dSort[1].
				iLow = (int)dLower;
				// Indexes are clamped to the last value so a rank at the top end cannot read past
				// n-1.
				if (iLow>=iCount)
				{
					iLow = iCount-1;
				}
				iTop = (int)dUpper;
				if (iTop>=iCount)
				{
					iTop = iCount-1;
				}
				
				if (iLow<dSort.length && iTop<dSort.length)
				{
					dReturn = ((dUpper-dRank)*dSort[iLow]) +
					          ((dRank-dLower)*dSort[iTop]);
				}
			}
		}
		
		return dReturn;
	}
	
	public static double[] bubbleSort(double[] dArray)
	{
		//variables:
		boolean bChanged = true;
		double	fPlaceHolder = 0.0;
		
		// Arrays that are null or hold one value are returned unchanged.
		if (dArray!=null && dArray.length>1)
		{
			// Passes repeat until one makes no swap, leaving the array in ascending order.
			while (bChanged==true)
			{
				bChanged = false;
				for (int i=0; i<dArray.length-1; i++)
				{
					if (dArray[i]>dArray[i+1])
					{
						bChanged = true;
						fPlaceHolder = dArray[i];
						dArray[i] = dArray[i+1];
						dArray[i+1] = fPlaceHolder;
					}
				}
			}
		}
		return dArray;
	}
	
	/***************************************************************************
	* setData
	***************************************************************************/
	public void setData(
		fluidListStruct       pBrine)
	{
		// Replaces the working list and refreshes the statistics and check-box state for the
		// current picks. iTotal, iDataType, iColor and iEnd are not recomputed here, so the rows
		// stay those built from the constructor's list.
		stBrine = fluidUtility.copyList(pBrine);
		setStatistics();
		setButtons();
	}
	
	/**************************************************************************
	* setData - find the number of groups and the available data types
	**************************************************************************/
	private void setData()
	{
		//variables:
		int        iLook  = 0;
		
		if (stData!=null && stBrine!=null)
		{
			// iEnd takes the largest group_no; the increment at the end turns it into a count.
			for (int z=0; z<stBrine.iCount; z++)
			{
				if (iEnd<stBrine.stItem[z].group_no)
				{
					iEnd = stBrine.stItem[z].group_no;
				}
			}
			
			// The first pass counts matching types to size iDataType; the second pass fills it in
			// the same order.
			for (int i=0; i<TOTAL; i++)
			{
				for (int j=0; j<iAllowed.length; j++)
				{
					if (iAllowed[j]==i && stBrine.checkData(i))
					{
						iTotal++;
					}
				}
			}
			
			if (iTotal>0)
			{
				iDataType = new int[iTotal];
				for (int i=0; i<TOTAL; i++)
				{
					for (int j=0; j<iAllowed.length; j++)
					{
						if (iAllowed[j]==i && stBrine.checkData(i))
						{
							if (iLook<iTotal)
							{
								iDataType[iLook] = i;
								iLook++;
							}
						}
					}
				}
				
			}
			// Availability levels are computed once for the rows, in the same order as iDataType.
			iColor = getColor(stBrine,iDataType);
		}
		// With any records, groups 0 to the largest group_no are counted, so records that all
		// have group_no 0 make one group.
		if (stData!=null && stBrine!=null && stBrine.iCount>0)
		{
			iEnd++;
		}
	}
	
	/**************************************************************************
	* setButtons - for check boxes
	**************************************************************************/
	private void setButtons()
	{
		//variables:
		boolean  bRed = false;
		boolean  bBlue = false;
		boolean  bGreen = false;
		
		// Once any row's box in a channel is ticked, every box in that channel is disabled,
		// including the ticked one. Each channel therefore holds one pick until clear() re-enables
		// them.
		if (iTotal>0)
		{
			for (int i=0; i<iTotal; i++)
			{
				if (cb[i][_RED].isSelected())
				{
					bRed = true;
				}
				if (cb[i][_GREEN].isSelected())
				{
					bGreen = true;
				}
				if (cb[i][_BLUE].isSelected())
				{
					bBlue = true;
				}
			}
			
			for (int i=0; i<iTotal; i++)
			{
				if (bRed==true)
				{
					cb[i][_RED].setEnabled(false);
				}
				if (bGreen==true)
				{
					cb[i][_GREEN].setEnabled(false);
				}
				if (bBlue==true)
				{
					cb[i][_BLUE].setEnabled(false);
				}
			}
		}
	}
	
	/***************************************************************************
	* clear
	***************************************************************************/
	private void clear()
	{
		//data members:
		iRed = -1;
		// Resets all three channels to unchosen, so getData() returns null until three new picks
		// are made.
		iGreen = -1;
		iBlue = -1;
		
		if (iTotal>0)
		{
			for (int i=0; i<iTotal; i++)
			{
				for (int j=0; j<3; j++)
				{
					cb[i][j].setSelected(false);
					cb[i][j].setEnabled(true);
				}
			}
		}
		if (notifier!=null)
		{
			notifier.notifyObservers(new String("RGB Curves NOT Selected"));
		}
		// Empties the statistics table shown below the check boxes.
		pTable.clear();
	}
	
	/***************************************************************************
	* setStatistics
	***************************************************************************/
	private void setStatistics()
	{
		//variables:
		int             iTable  = 0;
		int[]           iInput  = null;
		int[]           iChannel = { _RED, _GREEN, _BLUE };
		double[][]      dReturn = null;
		double[]        dStats  = { 0.0, 0.0, 0.0, 0.0,
		                            0.0, 0.0, 0.0, 0.0 };
		String[]        sNames  = { "",  "",  "" };
		int             iLook   = 0;
		double          fStart  = 0.0;
		double          fFinish = 0.0;
		
		if (pTable!=null)
		{
			// Counts chosen channels so rows can be packed in red, green, blue order without gaps;
			// with only green and blue chosen, green is row 0.
			if (iRed>-1)
			{
				iTable++;
			}
			if (iGreen>-1)
			{
				iTable++;
			}
			if (iBlue>-1)
			{
				iTable++;
			}
			
			if (iTable>0)
			{
				iInput = new int[iTable];
				iLook = 0;
				// remember the color channel of each row
				if (iRed>-1)
				{
					iInput[iLook] = iRed;
					// iChannel maps each packed row back to its colour so dColor and sColor get
					// the right slot.
					iChannel[iLook] = _RED;
					sNames[iLook] = new String(fluidStandardTools.CURVES[iRed][fluidStandardTools._C_MNEM]);
					iLook++;
				}
				if (iGreen>-1)
				{
					iInput[iLook] = iGreen;
					iChannel[iLook] = _GREEN;
					sNames[iLook] = new String(fluidStandardTools.CURVES[iGreen][fluidStandardTools._C_MNEM]);
					iLook++;
				}
				if (iBlue>-1)
				{
					iInput[iLook] = iBlue;
					iChannel[iLook] = _BLUE;
					sNames[iLook] = new String(fluidStandardTools.CURVES[iBlue][fluidStandardTools._C_MNEM]);
					iLook++;
				}
				
				// Statistics columns follow the _MINIMUM to _MAXIMUM order.
				dReturn = getData(stBrine,iInput);
				
				for (int i=0; i<iTable; i++)
				{
					for (int j=0; j<COLUMNS; j++)
					{
						dStats[j] = dReturn[i][j];
					}
					pTable.setRow(i,3,dStats,sNames[i]);
					// The 5th and 95th percentiles are truncated, not rounded, to one decimal:
					// 12.37 becomes 12.3 and -0.48 becomes -0.4.
					fStart = (int)(dStats[gridControlDataPanel._5]*10.)/10.;
					fFinish = (int)(dStats[gridControlDataPanel._95]*10.)/10.;
					
					iLook = iChannel[i];
					sColor[iLook] = new String(sNames[i]);
					dColor[iLook][0] = fStart;
					dColor[iLook][1] = fFinish;
				}
			}
		}
		
		// Observers are told only once all three channels are chosen.
		if (iRed>-1 && iGreen>-1 && iBlue>-1)
		{
			if (notifier!=null)
			{
				notifier.notifyObservers(new String("RGB Curves Selected"));
			}
		}
	}
	
	private gridPlotMappingStruct initData()
	{
		//variables:
		gridPlotMappingStruct  pData = null;
		
		int                iHole = 0;
		int                iWell = 0;
		int                iTemp = 0;
		
		double  fMinX = 0.0;
		double  fMinY = 0.0;
		
		int[]       iInput = { -1, -1, -1 };
		
		if (stData!=null)
		{
			// Builds a mapping for every well in the well list, sized by the list count, with all
			// per-well values zeroed first.
			iHole = stData.stWellList.iCount;
			pData = new gridPlotMappingStruct();
			pData.iWells = iHole;
			pData.dX     = new double[iHole];
			pData.dY     = new double[iHole];
			pData.dZR    = new double[iHole];
			pData.dZG    = new double[iHole];
			pData.dZB    = new double[iHole];
			pData.status = new String[iHole];
			pData.sKID     = new String[iHole];
			pData.sAPI     = new String[iHole];
			pData.sLease   = new String[iHole];
			pData.iTriangle = new int[iHole];
			
			// Each channel's data type and truncated 5th to 95th percentile range are copied so
			// the plot can scale that colour.
			pData.iRed        = iRed;
			if (iRed>-1)
			{
				pData.dMinR       = dColor[_RED][0];
				pData.dMaxR       = dColor[_RED][1];
			}
			pData.iGreen      = iGreen;
			if (iGreen>-1)
			{
				pData.dMinG       = dColor[_GREEN][0];
				pData.dMaxG       = dColor[_GREEN][1];
			}
			pData.iBlue       = iBlue;
			if (iBlue>-1)
			{
				pData.dMinB       = dColor[_BLUE][0];
				pData.dMaxB       = dColor[_BLUE][1];
			}
			
			for (iWell=0; iWell<iHole; iWell++)
			{
				pData.dX[iWell] = 0.0;
				pData.dY[iWell] = 0.0;
				pData.dZR[iWell] = 0.0;
				pData.dZG[iWell] = 0.0;
				pData.dZB[iWell] = 0.0;
				pData.sKID[iWell] = new String("");
				pData.sAPI[iWell] = new String("");
				pData.sLease[iWell] = new String("");
				pData.status[iWell] = new String("");
				pData.iTriangle[iWell] = 0;
			}
			for (int j=0; j<stData.stWellList.iCount; j++)
			{
				// The first well seeds both minimums, so an empty well list leaves fMinX and fMinY
				// at 0.
				if (j==0)
				{
					fMinX = stData.stWellList.stItem[j].dUTMx;
					fMinY = stData.stWellList.stItem[j].dUTMy;
				}
				if (fMinX>stData.stWellList.stItem[j].dUTMx)
				{
					fMinX = stData.stWellList.stItem[j].dUTMx;
				}
				if (fMinY>stData.stWellList.stItem[j].dUTMy)
				{
					fMinY = stData.stWellList.stItem[j].dUTMy;
				}
			}
			pData.dXo = (pData.dUTMx-fMinX)*3.3;
			pData.dYo = (pData.dUTMy-fMinY)*3.3;
			for (int j=0; j<stData.stWellList.iCount; j++)
			{
				// Positions are offsets from the smallest UTM x and y times 3.3. Wells at UTM x
				// 1000 and 1010 get dX values 0 and 33.
				pData.dX[j]  = (stData.stWellList.stItem[j].dUTMx-fMinX)*3.3;
				pData.dY[j]  = (stData.stWellList.stItem[j].dUTMy-fMinY)*3.3;
				pData.dZR[j]  = 0.0;
				pData.dZG[j]  = 0.0;
				pData.dZB[j]  = 0.0;
				pData.sKID[j]  = new String(stData.stWellList.stItem[j].sWELLKID);
				pData.sAPI[j]  = new String(stData.stWellList.stItem[j].sAPI);
				pData.sLease[j]= new String(stData.stWellList.stItem[j].sName);
				pData.status[j]= new String(stData.stWellList.stItem[j].status);
				pData.iTriangle[j] = 0;
			}
			
			// All three channels are set when getData() calls here, so iInput holds red, green and
			// blue types in that order.
			iTemp = 0;
			if (iRed>-1)
			{
				iInput[iTemp] = iRed;
				iTemp++;
			}
			if (iGreen>-1)
			{
				iInput[iTemp] = iGreen;
				iTemp++;
			}
			if (iBlue>-1)
			{
				iInput[iTemp] = iBlue;
				iTemp++;
			}
			
			// Statistics for the three chosen types are taken over all records, not just one
			// group.
			pData.data = getData(stBrine,iInput);
		}
		return pData;
	}
	
	private gridPlotMappingStruct setData(
		int                   iGroup,
		gridPlotMappingStruct pData)
	{
		//variables:
		double[][]      dStats = null;
		
		if (pData!=null)
		{
			if (stBrine!=null)
			{
				for (int k=0; k<pData.iWells; k++)
				{
					for(int j=0; j<stBrine.iCount; j++)
					{
						// Only records of the given group fill Z values, matched to wells by KID.
						// A later matching record overwrites an earlier one, and wells with no
						// match keep 0.
						if (iGroup==stBrine.stItem[j].group_no)
						{
							//wells
							if (pData.sKID[k].equals(stBrine.stItem[j].sWellKID))
							{
								// sValue and sZone belong to the whole mapping, so the last
								// matched record sets them.
								pData.sValue = new String(stBrine.stItem[j].sRecovery);
								pData.sZone = new String("");
								pData.dZR[k] = stBrine.getData(pData.iRed,j);
								pData.dZG[k] = stBrine.getData(pData.iGreen,j);
								pData.dZB[k] = stBrine.getData(pData.iBlue,j);
							}
						}
					}
				}
			}
			
			// A new gridding helper is built from the well positions on each call, replacing the
			// previous one.
			pGridding = new gridMath(pData.iWells,pData.dX,pData.dY);
			// On the first gridding the helper's default cell spacing is divided by 5. After that,
			// the saved parameters are applied so every group shares one grid.
			if (stGrid!=null)
			{
				pGridding.setParametersStructData(stGrid);
			}
			else
			{
				pGridding.setGridCellSpacing(pGridding.getGridCellSpacing()/5.);
			}
			
			// The parameters now in use are saved for the next group or call.
			stGrid = gridDataUtility.copyGrid(pGridding.getParametersStructData());
			pData.dXMin = pGridding.getMinimumX();
			pData.dXMax = pGridding.getMaximumX();
			// The same spacing serves both axes, so cells are square.
			pData.dXCellSize = pGridding.getGridCellSpacing();
			pData.dYMin = pGridding.getMinimumY();
			pData.dYMax = pGridding.getMaximumY();
			pData.dYCellSize = pGridding.getGridCellSpacing();
			
			// Each channel is gridded separately over the same rows and columns; cells at zero or
			// below are stored as 0.
			dStats = pGridding.fillGrid(pData.dZR);
			pData.iRows = pGridding.getGridRows();
			pData.iColumns = pGridding.getGridColumns();
			
			pData.dataR = new double[pData.iRows][pData.iColumns];
			for (int i=0; i<pData.iRows; i++)
			{
				for (int j=0; j<pData.iColumns; j++)
				{
					if (dStats[i][j]>0.)
					{
						pData.dataR[i][j] = dStats[i][j];
					}
					else
					{
						pData.dataR[i][j] = 0.;
					}
				}
				
			}
			
			dStats = pGridding.fillGrid(pData.dZG);
			pData.dataG = new double[pData.iRows][pData.iColumns];
			for (int i=0; i<pData.iRows; i++)
			{
				for (int j=0; j<pData.iColumns; j++)
				{
					if (dStats[i][j]>0.)
					{
						pData.dataG[i][j] = dStats[i][j];
					}
					else
					{
						pData.dataG[i][j] = 0.;
					}
				}
			}
			
			dStats = pGridding.fillGrid(pData.dZB);
			pData.dataB = new double[pData.iRows][pData.iColumns];
			for (int i=0; i<pData.iRows; i++)
			{
				for (int j=0; j<pData.iColumns; j++)
				{
					if (dStats[i][j]>0.)
					{
						pData.dataB[i][j] = dStats[i][j];
					}
					else
					{
						pData.dataB[i][j] = 0.;
					}
				}
			}
		}
		
		return pData;
	}
	
	/***************************************************************************
	* getData
	***************************************************************************/
	public gridPlotMappingListStruct getData()
	{
		//variables:
		gridPlotMappingListStruct pReturn = null;
		
		// Returns null unless all three channels are chosen and at least one group exists.
		if (iRed>-1 && iGreen>-1 && iBlue>-1)
		{
			if (iEnd>0)
			{
				pReturn = new gridPlotMappingListStruct();
				pReturn.stItem = new gridPlotMappingStruct[iEnd];
				pReturn.iCount = iEnd;
				// Group k of the result grids records whose group_no equals k; a group number with
				// no records yields all-zero grids.
				for (int k=0; k<pReturn.iCount; k++)
				{
					pReturn.stItem[k] = initData();
					pReturn.stItem[k] = setData(k,pReturn.stItem[k]);
				}
			}
		}
		
		return pReturn;
	}
	
	/**************************************************************************
	* actionPerformed
	**************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// The Clear Selection button resets the picks first. Its event matches no check box, so
		// the later setStatistics call finds no channel and changes nothing.
		if (e.getSource()==btnClear)
		{
			clear();
		}
		if (iTotal>0)
		{
			for (int i=0; i<iTotal; i++)
			{
				for (int j=0; j<3; j++)
				{
					if (e.getSource()==cb[i][j])
					{
						// The clicked box's column chooses the channel, and its row gives the data
						// type that channel now uses.
						if (j==_RED)
						{
							iRed = iDataType[i];
						}
						if (j==_GREEN)
						{
							iGreen = iDataType[i];
						}
						if (j==_BLUE)
						{
							iBlue = iDataType[i];
						}
					}
				}
			}
			// Statistics are refreshed after the pick is stored, so the table and dColor reflect
			// the new choice.
			setStatistics();
		}
		
		// Runs after every event so a channel that just got its pick is locked at once.
		setButtons();
	}
}
