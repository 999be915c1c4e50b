/*
 * Checks the XML header reader in two cases: a local file written from the test well table, and a
 * URL where nothing listens. The file yields three wells with kid, status and UTM y read, and an
 * empty error. The dead URL yields no wells and an error that names the failed connection.
 */
package iqstrat.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import grid.gridTestData;

import iqstrat.iqstratHeadersListStruct;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

public class ReadHeadersXMLFileTest
{
	@Test
	public void readsTheWellsAndDropsRowsBeyondRecords() throws Exception
	{
		File f = File.createTempFile("wells", ".xml");
		f.deleteOnExit();
		Files.writeString(f.toPath(), gridTestData.xml("headers", 3, gridTestData.WELL_COLUMNS, gridTestData.WELLS));

		ReadHeadersXMLFile pRead = new ReadHeadersXMLFile(ReadHeadersXMLFile.URL);
		iqstratHeadersListStruct st = pRead.Process(f.toURI().toString());

		assertEquals("", pRead.GetError());
		assertEquals(3, st.iCount);
		assertEquals("K2", st.stItem[1].sWELLKID);
		assertEquals("D&A", st.stItem[2].status);
		assertEquals(4001000.0, st.stItem[2].dUTMy, 0.0);
	}

	@Test
	public void tellsWhyWhenTheServiceCannotBeReached() throws Exception
	{
		int iPort;
		// Binding port 0 and closing the socket at once leaves a free port with no listener, so
		// the reader's connection attempt fails.
		try (ServerSocket s = new ServerSocket(0))
		{
			iPort = s.getLocalPort();
		}
		ReadHeadersXMLFile pRead = new ReadHeadersXMLFile(ReadHeadersXMLFile.URL);
		iqstratHeadersListStruct st = pRead.Process("http://127.0.0.1:" + iPort + "/getWellXML");

		assertEquals(0, st.iCount);
		assertTrue(pRead.GetError(), pRead.GetError().contains("Connect"));
	}
}
