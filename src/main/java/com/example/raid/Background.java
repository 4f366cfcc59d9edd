package com.example.raid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Background {
    int height;
    int width;
    int z;
    float y;
    float endY;
    Bitmap bitmap;

    private Vector3 worldLocation;

    /**
     *
     * @param context is used to access resources
     * @param data is used to access values related to the level needed for creation of a background
     *
     */
    Background(Context context, BackgroundData data){
        // The name must match a drawable resource, because getIdentifier returns 0 otherwise.
        int resID = context.getResources().getIdentifier(data.bitmapName,
                "drawable", context.getPackageName());

        bitmap = BitmapFactory.decodeResource(context.getResources(),
                resID);

        y = data.startY;

        endY = data.endY;

        z = data.layer;

        // Scales to the level size in metres with filtering. For example, 10 m at 40 px/m gives
        // 400 px.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                data.width * RaidView.camera.getPixelsPerMetreX(),
                data.height * RaidView.camera.getPixelsPerMetreY(),
                true);

        // width and height hold pixels here, unlike game objects, which keep metres.
        width = bitmap.getWidth();

        height = bitmap.getHeight();

        // Fixed at the origin with a z of -1.
        worldLocation = new Vector3( 0, 0, -1);
    }

    /**
     * @return the position like the game objects where the background should be drawn on the canvas
     * */
    public Vector3 getWorldLocation() {
        return worldLocation;
    }

    /**
     * @return the width like the game objects of the background*/
    public int getWidth() {
        return width;
    }

    /**
     * @return the height like the game objects of the background */
    public int getHeight() {
        return height;
    }
}
