package enemies;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class EnemyZombie extends AbstractEnemy implements ActionListener {
	
	Timer healTimer;

	public EnemyZombie(int begin1, int begin2) {
		super("Zombie", 39, 0.9, 13, "src/Images/Enemies/zombie.png", begin1, begin2);
		this.orientation = 0;
		// Regains 1 HP every 450 ms up to maxHP, about 17 s from 1 to 39 HP. The timer fires on
		// the Swing event thread and stops at its first tick after the zombie is dead or out.
		this.healTimer = new Timer(450, this);
		healTimer.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (this.dead || this.ended)
			healTimer.stop();
		else if (e.getSource() == healTimer && this.HP < this.maxHP) 
			this.HP++;
		}
	
}
