/*
 * Integration tests for tower placement, preview, selling, waves, combat, lives and game over.
 * Each is driven through the Control of a freshly opened game window and run inside edt. A tick is
 * a hand-built ActionEvent whose source is one of Control's timers, and playUntilNoEnemyLeft steps
 * the three timers at their relative rates. Each test gets its own window in start, which stop
 * disposes.
 */
package control;

import static mainGUI.Screens.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import GUI.ButtonType;
import GUI.ImageButton;
import GUI.TowerSellPanel;

import enemies.EnemySpider;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.Timer;

import mainGUI.GameOverPanel;
import mainGUI.MainCardLayout;
import mainGUI.MainPanel;
import mainGUI.MenuPanel;
import mainGUI.Screens;

import map.Case;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import towers.Tower;

/**
 * The game screen's jobs, through the Control that MainPanel builds. The tests run its timers'
 * events by hand, on the event thread, while the real timers stay paused.
 */
public class GameTest {

	/**
	 * Reset for every test by start.
	 */
	protected MainCardLayout cards;
	protected MainPanel game;
	protected Control control;

	@Before
	public void start() throws Exception {
		cards = Screens.open();
		game = Screens.game(cards);
		control = Screens.control(game);
	}

	@After
	public void stop() throws Exception {
		Screens.close(cards);
	}

	/** A pixel point inside case (i, j). */
	protected static Point at(int i, int j) {
		// Adding 7 puts the point near the middle of the 15 px case.
		return new Point(i * Case.getSize() + 7, j * Case.getSize() + 7);
	}

	/**
	 * mouseMoved sets the preview's center case and placeable flag, which the preview test checks,
	 * before placeTower acts on the same point.
	 */
	protected void place(ButtonType type, Point point) {
		control.setTowerSelected(type);
		control.mouseMoved(point);
		control.placeTower(point);
	}

	protected void tick(Timer timer) {
		// The timer passed in is the event's source, so one call stands for one tick of that
		// timer.
		control.actionPerformed(new ActionEvent(timer, ActionEvent.ACTION_PERFORMED, null));
	}

	/**
	 * Runs the enemy, tower and wave timers at their own rates until no enemy is left. The wave
	 * timer runs only until every enemy walks, so that no later wave comes.
	 */
	protected void playUntilNoEnemyLeft() {
		// Time advances in 5 ms steps: the enemy timer fires every 20 ms, the tower timer every 15
		// ms and the wave timer every 100 ms. Two minutes of game time bounds the loop.
		for (int ms = 0; ms < 120000 && !control.enemies.isEmpty(); ms += 5) {
			if (ms % 20 == 0)
				tick(control.enemyTimer);
			if (ms % 15 == 0)
				tick(control.towerTimer);
			if (ms % 100 == 0 && control.enemies.stream().anyMatch(e -> !e.isMoving()))
				tick(control.waveTimer);
		}
		assertTrue(control.enemies.isEmpty());
	}

	/** How many of the 25 cases of the tower block around case (i, j) are taken. */
	protected int takenCases(int i, int j) {
		// getCaseAt gives the case under that point. For an inner case such as (40, 30), the block
		// needs no clamping.
		Case center = control.getMap().getCaseAt(at(i, j).x, at(i, j).y);
		int taken = center.isEmpty() ? 0 : 1;
		for (Case c : control.getMap().getAdjacentCases(center))
			if (!c.isEmpty())
				taken++;
		return taken;
	}

	@Test
	public void placingATowerPaysItsPriceAndTakesItsCases() throws Exception {
		edt(() -> {
			place(ButtonType.FIREBUTTON, at(40, 30));
			// The game starts with 150 gems and a fire tower costs 55.
			assertEquals(150 - 55, control.getGems());
			assertEquals(1, control.getTowers().getLength());
			// The center plus all 24 neighbours are marked taken.
			assertEquals(25, takenCases(40, 30));
			// The tower's invisible click area is added to the game panel.
			assertSame(game.gamePanel, control.getTowers().getClickArea(0).getParent());
		});
	}

	@Test
	public void tooFewGemsShowsTheMessageAndPlacesNothing() throws Exception {
		edt(() -> {
			// A wind tower costs more than the 150 gems available.
			place(ButtonType.WINDBUTTON, at(40, 30));
			assertTrue(control.showInfoMessage);
			assertEquals("You need more Magic Gems", control.infoMessage);
			assertEquals(0, control.getTowers().getLength());
			assertEquals(150, control.getGems());
			assertEquals(0, takenCases(40, 30));
		});
	}

	@Test
	public void thePreviewIsGreenOnlyOnFreeGrassAndStaysOnTheBoard() throws Exception {
		edt(() -> {
			place(ButtonType.FIREBUTTON, at(40, 30));
			control.setTowerSelected(ButtonType.FIREBUTTON);
			// Columns 43 to 47 do not overlap the first tower's 38 to 42, but a center at 43
			// reaches columns 41 and 42.
			control.mouseMoved(at(45, 30));
			assertTrue(control.placeable);
			control.mouseMoved(at(43, 30));
			assertFalse(control.placeable);
			// The entrance is the path, and a block beside it reaches onto it.
			control.mouseMoved(new Point(control.getMap().begin(1) + 20, 60));
			assertFalse(control.placeable);
			control.mouseMoved(new Point(control.getMap().begin(2) + 20, 60));
			assertFalse(control.placeable);

			// The bottom-right pixel is case (66, 49), which is clamped to (64, 47), the last
			// center whose block fits.
			control.mouseMoved(new Point(1004, 749));
			assertSame(control.getMap().getCaseAt(64 * 15, 47 * 15), control.centerCase);
			// Case (0, 0) is clamped to (2, 2).
			control.mouseMoved(new Point(0, 0));
			assertSame(control.getMap().getCaseAt(2 * 15, 2 * 15), control.centerCase);
		});
	}

	@Test
	public void theNextWaveButtonSendsTheWaveTablesEnemiesOneByOne() throws Exception {
		edt(() -> {
			// Each click queues one more wave, so two clicks bring the wave number from 1 to 3.
			Screens.forwardButton(game).doClick();
			Screens.forwardButton(game).doClick();
			// Waves 1 and 2 are one and two spiders.
			assertEquals(3, control.enemies.size());
			assertTrue(control.enemies.stream().allMatch(e -> e instanceof EnemySpider));
			assertEquals(3, control.getWaveNumber());

			// Enemies start walking one at a time: one after the first wave tick, and a second
			// only after five more.
			tick(control.waveTimer);
			assertEquals(1, control.enemies.stream().filter(e -> e.isMoving()).count());
			for (int i = 0; i < 5; i++)
				tick(control.waveTimer);
			assertEquals(2, control.enemies.stream().filter(e -> e.isMoving()).count());
		});
	}

	@Test
	public void towersKillAnEnemyInRangeAndItsGemsArePaid() throws Exception {
		edt(() -> {
			// 150 plus 100 gems pay for both the fire tower (55) and the water tower (90).
			control.addGems(100);
			// Beside the path's entrance.
			place(ButtonType.FIREBUTTON, at(14, 4));
			place(ButtonType.WATERBUTTON, at(1, 8));
			assertEquals(2, control.getTowers().getLength());
			control.nextWave();
			playUntilNoEnemyLeft();
			assertEquals(10, control.getLives());
			// The single spider of wave 1 is killed, paying 6 gems, and no life is lost.
			assertEquals(250 - 55 - 90 + 6, control.getGems());
		});
	}

	@Test
	public void aBulletReachesAnEnemyOnTheDiagonal() throws Exception {
		edt(() -> {
			place(ButtonType.FIREBUTTON, at(40, 30));
			Tower tower = control.getTowers().getTower(0);
			// 45 px right of and below the cannon's top, where the bullet steps 10 px on each axis.
			control.enemies.add(new EnemySpider(0, 100) {{
				x_center = tower.getX() + 17 + 45;
				y_center = tower.getY() - 8 + 45;
			}});
			// Up to 400 tower ticks let the cannon fire and the bullet fly until the spider dies.
			for (int i = 0; i < 400 && !control.enemies.isEmpty(); i++)
				tick(control.towerTimer);
			assertTrue(control.enemies.isEmpty());
			assertEquals(150 - 55 + 6, control.getGems());
		});
	}

	@Test
	public void anEnemyThatGetsOutCostsALife() throws Exception {
		edt(() -> {
			// With no towers, the wave-1 spider walks out: one life lost, gems unchanged.
			control.nextWave();
			playUntilNoEnemyLeft();
			assertEquals(9, control.getLives());
			assertEquals(150, control.getGems());
		});
	}

	@Test
	public void noLivesLeftShowsGameOverAndItsMenuButtonLeadsToAFreshGame() throws Exception {
		edt(() -> {
			// Lives reach 0 here, but the switch to the game-over card happens on the next enemy
			// timer tick.
			for (int i = 0; i < 10; i++)
				control.user.loseALife();
			tick(control.enemyTimer);
			assertTrue(Screens.shown(cards) instanceof GameOverPanel);

			Screens.find((Container) Screens.shown(cards), ImageButton.class).doClick();
			assertTrue(Screens.shown(cards) instanceof MenuPanel);
			// Going back to the game after game over gives a new MainPanel and a new Control with
			// starting values.
			cards.changeToPanel("game");
			assertNotSame(game, Screens.game(cards));
			Control fresh = Screens.control(Screens.game(cards));
			assertEquals(10, fresh.getLives());
			assertEquals(150, fresh.getGems());
			assertEquals(1, fresh.getWaveNumber());
		});
	}

	@Test
	public void sellingPaysTwoThirdsBackAndFreesTheCases() throws Exception {
		edt(() -> {
			place(ButtonType.FIREBUTTON, at(40, 30));
			control.getTowers().getClickArea(0).doClick();
			assertSame(control.getTowers().getTower(0), control.getSelectedTower());

			TowerSellPanel sell = Screens.find(game.controlPanel, TowerSellPanel.class);
			assertTrue(sell.isVisible());
			Screens.find(sell, ImageButton.class).doClick();
			// Selling returns two thirds of the 55 paid, 36 after dropping the fraction.
			assertEquals(150 - 55 + 36, control.getGems());
			assertEquals(0, control.getTowers().getLength());
			// The tower's click area is removed from the game panel along with it.
			assertEquals(0, game.gamePanel.getComponentCount());
			assertEquals(0, takenCases(40, 30));

			// The freed block can take a new tower at once.
			place(ButtonType.WATERBUTTON, at(40, 30));
			assertEquals(1, control.getTowers().getLength());
		});
	}
}
