/*
 * Plain holder for one level's background data, title, description, load title, difficulty, tile
 * strings and points. The fields are package-private so code in the same package fills them
 * directly; only title, description and points have accessors.
 */
package com.example.raid;

import java.util.ArrayList;

public class LevelData {

    BackgroundData backgroundData;

    String levelTitle;
    String levelDescription;
    String loadTitle;

    String levelDifficulty;

    ArrayList<String> tiles;

    int levelPoints;

    public String getLevelTitle(){
        return levelTitle;
    }

    public String getLevelDescription(){
        return levelDescription;
    }

    public int getLevelPoints(){
        return levelPoints;
    }

    public void setLevelPoints(int levelPoints){
        this.levelPoints = levelPoints;
    }

}
