/*
 * Start panel with an image button that opens a gridControlFrame for the held ID and structures,
 * and an Exit button shown only when a parent frame is given. Each press of the image button
 * closes the open control frame before making a new one, so at most one is held. close drops the
 * references and closes the control frame. With a parent, it also disposes the parent and ends the
 * program.
 */
package grid.gui;

import grid.gridDataStruct;
import grid.gridStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class gridStartAppPanel extends JPanel implements ActionListener {

	private String sID = "";
	private JFrame parent = null;

	private gridStruct stStruct = null;
	private gridDataStruct stData = null;

	/**
	 * The control frame opened by the last press of the image button, or null.
	 */
	gridControlFrame frame = null;

	private JButton btn = null;
	private JButton btnExit = new JButton();

	public gridStartAppPanel(String sID, JFrame parent, gridStruct stStruct, gridDataStruct stData) {
		try {
			this.sID = sID;
			this.parent = parent;
			this.stStruct = stStruct;
			this.stData = stData;
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		JPanel p = new JPanel();
		JPanel pExit = new JPanel();
		JLabel lbl = new JLabel();

		this.setLayout(new BorderLayout());
		this.setBackground(Color.white);
		p.setLayout(new BorderLayout());
		p.setBackground(Color.white);

		btn = new JButton(this.createImageIcon("/images/webapp-brine.png"));
		btn.setBackground(Color.white);
		btn.addActionListener(this);

		lbl.setHorizontalAlignment(SwingConstants.CENTER);
		lbl.setFont(new Font("Dialog", Font.BOLD, 20));
		lbl.setBackground(Color.white);
		lbl.setText("Enter");

		pExit.setLayout(new GridLayout());
		pExit.setBackground(Color.white);
		btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
		btnExit.setText("Exit");
		btnExit.addActionListener(this);

		this.add(p, BorderLayout.CENTER);
		p.add(btn, BorderLayout.CENTER);
		p.add(lbl, BorderLayout.SOUTH);

		// Without a parent the Exit button is never added, so close is reached only by a direct
		// call.
		if (parent != null) {
			this.add(pExit, BorderLayout.SOUTH);
			pExit.add(btnExit, null);
		}
	}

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

	public void close() {

		sID = null;
		stStruct = null;
		stData = null;

		if (frame != null) frame.close();
		frame = null;

		btn = null;
		btnExit = null;

		// Only with a parent does close dispose it and stop the program; otherwise it just
		// releases references.
		if (parent != null) {
			parent.dispose();
			parent = null;

			// Ends the whole Java process, not just this panel.
			System.exit(0);
		}
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btn) {
			// The previous control frame is closed before a new one replaces it.
			if (frame != null) frame.close();
			frame = null;

			frame = new gridControlFrame(sID, stStruct, stData);
		}

		if (e.getSource() == btnExit) close();
	}
}
