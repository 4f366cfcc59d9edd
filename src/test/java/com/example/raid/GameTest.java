package com.example.raid;

import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts RaidActivity on a 1920x1080 screen with its game thread running, and drives it by touches
 * at the pixels a player would touch. At this size a map cell is 80 px across and 51 down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayStandIn.class, qualifiers = "w1920dp-h1080dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    static final int END_X = 130, OK_X = 380, BOTTOM_ROW_Y = 979;
    static final int COLUMN_X = 1776, MOVE_Y = 979, ATTACK_Y = 801, INTERACT_Y = 623, ABANDON_Y = 279, PAUSE_Y = 101;

    ActivityController<RaidActivity> controller;
    RaidView view;
    // The live buttons, taken once before the game thread starts: it refills the list every frame.
    static List<GameButton> buttons;

    @Before
    public void start() {
        DisplayStandIn.wanted = false;
        controller = Robolectric.buildActivity(RaidActivity.class).create();
        buttons = RaidView.input.getMenuButtons();
        controller.start().postCreate(null).resume().visible();
        view = (RaidView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void stop() {
        controller.pause();
    }

    void touch(int x, int y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
        // As a player would, look at the next frame before the next touch.
        nextFrame();
    }

    void touchCell(int x, int y) {
        touch((int) ((x + 0.5f) * 80), (int) ((y + 0.5f) * 51));
    }

    static GameButton button(int index) {
        return buttons.get(index);
    }

    /** Touches a button once the game thread shows it: 0 End, 1 OK, 2 Attack, 3 Move, 5 Interact. */
    void press(int index, int x, int y) {
        await("button " + index + " offered", () -> button(index).isActive());
        touch(x, y);
    }

    void confirm() {
        press(1, OK_X, BOTTOM_ROW_Y);
    }

    void endTurn() {
        press(0, END_X, BOTTOM_ROW_Y);
        confirm();
    }

    /** Moves the acting unit to a cell in its range and waits until it has arrived. */
    void moveTo(Unit unit, int x, int y) {
        press(3, COLUMN_X, MOVE_Y);
        touchCell(x, y);
        confirm();
        await("arrived", () -> unit.getOccupying() == tile(x, y) && !unit.getMoving());
    }

    /** Loads a level from mission select and waits for a frame drawn with it. */
    LevelManager play(String level) {
        nextFrame();
        view.loadLevel(level);
        nextFrame();
        return RaidView.levelManager;
    }

    Unit acting() {
        return LevelManager.turnManager.getCurrentUnit();
    }

    static Tile tile(int x, int y) {
        for (Tile t : LevelManager.tiles) {
            if (t.getSelectionBox().left == x && t.getSelectionBox().top == y) {
                return t;
            }
        }
        throw new AssertionError("no tile at " + x + "," + y);
    }

    static int countPixels(Bitmap frame, int color, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (frame.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Waits for the end-of-mission banner, drawn in the given color at the centre of the screen. */
    static void awaitBanner(int color) {
        await("banner", () -> countPixels(nextFrame(), color, 560, 440, 1360, 560) > 500);
    }

    static void awaitMissionSelect() {
        await("mission select", () -> nextFrame().getPixel(106, 975) == Mission.selectColor);
    }

    /**
     * A copy of a frame drawn wholly after this call: the second one begun after it, which follows
     * an update begun after it too. The next call draws over it.
     */
    static Bitmap nextFrame() {
        for (int frame = 0; frame < 2; frame++) {
            DisplayStandIn.wanted = true;
            waitFor("a new frame", () -> !DisplayStandIn.wanted);
        }
        return DisplayStandIn.lastFrame;
    }

    /**
     * Waits until the condition holds, then for a frame drawn wholly after that: the game thread may
     * meet it part way through an update, and only a frame posted after that update shows all it wrote.
     */
    static void await(String what, BooleanSupplier condition) {
        waitFor(what, condition);
        nextFrame();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
