package grid.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

/* This canvas just draws the map into an image. */
public class gridPlotMappingImage extends Canvas
{
	/**
	 * Renders one mapping struct off screen. The height is fixed at 700 and the width is taken
	 * from the map. The Frame is only needed so addNotify can create a peer; without a peer,
	 * createImage returns null.
	 */
	public static Image makePlotImage
						(
							gridPlotMappingStruct mstruct,
							int iLabel
						)
	{
		int iWidth = 0;
		int iHeight = 700;

		Image image = null;

		// Need to create a temporary window to get the image.
		Frame frame = new Frame();

		frame.addNotify();

		gridPlotMapping map = new gridPlotMapping( mstruct, 700, iHeight );

		// NONE, NUMBER, API or LEASE of gridPlotMapping
		map.setWellLabel( iLabel );

		// Get Information for Image Size
		iWidth = map.getWidth();

		// This makes the image the right size
		image = frame.createImage( iWidth, iHeight );
		Graphics graphics = image.getGraphics();

		graphics.setColor( Color.white );
		graphics.fillRect( 0, 0, iWidth, iHeight );

		// Create Image
		map.drawMap( graphics );

		// Clean up.
		graphics.dispose();
		frame.dispose();

		return image;

	} // makePlotImage

} // gridPlotMappingImage
