/*
 * Window that holds the scrolling picture panel for a plot list and passes start, pause, stop,
 * step, label and image requests on to it. With a null list no panel is made, and the requests
 * that check for a missing panel do nothing. close releases the panel, which stops its timer, then
 * disposes the window.
 */
package grid.plot;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class gridPlotAnimationFrame
	extends JFrame
{
	private int iAction = 0;

	// Parameters from the Pick List
	private gridPlotMappingListStruct stPlot = null;

	private gridPlotAnimationPanel panel = null;

	public gridPlotAnimationFrame( gridPlotMappingListStruct stPlot )
	{
		try
		{
			this.stPlot = stPlot;

			jbInit();

			addWindowListener( new gridPlotAnimationFrame_WindowListener() );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	} // gridPlotAnimationFrame

	private void jbInit()
		throws Exception
	{
		JScrollPane scrollPane = new JScrollPane();

		getContentPane().setLayout( new BorderLayout() );

		setTitle( "Gridding & Mapping Plot Animation" );

		// The panel is added only for a non-null list; the window is shown either way.
		if( stPlot != null )
		{
			panel = new gridPlotAnimationPanel( stPlot );

			getContentPane().add( scrollPane, BorderLayout.CENTER );
			scrollPane.getViewport().add( panel, null );

		}

		addWindowListener
		(
			new WindowAdapter()
			{
				// Closing the window runs close, which stops the panel's timer.
				public void windowClosing( WindowEvent event )
				{
					close();
				}
			}
		); // addWindowListener

		// Placed 10 pixels from the left and centred vertically.
		setSize( new Dimension( 1300, 750 ) );
		setLocation( 10, (Toolkit.getDefaultToolkit().getScreenSize().height -
						  getSize().height) / 2 );

		setResizable( true );
		setVisible( true );
	} // jbInit

	public class gridPlotAnimationFrame_WindowListener
		extends WindowAdapter
	{
		// Does nothing; closing is handled by the listener added in jbInit
		public void windowClosing( WindowEvent e )
		{
		}
	} // gridPlotAnimationFrame_WindowListener

	/**
	 * The panel is closed before dispose so its timer stops and no more repaints are queued.
	 */
	public void close()
	{
		stPlot = null;

		if( panel != null )
		{
			panel.close();
		}

		panel = null;

		dispose();
	} // close

	/**
	 * Returns null when there is no panel.
	 */
	public BufferedImage getImage()
	{
		BufferedImage image = null;

		if( panel != null )
		{
			image = panel.getImage();
		}

		return image;
	} // getImage

	public void setWellLabel( int iLabel )
	{
		if( panel != null )
		{
			panel.setWellLabel( iLabel );
		}
	} // setWellLabel

	public void startAnimation()
	{
		if( panel != null )
		{
			// Exceptions from the panel are discarded, so a playback click never passes an error
			// back to the control window.
			try
			{
				panel.startAnimation();
			}
			catch( Exception exc )
			{
			}
		}
	} // startAnimation

	public void pauseAnimation()
	{
		if( panel != null )
		{
			try
			{
				panel.pauseAnimation();
			}
			catch( Exception exc )
			{
			}
		}
	} // pauseAnimation

	public void stopAnimation()
	{
		if( panel != null )
		{
			try
			{
				panel.stopAnimation();
			}
			catch( Exception exc )
			{
			}
		}
	} // stopAnimation

	/**
	 * Passes PREVIOUS or NEXT straight to the panel, which wraps around the list ends.
	 */
	public void stepAction( int iAction )
	{
		panel.stepAction( iAction );
	} // stepAction

} // gridPlotAnimationFrame
