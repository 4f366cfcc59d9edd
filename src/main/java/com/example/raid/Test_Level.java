/*
 * Defines a small level: the constructor sets the inherited background, tile rows, text and
 * points, just as the larger test level does.
 */
package com.example.raid;

import java.util.ArrayList;

public class Test_Level extends LevelData {
    Test_Level() {
        // The two 10s match the ten rows of ten characters added below.
        backgroundData = new BackgroundData("test_level", -1, 10, 10, 10, 32);

        tiles = new ArrayList<>();
        tiles.add("1111111111");
        tiles.add("1111111111");
        tiles.add("111t111111");
        tiles.add("11111l1111");
        tiles.add("111111p111");
        tiles.add("1111111111");
        tiles.add("1111111111");
        tiles.add("1111111111");
        tiles.add("1111111111");
        tiles.add("1111111111");
        levelDescription = "A level to test what it is I'm building";

        levelTitle = "Test Level";
        loadTitle = "Test_level";
        levelPoints = 100;
    }
}
