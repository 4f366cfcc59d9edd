package com.example.raid;

import android.content.Context;

public class Aware extends SpecialEffect {
    private final long MAX_VISIBLE = 1000;

    /**
     *
     * @param context the context us used to obtain resources
     * @param x the x world location of the object
     * @param y the y world location of the object
     * @param type the type of object
     *
     */

    public Aware(Context context, float x, float y, char type){
        super(context, x, y);

        setMaxVisible(MAX_VISIBLE);
        // Even when not animated, setAnimated still builds an Animation, so getRectToDraw has one
        // to use.
        setAnimated(context, false);
        setType(type);
        setBitmapName("aware");
        setActive(false);
    }
}
