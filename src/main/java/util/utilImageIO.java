package util;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Writes one BufferedImage to a PNG file.
 */
public class utilImageIO
{
	private BufferedImage Img = null;

	/**
	 * Holds the image to be saved.
	 */
	public utilImageIO( BufferedImage Img )
	{
		this.Img = Img;
	} // utilImageIO

	/**
	 * Writes the image as PNG to sPath. On failure the error is printed and shown in a dialog.
	 */
	public void save( String sPath )
	{
		String sMsg = null;

		try
		{
			// A null image or an unwritable path throws into the catch; an existing file at sPath
			// is overwritten.
			ImageIO.write( Img, "png", new File( sPath ) );
		}
		catch( Exception Err )
		{
			Err.printStackTrace();

			sMsg = new String( "utilImageIO.save()\n " + Err.toString() );
			// The dialog is modal and blocks the caller until dismissed.
			javax.swing.JOptionPane.showMessageDialog( null, sMsg, "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE );
		}
	} // save

} // utilImageIO
