/*
 * Runs the game's main loop and input handling. Four Swing timers all report to this one listener:
 * they move enemies, make towers fire and clear out finished enemies, release and spawn waves, and
 * time the on-screen message, while draw renders the map, enemies, placement preview, towers and
 * overlays. The mouse methods setTowerSelected, mouseMoved and placeTower share selectedTowerType,
 * centerCase and placeable, so a hover must come before the click that places a tower. Lives and
 * gems are kept in a User. When lives reach zero every timer stops and the parent panel is told
 * the game is lost. Nothing moves until setPause(false) is called.
 */
package control;

import GUI.ButtonType;
import GUI.ClickArea;
import GUI.CustomFont;

import Sound.Sound;

import enemies.AbstractEnemy;
import enemies.EnemyDragon;
import enemies.EnemySpider;
import enemies.EnemyWolf;
import enemies.EnemyZombie;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import mainGUI.GamePanel;
import mainGUI.MainPanel;

import map.Case;
import map.Map;

import towers.EarthTower;
import towers.FireTower;
import towers.Tower;
import towers.Towers;
import towers.WaterTower;
import towers.WindTower;

public class Control implements ActionListener {

    // het paneel
    protected MainPanel parent;

    // gebruiker
    protected User user;
    /**
     * Static so that User can check it too; each sound is played only when this is false.
     */
    public static boolean mute_sound = false;
    public static boolean mute_music = false;

    // sound effect
    private Sound errorSound;
    private Sound startWaveSound;

    // map
    protected Map map;
    /**
     * Grid size in whole cells by integer division, so pixels past the last full cell get no cell.
     */
    protected int numberOfHorizontalCases = GamePanel.width / Case.getSize();
    protected int numberOfVerticalCases = GamePanel.height / Case.getSize();

    // enemies
    protected ArrayList<AbstractEnemy> enemies;

    protected Wave wave;
    /**
     * Starts at 1 and goes up by one each time a wave is spawned, whether by the wave timer or by
     * nextWave.
     */
    protected int waveNumber;

    protected Timer enemyTimer;

    // towers
    protected Towers towers;
    /**
     * True while the player is holding a tower type to place; setTowerSelected turns it on and
     * off, and a successful placeTower clears it.
     */
    protected boolean towerSelected;
    protected ButtonType selectedTowerType;
    protected Case centerCase;
    /**
     * Set by mouseMoved and read by placeTower: it is false when any cell next to the hovered
     * centre is path or already taken.
     */
    protected boolean placeable;
    protected Image green;
    protected Image red;
    /**
     * The placed tower whose click area is currently toggled on; draw shows its range, and the
     * sell panel belongs to it.
     */
    protected Tower selectedTower;

    //info message
    protected String infoMessage;

    // towerTimer with its refresh rate
    protected int towerRefreshRate = 15;
    protected Timer towerTimer;

    //wave timer
    protected Timer waveTimer;
    /**
     * Counts waveTimer ticks of 100 ms, so timePassed/10 is the number of whole seconds since the
     * last wave.
     */
    protected int timePassed;
    
    /**
     * Ticks to wait between releasing two enemies; differenceTime counts the ticks since the last
     * release.
     */
    protected int spawnRate = 1;
    protected int differenceTime;

    /**
     * Seconds between waves, compared against timePassed/10.
     */
    public static final int timeBetweenWaves = 30;
    

    //info timer
    protected Timer infoTimer;
    /**
     * Counts 1-second infoTimer ticks; the message hides on the third one.
     */
    protected int infoTime;

    // info message
    protected boolean showInfoMessage;

    public Control(MainPanel parent) {
        this.parent = parent;

        user = new User("Player");

        // map
        map = new Map(numberOfHorizontalCases, numberOfVerticalCases);

        // wave
        enemies = new ArrayList<AbstractEnemy>();

        wave = new Wave();
        waveNumber = 1;

        // towers
        towers = new Towers();
        towerSelected = false;
        selectedTower = null;

        // het vakje is standaard groen
        placeable = true;

        green = new ImageIcon("src/Images/GamePanel/Green.png").getImage();
        red = new ImageIcon("src/Images/GamePanel/Red.png").getImage();

        // enemy timer reageert in 20 miliseconden
        enemyTimer = new Timer(20, this);

        // tower timer reageert elke towerRefreshRate miliseconden
        towerTimer = new Timer(towerRefreshRate, this);

        // infotimer for the info message, with refreshrate = 1000
        infoTimer = new Timer(1000, this);
        infoTime = 0;

        // waveTimer every 100 milliseconds
        waveTimer = new Timer(100, this);
        timePassed = 0;

        // Every timer starts stopped.
        setPause(true);
    }

    /**
     * Drawing order sets the layers: map, then enemies, then the placement preview, then towers,
     * then range and message overlays on top.
     */
    public void draw(Graphics g) {
        // map tekenen
        map.draw(g);

        // enemies tekenen
        for (int i = 0; i < enemies.size(); i++) {
            enemies.get(i).draw(g, this.map);
        }

        // teken de begininfo over de toren
        if (towerSelected && centerCase != null) {
            // Range of the tower type being placed. If the type matches none of the four cases the
            // range stays 0 and no circle is visible.
            int range = 0;
            switch (selectedTowerType) {
                case FIREBUTTON:
                    range = FireTower.startRange;
                    break;
                case WINDBUTTON:
                    range = WindTower.startRange;
                    break;
                case WATERBUTTON:
                    range = WaterTower.startRange;
                    break;
                case EARTHBUTTON:
                    range = EarthTower.startRange;
                    break;
            }
            g.setColor(new Color(10, 10, 240, 30));
            // The circle is centred on the hovered cell's own x and y coordinates.
            g.fillOval(centerCase.getX() - range, centerCase.getY() - range, range * 2, range * 2);

            // het vakje is groen als je daar de toren mag plaatsen
            if (placeable) {
                // The green or red overlay is drawn starting two cell sizes up and to the left of
                // the centre cell.
                g.drawImage(green, centerCase.getX() - Case.getSize() * 2, centerCase.getY() - Case.getSize() * 2, null);
            } else {
                g.drawImage(red, centerCase.getX() - Case.getSize() * 2, centerCase.getY() - Case.getSize() * 2, null);
            }
        }

        // teken alle toren
        for (int i = 0; i < towers.getLength(); i++) {
            towers.getTower(i).draw(g, this);

        }

        // teken het bereik van de getoonde toren
        if (selectedTower != null) {
            g.setColor(new Color(10, 10, 240, 30));
            // The circle is centred a quarter of the tower's size in from its corner. A tower at
            // (200,300), 80 wide and high, with range 100 gets an oval from (123,220) that is 200
            // across.
            g.fillOval(selectedTower.getX() + (selectedTower.getWidth() / 4 + 3) - selectedTower.getRange(),
                    selectedTower.getY() + selectedTower.getHeight() / 4 - selectedTower.getRange(),
                    selectedTower.getRange() * 2, selectedTower.getRange() * 2);

        }

        //Draw the information message
        if (showInfoMessage) {
            // Keeps the countdown timer running while the message is up, so that infoTimer hides
            // it again.
            infoTimer.start();
            float char_size = 4.5f;
            Graphics2D g2 = (Graphics2D) g;
            g2.setColor(new Color(0, 0, 0, 120));
            // Box width is guessed from the character count. For the 24-character gem message the
            // left edge is 780 - (int)(13.5*24+20)/2 = 608 and the width is 4*3*24+20 = 308,
            // because the cast truncates char_size to 4.
            g2.fillRoundRect(780 - (int) (char_size * 3 * infoMessage.length() + 20f) / 2, 10, ((int) char_size) * 3 * infoMessage.length() + 20, 40, 7, 7);
            g2.setColor(Color.RED);
            g2.setFont(new CustomFont("src/Fonts/Papyrus.ttf", 19).getFont());
            // For that same 24-character message the text starts at 780 - 182 + 172 - 108 = 662.
            g2.drawString(infoMessage, 780 - (int) (char_size * 3 * infoMessage.length() + 40f) / 2 + (int) (char_size * 3 * infoMessage.length() + 20f) / 2 - (infoMessage.length() * char_size), 35);
        }

    }

    /**
     * One handler serves all four timers and every tower click area, and it branches on the event
     * source. The lives check comes first, so game over is caught on whatever event comes next.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Game Over
        if (user.getLives() <= 0) {
            // Stop alle actions
            setPause(true);
            parent.lost();

             System.out.print("GameOver ");

          } else if (e.getSource() == enemyTimer) {
            // enemy positions
            for (int i = 0; i < enemies.size(); i++) {
                // Each enemy takes one step in its own current direction every 20 ms tick.
                enemies.get(i).move(map, enemies.get(i).getOrientation(), 0);
            }
        } else if (e.getSource() == towerTimer) {
            // teken laser en dergelijke en bepaal of monster geraakt is
            for (int i = 0; i < towers.getLength(); i++) {
                // Each tick, every tower raises its flow alpha by 10, picks a target from the
                // shared enemy list and fires, passing the 15 ms refresh rate as the elapsed time.
                towers.getTower(i).setFlow_alpha(towers.getTower(i).getFlow_alpha() + 10);
                towers.getTower(i).setTarget(enemies);
                towers.getTower(i).fire(towerRefreshRate);
            }
            // Removes finished enemies. The i-- after each remove keeps the loop from skipping the
            // element that shifts into slot i. Death is checked first, so an enemy that is both
            // dead and at the end pays out gems and costs no life.
            for (int i = 0; i < enemies.size(); i++) {
                if (enemies.get(i).isDead()) {
                    user.addGems(enemies.get(i).getGems());
                    enemies.remove(i);
                    i--;
                } else if (enemies.get(i).isEnded()) {
                    user.loseALife();
                    enemies.remove(i);
                    i--;
                }
            }
        } else if (e.getSource() == infoTimer) {
            infoTime++;
            // infoTime reaching 1 and then 2 keeps the message up; on 3 it hides, the timer stops
            // and the counter resets, so the message lasts about three seconds.
            if (infoTime > 2) {
                showInfoMessage = false;
                infoTimer.stop();
                infoTime = 0;
            } else {
                showInfoMessage = true;
            }
        } else if (e.getSource() == waveTimer) {
            // Releases at most one idle enemy per tick, the first one found in the list. After a
            // spider is released, differenceTime goes 0, then 1 at the increment below, and the
            // next release comes when it reaches 5, half a second later. Wolves wait 11 ticks,
            // dragons 10 and zombies 14; any other type keeps the previous rate.
            if(differenceTime % spawnRate == 0){
                for(int i = 0; i<enemies.size(); i++){
                    if(enemies.get(i).isMoving() == false){
                        enemies.get(i).startMoving();
                        differenceTime = 0;
                        if(enemies.get(i) instanceof EnemySpider){
                            spawnRate = 5;
                            break;
                        }else if(enemies.get(i) instanceof EnemyWolf){
                            spawnRate = 11;
                            break;
                        }else if(enemies.get(i) instanceof EnemyDragon){
                            spawnRate = 10;
                            break;
                        }else if(enemies.get(i) instanceof EnemyZombie){
                            spawnRate = 14;
                            break;
                        }
                        break;
                    }
                }
            }
            timePassed++;
            differenceTime++;
            // Plays the new-wave cue once, six seconds before a wave. At timePassed 240, 30 - 24 =
            // 6 and 240 % 10 == 0; ticks 241 to 249 also give 6 but fail the modulo test.
            if((timeBetweenWaves - timePassed/10) == 6 && timePassed % 10 == 0){
                startWaveSound = new Sound("src/Sounds/newWave.wav", false);
                startWaveSound.setVolume(100);
                if(!mute_sound){
                    startWaveSound.play();
                } 
            }
            // At timePassed 300 (30 s) the counter goes back by 300 rather than to zero, which
            // keeps any overshoot, and the release pacing starts over at one tick.
            if((timePassed/10) >= timeBetweenWaves){

                timePassed -= (timeBetweenWaves*10);
                differenceTime = 0;
                spawnRate = 1;
                
                // The counts are indexed by enemy type: 0 spiders, 1 wolves, 2 dragons, 3 zombies,
                // and any index past 3 is ignored. Every enemy spawns at the map's begin point and
                // stays idle until the release logic above starts it.
                int[] waveEnemies = wave.getWave(waveNumber);
                for (int i = 0; i < waveEnemies.length; i++) {
                    if (i == 0) //spiders
                    {
                        for (int j = 0; j < waveEnemies[i]; j++) {
                            enemies.add(new EnemySpider(map.begin(1), map.begin(2)));
                        }
                    } else if (i == 1) //wolves
                    {
                        for (int j = 0; j < waveEnemies[i]; j++) {
                            enemies.add(new EnemyWolf(map.begin(1), map.begin(2)));
                        }
                    } else if (i == 2) //dragons
                    {
                        for (int j = 0; j < waveEnemies[i]; j++) {
                            enemies.add(new EnemyDragon(map.begin(1), map.begin(2)));
                        }
                    } else if (i == 3) //zombies
                    {
                        for (int j = 0; j < waveEnemies[i]; j++) {
                            enemies.add(new EnemyZombie(map.begin(1), map.begin(2)));
                        }
                    }
                }
                waveNumber++;
            }
        }

        // This loop runs for every event but acts only when the source is a tower's click area.
        // Clicking a tower toggles it. Selecting a different tower first unclicks the old one so
        // only one stays highlighted, and the control panel switches to match.
        for (int i = 0; i < towers.getLength(); i++) {
            if (e.getSource() == towers.getClickArea(i)) {
                towers.getTower(i).setClicked(!towers.getTower(i).isClicked());
                if (towers.getTower(i).isClicked()) {
                    if (selectedTower != towers.getTower(i) && selectedTower != null) {
                        selectedTower.setClicked(false);
                    }
                    parent.controlPanel.changeToPanel("towerSellPanel");
                    selectedTower = towers.getTower(i);
                } else {
                    parent.controlPanel.changeToPanel("kingTextPanel");
                    selectedTower = null;
                }
            }
        }

    }

    // doe een pauze pauze
    public void setPause(boolean pause) {
        // Unpausing does not start infoTimer; it starts only when a message is shown.
        if (!pause) {
            enemyTimer.start();
            towerTimer.start();
            waveTimer.start();
        } else {
            enemyTimer.stop();
            towerTimer.stop();
            waveTimer.stop();
            infoTimer.stop();
        }
    }

    // Teken welk toren je selecteert
    public void setTowerSelected(ButtonType towerType) {
        // Picking a type when none is held selects it, and picking a different type switches to
        // it. Picking the held type again cancels the selection and resets the cursor.
        if (!towerSelected) {
            towerSelected = true;
            selectedTowerType = towerType;

        } else if (towerSelected && selectedTowerType != towerType) {
            selectedTowerType = towerType;
        } else {
            towerSelected = false;
            setCursorTo("src/Images/Mouses/default_cursor.png");

        }
    }

    public ButtonType getTowerSelected() {
        return selectedTowerType;
    }

    // plaats een toren waar je wilt
    public void placeTower(Point coord) {
        // The tower object is built before the checks, using the current tower count as its
        // number, so its price can be compared with the user's gems.
        Tower newTower = null;

        if (selectedTowerType == ButtonType.FIREBUTTON) {
            newTower = new FireTower(towers.getNumberOfTowers());
        } else if (selectedTowerType == ButtonType.WATERBUTTON) {
            newTower = new WaterTower(towers.getNumberOfTowers());
        } else if (selectedTowerType == ButtonType.EARTHBUTTON) {
            newTower = new EarthTower(towers.getNumberOfTowers());
        } else if (selectedTowerType == ButtonType.WINDBUTTON) {
            newTower = new WindTower(towers.getNumberOfTowers());
        }

        // Indien je op de map niet de toren mag bouwen, en of je niet genoeg magic gems hebt
        // foutmelding
        if (towerSelected && placeable && user.getGems() - newTower.getPrice() >= 0) {
            parent.setCursorTo("src/Images/Mouses/default_cursor.png");
            towerSelected = false;

            // Audio wanneer je de toren plaatst
            if (!mute_sound) {
                new Sound("src/Sounds/button-19.wav").play();
            }

            substractGems(newTower.getPrice());

            // The cell is worked out again from the click point with the same checkCenterCase call
            // that mouseMoved used, so the tower lands where the preview was.
            centerCase = map.checkCenterCase(map.getCaseAt(coord.x, coord.y));

            // get adjacent corners to toggle empty
            Case[] adjacentCases = map.getAdjacentCases(centerCase);

            // place the tower on free place
            centerCase.setEmpty(false);

            // Marking the centre and its neighbouring cells as occupied makes later hovers over
            // them show red.
            for (int i = 0; i < adjacentCases.length; i++) {
                adjacentCases[i].setEmpty(false);
            }

            // Offsets place the tower image relative to the cell's middle. With 20-pixel cells, a
            // cell at (100,200) gives the tower (88,170), and its 70x60 click area starts 3 pixels
            // to the right of that.
            newTower.setX(centerCase.getX() + Case.getSize() / 2 - 22);
            newTower.setY(centerCase.getY() + Case.getSize() / 2 - 40);
            newTower.setClickArea(new ClickArea(newTower.getX() + 3, newTower.getY(), 70, 60));

            towers.addTower(newTower);

            // The newest click area reports to this controller and is added to the game panel, so
            // clicks on it reach the loop at the end of actionPerformed.
            towers.getClickArea(towers.getLength() - 1).addActionListener(this);
            parent.gamePanel.add(towers.getClickArea(towers.getLength() - 1));
            System.out.println("aantal towers geplaatst: " + towers.getNumberOfTowers());

            centerCase = null;

            parent.controlPanel.changeToPanel("kingTextPanel");
            parent.controlPanel.setShowTowerInfo(false);

        } else if (towerSelected && placeable && user.getGems() - newTower.getPrice() < 0) {
            drawInfoMessage("You need more Magic Gems");
        }

    }

    /**
     * Shows the text through draw for about three infoTimer ticks and plays the error sound at
     * volume 14 unless muted.
     */
    public void drawInfoMessage(String text) {
        infoMessage = text;
        showInfoMessage = true;
        infoTimer.start();
        errorSound = new Sound("src/Sounds/error.wav", false);
        errorSound.setVolume(14);
        if (!mute_sound) {
            errorSound.play();
        }

    }

    // zien of naast het vakje waar de muis beweegt mag het
    public void mouseMoved(Point coord) {
        // Runs only while a tower type is held. placeable is reset to true and then turned false
        // by any neighbouring cell that is path or not empty.
        if (towerSelected) {
            centerCase = map.checkCenterCase(map.getCaseAt(coord.x, coord.y));

            // get adjacent corners to toggle empty
            Case[] adjacentCases = map.getAdjacentCases(centerCase);

            // als al iets op het vakje ligt is het vakje niet groen
            placeable = true;
            for (int i = 0; i < adjacentCases.length; i++) {
                if (adjacentCases[i].isPath() || !adjacentCases[i].isEmpty()) {
                    placeable = false;
                }
            }

        }
    }

    // Wave boven je map
    public void nextWave() {
        // Spawns the next wave straight away and resets the countdown, so the next timed wave
        // comes a full 30 seconds after this one.
        timePassed = 0;
        differenceTime = 0;
        spawnRate = 1;
        int[] waveEnemies = wave.getWave(waveNumber);
        for (int i = 0; i < waveEnemies.length; i++) {
            if (i == 0) //spiders
            {
                for (int j = 0; j < waveEnemies[i]; j++) {
                    enemies.add(new EnemySpider(map.begin(1), map.begin(2)));
                }
            } else if (i == 1) //wolves
            {
                for (int j = 0; j < waveEnemies[i]; j++) {
                    enemies.add(new EnemyWolf(map.begin(1), map.begin(2)));
                }
            } else if (i == 2) //dragons
            {
                for (int j = 0; j < waveEnemies[i]; j++) {
                    enemies.add(new EnemyDragon(map.begin(1), map.begin(2)));
                }
            } else if (i == 3) //zombies
            {
                for (int j = 0; j < waveEnemies[i]; j++) {
                    enemies.add(new EnemyZombie(map.begin(1), map.begin(2)));
                }
            }
        }
        waveNumber++;

    }

    public void setCursorTo(String path) {
        parent.setCursorTo(path);
    }

    public String getName() {
        return user.getName();
    }

    public int getGems() {
        return user.getGems();
    }

    //Handig als men tower koopt, even substract x gems;
    public void substractGems(int gems) {
        user.substractGems(gems);
    }

    public void addGems(int gems) {
        user.addGems(gems);
    }

    public int getLives() {
        return user.getLives();
    }

    public int getWaveNumber() {
        return waveNumber;
    }

    public Towers getTowers() {
        return towers;
    }

    public Tower getSelectedTower() {
        return selectedTower;
    }

    public void setSelectedTower(Tower selectedTower) {
        this.selectedTower = selectedTower;
    }

    public MainPanel getParent() {
        return parent;
    }

    public Map getMap() {
        return map;
    }

    public int getTimePassed() {
        return timePassed;
    }

}
