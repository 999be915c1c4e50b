/*
 * Keeps a nine-column table of summary values per mnemonic (name, Min, 5%, 25%, Median, Mean, 75%,
 * 95%, Max) in an Object grid, and reloads the whole grid into a guiTable after every change. Rows
 * are made lazily: the first setRow or setColumn on an empty table sizes the grid through
 * initialize, which puts an empty String in column 0 and 0.0 everywhere else. getColumnData and
 * getData read cells back by casting them to Double.
 */
package grid.gui;

import gui.guiTable;


import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class gridAvgTable {

	private String sMessage = "";
	private int iRows    = 0;
	private int iColumns = 9;

	private String[] sColumn = { "MNEM", "Min", "5%", "25%", "Median", "Mean", "75%", "95%", "Max" };
	/**
	 * Display width for each column, same index as sColumn, passed to guiTable.resizeColumn.
	 */
	private int[]    iLength = { 8,      8,     8,     8,      8,      8,        8,     8,     8   };

	private Object[][] oData = null;

	private guiTable pTable = null;

	public gridAvgTable() {

		pTable = new guiTable(0, iColumns, sColumn);
	}

	private void resetColumnWidths() {

		for (int ii = 0; ii < iColumns; ii++) pTable.resizeColumn(ii, iLength[ii]);
	}


	public void close() {

		sMessage = "";
		sColumn = null;
		iLength = null;
		oData = null;

		pTable.close();
		pTable = null;
	}

	public void clear() {

		// One blank row is built only so the view shows an empty line.
		iRows = 1;

		oData = new Object[iRows][iColumns];

		for (int ii = 0; ii<iColumns; ii++) {
			for (int jj = 0; jj<iRows; jj++) {
				if (ii != 0) oData[jj][ii] = new Double(0.d);
				else oData[jj][ii] = new String("");
			}
		}
		pTable.reload(iRows, oData);
		// The count returns to 0 after the reload, so getRowCount reports an empty table and the
		// next setter calls initialize again.
		iRows = 0;

	}

	public void initialize(int rows) {

		iRows = rows;

		oData = new Object[iRows][iColumns];

		for (int ii = 0; ii<iColumns; ii++) {
			for (int jj = 0; jj<iRows; jj++) {
				if (ii != 0) oData[jj][ii] = new Double(0.d);
				else oData[jj][ii] = new String("");
			}
		}
		pTable.reload(iRows, oData);
	}

	public void setColumn(int column, int rows, Object[] oRow) {

		// On an existing table rows only limits the copy: with iRows 5 and rows 3, cells 0 to 2
		// take oRow and cells 3 and 4 keep 0.0.
		if (iRows == 0) initialize(rows);

		for (int ii = 0; ii<iRows; ii++) {
			oData[ii][column] = new Double(0.d);
			if (ii < rows) oData[ii][column] = oRow[ii];
		}

		pTable.reload(iRows, oData);
	}

	public void setRow(int row, int rows, double[] dRow, String sName) {

		// An empty table is first made with the given number of rows.
		if (iRows == 0) initialize(rows);

		// dRow[k] goes to column k+1, so dRow needs eight values in column order from Min to Max.
		oData[row][0] = new String(sName);

		for (int ii = 1; ii<iColumns; ii++) {
			oData[row][ii] = new Double(dRow[ii-1]);
		}
		pTable.reload(iRows, oData);
	}

	public void setColumn(int column, int rows, double[] dRow) {

		if (iRows == 0) initialize(rows);

		for (int ii = 0; ii<iRows; ii++) {
			// dRow must hold at least iRows values, which can be more than rows when the table
			// already exists.
			oData[ii][column] = new Double(dRow[ii]);
		}

		pTable.reload(iRows, oData);
	}

	public double[] getColumnData(int column) {
		Double dTest = null;
		// Every slot starts at 0.0, so a row whose read lands in the catch keeps 0.0.
		double[] dRow = new double[iRows];

		for (int ii = 0; ii<iRows; ii++) dRow[ii] = 0.d;

		for (int ii = 0; ii<iRows; ii++) {
			try {				
				dTest = (Double)oData[ii][column];
				dRow[ii] = dTest.doubleValue();
			}
			catch (java.lang.NumberFormatException e) {
				sMessage = new String("gridAvgTable.getColumnData(): " + ii + " " + e.getMessage());
				JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}
		return dRow;
	}

	public int getSelectedRow() {

		return pTable.getSelectedRow();
	}

	public int getColumnCount() {

		return iColumns;

	}

	public int getRowCount() {

		return iRows;

	}

	/**
	 * Column 0 holds the mnemonic String, so d[row][0] stays 0.0 and columns 1 to 8 hold the values.
	 */
	public double[][] getData() {

		double[][] d = new double[iRows][iColumns];

		for (int ii = 0; ii<iRows; ii++) {
			for (int jj = 1; jj<iColumns; jj++) {
				Double value = (Double)(oData[ii][jj]);
				d[ii][jj] = value.doubleValue();
			}
		}
		return d;
	}
	
	public String[][] getColumnHeaders() {
		
		// A single header row, filled with new String copies of the column names.
		String[][] s = new String[1][iColumns];
					
		for (int jj = 0; jj<iColumns; jj++) s[0][jj] = new String(sColumn[jj]);

		return s;
	}
	
	public JScrollPane getScrollPane() {

		return pTable.getScrollPane();

	}

}
