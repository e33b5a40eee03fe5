/*
 * Walks the window's screens through their buttons: menu, tutorial pages, setup, pause and resume,
 * credits, and the mute buttons with their effect on the game-over sound. Melodies and the
 * game-over sound are replaced by subclasses that report whether they loop or count their plays.
 * The mute flags are static in Control, so stop resets them after every test.
 */
package mainGUI;

import static mainGUI.Screens.edt;
import static mainGUI.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Sound.Sound;

import control.Control;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScreensTest {

	protected MainCardLayout cards;

	@Before
	public void start() throws Exception {
		cards = Screens.open();
	}

	@After
	public void stop() throws Exception {
		Screens.close(cards);
		Control.mute_sound = false;
		Control.mute_music = false;
	}

	protected static String iconOf(JButton button) {
		// An ImageIcon built from a file name has that name as its description, which shows which
		// picture the button uses.
		return ((ImageIcon) button.getIcon()).getDescription();
	}

	/** Clicks both mute buttons and checks the flags and icons they leave. */
	protected void clickMuteButtons(boolean muted) {
		// Each click toggles one flag, and the icon name gains "_muted" when it is set.
		String icon = muted ? "_muted.png" : ".png";
		cards.setup.muteButton.doClick();
		assertEquals(muted, Control.mute_sound);
		assertEquals("src/Images/SetupPanel/mute_sound" + icon, iconOf(cards.setup.muteButton));
		cards.setup.muteMelodyButton.doClick();
		assertEquals(muted, Control.mute_music);
		assertEquals("src/Images/SetupPanel/mute_music" + icon, iconOf(cards.setup.muteMelodyButton));
	}

	/** A melody that tells whether it is set to loop. */
	protected static class Melody extends Sound {
		Melody(String path) {
			super(path, true);
		}

		boolean loops() {
			return looped_forever;
		}
	}

	protected void enterGame() throws Exception {
		edt(() -> {
			// Skipping the tutorial leads straight into the game.
			cards.menu.playButton.doClick();
			cards.tuto.skip.doClick();
		});
	}

	@Test
	public void startShowsTheMenu() throws Exception {
		edt(() -> assertSame(cards.menu, shown(cards)));
	}

	@Test
	public void playLeadsThroughTheTutorialPagesIntoTheGame() throws Exception {
		edt(() -> {
			cards.menu.playButton.doClick();
			TutorialCardPanel tuto = cards.tuto;
			assertSame(tuto, shown(cards));
			// Each of the five pages is shown in turn, and the shared next button is moved onto
			// the page being shown.
			for (int page = 0; page < 5; page++) {
				assertTrue(tuto.listTuto.get(page).isVisible());
				assertSame(tuto.listTuto.get(page), tuto.next.getParent());
				tuto.next.doClick();
			}
			// The sixth page holds both the play and skip buttons.
			assertTrue(tuto.tuto6.isVisible());
			assertSame(tuto.tuto6, tuto.play.getParent());
			assertSame(tuto.tuto6, tuto.skip.getParent());
			tuto.play.doClick();
			assertSame(cards.game, shown(cards));
		});
	}

	@Test
	public void setupLeadsBackToTheMenuAndEachMelodyLoopsAgain() throws Exception {
		Melody menuMelody = new Melody("src/Sounds/MenuSoundTrack2.wav");
		Melody gameMelody = new Melody("src/Sounds/GameSoundtrack1.wav");
		edt(() -> {
			// The real menu melody is stopped before being replaced, so it does not keep playing
			// unreachable.
			cards.menuMelody.stop();
			cards.menuMelody = menuMelody;
			cards.gameMelody = gameMelody;
			cards.menu.setupButton.doClick();
			assertSame(cards.setup, shown(cards));
			// Setup opened from the menu hides the tutorial button; opened by the pause button it
			// shows it.
			assertFalse(cards.setup.getTutoButton().isVisible());
			cards.setup.menuButton.doClick();
			assertSame(cards.menu, shown(cards));

			// Leaving the menu stops its melody; coming back and playing again must loop both.
			cards.menu.playButton.doClick();
			cards.tuto.setup.doClick();
			cards.setup.menuButton.doClick();
			assertTrue(menuMelody.loops());
			cards.menu.playButton.doClick();
			assertTrue(gameMelody.loops());
		});
	}

	@Test
	public void pauseOpensSetupAndBackResumesTheGame() throws Exception {
		enterGame();
		MainPanel game = cards.game;
		int[] timePassed = new int[1];
		edt(() -> {
			game.controlPanel.pauseButton.doClick();
			assertSame(cards.setup, shown(cards));
			assertTrue(cards.setup.getTutoButton().isVisible());
			// The time recorded at the pause must not move during the 400 ms wait, and must grow
			// after resuming.
			timePassed[0] = game.control.getTimePassed();
		});
		Thread.sleep(400);
		edt(() -> {
			assertEquals(timePassed[0], game.control.getTimePassed());
			cards.setup.backButton.doClick();
			assertSame(game, shown(cards));
		});
		Thread.sleep(400);
		edt(() -> assertTrue(game.control.getTimePassed() > timePassed[0]));
	}

	@Test
	public void creditsRollAndLeadBackToSetup() throws Exception {
		edt(() -> {
			cards.menu.setupButton.doClick();
			cards.setup.creditsButton.doClick();
			assertSame(cards.credits, shown(cards));
			assertTrue(cards.credits.timer.isRunning());
			cards.credits.backButton.doClick();
			assertSame(cards.setup, shown(cards));
			assertFalse(cards.credits.timer.isRunning());
		});
	}

	@Test
	public void muteButtonsFlipTheirFlagsAndIconsAndSilenceGameOver() throws Exception {
		int[] played = new int[1];
		edt(() -> {
			clickMuteButtons(true);

			// Counts calls instead of playing, to show whether setShown plays the sound.
			cards.gameOver.GameOverSound = new Sound("src/Sounds/GameOver.wav", false) {
				@Override
				public void play() {
					played[0]++;
				}
			};
			// Muted, the game-over screen plays nothing; unmuted, it plays once.
			cards.gameOver.setShown(true);
			assertEquals(0, played[0]);

			clickMuteButtons(false);
			cards.gameOver.setShown(true);
			assertEquals(1, played[0]);
		});
	}
}
