/*
 * Dragon enemy with 111 HP, speed 1.1, worth 35 gems.
 */
package enemies;

public class EnemyDragon extends AbstractEnemy {

	public EnemyDragon(int begin1, int begin2) {
		super("Dragon", 111, 1.1, 35, "src/Images/Enemies/dragon.png", begin1, begin2);
		this.orientation = 0;
	}
}
