/*
 * Builds a borderless, unfilled JButton that shows only an image, sized to the image's pixel
 * dimensions, with an optional separate rollover image. The one-argument constructor reuses the
 * same image for rollover.
 */
package GUI;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class ImageButton extends JButton{
	
	/**
	 * Constructor ImageButton
	 * @param iconPath
	 */
	public ImageButton(String iconPath){
		super();
		this.setBorderPainted(false);
		this.setFocusPainted(false);
		this.setContentAreaFilled(false);
		this.setHorizontalTextPosition(SwingConstants.CENTER);
		this.setSize(new Dimension(new ImageIcon(iconPath).getImage().getWidth(null),
       		   new ImageIcon(iconPath).getImage().getHeight(null)));
		
		this.setIcon(iconPath);
		this.setRolloverIcon(iconPath);
	}
	/**
	 * Constructor ImageButton
	 * @param iconPath
	 * @param rolloverPath
	 */
	public ImageButton(String iconPath, String rolloverPath){
		// Runs the one-argument setup first, then replaces its rollover with the second image.
		this(iconPath);
		this.setIcon(iconPath);
		this.setRolloverIcon(rolloverPath);
	}
	/**
	 * set Icon
	 * @param path
	 */
	public void setIcon(String path){
		this.setIcon(new ImageIcon(path));
		// Size follows each new icon, so every setIcon call keeps the button matched to its
		// picture.
		this.setSize(new Dimension(new ImageIcon(path).getImage().getWidth(null),
        		   						 new ImageIcon(path).getImage().getHeight(null)));
	}
	/**
	 * set RolloveIcon
	 * @param path
	 */
	public void setRolloverIcon(String path){
		this.setRolloverIcon(new ImageIcon(path));
	}
}
