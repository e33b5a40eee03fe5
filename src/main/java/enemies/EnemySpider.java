/*
 * Spider enemy with 9 HP, speed 1.3, worth 6 gems.
 */
package enemies;

public class EnemySpider extends AbstractEnemy {

	public EnemySpider(int begin1, int begin2) {
		super("Spider", 9, 1.3, 6, "src/Images/blackSpider.png", begin1, begin2);
		this.orientation = 0;
	}
}
