/*
 * Earth tower: an EARTHTOWER Tower whose constructor replaces the base defaults with the static
 * start values below and loads an earth bullet image.
 */
package towers;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class EarthTower extends Tower
{
    /**
     * Public mutable statics read only at construction, so changes reach only towers built
     * afterwards.
     */
    public static int startRange = 100;
    public static int startDammage = 6;
    public static int startFireRate = 800;
    public static int startPrice = 160;

    public EarthTower(int arrayIndex)
    {
        super("src/Images/basic_tower.png", TowerKind.EARTHTOWER,50);
        range = startRange;
        damage = startDammage;
        fireRate = startFireRate;
        // Overrides the 50 passed to super, so the price is 160 unless startPrice is changed.
        price = startPrice;

        bullet = new ImageIcon("src/Images/GunShootexamples/EarthShoot.png").getImage();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

    }
}
