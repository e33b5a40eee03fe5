/*
 * Draws a wave progress bar: a progress image slid horizontally behind a fixed foreground image.
 * setPercentage maps a fraction from 0 to 1 to the image's x offset and repaints.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class WaveProgressBar extends JPanel{
	protected Image foreground, progressImage;
	protected double progressPosition;
	protected int percentage;
	
	/**
	 * Constructor WaveProgressBar
	 */
	public WaveProgressBar(){
		super();
		this.setPreferredSize(new Dimension(272,110));
		this.setMinimumSize(this.getPreferredSize());
		this.setOpaque(false);
		
		// Width is 0 before layout, so the progress image starts fully shown until the first
		// setPercentage.
		this.progressPosition= this.getWidth();
		
		this.foreground= new ImageIcon("src/Images/ProgressBar/foreground.png").getImage();
		this.progressImage= new ImageIcon("src/Images/ProgressBar/progress.png").getImage();

	}
	
	/**
	 * update waveBar
	 * @param value
	 */
	public void setPercentage(double value){
		if (value >= 0 && value <= 1){
			this.percentage = (int)(value * 100);
			// Offset runs from -272 at 0 to 0 at 1, e.g. 0.5 gives -136; values outside 0 to 1 are
			// ignored.
			progressPosition=-272+value*100*2.72;
			repaint();
		}
	}

	/**
	 * paintComponent
	 */
	public void paintComponent(Graphics g){       
        super.paintComponent(g);
        
        g.setColor(new Color(57,57,57));
        
        //draw progress
        g.drawImage(progressImage, (int)progressPosition, 0, null);
        
        //draw foreground 
        g.drawImage(foreground, 0, 0, null);
	}
}
