package gui;

import java.awt.FontMetrics;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A read-only JTable in a JScrollPane. The table shows the rows last handed to reload; the data
 * array is kept by reference, so the caller may change it and call reload again.
 */
public class guiTable
{
	private int iRows = 0;
	private int iColumns = 0;

	private String[] sColumn = null;
	private Object[][] oData = null;

	private guiTableModel pModel = null;
	private JTable pTable = null;
	private JScrollPane pScroll = null;

	/**
	 * Builds the table with iColumns columns headed by sColumn and iRows empty rows.
	 */
	public guiTable( int iRows, int iColumns, String[] sColumn )
	{
		this.iRows = iRows;
		this.iColumns = iColumns;
		this.sColumn = sColumn;
		// Every cell of the starting rows holds null.
		this.oData = new Object[iRows][iColumns];

		pModel = new guiTableModel();
		pTable = new JTable( pModel );
		pScroll = new JScrollPane( pTable );
	} // guiTable

	/**
	 * Shows the first iRows rows of oData. The columns, and so their widths, are kept.
	 */
	public void reload( int iRows, Object[][] oData )
	{
		this.iRows = iRows;
		// oData must hold at least iRows rows of iColumns cells each, or getValueAt throws
		// ArrayIndexOutOfBoundsException when the table paints.
		this.oData = oData;

		// This signals a data change, not a structure change, so widths set by resizeColumn
		// survive the reload.
		pModel.fireTableDataChanged();
	} // reload

	/**
	 * Sets the preferred width of column iColumn to about iChars characters of the table font.
	 */
	public void resizeColumn( int iColumn, int iChars )
	{
		FontMetrics fm = pTable.getFontMetrics( pTable.getFont() );

		// Example: 10 characters with a 7-pixel '0' and an intercell width of 1 give 10 * 7 + 1 +
		// 4 = 75 pixels.
		pTable.getColumnModel().getColumn( iColumn ).setPreferredWidth(
			iChars * fm.charWidth( '0' ) + pTable.getIntercellSpacing().width + 4 );
	} // resizeColumn

	/**
	 * Returns the index of the selected row, or -1 when no row is selected.
	 */
	public int getSelectedRow()
	{
		return pTable.getSelectedRow();
	} // getSelectedRow

	/**
	 * Returns the scroll pane that holds the table, for the caller to place in its window.
	 */
	public JScrollPane getScrollPane()
	{
		return pScroll;
	} // getScrollPane

	/**
	 * Drops the data and the Swing components.
	 */
	public void close()
	{
		// After close, every method except close dereferences null.
		sColumn = null;
		oData = null;

		pModel = null;
		pTable = null;
		pScroll = null;
	} // close

	/**
	 * Table model that reads the current iRows, iColumns, sColumn and oData of the outer class.
	 */
	private class guiTableModel extends AbstractTableModel
	{
		public int getRowCount()
		{
			return iRows;
		}

		public int getColumnCount()
		{
			return iColumns;
		}

		public String getColumnName( int iColumn )
		{
			// sColumn must hold at least iColumns names.
			return sColumn[iColumn];
		}

		public Object getValueAt( int iRow, int iColumn )
		{
			return oData[iRow][iColumn];
		}
	} // guiTableModel

} // guiTable
