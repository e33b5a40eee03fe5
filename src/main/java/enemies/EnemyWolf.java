/*
 * Wolf enemy with 27 HP, speed 1.0, worth 10 gems.
 */
package enemies;

public class EnemyWolf extends AbstractEnemy {

	public EnemyWolf(int begin1, int begin2) {
		super("Wolf", 27, 1.0, 10, "src/Images/Enemies/weerwolf.png", begin1, begin2);
		this.orientation = 0;
	}
}
