package com.example.raid;

import android.content.Context;

public class SpecialEffect extends GameObject {

    /**
     * How long is this effect visible for
     */
    private long maxVisible;

    /**
     * Defines the starting time for the effect
     */
    private long createTime;

    /**
     * Special effects for battle animations.
     *
     * @param context the context this is created in
     */
    public SpecialEffect(Context context, float x, float y) {

        setWidth(1);
        setHeight(1);

        setCurrentState(State.WAITING);
        setWorldLocation(x, y, 0);
    }

    public void Interaction() {
        //Not used by Special Effects
    }

    /**
     * Updates the behaviour of this special effect
     *
     * @param fps The game's current frame rate
     */
    public void update(long fps) {
        // Only a BUSY effect can expire. Call setCreateTime and setMaxVisible first: with
        // createTime still 0 the check below is true on the first update.
        if (getCurrentState() == State.BUSY) {
            //Find out if the length of the effect has been reached, if so remove it
            if (System.currentTimeMillis() - createTime >= maxVisible) {
                setActive(false);
                // Back in WAITING, later updates skip the timer check until the state is set to
                // BUSY again.
                setCurrentState(State.WAITING);
            }
        }
    }

    /**
     * Sets the create time for the effects lifetime
     */
    public void setCreateTime() {
        // This is wall-clock milliseconds, the same clock update reads, so fps plays no
        // part in the lifetime.
        createTime = System.currentTimeMillis();
    }

    /**
     * Sets how long the effect is visible for
     *
     * @param value The lifetime of the effect
     */
    public void setMaxVisible(long value) {
        maxVisible = value;
    }
}
