package GUI;

import control.Control;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class LivesPanel extends JPanel{
	// attributes
	protected Control control;
	protected int lives;
	protected Image heart;
	
	// constructor
	public LivesPanel(Control control){
		super();
		this.control= control;
		this.setOpaque(false);
		
		// initialisation
		this.lives=10;
		heart= new ImageIcon("src/Images/ControlPanel/Heart.png").getImage();
		
		// set a preferred width according to the number of lives
		this.setPreferredSize(new Dimension((heart.getWidth(null)+2)*10, 18));
		this.setMinimumSize(new Dimension((heart.getWidth(null)+2)*10, 18));
		this.setMaximumSize(new Dimension((heart.getWidth(null)+2)*10, 18));	
	}
	
	// draw the lives
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		
		int x= 0, y=0;
		for (int i=0; i<lives; i++){
			g.drawImage(heart, x, y, null);
			x+=heart.getWidth(null)+2;
		}
	}
	
	// update according to the number of lives
	public void update(){
		// actualise number of lives
		if(control.getLives()>=0 && control.getLives()<=10){
			lives= control.getLives();
		}
		
		// repaint lives
		this.repaint();
	}
}
