package com.example.raid;

public class Door extends GameObject {
    private final char UNLOCKED_TYPE = 'u';
    private boolean replaceDoor = false;
    Door(float x, float y, char type){
        // Initialise the objects variables
        setHeight(1);
        setWidth(1);
        setType(type);
        setBitmapName("door_locked");
        setWorldLocation(x, y, -1);
    }

    @Override
    public void update(long fps) {
        // Only an unlocked door hides, and only while a Player or Enemy occupies a tile directly
        // beside it.
        if (getType() == UNLOCKED_TYPE) {
            // When the door is unlocked
            // check if the Door is next to something
            for (Tile tile : LevelManager.tiles) {

                if (checkNextTo(tile) && tile.isOccupied()) {
                    if (tile.getOccupiedBy().getTag().equals("Player") || tile.getOccupiedBy().getTag().equals("Enemy")) {
                        // Do not draw the door if a unit is next to the door
                        setVisible(false);
                        // Returning here skips the replaceDoor check until no unit stands beside
                        // the door.
                        return;
                    }
                }
            }
            setVisible(true);
        }

        // Once its tile is free, the door takes it back and the flag clears, so this happens once
        // per request.
        if (replaceDoor){
            if (!getOccupying().isOccupied()){
                getOccupying().setOccupiedBy(this);
                replaceDoor = false;
            }
        }
    }
    @Override
    public void Interaction() {
        setType(UNLOCKED_TYPE);
        setTag("untagged");
    }

    /**
     * Matches only the four orthogonal neighbours, so the door's own tile and diagonals return
     * false. getOccupying must already be set.
     */
    public boolean checkNextTo(Tile tile){
        // Return if the parameter tile is next to the door tile

        if (tile.getWorldLocation().x == getOccupying().getWorldLocation().x &&
                ((tile.getWorldLocation().y == getOccupying().getWorldLocation().y + 1) || (tile.getWorldLocation().y == getOccupying().getWorldLocation().y - 1))){
            return true;
        }

        return tile.getWorldLocation().y == getOccupying().getWorldLocation().y &&
                ((tile.getWorldLocation().x == getOccupying().getWorldLocation().x + 1) || (tile.getWorldLocation().x == getOccupying().getWorldLocation().x - 1));
    }

    public void setReplaceDoor(boolean replaceDoor) {
        this.replaceDoor = replaceDoor;
    }
}
