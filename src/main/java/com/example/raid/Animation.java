package com.example.raid;

import android.content.Context;
import android.graphics.Rect;

/**
 * Crops one frame at a time from a spritesheet whose frames sit side by side in a single row.
 */
public class Animation {
    private int frameCount;
    private int frameWidth;
    private int frameHeight;
    private int currentFrame;
    private long frameTicker;
    private int framePeriod;

    private Rect sourceRect;

    /**
     *
     * @param context accesses the resources to find the bitmap needed for the animation
     * @param bitmapName the name of the bitmap which contains all of the animation frames
     * @param height the height of the bitmap (in meters)
     * @param width the width of the bitmap (in meters)
     * @param fps the rate of animation in frames per second
     * @param frameCount how many animation frames are required (needs to match bitmap)
     */
    Animation(Context context, String bitmapName, float height, float width, int fps, int frameCount){
        currentFrame = 0;
        // How many frames in the bitmap
        this.frameCount = frameCount;

        frameWidth = (int)width * RaidView.camera.getPixelsPerMetreX();
        frameHeight = (int)height * RaidView.camera.getPixelsPerMetreY();
        sourceRect = new Rect(0, 0, frameWidth, frameHeight);

        //How often to advance a frame
        framePeriod  = 1000 / fps;
        // framePeriod is in milliseconds, so 8 fps gives 125, and an fps of zero throws
        // ArithmeticException. A ticker of zero lets the first frame advance once time passes
        // framePeriod.
        frameTicker = 0l;
    }

    /**
     * @param time the current time tick used to decide when to advance the frame
     * @return The correct Rect needed to crop the correct animation frame from the spritesheet
     */
    public Rect getCurrentFrame(long time){
        // Check next frame
        if (time > frameTicker + framePeriod){
            // Process a new Frame
            frameTicker = time;
            // Advances at most one frame per call. The ticker jumps to the current time rather
            // than moving by one period, so late calls never catch up on skipped frames.
            currentFrame ++;
            if(currentFrame >= frameCount){
                currentFrame = 0;
            }
        }
        // Create a new cropping rectangle
        sourceRect.left = currentFrame * frameWidth;

        // Only left and right move, while top and bottom stay at 0 and frameHeight. For example,
        // frame 2 at 64 px wide gives 128 to 192.
        sourceRect.right = sourceRect.left + frameWidth;
        // The same Rect is returned and mutated on every call.
        return sourceRect;
    }
}
