/*
 * Hosts the game in one view sized to the default display, starting and stopping it as the
 * activity resumes and pauses.
 */
package com.example.raid;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

/**
 * Starts the game: a RaidView the size of the default display, run while the activity is resumed.
 */
public class RaidActivity extends Activity {
    private RaidView raidView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Point size = new Point();
        // The display's pixel size becomes the view's screen size, and raidView must exist before
        // onResume calls it.
        getWindowManager().getDefaultDisplay().getSize(size);
        raidView = new RaidView(this, size.x, size.y);
        setContentView(raidView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        raidView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        raidView.pause();
    }
}
