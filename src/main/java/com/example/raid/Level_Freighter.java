/*
 * Lays out the "Freighter" map for LevelManager: a 20-by-20 character grid, background settings
 * and descriptive fields. Its two 'p' start cells sit side by side in row 3 next to a door
 * control, and the single 'o' marks where the objective goes. loadTitle matches the "Freighter"
 * key that LevelManager and Mission switch on.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Freighter extends LevelData {
    Level_Freighter(){
        backgroundData = new BackgroundData("freighter",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("....................");
        tiles.add("............111.....");
        tiles.add("............l.1.....");
        tiles.add("......ppc1111.1.....");
        tiles.add("......1$$$....1.....");
        tiles.add("......c111....1.....");
        tiles.add(".........u....1.....");
        tiles.add("......t111111.1.....");
        tiles.add("......t11111..1.....");
        tiles.add("......t111.11.1.....");
        tiles.add(".........u....1.....");
        tiles.add(".......t1111t.1.....");
        tiles.add("........1.1.1l1.....");
        tiles.add(".......o11111.1.....");
        tiles.add(".......s11111.1.....");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "Freighter";

        //load
        loadTitle = "Freighter";

        //misc
        levelDifficulty = "Easy";
        levelPoints = 100;
    }
}
