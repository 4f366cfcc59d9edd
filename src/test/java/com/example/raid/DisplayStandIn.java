/*
 * Shadows every SurfaceView in the tests so the game thread draws into Bitmaps instead of a real
 * Surface. A test asks for a finished frame through two static volatile fields it shares with this
 * shadow.
 */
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
 * holder hands out a valid Surface and, like a display's double buffer, alternates between two
 * screen-size Bitmaps, each with its Canvas made once. When a test sets {@code wanted}, the next
 * frame begun is copied into {@code lastFrame} as it is posted, on the game thread, and
 * {@code wanted} is cleared: a test reads only that copy, never a buffer that is being drawn.
 */
@Implements(SurfaceView.class)
public class DisplayStandIn extends ShadowSurfaceView {
    /**
     * The test thread sets it and the game thread clears it once the requested copy is posted. It
     * is volatile so each thread sees the other's write.
     */
    static volatile boolean wanted;
    static volatile Bitmap lastFrame;
    // Made once: the two the game draws into, then the copy a test reads.
    private static final Bitmap[] buffers = new Bitmap[3];
    private static final Canvas[] canvases = new Canvas[3];

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private int drawing;
        private boolean copying;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            // A null lastFrame marks the first lock, when the buffers are made at the size
            // RaidView.camera reports. The camera must therefore be set up before the game first
            // draws.
            if (lastFrame == null) {
                for (int i = 0; i < 3; i++) {
                    buffers[i] = Bitmap.createBitmap(RaidView.camera.getScreenWidth(),
                            RaidView.camera.getScreenHeight(), Bitmap.Config.ARGB_8888);
                    canvases[i] = new Canvas(buffers[i]);
                }
                lastFrame = buffers[2];
            }
            // Flips between 0 and 1, and drawing starts at 0, so the first frame goes into
            // buffers[1].
            drawing = 1 - drawing;
            // Latched when the frame is locked, so a request raised mid-frame waits for the next
            // frame begun instead of copying a half-drawn one.
            copying = wanted;
            return canvases[drawing];
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            if (copying) {
                // Overwrites buffers[2], which lastFrame points to, so a bitmap a test got earlier
                // changes at its next request.
                canvases[2].drawBitmap(buffers[drawing], 0, 0, null);
                copying = false;
                wanted = false;
            }
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
