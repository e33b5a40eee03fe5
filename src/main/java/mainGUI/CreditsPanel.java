/*
 * Shows a credits roll scrolling up over a darkened snapshot, with a back button that returns to
 * setup. A 35 ms timer moves the whole text block up 2 pixels per tick and wraps it back below the
 * panel once the last line has left the top. startTimer resets the position before scrolling and
 * stopTimer halts it. The backdrop comes from setBackground.
 */
package mainGUI;

import GUI.CustomFont;
import GUI.ImageButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class CreditsPanel extends JPanel implements ActionListener{

	protected MainCardLayout parent;
	protected Image background;
	protected ImageButton backButton;
	protected Timer timer;
	/**
	 * x is the left edge of every line; y is the baseline of the first line, and every other line
	 * is drawn at a fixed offset below it.
	 */
	protected int x, y;
	protected CustomFont font;
	protected CustomFont bigFont;
	
	public CreditsPanel(MainCardLayout parent) {
		this.parent = parent;
		
		this.timer = new Timer(35, this);
		this.setPreferredSize(new Dimension(1277, 750));
		this.setOpaque(false);
		// With no layout manager, the back button stays where setLocation puts it.
		this.setLayout(null);
		
		this.backButton = new ImageButton("src/Images/SetupPanel/BackButton.png");
		this.backButton.addActionListener(this);
		this.backButton.setLocation(30, 50);
		this.add(backButton);
		
		this.x = 350;
		// 800 lies below the 750-pixel panel, so the roll enters from the bottom.
		this.y = 800;
		
		this.font = new CustomFont("src/Fonts/Papyrus.ttf", 30);
		this.bigFont = new CustomFont("src/Fonts/Papyrus.ttf", 50);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		// The backdrop is drawn first, then a black fill with alpha 210 of 255 dims it so the
		// white text stands out.
		g.drawImage(this.background, 0, 0, null);
		g.setColor(new Color(0, 0, 0, 210));
		g.fillRect(0, 0, 1277, 750);
		
		g.setColor(Color.WHITE);
		g.setFont(this.font.getFont());
		// Every line is drawn at the shared y plus a fixed offset, so changing y in
		// actionPerformed moves the whole roll at once.
		g.drawString("CREDITS", x, y);
		g.drawLine(x, y + 20, x + 200, y + 20);
		
		g.drawString("Producers:", x, y + 100);
		g.drawString("Jonas Weber,", x, y + 150);
		g.drawString("Pierre Martin, ", x, y + 200);
		g.drawString("and Olivier Roche", x, y + 250);
		
		g.drawString("Testers:", x, y + 350);
		g.drawString("Family and friends...", x, y + 400);
		
		g.drawString("Programming:", x, y + 500);
		g.drawString("Pierre Martin,", x, y + 550);
		g.drawString("Olivier Roche, ", x, y + 600);
		g.drawString("and Jonas Weber", x, y + 650);
		
		g.drawString("Layout designer :             Pierre Martin", x, y + 750);
		g.drawString("SoundMaster:                  Jonas Weber", x, y + 800);
		g.drawString("Graphics designer:            Olivier Roche", x, y + 850);
		
		g.drawString("Special Thanks to Google for the hours", x, y + 950);
		g.drawString("of headache you saved us from ...", x, y + 1000);
		
		g.drawString("Java (awt) we hate your layout managers!", x, y + 1100);
		
		g.drawString("StoryBoard:                   Pierre Martin", x, y + 1200);
		g.drawString("ScreenPlay:                   Jonas Weber", x, y + 1250);
		g.drawString("Director:                     Olivier Roche", x, y + 1300);
		
		g.drawString("Location Manager:             Pierre Martin", x, y + 1400);
		g.drawString("Production Assistant:         Jonas Weber", x, y + 1450);
		g.drawString("Post Production Accountant:   Olivier Roche", x, y + 1500);
		
		g.drawString("MasterMind:                   Pierre Martin", x, y + 1600);
		g.drawString("BugTracker:                   Jonas Weber", x, y + 1650);
		g.drawString("Assistant MasterMind:         Olivier Roche", x, y + 1700);
	
		g.drawString("Security:                     Pierre Martin", x, y + 1800);
		g.drawString("StuntMan:                     Jonas Weber", x, y + 1850);
		g.drawString("MakeUp:                       Olivier Roche", x, y + 1900);
		
		g.drawString("© Bright Pebble Studio 2014", x + 60, y + 2250);
		
		g.setFont(this.bigFont.getFont());
		g.drawString("KINGDOM    ATTACK", x, y + 2400);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == this.timer) {
			// The roll wraps once y reaches -2450. At that point the title, drawn at y + 2400, is
			// at -50, above the top edge. Going from 800 to -2450 at 2 pixels per 35 ms tick takes
			// 1625 ticks, about 57 seconds.
			if(y > -2450)
				y -= 2;
			else
				y = 800;
			this.repaint();
		}
		// This is not an else, so both checks run on every event, but only one source can match.
		if(e.getSource() == this.backButton)
			this.parent.changeToPanel("setup");
	}

	public void startTimer() {
		// Resetting here makes each visit start from the bottom rather than where the last visit
		// stopped.
		x = 350;
		y = 800;
		this.timer.start();
	}
	
	public void stopTimer() {
		this.timer.stop();
	}
	
	public void setBackground(Image bg) {
		this.background = bg;
	}
	
}
