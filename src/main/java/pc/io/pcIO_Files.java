package pc.io;

import grid.io.gridIO_Files;

import java.awt.image.BufferedImage;
import java.io.File;

import util.BrowserControl;
import util.utilFileIO;

/**
 * Static helpers that save the animation picture as sDir/sName.png and a plain sDir/sName.html
 * page that shows it.
 */
public class pcIO_Files
{
	/**
	 * Writes Img to sDir/sName.png, as gridIO_Files.createImage does.
	 */
	public static void createImage( String sDir, String sName, BufferedImage Img )
	{
		gridIO_Files.createImage( sDir, sName, Img );
	} // createImage

	/**
	 * Writes sDir/sName.html, a page with a title and the image sName.png beside it, and opens it
	 * in the browser.
	 */
	public static void createHTML( String sDir, String sName )
	{
		String sHTMLNm = sName + ".html";
		String sBuffer = "";
		utilFileIO FileIO = null;

		sBuffer = new String( sBuffer + "<html>\n" );
		sBuffer = new String( sBuffer + "  <head>\n" );
		sBuffer = new String( sBuffer + "    <title>" + sName + "</title>\n" );
		sBuffer = new String( sBuffer + "  </head>\n" );
		sBuffer = new String( sBuffer + "  <body>\n" );
		sBuffer = new String( sBuffer + "    <h3>" + sName + "</h3>\n" );
		// The src is relative, so the page finds the picture only when sName.png sits beside it in
		// sDir, where createImage writes it.
		sBuffer = new String( sBuffer + "    <img src=\"" + sName + ".png\">\n" );
		sBuffer = new String( sBuffer + "  </body>\n" );
		sBuffer = new String( sBuffer + "</html>\n" );

		FileIO = new utilFileIO();
		FileIO.Open( 1, 1, sDir, sHTMLNm );
		FileIO.Write( sBuffer );
		FileIO.Close();
		FileIO.delete();
		FileIO = null;

		// new File joins sDir and the name with the platform separator, so sDir needs no trailing
		// separator.
		BrowserControl.displayURL( new File( sDir, sHTMLNm ).getPath() );
	} // createHTML

} // pcIO_Files
