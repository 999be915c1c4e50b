package grid.plot;

import static org.junit.Assert.assertEquals;

import grid.gridTestData;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;

import org.junit.Test;

public class gridPlotMappingTest
{
	@Test
	public void mouseOverAWellLimitsAndHaloLegend() throws Exception
	{
		gridPlotMappingStruct st = gridTestData.maps(gridTestData.data()).stItem[1];
		JTextField txt = new JTextField();
		gridPlotMapping map = new gridPlotMapping(st, 700, 700, txt);

		// Well 1 stands on the lower left corner of the 700 x 700 map
		map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_MOVED, 0, 0, 2, 698, 0, false));
		assertEquals("15-001-00001  Well 1", txt.getText());

		// new green limits recolour the middle cell's green only
		int iRed = new Color(map.getImage().getRGB(25 * 14 + 7, 700 - 26 * 14 + 7)).getRed();
		double dValue = st.dataG[25][25];
		map.setLimits(gridPlotMapping._GREEN, dValue - 300.0, dValue + 100.0);
		Color c = new Color(map.getImage().getRGB(25 * 14 + 7, 700 - 26 * 14 + 7));
		// The value is 300 above the new minimum in a range of 400. That gives 255 - (int) 191.25
		// = 64.
		assertEquals(255 - (int) (255.0 * 300.0 / 400.0), c.getGreen());
		assertEquals(iRed, c.getRed());

		// legend row i (from y = 335, 25 pixels apart) shows its halo colour left of the symbol
		BufferedImage img = new BufferedImage(400, 500, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		map.drawSymbolDescription(g);
		g.dispose();
		for (int i = 0; i < gridPlotMapping.LEVEL.length; i++)
		{
			int[] iHalo = gridPlotMapping._HALO[i];
			assertEquals(new Color(iHalo[0], iHalo[1], iHalo[2]).getRGB(), img.getRGB(1, 335 + 25 * i));
		}
	}
}
