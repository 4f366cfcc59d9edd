/*
 * Drives single squad commands within one turn by touching the button column and map cells: Move,
 * Attack, Interact, End, Pause and Abandon. It then checks the units, tiles, buttons and pixels
 * that result. A touch on a cell that the pending command did not highlight cancels that command,
 * and its button shows its plain label again.
 */
package com.example.raid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

public class SquadCommandsTest extends GameTest {

    @Test
    public void moveWalksToAHighlightedTile() {
        play("Test_level");
        Unit soldier = acting();

        // Move highlights the cells the soldier can reach from (6, 4): (6, 1) and (3, 4) are in,
        // (5, 3) and (2, 4) are out.
        touch(COLUMN_X, MOVE_Y);
        assertTrue(tile(6, 1).isActive());
        assertTrue(tile(3, 4).isActive());
        assertFalse(tile(5, 3).isActive());
        assertFalse(tile(2, 4).isActive());
        // A touch on an unhighlighted cell cancels Move: the button reads Move again and the
        // highlights clear.
        touchCell(0, 0);
        assertEquals("Move", button(3).getButtonText());
        assertFalse(tile(3, 4).isActive());

        touch(COLUMN_X, MOVE_Y);
        touchCell(3, 4);
        confirm();
        await("arrived", () -> !soldier.getMoving() && soldier.getOccupying() == tile(3, 4));
        assertSame(soldier, tile(3, 4).getOccupiedBy());
        assertFalse(tile(6, 4).isOccupied());
        // The walk spends one of the unit's two actions, and the unit cannot move twice in a turn.
        assertEquals(1, soldier.getActions());
        assertFalse(soldier.canMove());
        await("Move hidden", () -> !button(3).isActive());
    }

    @Test
    public void walkingOntoCashAddsItsPoints() {
        LevelManager level = play("Freighter");
        Pickup cash = tile(7, 4).getPickup();

        touch(COLUMN_X, MOVE_Y);
        touchCell(7, 4);
        confirm();
        await("cash taken", () -> !tile(7, 4).getHasCash());
        assertEquals(125, level.levelData.getLevelPoints());
        assertFalse(cash.isActive());
    }

    @Test
    public void attackHitsOnlyAnEnemyInLine() {
        play("Level_1");
        Unit inLine = (Unit) tile(1, 5).getOccupiedBy();
        Unit offLine = (Unit) tile(2, 5).getOccupiedBy();

        touch(COLUMN_X, ATTACK_Y);
        // (2, 5) is not in line with the soldier, so Attack keeps no target.
        touchCell(2, 5);
        assertEquals("Attack", button(2).getButtonText());

        touch(COLUMN_X, ATTACK_Y);
        touchCell(1, 5);
        confirm();
        await("shot", () -> inLine.getHealth() < 30);
        // One shot does 10 to 19 damage, and only to the chosen enemy.
        assertTrue(30 - inLine.getHealth() >= 10 && 30 - inLine.getHealth() <= 19);
        assertEquals(30, offLine.getHealth());
    }

    @Test
    public void enemyAtNoHealthLeavesTheMap() {
        play("Level_1");
        Unit turret = (Unit) tile(1, 5).getOccupiedBy();
        // Pixel (120, 280) falls in cell (1, 5), since 120/80 = 1.5 and 280/51 ≈ 5.5, so it
        // samples the turret's drawing.
        int turretColor = nextFrame().getPixel(120, 280);
        turret.setHealth(9);
        acting().setMinDamage(9);
        acting().setMaxDamage(10);

        touch(COLUMN_X, ATTACK_Y);
        touchCell(1, 5);
        confirm();
        await("killed", () -> !turret.isActive());
        assertFalse(tile(1, 5).isOccupied());
        assertNotEquals(turretColor, nextFrame().getPixel(120, 280));
    }

    @Test
    public void hackerUnlocksOneDoorPerControl() {
        play("Freighter");
        Unit soldier = acting();
        endTurn();
        Unit hacker = acting();
        DoorControl control = (DoorControl) tile(8, 3).getOccupiedBy();
        Door door = (Door) tile(12, 2).getOccupiedBy();
        Door other = (Door) tile(13, 12).getOccupiedBy();

        touch(COLUMN_X, INTERACT_Y);
        touchCell(8, 3);
        confirm();
        // Using the control highlights both doors it could open.
        await("doors highlighted", () -> tile(12, 2).isActive() && tile(13, 12).isActive());
        // Until a door is picked, or after a touch away from every door, there is nothing to confirm.
        assertFalse(button(1).isActive());
        touchCell(12, 2);
        await("door picked", () -> button(1).isActive());
        touchCell(0, 0);
        assertFalse(button(1).isActive());
        touchCell(12, 2);
        confirm();
        await("unlocked", () -> door.getType() == 'u');
        // One door unlocks to 'u', the control is spent as 'C', and the other door stays locked as
        // 'l'.
        assertEquals('C', control.getType());
        assertEquals('l', other.getType());

        // Next round: the hacker uses the spent control again.
        endTurn();
        await("soldier's turn", () -> acting() == soldier);
        endTurn();
        await("hacker's turn", () -> acting() == hacker);
        press(5, COLUMN_X, INTERACT_Y);
        touchCell(8, 3);
        confirm();
        // The spent control uses up the hacker's interaction but raises no unlock request.
        await("used", () -> !hacker.canInteract());
        assertFalse(RaidView.input.getDoorUnlockRequested());
        assertEquals('l', other.getType());
    }

    @Test
    public void endTurnPassesToTheNextUnitThenBack() {
        play("Test_Big");
        Unit first = acting();
        moveTo(first, 13, 4);

        endTurn();
        Unit second = acting();
        assertNotEquals(first, second);
        endTurn();
        await("first unit again", () -> acting() == first);
        assertEquals(2, first.getActions());
        assertTrue(first.canMove());
    }

    @Test
    public void pauseHoldsTheGame() {
        play("Test_level");
        Unit soldier = acting();
        touch(COLUMN_X, MOVE_Y);
        touchCell(3, 4);
        confirm();
        // Pause is touched while the soldier is still walking to (3, 4).
        touch(COLUMN_X, PAUSE_Y);

        // The pause overlay shows as white pixels in a 300 by 85 area at the centre of the screen.
        assertTrue(countPixels(nextFrame(), Color.WHITE, 810, 460, 1110, 545) > 500);
        float x = soldier.getWorldLocation().x;
        nextFrame();
        nextFrame();
        // Across two more frames the soldier's position stays the same while it is still moving,
        // so the walk is held, not finished.
        assertEquals(x, soldier.getWorldLocation().x, 0);
        assertTrue(soldier.getMoving());

        touch(COLUMN_X, PAUSE_Y);
        await("arrived", () -> soldier.getOccupying() == tile(3, 4) && !soldier.getMoving());
        assertEquals(0, countPixels(nextFrame(), Color.WHITE, 810, 460, 1110, 545));
    }

    @Test
    public void abandonFailsTheMissionAndHealsNobody() {
        RaidView.playerState.setCurrentScore(40);
        play("Level_1");
        acting().setHealth(30);
        Unit fallen = (Unit) tile(2, 9).getOccupiedBy();
        // The unit at (2, 9) is downed before the abandon and must stay down afterwards, reading 0
        // health.
        fallen.setHealth(-1);
        touch(COLUMN_X, ABANDON_Y);
        confirm();
        // The lost mission takes no more commands.
        touch(COLUMN_X, MOVE_Y);
        assertEquals("Move", button(3).getButtonText());
        awaitBanner(Color.argb(255, 120, 0, 20));
        assertTrue(RaidView.levelManager.getDefeat());

        awaitMissionSelect();
        // Abandoning keeps the score at 40 and heals nobody.
        assertEquals(40, RaidView.playerState.getCurrentScore());
        assertEquals(30, PlayerState.units.get(0).getHealth());
        assertTrue(!fallen.isActive() && fallen.getHealth() == 0);
        play("Test_level");
        // No OK button is left offered from the abandoned mission's confirm.
        assertFalse(button(1).isActive());
    }
}
