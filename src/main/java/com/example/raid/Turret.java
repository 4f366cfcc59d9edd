/*
 * Configures a fixed enemy unit by setting inherited Unit properties: tagged Enemy on team 2, it
 * cannot move, holds one action, and deals 5 to 10 damage.
 */
package com.example.raid;

import android.content.Context;

public class Turret extends Unit {

    Turret(Context context) {
        super(context);

        setBitmapName("turret");

        shootSound = "turretShoot";

        deathSound = "enemyUnitDeath";

        setType('t');

        setTag("Enemy");

        setTeam(2);

        setCanMove(false);

        setMaxMove(0);

        setMaxHealth(30);
        setHealth(30);

        setRange(4);

        setMaxActions(1);
        setActions(1);

        setMinDamage(5);
        setMaxDamage(10);

        setMaxAware(4);
    }
}
