package grid;

import com.sun.net.httpserver.HttpServer;

import fluid.fluidListStruct;
import fluid.io.ReadFluidLevelDataXMLFile;

import grid.gui.gridControlDataPanel;
import grid.plot.gridPlotMappingListStruct;

import iqstrat.io.ReadHeadersXMLFile;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.swing.JCheckBox;

/**
 * Test data: four wells on the corners of a 1000 m square and their fluid records on two dates,
 * as the service's XML, a small server for it on 127.0.0.1, the data and maps the program builds
 * from them, and a finder for Swing parts.
 */
public class gridTestData
{
	/**
	 * UTM metres: the four wells sit 1000 apart on x and on y.
	 */
	public static final String[] WELL_COLUMNS = { "WELL_KID", "API", "NAME", "STATUS", "UTM_X", "UTM_Y" };
	public static final String[][] WELLS = {
		{ "K1", "15-001-00001", "Well 1", "OIL", "500000", "4000000" },
		{ "K2", "15-001-00002", "Well 2", "GAS", "501000", "4000000" },
		{ "K3", "15-001-00003", "Well 3", "D&A", "500000", "4001000" },
		{ "K4", "15-001-00004", "Well 4", "OIL", "501000", "4001000" } };

	/**
	 * LEVEL on every row (100%), BHP on 6 of 8 (50%), CO2 on 3 (20%), MCF on 2 (5%), TOTAL on 1
	 * (0%). Date 1 has much higher LEVEL, BHP and CO2 than date 0.
	 */
	public static final String[] FLUID_COLUMNS = { "KEY", "NO", "DATE", "WELL_KID", "LEVEL", "BHP", "CO2", "MCF", "TOTAL" };
	/**
	 * NO numbers the date; an empty string becomes an absent attribute, so that record lacks the
	 * curve.
	 */
	public static final String[][] FLUID = {
		{ "F1", "0", "2020-01-01", "K1", "100", "500", "10", "5", "40" },
		{ "F2", "0", "2020-01-01", "K2", "200", "600", "20", "6", "" },
		{ "F3", "0", "2020-01-01", "K3", "300", "700", "30", "", "" },
		{ "F4", "0", "2020-01-01", "K4", "400", "800", "", "", "" },
		{ "F1", "1", "2021-01-01", "K1", "1100", "1500", "", "", "" },
		{ "F2", "1", "2021-01-01", "K2", "1200", "1600", "", "", "" },
		{ "F3", "1", "2021-01-01", "K3", "1300", "", "", "", "" },
		{ "F4", "1", "2021-01-01", "K4", "2200", "", "", "", "" } };

	/**
	 * The service's XML: a DOCTYPE with the internal DTD, data records="iRecords", one row a
	 * record; empty values are left out.
	 */
	public static String xml(String sRoot, int iRecords, String[] sColumns, String[][] sRows)
	{
		// The DTD is inline, so the file parses with no external DTD to fetch.
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE " + sRoot + " [\n");
		sb.append("<!ELEMENT " + sRoot + " (data)>\n<!ELEMENT data (row*)>\n");
		sb.append("<!ATTLIST data records CDATA #REQUIRED>\n<!ELEMENT row EMPTY>\n<!ATTLIST row");
		for (String s : sColumns)
			sb.append(" " + s + " CDATA #IMPLIED");
		// records comes from the caller, not from the row count, so a test can make the two
		// differ.
		sb.append(">\n]>\n<" + sRoot + "><data records=\"" + iRecords + "\">\n");
		for (String[] sRow : sRows)
		{
			sb.append("<row");
			for (int i = 0; i < sColumns.length; i++)
			{
				if (sRow[i].length() > 0)
					sb.append(" " + sColumns[i] + "=\"" + sRow[i].replace("&", "&amp;") + "\"");
			}
			sb.append("/>\n");
		}
		return sb.append("</data></" + sRoot + ">\n").toString();
	}

	public static String wellXML()
	{
		return xml("headers", WELLS.length, WELL_COLUMNS, WELLS);
	}

	public static String fluidXML()
	{
		return xml("fluid_data", FLUID.length, FLUID_COLUMNS, FLUID);
	}

	/**
	 * The fluid records, read from a file by the program's reader.
	 */
	public static fluidListStruct fluidList() throws Exception
	{
		File f = File.createTempFile("fluid", ".xml");
		f.deleteOnExit();
		Files.write(f.toPath(), fluidXML().getBytes(StandardCharsets.UTF_8));
		return new ReadFluidLevelDataXMLFile(ReadFluidLevelDataXMLFile.FILE).Process(f.getPath());
	}

	/**
	 * A server on 127.0.0.1 that answers ...getWellXML with the wells and anything else with the
	 * fluid records, gzip-compressed when bGzip.
	 */
	public static HttpServer serve(boolean bGzip) throws Exception
	{
		// Port 0 lets the system pick a free port; callers read it back from
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String s = ex.getRequestURI().getPath().endsWith("getWellXML") ? wellXML() : fluidXML();
			byte[] b = s.getBytes(StandardCharsets.UTF_8);
			// Length 0 sends the body chunked, so the compressed size need not be known first.
			ex.sendResponseHeaders(200, 0);
			// Closing the stream writes the gzip trailer and ends the response.
			try (OutputStream o = bGzip ? new GZIPOutputStream(ex.getResponseBody()) : ex.getResponseBody())
			{
				o.write(b);
			}
		});
		server.start();
		return server;
	}

	/**
	 * The wells and fluid records as Fluid_Map loads them, with the grid set from the wells.
	 */
	public static gridDataStruct data() throws Exception
	{
		File f = File.createTempFile("wells", ".xml");
		f.deleteOnExit();
		Files.write(f.toPath(), wellXML().getBytes(StandardCharsets.UTF_8));
		gridDataStruct st = new gridDataStruct();
		// The header reader in URL mode takes the temporary file as a file: URI.
		st.stWellList = new ReadHeadersXMLFile(ReadHeadersXMLFile.URL).Process(f.toURI().toString());
		st.stFluid = fluidList();
		return gridDataUtility.loadGriddingParametersData(st);
	}

	/**
	 * Picks LEVEL for red, BHP for green and CO2 for blue in the panel, as a user would.
	 */
	public static void pickRGB(gridControlDataPanel pPanel)
	{
		// Boxes run three to a curve row, so row r and colour c is box 3r + c: 3 is LEVEL red, 7
		// BHP green, 11 CO2 blue.
		List<JCheckBox> cb = all(pPanel, JCheckBox.class);
		// rows run TOTAL, LEVEL, BHP, CO2, MCF; each row has R, G, B
		cb.get(3).doClick();
		cb.get(7).doClick();
		cb.get(11).doClick();
	}

	/**
	 * The maps that Plot hands to the animation, one per date.
	 */
	public static gridPlotMappingListStruct maps(gridDataStruct st)
	{
		gridControlDataPanel pPanel = new gridControlDataPanel(null, new gridStruct(), st, 730);
		pickRGB(pPanel);
		return pPanel.getData();
	}

	/**
	 * Every component of the type under c, in the order they were added.
	 */
	public static <T> List<T> all(Container c, Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child))
				list.add(type.cast(child));
			if (child instanceof Container)
				list.addAll(all((Container) child, type));
		}
		return list;
	}
}
