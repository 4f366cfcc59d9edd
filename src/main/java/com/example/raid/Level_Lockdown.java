/*
 * Holds the "Lockdown" map: a 20-by-20 grid in which LevelManager maps each character to an
 * object, plus its background, titles, "Hard" difficulty and 200 points. Unlike most maps, its
 * start cells ('p') are at the left edge of the first two rows, so the first row is itself
 * playable as well as setting the width LevelManager uses.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Lockdown extends LevelData {
    Level_Lockdown(){
        backgroundData = new BackgroundData("lockdown",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("p11l$$.11.111.....c.");
        tiles.add("p11.$$u1tu1c1u1tu11.");
        tiles.add("111c...11.111.11.11.");
        tiles.add(".11....1..l..11.....");
        tiles.add(".1.....11..1..1.....");
        tiles.add(".1.....1..111.1$.11.");
        tiles.add(".1.....11.111l1du1o.");
        tiles.add(".1..11..b..1..$..11.");
        tiles.add(".11u1tl11..u..11....");
        tiles.add("....11.11.111.11....");
        tiles.add("....u...l.1$........");
        tiles.add("...11..$$..$1.......");
        tiles.add(".c11t1.$$.111.......");
        tiles.add("..111......u........");
        tiles.add("...1d1u1...1........");
        tiles.add(".......11111........");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "Lockdown";

        //load
        loadTitle = "Lockdown";

        //misc
        levelDifficulty = "Hard";
        levelPoints = 200;
    }
}
