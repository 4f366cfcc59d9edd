/*
 * Builds a shot effect with a two-frame animation at 10 fps and a maximum-visible value of 1000.
 * It starts inactive, so RaidView.draw skips it until activated.
 */
package com.example.raid;

import android.content.Context;

public class RifleShot extends SpecialEffect {
    private final long MAX_VISIBLE = 1000;
    private final int ANIMATION_FPS = 10;
    private final int ANIMATION_FRAME_COUNT = 2;

    public RifleShot(Context context, float x, float y, char type){
        super(context, x,y);

        setMaxVisible(MAX_VISIBLE);

        setAnimFps(ANIMATION_FPS);
        setAnimFrameCount(ANIMATION_FRAME_COUNT);
        setAnimated(context, true);
        setType(type);
        setBitmapName("player_shoot");

        setActive(false);
    }
}
