/*
 * Shows the animated start menu: a static background, two fog layers scrolling right and wrapping
 * around, and play and setup buttons. A Swing timer advances both fog layers one pixel per tick
 * and repaints. The same actionPerformed serves the timer and both buttons, telling them apart by
 * event source. Each button plays a click sound unless Control.mute_sound is set, switches
 * MainCardLayout to another card and stops the fog via setShown(false). setShown(true) resets the
 * fog and restarts the timer, so it must run before the panel is painted.
 */
package mainGUI;

import GUI.ImageButton;

import Sound.Sound;

import control.Control;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public class MenuPanel extends JPanel implements ActionListener {
	protected MainCardLayout parent;
	protected Image background;
	protected Image fog;
	protected Point fog1Coord;
	protected Point fog2Coord;
	protected Timer fogMovementTimer;
	protected ImageButton playButton;
	protected ImageButton setupButton;
	protected boolean shown;
	
	public MenuPanel(MainCardLayout parent) {
		this.parent = parent;
		setPreferredSize(new Dimension(1277, 750));
		setLayout(null);
		setOpaque(false);
		playButton = new ImageButton("src/Images/MenuPanel/playButton.png", "src/Images/MenuPanel/playButton_clicked.png");
		playButton.setLocation(new Point(770, 410));
		playButton.addActionListener(this);
		add(playButton);
		setupButton = new ImageButton("src/Images/MenuPanel/setupButton.png", "src/Images/MenuPanel/setupButton_clicked.png");
		setupButton.setLocation(new Point(1277-setupButton.getWidth()-20, 20));
		setupButton.addActionListener(this);
		add(setupButton);
		background = new ImageIcon("src/Images/MenuPanel/background.png").getImage();
		fog = new ImageIcon("src/Images/MenuPanel/fog.png").getImage();
		// 25 ms per tick at one pixel per tick gives 40 pixels per second of fog drift.
		fogMovementTimer = new Timer(25, this);
		
		// Must follow the timer's creation, because setShown starts it; it also sets the fog
		// points that paint needs.
		setShown(true);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		// Drawn before super.paintComponent; since the panel is non-opaque, the superclass does
		// not fill over the image.
		g.drawImage(background, 0, 0, null);
		super.paintComponent(g);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// Fog is drawn after super.paint, so it lies over the buttons as well as the background.
		g.drawImage(fog, fog1Coord.x, fog1Coord.y, null);
		g.drawImage(fog, fog2Coord.x, fog2Coord.y, null);
		
		// When the fog's right edge reaches the panel edge, a second copy one panel-width to the
		// left fills the gap from the left side. For example, at x = 1000 with a 500-wide image,
		// 1500 >= 1277, so a copy is also drawn at -277. At x = 1277 the copy sits at 0, so
		// resetting x to 0 does not jump.
		if (fog1Coord.x+fog.getWidth(null) >= 1277) {
			g.drawImage(fog, fog1Coord.x-1277, fog1Coord.y, null);
			if (fog1Coord.x >= 1277)
				fog1Coord.x = 0;
		}
		
		if (fog2Coord.x+fog.getWidth(null) >= 1277) {
			g.drawImage(fog, fog2Coord.x-1277, fog2Coord.y, null);
			if (fog2Coord.x >= 1277)
				fog2Coord.x = 0;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == fogMovementTimer) {
			fog1Coord.x++;
			fog2Coord.x++;
			repaint();
		} else if (e.getSource() == playButton) {
			Sound sound = new Sound("src/Sounds/ButtonSound.wav");
			if (!Control.mute_sound)
				sound.play();
			parent.changeToPanel("tuto");
			setShown(false);
		} else if (e.getSource() == setupButton) {
			Sound sound = new Sound("src/Sounds/ButtonSound.wav");
			if (!Control.mute_sound)
				sound.play();
			parent.changeToPanel("setup");
			setShown(false);
		}
	}
	
	public BufferedImage takeScreenshot() {
		BufferedImage screenshot = new BufferedImage(1277, 750, BufferedImage.TYPE_INT_ARGB);
		Graphics g = screenshot.getGraphics();
		this.paint(g);
		return screenshot;
	}
	
	public void setShown(boolean shown) {
		this.shown = shown;
		if (shown) {
			// Fog starts from fixed positions each time the menu is shown.
			fog1Coord = new Point(-89, 155);
			fog2Coord = new Point(450, 0);
			fogMovementTimer.start();
		} else
			fogMovementTimer.stop();
	}
}
