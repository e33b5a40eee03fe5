/*
 * Steps through six tutorial pages held in a CardLayout, sharing one set of next, play, skip and
 * setup buttons among the pages. Adding a Swing component to a new container removes it from its
 * old one, so each page change moves the shared buttons onto the page now shown. indexTuto tracks
 * the visible card in step with CardLayout.next. Play or skip switches to the game card with a
 * start sound; setup opens the settings card.
 */
package mainGUI;

import GUI.ImageButton;

import Sound.Sound;

import control.Control;

import java.awt.CardLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

public class TutorialCardPanel extends JPanel implements ActionListener {
	
	protected MainCardLayout parent;
	
	protected CardLayout cl;
	protected boolean shown;
	
	protected ImageButton next;
	protected ImageButton play;
	protected ImageButton setup;
	protected ImageButton skip;
	
	protected ArrayList<TutorialPanel> listTuto;
	
	protected TutorialPanel tuto1;
	protected TutorialPanel tuto2;
	protected TutorialPanel tuto3;
	protected TutorialPanel tuto4;
	protected TutorialPanel tuto5;
	protected TutorialPanel tuto6;
	
	/**
	 * Index of the shown page within listTuto; only the next button advances it, together with
	 * cl.next.
	 */
	protected int indexTuto;
	/**
	 * Page count; the page at index max - 1 gets play instead of next.
	 */
	protected int max;
	
	protected Sound StartSound;
	
	public TutorialCardPanel(MainCardLayout parent) {
		
		this.parent = parent;
		
		cl = new CardLayout();
		setLayout(cl);
		
		// Declaration of the Buttons
		next = new ImageButton("src/Images/tutorialPanel/nextButton.png", "src/Images/tutorialPanel/nextButton_clicked.png");
		next.addActionListener(this);
		
		setup = new ImageButton("src/Images/MenuPanel/setupButton.png", "src/Images/MenuPanel/setupButton_clicked.png");
		setup.addActionListener(this);
		
		skip = new ImageButton("src/Images/tutorialPanel/skipButton.png", "src/Images/tutorialPanel/skipButton_clicked.png");
		skip.addActionListener(this);
		
		play = new ImageButton("src/Images/tutorialPanel/playButton.png", "src/Images/tutorialPanel/playButton_clicked.png");
		play.addActionListener(this);
		
		// Each tutorial page positions the shared buttons
		//  (this, next, skip, setup, image file name)
		tuto1 = new TutorialPanel (this, next, skip, setup, "src/Images/tutorialPanel/Tutorial1.png");
		tuto2 = new TutorialPanel (this, next, skip, setup, "src/Images/tutorialPanel/Tutorial2.png");
		tuto3 = new TutorialPanel (this, next, skip, setup, "src/Images/tutorialPanel/Tutorial3.png");
		tuto4 = new TutorialPanel (this, next, skip, setup, "src/Images/tutorialPanel/Tutorial4.png");
		tuto5 = new TutorialPanel (this, next, skip, setup, "src/Images/tutorialPanel/Tutorial5.png");
		// The last page receives play in the next slot, so TutorialPanel places it where next sits
		// on the other pages.
		tuto6 = new TutorialPanel (this, play, skip, setup, "src/Images/tutorialPanel/Tutorial6.png");
		
		listTuto = new ArrayList<TutorialPanel>();
		
		// Add the panels to the list
		listTuto.add(tuto1);
		listTuto.add(tuto2);
		listTuto.add(tuto3);
		listTuto.add(tuto4);
		listTuto.add(tuto5);
		listTuto.add(tuto6);
		
		indexTuto = 0;
		max = 6;
		
		// Put the buttons on the first tutorial page
		listTuto.get(indexTuto).add(next);
		listTuto.get(indexTuto).add(setup);
		listTuto.get(indexTuto).add(skip);
		
		// Add the panel to the cardLayout
		add(tuto1, "1");
		add(tuto2, "2");
		add(tuto3, "3");
		add(tuto4, "4");
		add(tuto5, "5");
		add(tuto6, "6");
		
		// The CardLayout doesn't start to shown
		shown = false;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == next) {
			// Incremented before the lookup below, so the buttons are added to the page that
			// cl.next is about to show.
			indexTuto++;
			// Add the sound of pageFlip
			Sound sound = new Sound("src/Sounds/pageFlip.wav");
			sound.setVolume(99f);
			if(!Control.mute_sound)
				sound.play();

			cl.next(this);
			
			// Move the shared buttons onto the new page

			listTuto.get(indexTuto).add(setup);
			listTuto.get(indexTuto).add(skip);
			// For example, from the fifth page index 4 becomes 5, and 5 < 5 is false, so play
			// replaces next on the final page.
			if(indexTuto < max -1)
				listTuto.get(indexTuto).add(next);
			else
				listTuto.get(indexTuto).add(play);
	
		} else if(e.getSource() == play || e.getSource() == skip) {
			// Play and skip behave the same: the game card is shown straight away, whichever page
			// is current.
			parent.changeToPanel("game");
			StartSound = new Sound("src/Sounds/evil_laugh.wav",false);
			StartSound.setVolume(60);
			if(!Control.mute_sound)
			{
				StartSound.play();
			}
		}
		
		else if(e.getSource() == setup) {
			// Clears the shown flag before leaving for the settings card.
			setShown(false);
			parent.changeToPanel("setup");
			Sound sound = new Sound("src/Sounds/ButtonSound.wav");
			if (!Control.mute_sound)
				sound.play();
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
	}
}
