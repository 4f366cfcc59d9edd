/*
 * Describes the "Admin" map as twenty rows of twenty characters, which LevelManager turns into
 * objects cell by cell, along with its background settings, titles, difficulty and points. Besides
 * floor, doors and enemies, it has several cash cells ('$') and door controls ('c'). Its two 'p'
 * cells mean at most two active units are placed.
 */
package com.example.raid;

import java.util.ArrayList;

public class Level_Admin extends LevelData {
    Level_Admin(){
        backgroundData = new BackgroundData("admin",-1,20,20,0,0);
        tiles = new ArrayList<>();
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("..........c.........");
        tiles.add("......c.$b$l1u11....");
        tiles.add("...pp.1l$$$...1d....");
        tiles.add("...11.1.......1.....");
        tiles.add("...11111...$1l1.....");
        tiles.add("...11111...$1.11....");
        tiles.add(".....u........11....");
        tiles.add("....111.....c.l.....");
        tiles.add("....1t1.111u111.....");
        tiles.add("....111u111.1t1.....");
        tiles.add(".........u...1ot....");
        tiles.add(".........11l1111....");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");
        tiles.add("....................");

        //description
        levelTitle = "Admin";

        //load
        loadTitle = "Admin";

        //misc
        levelDifficulty = "Easy";
        levelPoints = 75;
    }
}
