package com.example.raid;

/**
 * Holds one background layer as given in level data, with width and height in whole metres.
 */
public class BackgroundData {
    String bitmapName;
    float startY;
    float endY;
    int layer;
    int height;
    int width;

    /**
     * Used to store information about the background which will be specified in the level data
     */
    BackgroundData(String bitmapName, int index, int height, int width, float startY, float endY){
        this.bitmapName = bitmapName;
        // The index becomes the layer.
        this.layer = index;
        this.height = height;
        this.width = width;

        this.startY = startY;
        this.endY = endY;
    }

}
