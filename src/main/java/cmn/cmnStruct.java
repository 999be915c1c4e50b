/*
 * Holds fixed URL prefixes built by joining strings, image resource paths, and settings for one
 * run: the applet context, code base, paths, standalone flag, server index, class loader and two
 * icons. Only the icon fields start with a value, `null`; the caller must fill in the rest.
 */
package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

public class cmnStruct  {

	public static final String KGS = "http://www.geosurvey.example";
	/**
	 * Built by adding to `KGS`, so changing `KGS` also moves `STRAT`, `IQSTRAT_BASE` and
	 * `BRINE_DEFINITON`.
	 */
	public static final String CO2 =KGS+"/PRS/Ozark/";
	
	public static final String STRAT = KGS+"/stratigraphic/";
	public static final String IQSTRAT_BASE = STRAT+"IQSTRAT/";
	public static final String PLSQL = "http://db.geosurvey.example/ords/";
	
	/**
	 * The prefix for the package calls below; `KGS_WELL`, `KGS_BRINE` and `KGS_BRINE_COUNTIES` all
	 * start from it.
	 */
	public static final String PLSQL_USER = PLSQL+"iqstrat.";
	
	
	public static final String ICON = "images/kgsSm.png";
	public static final String ICON2 = "images/kgsSm2.png";
	
	/**
	 * Unlike `ICON` and `ICON2`, these paths begin with a slash.
	 */
	public static final String WEB_BRINE = "/images/webapp-brine.png";
	public static final String KGS_DATA = "/images/kgsSm2.png";
	public static final String BRINE_DATA = "/images/brine_plot.png";
	public static final String CO2_ICON = "/images/CO2.png";
	public static final String CLOSE = "/images/close.png";
	public static final String CSV = "/images/save_csv.png";
	public static final String XML = "/images/save_xml.png";
	public static final String PDF = "/images/save_pdf.png";
	public static final String COVAL = "/images/covalence.png";
	public static final String EIGEN = "/images/eigenvector.png";
	public static final String PC2D = "/images/pc2Dsm.png";
	public static final String PLOT = "/images/plot.png";
	public static final String PREVIOUS = "/images/previous.png";
	public static final String NEXT = "/images/next.png";
	
	/**
	 * Ends with the parameter name `sAPI=`, so the value must be appended directly to complete the
	 * request.
	 */
	public static final String KGS_WELL = PLSQL_USER + "kgs_well_headers_pkg.getXML?sAPI=";
	public static final String BRINE_DEFINITON = STRAT+"PROFILE/BrineDefinitions.html";
	/**
	 * These two end with `?`, so the caller appends the query parameters.
	 */
	public static final String KGS_BRINE 		= PLSQL_USER+"brine_data_pkg.getXML?";
	public static final String KGS_BRINE_COUNTIES 	= PLSQL_USER+"brine_data_pkg.getCounties?";
	
	public AppletContext appletContext;    
	public URL urlDirCodeBase;    
	public String sPath;
	public String sImagePath;
	public boolean bStandalone;
	public int iServerUsed;
	public ClassLoader cl;
	
	public Image pIcon = null;
	public Image pIcon2 = null;
}
