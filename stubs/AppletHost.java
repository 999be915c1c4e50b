/*
 * AppletHost - a stand-in for the browser's applet host, not the real thing.
 * No browser runs applets on Java 17, so this plays the browser's part and no more: it gives
 * the applet an AppletStub and an AppletContext, calls init() and start(), and shows it in a
 * window; closing the window calls stop() and destroy() and ends the program.
 *
 * Run:  java -cp target/classes stubs/AppletHost.java [name=value ...]
 *       name=value pairs are Fluid_Map's applet parameters (width and height size the window).
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Holds one applet in a window and answers its stub and context calls. The code base and the
 * document base are the folder the applet class was loaded from (target/classes).
 */
@SuppressWarnings({ "deprecation", "removal" })
public class AppletHost implements AppletStub, AppletContext {

	private Applet pApplet									=null;
	private JFrame frame										=null;
	private URL urlCodeBase									=null;
	private Map<String, String> stParams		=new HashMap<String, String>();
	private Map<String, InputStream> stStreams=new HashMap<String, InputStream>();
	private boolean bActive									=false;

	/**
	 * Loads Fluid_Map and shows it, with the parameters given
	 * @param args [name=value ...]
	 */
	public static void main(String[] args) throws Exception {
		AppletHost pHost	=new AppletHost();

		for(String sArg : args) {
			int iEq	=sArg.indexOf('=');
			if(iEq>0)
				pHost.stParams.put(sArg.substring(0, iEq).toLowerCase(), sArg.substring(iEq+1));
		}

		Class<?> c	=Class.forName("Fluid_Map");
		URL url			=c.getProtectionDomain().getCodeSource().getLocation();
		pHost.urlCodeBase	=(url!=null) ? url : new File(".").toURI().toURL();
		pHost.pApplet			=(Applet) c.getDeclaredConstructor().newInstance();

		SwingUtilities.invokeAndWait(pHost::show);
	}

	/**
	 * Puts the applet in a window, calls init() and start(), and shows the window
	 */
	private void show() {
		frame	=new JFrame(pApplet.getClass().getName()+" (applet)");
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});

		pApplet.setStub(this);
		frame.getContentPane().add(pApplet);
		frame.setSize(getSize("width", 300), getSize("height", 300));
		frame.setLocationRelativeTo(null);

		pApplet.init();
		bActive	=true;
		pApplet.start();

		frame.validate();
		frame.setVisible(true);
	}

	/**
	 * Stops and destroys the applet and ends the program
	 */
	private void close() {
		bActive	=false;
		pApplet.stop();
		pApplet.destroy();
		frame.dispose();
		System.exit(0);
	}

	/**
	 * Returns a size parameter as a number
	 * @param sName parameter name
	 * @param iDefault value when missing or not a number
	 * @return the size
	 */
	private int getSize(String sName, int iDefault) {
		try {
			return Integer.parseInt(stParams.get(sName));
		} catch(NumberFormatException e) {
			return iDefault;
		}
	}

	// === AppletStub ===

	/** The applet is active between start() and closing the window */
	public boolean isActive() { return bActive; }

	/** The page's URL: here the code base, as there is no page */
	public URL getDocumentBase() { return urlCodeBase; }

	/** The folder the applet class came from */
	public URL getCodeBase() { return urlCodeBase; }

	/** A parameter from the command line (names are not case sensitive) */
	public String getParameter(String sName) {
		return (sName==null) ? null : stParams.get(sName.toLowerCase());
	}

	/** This host is the applet's context */
	public AppletContext getAppletContext() { return this; }

	/** Resizes the window's content to the applet's wish */
	public void appletResize(int iWidth, int iHeight) {
		if(frame!=null) {
			frame.getContentPane().setPreferredSize(new java.awt.Dimension(iWidth, iHeight));
			frame.pack();
		}
	}

	// === AppletContext ===

	/** An audio clip from a URL */
	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }

	/** An image from a URL, loaded by the toolkit as a browser would */
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }

	/** The one applet, when its name matches the parameter "name" */
	public Applet getApplet(String sName) {
		// With no "name" parameter on the command line, every name gives null.
		return (sName!=null && sName.equals(getParameter("name"))) ? pApplet : null;
	}

	/** The one applet this host holds */
	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(pApplet));
	}

	/** No browser to show a page in: the URL is printed */
	public void showDocument(URL url) { System.out.println("AppletHost showDocument "+url); }

	/** No browser to show a page in: the URL and target are printed */
	public void showDocument(URL url, String sTarget) {
		System.out.println("AppletHost showDocument "+url+" "+sTarget);
	}

	/** The status line is printed */
	public void showStatus(String sStatus) { System.out.println("AppletHost status "+sStatus); }

	/** Keeps a stream by key, or removes it when null */
	public void setStream(String sKey, InputStream stream) {
		if(stream==null)
			stStreams.remove(sKey);
		else
			stStreams.put(sKey, stream);
	}

	/** The stream kept by key */
	public InputStream getStream(String sKey) { return stStreams.get(sKey); }

	/** The keys of the kept streams */
	public Iterator<String> getStreamKeys() { return stStreams.keySet().iterator(); }
}
