/*
 * Base for all towers: it holds position, stats and images, picks a target, aims the canon and
 * moves one bullet. setX and setY must run before targeting, because they derive the canon anchor
 * and the range center. setTarget stores the chosen enemy in target, and setCanonOrientation turns
 * its position into degrees. fire then uses degrees for the bullet's heading and applies damage
 * when the bullet arrives, while draw paints the tower, canon, flow and bullet from that shared
 * state.
 */
package towers;

import GUI.ClickArea;

import enemies.AbstractEnemy;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public abstract class Tower implements ActionListener
{
    /**
     * Current enemy; kept across calls while alive and in range, null when there is none.
     */
    protected AbstractEnemy target;

    protected int x;
    protected int y;
    /**
     * Canon pivot: 17 px right of and 8 px above the tower image origin.
     */
    protected int x_top;
    protected int y_top;
    /**
     * Center for range checks; stays 0 until setX and setY run, so before then distances are
     * measured from (0, 0).
     */
    protected int x_range;
    protected int y_range;
    /**
     * Canon heading in degrees; drawCanon negates it before rotating.
     */
    protected double degrees;
    /**
     * Rotation of the element-flow image; only changed through setFlow_alpha.
     */
    protected int flow_alpha;

    protected TowerKind kind;
    protected int range;
    protected int fireRate;
    /**
     * Accumulated time toward the next shot; fire() adds the refresh interval and subtracts
     * fireRate on each shot, keeping the remainder.
     */
    protected int reloadFraction;
    protected int damage;
    protected int price;

    protected int x_bullet;
    protected int y_bullet;
    protected int x_bulletDestination;
    protected int y_bulletDestination;
    protected double bulletAngle;
    /**
     * True while a bullet is in flight; fire() clears it when damage is dealt, and draw() shows
     * the bullet only while it is set.
     */
    protected boolean drawBullet;

    protected ClickArea clickArea;
    protected boolean isClicked;
    protected Image image;
    protected Image image_clicked;
    protected Image bullet;

    /**
     * Base defaults for fireRate, damage and position are set here; subclasses overwrite the stats
     * after super returns.
     */
    protected Tower(String path, TowerKind kind,int price)
    {
        this.price = price;
        this.kind = kind;

        //set Images
        image = new ImageIcon(path).getImage();


        target = null;

        //Set canon values
        fireRate = 1000;
        reloadFraction = 0;
        damage = 3;
        x = 290;
        y = 290;
        x_top = x + 17;
        y_top = y - 8;

        x_bullet = x_top;
        y_bullet = y_top;

        degrees = 0;


        clickArea = new ClickArea(x + 3, y, 70, 60);
        isClicked = false;

        image_clicked = new ImageIcon("src/Images/tower_clicked_magic_cloud.png").getImage();

        bullet = new ImageIcon("src/Images/GunShootexamples/fireBullet.png").getImage();

    }

    //Graphical methods
    public void draw(Graphics g, ActionListener listener)
    {
        if(!isClicked)
            g.drawImage(image, x, y, null);
        else
            g.drawImage(image_clicked,x,y,null);

        // Canon is drawn over the base image and the flow over the canon, because later drawImage
        // calls paint on top.
        drawCanon(g,"src/Images/canon_example.png");
        if(kind == TowerKind.FIRETOWER)
            drawElementFlow(g,"src/Images/fire_flow.png");
        else if(kind == TowerKind.WATERTOWER)
            drawElementFlow(g,"src/Images/water_flow.png");
        else if(kind == TowerKind.EARTHTOWER)
            drawElementFlow(g,"src/Images/earth_flow.png");
        else if(kind == TowerKind.WINDTOWER)
            drawElementFlow(g,"src/Images/wind_flow.png");
        else if(kind == TowerKind.MAGICTOWER)
            drawElementFlow(g,"src/Images/magic_flow.png");

        if(target != null && drawBullet)
            g.drawImage(bullet, x_bullet, y_bullet, null);
    }
//TODO CHANGE POSITION OF CANON SPIN
    protected void drawCanon(Graphics g, String path)
    {
        //cast graphics to graphics2D
        Graphics2D g2 = (Graphics2D) g;

        Image canon= new ImageIcon(path).getImage();

        RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHints(rh);

        AffineTransform at = new AffineTransform();
        at.setToTranslation(x_top, y_top);
        // Rotation pivots on the canon image's own center, so the canon spins in place at (x_top,
        // y_top).
        at.rotate(Math.toRadians(-degrees), canon.getWidth(null) / 2, canon.getHeight(null) / 2);

        g2.drawImage(canon, at, null);
    }

    protected void drawElementFlow(Graphics g, String path)
    {

        Graphics2D g2 = (Graphics2D) g;
        Image flow = new ImageIcon(path).getImage();

        RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHints(rh);

        AffineTransform at = new AffineTransform();
        at.setToTranslation(x_top-30, y_top-18);
        // The flow image sits 30 px left of and 18 px above the canon anchor and spins about the
        // fixed point (40, 50) inside it.
        at.rotate(Math.toRadians(-flow_alpha), 40, 50);

        g2.drawImage(flow, at, null);
    }

    //Game methods
    public void setTarget(ArrayList<AbstractEnemy> enemies)
    {
        // A dead target is dropped and a new one is searched for in the same call; a live target
        // still in range is kept, so the tower does not switch to a closer enemy.
        if(target != null && target.isDead())
            target = null;
        else if(target != null && inRange(target))
        {
            setCanonOrientation();
            return;
        }

        if (enemies.size() > 0)
        {
            int closest = 10000;

            // Nearest-enemy scan using Euclidean distance from (x_range, y_range), truncated to
            // int; an old out-of-range target stays set if no enemy is nearer than 10000, and the
            // check below then clears it.
            for (int i = 0; i < enemies.size(); i++)
            {
                //d = √((x2 – x1)² + (y2 – y1)²)
                int distance = (int) Math.sqrt(Math.pow(x_range - enemies.get(i).getX_center(), 2) + Math.pow(y_range - enemies.get(i).getY_center(), 2));

                if (distance < closest)
                {
                    closest = distance;
                    target = enemies.get(i);
                }
            }

            if (target != null)
            {
                if (!inRange(target))
                {
                    target = null;
                    return;
                }
                setCanonOrientation();
            }
        }
    }

    public boolean inRange(AbstractEnemy enemy)
    {
        // Dead or ended enemies count as out of range, which is how setTarget lets go of them.
        if (enemy == null || enemy.isDead() || enemy.isEnded())
            return false;

        int distance = (int) Math.sqrt(Math.pow(x_range - enemy.getX_center(), 2) + Math.pow(y_range - enemy.getY_center(), 2));

        // Inclusive: with range 100, an enemy at distance 100.9 truncates to 100 and counts as in
        // range.
        if (range >= distance)
            return true;
        return false;
    }

    protected void setCanonOrientation()
    {
        // The angle comes from atan of the offset ratio, with 90 or 270 chosen by the target's
        // side to cover all directions. Example: a target level with and left of the anchor gives
        // y_offset 0, positive x_offset, atan 0, so degrees 90; level and to the right gives 270.
        double y_offset = y_top - target.getY_center();
        double x_offset = x_top - target.getX_center();
        if (target.getX_center() < x_top)
        {
            degrees = 90 - Math.toDegrees(Math.atan(y_offset / x_offset));
        }
        else
            degrees = 270 - Math.toDegrees(Math.atan(y_offset / x_offset));
    }

    //Setup timeable methods
    public void fire(int refreshRate)
    {

        // Example: with fireRate 1000 and an interval of 20, the 51st call brings the total to
        // 1020, fires, and leaves 20 toward the next shot.
        reloadFraction += refreshRate;

        //ready to fire
        if(reloadFraction > fireRate)
        {
            //create bullet
            if(target != null)
            {
                // The bullet restarts at the canon anchor and aims at where the target is now; it
                // does not follow the target afterwards.
                x_bullet = x_top;
                y_bullet = y_top;
                x_bulletDestination = (int) target.getX_center();
                y_bulletDestination = (int) target.getY_center();

                // Reverses the canon heading: a target on the left gives degrees 90, bulletAngle
                // -90, sin -1, so x drops 15 per call while y stays unchanged.
                bulletAngle = degrees - 180;


            }
            // Subtracting rather than zeroing carries the surplus, so shots keep an average rate
            // of one per fireRate.
            reloadFraction -= fireRate;
        }

        // The bullet moves 15 px per call and stops once either axis is within 7 px of the
        // destination. That window is 15 px wide, so no step can pass over it.
        if(Math.abs(x_bullet - x_bulletDestination) > 7 && Math.abs(y_bullet - y_bulletDestination) > 7)
        {
            drawBullet = true;
            x_bullet += 15 * Math.sin(Math.toRadians(bulletAngle));
            y_bullet += 15 * Math.cos(Math.toRadians(bulletAngle));
        }
        else if(drawBullet && target != null)
        {
            // Damage lands once per flight because drawBullet is cleared here, and only if a
            // target is still set.
            target.takeDamage(damage);
            drawBullet = false;
        }
    }


    //getters and setters
    public AbstractEnemy getTarget() {return target; }

    public int getX(){return x;}

    public void setX(int x)
    {
        this.x = x;
        // x_top and x_range are derived here, so moving the tower must go through setX to keep the
        // anchor and range center in step; x_range adds a quarter of the image width plus 3.
        x_top = x + 17;
        x_range = x + getWidth()/4 + 3;
    }

    public int getY(){return y;}

    public void setY(int y)
    {
        this.y = y;
        y_top = y - 8;
        // y_range is a quarter of the image height below y; for example, y 290 with a 60 px tall
        // image gives 305.
        y_range = y + getHeight()/4;
    }

    public int getFlow_alpha() { return flow_alpha; }
    public void setFlow_alpha(int flow_alpha) { this.flow_alpha = flow_alpha; }

    public int getPrice() { return price; }

    public int getRange() { return range; }


    public int getWidth()
    { return image.getWidth(null);}

    public int getHeight()
    { return image.getHeight(null);}

    public boolean isClicked() { return isClicked; }
    public void setClicked(boolean clicked) { isClicked = clicked; }

    public ClickArea getClickArea()
    { return clickArea; }
    public void setClickArea(ClickArea clickArea)
    { this.clickArea = clickArea; }

    /**
     * Width and height come from this image, so replacing it after setX and setY leaves x_range
     * and y_range based on the old size.
     */
    public void setImage(String path)
    { this.image = new ImageIcon(path).getImage(); }

    public TowerKind getTowerKind() { return kind; }

    public int getDamage() { return damage; }

    public int getFireRate() { return fireRate; }

}
