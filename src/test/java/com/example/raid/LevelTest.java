/*
 * Checks level loading: touching a mission card starts its level, every level builds with its
 * images, enemies and squad in place, and the sound ids load. Most tests build LevelManager
 * directly and read its static lists, with no game thread loading the level.
 */
package com.example.raid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class LevelTest extends GameTest {
    static final String[] LEVELS = {"Level_1", "Test_level", "Test_Big", "The_Lift", "Freighter", "Warehouse",
            "Navigation", "Admin", "Radio", "Lockdown"};

    @Test
    public void selectPlaysThatMission() {
        List<Mission> missions = ReflectionHelpers.getField(view, "missions");
        nextFrame();

        // The touch lands in the second card's Select strip, with cards 640 px apart, so the level
        // loaded must be missions.get(1).
        touch(960, 936);
        await("level loaded", () -> RaidView.levelManager != null);
        assertEquals(missions.get(1).getLevelData().loadTitle, RaidView.levelManager.levelData.loadTitle);

        Bitmap frame = nextFrame();
        int buttonColor = Color.argb(255, 60, 80, 120);
        // Side buttons drawn in the level's button colour, with the Select strip gone, show the
        // level's screen has been drawn.
        assertEquals(buttonColor, frame.getPixel(1700, 910));
        assertEquals(buttonColor, frame.getPixel(60, 910));
        assertNotEquals(Mission.selectColor, frame.getPixel(106, 975));
    }

    @Test
    public void everyLevelLoads() {
        for (String name : LEVELS) {
            // The static tiles, gameObjects and turnManager read below are taken to belong to the
            // level just built.
            LevelManager level = new LevelManager(controller.get(), name);
            assertNotNull(name, level.background.bitmap);
            for (GameObject go : LevelManager.gameObjects) {
                assertNotNull(name + " " + go.getType(), level.getBitmap(level.getBitmapIndex(go.getType())));
            }
            List<Unit> enemies = ReflectionHelpers.getField(LevelManager.turnManager, "enemyUnits");
            for (GameObject enemy : LevelManager.FindObjectsWithTag("Enemy")) {
                assertTrue(name, enemies.contains(enemy));
            }
            for (int y = 0; y < level.levelData.tiles.size(); y++) {
                for (int x = 0; x < level.mapWidth; x++) {
                    // Every 'p' in the level text must start out holding a Player-tagged object,
                    // with rows indexed by y and characters by x.
                    if (level.levelData.tiles.get(y).charAt(x) == 'p') {
                        assertEquals(name, "Player", tile(x, y).getOccupiedBy().getTag());
                    }
                }
            }
        }
    }

    @Test
    public void returnTilesBeyondTheActiveSquadStayEmpty() {
        // Only unit 0 stays active, so only the first return tile of The_Lift should be filled.
        for (int i = 1; i < PlayerState.units.size(); i++) {
            PlayerState.units.get(i).setActive(false);
        }
        new LevelManager(controller.get(), "The_Lift");

        assertSame(PlayerState.units.get(0), tile(5, 15).getOccupiedBy());
        assertFalse(tile(6, 15).isOccupied());
        assertTrue(tile(6, 15).getIsReturnTile());
    }

    @Test
    public void soundsLoad() {
        SoundManager sounds = new SoundManager();
        sounds.loadSound(controller.get());
        int[] ids = {sounds.soldierShoot, sounds.hackerShoot, sounds.selectTile, sounds.sentryShoot,
                sounds.turretShoot, sounds.enemyDeath, sounds.playerUnitDeath, sounds.coinPickup};
        for (int id : ids) {
            // An id of -1 marks a sound that did not load.
            assertNotEquals(-1, id);
        }
    }
}
