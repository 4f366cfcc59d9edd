/*
 * Defines the small 10x10 "Level_1" map as text rows that LevelManager reads cell by cell: '.' is
 * nothing, '1' is floor, 'p' is a unit start, 'o' is the objective, 'u' is a door, 't' is a turret
 * and 'b' is a patrol bot.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_1 extends LevelData {
    Level_1(){
        backgroundData = new BackgroundData("level_1",-1,10,10,10,32);
        tiles = new ArrayList<>();
        tiles.add("..........");
        tiles.add(".1111..1b.");
        tiles.add(".o1111..1.");
        tiles.add(".1..11..1.");
        tiles.add(".11.11.11.");
        tiles.add(".tt..1.11.");
        tiles.add(".11.11.11.");
        tiles.add(".11.11.11.");
        tiles.add(".1u.11111.");
        tiles.add(".pp.......");

        //description
        levelTitle = "Level_1";
        levelDescription = "The first Level";

        //load
        loadTitle = "Level_1";

        //misc
        levelDifficulty = "Test";
        levelPoints = 100;

    }
}
