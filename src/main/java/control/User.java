/*
 * Holds one player's name, lives and gem balance, starting at 10 lives and 150 gems; Control reads
 * and changes these through the methods below.
 */
package control;

import Sound.Sound;

public class User {

    protected String name;
    protected int lives;
    protected int gems;
    protected boolean lost;
    protected Sound loseALifeSound;

    protected User(String nm) {
        this.name = nm;
        this.lives = 10;

        //Even gratis toren geven
        this.gems = 150;
    }

    public String getName() {
        return name;
    }

    public int getLives() {
        return lives;
    }

    /**
     * Lowers lives by one with no floor and plays the scream unless Control.mute_sound is set,
     * then returns how many lives are left.
     */
    public int loseALife() {

        lives--;
        loseALifeSound = new Sound("src/Sounds/scream.wav", false);
        loseALifeSound.setVolume(25);
        if (!Control.mute_sound) {
            loseALifeSound.play();
        }
        return lives;
    }

    public int getGems() {
        return gems;
    }

    public void substractGems(int gems) {
        this.gems -= gems;
    }

    public void addGems(int x) {

        gems += x;
    }

}
