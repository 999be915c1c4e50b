/*
 * Drives the animation window through its buttons and checks which map the plot window shows and
 * what Save writes to disk. open builds the maps from the test data, then the frame and its
 * buttons in layout order. shown identifies the displayed map by matching one pixel of the visible
 * plot window against the same pixel of each map drawn at 700 by 700.
 */
package grid.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import grid.gridTestData;

import gui.guiSearchDirectoryFrame;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class gridAnimationFrameTest
{
	private gridPlotMappingListStruct list = null;
	private gridAnimationFrame frame = null;
	private List<JButton> btn = null;	// Save, Stop, Pause, Run, Previous, Next

	private void open() throws Exception
	{
		list = gridTestData.maps(gridTestData.data());
		frame = new gridAnimationFrame("FLUID", list);
		btn = gridTestData.all(frame.getContentPane(), JButton.class);
	}

	@After
	public void closeWindows()
	{
		// Disposes every frame, hidden ones too, so no window outlives its test.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	private static <T> T window(Class<T> type)
	{
		// get() throws when no visible frame of that type exists, which fails the test.
		return Arrays.stream(Frame.getFrames()).filter(f -> type.isInstance(f) && f.isVisible())
				.map(type::cast).findFirst().get();
	}

	/**
	 * The map that the plot window shows, told by the colour of a cell in its middle.
	 */
	private int shown()
	{
		int iRGB = window(gridPlotAnimationFrame.class).getImage().getRGB(357, 343);
		for (int k = 0; k < list.iCount; k++)
		{
			if (new gridPlotMapping(list.stItem[k], 700, 700).getImage().getRGB(357, 343) == iRGB)
				return k;
		}
		// -1 means no map drew that colour, so any assertion against it fails.
		return -1;
	}

	@Test
	public void nextAndPreviousWrapAroundAndRunAdvances() throws Exception
	{
		open();
		assertEquals(0, shown());

		btn.get(2).doClick();	// Pause enables the steps
		btn.get(5).doClick();
		assertEquals(1, shown());
		// Next past the second map wraps around to map 0.
		btn.get(5).doClick();
		assertEquals(0, shown());
		btn.get(4).doClick();
		assertEquals(1, shown());
		btn.get(4).doClick();
		assertEquals(0, shown());

		// Run advances on its own; after half a second, Pause stops it on map 1.
		btn.get(3).doClick();
		Thread.sleep(500);
		btn.get(2).doClick();
		assertEquals(1, shown());

		// the hidden frames that each picture is drawn through are released
		assertTrue(Arrays.stream(Frame.getFrames()).allMatch(f -> f.isVisible() || !f.isDisplayable()));
	}

	@Test
	public void saveWritesThePictureAndThePageThatShowsIt() throws Exception
	{
		open();
		File dir = Files.createTempDirectory("save").toFile();

		btn.get(2).doClick();
		btn.get(0).doClick();
		guiSearchDirectoryFrame pSearch = window(guiSearchDirectoryFrame.class);
		// The dialog's first text field takes the folder path, and its OK button triggers the save
		// and closes the dialog.
		gridTestData.all(pSearch.getContentPane(), JTextField.class).get(0).setText(dir.getPath());
		gridTestData.all(pSearch.getContentPane(), JButton.class).stream()
				.filter(b -> "OK".equals(b.getText())).findFirst().get().doClick();

		assertEquals(1250, ImageIO.read(new File(dir, "Grid.png")).getWidth());
		assertTrue(Files.readString(new File(dir, "Grid.html").toPath()).contains("<img src=\"Grid.png\">"));
		assertTrue(!pSearch.isDisplayable());
	}
}
