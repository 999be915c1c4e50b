package util;

import java.io.IOException;

/**
 * Hands a page to the desktop's browser. The browser is a host program: when it cannot be started
 * the reason is printed to System.err and the program goes on.
 */
public class BrowserControl
{
	/**
	 * Starts the system's handler for sURL (a file path or URL): rundll32 on Windows, open on
	 * macOS, xdg-open elsewhere. The process is started and not waited for; nothing is thrown.
	 */
	public static void displayURL( String sURL )
	{
		// A missing os.name becomes "", which takes the xdg-open branch; lowercasing lets "Windows
		// 10" and "Mac OS X" match.
		String sOS = System.getProperty( "os.name", "" ).toLowerCase();
		ProcessBuilder pb = null;

		try
		{
			if( sOS.startsWith( "windows" ) )
			{
				// FileProtocolHandler opens sURL with the program the system associates with it.
				pb = new ProcessBuilder( "rundll32", "url.dll,FileProtocolHandler", sURL );
			}
			else if( sOS.startsWith( "mac" ) )
			{
				pb = new ProcessBuilder( "open", sURL );
			}
			else
			{
				pb = new ProcessBuilder( "xdg-open", sURL );
			}

			// Nobody reads the handler's output; its error messages go to this program's stderr.
			pb.redirectOutput( ProcessBuilder.Redirect.DISCARD );
			pb.redirectError( ProcessBuilder.Redirect.INHERIT );
			// The exit status is never read, so a handler that starts but then fails is not
			// reported here.
			pb.start();
		}
		catch( Exception Err )
		{
			System.err.println( "BrowserControl.displayURL(): could not open " + sURL
								+ " in a browser: " + Err );
		}
	} // displayURL

} // BrowserControl
