/*
 * Control window for an animation of gridding and mapping pictures, which opens and drives a
 * separate picture window. The constructor builds the button bar, plotData opens a
 * gridPlotAnimationFrame for the plot list, and setButtons sets which buttons are enabled from the
 * list's count and the current action. Stop, Pause, Run and the two step buttons are passed on to
 * that window. Save opens a directory search window that reports back through a private
 * Observable, and its "Directory Path Selected" message writes the current picture as PNG plus
 * HTML. Both event handlers end with setButtons, so the buttons keep following iAction.
 */
package grid.plot;

import grid.io.gridIO_Files;

import gui.guiSearchDirectoryFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import pc.io.pcIO_Files;

/**
 * Acts as its own button listener and as observer of the directory search window.
 */
public class gridAnimationFrame 
	extends JFrame 
	implements ActionListener, Observer
{
	// Button Constants
    public static final int _OFF = 0;
    public static final int _ON = 1;

	// Action Constants
	public static final int STOP = 0,	// Stop animation
							PAUSE = 1,	// Pause on current picture
							RUN = 2;		// Run animation

	// Step thru pictures
	public static final int PREVIOUS = 0,
							NEXT = 1;

	private String sID = "";
	/**
	 * Plot list handed to the animation window; its iCount decides whether Stop, Pause and Run can
	 * be enabled.
	 */
	private gridPlotMappingListStruct stPlot = null;

	/**
	 * Handed to the directory search window; messages sent through it arrive in update because
	 * jbInit registers this frame as its observer.
	 */
	private Observable notifier = null;

	// Action Taken
	private int iAction = STOP;

	// Default Label
	private int iWells = 1;

	// Search for File to Save as PNG
	private guiSearchDirectoryFrame pSearch = null;

	// Places to Save WebPages
	private String sPath = "";

	// Source of the Map to use for the WebPage
	private String sName = "";

	// Gridding & Mapping Animation
	private gridPlotAnimationFrame pXY = null;

	// Save PNG, Stop Run, Next Picture, Previous Picture
	private JButton btnSave = null;
	/**
	 * Stop, Pause and Run are created here, so jbInit only configures them; Save and the step
	 * buttons are created in jbInit with icons.
	 */
	private JButton btnStop = new JButton();
	private JButton btnPause = new JButton();
	private JButton btnRun = new JButton();
	private JButton btnPrev = null;
	private JButton btnNext = null;

	public gridAnimationFrame( String sID, gridPlotMappingListStruct stPlot )
	{
		try
		{
			// Fields are set before jbInit and setButtons, which read stPlot and the buttons.
			this.sID = sID;
			this.stPlot = stPlot;

			// Must run before setButtons, which dereferences buttons only jbInit creates; any
			// exception is printed, not rethrown.
			jbInit();

			plotData();
			setButtons();

			addWindowListener( new gridAnimationFrame_WindowListener() );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	} // gridAnimationFrame

	private void jbInit()
		throws Exception
	{
		// Frame Set Up Section
		JPanel pNorth = new JPanel();

		JPanel pWest = new JPanel();
		JPanel pSouth = new JPanel();
		JPanel pCenter = new JPanel();
		JPanel pEast = new JPanel();

		// Created and observed before any Save click can hand it to a search window.
		notifier = new gridAnimationFrameObservable();
		notifier.addObserver( this );

		this.setTitle( "Plot Animation Control" );
		getContentPane().setLayout( new BorderLayout() );

		// North Panel has Save
		pNorth.setLayout( new BorderLayout() );
		// createImageIcon returns null for a missing resource, which leaves an icon-less button.
		btnSave = new JButton( createImageIcon( "/images/save_pdf.png" ) );
		btnSave.setPreferredSize( new Dimension( 29, 29 ) );
		btnSave.setToolTipText( "Save all Panels Displayed as PNG Images" );
		btnSave.addActionListener( this );

		pWest.setLayout( new BorderLayout() );

		// South Panel has Buttons for Stop, Pause, Run, Previous & Next Picture
		pSouth.setLayout( new BorderLayout() );
		pSouth.setBackground( Color.white );
		btnStop.setFont( new Font("Dialog", Font.BOLD, 13) );
		btnStop.setText( "Stop" );
		// Playback buttons start disabled; setButtons enables them once the list has pictures.
		btnStop.setEnabled( false );
		btnStop.addActionListener( this );
		btnPause.setFont( new Font("Dialog", Font.BOLD, 13) );
		btnPause.setText( "Pause" );
		btnPause.setEnabled( false );
		btnPause.addActionListener( this );
		btnRun.setFont( new Font("Dialog", Font.BOLD, 13) );
		btnRun.setText( "Run" );
		btnRun.setEnabled( false );
		btnRun.addActionListener( this );

		pEast.setLayout( new BorderLayout() );
		btnPrev = new JButton( createImageIcon( "/images/previous.png" ) );
		btnPrev.setPreferredSize( new Dimension( 27, 27 ) );
		btnPrev.setBackground( Color.white );
		btnPrev.setToolTipText( "Previous Event - Increment by event" );
		btnPrev.setEnabled( false );
		btnPrev.addActionListener( this );

		btnNext = new JButton( createImageIcon( "/images/next.png" ) );
		btnNext.setPreferredSize( new Dimension( 27, 27 ) );
		btnNext.setBackground( Color.white );
		btnNext.setToolTipText( "Next Event - Increment by event" );
		btnNext.setEnabled( false );
		btnNext.addActionListener( this );

		// Outer most Pane
		getContentPane().add( pNorth, BorderLayout.NORTH );
		pNorth.add( btnSave, BorderLayout.WEST );

		getContentPane().add( pSouth, BorderLayout.SOUTH );
		pSouth.add( pCenter, BorderLayout.CENTER );

		pCenter.add( btnStop, null );
		pCenter.add( btnPause, null );
		pCenter.add( btnRun, null );

		pSouth.add( pEast, BorderLayout.EAST );
		pEast.add( btnPrev, BorderLayout.WEST );
		pEast.add( btnNext, BorderLayout.EAST );

		// Set Size
		setSize( new Dimension( 500, 160 ) );
		// Centred horizontally, 10 pixels from the top of the screen.
		setLocation( (Toolkit.getDefaultToolkit().getScreenSize().width -
					  getSize().width) / 2, 10 );

		setResizable( true );
		setVisible( true );
	} // jbInit

    /**
     * Resolves the path on the classpath relative to this class; a missing resource is reported on
     * stderr and null is returned.
     */
    protected ImageIcon createImageIcon(String path)
    {
        URL imgURL = getClass().getResource(path);
        ImageIcon icon = null;

        if( imgURL != null )
        {
            icon = new ImageIcon(imgURL);
        }
        else
        {
            System.err.println("Couldn't find file: " + path);
        }

        return icon;
    }

	// Closes the frame when the window is closed
	public class gridAnimationFrame_WindowListener
		extends WindowAdapter
	{
		public void windowClosing( WindowEvent e )
		{
			// Same cleanup as the public close.
			close();
		}
	} // gridAnimationFrame_WindowListener

	/**
	 * Closes both child windows before disposing; pXY.close stops the animation timer, so no
	 * picture window is left ticking.
	 */
	public void close()
	{
		notifier = null;
		sID = null;

		stPlot = null;

		// Search for File to Save as PNG
		if( pSearch != null )
		{
			pSearch.close();
		}
		pSearch = null;

		// Gridding & Mapping Animation
		if( pXY != null )
		{
			pXY.close();
		}
		pXY = null;

		btnSave = null;
		btnStop = null;
		btnPause = null;
		btnRun = null;
		btnPrev = null;
		btnNext = null;

		dispose();
	} // close

	/**
	 * Everything is first disabled, then Stop, Pause and Run come on only for a list with at least
	 * one picture (iCount > 0).
	 */
	private void setButtons()
	{
		btnSave.setEnabled( false );
		btnStop.setEnabled( false );
		btnPause.setEnabled( false );
		btnRun.setEnabled( false );
		btnPrev.setEnabled( false );
		btnNext.setEnabled( false );

		if( stPlot != null )
		{
			if( stPlot.iCount > 0 )
			{
				// Set Buttons On
				btnStop.setEnabled( true );
				btnPause.setEnabled( true );
				btnRun.setEnabled( true );
			}
		} // stPlot != null

		// Yellow marks the button of the current action and the others are grey; for example after
		// a Pause click Pause is yellow and Save, Previous and Next are enabled.
		switch( iAction )
		{
			case STOP:
				btnStop.setBackground( new Color( 255, 255, 0 ) );
				btnPause.setBackground( new Color( 180, 180, 180 ) );
				btnRun.setBackground( new Color( 180, 180, 180 ) );
				break;
			case PAUSE:
				// Save and stepping are enabled only while paused, when the timer is stopped and
				// the shown picture stays put.
				btnSave.setEnabled( true );

				btnStop.setBackground( new Color( 180, 180, 180 ) );
				btnPause.setBackground( new Color( 255, 255, 0 ) );
				btnRun.setBackground( new Color( 180, 180, 180 ) );

				btnPrev.setEnabled( true );
				btnNext.setEnabled( true );
				break;
			case RUN:
				btnStop.setBackground( new Color( 180, 180, 180 ) );
				btnPause.setBackground( new Color( 180, 180, 180 ) );
				btnRun.setBackground( new Color( 255, 255, 0 ) );
				break;
		}

	} // setButtons

	/**
	 * Replaces any earlier animation window; with a null list none is opened and playback clicks
	 * are then ignored.
	 */
	private void plotData()
	{
		if( pXY != null )
		{
			pXY.close();
		}
		pXY = null;

		if( stPlot != null )
		{
			// Do Plot
			pXY = new gridPlotAnimationFrame( stPlot );
			// Wells are labelled by lease instead of the panel's API default.
			pXY.setWellLabel( gridPlotMapping.LEASE );
		}
	} // plotData

	/**
	 * Sends the animation's current picture to pcIO_Files.createImage under sPath and sName, then
	 * createHTML with the same path and name; does nothing without an animation window.
	 */
	private void createPNG()
	{
		if( pXY != null )
		{
			pcIO_Files.createImage
					   (
							sPath,
							sName,
							pXY.getImage()
					   );

			pcIO_Files.createHTML
					   (
							sPath,
							sName
					   );
		}
	} // createPNG

	public void actionPerformed( ActionEvent event )
	{
		if( event.getSource() == btnSave )
		{
			// The home directory is used only when no path is known yet; later saves start from
			// the path chosen in update.
			if( sPath.length() == 0 )
			{
				sPath = gridIO_Files.getHomeDir();
			}

			// The suggested file name resets to "Grid" on each Save.
			sName = new String( "Grid" );

			// A search window still open from an earlier Save is closed first
			if( pSearch != null )
			{
				pSearch.close();
			}

			// The chosen directory comes back as a notifier message handled in update.
			pSearch = new guiSearchDirectoryFrame( notifier,
												   sPath,
												   sName,
												   ".png" );
		}

		// Playback buttons do nothing when no animation window exists.
		if( pXY != null )
		{
			// Set the Action taken
			if( event.getSource() == btnStop )
			{
				// Stop the Animation
				iAction = STOP;
				// The panel returns to picture 0 only if its timer was running.
				pXY.stopAnimation();
			}

			if( event.getSource() == btnPause )
			{
				// Pause the Animation
				iAction = PAUSE;
				pXY.pauseAnimation();
			}

			if( event.getSource() == btnRun )
			{
				// Run the Animation
				iAction = RUN;
				pXY.startAnimation();
			}

			// Animate a step at a time
			if( event.getSource() == btnPrev )
			{
				if( pXY != null )
				{
					// Stepping wraps: with 5 pictures, Previous from picture 0 shows picture 4 and
					// Next from 4 shows 0.
					pXY.stepAction( gridPlotAnimationPanel.PREVIOUS );
				}
			}

			if( event.getSource() == btnNext )
			{
				if( pXY != null )
				{
					pXY.stepAction( gridPlotAnimationPanel.NEXT );
				}
			}
		}

		// Set Buttons
		setButtons();
	} // actionPerformed

	/**
	 * The message must be a String; only "Directory Path Selected" triggers a save, using the
	 * search window's path and file, after which that window is closed so the next Save opens a
	 * fresh one.
	 */
	public void update( Observable observable, Object object )
	{
		if( new String( (String) object ).equals( "Directory Path Selected" ) )
		{
			// Set the Path and File Name for the Image
			if( pSearch != null )
			{
				sPath = new String( pSearch.getPath() );
				sName = new String( pSearch.getFile() );
			}

			// Create PNG
			createPNG();

			if( pSearch != null )
			{
				pSearch.close();
			}
			pSearch = null;
		}

		setButtons();
	} // update

} // gridAnimationFrame
