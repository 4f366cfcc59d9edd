/*
 * Defines a level as plain data: the constructor fills the fields inherited from LevelData with a
 * background, the tile rows, the description, the titles and a points value.
 */
package com.example.raid;

import java.util.ArrayList;

public class Test_Big extends LevelData {
    Test_Big() {
        // The 18 and 16 match the row length and the row count below, so a grid resize should
        // change both.
        backgroundData = new BackgroundData("test_big", -1, 18, 16, 0, 0);

        tiles = new ArrayList<>();
        tiles.add("11111.111111111111");
        tiles.add("11111l111111111111");
        tiles.add("111t1.111111111111");
        tiles.add("111l1.1111111pp111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        tiles.add("111111111111111111");
        levelDescription = "A level to test what it is I'm building";

        levelTitle = "Test Big";
        loadTitle = "Test_Big";
        levelPoints = 100;
    }
}
