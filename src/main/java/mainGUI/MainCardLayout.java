/*
 * Holds the application's screens as named cards in one CardLayout, switches between them by name,
 * and decides which looping soundtrack plays. changeToPanel is the single switch point. It builds
 * the game and tutorial cards on demand, drops them on return to the menu, and gives the overlay
 * screens snapshot backdrops. It also tracks currentPanel, which the setup branch and muteMusic
 * read to choose a backdrop or a melody.
 */
package mainGUI;

import Sound.Sound;

import control.Control;

import java.awt.CardLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainCardLayout extends JPanel{

	protected JFrame parent;
	protected CardLayout cl;
	
	protected MenuPanel menu;
	protected MainPanel game;
	protected TutorialCardPanel tuto;
	protected GameOverPanel gameOver;
	protected SetupPanel setup;
	protected CreditsPanel credits;
	
	/**
	 * Set by the game, menu, tuto and gameOver branches. The setup and credits branches leave it
	 * unchanged, so it still names the screen beneath them.
	 */
	protected JPanel currentPanel;
	
	protected Sound menuMelody;
	protected Sound gameMelody;
	
	public MainCardLayout(JFrame parent) {
		this.parent = parent;
		
		cl = new CardLayout();
		this.setLayout(cl);
		
		menu = new MenuPanel(this);
		game = new MainPanel(this);
		tuto = new TutorialCardPanel(this);
		// Game over first gets a snapshot of the newly built game panel; a new snapshot replaces
		// it each time game over is shown.
		gameOver = new GameOverPanel(this, game.takeScreenshot());
		setup = new SetupPanel(this);
		credits = new CreditsPanel(this);
		
		this.add(menu, "menu");
		this.add(game, "game");
		this.add(tuto, "tuto");
		this.add(gameOver, "gameOver");
		this.add(setup, "setup");
		this.add(credits, "credits");
		
		this.menuMelody = new Sound("src/Sounds/MenuSoundTrack2.wav", true);
		this.gameMelody = new Sound("src/Sounds/GameSoundtrack1.wav", true);
		
		menuMelody.play();
		cl.show(this, "menu");
		currentPanel = menu;
	}
	
	public void changeToPanel(String panel) {
		if(panel.equals("game")) {
			// After a return to the menu the game card is null, so a new MainPanel is built and
			// added under the same name, starting a fresh game.
			if(game == null) {
				game = new MainPanel(this);
				this.add(game, "game");
			}
			game.setShown(true);
			cl.show(this, "game");
			currentPanel = game;
		}
		else if(panel.equals("menu")) {
			this.menu.setShown(true);
			this.cl.show(this, "menu");
			
			// Removing and nulling the game and tutorial cards drops their state, so the next
			// visit builds them again.
			if(game != null) {
				this.remove(game);
				game = null;
			}
			if(tuto != null) {
				this.remove(tuto);
				this.tuto = null;
			}
			currentPanel = menu;
			gameMelody.stop();
			// stop() cleared the loop flag, so it is set again before the melody restarts.
			menuMelody.setLoop(true);
			if(!Control.mute_music)menuMelody.play();
		}
		else if(panel.equals("tuto")) {
			if(tuto == null) {
				tuto = new TutorialCardPanel(this);
				this.add(tuto, "tuto");
			}
			menu.setShown(false);
			tuto.setShown(true);
			cl.show(this, "tuto");
			currentPanel = tuto;
			menuMelody.stop();
			gameMelody.setLoop(true);
			if(!Control.mute_music) gameMelody.play();
		}
		else if(panel.equals("gameOver")) {
			// Needs an existing game card; game is null from a return to the menu until the next
			// switch to game.
			game.setShown(false);
			gameOver.setShown(true);
			gameOver.setBackgroundImage(game.takeScreenshot());
			cl.show(this, "gameOver");
			currentPanel = gameOver;
		}
		else if(panel.equals("setup")) {
			// The backdrop and tutorial button depend on the screen beneath. From the menu the
			// button is hidden, and from the tutorial it is shown. From any other screen nothing
			// is set here.
			if(currentPanel == menu) {
				setup.setBackground(menu.takeScreenshot());
				setup.getTutoButton().setVisible(false);
			}
			else if(currentPanel == tuto) {
				setup.setBackground(tuto.takeScreenshot());
				setup.getTutoButton().setVisible(true);
			}
			// Stops the credits roll, which covers the case where setup is reached from credits.
			credits.stopTimer();
			cl.show(this, "setup");
		}
		else if(panel.equals("credits")) {
			// Credits reuse the setup backdrop, so they appear over the same snapshot.
			credits.setBackground(setup.getBackgroundImage());
			credits.startTimer();
			cl.show(this, "credits");
		}
	}
	
	public void muteMusic(boolean mute) {
		if(mute) {
			menuMelody.stop();
			gameMelody.stop();
		}
		else {
			menuMelody.setLoop(true);
			gameMelody.setLoop(true);
			// Unmuting resumes the menu melody only while the menu is current; any other screen
			// gets the game melody.
			if(currentPanel == menu)
				menuMelody.play();
			else
				gameMelody.play();
		}
			
	}
}
