/*
 * Water tower: constructs a WATERTOWER Tower, then replaces the base stats with the static start
 * values and loads a water bullet image.
 */
package towers;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class WaterTower extends Tower
{

    /**
     * Shared by all instances and read only when a tower is built, so edits affect only later
     * towers.
     */
    public static int startRange = 170;
    public static int startDammage = 3;
    public static int startFireRate = 880;
    public static int startPrice = 90;
    public WaterTower(int arrayIndex)
    {
        // The 30 passed as price is replaced by startPrice a few lines below, which is 90 unless
        // changed.
        super("src/Images/basic_tower.png",TowerKind.WATERTOWER,30);

        range = startRange;
        damage = startDammage;
        fireRate = startFireRate;
        price = startPrice;

        bullet = new ImageIcon("src/Images/GunShootexamples/WaterBullet2.png").getImage();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

    }
}
