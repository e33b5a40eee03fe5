/*
 * Checks on a 67 by 50 case board that every enemy kind walks from the entrance out past the
 * bottom edge, and that off-board lookups count as path only beyond the exit.
 */
package map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enemies.AbstractEnemy;
import enemies.EnemyDragon;
import enemies.EnemySpider;
import enemies.EnemyWolf;
import enemies.EnemyZombie;

import org.junit.Test;

public class MapTest {

	/**
	 * 1005 by 750 pixels gives 67 by 50 cases.
	 */
	protected Map map = new Map(1005 / Case.getSize(), 750 / Case.getSize());

	@Test
	public void enemiesOfEveryKindWalkFromTheEntranceToTheExit() {
		// Repeated ten times, so a route that only sometimes fails is likely to show up.
		for (int n = 0; n < 10; n++) {
			AbstractEnemy[] enemies = {new EnemySpider(map.begin(1), map.begin(2)), new EnemyWolf(map.begin(1), map.begin(2)),
					new EnemyDragon(map.begin(1), map.begin(2)), new EnemyZombie(map.begin(1), map.begin(2))};
			for (AbstractEnemy enemy : enemies) {
				enemy.startMoving();
				// As Control's enemy timer calls it.
				for (int step = 0; step < 4000 && !enemy.isEnded(); step++)
					enemy.move(map, enemy.getOrientation(), 0);
				assertTrue(enemy.getClass().getSimpleName() + " did not get out", enemy.isEnded());
				// Out means below the board's bottom edge.
				assertTrue(enemy.getY_center() > 750);
			}
		}
	}

	@Test
	public void offTheBoardOnlyThePlaceBeyondTheExitIsPath() {
		// The middle of the entrance: pixel x 120 with this line.
		int entrance = (map.begin(1) + map.begin(2)) / 2;
		assertTrue(map.getCaseAt(entrance, 0).isPath());
		assertFalse(map.getCaseAt(entrance, -5).isPath());
		assertFalse(map.getCaseAt(-5, 100).isPath());
		assertFalse(map.getCaseAt(1010, 300).isPath());

		int exit = -1;
		// The leftmost pixel x of the exit on the bottom row, 195 with this line.
		for (int x = 0; x < 1005 && exit < 0; x++)
			if (map.getCaseAt(x, 749).isPath())
				exit = x;
		// y 700 is above the last row, which starts at 735.
		assertFalse(map.isEnd(exit, 700));
		assertTrue(map.isEnd(exit, 749));
		assertTrue(map.getCaseAt(exit, 760).isPath());
		// One case to the left of the exit is grass, so the place below it is not path.
		assertFalse(map.getCaseAt(exit - 15, 760).isPath());
	}
}
