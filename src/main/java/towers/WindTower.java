/*
 * Wind tower: a WINDTOWER Tower that takes its range, damage, fire interval and price from the
 * statics below and fires a tornado bullet image.
 */
package towers;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class WindTower extends Tower
{
    public static int startRange = 260;
    public static int startDammage = 4;
    /**
     * The reload total must pass 1250 before each shot, the slowest interval among the towers
     * here.
     */
    public static int startFireRate = 1250;
    public static int startPrice = 240;

    public WindTower(int arrayIndex)
    {
        // The price of 25 passed here gives way to startPrice, which is 240 unless changed.
        super("src/Images/basic_tower.png",TowerKind.WINDTOWER,25);

        range = startRange;
        damage = startDammage;
        fireRate = startFireRate;
        price = startPrice;

        bullet = new ImageIcon("src/Images/GunShootexamples/Tornado.png").getImage();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

    }
}
