/*
 * Defines the "Navigation" map for LevelManager: twenty text rows of twenty cells, plus
 * background, titles, difficulty and points. Its two 'p' cells are far apart in row 1 (columns 3
 * and 11), so units start in separate places. The map contains several door controls ('c'), locked
 * doors ('l') and cash cells.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Navigation extends LevelData {
    Level_Navigation(){
        backgroundData = new BackgroundData("navigation",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("....................");
        tiles.add("...p.......p........");
        tiles.add("...1.......1........");
        tiles.add(".111111.11111.......");
        tiles.add(".111111.11111.......");
        tiles.add(".u....l.l...u....c..");
        tiles.add(".t1..$$.1$.111c.111.");
        tiles.add(".111.$$.1..11..11d1.");
        tiles.add("..11...1u..111l1.1o.");
        tiles.add(".11d...1...11..11d1.");
        tiles.add(".111...1...t11..111.");
        tiles.add("...u111$111l.u......");
        tiles.add(".......1....111.....");
        tiles.add("...c11u1....111.....");
        tiles.add("....1d....c..u......");
        tiles.add("....11ut111111......");
        tiles.add("....l..1111.1t......");
        tiles.add("....$$u111t111......");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "Navigation";

        //load
        loadTitle = "Navigation";

        //misc
        levelDifficulty = "Hard";
        levelPoints = 200;
    }
}
