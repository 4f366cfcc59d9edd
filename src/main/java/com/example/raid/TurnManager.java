package com.example.raid;

import java.util.ArrayList;

/**
 * Alternates player and enemy phases. Within a phase, turnCount steps through that team's units
 * one at a time.
 */
public class TurnManager {

    /**
     * Should 'Player' units be acting?
     */
    private boolean isPlayerTurn = true;

    /**
     * Stores all the units on the level
     */
    private ArrayList<Unit> playerUnits;
    private ArrayList<Unit> enemyUnits;

    private Unit currentUnit = null;

    /**
     * Keeps track of how many players/enemies have acted
     */
    private int turnCount = 0;

    /**
     * Has the player won?
     */
    private boolean victory = false;

    /**
     * Has the player lost?
     */
    private boolean defeat = false;

    /**
     * Sets up the turn manager
     */
    TurnManager() {
        //Obtain references to all the player units
        GameObject[] gameObjects = LevelManager.FindObjectsWithTag("Player");

        // Each object tagged Player or Enemy is cast to Unit. Both lists are built once, so units
        // added later never get a turn.
        playerUnits = new ArrayList<>();

        for (int cursor = 0; cursor < gameObjects.length; cursor++) {
            playerUnits.add((Unit) gameObjects[cursor]);
        }

        //Obtain references to all the enemy units
        gameObjects = LevelManager.FindObjectsWithTag("Enemy");

        enemyUnits = new ArrayList<>();

        for (int cursor = 0; cursor < gameObjects.length; cursor++) {
            enemyUnits.add((Unit) gameObjects[cursor]);
        }

        // Construction starts the first turn at once, so LevelManager tiles and effects must
        // already exist.
        playTurn();
    }

    /**
     * Processes the next turn, by swapping the current team taking its turn
     */
    public void nextTurn() {
        isPlayerTurn = !isPlayerTurn;

        for (Tile tileScan : LevelManager.tiles) {
            tileScan.resetTile();
        }

        playTurn();
    }

    /**
     * Get the current unit taking its turn and activate it
     */
    public void playTurn() {
        if (isPlayerTurn && !playerUnits.isEmpty()) {
            // turnCount is shared by both teams. It is reset to 0 before every phase change, so it
            // stays below the current list's size.
            currentUnit = playerUnits.get(turnCount);

            // Slot 3 of effects must hold an Active. It is placed one unit above the current unit,
            // on layer 2.
            Active active = (Active) LevelManager.effects.get(3);

            active.setWorldLocation(currentUnit.getWorldLocation().x, currentUnit.getWorldLocation().y - 1, 2);
            active.setActive(true);
        } else if (!isPlayerTurn && !enemyUnits.isEmpty()) {
            currentUnit = enemyUnits.get(turnCount);
        } else {
            // The other team's playTurn has already activated or skipped its unit.
            nextTurn();
            return;
        }

        //We've selected a unit that is unable to do anything (E.g. all of it's actions and
        //movement is exhausted). End the unit's turn
        if (!currentUnit.canAct()) {
            // endTurn moves on and calls playTurn again, so units that cannot act are skipped one
            // after another.
            endTurn();

        } else {

            //This unit is ready to play, so mark it as acting
            currentUnit.setIsActing(true);
        }

    }

    /**
     * Returns a reference to the unit that is currently acting
     *
     * @return the reference to the active unit
     */
    public Unit getCurrentUnit() {
        return currentUnit;
    }

    /**
     * Returns if the turn manager is in the player or enemy phase. True means it's the player
     * turn.
     *
     * @return a boolean. True if it's the player turn or false if not
     */
    public boolean getPlayerTurn() {
        return isPlayerTurn;
    }

    /**
     * Deactivates the current unit and moves to the next unit in the list
     */
    public void endTurn() {

        for (Tile tileScan : LevelManager.tiles) {
            tileScan.resetTile();
        }

        //Reset that unit's actions so it can act again next round
        currentUnit.setActions(currentUnit.getMaxActions());
        // The action count is refilled before resetActions runs.
        currentUnit.resetActions();

        //Move to the next active unit to play their turn
        if (isPlayerTurn) {

            //We finished our turn on the objective tile, so shift the objective to that unit and move on
            if (currentUnit.isActive() && currentUnit.getOccupying().isObjective()) {
                currentUnit.setType(currentUnit.getObjectiveType());
                currentUnit.setHasObjective(true);
                currentUnit.getOccupying().setObjective(false);
                LevelManager.objective.setActive(false);

            } else {
                if (checkVictory()) {
                    victory = true;
                }
            }

            // The marker is hidden before the next unit's turn places it again.
            LevelManager.effects.get(3).setActive(false);

            // After the last player unit, turnCount wraps to 0 and the enemy phase begins.
            if (turnCount < playerUnits.size() - 1) {
                turnCount++;
                playTurn();
            } else {
                turnCount = 0;
                nextTurn();
            }
        } else {
            //Else move to the next unit in the enemy list
            if (turnCount < enemyUnits.size() - 1) {
                turnCount++;
                playTurn();
            } else {
                // After the last enemy, the phase changes only if neither check passes. These
                // checks leave the victory and defeat fields as they are.
                turnCount = 0;

                //Check to see if the player has won or lost
                if (!checkVictory() && !checkDefeat()) {
                    //The game hasn't ended yet, continue
                    nextTurn();
                }

            }
        }
    }

    /**
     * Checks to see if the player has won the battle
     *
     * @return a boolean, true if the player has won the game
     */
    public boolean checkVictory() {
        //Has the player returned safely to their exit point with the objective?
        if ((currentUnit.getHasObjective()) && (currentUnit.getOccupying().getIsReturnTile())) {
            // Both conditions are read from currentUnit only.
            return true;
        } else {
            //Or are there no enemy units left alive?
            for (Unit unitScan : enemyUnits) {
                if (unitScan.getActive()) {
                    //There is an enemy unit, so it's not the end of the level yet
                    return false;
                }
            }
        }
        // This is also reached when every enemy is inactive or the enemy list is empty.
        return true;

    }

    /**
     * Checks to see if the player has lost the battle
     *
     * @return a boolean, true if the player has lost the game
     */
    public boolean checkDefeat() {

        // Once defeat is set, this returns true without scanning. An empty player list also gives
        // true.
        if (!defeat) {
            //If the defeat value isn't already true, scan to see if there are units left

            for (Unit unitScan : playerUnits) {
                if (unitScan.getActive()) {
                    //There is at least one player unit, so it isn't the end of the level
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns if the player has won the battle
     *
     * @return a boolean. True if the player has won
     */
    public boolean getVictory() {
        return victory;
    }

    /**
     * Returns the defeat state
     *
     * @return a boolean. True if the player has been defeated
     */
    public boolean getDefeat() {
        return defeat;
    }

    /**
     * Sets the defeat state.
     *
     * @param value the bool to set the defeat property to.
     */
    public void setDefeat(boolean value) {
        defeat = value;
    }
}
