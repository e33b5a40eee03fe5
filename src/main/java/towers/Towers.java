/*
 * List of placed towers with a separate counter: addTower and deleteTower(int) adjust
 * numberOfTowers, while getLength reports the list's own size.
 */
package towers;

import GUI.ClickArea;

import java.util.ArrayList;

public class Towers
{
    private ArrayList<Tower> towers = new ArrayList<>();

    private int numberOfTowers;

    public Towers()
    {
        setNumberOfTowers(0);
    }

    public void addTower(Tower tower)
    {
        towers.add(tower);
        setNumberOfTowers(getNumberOfTowers() + 1);
    }

    public void deleteTower(int index)
    {
        setNumberOfTowers(getNumberOfTowers() - 1);
        towers.remove(index);
    }

    /**
     * Matches by reference identity (==), not equals, so only the exact instance is removed.
     */
    public void deleteTower(Tower towerToDelete)
    {
        for(int i = 0; i < towers.size(); i++)
            if(towerToDelete == towers.get(i))
                towers.remove(i);
    }

    public Tower getTower(int index) { return towers.get(index); }

    public ClickArea getClickArea(int index)
    { return towers.get(index).getClickArea(); }

    public int getLength() { return towers.size(); }

    public int getNumberOfTowers() { return numberOfTowers; }

    public void setNumberOfTowers(int numberOfTowers) { this.numberOfTowers = numberOfTowers; }


}
