/*
 * Goal marker for the 'o' cell: a half-size object tagged "Objective", shifted 0.25 so it sits
 * centred in a one-unit cell.
 */
package com.example.raid;

public class Objective extends GameObject {

    Objective(float x, float y, char symbol) {
        // init objective
        setHeight(0.5f);
        setWidth(0.5f);
        setType(symbol);
        setTag("Objective");
        setBitmapName("objective");
        setWorldLocation(x+0.25f, y+0.25f, -1f);
    }

    @Override
    public void Interaction() {

    }

    @Override
    public void update(long fps) {

    }
}
