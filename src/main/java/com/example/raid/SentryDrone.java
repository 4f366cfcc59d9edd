/*
 * Configures an enemy unit on team 2, tagged "Enemy", with 30 health, move and range 3, 5–10
 * damage and awareness 6.
 */
package com.example.raid;

import android.content.Context;

public class SentryDrone extends Unit {

    SentryDrone(Context c){
        super(c);

        setBitmapName("drone");

        shootSound = "sentryShoot";
        deathSound = "enemyUnitDeath";

        setType('d');
        setTag("Enemy");
        setTeam(2);

        setMaxMove(3);
        setMaxHealth(30);
        setHealth(30);
        setRange(3);
        setMaxActions(2);
        setActions(2);
        setMinDamage(5);
        setMaxDamage(10);
        setMaxAware(6);
    }
}
