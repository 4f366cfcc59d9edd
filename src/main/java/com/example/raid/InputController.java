/*
 * Turns touches during a dungeon level into requests for the current unit and switches the
 * on-screen buttons on and off; on the world map it turns a touch into the chosen mission's level
 * data. The seven buttons are laid out once from the screen size. handleInput sets a request flag,
 * clears the other move, attack, interact, end-turn and abandon flags, highlights candidate tiles
 * through showTiles or showDoors, and records the touched target in requested. update reads those
 * same flags and the current unit's state to decide which buttons are active. A request takes
 * effect only on a later touch on the confirm button, which update enables only when there is
 * something to confirm.
 */
package com.example.raid;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Turns touches into unit commands. At most one of move, attack, interact, end turn and abandon is
 * pending at a time, and the OK button confirms it.
 */
public class InputController {

    private enum State{
        WAITING, BUSY
    }

    /**
     * Pending-request flags. handleInput sets them from button touches and clears them on confirm
     * or cancel; update reads them to decide whether confirm is enabled.
     */
    private boolean moveRequested = false;
    private boolean attackRequested = false;
    private boolean turnEndRequested = false;
    private boolean interactRequested = false;
    private boolean abandonRequested = false;

    /**
     * The unit whose turn it is, refreshed only by update during the player's turn, so handleInput
     * acts on the unit from the latest update call.
     */
    private Unit currentPlayer;
    /**
     * Tile chosen by the latest touch for a pending move, attack, interact or door unlock; it
     * stays null until a touch lands on a highlighted tile.
     */
    private Tile requested;
    private State currentState = State.WAITING;
    /**
     * Filled by getMenuButtons.
     */
    private ArrayList<GameButton> currentButtons;

    /**
     * Set from outside through setDoorUnlockRequested. While true, update turns off move, attack,
     * interact, end and abandon, and touches that miss the buttons go to showDoors.
     */
    private boolean doorUnlockRequested = false;

    private GameButton end;
    private GameButton confirm;
    private GameButton interact;
    private GameButton abandon;

    private GameButton attack;
    private GameButton move;

    private GameButton pause;

    /**
     * Sizes every button from the screen. On a 1600x700 screen, buttonWidth is 200, buttonHeight
     * 100 and buttonPadding 20. End spans x 20..200 and confirm x 220..420, both at y 580..680.
     * Move (y 580..680), attack (y 460..560) and interact (y 340..440) stack up the right edge at
     * x 1380..1580. Pause sits at y 20..120 and abandon at y 140..240.
     */
    InputController(int screenWidth, int screenHeight){
        int buttonWidth = screenWidth / 8;
        int buttonHeight = screenHeight / 7;
        int buttonPadding = screenWidth / 80;

        end = new GameButton(new Rect(
                buttonPadding,
                screenHeight - buttonHeight - buttonPadding,
                buttonWidth,
                screenHeight - buttonPadding
            ),
                "End",
                buttonPadding);

        confirm = new GameButton(new Rect(
                buttonPadding + buttonWidth,
                screenHeight - buttonHeight - buttonPadding,
                buttonPadding + buttonWidth + buttonWidth,
                screenHeight - buttonPadding
            ),
                "Right",
                buttonPadding);
        // Confirm starts inactive; update enables it once a request has something to confirm.
        confirm.setActive(false);

        interact = new GameButton(new Rect(
                screenWidth - buttonWidth - buttonPadding,
                screenHeight - buttonHeight - buttonHeight - buttonHeight - buttonPadding - buttonPadding - buttonPadding,
                screenWidth - buttonPadding,
                screenHeight - buttonHeight - buttonHeight - buttonPadding - buttonPadding - buttonPadding
            ),
                "Interact",
                buttonPadding);

        abandon = new GameButton(new Rect(
                screenWidth - buttonWidth - buttonPadding,
                buttonHeight + buttonPadding + buttonPadding,
                screenWidth - buttonPadding,
                buttonPadding + buttonHeight + buttonPadding + buttonHeight),
            "Abandon",
            buttonPadding);

        attack = new GameButton(new Rect(
                screenWidth - buttonWidth - buttonPadding,
                screenHeight - buttonHeight - buttonHeight - buttonPadding - buttonPadding,
                screenWidth - buttonPadding,
                screenHeight - buttonHeight - buttonPadding - buttonPadding
            ),
            "Attack",
            buttonPadding);

        move = new GameButton(new Rect(
                screenWidth - buttonWidth - buttonPadding,
                screenHeight - buttonHeight - buttonPadding,
                screenWidth - buttonPadding,
                screenHeight - buttonPadding
                ),
                "Move",
                buttonPadding);

        pause = new GameButton(new Rect(
                screenWidth - buttonPadding - buttonWidth,
                buttonPadding,
                screenWidth - buttonPadding,
                buttonPadding + buttonHeight),
                "Pause",
                buttonPadding);
    }

    /**
     * Builds a new list of all seven buttons on each call and keeps that same list object in
     * currentButtons as well as returning it.
     */
    public ArrayList<GameButton> getMenuButtons(){
        currentButtons = new ArrayList<>();
        currentButtons.add(end);
        currentButtons.add(confirm);
        currentButtons.add(attack);
        currentButtons.add(move);
        currentButtons.add(pause);
        currentButtons.add(interact);
        currentButtons.add(abandon);
        return currentButtons;
    }

    //Update controls based on game state
    public void update(){
        // Button state is recomputed only while the level is playing on the player's turn, with
        // neither defeat nor victory set.
        if(RaidView.levelManager.isPlaying() && LevelManager.turnManager.getPlayerTurn() && !LevelManager.turnManager.getDefeat() && !LevelManager.turnManager.getVictory()) {
            currentPlayer = LevelManager.turnManager.getCurrentUnit();

            //Show confirm button if needed
            if ((moveRequested || attackRequested || interactRequested || doorUnlockRequested) && requested != null) {
            //If a command is currently requested
                confirm.setActive(true);
                confirm.setButtonText(GameButton.CONFIRM_TEXT);
                confirm.setButtonColor(GameButton.CONFIRM_COLOR);
            }
            else if ((turnEndRequested && !doorUnlockRequested) || abandonRequested) {
                confirm.setButtonText(GameButton.CONFIRM_TEXT);
                confirm.setButtonColor(GameButton.CONFIRM_COLOR);
                confirm.setActive(true);
            }
            else if(doorUnlockRequested) {
                // Door unlock pending with no door chosen yet, so every locked door's tile is
                // highlighted and there is nothing to confirm.
                confirm.setActive(false);
                // Each locked door's occupied tile is lit so the player can see which tiles
                // showDoors will accept.
                GameObject[] doors = LevelManager.FindObjectsWithTag("Locked");
                for(GameObject g : doors) {
                    ((Door)g).getOccupying().setActive(true);
                }
            }
             else {
                confirm.setActive(false);
            }

            if (currentPlayer != null) {

                // A unit with no actions left loses move, attack and interact, so the checks below
                // switch those buttons off in this same call.
                if (currentPlayer.getActions() <= 0) {
                    currentPlayer.setCanMove(false);
                    currentPlayer.setCanAttack(false);
                    currentPlayer.setCanInteract(false);
                }

                // End and abandon stay off while the unit is still carrying out a confirmed action
                // or a door unlock is pending.
                if (!currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting() && !doorUnlockRequested) {
                    end.setActive(true);
                    abandon.setActive(true);
                } else {
                    end.setActive(false);
                    abandon.setActive(false);
                }

                // Each action button needs the unit's own permission, an idle unit and no pending
                // door unlock.
                if (currentPlayer.canMove() && !doorUnlockRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()) {
                    move.setActive(true);
                } else {
                    move.setActive(false);
                }

                if (currentPlayer.canAttack() && !doorUnlockRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()) {
                    attack.setActive(true);
                } else {
                    attack.setActive(false);
                }

                if (currentPlayer.canInteract() && !doorUnlockRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()) {
                    interact.setActive(true);
                } else {
                    interact.setActive(false);
                }
            }
        }else if(RaidView.levelManager != null && (LevelManager.turnManager.getDefeat() || !LevelManager.turnManager.getVictory())){
            //Reset all command states
            moveRequested = false;
            turnEndRequested = false;
            attackRequested = false;
            interactRequested = false;
            abandonRequested = false;
            requested = null;
        }
    }

    //Handle input for dungeon level
    public void handleInput(MotionEvent motionEvent){
        // getX() and getY() without an index read the first pointer, so each pass of this loop
        // tests the same point.
        for(int i = 0;i<motionEvent.getPointerCount();i++) {
            int eventX = (int) motionEvent.getX();
            int eventY = (int) motionEvent.getY();

            if(RaidView.levelManager.isPlaying() && LevelManager.turnManager.getPlayerTurn() && !LevelManager.turnManager.getDefeat() && !LevelManager.turnManager.getVictory()) {
                // Masking strips the pointer-index bits from the action. Only ACTION_DOWN is
                // handled, so drags and releases do nothing.
                switch(motionEvent.getAction() & MotionEvent.ACTION_MASK){

                    //Player has touched the screen
                    case MotionEvent.ACTION_DOWN:
                        // Pause is tested first so that it responds whatever request is pending.
                        if(pause.getBounds().contains(eventX, eventY)) {
                            //Toggle pause
                            RaidView.levelManager.switchPlayingStatus();
                        }else if(confirm.getBounds().contains(eventX, eventY) && confirm.isActive()){

                                //Handle confirmations
                                if(moveRequested){
                                    //Confirm that the player would like to move
                                    if(!currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()) {
                                        // Confirming only flips the unit's moving flag, because
                                        // the path was already handed over by setMovePath when the
                                        // tile was touched. The highlights and the Move button are
                                        // then restored because the request is spent.
                                        currentPlayer.setMoving(true);
                                        move.setButtonText("Move");
                                        move.setButtonColor(Color.argb(255, 60, 80, 120));

                                        for (Tile t : LevelManager.tiles)
                                            t.resetTile();

                                        requested = null;
                                        moveRequested = false;
                                    }
                                } else if (attackRequested) {
                                    //Confirm that the player would like to attack
                                    if(!currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()) {
                                        // As with move, the target was already passed by
                                        // setAttackTarget when the tile was touched.
                                        currentPlayer.setAttacking(true);
                                        attack.setButtonText("Attack");
                                        attack.setButtonColor(Color.argb(255, 60, 80, 120));

                                        for (Tile t : LevelManager.tiles)
                                            t.resetTile();

                                        requested = null;
                                        attackRequested = false;
                                    }
                                } else if (turnEndRequested) {
                                    //Confirm that the player would like to end turn
                                    if(!currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting() && !doorUnlockRequested) {
                                        turnEndRequested = false;
                                        end.resetButton();
                                        // currentPlayer still holds the unit whose turn just
                                        // ended, because only update refreshes it, so
                                        // setIsActing(false) applies to that unit.
                                        LevelManager.turnManager.endTurn();
                                        currentPlayer.setIsActing(false);
                                    }
                                }else if(interactRequested){
                                    //Confirm that the player would like to interact with an object
                                    if(!currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()){
                                        // The target was set earlier by setInteractTarget when the
                                        // tile was touched.
                                        currentPlayer.setInteracting(true);

                                        interact.setButtonText("Interact");
                                        interact.setButtonColor(Color.argb(255, 60, 80, 120));

                                        for(Tile t : LevelManager.tiles)
                                            t.resetTile();

                                        requested = null;
                                        interactRequested = false;
                                    }
                                }else if(doorUnlockRequested){
                                    // requested is the locked door's tile picked by showDoors, and
                                    // update enables confirm only when it is non-null. The
                                    // occupant's Interaction runs and the tile's highlight is
                                    // removed.
                                    requested.getOccupiedBy().Interaction();
                                    requested.setActive(false);
                                    requested = null;
                                    doorUnlockRequested = false;
                                } else if(abandonRequested){
                                    // Defeat ends the mission, and update() isn't called again
                                    // to clear the request, so it is cleared here.
                                    LevelManager.turnManager.setDefeat(true);
                                    abandonRequested = false;
                                    abandon.resetButton();
                                }
                        }else if(end.getBounds().contains(eventX, eventY) && end.isActive()){
                            //End turn manager
                            if(!turnEndRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()){
                                //Request turn manager
                                turnEndRequested = true;
                                moveRequested = false;
                                interactRequested = false;
                                abandonRequested = false;
                                // Tiles lit by an earlier move, attack or interact request are
                                // cleared, because ending the turn needs no target.
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                attackRequested = false;

                                end.setButtonText(GameButton.CANCEL_TEXT);
                                end.setButtonColor(GameButton.CANCEL_COLOR);

                                //Reset other button states
                                move.resetButton();
                                interact.resetButton();
                                attack.resetButton();
                                abandon.resetButton();

                            }else{
                                //Cancel turn manager
                                turnEndRequested = false;
                                end.resetButton();
                            }
                        }else if(move.getBounds().contains(eventX, eventY) && move.isActive()){
                            //Move manager
                            if(!moveRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()){
                                //Request move manager
                                requested = null;
                                attackRequested = false;
                                interactRequested = false;
                                abandonRequested = false;
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                // Reach for a move is the unit's maximum move distance.
                                showTiles(currentPlayer, eventX, eventY, currentPlayer.getMaxMove(), 'm');
                                moveRequested = true;
                                turnEndRequested = false;

                                move.setButtonText(GameButton.CANCEL_TEXT);
                                move.setButtonColor(GameButton.CANCEL_COLOR);

                                //Reset other button states
                                attack.resetButton();
                                interact.resetButton();
                                end.resetButton();
                                abandon.resetButton();

                            }else{
                                //Cancel move request
                                moveRequested = false;
                                // Cancelling also clears the lit tiles so that no stale target
                                // stays shown.
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                move.resetButton();
                            }
                        }else if(attack.getBounds().contains(eventX, eventY) && attack.isActive()){
                            //Attack manager
                            if(!attackRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()){
                                //Request attack manager
                                requested = null;
                                moveRequested = false;
                                interactRequested = false;
                                abandonRequested = false;
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                // Same order as the move request; here the reach is the unit's
                                // attack range.
                                showTiles(currentPlayer, eventX, eventY, currentPlayer.getRange(), 'a');
                                attackRequested = true;
                                turnEndRequested = false;

                                attack.setButtonText(GameButton.CANCEL_TEXT);
                                attack.setButtonColor(GameButton.CANCEL_COLOR);

                                //Reset other button states
                                move.resetButton();
                                end.resetButton();
                                interact.resetButton();
                                abandon.resetButton();

                            }else{
                                //Cancel attack request
                                attackRequested = false;
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                attack.resetButton();
                            }
                        }else if(interact.getBounds().contains(eventX, eventY) && interact.isActive()){
                            //Interact manager
                            if(!interactRequested && !currentPlayer.getMoving() && !currentPlayer.getAttacking() && !currentPlayer.isInteracting()){
                                //Request interact manager
                                requested = null;
                                moveRequested = false;
                                attackRequested = false;
                                abandonRequested = false;
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                // Interaction reaches only tiles at distance 1.
                                showTiles(currentPlayer, eventX, eventY, 1, 'i');
                                interactRequested = true;
                                turnEndRequested = false;
                                interact.setButtonColor(GameButton.CANCEL_COLOR);
                                interact.setButtonText(GameButton.CANCEL_TEXT);

                                //Reset other button states
                                move.resetButton();
                                end.resetButton();
                                attack.resetButton();
                                abandon.resetButton();
                            }else{
                                //Cancel interact request
                                interactRequested = false;
                                for(Tile t : LevelManager.tiles) t.resetTile();
                                interact.resetButton();
                            }
                        }else if(abandon.getBounds().contains(eventX, eventY) && abandon.isActive()){
                            //Abandon manager
                            if(!abandonRequested){
                                //Request leaving the level
                                abandonRequested = true;
                                moveRequested = false;
                                attackRequested = false;
                                interactRequested = false;
                                turnEndRequested = false;

                                abandon.setButtonColor(GameButton.CANCEL_COLOR);
                                abandon.setButtonText(GameButton.CANCEL_TEXT);
                            }else{
                                //Cancel abandon manager
                                abandonRequested = false;
                                abandon.resetButton();
                            }

                            //Reset other buttons
                            move.resetButton();
                            end.resetButton();
                            attack.resetButton();
                            interact.resetButton();
                        }else if(moveRequested){
                            //Continue running the move manager
                            //If a command is currently being invoked
                            requested = null;
                            showTiles(currentPlayer, eventX, eventY, currentPlayer.getMaxMove(), 'm');
                            if(requested != null){
                                //Generate the path based on tile selected
                                ArrayList<Tile> path = currentPlayer.getAdjacent(requested, currentPlayer.getMaxMove(), 'm');
                                currentPlayer.setMovePath(path);
                                for(Tile t : path){
                                    t.setActive(true);
                                }

                            }else{
                                //A move was declined by the player
                                moveRequested = false;
                                move.resetButton();
                            }

                        }else if(attackRequested){
                            //Continue running the attack manager
                            //If a command is currently being invoked
                            requested = null;
                            showTiles(currentPlayer, eventX, eventY, currentPlayer.getRange(), 'a');
                            if(requested != null){
                                //Set target of player
                                currentPlayer.setAttackTarget(requested);
                            }else{
                                //An attack was declined by the player
                                attackRequested = false;
                                move.resetButton();
                            }
                        }else if(interactRequested){
                            //Continue running the interact manage
                            //If a command is currently being invoked
                            requested = null;
                            showTiles(currentPlayer, eventX, eventY, 1, 'i');
                            if(requested != null){
                                //Set target of player
                                currentPlayer.setInteractTarget(requested);
                            }else {
                                //An interaction was declined by the player
                                interactRequested = false;
                                interact.resetButton();
                            }
                        }else if(doorUnlockRequested){
                            // If the touch hits no door, requested stays null, confirm stays off,
                            // and update lights every locked door's tile again on its next call.
                            requested = null;
                            showDoors(eventX, eventY);
                        }
                    break;
                }
            }else{
                if((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    if(pause.getBounds().contains(eventX,eventY)) {
                        //Toggle pause
                        RaidView.levelManager.switchPlayingStatus();
                    }
                }
            }
        }
    }

    //Handle input for world map
    public LevelData handleInput(MotionEvent motionEvent, ArrayList<Mission> availableLevels){
        // Only a touch-down that lands in a mission's select area returns that mission's level
        // data. The first match in list order wins, and null means no mission was touched.
        for(int i = 0;i<motionEvent.getPointerCount();i++) {
            int eventX = (int) motionEvent.getX();
            int eventY = (int) motionEvent.getY();

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    for(Mission m : availableLevels){
                        if(m.getSelectButton().contains(eventX, eventY)){
                            return m.getLevelData();
                        }
                    }
                break;
            }
        }
        return null;
    }

    /**
     * Lets other code start or end a door unlock request; update then highlights the locked doors
     * until one is chosen.
     */
    public void setDoorUnlockRequested(boolean value){
        doorUnlockRequested = value;
    }

    public boolean getDoorUnlockRequested(){
        return doorUnlockRequested;
    }

    /**
     * The touch is turned from pixels into world units with the camera's pixels-per-metre scale
     * before it is tested against each door tile's selection box. The door tile that is hit
     * becomes requested, and the last one wins if several match. Every other locked door's tile is
     * turned off.
     */
    private void showDoors(int eventX, int eventY){
        GameObject[] doors = LevelManager.FindObjectsWithTag("Locked");

        for(GameObject g : doors){
            Door d = (Door) g;
            if(d.getOccupying().getSelectionBox().contains((float) eventX / RaidView.camera.getPixelsPerMetreX(), (float) eventY / RaidView.camera.getPixelsPerMetreY())){
                requested = d.getOccupying();
            } else {
                d.getOccupying().setActive(false);
            }
        }
    }

    /**
     * Lights every tile the unit can reach within distance for the given kind and resets their
     * visited and distance marks. Only when a move, attack or interact request is already flagged
     * does it keep just the tile under the touch lit and store it in requested. If no tile was
     * picked, it clears those three flags and resets their buttons. Callers rely on this both to
     * cancel after a missed touch and, when making a request, by calling it before they set their
     * flag.
     */
    private void showTiles(Unit unit, int eventX, int eventY, int distance, char tileType){
        //Show available target squares
        ArrayList<Tile> squares = unit.getAdjacent(null, distance, tileType);
        //Reset tile traversed notes
        unit.getOccupying().setVisited(false);
        unit.getOccupying().setDistanceFromRoot(0);
        //Go through each and set active and allow direction
        for(Tile square : squares){
            square.setActive(true);
            square.setDistanceFromRoot(0);
            square.setVisited(false);
            if(moveRequested || attackRequested || interactRequested){
                // The touch is compared in world units by dividing pixels by pixels-per-metre; if
                // several boxes contain it, the last one wins.
                if(square.getSelectionBox().contains((float) eventX / RaidView.camera.getPixelsPerMetreX(), (float) eventY / RaidView.camera.getPixelsPerMetreY())){
                    requested = square;
                }else{
                    square.setActive(false);
                }
            }
        }
        if(requested == null){
            //Tile not found return to default state
            moveRequested = false;
            attackRequested = false;
            interactRequested = false;
            attack.resetButton();
            move.resetButton();
            interact.resetButton();
        }
    }
}
