package grid.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Shows one picture from stPlot at a time. iCurrent always stays in the range 0 to iPicture - 1
 * while the panel is advanced by the timer or by stepping.
 */
public class gridPlotAnimationPanel
	extends JPanel
{
	public static final int _OFF = 0;
	public static final int _ON = 1;

	// Step thru pictures
	public static final int PREVIOUS = 0,
							NEXT = 1;

	// Parameters from the Pick List
	private gridPlotMappingListStruct stPlot = null;

	// NONE, NUMBER, API (default) or LEASE of gridPlotMapping
	private int iLabel = gridPlotMapping.API;

	// Animation Parameters (Actions performed)
	private int iCurrent = 0;	// Animation picture number
	/**
	 * Ends up equal to stPlot.iCount, or 0 when the count is not positive.
	 */
	private int iPicture = 0;	// Total pictures in sequence

	private Image picture = null;

	/**
	 * One picture per second. An initial delay of 0 shows the next picture as soon as Run is
	 * pressed.
	 */
	private int delay = 1000;	// Timer delay (1 second)
	private Timer timer = null;	// Timer to drive the animation

	public gridPlotAnimationPanel( gridPlotMappingListStruct stPlot )
	{
		try
		{
			this.stPlot = stPlot;

			init();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	} // gridPlotAnimationPanel

	public void init()
	{
		if( stPlot != null )
		{
			if( stPlot.iCount > 0 )
			{
				for( int i = 0; i < stPlot.iCount; i++ )
				{
					iPicture++;
				}
			}

			initTimer();
		}
	} // init

	/**
	 * Builds the picture again on every paint, so each repaint calls makePlotImage. A null stPlot,
	 * or one with no items, throws here.
	 */
	public void paint( Graphics graphics )
	{
		super.paintComponent( graphics );

		Graphics2D g2 = (Graphics2D) graphics;

		// Current Gridding and Mapping Picture
		picture = gridPlotMappingImage.makePlotImage
								(
									stPlot.stItem[iCurrent],
									iLabel
								);
		if( picture != null )
		{
			g2.drawImage( picture, 0, 0, this );
		}
		else
		{
			System.out.println( "Picture: " + iCurrent + " Does NOT Exist" );
					
		}
	} // paint

	/**
	 * Renders the current picture onto a fixed 1250 by 700 white canvas for saving. Anything wider
	 * than that is cropped.
	 */
	public BufferedImage getImage()
	{
		BufferedImage image = null;

		int iWidth = 1250;
		int iHeight = 700;

		// Current Gridding and Mapping Picture
		picture = gridPlotMappingImage.makePlotImage
								(
									stPlot.stItem[iCurrent],
									iLabel
								);
		if( picture != null )
		{
			image = new BufferedImage( iWidth, iHeight,
									   BufferedImage.TYPE_INT_RGB );
			Graphics2D g2 = image.createGraphics();
			g2.setColor( Color.white );
			g2.fillRect( 0, 0, iWidth, iHeight );

			// Picture
			g2.drawImage( picture, 0, 0, this );
     		g2.dispose();
		}

		return image;
	} // getImage

	/**
	 * Stops a running timer before dropping it.
	 */
	public void close()
	{
		if( timer != null )
		{
			timer.stop();
		}

		stPlot = null;

		iCurrent = 0;

		picture = null;
		iPicture = 0;

		timer = null;
	} // close

	public void setWellLabel( int iLabel )
	{
		this.iLabel = iLabel;
	} // setWellLabel

	private void initTimer() // Initialize the Form level Timer for Animation
	{
		timer = new Timer( delay, new animateAction() );
		timer.setInitialDelay( 0 );
		timer.setCoalesce( true );
	} // initTimer

	public void startAnimation() throws Exception
	{
		if( !timer.isRunning() )
		{
			timer.start();
		}
	} // startAnimation

	public void pauseAnimation() throws Exception
	{
		if( timer.isRunning() )
		{
			timer.stop();
		}
	} // pauseAnimation

	/**
	 * Rewinds to the first picture only if the timer was running. Stop while paused keeps the
	 * current picture.
	 */
	public void stopAnimation() throws Exception
	{
		if( timer.isRunning() )
		{
			timer.stop();
			setCurrent( 0 );
		}
	} // stopAnimation

	/**
	 * Steps wrap around in both directions. With 3 pictures, Previous from 0 goes to 2 and Next
	 * from 2 goes to 0.
	 */
	public void stepAction( int iAction )
	{
		switch( iAction )
		{
			case PREVIOUS:
				if( iCurrent == 0 )
				{
					setCurrent( iPicture - 1 );
				}
				else
				{
					setCurrent( iCurrent - 1 );
				}
				break;
			case NEXT:
				if( iCurrent < iPicture - 1 )
				{
					setCurrent( iCurrent + 1 );
				}
				else
				{
					setCurrent( 0 );
				}
				break;
			default:
				break;
		}
	} // stepAction

	class animateAction implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			if( iCurrent < iPicture - 1 )
			{
				setCurrent( iCurrent + 1 );
			}
			else
			{
				setCurrent( 0 );
			}
		} // actionPerformed
	} // animateAction

	private void setCurrent( int iCurrent )
	{
		this.iCurrent = iCurrent;
		repaint();
	} // setCurrent

} // gridPlotAnimationPanel
