package com.example.raid;

import android.content.Context;

/**
 * A class to represent special effects which will function when activated.
 */

public class Active extends SpecialEffect {
    private final int ANIMATION_FPS = 8;
    private final int ANIMATION_FRAME_COUNT = 4;

    /**
     *
     * @param context the context us used to obtain resources
     * @param x the x world location of the object
     * @param y the y world location of the object
     * @param type the type of object
     *
     */
    public Active(Context context, float x, float y, char type){
        super(context, x, y);

        // Frame rate and frame count must be set before setAnimated, which builds the Animation
        // from their current values.
        setAnimFps(ANIMATION_FPS);
        setAnimFrameCount(ANIMATION_FRAME_COUNT);
        setAnimated(context, true);
        setType(type);
        setBitmapName("active_unit");
        // Starts inactive until something activates it.
        setActive(false);
    }
}
