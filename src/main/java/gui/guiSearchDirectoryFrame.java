package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Small window to pick a folder and a file name to save under. On OK it sends "Directory Path
 * Selected" through the notifier; the observer then reads getPath() and getFile() and is expected
 * to call close(). Cancel, or closing the window, just closes it.
 */
public class guiSearchDirectoryFrame
	extends JFrame
	implements ActionListener
{
	private Observable notifier = null;

	private String sPath = "";	// Folder
	private String sName = "";	// File name without the ending
	private String sExt = "";	// Ending the file is saved with, e.g. ".png"

	private JTextField txtPath = null;
	private JTextField txtName = null;

	private JButton btnBrowse = null;
	private JButton btnOK = null;
	private JButton btnCancel = null;

	/**
	 * Opens the window with the folder field set to sPath and the name field set to sName; sExt
	 * is shown beside the name.
	 */
	public guiSearchDirectoryFrame( Observable notifier, String sPath, String sName, String sExt )
	{
		try
		{
			this.notifier = notifier;
			this.sPath = sPath;
			this.sName = sName;
			this.sExt = sExt;

			jbInit();

			addWindowListener( new guiSearchDirectoryFrame_WindowListener() );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	} // guiSearchDirectoryFrame

	/**
	 * Builds the folder row (field and Browse), the name row (field and ending) and the OK and
	 * Cancel buttons.
	 */
	private void jbInit()
		throws Exception
	{
		JPanel pPath = new JPanel();
		JPanel pName = new JPanel();
		JPanel pSouth = new JPanel();
		JLabel lblPath = new JLabel( "Folder:" );
		JLabel lblName = new JLabel( "File Name:" );

		setTitle( "Select Folder & File Name" );
		// The close button does nothing by default. The window listener calls close() instead,
		// which makes closing the same as Cancel.
		setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
		getContentPane().setLayout( new BorderLayout( 5, 5 ) );
		( (JPanel) getContentPane() ).setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );

		lblPath.setPreferredSize( new Dimension( 75, 25 ) );
		lblName.setPreferredSize( new Dimension( 75, 25 ) );

		txtPath = new JTextField( sPath, 30 );
		txtName = new JTextField( sName, 30 );

		btnBrowse = new JButton( "Browse" );
		btnBrowse.addActionListener( this );

		btnOK = new JButton( "OK" );
		btnOK.addActionListener( this );

		btnCancel = new JButton( "Cancel" );
		btnCancel.addActionListener( this );

		pPath.setLayout( new BorderLayout( 5, 5 ) );
		pPath.add( lblPath, BorderLayout.WEST );
		pPath.add( txtPath, BorderLayout.CENTER );
		pPath.add( btnBrowse, BorderLayout.EAST );

		pName.setLayout( new BorderLayout( 5, 5 ) );
		pName.add( lblName, BorderLayout.WEST );
		pName.add( txtName, BorderLayout.CENTER );
		pName.add( new JLabel( sExt ), BorderLayout.EAST );

		pSouth.add( btnOK, null );
		pSouth.add( btnCancel, null );

		getContentPane().add( pPath, BorderLayout.NORTH );
		getContentPane().add( pName, BorderLayout.CENTER );
		getContentPane().add( pSouth, BorderLayout.SOUTH );

		// Enter in either field acts as OK.
		getRootPane().setDefaultButton( btnOK );

		pack();
		// pack() must run first so that getSize() returns the real size for centring.
		setLocation( (Toolkit.getDefaultToolkit().getScreenSize().width -
					  getSize().width) / 2,
					 (Toolkit.getDefaultToolkit().getScreenSize().height -
					  getSize().height) / 2 );

		setResizable( true );
		// The constructor shows the window itself, so callers do not call setVisible.
		setVisible( true );
	} // jbInit

	// Closing the window acts as Cancel
	public class guiSearchDirectoryFrame_WindowListener
		extends WindowAdapter
	{
		public void windowClosing( WindowEvent e )
		{
			close();
		}
	} // guiSearchDirectoryFrame_WindowListener

	/**
	 * Returns the folder chosen on OK.
	 */
	public String getPath()
	{
		return sPath;
	} // getPath

	/**
	 * Returns the file name chosen on OK, without the ending.
	 */
	public String getFile()
	{
		return sName;
	} // getFile

	/**
	 * Disposes the window and drops its fields. Safe to call more than once.
	 */
	public void close()
	{
		// After close, getPath and getFile return null, so the observer must read them before
		// calling close.
		notifier = null;

		sPath = null;
		sName = null;
		sExt = null;

		txtPath = null;
		txtName = null;

		btnBrowse = null;
		btnOK = null;
		btnCancel = null;

		dispose();
	} // close

	/**
	 * Opens a folder chooser starting at the folder typed in the field and puts the chosen folder
	 * back into it.
	 */
	private void browse()
	{
		JFileChooser chooser = new JFileChooser( txtPath.getText() );
		File pFile = null;

		chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
		chooser.setDialogTitle( "Select Folder" );

		if( chooser.showDialog( this, "Select" ) == JFileChooser.APPROVE_OPTION )
		{
			pFile = chooser.getSelectedFile();
			// When no folder is selected, the folder the chooser is showing is taken instead.
			if( pFile == null )
			{
				pFile = chooser.getCurrentDirectory();
			}

			txtPath.setText( pFile.getPath() );
		}
	} // browse

	/**
	 * Browse opens the folder chooser. OK reads the fields, drops the ending from the name if it
	 * was typed, and then notifies; the observer may close this window from inside the
	 * notification, so nothing is touched after it. Cancel closes the window.
	 */
	public void actionPerformed( ActionEvent event )
	{
		if( event.getSource() == btnBrowse )
		{
			browse();
		}
		else if( event.getSource() == btnOK )
		{
			// Until OK is pressed, getPath and getFile return the values given to the constructor.
			sPath = txtPath.getText().trim();
			sName = txtName.getText().trim();

			// The match ignores case, so "Map.PNG" with sExt ".png" becomes "Map". A name typed
			// without the ending is kept as it is.
			if( sName.toLowerCase().endsWith( sExt.toLowerCase() ) )
			{
				sName = sName.substring( 0, sName.length() - sExt.length() );
			}

			notifier.notifyObservers( new String( "Directory Path Selected" ) );
		}
		else if( event.getSource() == btnCancel )
		{
			close();
		}
	} // actionPerformed

} // guiSearchDirectoryFrame
