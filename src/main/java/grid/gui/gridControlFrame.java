/*
 * Window that hosts a gridControlDataPanel and starts a gridAnimationFrame from that panel's data.
 * It builds a gridControlFrameObservable, registers itself as its observer and hands it to the
 * panel. The panel's "RGB Curves Selected" and "RGB Curves NOT Selected" messages then switch the
 * plot button on and off. Pressing plot closes any earlier animation frame and opens a new one
 * from pData.getData(). close releases the panel, the animation and the window, and runs from both
 * the close button and the window's closing event.
 */
package grid.gui;

import grid.gridDataStruct;
import grid.gridStruct;
import grid.plot.gridAnimationFrame;
import grid.plot.gridPlotMappingListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class gridControlFrame extends JFrame implements ActionListener, Observer {

	private static final int _RAW = 0;
	private static final int _NORMAL = 1;
	private String sID = null;
	private gridStruct stStruct = null;
	private gridDataStruct stData = null;

	private Observable notifier = null;

	private int iWidth = 650;

	private gridControlDataPanel pData = null;
	private gridAnimationFrame plot = null;

	private JButton btnClose = new JButton();
	private JButton btnPlot = new JButton();

	public gridControlFrame(String sID, gridStruct stStruct, gridDataStruct stData) {
		try {
			this.sID = sID;
			this.stStruct = stStruct;
			this.stData = stData;
			jbInit();
			setButtons();
			addWindowListener(new gridControlFrame_WindowListener());
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		JPanel pNorth = new JPanel();
		JPanel pNorthWest = new JPanel();
		JPanel pNorthEast = new JPanel();
		JPanel pSouth = new JPanel();
		JPanel pSouthDataRadio = new JPanel();
		JPanel pSouthDisplayRadio = new JPanel();
		JLabel lbl = new JLabel();
		JButton btn = new JButton();
		JButton btnHelp = new JButton();
		ButtonGroup bgroup = new ButtonGroup();

		// The observable must exist before the data panel is built, because it is passed to the
		// panel's constructor.
		this.notifier = new gridControlFrameObservable();
		this.notifier.addObserver(this);

		setTitle("Brine Data");

		this.getContentPane().setLayout(new BorderLayout());

		pNorth.setLayout(new BorderLayout());

		btnClose = new JButton(this.createImageIcon("/images/close.png"));
		btnClose.setPreferredSize(new Dimension(29, 29));
		btnClose.setToolTipText("Close Dialog");
		btnClose.addActionListener(this);

		// Blank 4 by 35 button placed between the close and plot buttons.
		btn.setPreferredSize(new Dimension(4, 35));
		btn.setText("");

		btnPlot = new JButton(this.createImageIcon("/images/plot.png"));
		btnPlot.setPreferredSize(new Dimension(29, 29));
		// Stays disabled until update receives the selection message.
		btnPlot.setEnabled(false);
		btnPlot.setToolTipText("Begin Animation");
		btnPlot.addActionListener(this);

		// iWidth starts at 650, so this raises it to 750: the frame is 750 wide and the panel gets
		// 730.
		if (iWidth < 750) iWidth = 750;

		pSouth.setLayout(new BorderLayout());

		pData = new gridControlDataPanel(this.notifier, this.stStruct, this.stData, iWidth - 20);

		this.getContentPane().add(pNorth, BorderLayout.NORTH);
		pNorth.add(pNorthWest, BorderLayout.WEST);
		pNorthWest.add(btnClose, null);
		pNorthWest.add(btn, null);
		pNorthWest.add(btnPlot, null);

		this.getContentPane().add(pSouth, BorderLayout.SOUTH);
		pSouth.add(pData, BorderLayout.NORTH);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// "LAB" gets a 750-high window and any other ID 500; the window is centred horizontally,
		// 10 pixels from the top.
		if (sID.equals("LAB")) this.setSize(new Dimension(iWidth, 750));
		else this.setSize(new Dimension(iWidth, 500));
		this.setLocation((screenSize.width - this.getSize().width) / 2, 10);

		this.setResizable(true);
		this.setVisible(true);
	}

	/**
	 * Prints the path and returns null when the resource is not found; the button is then built
	 * with no icon.
	 */
	protected ImageIcon createImageIcon(String path) {
		URL imgURL = this.getClass().getResource(path);
		ImageIcon ii = null;
		if (imgURL != null) {
			ii = new ImageIcon(imgURL);
		}
		else {
			System.err.println("Couldn't find file: " + path);
		}
		return ii;
	}

	public class gridControlFrame_WindowListener extends WindowAdapter {

		public void windowClosing(WindowEvent e) {

			close();
		}
	}


	public void close() {

		sID = null;
		stStruct = null;
		stData = null;
		notifier = null;

		// Both children are checked for null, so close also works when the panel or the animation
		// was never made.
		if (pData != null) pData.close();
		pData = null;

		if (plot != null) plot.close();
		plot = null;

		btnClose = null;
		btnPlot = null;

		dispose();
	}

	private void setButtons() {

	}


	private void beginAnimation() {
		String sMessage = null;
		gridPlotMappingListStruct stPlot = null;

		stPlot = pData.getData();

		// Any earlier animation frame is closed first, so this frame holds only one.
		if (plot != null) plot.close();
		plot = null;

		plot = new gridAnimationFrame(sID, stPlot);
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btnPlot) beginAnimation();
		if (e.getSource() == btnClose) close();

	}

	public void update(Observable o, Object arg) {

		// arg must be a String; any other message leaves the button unchanged.
		String s = new String((String)arg);

		if (s.equals("RGB Curves Selected")) btnPlot.setEnabled(true);
		if (s.equals("RGB Curves NOT Selected")) btnPlot.setEnabled(false);
	}
}
