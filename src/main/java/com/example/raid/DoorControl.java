package com.example.raid;

public class DoorControl extends GameObject {

    private int remainingActivations;
    private final int MAX_ACTIVATIONS = 1;
    private char USED_TYPE = 'C';
    DoorControl(float x, float y, char type){
        // Initialise the objects variables
        setHeight(1);
        setWidth(1);
        setType(type);
        setBitmapName("control_unused");

        setInteractable(true);

        setWorldLocation(x, y, -1);
        setRemainingActivations(MAX_ACTIVATIONS);
    }

    @Override
    public void Interaction() {
        // Each use requests one door unlock, so with MAX_ACTIVATIONS of 1 only the first
        // interaction does anything.
        if (remainingActivations > 0){
            // Request that the engine unlocks a door
            RaidView.input.setDoorUnlockRequested(true);
            remainingActivations -= 1;
            // Once spent, the type becomes USED_TYPE. setRemainingActivations can refill the count
            // but does not restore the type.
            if (remainingActivations <= 0){
                // Once this object is deactivated change the type to 'C' (already activated control)
                setType(USED_TYPE);
            }
        }
    }

    @Override
    public void update(long fps) {
        // Do nothing
    }

    public void setRemainingActivations(int remainingActivations) {
        this.remainingActivations = remainingActivations;
    }

    public int getRemainingActivations() {
        return remainingActivations;
    }
}
