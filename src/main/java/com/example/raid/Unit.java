package com.example.raid;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Random;

///This is kinda like playable units in games for the purpose of this game.
//Inherits the GameObject class.

public class Unit extends GameObject
{
    private boolean hasObjective = false;
    private boolean isInteracting = false;
    private Tile interactTarget = null;
    private boolean isMoving = false;
    private float moveSpeed = 3.0f;
    private boolean hasAttacked = false;
    private boolean isAttacking = false;
    private Tile attackTarget = null;
    private boolean canAct = true;
    private boolean canMove = true;
    private boolean canAttack = true;
    private boolean canInteract = false;
    private boolean attemptedFindTarget = false;
    private boolean attemptedAware = false;
    private boolean aware = false; //Is the enemy aware of the player (They'll shoot on sight)
    private boolean isActing = false;
    /**
     * Milliseconds an enemy pauses between choosing an action and carrying it out.
     */
    private final long MAX_WAIT = 1000;

    String shootSound;
    String deathSound;

    private int team; //Whose team is this unit on. Player or Enemy?
    private int health;
    private int maxHealth;
    private int actions; //How many actions this unit can take in a turn?
    private int maxActions; //Number of actions unit has at turn start
    private int maxMove; //How far can this unit move in a turn?
    private int range; //What's the attack range for this unit?
    private int maxDamage; //Min and Max values for damage
    private int minDamage;
    private int maxAware; //How far this unit can see for initial aware.
    private char objectiveType; //If this unit has an objective, what type?
    private char defaultType; //The original type for this unit.

    private ArrayList<Tile> movePath; //The path this unit is taking to its target
    private Random gen; //Random number generator

    //Non editor created
    private long startWait; //For determining actions time delay;
    private long stopWait;

    //Waypoints for unaware walking
    private Tile waypoint1;
    private Tile waypoint2;

    //Override from GameObject
    @Override
    public void Interaction() {}

    Unit(Context context)
    {
        //Default size.
        setHeight(1);
        setWidth(1);
    }

    //Where the Unit's brains happen.
    @Override
    public void update(long fps) {
        //If this is an enemy unit and it's not the player's turn, the enemy picks an action.
        //Otherwise continue any move, attack or interaction in progress.
        if (getTeam() == 2 && !LevelManager.turnManager.getPlayerTurn()) {
            if (isActing()) {
                Unit targetUnit = null;
                if (getActions() > 0) {
                    if (getCurrentState() == State.WAITING) {
                            if (aware) { //If the enemy is aware of the player.
                                if (!attemptedFindTarget && canAttack()) { //Hasn't attempted to find a target AND can attack
                                    attemptFindTarget(); //Attempt to find one
                                }
                                else if ((attemptedFindTarget) && attackTarget != null && canAttack()) { //Target found; attack after the delay.
                                    stopWait = System.currentTimeMillis();
                                    if (stopWait - startWait >= MAX_WAIT) {
                                        setAttacking(true);
                                        playAttackAnimation();
                                        Attack();
                                    }
                                } else if (canMove() && attackTarget == null) { //No target in range; move toward the nearest player.
                                    //Poorly optimised - refactor at some point.
                                    //Build references to every player on the field
                                    GameObject[] aliveGameObjects = LevelManager.FindObjectsWithTag("Player");
                                    // Any player scoring 10000 or more is never chosen. E.g. a
                                    // player 100 tiles away on one axis scores at least 10000.
                                    int pathScore = 10000;
                                    //from build list
                                    for (GameObject gameObject : aliveGameObjects) {
                                        //Only consider active players
                                        if (gameObject.isActive()) {
                                            Unit playerUnit = (Unit) gameObject;
                                            // The nearest player is picked by straight-line score,
                                            // not by walkable path length.
                                            int playerScore = computePathScore(getOccupying(), playerUnit.getOccupying());
                                            if (playerScore < pathScore) {
                                                pathScore = playerScore;
                                                targetUnit = playerUnit;
                                            }
                                        }
                                    }

                                    // The path is planned once and then followed over later
                                    // frames. startWait is set only here, so the delay precedes
                                    // the first step.
                                    if (movePath == null) {
                                        if (targetUnit != null) {
                                            movePath = FindPath(targetUnit.getOccupying());
                                            startWait = System.currentTimeMillis();
                                            if (movePath != null) {
                                                for (Tile t : movePath) {
                                                    t.setActive(true);
                                                }
                                            }
                                        }
                                    }
                                    stopWait = System.currentTimeMillis();
                                    // MAX_WAIT is in milliseconds. Once a second has passed since
                                    // planning, Move runs every frame until the path is done. A
                                    // null path means no route, so movement is dropped for this
                                    // turn.
                                    if (stopWait - startWait >= MAX_WAIT) {
                                        if (movePath != null)
                                            Move();
                                        else
                                            setCanMove(false);
                                    }
                                } else {
                                    // Aware but with nothing left to do: one action is spent each
                                    // frame until none remain and the turn ends.
                                    setActions(getActions() - 1);
                                }
                            } else if (!attemptedAware) { //Enemy is unaware (And hasn't tried to become aware)
                                attemptAware();
                            } else if (canMove()) { //Enemy is unaware, can Move
                                if (movePath == null)
                                {
                                    //TODO: Make it a bit more intelligent. Astar with goal tile.
                                    gen = new Random();

                                    ArrayList<Tile> walkableTiles = getAdjacent(null, getMaxMove(), 'm');
                                    // Guards nextInt, which throws for a bound of 0. The waypoint
                                    // is a random tile within maxMove steps.
                                    if (!walkableTiles.isEmpty()) {
                                        setWaypoint1(walkableTiles.get(gen.nextInt(walkableTiles.size())));
                                        movePath = FindPath(getWaypoint1());
                                        startWait = System.currentTimeMillis();
                                        if (movePath != null) {
                                            for (Tile t : movePath) {
                                                t.setActive(true);
                                            }
                                        }
                                    }
                                }
                                stopWait = System.currentTimeMillis();
                                if (stopWait - startWait >= MAX_WAIT) {
                                    if (movePath != null)
                                        Move();
                                    else
                                        setCanMove(false);
                                }
                            } else {
                                // Unaware and unable to move: give up the remaining actions so the
                                // turn ends next frame.
                                setActions(0);
                            }
                        }
                    }
                else { //If no actions left, end turn
                    // Per-turn flags are reset here. aware is left set, so an enemy that has seen
                    // a player stays aware on later turns.
                    LevelManager.turnManager.endTurn();
                    setIsActing(false);
                    attemptedAware = false;
                    setAttemptedFindTarget(false);
                    setAttackTarget(null);
                    setMovePath(null);
                }
            }
        }
        else {
            //If moving, continue to move until arrived
            if (isMoving) {
                if (movePath != null)
                    Move();
            }
            //If this unit is shooting..
            else if (isAttacking) {
                if (attackTarget != null)
                {
                    playAttackAnimation();
                    Attack();
                }
            }
            else if (isInteracting) {
                if (interactTarget != null)
                {
                    Interact();
                }
            }
        }
    }

    private void attemptAware() {
        setCurrentState(State.BUSY); //Prevents multiple calls
        for (Tile t : LevelManager.tiles)
        {
            t.resetTile();
        }
        // Sight spreads orthogonally up to maxAware steps, and occupants of type 'l' block it.
        ArrayList<Tile> awareTiles = getAdjacent(null,getMaxAware(), 'f');
        if (!awareTiles.isEmpty()) {
            for (Tile tile : awareTiles) {
                if (tile.isOccupied() && (tile.getOccupiedBy().getTag().equals("Player"))) {
                    if (tile.getOccupiedBy().getActive()) {
                        aware = true;
                        Log.i("Aware", this.getType() + " became aware");
                        //Image Thought bubble above head for player to see
                        Aware thought = (Aware)LevelManager.effects.get(0);
                        // Bubble is placed half a tile above the unit.
                        thought.setWorldLocation(this.getWorldLocation().x, this.getWorldLocation().y - .5f,2);
                        thought.setActive(true);
                        thought.setCurrentState(State.BUSY);
                        thought.setCreateTime();
                    }
                }
                tile.resetTile();
            }
        }
        attemptedAware = true;
        setCurrentState(State.WAITING);
    }

    private void attemptFindTarget() {
        setCurrentState(State.BUSY); //Prevents multiple calls
        for (Tile t : LevelManager.tiles)
        {
            t.resetTile();
        }
        ArrayList<Tile> inRangeTiles = getAdjacent(null,getRange(), 'a');
        if (!inRangeTiles.isEmpty()) {
            for (Tile tile : inRangeTiles) {
                if (tile.isOccupied() && (tile.getOccupiedBy().getTag().equals("Player"))) {
                    if (tile.getOccupiedBy().isActive()) {
                        // Only the first active player found becomes the target. The continue
                        // skips the reset so its tile stays highlighted. Other tiles are reset.
                        if (attackTarget == null) {
                            tile.setActive(true);
                            attackTarget = tile;
                            // Starts the MAX_WAIT delay before update performs the attack.
                            startWait = System.currentTimeMillis();
                            //Keep the target tile highlighted
                            continue;
                        }
                    }
                }
                tile.resetTile();
            }
        }
        attemptedFindTarget = true;
        setCurrentState(State.WAITING);
    }

    private void Interact() {
        setCurrentState(State.BUSY);
        // Only team 1 interacts. The action is spent even if the tile holds nothing interactable.
        if (team == 1) {
            if (getInteractTarget().isOccupied() && getInteractTarget().getOccupiedBy().isInteractable()) {
                getInteractTarget().getOccupiedBy().Interaction();
            }
            interactTarget = null;
            setInteracting(false);
            setActions(getActions() - 1);
            setCanInteract(false);
        }
        setCurrentState(State.WAITING);
    }

    private void Attack() {
        setCurrentState(State.BUSY);
        gen = new Random();
        if (team == 1) {
            // hasAttacked lets damage land once per turn until resetActions. The action is still
            // spent and the sound still plays when no damage is dealt.
            if (getAttackTarget().isOccupied() && getAttackTarget().getOccupiedBy().getTag().equals("Enemy") && !hasAttacked) {
                hasAttacked = true;
                Unit targetUnit = (Unit) getAttackTarget().getOccupiedBy();
                // nextInt(bound) gives 0 to bound - 1, so damage runs from minDamage to maxDamage
                // - 1. E.g. min 2, max 5 gives 2, 3 or 4. maxDamage must exceed minDamage or
                // nextInt throws IllegalArgumentException.
                int dmg = gen.nextInt(getMaxDamage() - getMinDamage()) + getMinDamage();
                targetUnit.setHealth(targetUnit.getHealth() - dmg);
            }
        } else {
            if (getAttackTarget().isOccupied() && getAttackTarget().getOccupiedBy().getTag().equals("Player") && !hasAttacked) {
                hasAttacked = true;
                Unit targetUnit = (Unit) getAttackTarget().getOccupiedBy();
                int dmg = gen.nextInt(getMaxDamage() - getMinDamage()) + getMinDamage();
                targetUnit.setHealth(targetUnit.getHealth() - dmg);
            }
        }
        // Runs whether or not damage was dealt.
        RaidView.soundManager.playSound(this.getShootSound());
        attackTarget.resetTile();
        setAttacking(false);
        setActions(getActions()- 1);
        setCanAttack(false);
        setCurrentState(State.WAITING);
    }

    /**
     * Advances one frame toward the last tile of movePath, since paths are stored goal-first.
     * Reaching it costs no action. Only an emptied path spends one action and ends movement for
     * the turn.
     */
    private void Move() {
        setCurrentState(State.BUSY);
        float heightMod = 1;
        float widthMod = 1;
        if (team == 1) {
            //Highlight the interactTile here
            Active interactTile = (Active) LevelManager.effects.get(3);
            //Fake update active touch effect
            interactTile.setWorldLocation(getWorldLocation().x, getWorldLocation().y - 1f,2);
        }
        if (!movePath.isEmpty()) {
            //The next tile on the path
            Tile nextTileNode = movePath.get(movePath.size() - 1);

            //Find the direction to move: 1 or -1 on each axis
            widthMod = (getWorldLocation().x - nextTileNode.getSelectionBox().left >= 0) ? 1 : -1;
            heightMod = (getWorldLocation().y - nextTileNode.getSelectionBox().top >= 0) ? 1 : -1;
            if (widthMod == -1)
            {
                setFacing(1);
            }
            else
                setFacing(0);

            //Move the unit's world location toward the next tile, snapping when close
            if ((getWorldLocation().x - nextTileNode.getSelectionBox().left) * widthMod > 0.1f)
                getWorldLocation().x -= (moveSpeed * widthMod) / RaidView.fps;
            else
                getWorldLocation().x = nextTileNode.getSelectionBox().left;

            if ((getWorldLocation().y - nextTileNode.getSelectionBox().top) * heightMod > 0.1f)
                getWorldLocation().y -= (moveSpeed * heightMod) / RaidView.fps;
            else
                getWorldLocation().y = nextTileNode.getSelectionBox().top;

            //If currentTile is == to the nodeTile
            if (getWorldLocation().x == nextTileNode.getSelectionBox().left && getWorldLocation().y == nextTileNode.getSelectionBox().top) {

                //Remove reference to this unit from the current tile
                getOccupying().setOccupiedBy(null);

                // Occupants of type 'u' or 'l' are cast to Door, so those types must always be
                // Door instances.
                if (nextTileNode.isOccupied() && (nextTileNode.getOccupiedBy().getType() == 'u' || nextTileNode.getOccupiedBy().getType() == 'l')) {
                    ((Door)nextTileNode.getOccupiedBy()).setReplaceDoor(true);
                }

                //Store a reference to the occupied tile by this unit
                setOccupying(nextTileNode);
                //Add a reference to this unit for this tile
                getOccupying().setOccupiedBy(this);
                getOccupying().setActive(false);

                //If a player unit reaches a tile with cash, award its points,
                //play its pickup sound and remove the pickup.
                if (getOccupying().getHasCash() && getTeam() == 1) {
                    RaidView.levelManager.levelData.setLevelPoints(RaidView.levelManager.levelData.getLevelPoints() + getOccupying().getPickup().getPointWorth());
                    getOccupying().setHasCash(false);
                    getOccupying().getPickup().setActive(false);
                    RaidView.soundManager.playSound(getOccupying().getPickup().getPickupSound());
                    getOccupying().setPickup(null);
                }
                RaidView.soundManager.playSound("selectTile");
                //We've reached this node now so we can remove it from our path
                movePath.remove(movePath.size() - 1);
            }
        }
        else
        {
            // Path exhausted: clearing movePath lets update plan a fresh path next time. The move
            // costs one action and blocks further movement this turn.
            movePath = null;
            isMoving = false;
            setCanMove(false);
            setActions(getActions() - 1);
            // Cleared so an enemy looks for a target again from its new tile.
            setAttemptedFindTarget(false);
        }
        setCurrentState(State.WAITING);
    }


    //Typical A* implementation
    private ArrayList<Tile> FindPath(Tile goalTile) {

        // Search state (visited, distance, previous tile, score) lives on the Tile objects, so it
        // must be cleared before each search.
        for (Tile n : LevelManager.tiles)
        {
           n.resetTile();
        }
        //Build a priority queue of type Tile
        Queue<Tile> firstClassNodes = new PriorityQueue<>();

        //Score the root node against the goal.
        getOccupying().setPathScore(computePathScore(getOccupying(), goalTile));
        //Sort the root onto the priority queue as the first node.
        firstClassNodes.add(getOccupying());

        // Running out of queued tiles means the goal is unreachable, and null is returned.
        while (!firstClassNodes.isEmpty()) {
            //The top node will be the one with the lowest cost
            //Remove the the top node
            Tile u = firstClassNodes.remove();
            u.setVisited(true);
            //If we found our target tile, we're done.
            if (u.equals(goalTile)) {
                ArrayList<Tile> tempPath = new ArrayList<>(); //This will be the returned list to follow.
                // Walk back from the goal until the tile is at most maxMove steps from the root.
                // E.g. goal at distance 7 with maxMove 4 keeps the tile at distance 4 as the new
                // end.
                while (u.getDistanceFromRoot() > getMaxMove()) //Trim the path to the unit's max move.
                {
                    Tile t = u.getPreviousTile();
                    u.resetTile();
                    u = t;

                }
                //Starting with the found goal tile, find the previously made children nodes that lead
                //to the origin.*
                while (u.getPreviousTile() != null) {

                    // The path is rebuilt goal-first, and the root is never added since its
                    // previous tile is null. A tile is kept if empty or occupied by type 'u'. Any
                    // other occupant discards everything collected beyond it, so the path stops
                    // short of it. An occupied goal tile therefore ends the path next to the goal.
                    if (u.isOccupied() && u.getOccupiedBy().getType() == 'u' || !u.isOccupied()) {
                        //Has been visited and is a "True" tile on our list
                        tempPath.add(u);
                    }
                    else //We hit some other obstacle, we need to find the first open spot after it instead
                    {
                        for (Tile t : tempPath)
                        {
                            t.resetTile();
                        }
                        tempPath = new ArrayList<>(); //Reset the path.
                    }
                    u = u.getPreviousTile();
                }
                // Tiles still queued keep search state from this run; reset them so later searches
                // start clean.
                for (Tile n : firstClassNodes)
                {
                    n.resetTile();
                }
                //Path back
                return tempPath;
            }
            // Every tile on the level is scanned; checkBounds picks out the four orthogonal
            // neighbours.
            for (Tile neighbour : LevelManager.tiles)
            {
                if (checkBounds(u, neighbour) && !neighbour.getVisited()) {
                    //Set the distance from root of this tile, keeping the old one for a queued tile
                    int queuedDistance = neighbour.getDistanceFromRoot();
                    neighbour.setDistanceFromRoot(u.getDistanceFromRoot() + 1);

                    //Compute its score relative to the goal BEFORE traversing
                    int pathScore = computePathScore(neighbour, goalTile);

                    //If its already on the queue...
                    //When a node is on the queue, it has a score with it.
                    if (firstClassNodes.contains(neighbour)) {
                        //Iterate through the nodes on the queue, looking for the one just found as the neighbour
                        for (Tile t : firstClassNodes) {
                            //If its the same node and the score stored is greater than what is now found through a different path...
                            if ((t.equals(neighbour)) && (t.getPathScore() > pathScore)) {
                                //Take it off the queue so it is sorted again by its new score
                                firstClassNodes.remove(t);
                                //Replace its score
                                t.setPathScore(pathScore);
                                //Map the neighbour node to the current node
                                t.setPreviousTile(u);
                                firstClassNodes.add(t);
                                break;
                            }
                        }
                        //A route that is no cheaper leaves the tile's distance as it was
                        if (neighbour.getPreviousTile() != u) {
                            neighbour.setDistanceFromRoot(queuedDistance);
                        }
                    } else {
                        //It's a new node
                        //set the cost of this tile
                        neighbour.setPathScore(pathScore);
                        //define the node that reaches this node
                        neighbour.setPreviousTile(u);
                        firstClassNodes.add(neighbour);
                    }
                }
            }
        }
        //No path found
        return null;
    }

    //Get a score for each position we could possibly move at a given time
    private int computePathScore(Tile tile, Tile goalTile) {
        //Squared distance between the two tiles plus the distance from the root.
        return ((int)Math.pow(((int)goalTile.getWorldLocation().x - (int)tile.getWorldLocation().x), 2)
                    + (int)Math.pow(((int)goalTile.getWorldLocation().y - (int)tile.getWorldLocation().y), 2))
                    + tile.getDistanceFromRoot();
    }

    //This applies BFS Search.
    //Add the children nodes that can be added up to maxdistance. Remember distance as we go
    //From the returned list, we can look through all the neighbouring tiles
    public ArrayList<Tile> getAdjacent(Tile goalTile, int maxDistance, char opType)
    {
        for (Tile n : LevelManager.tiles)
        {
            n.resetTile();
        }
        // The unit's own tile is dequeued first and marked visited, so it is never in the result.
        // An unrecognised opType adds nothing and yields an empty list.
        ArrayList<Tile> tempPath = new ArrayList<>(); //This will be the returned list to follow.

        //Making a queue.
        Queue<Tile> queue = new LinkedList<>();
        //Add our tile which distance is 0 to the queue
        queue.add(getOccupying());

        //As long as there are items on the queue
        while (!queue.isEmpty())
        {
            //u is the position on the Queue that we're on
            Tile u = queue.remove();
            // With a goal tile the search returns the route to it instead. It uses the same
            // goal-first rule as FindPath: tiles beyond a blocking occupant are discarded.
            if (goalTile != null && u == goalTile) {
                tempPath = new ArrayList<>(); //Reset the path.
                while (goalTile.getPreviousTile() != null) {
                    if (goalTile.isOccupied() && goalTile.getOccupiedBy().getType() == 'u' || !goalTile.isOccupied()) {
                        //Has been visited and is a "True" tile on our list
                        tempPath.add(goalTile);
                    } else //We hit some other obstacle, we need to find the first open spot after it instead
                    {
                        for (Tile t : tempPath) {
                            t.resetTile();
                        }
                        tempPath = new ArrayList<>(); //Reset the path.
                    }
                    goalTile = goalTile.getPreviousTile();
                }
                return tempPath;
            }
            //If its not already searched
            if (u.getDistanceFromRoot() < maxDistance && !u.getVisited())
            {
                //Set the tile to "visited" before it sits on the queue
                u.setVisited(true);
                //For each neighbouring node
                for (Tile v : LevelManager.tiles)
                {
                    //If its not already seeked
                    if (!v.getVisited())
                    {
                        //Movement
                        if (opType == 'm') {
                            //Skip tiles occupied by anything other than type 'u'
                            if (!(v.isOccupied() && v.getOccupiedBy().getType() != 'u')) {
                                //The second we know its adjacent, we can set the distance for this node here
                                if (checkBounds(u, v)) {
                                    //Always set this to the distance + 1
                                    v.setDistanceFromRoot(u.getDistanceFromRoot() + 1);
                                    //Set the previous node for this node to the node u
                                    v.setPreviousTile(u);
                                    queue.add(v);
                                    tempPath.add(v);
                                }
                            }
                        } else if (opType == 'a')
                        {
                            //Attacking: skip tiles occupied by the same team or by type 'u' or 'l'
                            if (!(v.isOccupied() && (v.getOccupiedBy().getTag().equals(this.getTag()) ||
                                    v.getOccupiedBy().getType() == 'u' || v.getOccupiedBy().getType() == 'l'))) {
                                //The second we know its adjacent, we can set the distance for this node here
                                if (checkAttackBounds(u, v)) {
                                    //Always set this to the distance + 1
                                    v.setDistanceFromRoot(u.getDistanceFromRoot() + 1);
                                    //Set the previous node for this node to the node u
                                    v.setPreviousTile(u);
                                    queue.add(v);
                                    tempPath.add(v);
                                }
                            }
                        }
                        else if (opType == 'i') { //Interaction
                            if (checkBounds(u, v)) {
                                v.setDistanceFromRoot(u.getDistanceFromRoot() + 1);
                                v.setPreviousTile(u);
                                queue.add(v);
                                tempPath.add(v);
                            }
                        } else if (opType == 'f') { //Looking for the player.
                            if (!(v.isOccupied() && (v.getOccupiedBy().getType() == 'l'))) {
                                if (checkBounds(u, v)) {
                                    v.setDistanceFromRoot(u.getDistanceFromRoot() + 1);
                                    v.setPreviousTile(u);
                                    queue.add(v);
                                    tempPath.add(v);
                                }
                            }
                        }
                    }
                }
            }
        }
        return tempPath;
    }

    private void playAttackAnimation() {
        //Show the shot effect for this unit's team and type
        switch(getTeam()) {
            case 1:
                switch (getType()) {
                    case 'H':
                    case 'h': {
                        PistolShot shot = (PistolShot) LevelManager.effects.get(4);
                        shot.setActive(true);
                        shot.setWorldLocation(attackTarget.getWorldLocation().x, attackTarget.getWorldLocation().y, 2f);
                        shot.setCurrentState(State.BUSY);
                        shot.setCreateTime();
                        break;
                    }
                    case 'S':
                    case 's': {
                        RifleShot shot = (RifleShot) LevelManager.effects.get(2);
                        shot.setActive(true);
                        shot.setWorldLocation(attackTarget.getWorldLocation().x, attackTarget.getWorldLocation().y, 2f);
                        shot.setCurrentState(State.BUSY);
                        shot.setCreateTime();
                        break;
                    }
                }
                break;
            case 2:
                switch (getType()) {
                    // Type 'd' shows its laser on itself, while 'b' shows it on the target tile.
                    case 'd': { //Laser at the unit's own position
                        Laser laser = (Laser) LevelManager.effects.get(1);
                        laser.setActive(true);
                        laser.setWorldLocation(this.getWorldLocation().x, this.getWorldLocation().y, 2f);
                        laser.setCurrentState(State.BUSY);
                        laser.setCreateTime();
                        break;
                    }
                    case 'b': { //Laser at the target
                        Laser laser = (Laser) LevelManager.effects.get(1);
                        laser.setActive(true);
                        laser.setWorldLocation(attackTarget.getWorldLocation().x, attackTarget.getWorldLocation().y, 2f);
                        laser.setCurrentState(State.BUSY);
                        laser.setCreateTime();
                        break;
                    }
                    case 't': { //Shoots rifle
                        RifleShot shot = (RifleShot) LevelManager.effects.get(2);
                        shot.setActive(true);
                        shot.setWorldLocation(attackTarget.getWorldLocation().x, attackTarget.getWorldLocation().y, 2f);
                        shot.setCurrentState(State.BUSY);
                        shot.setCreateTime();
                        break;
                    }
                }
                break;
        }
    }

    //Here i'm checking the bounds to tell the path finding if they are adjacent or not.
    private boolean checkBounds(Tile u, Tile v) {
        //If its adjacent
        if (v.getWorldLocation().x == u.getWorldLocation().x && (v.getWorldLocation().y == u.getWorldLocation().y + 1 || v.getWorldLocation().y == u.getWorldLocation().y - 1)) {
            return true;
        } else if (v.getWorldLocation().y  == u.getWorldLocation().y && (v.getWorldLocation().x == u.getWorldLocation().x + 1 || v.getWorldLocation().x == u.getWorldLocation().x - 1)) {
            return true;
        }
        return false;
    }

    //Adjacent tiles in a straight line from this unit's tile
    private boolean checkAttackBounds(Tile u, Tile v)
    {
        // Both tiles must sit on the unit's own row or column. That limits attack range to
        // straight lines out from the unit.
        if (v.getWorldLocation().y == getOccupying().getWorldLocation().y && u.getWorldLocation().y == getOccupying().getWorldLocation().y && (v.getWorldLocation().x == u.getWorldLocation().x + 1 || v.getWorldLocation().x == u.getWorldLocation().x - 1)) {
            return true;
        } else if (v.getWorldLocation().x  == getOccupying().getWorldLocation().x && u.getWorldLocation().x == getOccupying().getWorldLocation().x && (v.getWorldLocation().y == u.getWorldLocation().y + 1 || v.getWorldLocation().y == u.getWorldLocation().y - 1)) {
            return true;
        }
        return false;
    }

    //Reset actions
    public void resetActions() {
        setActions(getMaxActions());
        setCanAttack(true);
        hasAttacked = false;
        // Type 't' units never regain movement; types 'h' and 'H' regain interaction each turn.
        if (getType() != 't')
            setCanMove(true);
        if (getType() == 'h' || getType() == 'H')
            setCanInteract(true);
    }


    public void setHealth(int _health)
    {
        health = _health;
        // Death is triggered when an active unit reaches 0 or less; health is then clamped to 0.
        if (health <= 0 && isActive()) {
            health = 0;
            setActive(false);
            setCanAct(false);
            if (hasObjective) {
                setHasObjective(false);
                // Must run before the tile reference is cleared below: the objective is dropped
                // onto the dead unit's tile, offset by a quarter tile.
                getOccupying().setObjective(true);
                LevelManager.objective.setActive(true);
                LevelManager.objective.setWorldLocation(getWorldLocation().x + 0.25f, getWorldLocation().y + 0.25f, -1f);
            }

            if (getTeam() == 1) {
                RaidView.soundManager.playSound("playerUnitDeath");
            }
            else
                RaidView.soundManager.playSound("enemyUnitDeath");

            // Frees the tile so others can path through it. After this getOccupying() returns null
            // for this unit.
            getOccupying().setOccupiedBy(null);
            setOccupying(null);
        }
    }

    public int getMaxMove()
    {
        return maxMove;
    }
    public void setMaxMove(int _movementRange)
    {
        maxMove = _movementRange;
    }

    public boolean getMoving() { return isMoving; }
    public void setMoving(boolean _moving) { isMoving = _moving; }

    public void setMovePath(ArrayList<Tile> path) {
        movePath = path;
    }

    public void setTeam(int _team)
    {
        team = _team;
    }
    public int getTeam()
    {
        return team;
    }
    public int getHealth()
    {
        return health;
    }
    public void setMaxHealth(int _health)
    {
        maxHealth = _health;
    }
    public int getMaxHealth()
    {
        return maxHealth;
    }

    public boolean getAttacking() { return isAttacking; }
    public void setAttacking(boolean _attacking) { isAttacking = _attacking; }

    public int getRange()
    {
        return range;
    }
    public void setRange(int _range)
    {
        range = _range;
    }
    public void setAttackTarget(Tile target) {
        attackTarget = target;
    }
    public void setAttemptedFindTarget(boolean cond) {attemptedFindTarget = cond;}
    public Tile getAttackTarget() {
        return attackTarget;
    }
    public int getActions()
    {
        return actions;
    }
    public void setActions(int _actions)
    {
        actions = _actions;
    }
    public void setMaxDamage(int _maxDamage) {
        this.maxDamage = _maxDamage;
    }
    public int getMaxDamage() {
        return maxDamage;
    }

    public void setMinDamage(int _minDamage) {
        this.minDamage = _minDamage;
    }
    public int getMinDamage() {
        return minDamage;
    }

    public int getMaxActions()
    {return maxActions;}

    public void setMaxActions(int _actions)
    {
        maxActions = _actions;
    }

    public void setObjectiveType(char c) {
        objectiveType = c;
    }
    public char getObjectiveType() {
        return objectiveType;
    }

    public void setCanAct(boolean state)
    {
        canAct = state;
    }

    public boolean canAct()
    {
        return canAct;
    }

    public void setHasObjective(boolean state)
    {
        hasObjective = state;
    }

    public boolean getHasObjective()
    {
        return hasObjective;
    }

    public void setCanMove(boolean state)
    {
        canMove = state;
    }

    public void setCanAttack(boolean state)
    {
        canAttack = state;
    }

    public void setCanInteract(boolean state)
    {
        canInteract = state;
    }

    public boolean canMove()
    {
        return canMove;
    }

    public boolean canAttack()
    {
        return canAttack;
    }

    public boolean canInteract() {return canInteract;}

    //Interaction
    public void setInteracting(boolean state)
    {
        isInteracting = state;
    }

    public boolean isInteracting()
    {
        return isInteracting;
    }

    public void setInteractTarget(Tile target)
    {
        interactTarget = target;
    }

    public Tile getInteractTarget()
    {
        return interactTarget;
    }


    public void setIsActing(boolean state) {isActing = state;}

    public boolean isActing(){return isActing;}

    public void setDefaultType(char type) {
        defaultType = type;
    }

    public char getDefaultType() {
        return defaultType;
    }

    public String getShootSound() {
        return shootSound;
    }

    public void setAware(boolean cond) {
        aware = cond;
    }

    public boolean getAware() {
        return aware;
    }

    public void setMaxAware(int distance) {
        maxAware = distance;
    }

    public int getMaxAware() {
        return maxAware;
    }

    public void setWaypoint1(Tile t) {
        waypoint1 = t;
    }

    public void setWaypoint2(Tile t) {
        waypoint2 = t;
    }

    public Tile getWaypoint1() {
        return waypoint1;
    }

    public Tile getWaypoint2() {
        return waypoint2;
    }

}
