/*
 * Checks that the first screen is mission select, with three cards, and that a tap outside every
 * Select strip starts nothing.
 */
package com.example.raid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

public class RaidActivityTest extends GameTest {

    @Test
    public void startsIntoMissionSelect() {
        Bitmap frame = nextFrame();
        assertEquals(Color.WHITE, frame.getPixel(5, 5));
        assertEquals(Color.WHITE, frame.getPixel(1915, 150));
        // Three cards, 640 px apart, each with its Select strip at y 888-984.
        for (int column = 0; column < 3; column++) {
            // Each card's strip is sampled 106 px in from its card's left edge.
            assertEquals(Mission.selectColor, frame.getPixel(640 * column + 106, 975));
        }

        // Between the first two cards, at the height of their Select strips.
        LevelManager before = RaidView.levelManager;
        touch(660, 936);
        frame = nextFrame();
        // The same LevelManager, even if null, and mission select still drawn show that the tap
        // was ignored.
        assertSame(before, RaidView.levelManager);
        assertEquals(Mission.selectColor, frame.getPixel(106, 975));
    }
}
