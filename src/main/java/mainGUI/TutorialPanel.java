/*
 * One tutorial page: a full-size image painted as background, with the shared navigation buttons
 * placed at fixed positions on a null layout. Every page sets the same positions on the same
 * button objects, so moving the buttons between pages keeps them in place.
 */
package mainGUI;

import GUI.ImageButton;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class TutorialPanel extends JPanel{
	
	protected TutorialCardPanel parent;
	protected ImageButton next;
	protected ImageButton skip;
	protected ImageButton setup;
	protected Image background;
	
	public TutorialPanel(TutorialCardPanel parent, ImageButton next, ImageButton skip, ImageButton setup, String path) {
		this.parent = parent;
		setLayout(null);
		
		this.next = next;
		// Places the button's bottom edge at y = 670.
		this.next.setLocation(690, 670-next.getHeight());
		
		this.skip = skip;
		// Bottom-right corner with a 10-pixel margin on both sides.
		this.skip.setLocation(1277-skip.getWidth()-10, 750-skip.getHeight()-10);
		
		this.setup = setup;
		this.setup.setLocation(1277-setup.getWidth()-20, 20);
		
		background = new ImageIcon (path).getImage();
		
		// ImageIcon waits for the image to load, so its width and height are known here.
		setMinimumSize(new Dimension (background.getWidth(null), background.getHeight(null)));
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(background, 0, 0, null);
	}
	
}
