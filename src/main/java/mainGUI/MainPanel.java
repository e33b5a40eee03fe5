package mainGUI;

import control.Control;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class MainPanel extends JPanel
{
	public MainCardLayout parent;
	public GamePanel gamePanel;
	public ControlPanel controlPanel;
	
	protected Control control;
	protected boolean gameOver = false;
	/**
	 * Constructor of Main Panel
	 * <br>
	 * Contains GamePanel and Control Panel<br>
	 * Must be linked with a MainCardLayout
	 * @param parent - The MainCardLayout linked with the MainPanel
	 */
	public MainPanel(MainCardLayout parent)
	{
		this.parent = parent;
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));		
		setPreferredSize(new Dimension(1277, 750));
		
		setCursorTo("src/Images/Mouses/default_cursor.png");
		
		// Control is built before the two panels because GamePanel and ControlPanel both take it
		// in their constructors.
		control = new Control(this);
		gamePanel = new GamePanel(control);
		controlPanel = new ControlPanel(control, this);
		
		gamePanel.setAlignmentY(Component.TOP_ALIGNMENT);
		add(gamePanel);
		controlPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		add(controlPanel);
		
	}

	/**
	 * Hook for painting the game over screen; draws nothing here
	 * @param g - The graphics object to draw
	 */
	public void paintGameOver(Graphics g)
	{
	}
	
	/**
	 * Creates an image and paint it
	 * @return BufferedImage - The image screenshot
	 */
	public BufferedImage takeScreenshot() {
		// Fixed at 1277x750 to match the preferred size; the panel and its children are painted
		// into the image, not read from the screen.
		BufferedImage screenshot = new BufferedImage(1277, 750, BufferedImage.TYPE_INT_ARGB);
		Graphics g = screenshot.getGraphics();
		paint(g);
		return screenshot;
	}
	
	/**
	 * Change the cursor of the MainPanel
	 * @param imageLocation - Path to the image
	 */
	public void setCursorTo(String imageLocation)
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Image cursor = toolkit.getImage(imageLocation); 
		// The hotspot (10, 10) puts the click point 10 pixels right of and below the image's
		// top-left corner.
		Cursor customCursor = toolkit.createCustomCursor(cursor, new Point(10, 10), "cursor");
		
		setCursor(customCursor);
	}

	public void lost() {
		gameOver = true;
		parent.changeToPanel("gameOver");
		// Only the field is replaced; gamePanel and controlPanel keep the Control they were built
		// with.
		control = new Control(this);
	}
	
	public void setShown(boolean shown) {
		// Only showing the panel unpauses; hiding it leaves the pause state as it was.
		if (shown)
			control.setPause(false);
	}

	public boolean isGameOver() {
		return gameOver;
	}

	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}
}
