/*
 * Lists the starting price, fire rate, damage and range for the tower type currently chosen in
 * Control, read from static start values of each tower class. The four labels are stacked
 * vertically and filled by update, which the constructor calls once before adding them; update
 * must be called again when the selection changes.
 */
package GUI;

import control.Control;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import towers.EarthTower;
import towers.FireTower;
import towers.WaterTower;
import towers.WindTower;

public class TowerInfoPanel extends JPanel{
	protected Control control;
	protected JLabel priceLabel, fireRateLabel, damageLabel, rangeLabel, gemImage;
	
	public TowerInfoPanel(Control control, CustomFont font){
		super();
		System.out.println(font);
		this.control=control;
		this.setOpaque(false);
		// PAGE_AXIS stacks the labels top to bottom in add order: price, fire rate, damage, range.
		this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		this.setPreferredSize(new Dimension(200,170));
		
		priceLabel= new JLabel("");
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
		
		// Fills the labels before they are added, so the panel has text from its first layout.
		update();
		this.add(priceLabel);
		this.add(fireRateLabel);
		this.add(damageLabel);
		this.add(rangeLabel);
	}
	
	public void update(){
		if(control.getTowerSelected()==ButtonType.FIREBUTTON){
			// Labels show class-level starting values, not the current stats of any placed tower.
			priceLabel.setText("Price: "+FireTower.startPrice+"   Magic Gems");
			fireRateLabel.setText("Fire-Rate: "+ FireTower.startFireRate + " ms");
			damageLabel.setText("Damage: "+ FireTower.startDammage);
			rangeLabel.setText("Range: "+FireTower.startRange);
		}
		else if(control.getTowerSelected()==ButtonType.WATERBUTTON){
			priceLabel.setText("Price: "+WaterTower.startPrice+"   Magic Gems");
			fireRateLabel.setText("Fire-Rate: "+ WaterTower.startFireRate + " ms");
			damageLabel.setText("Damage: "+ WaterTower.startDammage);
			rangeLabel.setText("Range: "+WaterTower.startRange);
		}
		else if(control.getTowerSelected()==ButtonType.EARTHBUTTON){
			priceLabel.setText("Price: "+EarthTower.startPrice+"   Magic Gems");
			fireRateLabel.setText("Fire-Rate: "+ EarthTower.startFireRate + " ms");
			damageLabel.setText("Damage: "+ EarthTower.startDammage);
			rangeLabel.setText("Range: "+EarthTower.startRange);
		}
		else{
			priceLabel.setText("Price: "+WindTower.startPrice+"   Magic Gems");
			fireRateLabel.setText("Fire-Rate: "+ WindTower.startFireRate + " ms");
			damageLabel.setText("Damage: "+ WindTower.startDammage);
			rangeLabel.setText("Range: "+WindTower.startRange);
		}
	}
}
