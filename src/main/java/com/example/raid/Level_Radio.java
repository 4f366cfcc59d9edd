/*
 * Gives LevelManager the "Radio" map, where each character of the 20-by-20 grid becomes floor, a
 * door, a control, cash, an enemy, the objective or a unit start. The two start cells sit together
 * in row 15. levelTitle and loadTitle are both "Radio", matching the key that LevelManager and
 * Mission use.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Radio extends LevelData {
    Level_Radio(){
        backgroundData = new BackgroundData("radio",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("...........1d1......");
        tiles.add("...........1$1......");
        tiles.add("...........1$1......");
        tiles.add(".....111...1t1......");
        tiles.add(".....$d$....l.c.....");
        tiles.add(".....111u111111.....");
        tiles.add("......u..1..111.....");
        tiles.add(".....111.111o.......");
        tiles.add(".1t1u1...1..111.....");
        tiles.add(".111.111.111111.....");
        tiles.add("..u...u...u.........");
        tiles.add(".11..1111t1.........");
        tiles.add(".11l111.111.........");
        tiles.add(".pp.................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "Radio";

        //load
        loadTitle = "Radio";

        //misc
        levelDifficulty = "Easy";
        levelPoints = 75;
    }
}
