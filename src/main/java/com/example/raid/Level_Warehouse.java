/*
 * Builds the "Warehouse" map data used by LevelManager: a 20-by-20 character grid, background
 * settings, titles, "Medium" difficulty and 150 points. The unit start cells are at the left edge
 * of rows 9 and 10, and the objective 'o' is near the right side of row 14, so units must cross
 * the whole map.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Warehouse extends LevelData {
    Level_Warehouse(){
        backgroundData = new BackgroundData("warehouse",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("......1l1...........");
        tiles.add("...$111.1...........");
        tiles.add("...1111.1111........");
        tiles.add("......u....1.$......");
        tiles.add("......t1.tu1l$......");
        tiles.add("....c.11.$...$......");
        tiles.add("111.1u11l1...u......");
        tiles.add("111...1...cc.u......");
        tiles.add("1111111l1111.1......");
        tiles.add("p11...u..111l111l1..");
        tiles.add("p11.111..111.11d.1..");
        tiles.add("..l.c111.........l..");
        tiles.add("..1u1111....t1.111..");
        tiles.add("......u.....11d111..");
        tiles.add("......1t111u11.11o..");
        tiles.add("......111t1.11.1.c..");
        tiles.add(".......1.1..1..111..");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "Warehouse";

        //load
        loadTitle = "Warehouse";

        //misc
        levelDifficulty = "Medium";
        levelPoints = 150;
    }
}
