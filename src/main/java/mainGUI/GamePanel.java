/*
 * Hosts the fixed 1005 by 750 playing field and leaves all drawing to Control. A 15 ms timer
 * repaints continuously, about 66 frames a second. Mouse clicks and moves are passed to Control's
 * placeTower and mouseMoved as points in panel coordinates.
 */
package mainGUI;

import GUI.CustomFont;

import control.Control;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class GamePanel extends JPanel implements ActionListener, MouseListener,
		MouseMotionListener {

	/**
	 * Public constants; the minimum, maximum and preferred sizes are all set from them, so the
	 * field keeps this size.
	 */
	public static final int width = 1005;
	public static final int height = 750;
	
	protected Control control;
	
	protected CustomFont customFontText;

	protected boolean showInfoMessage;

	protected Timer refreshScreenTimer;

	public GamePanel(Control control) {
		this.control = control;

		this.customFontText = new CustomFont("src/Fonts/Papyrus.ttf", 14);
		this.setFont(this.customFontText.getFont());
		
		this.setPreferredSize(new Dimension(width, height));
		this.setMaximumSize(new Dimension(width, height));
		this.setMinimumSize(new Dimension(width, height));
		
		this.setLayout(null);

		this.addMouseListener(this);
		this.addMouseMotionListener(this);

		this.refreshScreenTimer = new Timer(15, this);
		this.refreshScreenTimer.start();
	}

	/**
	 * super clears the panel first, then Control redraws the whole scene on the same Graphics.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		control.draw(g);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == this.refreshScreenTimer) {
			this.repaint();
		}

	}

	public void mouseClicked(MouseEvent me) {
		// Every click, with any mouse button, goes to placeTower at the click position.
		this.control.placeTower(new Point(me.getX(), me.getY()));
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent arg0) {
	}

	public void mousePressed(MouseEvent arg0) {
	}

	public void mouseReleased(MouseEvent arg0) {
	}

	/**
	 * The hot spot at (10, 10) inside the cursor image marks the pointer position.
	 */
	public void setCursorTo(String imageLocation) {

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Image cursor = toolkit.getImage(imageLocation);
		Cursor customCursor = toolkit.createCustomCursor(cursor, new Point(10,
				10), "cursor");
		this.setCursor(customCursor);
	}

	public void mouseDragged(MouseEvent arg0) {

	}

	@Override
	public void mouseMoved(MouseEvent me) {
		// Only moves without a pressed button arrive here; drags go to mouseDragged, which ignores
		// them.
		this.control.mouseMoved(new Point(me.getX(), me.getY()));
	}

}
