package grid.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import grid.gridDataStruct;
import grid.gridStruct;
import grid.gridTestData;
import grid.plot.gridPlotMapping;
import grid.plot.gridPlotMappingListStruct;
import grid.plot.gridPlotMappingStruct;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class gridControlDataPanelTest
{
	@Test
	public void brineDataShowsTheCurvesAndPicksRGB() throws Exception
	{
		List<String> sMessages = new ArrayList<String>();
		Observable notifier = new gridControlFrameObservable();
		// Every notification's argument is collected, so the list shows what the panel announced
		// and in what order.
		notifier.addObserver((o, arg) -> sMessages.add((String) arg));
		gridControlDataPanel pPanel = new gridControlDataPanel(notifier, new gridStruct(), gridTestData.data(), 730);

		// one row a curve, in curve order TOTAL, LEVEL, BHP, CO2, MCF, with its availability
		List<JCheckBox> cb = gridTestData.all(pPanel, JCheckBox.class);
		// Five curves times R, G and B.
		assertEquals(15, cb.size());
		List<String> sLevels = gridTestData.all(pPanel, JLabel.class).stream().map(JLabel::getText)
				.filter(s -> s.endsWith("%")).collect(Collectors.toList());
		assertEquals(List.of("  0%", "100%", " 50%", " 20%", "  5%"), sLevels);

		cb.get(3).doClick();
		cb.get(7).doClick();
		// Nothing is announced until all three colours are picked.
		assertEquals(List.of(), sMessages);
		cb.get(11).doClick();
		assertEquals(List.of("RGB Curves Selected"), sMessages);
		// Box 0, TOTAL red, is off because red is taken; box 5, LEVEL blue, because LEVEL already
		// has a colour.
		assertTrue(!cb.get(0).isEnabled() && !cb.get(5).isEnabled());

		// LEVEL 100 to 400 and 1100 to 2200: the median 750 stands under Median, the mean 850
		// under Mean
		JTable table = gridTestData.all(pPanel, JTable.class).get(0);
		assertEquals("LEVEL", table.getValueAt(0, 0));
		assertEquals("Median", table.getColumnName(4));
		assertEquals(750.0, (Double) table.getValueAt(0, 4), 1e-9);
		assertEquals("Mean", table.getColumnName(5));
		assertEquals(850.0, (Double) table.getValueAt(0, 5), 1e-9);

		// the statistics as numbers, past the mnemonic column
		gridAvgTable pAvg = new gridAvgTable();
		pAvg.setRow(0, 1, new double[] { 1, 2, 3, 4, 5, 6, 7, 8 }, "LEVEL");
		// The eighth value lands in column 8, one past its index.
		assertEquals(8.0, pAvg.getData()[0][8], 0.0);

		gridTestData.all(pPanel, JButton.class).stream().filter(b -> "Clear Selection".equals(b.getText()))
				.findFirst().get().doClick();
		// Index 1: the clear comes after the earlier selected message.
		assertEquals("RGB Curves NOT Selected", sMessages.get(1));
		assertTrue(cb.stream().allMatch(b -> b.isEnabled() && !b.isSelected()));
	}

	@Test
	public void plotGridsEachDateAndDrawsItInTheGridColours() throws Exception
	{
		gridDataStruct st = gridTestData.data();
		gridPlotMappingListStruct list = gridTestData.maps(st);

		assertEquals(2, list.iCount);
		gridPlotMappingStruct map = list.stItem[1];
		assertEquals("2021-01-01", map.sValue);
		assertEquals(51, map.iRows);
		// the well at the origin keeps its value on its node
		assertEquals(1100.0, map.dataR[0][0], 1e-9);
		assertEquals(100.0, list.stItem[0].dataR[0][0], 1e-9);

		// records of the first date alone (all NO 0) make one map
		st.stFluid.iCount = 4;
		assertEquals(1, gridTestData.maps(st).iCount);

		// a cell in the middle of the map takes the colour of its node: 255 at a curve's
		// minimum, 0 at its maximum
		BufferedImage img = new gridPlotMapping(map, 700, 700).getImage();
		// Node 25 is 25 cells of 14 pixels from the left and, with rows counting up, 26 cells up
		// from the bottom edge; +7 is the cell middle: (357, 343).
		Color c = new Color(img.getRGB(25 * 14 + 7, 700 - 26 * 14 + 7));
		assertEquals(channel(map.dataR[25][25], map.dMinR, map.dMaxR), c.getRed());
		assertEquals(channel(map.dataG[25][25], map.dMinG, map.dMaxG), c.getGreen());
		assertEquals(channel(map.dataB[25][25], map.dMinB, map.dMaxB), c.getBlue());
	}

	private static int channel(double d, double dMin, double dMax)
	{
		// Values are clamped into range first. E.g. a range of 100 to 2200 and a value of 1150
		// give 255 - (int) 127.5 = 128.
		d = Math.max(dMin, Math.min(dMax, d));
		return 255 - (int) (255.0 * (d - dMin) / (dMax - dMin));
	}
}
