/*
 * Plays whole rounds through the enemies' phase and checks enemy awareness, movement and shooting,
 * then carrying the objective home or dropping it. It also checks the win and loss that end a
 * mission and what they do to score, health and the squad. Tests end the squad's turns with
 * endTurn, then wait on awaitSquadTurn for the enemies to finish.
 */
package com.example.raid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MissionTest extends GameTest {

    void awaitSquadTurn(Unit unit) {
        // The squad's turn coming back with a given unit acting marks the end of the enemies'
        // phase.
        await("squad turn", () -> LevelManager.turnManager.getPlayerTurn() && acting() == unit);
    }

    static int distance(Unit a, Unit b) {
        return (int) (Math.abs(a.getWorldLocation().x - b.getWorldLocation().x)
                + Math.abs(a.getWorldLocation().y - b.getWorldLocation().y));
    }

    @Test
    public void enemiesTakeTheirTurn() {
        play("Level_1");
        Unit soldier = acting();
        Unit bot = (Unit) tile(8, 1).getOccupiedBy();
        Unit turret = (Unit) tile(1, 5).getOccupiedBy();
        Unit blocked = (Unit) tile(2, 5).getOccupiedBy();
        // Level_1's squad acts soldier then hacker, so two endTurns pass the turn to the enemies.
        endTurn();
        Unit hacker = acting();
        endTurn();

        // The first effect, shown half a cell above the turret at (1, 5), marks the enemies' phase
        // under way.
        await("thought bubble", () -> LevelManager.effects.get(0).isActive()
                && LevelManager.effects.get(0).getWorldLocation().x == 1
                && LevelManager.effects.get(0).getWorldLocation().y == 4.5f);
        awaitSquadTurn(soldier);
        assertTrue(turret.getAware() && blocked.getAware() && !bot.getAware());
        // The soldier, at 50 health, took one hit of 5 to 9, and the hacker kept its 30. The bot
        // stayed unaware yet moved to a tile that records it.
        assertTrue(50 - soldier.getHealth() >= 5 && 50 - soldier.getHealth() <= 9);
        assertEquals(30, hacker.getHealth());
        assertTrue(bot.getOccupying() != tile(8, 1) && bot.getOccupying().getOccupiedBy() == bot);
        assertEquals(turret, tile(1, 5).getOccupiedBy());
        assertEquals(blocked, tile(2, 5).getOccupiedBy());
    }

    @Test
    public void anEnemyWithTwoActionsShootsOnceATurn() {
        play("The_Lift");
        ((Unit) tile(9, 9).getOccupiedBy()).setHealth(-1);
        Unit soldier = acting();
        Unit drone = (Unit) tile(5, 10).getOccupiedBy();
        AtomicInteger shots = new AtomicInteger();
        RaidView.soundManager = new SoundManager() {
            @Override
            public void playSound(String soundName) {
                if (soundName.equals(drone.getShootSound())) {
                    shots.incrementAndGet();
                }
            }
        };
        endTurn();
        endTurn();
        awaitSquadTurn(soldier);
        // In the first enemy phase the drone walks from (5, 10) to (5, 13) and shoots once.
        assertEquals(tile(5, 13), drone.getOccupying());
        assertEquals(1, shots.get());

        // In range from the start of its turn: one shot, and no second one.
        endTurn();
        endTurn();
        awaitSquadTurn(soldier);
        assertEquals(2, shots.get());
    }

    /** The Lift: the hacker walks onto the objective; the drone that could block the way back is gone. */
    Unit hackerOnObjective() {
        // The unit at (9, 9) is removed before the first enemy phase, and one endTurn passes the
        // soldier so the hacker walks onto (6, 13).
        play("The_Lift");
        ((Unit) tile(9, 9).getOccupiedBy()).setHealth(-1);
        endTurn();
        Unit hacker = acting();
        moveTo(hacker, 6, 13);
        return hacker;
    }

    @Test
    public void carryingTheObjectiveHomeWins() {
        Unit hacker = hackerOnObjective();
        Unit soldier = (Unit) tile(5, 15).getOccupiedBy();
        Unit drone = (Unit) tile(5, 10).getOccupiedBy();
        int before = distance(drone, hacker);
        // Once the hacker's turn ends, the pickup has taken effect: it carries the objective, its
        // type becomes 'H' and the objective object is hidden.
        endTurn();
        assertTrue(hacker.getHasObjective());
        assertEquals('H', hacker.getType());
        assertFalse(LevelManager.objective.isActive());

        awaitSquadTurn(soldier);
        assertTrue(drone.getAware() && distance(drone, hacker) < before);
        endTurn();
        awaitSquadTurn(hacker);
        press(3, COLUMN_X, MOVE_Y);
        // (6, 15) is a return tile of The_Lift, and stepping onto it with the objective wins.
        touchCell(6, 15);
        confirm();
        awaitBanner(Color.argb(255, 20, 120, 80));
    }

    @Test
    public void aFallenCarrierDropsTheObjective() {
        Unit hacker = hackerOnObjective();
        hacker.setHealth(1);
        endTurn();
        assertTrue(hacker.getHasObjective());

        await("carrier down", () -> !hacker.isActive());
        assertFalse(hacker.getHasObjective());
        assertTrue(tile(6, 13).isObjective());
        assertTrue(LevelManager.objective.isActive());
        // The dropped objective sits a quarter cell into (6, 13), at 6.25 and 13.25, and the
        // mission goes on.
        assertEquals(6.25f, LevelManager.objective.getWorldLocation().x, 0);
        assertEquals(13.25f, LevelManager.objective.getWorldLocation().y, 0);
        assertFalse(RaidView.levelManager.getMissionOver());
    }

    @Test
    public void clearingTheMapWinsAndPaysForHealing() {
        RaidView.playerState.setCurrentScore(60);
        play("Test_level");
        Unit soldier = acting();
        soldier.setHealth(40);
        Unit turret = (Unit) tile(3, 2).getOccupiedBy();
        turret.setHealth(9);
        // From (3, 4) the turret at (3, 2) is in line, and at 9 health the shot must kill it.
        moveTo(soldier, 3, 4);
        press(2, COLUMN_X, ATTACK_Y);
        touchCell(3, 2);
        confirm();

        awaitBanner(Color.argb(255, 20, 120, 80));
        assertTrue(RaidView.levelManager.getVictory());
        awaitMissionSelect();
        // After mission select the soldier is back at 50 and the score, 60 before, reads 150. Only
        // that total is checked, not how the reward and healing cost add up.
        assertEquals(50, soldier.getHealth());
        assertEquals(150, RaidView.playerState.getCurrentScore());
        List<String> offered = new ArrayList<>();
        for (Mission m : ReflectionHelpers.<List<Mission>>getField(view, "missions")) {
            offered.add(m.getLevelData().loadTitle);
        }
        assertTrue(offered.size() == 2 && offered.contains("Navigation") && offered.contains("Lockdown"));

        // The shot that won counts once per turn, not into the next mission.
        play("Level_1");
        Unit turretInLine = (Unit) tile(1, 5).getOccupiedBy();
        press(2, COLUMN_X, ATTACK_Y);
        touchCell(1, 5);
        confirm();
        await("shot", () -> turretInLine.getHealth() < 30);
    }

    @Test
    public void losingTheWholeSquadStartsAfresh() {
        RaidView.playerState.setCurrentScore(100);
        // Only the soldier fights, with 1 health, so one enemy hit loses the whole squad.
        for (int i = 1; i < PlayerState.units.size(); i++) {
            PlayerState.units.get(i).setActive(false);
        }
        play("Test_level");
        Unit soldier = acting();
        soldier.setHealth(1);
        moveTo(soldier, 3, 4);
        endTurn();

        awaitBanner(Color.argb(255, 120, 0, 20));
        assertTrue(RaidView.levelManager.getDefeat());
        awaitMissionSelect();
        // Losing the whole squad resets the score to 0 and restores four units, all active at full
        // health.
        assertEquals(0, RaidView.playerState.getCurrentScore());
        assertEquals(4, PlayerState.units.size());
        for (Unit u : PlayerState.units) {
            assertTrue(u.isActive() && u.getHealth() == u.getMaxHealth());
        }
    }
}
