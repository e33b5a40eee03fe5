/*
 * Checks that a damaged zombie keeps healing, and that its heal timer stops once it is killed or
 * has left the board.
 */
package enemies;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import map.Case;
import map.Map;

import org.junit.Test;

public class ZombieTest {

	@Test
	public void aZombieHealsUntilItDiesOrGetsOut() throws Exception {
		Map map = new Map(1005 / Case.getSize(), 750 / Case.getSize());
		// All three start at the path's entrance.
		EnemyZombie living = new EnemyZombie(map.begin(1), map.begin(2));
		EnemyZombie killed = new EnemyZombie(map.begin(1), map.begin(2));
		EnemyZombie out = new EnemyZombie(map.begin(1), map.begin(2));
		living.takeDamage(5);
		// 39 damage kills this zombie, while 5 only hurts it.
		killed.takeDamage(39);
		out.startMoving();
		// Steps the way Control's enemy timer does, until the zombie passes the exit.
		while (!out.isEnded())
			out.move(map, out.getOrientation(), 0);

		// Two heal ticks.
		Thread.sleep(1000);
		assertTrue(living.HP > 39 - 5);
		assertTrue(living.healTimer.isRunning());
		assertFalse(killed.healTimer.isRunning());
		assertFalse(out.healTimer.isRunning());
	}
}
