/*
 * Builds one playable level from a level name: it picks the matching LevelData, walks its
 * character grid row by row, and turns each cell into floor tiles, doors, controls, cash, enemies,
 * the objective or the player's units. Every created object goes into the static gameObjects list,
 * so the static finders search whichever level was built most recently. Bitmaps live in a fixed
 * array indexed by getBitmapIndex, and only the first object of a type that asks for a slot fills
 * it. The constructor must run before any static member is read, because it recreates those
 * collections and the TurnManager.
 */
package com.example.raid;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class LevelManager {
    private String level;

    /**
     * Set by each 'o' cell, so if a map has several, the last one in reading order wins; it is
     * replaced whenever a new LevelManager loads.
     */
    public static Objective objective;
    /**
     * Every tile made by makeTile, in row-major order; each one is also in gameObjects.
     */
    static ArrayList<Tile> tiles;

    //level data
    LevelData levelData;

    //gameobjects
    static ArrayList<GameObject> gameObjects;

    Background background;

    private boolean playing;
    // for managing the turns
    public static TurnManager turnManager;

    //player units
    private int playerIndex;
    /**
     * Only the units actually placed on 'p' cells of this map, in placement order.
     */
    private ArrayList<Unit> players;

    //bitmaps
    Bitmap[] bitmapsArray;

    /**
     * Holds one instance of each shot and alert effect; all are created at (0,0) before the grid
     * is read.
     */
    static ArrayList<SpecialEffect> effects;

    /**
     * Row and column counts of the grid; the width comes from the first row only.
     */
    int mapHeight, mapWidth;

    //contructor
    public LevelManager(Context c, String level){
        this.level = level;

        //load level information
        switch (level){
            // Only these case labels produce a level; for any other name levelData stays null, so
            // the name must match one of them before loadMapData reads the tiles.
            case "Level_1":
                this.levelData = new Level_1();
                break;
            case "Test_level":
                this.levelData = new Test_Level();
                break;
            case "Test_Big":
                this.levelData = new Test_Big();
                break;
            case "The_Lift":
                this.levelData = new Level_Lift();
                break;
            case "Freighter":
                this.levelData = new Level_Freighter();
                break;
            case "Warehouse":
                this.levelData = new Level_Warehouse();
                break;
            case "Navigation":
                this.levelData = new Level_Navigation();
                break;
            case "Admin":
                this.levelData = new Level_Admin();
                break;
            case "Radio":
                this.levelData = new Level_Radio();
                break;
            case "Lockdown":
                this.levelData = new Level_Lockdown();
                break;
        }


        // create the collections
        players = new ArrayList<>();
        // The static lists are replaced here, so building a new LevelManager drops the previous
        // level's objects; they must exist before loadMapData adds to them.
        gameObjects = new ArrayList<>();
        effects = new ArrayList<>();
        tiles = new ArrayList<>();

        //set the bitmapsArray size
        bitmapsArray = new Bitmap[25];

        //read mapData into game objects
        loadMapData(c);

        // Built after the grid is loaded, so gameObjects and players are already filled when it is
        // constructed.
        turnManager = new TurnManager();

        loadBackground(c);

        //level is set up and ready to play
        playing = true;
    }

    //utility
    public boolean isPlaying(){
        return playing;
    }
    public void switchPlayingStatus(){
        // Flips between playing and not playing; calling it twice restores the earlier state.
        playing = !playing;
    }

    public boolean getMissionOver(){
        // Defeat is checked first; victory is asked for only when the turn manager reports no
        // defeat.
        return getDefeat() || getVictory();
    }
    public boolean getVictory(){
        return turnManager.checkVictory();
    }
    public boolean getDefeat(){return turnManager.checkDefeat();}

    //end utility

    public Bitmap getBitmap(int index){
        // Returns null for a slot that no object has loaded, for example index 3 on a map with no
        // 'l' door.
        return bitmapsArray[index];
    }

    private void loadMapData(Context context){
        // Reset so that handing out units starts at the first entry of PlayerState.units each time
        // a map loads.
        playerIndex = 0;
        mapHeight = levelData.tiles.size();
        // Both loops below use this first-row length for every row, so every row must be at least
        // that long; the grids shown here are all square (10x10 or 20x20).
        mapWidth = levelData.tiles.get(0).length();

        //load bitmaps for efects
        //alert the player
        Aware aware = new Aware(context,0,0,'a');
        // Effects are loaded before any map cell, so bitmap slots 13, 14, 2, 18 and 19 come from
        // these objects.
        effects.add(aware);
        loadBitmap(context,'a',aware,aware.getBitmapName());
        //laser shot
        Laser laser = new Laser(context,0,0,'L');
        effects.add(laser);
        loadBitmap(context,'L',laser,laser.getBitmapName());
        //rifle shot
        RifleShot rifleShot = new RifleShot(context,0,0,'2');
        effects.add(rifleShot);
        loadBitmap(context,'2',rifleShot,rifleShot.getBitmapName());
        //active
        Active active = new Active(context,0,0,'U');
        effects.add(active);
        loadBitmap(context,'U',active,active.getBitmapName());
        //pistol shot
        PistolShot pistolShot = new PistolShot(context,0,0,'P');
        effects.add(pistolShot);
        loadBitmap(context,'P',pistolShot,pistolShot.getBitmapName());

        for (int y = 0; y < levelData.tiles.size(); y ++){
            for (int x = 0; x < levelData.tiles.get(0).length(); x++){
                // Rows are indexed by y and characters within a row by x, so the grid's top-left
                // cell is (0,0).
                char tile = levelData.tiles.get(y).charAt(x);

                switch (tile){
                    case 'u':
                        // unlocked Door
                        // Every object cell first gets a floor tile ('1') under it, so the tile
                        // comes before the object in gameObjects.
                        Tile tu = makeTile(context, x, y,'1');
                        Door unlocked = new Door(x, y,tile);
                        unlocked.setOccupying(tu);
                        tu.setOccupiedBy(unlocked);
                        gameObjects.add(unlocked);
                        loadBitmap(context,tile, unlocked,"door_unlocked");
                        break;
                    case 'o':
                        // Objective
                        Tile to = makeTile(context, x, y,'1');
                        // Unlike doors and units, the objective is not set as the tile's occupant;
                        // the tile is only flagged as the objective cell.
                        to.setObjective(true);
                        objective = new Objective(x,y,tile);
                        gameObjects.add(objective);
                        loadBitmap(context, tile, objective, objective.getBitmapName());
                        break;
                    case 'c':
                        // Control
                        Tile tc = makeTile(context, x, y,'1');
                        DoorControl controller = new DoorControl(x, y, tile);
                        controller.setOccupying(tc);
                        tc.setOccupiedBy(controller);
                        gameObjects.add(controller);
                        loadBitmap(context, tile, controller, controller.getBitmapName());
                        // Also fills the 'C' slot (17) with the used-control image as soon as any
                        // control exists on the map.
                        loadBitmap(context, 'C', controller, "control_used");
                        break;
                    case '$':
                        Tile tc$ = makeTile(context, x, y,'1');
                        Pickup cash = new Pickup(x, y, tile);
                        // Cash is stored as the tile's pickup with a cash flag, not as an
                        // occupant, so the tile stays unoccupied.
                        tc$.setPickup(cash);
                        tc$.setHasCash(true);
                        gameObjects.add(cash);
                        loadBitmap(context, tile, cash, cash.getBitmapName());
                        break;
                    case 'l':
                        // locked Door
                        Tile tl = makeTile(context, x, y,'1');
                        Door lock = new Door(x, y,tile);
                        lock.setTag("Locked");
                        lock.setOccupying(tl);
                        tl.setOccupiedBy(lock);
                        gameObjects.add(lock);
                        loadBitmap(context,lock.getType(), lock,lock.getBitmapName());
                        // Locked doors also fill the unlocked-door slot, so slot 10 is loaded even
                        // on maps that have no 'u' cell.
                        loadBitmap(context,'u', lock,"door_unlocked");
                        break;
                    case 't':
                        Tile tt = makeTile(context, x, y,'1');
                        Turret turret = new Turret(context);
                        // Each enemy is placed on its cell and then linked both ways with its
                        // tile, the same pattern used for doors, controls and units.
                        turret.setWorldLocation(x,y,1);
                        gameObjects.add(turret);

                        // set occupied tiles
                        tt.setOccupiedBy(turret);
                        turret.setOccupying(tt);

                        loadBitmap(context,turret.getType(),turret,turret.getBitmapName());
                        break;
                    case 'b':
                        Tile tb = makeTile(context, x, y,'1');
                        PatrolBot patrolBot = new PatrolBot(context);
                        patrolBot.setWorldLocation(x,y,1);
                        gameObjects.add(patrolBot);

                        // set occupied tiles
                        tb.setOccupiedBy(patrolBot);
                        patrolBot.setOccupying(tb);

                        loadBitmap(context,patrolBot.getType(),patrolBot,patrolBot.getBitmapName());
                        break;
                    case 'd':
                        Tile td = makeTile(context, x, y,'1');
                        SentryDrone sentryDrone = new SentryDrone(context);
                        sentryDrone.setWorldLocation(x,y,1);
                        gameObjects.add(sentryDrone);

                        // set occupied tiles
                        td.setOccupiedBy(sentryDrone);
                        sentryDrone.setOccupying(td);

                        loadBitmap(context,sentryDrone.getType(),sentryDrone,sentryDrone.getBitmapName());
                        break;
                    case '1':
                        makeTile(context, x, y,'1');
                        break;
                    // Characters with no case here, like '.', create nothing for that cell.
                    case '.':
                            // do nothing tile is blank
                        break;
                    case 'p':
                        Tile tp = makeTile(context, x, y,'1');
                        tp.setIsReturnTile(true);
                        // Units are handed out in PlayerState.units order, one per 'p' cell in
                        // reading order, and inactive ones are skipped. Active units beyond the
                        // number of 'p' cells are not placed.
                        //skip any unit not in the mission
                        while (playerIndex < PlayerState.units.size() && !PlayerState.units.get(playerIndex).isActive()) {
                            playerIndex ++;
                        }
                        // If the roster runs out, the 'p' tile is still created but remains empty.
                        if (playerIndex < PlayerState.units.size()) {
                            Unit u = PlayerState.units.get(playerIndex);
                            u.setWorldLocation(x,y,1);

                            gameObjects.add(u);
                            players.add(u);

                            // set occupied tiles
                            tp.setOccupiedBy(u);
                            u.setOccupying(tp);
                            playerIndex ++;
                            loadBitmap(context,u.getType(),u, u.getBitmapName());
                            // Soldiers and hackers also get a second image in slot 8 or 9
                            // respectively.
                            if (u.getType() == 's') {
                                loadBitmap(context,'S',u, "soldier_objective");
                            }
                            else if (u.getType() == 'h'){
                                loadBitmap(context,'H',u, "hacker_objective");
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * The first object whose type maps to a slot supplies that slot's bitmap; later calls for the
     * same slot do nothing even with a different bitmapName, and every unlisted type char shares
     * slot 0.
     */
    private void loadBitmap(Context c, char type, GameObject gameObject,String bitmapName){
        int index = getBitmapIndex(type);

        if (bitmapsArray[index] == null){
            bitmapsArray[index] = gameObject.prepareBitmap(c, bitmapName);
        }
    }
    /**
     * Each tile goes into both tiles and gameObjects and is then set inactive; callers add any
     * object on the cell after it, so the tile precedes that object in gameObjects.
     */
    private Tile makeTile(Context context, float x, float y,char tile){
        //for all GO's
        Tile t = new Tile(x,y,tile);
        tiles.add(t);
        gameObjects.add(t);
        loadBitmap(context,tile,t,t.getBitmapName());
        t.setActive(false);
        return t;
    }

    private void loadBackground(Context context){
        background = new Background(context,levelData.backgroundData);
    }

    /**
     * Scans gameObjects linearly and returns every match in list order, or an empty array when
     * nothing matches.
     */
    public static GameObject[] FindObjectsWithTag(String tag){
        ArrayList<GameObject> gObjs = new ArrayList<>();
        for (GameObject go : gameObjects) {
            if (go.getTag().equals(tag)) {
                gObjs.add(go);
            }
        }
        GameObject[] gos = new GameObject[gObjs.size()];
        gObjs.toArray(gos);
        return gos;
    }
    /**
     * Keeps scanning after a match, so it returns the last matching object in gameObjects, or null
     * if none matches.
     */
    public static GameObject FindObjectWithTag(String tag){
        GameObject gObj = null;
        for (GameObject go : gameObjects) {
            if (go.getTag().equals(tag)) {
                gObj = go;
            }
        }
        return gObj;
    }

    /**
     * Maps a type char to its bitmapsArray slot; each listed char has its own slot from 1 to 19
     * (for example 'l' to 3 and 'u' to 10), and any other char gets 0.
     */
    public int getBitmapIndex(char type){
        int index;
        switch (type){
            default:
                index = 0;
                break;
            //Level data
            //tiles
            case '1':
                index = 1;
                break;
            case 'o':
                index = 7;
                break;
            case 'l':
                index = 3;
                break;
            case 'u':
                index = 10;
                break;
            case 't':
                index = 6;
                break;
            case 'd':
                index = 12;
                break;
            case 'b':
                index = 11;
                break;
            case 'h':
                index = 5;
                break;
            //pickups/Doors
            case 'c':
                index = 15;
                break;
            case 'C':
                index = 17;
                break;
            case '$':
                index = 16;
                break;
            case '2':
                index = 2;
                break;

            //Player data
            //Units
            case 's':
                index = 4;
                break;
            case 'S':
                index = 8;
                break;
            case 'H':
                index = 9;
                break;
            //effects
            case 'a':
                index = 13;
                break;
            case 'U':
                index = 18;
                break;
            case 'P':
                index = 19;
                break;
            case 'L':
                index = 14;
                break;
        }
        return index;
    }


}
