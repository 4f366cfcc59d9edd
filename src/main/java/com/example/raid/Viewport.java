package com.example.raid;

import android.graphics.Rect;
import android.graphics.RectF;

public class Viewport {

	// The resolution of the current device
	private int screenXResolution;
	private int screenYResolution;
	private int screenCentreX;
	private int screenCentreY;


	// How much of the world the viewport shows
	// In world coordinates not pixels
	private int metresToShowX;
	private int metresToShowY;

	// Zoom ratios: the screen resolution is divided
	// by these to get the pixels per metre
	private int zoomRatioX = 24;
	private int zoomRatioY = 21;
	// How many pixels make up one metre of the world
	private int pixelsPerMetreX;
	private int pixelsPerMetreY;

	// This counter is useful for checking
	// how many objects are being clipped
    private int numClipped;

    // Store (a pointer to) the Vector3 for the
    // current viewport location
    private Vector3 currentViewportWorldCentre;

    // A Rect ready to be populated then returned
    // Each call to worldToScreen would wipe out the
    // Rect if this wasn't a member of the class
    private Rect convertedRect;

	// Constructor
	// Pass in the screen resolution details
	Viewport(int x, int y){
		// Set the centre of the viewport based on parameters passed in
		screenXResolution = x;
		screenYResolution = y;
		screenCentreX = x/2;
		screenCentreY = y/2;

		// How many pixels per metre?
		pixelsPerMetreX = screenXResolution/zoomRatioX;
		// Integer division truncates: 1920/24 gives 80 and 1080/21 gives 51 rather than 51.4. A
		// zoom ratio of zero throws ArithmeticException, and a resolution below the ratio gives
		// zero.
		pixelsPerMetreY = screenYResolution/zoomRatioY;


		metresToShowX = 48;
		metresToShowY = 48;

		// Both Rect overloads of worldToScreen fill and return this one object, so a returned Rect
		// is overwritten by the next call and must be used or copied first.
		convertedRect = new Rect();

        currentViewportWorldCentre = new Vector3();
	}

    // Set the location of the viewport
    void setWorldCentre(Vector3 newLocation){
        currentViewportWorldCentre.x = newLocation.x;
        currentViewportWorldCentre.y = newLocation.y;
    }

    public Vector3 getCurrentViewportWorldCentre(){return currentViewportWorldCentre;}

	// Pass in a game object
	// Returns a Rect ready for drawing converted
	// to the viewport's pixel coordinates
	public Rect worldToScreen(GameObject go){
		// We need unpack a Vector3
		float locationX = go.getWorldLocation().x;
		float locationY = go.getWorldLocation().y;
		float width = go.getWidth();
		float height = go.getHeight();

		// first find the distance between the object and
		// center of the viewport
		float deltaFromViewportCentreX = currentViewportWorldCentre.x - locationX;
		float deltaFromViewportCentreY = currentViewportWorldCentre.y - locationY;


		// now convert that distance to pixels
		float leftPixelPosition = 0 - deltaFromViewportCentreX * pixelsPerMetreX;
		// Example: centre x 10, object x 12, 80 pixels per metre gives a delta of -2 and a left of
		// 160.
		float topPixelPosition = 0 - deltaFromViewportCentreY * pixelsPerMetreY;


		int left = (int) leftPixelPosition;
		// Size is truncated separately and added to left, so width 1.5 at 51 pixels per metre
		// spans 76 pixels.
		int right = (int) (width * pixelsPerMetreX) + left;
		int top = (int) topPixelPosition;
		int bottom = (int) (height * pixelsPerMetreY) + top;


		// Now we construct the rectangle and return it
		convertedRect.set(left, top, right, bottom);
		return convertedRect;
	}


	// The background is always drawn from the top left of the screen
	public Rect worldToScreen(Background bg){
		int right = bg.getWidth() * pixelsPerMetreX;
		int bottom = bg.getHeight() * pixelsPerMetreY;

		// Now we construct the rectangle and return it
		convertedRect.set(0, 0, right, bottom);
		return convertedRect;
	}


    /**
     * Unlike the Rect overloads, this allocates a new RectF per call, so the result can be kept.
     */
    public RectF worldToScreen(float worldLocationX, float worldLocationY, float width, float height){
        RectF rect = new RectF();

        // first find the distance between the object and
        // center of the viewport
        float deltaFromViewportCentreX = currentViewportWorldCentre.x - worldLocationX;
        float deltaFromViewportCentreY = currentViewportWorldCentre.y - worldLocationY;


        // now convert that distance to pixels
        float leftPixelPosition = 0 - deltaFromViewportCentreX * pixelsPerMetreX;
        float topPixelPosition = 0 - deltaFromViewportCentreY * pixelsPerMetreY;

        float widthInPixels =  width * pixelsPerMetreX;
        float heightInPixels =  height * pixelsPerMetreY;

        // Now we construct the rectangle and return it
        rect.set(leftPixelPosition, topPixelPosition, widthInPixels, heightInPixels);
        return rect;
    }

	// This method takes a pointer to an object
	// and determines if the object needs to be clipped
	// due to there being outside the four corners of
	// the viewport
	public boolean clipObjects(GameObject go){

		// We need unpack the Vector3
		float locationX = go.getWorldLocation().x;
		float locationY = go.getWorldLocation().y;
		float width = go.getWidth();
		float height = go.getHeight();


		// The object's range is widened by its full width and height on each side before testing
		// overlap with the 48 metre window. With centre x 0 the window is -24 to 24, so an object
		// at x 25 with width 2 is kept because 23 is below 24.
		boolean clip = true;

		// Object is outside any edge of the viewport
		if(
				!((locationX - width < currentViewportWorldCentre.x + ((float)metresToShowX / 2)
				&& locationX + width > currentViewportWorldCentre.x - ((float)metresToShowX / 2)
				)
				&&
				(locationY - height < currentViewportWorldCentre.y + ((float)metresToShowY / 2)
						&& locationY + height > currentViewportWorldCentre.y - ((float)metresToShowY / 2)
				)
		  )
		)

		{
			clip = true;
		} else
		{
			clip = false;
		}



		// increment clip counter if we are clipping
		if(clip){
			// Counts across calls until resetNumClipped, so it only means clips per frame if reset
			// each frame.
			numClipped ++;
		}


		return clip;
	}

	public boolean clipObjects(Background bg){

		// The fixed x of -1 and width 1000 make the horizontal test pass while the centre x lies
		// between -1025 and 1023, leaving the vertical test to decide.
		float locationX = -1;
		float locationY = bg.y;

		float width = 1000;
		float height = bg.height;


		boolean clip = true;

		// Object is outside any edge of the viewport
		if(
				!((locationX - width < currentViewportWorldCentre.x + ((float)metresToShowX / 2)
						&& locationX + width > currentViewportWorldCentre.x - ((float)metresToShowX / 2)
				)
						&&
						(locationY - height < currentViewportWorldCentre.y + ((float)metresToShowY / 2)
								&& locationY + height > currentViewportWorldCentre.y - ((float)metresToShowY / 2)
						)
		)
		)

		{
			clip = true;
		} else
		{
			clip = false;
		}



		// increment clip counter if we are clipping
		if(clip){
			numClipped ++;
		}


		return clip;
	}
	
	public int getScreenWidth(){return screenXResolution;}
	public int getScreenHeight(){return screenYResolution;}
	public int getPixelsPerMetreX(){return pixelsPerMetreX;}

	public int getNumClipped(){return numClipped;}
	public void resetNumClipped(){numClipped = 0;}

	public int getPixelsPerMetreY(){return pixelsPerMetreY;}
	public int getYCentre(){return screenCentreY;}
	public int getXCentre(){return screenCentreX;}
	public float getViewportWorldCentreY(){return currentViewportWorldCentre.y;}
	public void setZoomRatioX(int newXRatio){
		// Pixels per metre is recomputed at once, so later conversions use the new ratio, with the
		// same truncation and zero rules as the constructor.
		zoomRatioX = newXRatio;
		setPixelsPerMetreX();
	}

	public void setZoomRatioY(int newYRatio){
		zoomRatioY = newYRatio;
		setPixelsPerMetreY();
		
	}
	public int getZoomRatioX(){return zoomRatioX;}
	public int getZoomRatioY(){return zoomRatioY;}
	
	private void setPixelsPerMetreX(){
		pixelsPerMetreX = screenXResolution/zoomRatioX;
	}
	
	private void setPixelsPerMetreY(){
		pixelsPerMetreY = screenYResolution/zoomRatioY;
	}
	
	
}
