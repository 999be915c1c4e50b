package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Writes text to a local file: Open, Write as often as needed, Close, then delete to drop the
 * fields.
 */
public class utilFileIO
{
	/**
	 * bOpen gates Write and Close; it turns true only once the writer exists.
	 */
	private boolean bOpen = false;

	private BufferedWriter pWriter = null;

	/**
	 * Opens sDirectory/sFile for writing, replacing any file of that name. iFileType is the kind
	 * of file and iAction what is done with it; the program only calls Open(1, 1, ...), a local
	 * file opened for writing, and no other kinds are implemented. On failure the error is
	 * printed and shown in a dialog, and the writer stays closed.
	 */
	public void Open( int iFileType, int iAction, String sDirectory, String sFile )
	{
		String sMsg = null;

		try
		{
			// FileWriter truncates an existing file and encodes with the platform default charset.
			pWriter = new BufferedWriter( new FileWriter( new File( sDirectory, sFile ) ) );
			bOpen = true;
		}
		catch( Exception Err )
		{
			Err.printStackTrace();

			sMsg = new String( "utilFileIO.Open()\n " + Err.toString() );
			javax.swing.JOptionPane.showMessageDialog( null, sMsg, "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE );
		}
	} // Open

	/**
	 * Writes sText to the open file. Does nothing when the file is not open.
	 */
	public void Write( String sText )
	{
		if( bOpen )
		{
			try
			{
				// Text is buffered and may reach the file only at Close.
				pWriter.write( sText );
			}
			catch( Exception Err )
			{
				Err.printStackTrace();
			}
		}
	} // Write

	/**
	 * Flushes and closes the file.
	 */
	public void Close()
	{
		if( bOpen )
		{
			try
			{
				pWriter.close();
			}
			catch( Exception Err )
			{
				Err.printStackTrace();
			}
		}

		// Reset even when close fails, so a second Close does nothing.
		bOpen = false;
		pWriter = null;
	} // Close

	/**
	 * Closes the file if it is still open. The file itself is kept.
	 */
	public void delete()
	{
		Close();
	} // delete

} // utilFileIO
