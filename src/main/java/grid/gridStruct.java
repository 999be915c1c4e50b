/*
 * Shared settings for the gridding front end: request endpoint strings, image paths, and the
 * runtime context (applet or standalone, code base, class loader, loaded icons).
 */
package grid;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

public class gridStruct {

	/**
	 * Endpoints used to fetch the well list and the fluid data as XML.
	 */
	public static final String	BRINE_WELLS					="http://data.example/ords/iqstrat.co2_gridding_fluid_pkg.getWellXML";
	public static final String	FLUID_DATA					="http://data.example/ords/iqstrat.co2_gridding_fluid_pkg.getDateXML";

	/**
	 * Icon paths without a leading slash; the two below start with one.
	 */
	public static final String	ICON								="images/kgsSm.png";
	public static final String	ICON2								="images/kgsSm2.png";

	public static final String	BRINE_DATA					="/images/webapp-brine.png";
	public static final String	CLOSE								="/images/close.png";

  /**
   * Tells whether the program runs outside an applet, in which case appletContext is not used.
   */
  public boolean bStandalone	=false;

  public URL urlDirCodeBase		=null;

  public AppletContext appletContext										=null;

  public Image pIcon																		=null;
  public Image pIcon2																		=null;

  public String sPath																		=null;
  public String sImagePath															=null;

  public ClassLoader cl																	=null;

	public gridStruct() {
		super();
   
    // Both icons start out null and are set once the images are loaded.
    pIcon				=null;

    pIcon2			=null;
	}
}
