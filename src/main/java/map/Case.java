/*
 * One board square, size pixels on a side: its top-left pixel position, whether the path covers
 * it, and whether a tower may still take it.
 */
package map;

/**
 * One square of the board. x and y are the pixel position of its top-left corner.
 */
public class Case {

	/**
	 * Side length in pixels; Map turns grid indices into pixels by multiplying by it.
	 */
	protected static final int size = 15;

	protected int x, y;
	protected boolean path, empty;

	public Case(int x, int y, boolean path) {
		this.x = x;
		this.y = y;
		this.path = path;
		// No tower stands on a new case.
		this.empty = true;
	}

	public static int getSize() {
		return size;
	}
	public int getX() {
		return this.x;
	}
	public int getY() {
		return this.y;
	}
	public boolean isPath() {
		return this.path;
	}
	public boolean isEmpty() {
		return this.empty;
	}
	public void setEmpty(boolean empty) {
		this.empty = empty;
	}
}
