/*
 * Writes an HTML report for the test wells, grid and first colour map into a temporary folder,
 * then checks the page text. The checks cover the picture link, one well row, the statistics
 * header and LEVEL values, the column count and the red colour limits.
 */
package grid.io;

import static org.junit.Assert.assertTrue;

import grid.gridDataStruct;
import grid.gridTestData;
import grid.plot.gridPlotMappingStruct;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class gridIO_FilesTest
{
	@Test
	public void reportListsWellsStatisticsParametersAndLimits() throws Exception
	{
		gridDataStruct st = gridTestData.data();
		gridPlotMappingStruct map = gridTestData.maps(st).stItem[0];
		File dir = Files.createTempDirectory("report").toFile();

		gridIO_Files.createHTML(dir.getPath(), "Report", st.stWellList, st.stGrid, map);

		// Collapsing every run of whitespace to one space lets the checks match adjacent cells
		// whatever line breaks the page puts between them.
		String s = Files.readString(new File(dir, "Report.html").toPath()).replaceAll("\\s+", " ");
		assertTrue(s.contains("<img src=\"Report.png\">"));
		assertTrue(s.contains("<TD>15-001-00003</TD> <TD>Well 3</TD>"));
		// LEVEL: minimum 100, 5% 135, 25% 275, median 750, mean 850
		assertTrue(s.contains("<TD><B>25%</B></TD> <TD><B>Median</B></TD> <TD><B>Mean</B></TD>"));
		assertTrue(s, s.contains("<TD>LEVEL</TD> <TD>Fluid Level</TD> <TD>100.0</TD> <TD>135.0</TD> <TD>275.0</TD> <TD>750.0</TD> <TD>850.0</TD>"));
		assertTrue(s.contains("Number of Columns: " + st.stGrid.iXCells));
		assertTrue(s.contains("<TD>RED</TD> <TD>" + map.dMinR + "</TD> <TD>255</TD> <TD>" + map.dMaxR + "</TD>"));
	}
}
