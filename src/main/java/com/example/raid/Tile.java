package com.example.raid;

import android.graphics.RectF;

/**
 * A grid square holding pathfinding state, occupancy, pickup and objective flags. Tiles sort by
 * pathScore.
 */
public class Tile extends GameObject implements Comparable<Tile> {

    /**
     * Determines if the character can move onto this tile
     */
    private boolean traversable = false;

    /**
     * Sound to be played when the character selects this tile
     */
    private String selectSound = "selectTile";

    /**
     * Used to track if the tile has been accounted for in executing the movement algorithm
     */
    private boolean visited;

    /**
     * Tracks the score in pathfinding and distance checking
     */
    private int pathScore;

    /**
     * The object occupying the tile, null if its empty
     */
    private GameObject occupiedBy;

    /**
     * Is this tile the end game objective for the player?
     */
    private boolean isObjective = false;

    /**
     * Does this tile contain a cash objective?
     */
    private boolean hasCash = false;

    /**
     * Tracks the end point of the objectives
     */
    private boolean isReturnTile = false;

    /**
     * How far is this square from the unit doing the movement
     */
    private int distanceFromRoot = 0;

    /**
     * Tracks the previous tile to hop over to for pathfinding
     */
    private Tile previousTile = null;

    /**
     * The click area of this tile. Detects if the player is clicking on this object
     */
    private RectF selectionBox;

    /**
     * A reference to the button that links to this tile
     */
    private GameButton button;

    /**
     * A reference to the pickup on this tile
     */
    private Pickup pickup;

    /**
     * Constructor for the tile, requires location to place on the grid.
     *
     * @param x The horizontal positioning of the tile
     * @param y The vertical positioning of the tile
     */
    Tile(float x, float y, char type) {
        // A 0.75 square offset by 0.125 sits centred in its 1x1 cell: 0.125 + 0.75 + 0.125 = 1.
        setHeight(0.75f);
        setWidth(0.75f);

        setType(type);
        setTag("Tile");
        setBitmapName("selected");
        setWorldLocation(x + 0.125f, y + 0.125f, 0);
        // The click area covers the whole cell from (x, y) to (x + 1, y + 1), so clicks in the
        // margin around the drawn square still select it.
        setSelectionBox(new RectF(x, y, x + 1, y + 1));
    }

    public void Interaction() {
        //Not used by Tiles
    }

    /**
     * Calls the reset for the tile
     */
    public void resetTile() {
        // This clears only per-search state, so the next search starts fresh. pathScore,
        // occupiedBy, pickup and the objective, cash and return flags are kept. TurnManager calls
        // this on every tile when a unit's turn ends and when the phase changes.
        setDistanceFromRoot(0);
        setVisited(false);
        setActive(false);
        setPreviousTile(null);
    }

    /**
     * Works out how to sort tile based upon distance to check shortest paths
     * @param otherTile the tile to compare this to
     * @return the value determined by comparing distance
     */
    @Override
    public int compareTo(Tile otherTile) {
        // Ordering uses pathScore only; distanceFromRoot plays no part. Comparing with > and <
        // rather than subtracting cannot overflow. The lowest score sorts first, and equal scores
        // give 0.
        if(this.pathScore > otherTile.pathScore) {
            return 1;
        }
        if(this.pathScore < otherTile.pathScore) {
            return -1;
        }
        return 0;
    }

    /**
     * Is the unit able to move onto this square
     *
     * @param canMove A boolean, True if the unit can move there
     */
    public void setTraversable(boolean canMove) {
        traversable = canMove;
    }

    /**
     * Returns the distance of this square from the root
     *
     * @return A numerical value of how far from the unit this tile is
     */
    public int getDistanceFromRoot() {
        return distanceFromRoot;
    }

    /**
     * Sets the distance of this tile to the root
     *
     * @param value The integer value to set to
     */
    public void setDistanceFromRoot(int value) {
        distanceFromRoot = value;
    }

    /**
     * Sets a reference to the object occupying this tile
     *
     * @param object A game object reference for the object occupying this game object
     */
    public void setOccupiedBy(GameObject object) {
        occupiedBy = object;
    }

    /**
     * Gets a reference to the object that is sitting on this tile. This will be null if the tile
     * is unoccupied
     *
     * @return the gameObject moving
     */
    public GameObject getOccupiedBy() {
        return occupiedBy;
    }

    /**
     * Gets the visited value, so we can see if we have explored this tile or not
     *
     * @return Returns true if this tile has been visited
     */
    public boolean getVisited() {
        return visited;
    }

    /**
     * Remembers if this tile has been visited or not
     *
     * @param value A boolean, true if the unit has visited
     */
    public void setVisited(boolean value) {
        visited = value;
    }

    /**
     * Returns the selection box for a tile. This is used on clicks to determine what tile the player
     * is intending to select
     *
     * @return A RectF containing the area of the tile
     */
    public RectF getSelectionBox() {
        return selectionBox;
    }

    /**
     * Sets the selection box to the area that a player clicks to select
     *
     * @param value the rectangle shape of the seleciton area
     */
    public void setSelectionBox(RectF value) {
        selectionBox = value;
    }

    /**
     * Stores a reference to the button that links to this tile
     *
     * @param value the gameButton of this tile
     */
    public void setButton(GameButton value) {
        button = value;
    }

    /**
     * Obtains a reference to the button that links to this tile
     *
     * @return the Gamebutton that this tile links to
     */
    public GameButton getButton() {
        return button;
    }

    /**
     * Gets the previous tile for this path search
     *
     * @return a reference to the Tile that comes before this one in the pathfinding
     */
    public Tile getPreviousTile() {
        return previousTile;
    }

    /**
     * Sets the previous tile that this one comes off
     *
     * @param value the Tile that this point in the path originates from
     */
    public void setPreviousTile(Tile value) {
        previousTile = value;
    }

    /**
     * Asks if this tile is being occupied by a unit
     *
     * @return a boolean, returns true if there is a unit sitting on this tile
     */
    public boolean isOccupied() {
        // A tile counts as occupied whenever the reference is non-null. A unit leaving must call
        // setOccupiedBy(null), or the tile stays blocked.
        return occupiedBy != null;
    }

    /**
     * Gets the score for this point in the path
     *
     * @return the int score for this point in the path
     */
    public int getPathScore() {
        return pathScore;
    }

    /**
     * Sets the score for the tile in the path finding
     *
     * @param value an int represent the ranlk score of this tile in pathfinding
     */
    public void setPathScore(int value) {
        // resetTile does not clear this, so set a fresh score before sorting tiles in a new
        // search.
        pathScore = value;
    }

    /**
     * Determines if this tile is set to be the player objective for the level
     *
     * @param value if the tile is set as the objective
     */
    public void setObjective(boolean value) {
        isObjective = value;
    }

    /**
     * Returns if the tile is a player objective
     *
     * @return a boolean, returns true if this tile holds the player objective
     */
    public boolean isObjective() {
        return isObjective;
    }

    public void setIsReturnTile(boolean value) {
        isReturnTile = value;
    }

    public boolean getIsReturnTile() {
        return isReturnTile;
    }

    public void setHasCash(boolean value) {
        hasCash = value;
    }

    public boolean getHasCash() {
        return hasCash;
    }

    public void setPickup(Pickup value) {
        pickup = value;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public void update(long fps) {
        //Not used by Tiles
    }


}
