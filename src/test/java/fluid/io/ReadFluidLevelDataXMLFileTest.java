/*
 * Checks ReadFluidLevelDataXMLFile on the shared test records, read from a file and,
 * gzip-compressed, from a local HTTP server. It also checks how the reader treats the records
 * count, keys and non-numeric values.
 */
package fluid.io;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import fluid.fluidListStruct;
import fluid.fluidStruct;

import grid.gridTestData;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ReadFluidLevelDataXMLFileTest
{
	@Test
	public void readsTheRecordsFromAFile() throws Exception
	{
		fluidListStruct st = gridTestData.fluidList();

		// Items keep file order, so index 4 is F1 on the second date, with NO 1 and LEVEL 1100.
		assertEquals(8, st.iCount);
		assertEquals("K3", st.stItem[2].sWellKID);
		assertEquals("2021-01-01", st.stItem[4].sRecovery);
		assertEquals(1, st.stItem[4].group_no);
		assertEquals(1100.0, st.stItem[4].dLevel, 0.0);
		assertEquals(600.0, st.stItem[1].dBHP, 0.0);
	}

	@Test
	public void readsAGzipCompressedServerAnswer() throws Exception
	{
		// The path ends in getDateXML rather than getWellXML, so the server answers with the fluid
		// records.
		HttpServer server = gridTestData.serve(true);
		try
		{
			String sURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/getDateXML";
			fluidListStruct st = new ReadFluidLevelDataXMLFile(ReadFluidLevelDataXMLFile.SERVER_ZIP).Process(sURL);

			assertEquals(8, st.iCount);
			assertEquals(400.0, st.stItem[3].dLevel, 0.0);
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void dropsRowsBeyondRecordsSuffixesTheKeyAndSkipsNonNumericValues() throws Exception
	{
		String[] sColumns = { "KEY", "NO", "BHP", "LEVEL", "LAT", "LONG" };
		// The file holds two rows but declares records="1", so only row A is read and the array is
		// sized to one. Its key becomes KEY_NO, "A_3", and the "n/a" BHP stays dNULL.
		String[][] sRows = { { "A", "3", "n/a", "250", "37.5", "-97.25" }, { "B", "4", "7", "9", "", "" } };
		File f = File.createTempFile("fluid", ".xml");
		f.deleteOnExit();
		Files.writeString(f.toPath(), gridTestData.xml("fluid_data", 1, sColumns, sRows));

		fluidListStruct st = new ReadFluidLevelDataXMLFile().Process(f.getPath());

		assertEquals(1, st.iCount);
		assertEquals(1, st.stItem.length);
		assertEquals("A_3", st.stItem[0].sKEY);
		assertEquals(fluidStruct.dNULL, st.stItem[0].dBHP, 0.0);
		assertEquals(37.5, st.stItem[0].dLatitude, 0.0);
		assertEquals(-97.25, st.stItem[0].dLongitude, 0.0);
		assertEquals(false, st.checkData(6));
		assertEquals(true, st.checkData(4));
	}
}
