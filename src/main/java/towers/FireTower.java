/*
 * Fire tower: keeps the shared Tower drawing and firing but replaces target selection so that
 * EnemyDragon instances are never chosen. Static start values replace the base defaults at
 * construction, and the price passed to super is overwritten by startPrice.
 */
package towers;

import enemies.AbstractEnemy;
import enemies.EnemyDragon;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class FireTower extends Tower
{
    public static int startRange = 130;
    public static int startDammage = 3;
    public static int startFireRate = 1100;
    public static int startPrice = 55;

    public FireTower(int arrayIndex)
    {
        super("src/Images/basic_tower.png",TowerKind.FIRETOWER,60);

        range = startRange;
        damage = startDammage;
        fireRate = startFireRate;
        price = startPrice;

        bullet = new ImageIcon("src/Images/GunShootexamples/fireBullet.png").getImage();
    }

    //Fly enemies cannot be targeted
    @Override
    public void setTarget(ArrayList<AbstractEnemy> enemies)
    {
        // Unlike Tower.setTarget, a dead target is only cleared here, and the scan waits for the
        // next call because the branches are exclusive.
        if(target != null && target.isDead())
            target = null;
        else if(target != null && inRange(target))
            setCanonOrientation();
        else
        {
            if (enemies.size() > 0)
            {
                // Sentinel larger than any expected distance; an enemy 10000 px or more away is
                // never picked.
                int closest = 10000;

                for (int i = 0; i < enemies.size(); i++)
                {
                    //d = √((x2 – x1)² + (y2 – y1)²)
                    int distance = (int) Math.sqrt(Math.pow(x_range - enemies.get(i).getX_center(), 2) + Math.pow(y_range - enemies.get(i).getY_center(), 2));

                    // Dragons are skipped, so with only dragons present a previous out-of-range
                    // target stays set until the range check below clears it.
                    if (distance < closest && !(enemies.get(i) instanceof EnemyDragon))
                    {
                        closest = distance;
                        target = enemies.get(i);
                    }
                }

                if (target != null)
                {
                    // The nearest enemy may still be outside range; dropping it means fire()
                    // creates no bullet for it.
                    if (!inRange(target))
                    {
                        target = null;
                        return;
                    }
                    setCanonOrientation();
                }
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

    }
}
