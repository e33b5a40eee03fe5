/*
 * Names the five button kinds compared against the control's tower selection.
 */
package GUI;

//general enum 
public enum ButtonType {
	FIREBUTTON, WINDBUTTON, WATERBUTTON, EARTHBUTTON, MAGICBUTTON
}
