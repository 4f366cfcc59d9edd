/*
 * Runs the game on a SurfaceView whose own thread loops over update then draw and derives fps from
 * each frame's time. inLevel picks between a mission-select screen, where a touch yielding
 * LevelData calls loadLevel, and a level screen drawn from the static levelManager. When the level
 * reports the mission over, draw starts a timer through waiting and startWait. After MIN_WAIT,
 * update heals units through playerState, rebuilds missions and returns to select mode. Camera,
 * input, sound, level, fps and player state live in static fields.
 */
package com.example.raid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class RaidView extends SurfaceView implements Runnable{

    /**
     * Created in resume and joined in pause, so pause must follow a resume or join is called on
     * null.
     */
    private Thread gameThread = null;

    private SurfaceHolder ourHolder;
    /**
     * Volatile so the loop thread sees the false written by pause and leaves its loop.
     */
    private volatile boolean running;

    long timeThisFrame;
    private boolean inLevel = false;
    /**
     * Set by draw on the first mission-over frame and cleared by update once MIN_WAIT has passed.
     */
    boolean waiting;

    private Paint paint;
    private Canvas canvas;

    private Random gen;

    public static InputController input;
    public static Viewport camera;
    private LevelData levelData;
    private ArrayList<Mission> missions;
    public static SoundManager soundManager;
    public static LevelManager levelManager;
    public static long fps;

    //STUFF NOT CHANGING ACROSS DIFFERENT LEVELS
    private ArrayList<String> levels;
    /**
     * Replaced wholesale with a fresh starting squad when a defeat leaves no living active unit.
     */
    public static PlayerState playerState;

    //DEBUGGING SETTINGS
    private boolean debugging = false;

    //TIMERS
    private final long MIN_WAIT = 5000;
    /**
     * Millisecond timestamps; startWait and stopWait bracket the results banner.
     */
    long startFrameTime;
    long startWait;
    long stopWait;

    Context context;

    public RaidView(Context c, int x, int y){
        super(c);

        context =  c;

        ourHolder = getHolder();
        paint = new Paint();

        //Construction of game objects
        camera = new Viewport(x, y);
        input = new InputController(x,y);

        // Must exist before createMissions, which reads the score to choose the level pool.
        playerState = new PlayerState(c);

        soundManager = new SoundManager();
        // Creates the SoundPool; playSound throws on a null pool if called before this.
        soundManager.loadSound(c);

        // Mission cards are sized from camera's screen width and height, so the camera must be
        // built first.
        createMissions();
    }

    public void loadLevel(String level){
        // The old manager is dropped and a new one built for the named level; inLevel switches the
        // next frame to level drawing.
        levelManager = null;
        levelManager = new LevelManager(context, level);
        inLevel = true;
    }

    //DRAW
    private void draw(){
        // With no valid surface the whole frame is skipped and lockCanvas is never called.
        if(ourHolder.getSurface().isValid()){
            canvas = ourHolder.lockCanvas();
            paint.setColor(Color.BLACK);
            canvas.drawColor(paint.getColor());

            // One Rect is reused for every sprite this frame, reset by each worldToScreen result.
            Rect toScreen2d = new Rect();

            if(inLevel == true) {
                //LEVEL SPRITE DRAWING
                toScreen2d.set(camera.worldToScreen(levelManager.background));
                canvas.drawBitmap(levelManager.background.bitmap, toScreen2d.left, toScreen2d.top, paint);

                //Centre the camera on the background
                camera.setWorldCentre(levelManager.background.getWorldLocation());

                // Layers run from -1 to 2 with exact z comparison, so an object at z 3 or 0.5 is
                // never drawn. Within a layer, effects go down before game objects, so objects
                // cover effects on the same z.
                for (int layer = -1; layer <= 2; layer++) {
                    for (SpecialEffect so : levelManager.effects) {
                        if (so.isActive() && so.getWorldLocation().z == layer) {
                            toScreen2d.set(camera.worldToScreen(so));

                            // Animated effects copy the current frame's source rect scaled into
                            // toScreen2d; static ones draw the whole bitmap unscaled at its
                            // top-left.
                            if (so.isAnimated()) {
                                canvas.drawBitmap(
                                        levelManager.bitmapsArray[levelManager.getBitmapIndex(so.getType())],
                                        so.getRectToDraw(System.currentTimeMillis()),
                                        toScreen2d,
                                        paint);
                            } else {
                                canvas.drawBitmap(
                                        levelManager.bitmapsArray[levelManager.getBitmapIndex(so.getType())],
                                        toScreen2d.left,
                                        toScreen2d.top,
                                        paint);
                            }
                        }
                    }

                    for (GameObject go : levelManager.gameObjects) {
                        if (go.isActive() && go.getWorldLocation().z == layer) {
                            if (go.isVisible()) {
                                toScreen2d.set(camera.worldToScreen(go));

                                if (go.isAnimated()) {
                                    // Facing 1 mirrors the sprite: the current frame is cut out
                                    // and rebuilt as a new bitmap through a horizontal -1 scale on
                                    // every frame. It is drawn unscaled, while the unflipped
                                    // branch scales into toScreen2d.
                                    if(go.getFacing() == 1){

                                        Matrix flip = new Matrix();
                                        flip.preScale(-1, 1);

                                        Rect cutout = go.getRectToDraw(System.currentTimeMillis());
                                        Bitmap flipped = Bitmap.createBitmap(
                                                levelManager.bitmapsArray[levelManager.getBitmapIndex(go.getType())],
                                                cutout.left,
                                                cutout.top,
                                                cutout.width(),
                                                cutout.height(),
                                                flip,
                                                true
                                        );

                                        canvas.drawBitmap(flipped, toScreen2d.left, toScreen2d.top, paint);
                                    }else {
                                        canvas.drawBitmap(
                                                levelManager.bitmapsArray[levelManager.getBitmapIndex(go.getType())],
                                                go.getRectToDraw(System.currentTimeMillis()),
                                                toScreen2d,
                                                paint);
                                    }
                                } else {
                                    canvas.drawBitmap(
                                            levelManager.bitmapsArray[levelManager.getBitmapIndex(go.getType())],
                                            toScreen2d.left,
                                            toScreen2d.top,
                                            paint);
                                }

                                // Anything tagged Player or Enemy is cast to Unit, so such an
                                // object that is not a Unit throws ClassCastException here.
                                if(go.getTag().equals("Player") || go.getTag().equals("Enemy")){
                                    //health bar
                                    Unit unit = (Unit) go;
                                    // The red bar spans one world unit from the unit's location,
                                    // 0.2 units tall; the green bar on top has width health /
                                    // maxHealth.
                                    RectF healthBar = new RectF();
                                    //red health
                                    healthBar.set(camera.worldToScreen(unit.getWorldLocation().x, unit.getWorldLocation().y,
                                            unit.getWorldLocation().x + 1, unit.getWorldLocation().y - 0.2f));

                                    paint.setColor(Color.argb(124, 120, 0, 0));
                                    canvas.drawRect(healthBar, paint);
                                    //green health
                                    healthBar.set(camera.worldToScreen(unit.getWorldLocation().x, unit.getWorldLocation().y,
                                            unit.getWorldLocation().x + ((float)unit.getHealth() / unit.getMaxHealth()),
                                            unit.getWorldLocation().y - 0.2f));
                                    paint.setColor(Color.argb(200, 0, 120, 20));
                                    canvas.drawRect(healthBar, paint);

                                    // Later text and buttons rely on paint being back at black.
                                    paint.setColor(Color.BLACK);
                                }
                            }
                        }
                    }
                }

                if(debugging == true){
                    drawDebug();
                }

                // Action buttons appear only during the player's turn, matching onTouchEvent,
                // which forwards input only then.
                if(levelManager.turnManager.getPlayerTurn() == true) {
                    drawButtons();
                }

                // The paused banner shows only while the mission is still running; a finished
                // mission takes the results branch instead.
                if(levelManager.isPlaying() == false && levelManager.getMissionOver() == false) {

                    //Draw paused banner if we are not playing
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(camera.getPixelsPerMetreY() * 2);
                    canvas.drawText("Paused", camera.getScreenWidth() / 2.0f, camera.getScreenHeight() / 2.0f, paint);
                } else if(levelManager.getMissionOver() == true){

                    // startWait is taken only on the first mission-over frame, so the five-second
                    // wait is not restarted by later frames.
                    if(!waiting){
                        startWait = System.currentTimeMillis();
                        waiting = true;
                    }

                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(camera.getPixelsPerMetreY() * 2);

                    if(levelManager.getVictory() == true){
                        paint.setColor(Color.argb(255, 20, 120, 80));
                        canvas.drawText("Mission Cleared!", camera.getScreenWidth() / 2.0f, camera.getScreenHeight() / 2.0f, paint);

                    }else{
                        paint.setColor(Color.argb(255, 120, 0, 20));
                        canvas.drawText("Mission Failed!", camera.getScreenWidth() / 2.0f, camera.getScreenHeight() / 2.0f, paint);

                        //Reset player state completely if defeat
                        boolean gameOver = true;

                        for(Unit u : playerState.units){
                            if(u.getActive() == true && u.getHealth() > 0){
                                gameOver = false;
                            }
                        }
                        if(gameOver){
                            // A new PlayerState brings back the starting four units and a score of
                            // 0.
                            playerState = new PlayerState(context);
                        }
                    }
                }

            }else{
                //Draw mission select interface with a score display at the top
                paint.setColor(Color.WHITE);
                // A white header strip three metres tall holds the score and the unit counts.
                canvas.drawRect(0, 0, camera.getScreenWidth(), camera.getPixelsPerMetreY() * 3, paint);

                paint.setColor(Color.BLACK);
                paint.setTextSize(camera.getPixelsPerMetreY());
                canvas.drawText("Current Worth: " + playerState.getCurrentScore(),  camera.getScreenWidth() / 2.0f, camera.getPixelsPerMetreY() * 1.75f, paint);

                paint.setTextSize(camera.getPixelsPerMetreY() / 1.5f);
                // Counts only active units of each type, so units knocked out and not yet healed
                // are left out.
                canvas.drawText("Soldiers Available: " + playerState.getUnitCount('s'), camera.getPixelsPerMetreX() * 2.25f, camera.getPixelsPerMetreY() * 0.75f, paint);
                canvas.drawText("Hackers Available: " + playerState.getUnitCount('h'), camera.getPixelsPerMetreX() * 2.25f, camera.getPixelsPerMetreY() * 2.25f, paint);

                //Draw menu with buttons

                for(Mission m : missions){
                    //Draw background
                    paint.setColor(Mission.backColor);
                    canvas.drawRect(m.getBounds(), paint);

                    //Draw text data
                    paint.setColor(Mission.descriptionTextColor);
                    paint.setTextSize(camera.getPixelsPerMetreY());
                    paint.setTextAlign(Paint.Align.CENTER);

                    canvas.drawText("Contract Worth: " + m.getLevelData().getLevelPoints(), m.getBounds().centerX(), m.getBounds().centerY() - camera.getPixelsPerMetreY(), paint);
                    canvas.drawText("Difficulty: " + m.getLevelData().levelDifficulty, m.getBounds().centerX(), m.getBounds().centerY() + camera.getPixelsPerMetreY(), paint);

                    //Draw Title Card
                    paint.setColor(Mission.titleColor);
                    canvas.drawRect(m.getTitleDisplay(), paint);

                    paint.setColor(Mission.titleTextColor);
                    canvas.drawText(m.getLevelData().getLevelTitle(), m.getTitleDisplay().centerX(), m.getTitleDisplay().centerY() + (camera.getPixelsPerMetreY() / 2.0f), paint);

                    //Draw Select Button
                    paint.setColor(Mission.selectColor);
                    canvas.drawRect(m.getSelectButton(), paint);

                    paint.setColor(Mission.selectTextColor);
                    // Unlike the other labels, this one is offset down by a fixed 20 pixels rather
                    // than by metres.
                    canvas.drawText("Select", m.getSelectButton().centerX(), m.getSelectButton().centerY() + 20, paint);
                }
            }

            ourHolder.unlockCanvasAndPost(canvas);

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event){

        // In select mode every touch goes to mission selection; a non-null LevelData starts that
        // level at once.
        if(levelManager == null || inLevel == false) {
            if (inLevel == false) {
                //Handle mission select stuff here
                levelData = input.handleInput(event, missions);

                if(levelData != null){
                    loadLevel(levelData.loadTitle);
                }
            }

            return true;
        }

        // Touches outside the player's turn are consumed but ignored; returning true keeps
        // receiving the whole gesture.
        if(LevelManager.turnManager.getPlayerTurn() == true) {
            input.handleInput(event);
        }

        return true;

    }

    /**
     * Draws on the canvas field, so it is only valid while draw holds the canvas lock.
     */
    public void drawButtons(){
        for(GameButton b : input.getMenuButtons()) {
            if(b.isActive()) {
                paint.setColor(b.getButtonColor());

                canvas.drawRoundRect(new RectF(b.getBounds()), 15, 15, paint);

                paint.setTextSize(camera.getPixelsPerMetreY());
                paint.setColor(b.getTextColor());

                paint.setTextAlign(Paint.Align.CENTER);

                canvas.drawText(b.getButtonText(), b.getBounds().centerX(), b.getBounds().centerY() + (camera.getPixelsPerMetreY() / 2.0f), paint);
            }
        }
    }

    /**
     * Text is placed at fixed pixel positions, right-aligned at x 1000. It assumes an object
     * tagged "Player" exists.
     */
    public void drawDebug(){
        paint.setTextSize(camera.getPixelsPerMetreY() / 2.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.WHITE);
        canvas.drawText("fps:" + fps, 1000, 60, paint);

        canvas.drawText("num Objects: " + levelManager.gameObjects.size(), 1000, 80, paint);

        canvas.drawText("num clipped: " + camera.getNumClipped(), 1000,100, paint);

        canvas.drawText("playerX: " + levelManager.FindObjectWithTag("Player").getWorldLocation().x, 1000, 120, paint);
        canvas.drawText("playerY: " + levelManager.FindObjectWithTag("Player").getWorldLocation().y, 1000, 140, paint);
        canvas.drawText("cameraX: " + camera.getXCentre(), 1000, 160, paint);

        // The clip counter is cleared after each display, so the figure covers the frames since
        // the last debug draw.
        camera.resetNumClipped();

        if(inLevel){
            canvas.drawText("Points: " + levelManager.levelData.getLevelPoints(), 1000 , 180, paint);
        }
    }

    //SHUTDOWN
    public void pause(){
        // The loop finishes its current frame before checking running again; join waits for that.
        running = false;

        //Stop thread
        try{
            // If interrupted, only a log line is written and the thread may still be running.
            gameThread.join();
        } catch(InterruptedException e){
            Log.e("error", "failed to pause thread");
        }
    }

    //INITIALISATION
    public void resume(){
        running = true;

        // Each call starts a new thread, so calls must alternate with pause to avoid two loops.
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public void run() {
        while (running == true) {
            startFrameTime = System.currentTimeMillis();
            update();
            draw();

            timeThisFrame = System.currentTimeMillis() - startFrameTime;

            // Frames shorter than 1 ms keep the previous fps and avoid dividing by zero; a 16 ms
            // frame gives 1000 / 16 = 62 with integer division.
            if(timeThisFrame >= 1){
                fps = 1000 / timeThisFrame;
            }
        }
    }

    //Update
    private void update(){
        // While a mission runs, this branch handles input, clipping and object updates, then
        // returns early so the wait logic below is skipped.
        if(inLevel == true && levelManager != null) {
            if(levelManager.getMissionOver() == false) {
                input.update();

                //CLIPPING
                for (GameObject go : levelManager.gameObjects) {
                    if (go.isActive()) {
                        // Objects the camera clips are hidden and not updated. Visibility is still
                        // refreshed while paused, but update only runs while playing.
                        if (!camera.clipObjects(go)) {
                            go.setVisible(true);

                            if (levelManager.isPlaying() == true) {
                                go.update(fps);
                            }

                        } else {
                            go.setVisible(false);
                        }
                    }
                }



                // effects is static on LevelManager, the same list draw reads through the
                // instance.
                for (SpecialEffect so : LevelManager.effects) {
                    if (so.isActive()) {
                        if (!camera.clipObjects(so)) {
                            so.setVisible(true);

                            if (levelManager.isPlaying() == true) {
                                so.update(fps);
                            }

                        } else {
                            so.setVisible(false);
                        }
                    }
                }
                return;
            }
        }

        // Reached after the mission ends, or in select mode, where waiting is false and nothing
        // happens.
        if(waiting){
            stopWait = System.currentTimeMillis();

            // MIN_WAIT keeps the results banner up for at least 5000 ms.
            if(stopWait - startWait >= MIN_WAIT){
                // On victory the level's points become a healing budget spent in list order; with
                // 40 points and units missing 30 and 20 health, the first is healed fully and the
                // second gains 10. Whatever is left is added to the score.
                if(levelManager != null && levelManager.getVictory() == true){
                    //Restore units
                    int moneyReturned = playerState.restoreUnits(levelManager.levelData.getLevelPoints());

                    playerState.addToScore(moneyReturned);
                }else if(levelManager != null && levelManager.getDefeat() == true){
                    //Restore units
                    playerState.restoreUnits(0);
                }
                // New missions are drawn so the list reflects any change in score.
                createMissions();

                inLevel = false;
                waiting = false;
            }
        }
    }

    /**
     * A score below 150 offers the three easier levels; 150 or more offers only the two harder
     * ones, and debugging adds them to the easier pool. Up to three missions are picked, never
     * repeating, since each pick is removed from the list.
     */
    public void createMissions(){
        //Load missions
        levels = new ArrayList<String>();
        missions = new ArrayList<Mission>();

        if(playerState.getCurrentScore() < 150) {

            //Easier levels
            levels.add("Warehouse");
            levels.add("Admin");
            levels.add("Radio");
        }

        if(playerState.getCurrentScore() >= 150 || debugging == true) {
            //Harder Levels

            levels.add("Navigation");
            levels.add("Lockdown");
        }

        //Randomly select which campaigns to provide accessible
        gen = new Random();

        // Stops early when the pool empties: at a score of 200, only two levels exist, so two
        // missions are made.
        for (int i = 0; i < 3 && !levels.isEmpty(); i++) {
            int levelIndex = gen.nextInt(levels.size());


            missions.add(new Mission(camera.getScreenWidth(), camera.getScreenHeight(), i, levels.remove(levelIndex)));
        }
    }
}
