/*
 * Supplies the "The Lift" map grid, background and descriptive fields to LevelManager and Mission.
 * The display title contains a space, while loadTitle is "The_Lift", the exact key those classes
 * switch on, so the two must not be swapped. The map mixes turrets ('t') and sentry drones ('d'),
 * with both start cells in row 15.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Lift extends LevelData {
    Level_Lift(){
        backgroundData = new BackgroundData("the_lift",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....1t11t11.1111....");
        tiles.add("....1.11.11u1111....");
        tiles.add("....1111111.1111....");
        tiles.add("......u.......u.....");
        tiles.add("....1111....1111....");
        tiles.add("....11111d1.1..1....");
        tiles.add("....1d11111.1111....");
        tiles.add(".....11.....1..1....");
        tiles.add(".....111111.1111....");
        tiles.add("....11o1111.t11t....");
        tiles.add("....1111.11.1..1....");
        tiles.add("....1pp1.11.........");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "The Lift";

        //load
        loadTitle = "The_Lift";
        //misc
        levelDifficulty = "Medium";
        levelPoints = 100;
    }
}
