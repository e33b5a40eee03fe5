/*
 * Shows the stats and resale value of the tower selected on the map, with a button that sells it.
 * update copies fire rate, damage, range and a two-thirds refund from Control's selected tower,
 * leaving labels unchanged when none is selected. Selling plays a coin sound unless muted, credits
 * the refund, removes the tower's click area, frees its map cells, deletes it from Control,
 * unclicks every tower and returns the parent cards to the king text.
 */
package GUI;

import Sound.Sound;

import control.Control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import map.Case;

public class TowerSellPanel extends JPanel implements ActionListener{
	protected Control control;
	protected JLabel text1,  priceLabel, fireRateLabel, damageLabel, rangeLabel, gemImage;
	protected String price;
	protected ImageButton sellButton;
	
	/**
	 * Constructor TowerSAllPanel
	 * @param control
	 * @param font
	 */
	public TowerSellPanel(Control control, CustomFont font){
		super();
		this.control=control;
		this.setOpaque(false);
		this.setLayout(new GridBagLayout());
		this.setPreferredSize(new Dimension(200,170));
		
		GridBagConstraints gbc= new GridBagConstraints();
		
		text1= new JLabel("");
		text1.setFont(font.getFont());
		text1.setForeground(Color.WHITE);
		
		priceLabel= new JLabel(""+price);
		priceLabel.setFont(font.getFont());
		priceLabel.setForeground(Color.WHITE);
		
		sellButton= new ImageButton("src/Images/ControlPanel/sellButton.png");
		sellButton.addActionListener(this);
		
		
		fireRateLabel=new JLabel("");
		damageLabel=new JLabel("");
		rangeLabel=new JLabel("");
		gemImage=new JLabel("");
		
		priceLabel.setFont(font.getFont());
		priceLabel.setForeground(Color.WHITE);
		
		fireRateLabel.setFont(font.getFont());
		fireRateLabel.setForeground(Color.WHITE);
		
		damageLabel.setFont(font.getFont());
		damageLabel.setForeground(Color.WHITE);
		
		rangeLabel.setFont(font.getFont());
		rangeLabel.setForeground(Color.WHITE);
		
		update();
		
		//grid bag
		gbc.gridx=1;
		gbc.gridy=1;
		gbc.insets=new Insets(10,0,0,10);
		gbc.fill=GridBagConstraints.HORIZONTAL;
		this.add(fireRateLabel, gbc);
		
		gbc.gridx=2;
		this.add(damageLabel,gbc);
		
		gbc.gridx=1;
		gbc.gridy=2;
		this.add(rangeLabel,gbc);
		
		gbc.gridy=3;
		// weighty 1 lets the glue row absorb spare height, pushing the price and button to the
		// bottom.
		gbc.weighty=1;
		this.add(Box.createVerticalGlue(),gbc);
		
		gbc.gridx=1;
		gbc.gridy=4;
		gbc.gridwidth=2;	
		gbc.weighty=0;
		this.add(priceLabel, gbc);	
		
		gbc.gridy=5;
		gbc.gridwidth=1;
		this.add(sellButton, gbc);
	}
	
	/**
	 * Update this tower-sell Panel
	 */
	public void update(){
		if(control.getSelectedTower()!=null){
			// The refund truncates: a price of 100 gives (int)66.67 = 66 gems; actionPerformed
			// uses the same formula so label and credit agree.
			priceLabel.setText("<html>You can sell this tower, and receive   "+ (int)(control.getSelectedTower().getPrice()*(2.0/3))+"  Magic Gems");
			fireRateLabel.setText("Fire Rate: "+control.getSelectedTower().getFireRate()+" ms");
			damageLabel.setText("Damage: "+control.getSelectedTower().getDamage());
			rangeLabel.setText("Range: "+ control.getSelectedTower().getRange());
		}
	}

	/**
	 * ActionListener
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource()==sellButton && control.getSelectedTower() != null){
			//play sound
			if(!Control.mute_sound){
				Sound s=new Sound("src/Sounds/coins-drop.wav");
				s.play();
			}
			control.addGems((int)(control.getSelectedTower().getPrice()*(2.0/3)));
			//remove from panel
			control.getParent().gamePanel.remove(control.getSelectedTower().getClickArea());
			// Takes the cell at the tower's position shifted by 22 and 40, then passes it through
			// checkCenterCase before fetching neighbours, so the freed cells surround that center.
			Case centerCase = control.getMap().getCaseAt(control.getSelectedTower().getX() + 22, control.getSelectedTower().getY() + 40);
			centerCase = control.getMap().checkCenterCase(centerCase);
			Case[] adjacentCases= control.getMap().getAdjacentCases(centerCase);
			
			//set cases to empty for placement of towers
			centerCase.setEmpty(true);
			for(int i=0; i<adjacentCases.length; i++){
				adjacentCases[i].setEmpty(true);
			}
			
			//remove from control
			control.getTowers().deleteTower(control.getSelectedTower());
			control.setSelectedTower(null);
			
			//deselect all towers
			for(int i=0; i< control.getTowers().getLength(); i++){
				control.getTowers().getTower(i).setClicked(false);
			}
			
			//change to King text panel
			((ControlCardLayout)getParent()).changeToPanel("kingTextPanel");
			
			System.out.println("you selled a tower");
		}
	}
}
