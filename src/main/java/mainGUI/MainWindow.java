/*
 * Builds and shows the fixed-size, screen-centred application window, whose content is a
 * MainCardLayout that switches between the game's panels; main only constructs it.
 */
package mainGUI;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class MainWindow extends JFrame
{
	private static final long serialVersionUID = 2907736649279422527L;
	protected Dimension dim;
	
	/*****************/
	/* CONSTRUCTORS  */
	/*****************/
	
	public MainWindow()	{
		dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		MainCardLayout mainCardLayout = new MainCardLayout(this);
		add(mainCardLayout);
		pack();
		// Runs after pack() so the real window size is known; for example, a 1920-wide screen and
		// a 1277-wide window give x = 960 - 638 = 322.
		setLocation(dim.width/2-this.getSize().width/2, dim.height/2-this.getSize().height/2);
		setResizable(false);
		setIconImage(new ImageIcon("src/Images/Icon.png").getImage());
		setVisible(true);
		setTitle("Kingdom Attack");
	}
	
	/******************/
	/*      MAIN      */
	/******************/
	
	public static void main(String[] args) {
		new MainWindow();
	}
}
