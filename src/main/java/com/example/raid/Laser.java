/*
 * Laser-hit special effect: a two-frame animation at 20 frames per second using the laser_hit
 * bitmap, with 500 passed to setMaxVisible, created inactive with the given type.
 */
package com.example.raid;

import android.content.Context;

public class Laser extends SpecialEffect {

    private final long MAX_VISIBLE = 500;
    private final int ANIMATION_FPS = 20;
    private final int ANIMATION_FRAME_COUNT = 2;

    public Laser(Context context, float x, float y, char type){
        super(context, x, y);
        setMaxVisible(MAX_VISIBLE);
        setAnimFps(ANIMATION_FPS);
        setAnimFrameCount(ANIMATION_FRAME_COUNT);
        setAnimated(context, true);
        setType(type);
        setBitmapName("laser_hit");
        setActive(false);
    }
}
