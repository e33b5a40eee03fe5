/*
 * Builds the fixed 272 by 750 side panel of the game screen over a painted background. It stacks
 * four tower buttons, a king title, a switchable info card area, a lives display, pause and
 * forward buttons and a wave progress bar in one GridBagLayout. Every button click and a 50 ms
 * refresh timer arrive at the single actionPerformed, which tells them apart by event source.
 * Tower buttons set the cursor and selected tower on the shared Control and flip the info card
 * between tower details and king text. Each timer tick pulls lives, card info and wave progress
 * from Control.
 */
package mainGUI;

import GUI.ButtonType;
import GUI.ControlCardLayout;
import GUI.CustomFont;
import GUI.ImageButton;
import GUI.LivesPanel;
import GUI.WaveProgressBar;

import Sound.Sound;

import control.Control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class ControlPanel extends JPanel implements ActionListener {

	protected Control control;

	protected MainPanel parent;

	protected int width;
	protected int height;

	protected Image background;

	protected CustomFont customFontTitle;
	protected CustomFont customFontText;

	protected JLabel towerLabel;
	protected ImageButton fireTowerButton;
	protected ImageButton waterTowerButton;
	protected ImageButton earthTowerButton;
	protected ImageButton windTowerButton;
	protected ImageButton pauseButton;
	protected ImageButton forwardButton;

	/**
	 * Last tower button pressed; null until the first click, so the first click on any tower
	 * always shows tower info.
	 */
	protected ButtonType selectedButtonType;

	protected JLabel kingLabel;

	protected ControlCardLayout infoPanel;

	/**
	 * True when the info card shows tower details rather than king text; repeat clicks on the same
	 * tower invert it.
	 */
	protected boolean showTowerInfo;
	
	protected LivesPanel livesPanel;

	protected WaveProgressBar progressBar;

	protected Timer refreshPanelInfo;

	public ControlPanel(Control control, MainPanel p) {
		this.control = control;
		this.parent = p;

		width = 272;
		height = 750;

		this.setLayout(new GridBagLayout());

		// One constraints object is reused for every add, so each component keeps any field not
		// reset before it; for example gridwidth stays 2 from the king label onward, and the
		// weighty of 1 set for the glue is put back to 0 before the progress bar.
		GridBagConstraints gbc = new GridBagConstraints();

		// Minimum, maximum and preferred sizes are all the same, so the enclosing layout can
		// neither stretch nor shrink the panel.
		this.setMinimumSize(new Dimension(width, height));
		this.setMaximumSize(new Dimension(width, height));
		this.setPreferredSize(new Dimension(width, height));

		this.background = new ImageIcon("src/Images/ControlPanel/Background.png").getImage();

		this.customFontTitle = new CustomFont("src/Fonts/Papyrus.ttf", 30);
		this.customFontText = new CustomFont("src/Fonts/Papyrus.ttf", 14);

		this.towerLabel = new JLabel("Towers");
		this.towerLabel.setFont(customFontTitle.getFont());
		this.towerLabel.setForeground(Color.WHITE);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = new Insets(20, 15, 0, 0);
		this.add(this.towerLabel, gbc);

		this.fireTowerButton = new ImageButton(
				"src/Images/ControlPanel/ButtonFire.png");
		this.fireTowerButton
				.setRolloverIcon("src/Images/ControlPanel/ButtonFire_clicked.png");
		this.fireTowerButton.addActionListener(this);
		gbc.gridx = 1;
		gbc.gridy = 2;
		// gridwidth goes back to 1 so the four tower buttons form a two-by-two grid in columns 1
		// and 2, rows 2 and 3.
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.PAGE_START;
		gbc.insets = new Insets(0, 0, 0, 0);
		this.add(this.fireTowerButton, gbc);

		this.waterTowerButton = new ImageButton(
				"src/Images/ControlPanel/ButtonWater.png");
		this.waterTowerButton
				.setRolloverIcon("src/Images/ControlPanel/ButtonWater_clicked.png");
		this.waterTowerButton.addActionListener(this);
		gbc.gridx = 2;
		gbc.gridy = 2;
		this.add(this.waterTowerButton, gbc);

		this.earthTowerButton = new ImageButton(
				"src/Images/ControlPanel/ButtonEarth.png");
		this.earthTowerButton
				.setRolloverIcon("src/Images/ControlPanel/ButtonEarth_clicked.png");
		this.earthTowerButton.addActionListener(this);
		gbc.gridx = 1;
		gbc.gridy = 3;
		this.add(this.earthTowerButton, gbc);

		this.windTowerButton = new ImageButton(
				"src/Images/ControlPanel/ButtonAir.png");
		this.windTowerButton
				.setRolloverIcon("src/Images/ControlPanel/ButtonAir_clicked.png");
		this.windTowerButton.addActionListener(this);
		gbc.gridx = 2;
		gbc.gridy = 3;
		this.add(this.windTowerButton, gbc);

		this.kingLabel = new JLabel("King " + control.getName());
		this.kingLabel.setFont(this.customFontTitle.getFont());
		this.kingLabel.setForeground(Color.WHITE);
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = new Insets(20, 15, 0, 0);
		this.add(this.kingLabel, gbc);

		this.infoPanel = new ControlCardLayout(control, this.customFontText);
		// The info card starts on king text, matching this false flag.
		this.showTowerInfo = false;
		gbc.gridx = 1;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.PAGE_START;
		gbc.insets = new Insets(5, 0, 0, 0);
		this.add(this.infoPanel, gbc);

		this.livesPanel = new LivesPanel(this.control);
		gbc.gridx = 1;
		gbc.gridy = 6;
		gbc.insets = new Insets(13, 0, 0, 0);
		this.add(this.livesPanel, gbc);

		JLabel nextWaveLabel = new JLabel("Next Wave");
		nextWaveLabel.setForeground(Color.WHITE);
		nextWaveLabel.setFont(this.customFontTitle.getFont());
		gbc.gridx = 1;
		gbc.gridy = 7;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = new Insets(10, 15, 0, 0);
		this.add(nextWaveLabel, gbc);

		this.pauseButton = new ImageButton(
				"src/Images/ControlPanel/pause.png",
				"src/Images/ControlPanel/pause_clicked.png");
		this.pauseButton.addActionListener(this);

		this.forwardButton = new ImageButton(
				"src/Images/ControlPanel/forward.png",
				"src/Images/ControlPanel/forward_clicked.png");
		this.forwardButton.addActionListener(this);

		JPanel horizontalButtonLayout = new JPanel();
		horizontalButtonLayout.setLayout(new BoxLayout(horizontalButtonLayout,
				BoxLayout.LINE_AXIS));
		horizontalButtonLayout.add(this.pauseButton);
		horizontalButtonLayout.add(this.forwardButton);
		// Not opaque, so the panel background shows behind the pause and forward buttons.
		horizontalButtonLayout.setOpaque(false);
		gbc.gridx = 1;
		gbc.gridy = 8;
		gbc.gridwidth = 2;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.anchor = GridBagConstraints.PAGE_START;
		this.add(horizontalButtonLayout, gbc);

		// This glue in row 9 takes all spare height because it alone has weighty 1, which pushes
		// the progress bar in row 10 down to the bottom edge.
		gbc.weighty = 1;
		gbc.gridx = 1;
		gbc.gridy = 9;
		this.add(Box.createHorizontalGlue(), gbc);

		this.progressBar = new WaveProgressBar();
		gbc.gridx = 1;
		gbc.gridy = 10;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.PAGE_END;
		this.add(this.progressBar, gbc);

		// Fires every 50 ms, about 20 refreshes a second, into actionPerformed; it starts at once,
		// even before the panel is shown.
		this.refreshPanelInfo = new Timer(50, this);
		this.refreshPanelInfo.start();
	}

	/**
	 * Draws only the background at its own size and skips super, so nothing is cleared first;
	 * child components paint on top of it.
	 */
	public void paintComponent(Graphics g) {
		g.drawImage(this.background, 0, 0, null);
	}

	public void actionPerformed(ActionEvent e) {
		// Any ImageButton click plays the click sound first, unless sound is muted.
		if (e.getSource() instanceof ImageButton) {
			if (!Control.mute_sound) new Sound("src/Sounds/ButtonSound.wav")
													.play();

			if (e.getSource() == this.fireTowerButton) {
				this.control.setCursorTo("src/Images/Mouses/Buttonfire.png");
				this.control.setTowerSelected(ButtonType.FIREBUTTON);

				// Clicking the same tower again inverts the flag, while a different tower always
				// shows info. For example, fire, fire, water gives shown, hidden, shown.
				if (this.selectedButtonType == ButtonType.FIREBUTTON) {
					this.showTowerInfo = !this.showTowerInfo;
				}
				else {
					this.showTowerInfo = true;
				}

				if (this.showTowerInfo) {
					this.changeToPanel("towerInfoPanel");
				} else {
					this.changeToPanel("kingTextPanel");
				}

				// Recorded only after the comparison above, so the next click is compared against
				// this one.
				this.selectedButtonType = ButtonType.FIREBUTTON;
			} else if (e.getSource() == this.waterTowerButton) {
				this.control.setCursorTo("src/Images/Mouses/ButtonWater.png");
				this.control.setTowerSelected(ButtonType.WATERBUTTON);

				if (this.selectedButtonType == ButtonType.WATERBUTTON) {
					this.showTowerInfo = !this.showTowerInfo;
				}
				else {
					this.showTowerInfo = true;
				}

				if (this.showTowerInfo) {
					this.changeToPanel("towerInfoPanel");
				} else {
					this.changeToPanel("kingTextPanel");
				}

				this.selectedButtonType = ButtonType.WATERBUTTON;
			} else if (e.getSource() == this.windTowerButton) {
				this.control.setCursorTo("src/Images/Mouses/ButtonAir.png");
				this.control.setTowerSelected(ButtonType.WINDBUTTON);

				if (this.selectedButtonType == ButtonType.WINDBUTTON) {
					this.showTowerInfo = !this.showTowerInfo;
				}
				else {
					this.showTowerInfo = true;
				}

				if (this.showTowerInfo) {
					this.changeToPanel("towerInfoPanel");
				} else {
					this.changeToPanel("kingTextPanel");
				}

				this.selectedButtonType = ButtonType.WINDBUTTON;
			} else if (e.getSource() == this.earthTowerButton) {
				this.control.setCursorTo("src/Images/Mouses/ButtonEarth.png");
				this.control.setTowerSelected(ButtonType.EARTHBUTTON);

				if (this.selectedButtonType == ButtonType.EARTHBUTTON) {
					this.showTowerInfo = !this.showTowerInfo;
				}
				else {
					this.showTowerInfo = true;
				}

				if (this.showTowerInfo) {
					this.changeToPanel("towerInfoPanel");
				} else {
					this.changeToPanel("kingTextPanel");
				}

				this.selectedButtonType = ButtonType.EARTHBUTTON;
			} else if (e.getSource() == this.pauseButton) {
				// The game is paused before the switch. The setup branch of changeToPanel sets a
				// backdrop and tutorial button only when the menu or tutorial is current, so the
				// next two lines give setup a game screenshot and a visible tutorial button.
				this.control.setPause(true);

				parent.parent.changeToPanel("setup");

				parent.parent.setup.setBackground(this.parent.takeScreenshot());
				parent.parent.setup.getTutoButton().setVisible(true);
			} else if (e.getSource() == this.forwardButton) {
				// Asks Control to start the next wave now.
				this.control.nextWave();
			}
		}
		else if (e.getSource() == this.refreshPanelInfo) {
			
			this.livesPanel.update();
			
			this.infoPanel.update();

			// Elapsed time is divided by 300.0, a double, so the result keeps its fraction instead
			// of truncating to 0; a value of 150 gives 0.5.
			this.progressBar.setPercentage(this.control.getTimePassed()
					/ 300.0);
		}
	}

	/**
	 * Hands a card name, such as towerInfoPanel or kingTextPanel, to the info card layout.
	 */
	public void changeToPanel(String panel) {
		this.infoPanel.changeToPanel(panel);
	}

	/**
	 * Changes only the flag, not the visible card; the next click on the already selected tower
	 * inverts whatever is stored here.
	 */
	public void setShowTowerInfo(boolean showTowerInfo) {
		this.showTowerInfo = showTowerInfo;
	}

}
