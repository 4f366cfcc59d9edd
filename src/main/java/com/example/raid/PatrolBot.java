/*
 * Configures an enemy unit on team 2, tagged "Enemy", with a two-frame idle animation at 4 fps and
 * fixed combat stats: 75 health, range 4, 15–20 damage.
 */
package com.example.raid;

import android.content.Context;

public class PatrolBot extends Unit {
    PatrolBot(Context context){
        super(context);

        setBitmapName("bot_idle");


        // Both names are keys matched by SoundManager.playSound.
        shootSound = "sentryShoot";
        deathSound = "enemyUnitDeath";

        setAnimFps(4);
        setAnimFrameCount(2);
        setAnimated(context, true);

        setType('b');
        setTag("Enemy");
        setTeam(2);

        setMaxMove(4);
        setMaxHealth(75);
        setHealth(75);
        setRange(4);
        setMaxActions(2);
        setActions(2);
        setMinDamage(15);
        setMaxDamage(20);
        setMaxAware(5);
    }
}
