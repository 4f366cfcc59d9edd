package com.example.raid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Base for everything placed on the level. Width and height are in metres and become pixels
 * through the camera's pixels-per-metre.
 */
public abstract class GameObject {
    private boolean active = true;
    private boolean visible = true;

    private float height;
    private float width;

    private Animation anim = null;
    private boolean alwaysAnimate = true;

    private boolean animated = false;

    /**
     * These defaults of 1 fps and 1 frame apply if setAnimated runs before the setters.
     */
    private int animFps = 1;
    private int animFrameCount = 1;

    private int facing = 0;

    public enum State{
        BUSY, WAITING
    }

    /**
     * Objects start WAITING.
     */
    private State currentState = State.WAITING;

    private char type;

    /**
     * Compared with equals against names such as "Player" and "Enemy", so it must not be null.
     */
    String tag = "untagged";

    private Vector3 worldLocation;

    /**
     * A reference to the Tile currently occupied by the
     * game object
     * */
    private Tile occupying;

    private String bitmapName;

    private boolean interactable = false;

    public abstract void update(long fps);

    public abstract void Interaction(); // Called on an object that has been interacted with

    /**
     * @param context is used to access resources
     * @param bitmapName is the name of the bitmap to create a scaled bitmap from
     * @return the scaled bitmap to be used in drawing objects in game
     * */
    public Bitmap prepareBitmap(Context context,
                                String bitmapName) {

        int resID = context.getResources().getIdentifier(bitmapName,
                "drawable", context.getPackageName());

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resID);

        // The sheet is widened to hold every animation frame side by side. For example, 1 m wide
        // with 4 frames at 40 px/m gives 160 by 40 px. Width, height and frame count must be set
        // first.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                (int)(width * animFrameCount * RaidView.camera.getPixelsPerMetreX()),
                (int)(height * RaidView.camera.getPixelsPerMetreY()),
                false);
        return bitmap;
    }

    /**
     * Used for the selection square for the player units
     * @param context is used to access resources
     * @return the bitmap rendered under the currently selected unit
     * */

    public Bitmap prepareSelectBitMap(Context context) {
        int resID = context.getResources().getIdentifier("unit_select",
                "drawable", context.getPackageName());

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resID);

        // Sized to a single frame of the object, not the whole sheet.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                (int)(width * RaidView.camera.getPixelsPerMetreX()),
                (int)(height * RaidView.camera.getPixelsPerMetreY()),
                false);



        return bitmap;
    }

    /**
     * @return the name of the bitmap used to render the object
     */

    public String getBitmapName() {
        return bitmapName;
    }

    /**
     * @param bitmapName the name of the image used to render this object on the screen during gameplay
     */

    public void setBitmapName(String bitmapName) {
        this.bitmapName = bitmapName;
    }

    /**
     * @return the x,y position of the top left corner of where to draw the object on the world map
     */
    public Vector3 getWorldLocation() {
        return worldLocation;
    }

    /**
     * sets the initial X,Y,Z position to draw the object on the world map
     * */
    public void setWorldLocation(float worldLocationX, float worldLocationY, float worldLocationZ){
        // This creates a new Vector3, whereas the overload below stores the given reference, so
        // later changes to that vector move this object.
        this.worldLocation = new Vector3(worldLocationX, worldLocationY, worldLocationZ);
    }

    public void setWorldLocation(Vector3 worldVector){
        this.worldLocation = worldVector;
    }

    /**
     * @return the objects width in meters*/
     public float getWidth() {
        return width;
    }

    /**
     * @return If the object always animates
     * */
    public boolean getAlwaysAnimate() {
        return alwaysAnimate;
    }

    /**
     * Sets if an object should constantly animate or otherwise
     * */

    public void setAlwaysAnimate(boolean alwaysAnimate) {
        this.alwaysAnimate = alwaysAnimate;
    }

    /**
     * Specifies the width of the object in meters
     * */
    public void setWidth(float width) {
        this.width = width;
    }


    public float getHeight() {
        return height;
    }

    /**
     * @param height specifies the height of the object in meters
     * */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * @return check if the object is active
     * */
    public boolean getActive() {
        return active;
    }

    /**
     * Returns the same value as getActive.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @return the type of object
     * */
    public char getType() {
        return type;
    }

    /**
     * specifies the type field of the object
     * */
    public void setType(char type) {
        this.type = type;
    }

    /**
     * @return the tag specified in the object - operates similar to the type
     * */
    public String getTag() {
        return tag;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @param occupying the tile to record that this object is currently taking up
     * */
    public void setOccupying(Tile occupying) {
        this.occupying = occupying;
    }

    /**
     * Get a reference to the tile
     * */
    public Tile getOccupying() {
        // Null until setOccupying is called.
        return this.occupying;
    }

    /**
     * @return the facing field of this object
     * */
    public int getFacing() {
        return facing;
    }

    /**
     * Used to specify the object's facing field
     * */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    /**
     * Specifies the number of animation frames the object should advance per second
     * */
    public void setAnimFps(int animFps) {
        this.animFps = animFps;
    }

    /**
     * @param animFrameCount specifies the number of frames the object has to render
     * */
    public void setAnimFrameCount(int animFrameCount) {
        this.animFrameCount = animFrameCount;
    }

    /**
     * @return if the object is supposed to be animated
     * */
    public boolean isAnimated() {
        return animated;
    }

    /**
     * specifies the object's isAnimated field and creates a new Animation object
     * for the object
     * */

    public void setAnimated(Context context, boolean animated) {
        this.animated = animated;
        // A new Animation is built on every call, even with animated false, from the current size,
        // frame rate and frame count. Set those first, and call again after changing them.
        anim = new Animation(context, bitmapName, height, width, animFps, animFrameCount);
    }

    /**
     * @return the rectangle of animation to be shown on the screen*/
    public Rect getRectToDraw(long time) {
        // anim stays null until setAnimated runs, so calling this earlier throws
        // NullPointerException.
        return anim.getCurrentFrame(time);
    }

    /**
     * specifies if the object can be interacted with
     * */
    public void setInteractable(boolean interactable) {
        this.interactable = interactable;
    }

    /**
     * @return if the object can be interacted with by the player */
    public boolean isInteractable(){
        return interactable;
    }

    /**
     * Specifies the state the object is currently in
     * */

    public void setCurrentState(State state){
        this.currentState = state;
    }
    public State getCurrentState(){
        return currentState;
    }
    protected Animation getAnim(){
        return anim;
    }
}
