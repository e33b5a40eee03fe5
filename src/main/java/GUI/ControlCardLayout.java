/*
 * Stacks three info panels in one card layout so only one shows at a time: the king's message, the
 * sell panel for a selected tower, and the stats of a tower type to buy. update refreshes all
 * three whether shown or not, while changeToPanel switches the visible card by name, starting on
 * the king text.
 */
package GUI;

import control.Control;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class ControlCardLayout extends JPanel{
	protected Control control;
	protected CardLayout cl;
	protected KingTextPanel kingTextPanel;
	protected TowerSellPanel towerSellPanel;
	protected TowerInfoPanel towerInfoPanel;
	
	/**
	 * Constructor ControlCardLayout
	 * @param control
	 * @param font
	 */
	public ControlCardLayout(Control control, CustomFont font){
		super();
		this.control=control;
		this.setOpaque(false);
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(200,170));
		
		//create cardlayout panel
		this.cl= new CardLayout();
		this.setLayout(cl);
		
		kingTextPanel= new KingTextPanel(control, font);
		towerSellPanel= new TowerSellPanel(control, font);
		towerInfoPanel= new TowerInfoPanel(control, font);
		
		//fill controlCardPanel
		this.add(kingTextPanel, "kingTextPanel");
		this.add(towerSellPanel, "towerSellPanel");
		this.add(towerInfoPanel, "towerInfoPanel");

		cl.show(this, "kingTextPanel");
	}
	
	/**
	 * update components inside controlCardLayout
	 */
	public void update(){
		this.kingTextPanel.update();
		this.towerSellPanel.update();
		this.towerInfoPanel.update();
	}
	/**
	 * change panels in cardLayout
	 * @param panel
	 */
	public void changeToPanel(String panel){
		// Names must match the constraint strings used in add; any other name leaves the current
		// card showing.
		if(panel.equals("towerSellPanel")){
			cl.show(this, "towerSellPanel");
		}
		else if(panel.equals("kingTextPanel")){
			cl.show(this, "kingTextPanel");
		}
		else if(panel.equals("towerInfoPanel")){
			cl.show(this, "towerInfoPanel");
		}
	}
}
