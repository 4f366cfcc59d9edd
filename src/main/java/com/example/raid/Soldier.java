/*
 * Configures a player unit on team 1, tagged "Player", with a two-frame animation, 50 health, move
 * 3, range 4, 10–20 damage and two actions.
 */
package com.example.raid;

import android.content.Context;

public class Soldier extends Unit {
    Soldier(Context c){
        super(c);

        setBitmapName("soldier_idle");

        shootSound = "soldierShoot";
        deathSound = "playerUnitDeath";

        setAnimFps(4);
        setAnimFrameCount(2);
        setAnimated(c, true);

        setType('s');
        // PlayerState.restoreUnits resets the type to this default after a mission; 's' is also
        // the key counted on the mission-select screen.
        setDefaultType('s');
        setObjectiveType('S');
        setTag("Player");
        setActive(true);
        // With facing 0, RaidView.draw takes the unflipped branch.
        setFacing(0);
        setTeam(1);

        setMaxMove(3);
        setMaxHealth(50);
        setHealth(50);
        setRange(4);
        setMaxActions(2);
        setActions(2);
        setMinDamage(10);
        setMaxDamage(20);
    }
}
