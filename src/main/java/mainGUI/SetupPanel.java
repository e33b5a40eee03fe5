/*
 * Settings screen reached from the menu, the tutorial or the game, laid out on a GridBagLayout
 * over a dimmed copy of a background image that callers supply through setBackground. Its buttons
 * toggle the static sound and music flags in Control, go to the menu or credits cards, or return
 * to the tutorial or game card, whichever MainCardLayout currently holds.
 */
package mainGUI;

import GUI.ImageButton;

import Sound.Sound;

import control.Control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SetupPanel extends JPanel implements ActionListener {
	
	protected MainCardLayout parent;
	protected Image background;
	protected ImageButton muteButton;
	protected ImageButton muteMelodyButton;
	protected ImageButton menuButton;
	protected ImageButton creditsButton;
	protected ImageButton backButton;
	
	public SetupPanel(MainCardLayout parent) {
		
		this.parent = parent;
		
		setPreferredSize(new Dimension(1277, 750));
		setOpaque(false);
		setLayout(new GridBagLayout());
		
		// One constraints object is reused for every add, so each field keeps its last value until
		// it is reset; the order of the assignments below matters.
		GridBagConstraints gbc = new GridBagConstraints();
	
		menuButton = new ImageButton("src/Images/SetupPanel/MenuButton.png", "src/Images/SetupPanel/MenuButton_clicked.png");
		menuButton.addActionListener(this);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 4;
		// Menu and credits span columns 1 to 4, so they sit centred above the bottom row.
		add(menuButton, gbc);
		
		creditsButton = new ImageButton("src/Images/SetupPanel/CreditButton.png", "src/Images/SetupPanel/CreditButton_clicked.png");
		creditsButton.addActionListener(this);
		gbc.gridy = 2;
		add(creditsButton, gbc);
		
		backButton = new ImageButton("src/Images/SetupPanel/BackButton.png", "src/Images/SetupPanel/BackButton_clicked.png");
		backButton.addActionListener(this);
		// gridwidth goes back to 1 for the bottom row; the 200-pixel left inset pushes the back
		// button away from the left edge.
		gbc.gridwidth = 1;
		gbc.gridy = 3;
		gbc.insets = new Insets(0, 200, 0, 0);
		add(backButton, gbc);
		gbc.gridx = 2;
		// The glue in column 2 alone has weight, so it takes all spare width and pushes the mute
		// buttons to the right.
		gbc.weightx = 1;
		gbc.insets = new Insets(0, 0, 0, 0);
		add(Box.createHorizontalGlue(), gbc);
		muteButton = new ImageButton("src/Images/SetupPanel/mute_sound.png", "src/Images/SetupPanel/mute_sound_clicked.png");
		muteButton.addActionListener(this);
		gbc.gridx = 3;
		// weightx returns to 0 so the mute buttons do not share the spare width with the glue.
		gbc.weightx = 0;
		add(muteButton, gbc);
		muteMelodyButton = new ImageButton("src/Images/SetupPanel/mute_music.png", "src/Images/SetupPanel/mute_music_clicked.png");
		muteMelodyButton.addActionListener(this);
		gbc.gridx = 4;
		// The 200-pixel right inset mirrors the back button's left inset.
		gbc.insets = new Insets(0, 0, 0, 200);
		add(muteMelodyButton, gbc);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(background, 0, 0, null);
		// An alpha of 190 out of 255 draws a mostly opaque black layer over the whole panel,
		// darkening the background image.
		g.setColor(new Color(0, 0, 0, 190));
		g.fillRect(0, 0, 1277, 750);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == muteButton) {
			// The flag is flipped first, so the click sound plays only when sound has just been
			// unmuted.
			Control.mute_sound = !Control.mute_sound;
			Sound sound = new Sound("src/Sounds/ButtonSound.wav");
			if (!Control.mute_sound)
				sound.play();
			if (Control.mute_sound)
				muteButton.setIcon("src/Images/SetupPanel/mute_sound_muted.png");
			else if ((!Control.mute_sound))
				muteButton.setIcon("src/Images/SetupPanel/mute_sound.png");
		} else if (e.getSource() == muteMelodyButton) {
			Control.mute_music = !Control.mute_music;
			// Music is handled by MainCardLayout; this panel only flips the shared flag and passes
			// it on.
			parent.muteMusic(Control.mute_music);
			if (Control.mute_music)
				muteMelodyButton.setIcon("src/Images/SetupPanel/mute_music_muted.png");
			else if (!Control.mute_music)
				muteMelodyButton.setIcon("src/Images/SetupPanel/mute_music.png");
		} else if (e.getSource() == menuButton) {
			parent.changeToPanel("menu");
			Sound sound = new Sound("src/Sounds/ButtonSound.wav");
			if (!Control.mute_sound)
				sound.play();
		} else if (e.getSource() == creditsButton) {
			parent.changeToPanel("credits");
			Sound sound = new Sound("src/Sounds/ButtonSound.wav");
			if (!Control.mute_sound)
				sound.play();
		} else if (e.getSource() == backButton) {
			// Compares references to decide which card to return to; if the current panel is
			// neither the tutorial nor the game, the click does nothing.
			if(parent.currentPanel == parent.tuto)
			{
				parent.changeToPanel("tuto");
				Sound sound = new Sound("src/Sounds/ButtonSound.wav");
				if (!Control.mute_sound)
					sound.play();
			}
			else if(parent.currentPanel == parent.game)
			{
				parent.changeToPanel("game");
				Sound sound = new Sound("src/Sounds/ButtonSound.wav");
				if (!Control.mute_sound)
					sound.play();
			}
		}
	}
	
	/**
	 * Takes an Image, so it overloads rather than overrides JComponent.setBackground(Color) and
	 * leaves the Swing background colour unchanged.
	 */
	public void setBackground(Image bg) {
		background = bg;
	}
	
	public Image getBackgroundImage() {
		return background;
	}
	
	/**
	 * Returns the back button.
	 */
	public JButton getTutoButton() {
		return backButton;
	}
	
}
