/*
 * Shows the game-over screen: a frozen game image, a black layer fading in over it, and the
 * game-over picture centred on top, with a menu button back to the main menu. setShown(true)
 * restarts the fade from transparent and plays the game-over sound unless sound is muted. A 10 ms
 * timer raises the alpha by 2 per tick until it reaches 255, which takes 128 ticks, about 1.3
 * seconds.
 */
package mainGUI;

import GUI.ImageButton;

import Sound.Sound;

import control.Control;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public class GameOverPanel extends JPanel implements ActionListener {

	protected Sound GameOverSound;
	
	protected MainCardLayout parent;
	
	protected Image backgroundImage;
	
	protected Image gameOverImage;
	
	protected int fade;
	
	protected ImageButton menuButton;
	
	protected Timer fadeInTimer;
	
	public GameOverPanel(MainCardLayout parent, Image background) {
		this.setOpaque(false);
		
		this.parent = parent;
		this.gameOverImage = new ImageIcon("src/Images/gameover.png").getImage();
		this.GameOverSound = new Sound("src/Sounds/GameOver.wav", false);
		this.backgroundImage = background;
		this.fade = 0;
		
		this.menuButton = new ImageButton("src/Images/SetupPanel/MenuButton.png");
		this.menuButton.addActionListener(this);
		this.add(this.menuButton);
		
		this.fadeInTimer = new Timer(10, this);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		g.drawImage(this.backgroundImage, 0, 0, null);
		g.setColor(new Color(0, 0, 0, this.fade));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.drawImage(this.gameOverImage, 
				this.getWidth() / 2 - this.gameOverImage.getWidth(null) / 2,
				this.getHeight() / 2 - this.gameOverImage.getHeight(null) / 2,
				null);
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Once the alpha reaches 255, later ticks do nothing, yet the timer keeps running until
		// setShown(false).
		if(e.getSource() == fadeInTimer && this.fade < 255) {
			this.fade += 2;
			// The clamp is needed because steps of 2 from 0 go from 254 to 256, and Color rejects
			// an alpha above 255 with an IllegalArgumentException.
			if(this.fade > 255)
				this.fade = 255;
			this.repaint();
		} 
		else if(e.getSource() == this.menuButton) {
			this.parent.changeToPanel("menu");
		}
		
	}

	public void setCursorTo(String imageLocation) {

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Image cursor = toolkit.getImage(imageLocation);
		// The hot spot at (10, 10) inside the image is the point that counts as the click
		// position.
		Cursor customCursor = toolkit.createCustomCursor(cursor, new Point(10,
				10), "cursor");
		this.setCursor(customCursor);
	}
	
	public void setShown(boolean shown) {
		if(shown) {
			this.fadeInTimer.start();
			this.fade = 0;
			
			if(!Control.mute_sound) {
				this.GameOverSound.setVolume(75.0F);
				this.GameOverSound.play();
			}
		} 
		else {
			this.fadeInTimer.stop();
		}
	}
	
	public void setBackgroundImage(Image background) {
		this.backgroundImage = background;
	}

}
