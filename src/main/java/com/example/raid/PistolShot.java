/*
 * Builds a non-animated shot effect with a maximum-visible value of 500 that starts inactive, so
 * RaidView.draw skips it until something activates it.
 */
package com.example.raid;

import android.content.Context;

public class PistolShot extends SpecialEffect{
    private final long MAX_VISIBLE = 500;

    public PistolShot(Context context, float x, float y, char type){
        super(context, x, y);

        setMaxVisible(MAX_VISIBLE);

        setAnimated(context, false);
        setType(type);
        setBitmapName("single_shot");


        setActive(false);
    }
}
