/*
 * Transparent, borderless button covering the given pixel bounds, so a click on the area beneath
 * it counts as a button press.
 */
package GUI;

import javax.swing.JButton;

/**
 * Invisible button over a placed tower, so that clicking the tower selects it.
 */
public class ClickArea extends JButton{
	
	public ClickArea(int x, int y, int width, int height){
		super();
		this.setBorderPainted(false);
		this.setFocusPainted(false);
		this.setContentAreaFilled(false);
		this.setOpaque(false);
		this.setBounds(x, y, width, height);
	}
}
