/*
 * Describes one selectable mission card: from the screen size and a column number it computes the
 * card's rectangle, a title strip along its top and a select button along its bottom. It also
 * loads the LevelData for the given level name. The colours are static, so every card shares them.
 */
package com.example.raid;

import android.graphics.Color;
import android.graphics.Rect;

public class Mission {
    int width, height, padding;

    String level;

    //mission colors
    public static int backColor = Color.DKGRAY, titleColor = Color.LTGRAY,
            descriptionTextColor = Color.WHITE, titleTextColor = Color.BLACK,
            selectColor = Color.argb(255,0,120,80),selectTextColor = Color.WHITE;

    //mission data to display
    Rect bounds, titleDisplay,descriptionDisplay,selectButton;

    LevelData levelData;

    Mission(int screenWidth, int screenHeight, int column, String level){
        // Example for a 1200x720 screen and column 1: padding is 60, width 400 and height 540, so
        // bounds is (460, 120, 770, 660). Each card ends padding/2 short of its column's edge,
        // leaving a 90-pixel gap before column 2.
        padding = screenWidth/20;
        width = screenWidth/3;
        height = screenHeight - (padding*3);

        this.level = level;
        bounds = new Rect((width*column) + padding,
                screenHeight - height - padding,
                (width*column) + width - padding/2,
                screenHeight - padding);

        //display rectangles
        titleDisplay = new Rect(bounds.left,bounds.top,bounds.right,bounds.top + padding);
        selectButton = new Rect(bounds.left,screenHeight - padding -padding,bounds.right,screenHeight - padding);

        //get level data
        int index;
        // The name is first turned into a number and the number into a LevelData. An unknown name
        // gives -1, which matches no case below, so levelData stays null and getLevelData returns
        // null.
        switch (level){
            default:
                index = -1;
                break;
            case "The_Lift":
                index = 0;
                break;
            case "Freighter":
                index = 1;
                break;
            case "Warehouse":
                index = 2;
                break;
            case "Navigation":
                index = 3;
                break;
            case "Admin":
                index = 4;
                break;
            case "Radio":
                index = 5;
                break;
            case "Level_1":
                index = 6;
                break;
            case "Test_level":
                index = 7;
                break;
            case "Lockdown":
                index = 9;
                break;
            case "Test_Big":
                index = 8;
                break;
        }

        switch (index){
            case 0:
                this.levelData = new Level_Lift();
                break;
            case 1:
                this.levelData = new Level_Freighter();
                break;
            case 2:
                this.levelData = new Level_Warehouse();
                break;
            case 3:
                this.levelData = new Level_Navigation();
                break;
            case 4:
                this.levelData = new Level_Admin();
                break;
            case 5:
                this.levelData = new Level_Radio();
                break;
            case 6:
                this.levelData = new Level_1();
                break;
            case 7:
                this.levelData = new Test_Level();
                break;
            case 8:
                this.levelData = new Test_Big();
                break;
            case 9:
                this.levelData = new Level_Lockdown();
                break;
        }
    }

    public LevelData getLevelData(){
        return levelData;
    }
    public Rect getBounds(){
        return bounds;
    }
    public Rect getTitleDisplay(){
        return titleDisplay;
    }
    public Rect getDescriptionDisplay() {
        return descriptionDisplay;
    }
    public Rect getSelectButton() {
        return selectButton;
    }

}
