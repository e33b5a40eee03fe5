/*
 * Loads a TrueType font file and derives it at the given point size. If loading fails, the stack
 * trace is printed and getFont returns null.
 */
package GUI;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;

/**
 * TrueType font loaded from a file, at the given size.
 */
public class CustomFont {
	protected Font font;
	
	public CustomFont(String path, int size){
		try {
			this.font = Font.createFont(Font.TRUETYPE_FONT, new File(path)).deriveFont((float) size);
		} catch (FontFormatException | IOException e) {
			e.printStackTrace();
		}
	}
	
	public Font getFont(){
		return font;
	}
}
