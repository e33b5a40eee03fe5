/*
 * Shows the advisor message: a top paragraph with the current wave, a middle row with the gem
 * count and a gem icon, and a closing line. Wave and gem values are read from Control at
 * construction and again on each update, which rewrites only the two labels that change.
 */
package GUI;

import control.Control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class KingTextPanel extends JPanel{
	protected Control control;
	protected JLabel text1, gemLabel, gemImage;
	protected JLabel text2;
	
	/**
	 * Constructor KingText panel
	 * @param control
	 * @param font
	 */
	public KingTextPanel(Control control, CustomFont font){
		this.control=control;
		this.setOpaque(false);
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(200,170));
		
		// The html wrapper lets the label wrap within the panel's 200-pixel width; the wave shown
		// is getWaveNumber() minus one, so a control value of 3 displays 2.
		this.text1= new JLabel("<html>Your majesty, our kingdom is under attack. This is the "+(control.getWaveNumber()-1)+" wave of enemies ! Can I  also remind you, that you have </html>");
		this.text1.setFont(font.getFont());
		text1.setForeground(Color.WHITE);
		
		this.text2= new JLabel("<html>at your disposal to defend the kingdom!</html>");
		this.text2.setFont(font.getFont());
		text2.setForeground(Color.WHITE);
		
		JPanel gemPanel= new JPanel();
		gemPanel.setLayout(new BoxLayout(gemPanel, BoxLayout.LINE_AXIS));
		
		this.gemLabel= new JLabel(""+control.getGems());
		this.gemLabel.setFont(font.getFont());
		gemLabel.setForeground(Color.WHITE);
		
		gemImage=new JLabel();
		gemImage.setIcon(new ImageIcon("src/Images/ControlPanel/Gem.png"));
		
		gemPanel.add(gemLabel);
		gemPanel.add(gemImage);
		
		// Transparent so the parent's background shows behind the gem row.
		gemPanel.setOpaque(false);

		//fill panels
		this.add(text1, BorderLayout.NORTH);
		this.add(gemPanel, BorderLayout.CENTER);
		this.add(text2, BorderLayout.SOUTH);
	}
	
	/**
	 * update kingText
	 */
	public void update(){
		// Must build the same sentence as the constructor, or the text changes after the first
		// refresh.
		this.text1.setText("<html>Your majesty, our kingdom is under attack. This is the "+(control.getWaveNumber()-1)+" wave of enemies ! Can I  also remind you, that you have </html>");
		this.gemLabel.setText(""+control.getGems());
	}
}
