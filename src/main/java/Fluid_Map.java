/*
 * Starts a gridding and mapping tool, either as an applet or, through main, as a standalone
 * program. init calls jbInit, which fills a gridStruct with details of the runtime (code base,
 * logo images, image path and class loader). It also fills a gridDataStruct with well data,
 * fluid-level data and gridding parameters. Both structs go to a gridStartAppPanel tagged "FLUID".
 * As an applet the panel fills the applet; standalone it sits in a fixed-size frame centered on
 * the screen.
 */
import grid.gridDataStruct;
import grid.gridDataUtility;
import grid.gridStruct;
import grid.gui.gridStartAppPanel;
import grid.io.gridIORead;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Fluid_Map extends JApplet
{
	/**
	 * main sets this to true before init, and jbInit branches on it for the code base, the logo
	 * images and where the panel is placed.
	 */
	private boolean isStandalone = false;

	private gridStruct stStruct = new gridStruct();

	private gridDataStruct stData = null;

	private String sID = "FLUID";

	// Get a parameter value

	public String getParameter(String key, String def)
	{
		// Standalone, the value comes from JVM system properties; as an applet, a missing
		// parameter (null) falls back to def.
		return isStandalone ? System.getProperty(key, def) : (getParameter(
				key) != null ? getParameter(key) : def);
	}

	// Construct the applet
	public Fluid_Map()
	{
	}

	// Initialize the applet
	public void init()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			String sErrorMessage = new String(
					"Problem Creating the Gridding And Mapping Dialog "
							+ e.getMessage());
			JOptionPane.showMessageDialog(null, sErrorMessage, "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	// Component initialization
	private void jbInit() throws Exception
	{
		JFrame frame = null;
		String sImagePath = "";

		stStruct.bStandalone = this.isStandalone;
		stData = new gridDataStruct();
		stData.stWellList = gridIORead.readWellData();
		stData.stFluid = gridIORead.readFluidLevelData();
		// Gridding parameters are loaded only after the well and fluid lists are in place, and the
		// returned struct replaces stData.
		stData = gridDataUtility.loadGriddingParametersData(stData);

		if (!this.isStandalone)
		{
			stStruct.urlDirCodeBase = getCodeBase();
			stStruct.appletContext = getAppletContext();
			// logo images
			stStruct.pIcon = this.getImage(getCodeBase(), "images/kgsSm.png");
			stStruct.pIcon2 = this.getImage(getCodeBase(), "images/kgsSm2.png");
		}
		else
		{
			URL urlKgs = null;

			// Standalone, the code base is the class loader's root resource, since there is no
			// applet code base.
			stStruct.urlDirCodeBase = this.getClass().getClassLoader()
					.getResource(".");

			sImagePath = this.getClass().getClassLoader().getResource("images")
					.toString();
			stStruct.sImagePath = new String(sImagePath);

			// logo images
			try
			{
				// Icon URLs are built by appending the file name to the string form of the images
				// resource URL.
				urlKgs = new URL(sImagePath + "\\kgsSm.png");
				stStruct.pIcon = Toolkit.getDefaultToolkit().getImage(urlKgs);
				urlKgs = new URL(sImagePath + "\\kgsSm2.png");
				stStruct.pIcon2 = Toolkit.getDefaultToolkit().getImage(urlKgs);
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
				String sErrorMessage = new String(
						"Fluid_Map.jbInit(): \n"
								+ e.getMessage()
								+ "\n"
								+ "Couldn't create image: "
								+ sImagePath
								+ "\\kgsSm.gif");
				JOptionPane.showMessageDialog(null, sErrorMessage, "ERROR",
						JOptionPane.ERROR_MESSAGE);
			}
		}

		// This runs in both modes, so the applet path also gets the images location and the class
		// loader in stStruct.
		ClassLoader cl = this.getClass().getClassLoader();
		sImagePath = cl.getResource("images").toString();
		stStruct.sImagePath = new String(sImagePath);
		stStruct.cl = cl;

		// The applet panel gets a null frame, while the standalone panel gets the frame that owns
		// it.
		if (!this.isStandalone)
		{
			// Put the panel in the applet
			gridStartAppPanel pnl = new gridStartAppPanel(this.sID, null,
					this.stStruct, this.stData);

			this.setLayout(new BorderLayout());
			this.add(pnl, BorderLayout.CENTER);
		}
		else
		{
			// Put the panel in a JFrame
			frame = new JFrame();
			frame.setTitle("SELECT");

			gridStartAppPanel pnl = new gridStartAppPanel(this.sID, frame,
					this.stStruct, this.stData);

			frame.getContentPane().add(pnl, null);

			frame.setSize(300, 300);

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Centers the 300 by 300 frame, for example a 1920 by 1080 screen gives (1920-300)/2 =
			// 810 and (1080-300)/2 = 390.
			frame.setLocation((screenSize.width - frame.getSize().width) / 2,
					(screenSize.height - frame.getSize().height) / 2);

			frame.setResizable(false);
			frame.setVisible(true);
		}
	}

	// Start the applet
	public void start()
	{
	}

	// Stop the applet
	public void stop()
	{
	}

	// Destroy the applet
	public void destroy()
	{
	}

	// Get Applet information
	public String getAppletInfo()
	{
		return "Gridding And Mapping";
	}

	// Get parameter info
	public String[][] getParameterInfo()
	{
		return new String[0][];
	}

	// Main method
	public static void main(String[] args)
	{
		Fluid_Map applet = new Fluid_Map();
		// This must be set before init, because jbInit reads it.
		applet.isStandalone = true;
		applet.init();
		applet.start();
	}
}
