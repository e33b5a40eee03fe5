/*
 * Builds the board grid once from the fixed center line, marking each case as path or grass by its
 * distance from that line. It then answers pixel-to-case lookups for drawing, enemy movement and
 * tower placement.
 */
package map;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The board: a grid of cases and one path that enters at the top edge and leaves at the bottom
 * edge. A tower takes the 5x5 block of cases around its center case.
 */
public class Map {

	/**
	 * Center line of the path in pixels. Its bends are all 45°, which the enemies' steering
	 * follows; a case is path when its middle lies within pathHalfWidth of this line.
	 */
	protected static final int[][] pathLine = {{120, -60}, {120, 120}, {240, 240}, {760, 240},
			{880, 360}, {880, 420}, {760, 540}, {360, 540}, {240, 660}, {240, 810}};
	protected static final int pathHalfWidth = 45;
	protected static final Color pathColor = new Color(196, 170, 110);
	protected static final Color grassColor = new Color(70, 130, 50);

	protected int numberOfHorizontalCases, numberOfVerticalCases;
	protected Case[][] cases;

	public Map(int numberOfHorizontalCases, int numberOfVerticalCases) {
		this.numberOfHorizontalCases = numberOfHorizontalCases;
		this.numberOfVerticalCases = numberOfVerticalCases;
		int size = Case.getSize();
		this.cases = new Case[numberOfHorizontalCases][numberOfVerticalCases];
		for (int i = 0; i < numberOfHorizontalCases; i++) {
			for (int j = 0; j < numberOfVerticalCases; j++) {
				// Each case is tested at its middle point. For example, case (8, 0) is tested at
				// (127.5, 7.5).
				cases[i][j] = new Case(i*size, j*size, isOnPathLine(i*size+size/2.0, j*size+size/2.0));
			}
		}
	}

	protected static boolean isOnPathLine(double x, double y) {
		for (int k = 0; k < pathLine.length-1; k++) {
			double x1 = pathLine[k][0], y1 = pathLine[k][1];
			double dx = pathLine[k+1][0]-x1, dy = pathLine[k+1][1]-y1;
			// Distance from the point to the nearest point of this segment.
			double t = Math.max(0, Math.min(1, ((x-x1)*dx+(y-y1)*dy)/(dx*dx+dy*dy)));
			if (Math.hypot(x-x1-t*dx, y-y1-t*dy) <= pathHalfWidth)
				return true;
		}
		return false;
	}

	public void draw(Graphics g) {
		int size = Case.getSize();
		for (int i = 0; i < numberOfHorizontalCases; i++) {
			for (int j = 0; j < numberOfVerticalCases; j++) {
				if (cases[i][j].isPath())
					g.setColor(pathColor);
				else
					g.setColor(grassColor);
				g.fillRect(i*size, j*size, size, size);
			}
		}
	}

	/**
	 * begin(1) is the left and begin(2) the right pixel x of the path's entrance on the top edge.
	 */
	public int begin(int side) {
		// With this line, row 0 has path cases 5 to 10 (their middles, 82.5 to 157.5, are within
		// 45 of x 120). So begin(1) is 75 and begin(2) is 165. With no path in row 0, both stay
		// -1.
		int first = -1, last = -1;
		for (int i = 0; i < numberOfHorizontalCases; i++) {
			if (cases[i][0].isPath()) {
				if (first < 0)
					first = i;
				last = i;
			}
		}
		if (side == 1)
			return first*Case.getSize();
		// One past the last path case gives that case's right edge.
		return (last+1)*Case.getSize();
	}

	/**
	 * Always returns a case. Off the board it is a new case that is path only past the exit.
	 */
	public Case getCaseAt(int x, int y) {
		// floorDiv maps negative pixels to negative indices, so x -5 gives -1 instead of 0, and
		// such points fall off the board.
		int i = Math.floorDiv(x, Case.getSize());
		int j = Math.floorDiv(y, Case.getSize());
		if (i >= 0 && i < numberOfHorizontalCases && j >= 0 && j < numberOfVerticalCases)
			return cases[i][j];
		// This off-board case is built anew on each call and never stored, so two calls never
		// return the same object and setEmpty on it has no lasting effect.
		return new Case(i*Case.getSize(), j*Case.getSize(), isEnd(x, y));
	}

	/**
	 * True on the path's last row at the bottom edge, or past it.
	 */
	public boolean isEnd(int x, int y) {
		int i = Math.floorDiv(x, Case.getSize());
		int lastRow = numberOfVerticalCases-1;
		// Only columns whose bottom case is path count, so a point below the board beside the exit
		// is not an end.
		return i >= 0 && i < numberOfHorizontalCases && y >= lastRow*Case.getSize() && cases[i][lastRow].isPath();
	}

	/**
	 * The given case moved inward where needed, so that the 5x5 block around it lies on the board.
	 */
	public Case checkCenterCase(Case center) {
		// Clamping to 2..n-3 keeps the block's indices on the board. On a board 67 cases wide,
		// pixel x 1004 is case 66 and becomes 64.
		int i = Math.max(2, Math.min(numberOfHorizontalCases-3, center.getX()/Case.getSize()));
		int j = Math.max(2, Math.min(numberOfVerticalCases-3, center.getY()/Case.getSize()));
		return cases[i][j];
	}

	/**
	 * The other 24 cases of the 5x5 block around the center case.
	 */
	public Case[] getAdjacentCases(Case center) {
		int ci = center.getX()/Case.getSize();
		int cj = center.getY()/Case.getSize();
		// The center must have two cases of board on every side, as checkCenterCase ensures, or
		// the loop indexes past the array.
		Case[] adjacentCases = new Case[24];
		int n = 0;
		for (int i = ci-2; i <= ci+2; i++) {
			for (int j = cj-2; j <= cj+2; j++) {
				if (i != ci || j != cj)
					adjacentCases[n++] = cases[i][j];
			}
		}
		return adjacentCases;
	}
}
