/*
 * Holds an enemy's health, gem reward, position and state flags, and steers it along the map's
 * path cells. move probes points ahead of the center through canMove, turns by a fixed angle when
 * blocked, and recurses with the new heading. After a probe reaches the map end, the enemy walks
 * straight out and sets ended. draw and move act only after startMoving and before dead or ended
 * is set.
 */
package enemies;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

import map.Map;

import methods.MD;

public abstract class AbstractEnemy {

	protected String name;
	/**
	 * x_center and y_center are derived from x and y by setCenter; width sets the probe spread in
	 * move, not the drawn image size.
	 */
	protected int HP, maxHP, gems, x_center, y_center, width;
	protected double x, y, speed, orientation;
	protected boolean start, dead, end, ended;
	protected Image image;

	protected AbstractEnemy(String name, int hp, double speed, int gems, 
			String pathToImage, int begin1, int begin2) {
		this.name = name;
		this.image = new ImageIcon(pathToImage).getImage();
		this.maxHP = hp;
		this.HP = maxHP;
		this.speed = speed;
		this.gems = gems;
		this.orientation = 0;
		this.start = false;
		this.dead = false;
		this.end = false;
		this.ended = false;
		// Start x comes from MD.random between begin1 and begin2 less the image width, and y
		// places the whole image just above the top edge.
		this.x = MD.random(begin1, begin2-image.getWidth(null));
		this.y = -image.getHeight(null);
		this.width = 30;
		this.setCenter();
	}

	public void draw(Graphics g, Map map) {
		if (!ended && !dead && start) {
			this.rotateTo(g, orientation);
			this.drawHealthBar(g);
		}
	}

	protected void rotateTo(Graphics g, double degrees) {
		//Create 2d-context
		Graphics2D g2 = (Graphics2D) g;

		//Smooth edges
		RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHints(rh);

		//Position
		AffineTransform at = new AffineTransform();
		// A heading of 0 degrees points to +y, since move adds sin to x and cos to y, so the
		// rotation uses -degrees about the image center to match.
		at.setToTranslation(x, y);

		//Rotation	
		at.rotate(Math.toRadians(-degrees), this.image.getWidth(null)/2, this.image.getHeight(null)/2);
		g2.drawImage(this.image, at, null);
	}

	protected void drawHealthBar(Graphics g) {
		int sizeHealthBar = 14;
		g.setColor(Color.GREEN);
		// The green part is HP/maxHP of 14 px and red fills the rest, 5 px above the image top;
		// for example, 13 of 39 HP gives (int)4.67 = 4 px green and 10 px red.
		g.fillRect(x_center-sizeHealthBar/2, (int) y-5, (int) ((double) HP/maxHP*sizeHealthBar), 2);
		g.setColor(Color.RED);
		g.fillRect(x_center-sizeHealthBar/2+(int) ((double) HP/maxHP*sizeHealthBar), (int) y-5, sizeHealthBar-((int) ((double) HP/maxHP*sizeHealthBar)), 2);

	}

	/**Moves the character according to a specific speed and orientation
	 */
	public void move(Map map, double degrees, int direction) {
		if (!ended && !dead && start) {
			// With width 30, r = sqrt(900+225) ≈ 33.5 and alpha = asin(15/33.5) ≈ 26.6 degrees, so
			// the two forward probes sit r px out at plus and minus alpha.
			double r = Math.sqrt(Math.pow(30, 2) + Math.pow(width/2, 2));
			double alpha = Math.toDegrees(Math.asin(((width/2)/r)));
			boolean right, left;

			// Once a probe has hit the map end, path checks stop and the enemy keeps its heading
			// until its center leaves these bounds; then ended is set and later calls do nothing.
			if (end && x_center < 1005+image.getHeight(null) && y_center < 750+image.getHeight(null)) {
				this.y += speed*Math.cos(Math.toRadians(degrees));
				this.x += speed*Math.sin(Math.toRadians(degrees)); 
				this.setCenter();
				return;
			} else if (end) {
				this.ended = true;
				return;
			}

			right = canMove(map, (int) r, degrees-alpha);
			left = canMove(map, (int) r, degrees+alpha);

			if (right && left) {
				//If possible, keep the actual orientation and move a bit. 
				//If not possible change the orientation and move with the new orientation 
				if (canMove(map, 30, degrees)) {
					this.y += speed*Math.cos(Math.toRadians(degrees));
					this.x += speed*Math.sin(Math.toRadians(degrees)); 
					this.orientation = degrees;

				} else {
					int sign = MD.randomSign();
					this.y += speed*Math.cos(Math.toRadians(degrees+alpha*sign));
					this.x += speed*Math.sin(Math.toRadians(degrees+alpha*sign));
					this.orientation = degrees+alpha*sign;
				}

				//If only one point can be reached, change the orientation and try to move again with this orientation
			} else if (right && !left) {
				// Only the right probe is on the path, so it turns -alpha unless direction is
				// already 1, in which case it keeps turning +alpha. The recursive call does the
				// moving and sets the center.
				if (direction != 1) {
					this.move(map, degrees-alpha, -1);
					this.orientation = degrees-alpha;
				} else {
					this.move(map, degrees+alpha, 1);
					this.orientation = degrees+alpha;
				}

			} else if (left && !right) {
				if (direction != -1) {
					this.move(map, degrees+alpha, 1);
					this.orientation = degrees+alpha;
				} else {
					this.move(map, degrees-alpha, -1);
					this.orientation = degrees-alpha;
				}

				//If the two points cannot be reached, test points to the sides
			} else {
				// Both forward probes are off the path, so it tests points 45 px straight to each
				// side to choose the turn.
				right = canMove(map, 45, degrees-90);
				left = canMove(map, 45, degrees+90);
				if (right && !left) {
					if (direction != 1) {
						this.move(map, degrees-alpha, -1);
						this.orientation = degrees-alpha;
					} else {
						this.move(map, degrees+alpha, 1);
						this.orientation = degrees+alpha;
					}
				} else if (left && !right) {
					if (direction != -1) {
						this.move(map, degrees+alpha, 1);
						this.orientation = degrees+alpha;	
					} else {
						this.move(map, degrees-alpha, -1);
						this.orientation = degrees-alpha;
					}
				} 
				// If nothing works, we continue on the same road but the characteristic point moves back and forth in the road	
				else {
					// Neither side is open on its own, so it keeps turning by alpha in the current
					// direction and retries.
					this.move(map, degrees+alpha*direction, direction);
					this.orientation = degrees+alpha*direction;
				}
			}
			this.setCenter();
		} 
	}

	protected boolean canMove(Map map, int length, double degrees) {
		Point nextPoint = this.getPointInOrientation(length, degrees);
		if (map.isEnd(nextPoint.x, nextPoint.y)) {
			// Probing a map end point sets end as a side effect, which switches move to its
			// straight exit branch on the next call.
			this.end = true;
		}
		if (map.getCaseAt(nextPoint.x, nextPoint.y).isPath())
			return true;
		else
			return false;
	}

	/** Decrements the health of the enemy by the given damage
	 * and marks it dead once the health reaches zero */
	public void takeDamage(int damage) {
		this.HP = this.HP-damage;		
		// HP clamps at zero; for example, 9 HP taking 12 damage leaves 0 and sets dead.
		if (this.HP <= 0) {
			this.HP = 0;
			this.dead = true;
		}
	}
	public Point getPointInOrientation(int length, double degrees) {
		int x_comp = (int) (x_center+length*Math.sin(Math.toRadians(degrees)));
		int y_comp = (int) (y_center+length*Math.cos(Math.toRadians(degrees)));

		return new Point (x_comp, y_comp);
	}

	public void setCenter() {
		// This must follow every change to x or y, since the probes and the health bar read the
		// center.
		this.x_center = (int) this.x+image.getWidth(null)/2;
		this.y_center = (int) this.y+image.getHeight(null)/2;
	}

	public boolean isDead() {
		if (this.dead) 
			return true;
		else 
			return false;
	}
	public boolean isEnded() {
		return this.ended;
	}
	public void startMoving() {
		this.start = true;
	}
	public boolean isMoving() {
		return this.start;
	}
	public double getX_center() {
		return this.x_center;
	}
	public double getY_center() {
		return this.y_center;
	}
	public double getOrientation() {
		return orientation;
	}
	public int getGems() {
		return this.gems;
	}
}
