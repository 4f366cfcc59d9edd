package com.example.raid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands in for the device's display. Robolectric's SurfaceView has no Surface, so this shadow's
 * holder hands out a valid Surface and a Canvas on a fresh Bitmap for every frame, and keeps the
 * last posted frame for the tests to look at.
 */
@Implements(SurfaceView.class)
public class DisplayStandIn extends ShadowSurfaceView {
    static volatile Bitmap lastFrame;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private Bitmap frame;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            frame = Bitmap.createBitmap(RaidView.camera.getScreenWidth(), RaidView.camera.getScreenHeight(),
                    Bitmap.Config.ARGB_8888);
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            lastFrame = frame;
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
