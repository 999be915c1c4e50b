/*
 * Checks that the well and fluid-level readers work through a local HTTP server set up as the JVM
 * proxy. It also checks that the gridding-parameters step turns their output into the expected
 * rows, names, scaled coordinates and grid extent. The proxy properties are cleared in finally so
 * that later HTTP calls in the run do not go to the stopped server.
 */
package grid.io;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import grid.gridDataStruct;
import grid.gridDataUtility;
import grid.gridTestData;

import org.junit.Test;

public class gridIOReadTest
{
	@Test
	public void startReadsTheServiceThroughTheProxyAndSetsTheGrid() throws Exception
	{
		HttpServer server = gridTestData.serve(false);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The server's actual bound port is read back, so the server can take any free port.
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try
		{
			gridDataStruct st = new gridDataStruct();
			st.stWellList = gridIORead.readWellData();
			st.stFluid = gridIORead.readFluidLevelData();
			st = gridDataUtility.loadGriddingParametersData(st);

			assertEquals(4, st.iRows);
			assertEquals(8, st.stFluid.iCount);
			assertEquals("Well 2", st.sName[1]);
			// 1000 m apart, scaled by 3.3 from the smallest coordinate
			assertEquals(3300.0, st.dX[1], 1e-6);
			assertEquals(330.0, st.stGrid.dCellSize, 1e-6);
			assertEquals(11, st.stGrid.iXCells);
			assertEquals(3300.0, st.stGrid.dYMax, 1e-6);
		}
		finally
		{
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
