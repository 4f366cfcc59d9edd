/*
 * Loads eight OGG assets from the app's assets into one SoundPool and plays them by string key.
 * loadSound must run first, since it creates the pool that playSound uses. Each clip's ID field
 * starts at -1 and holds the ID SoundPool.load returned once its file is read.
 */
package com.example.raid;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;

public class SoundManager {
    private SoundPool soundPool;

    int soldierShoot = -1;
    int hackerShoot = -1;
    int selectTile = -1;
    int sentryShoot = -1;
    int turretShoot = -1;
    int patrolBotShoot = -1;
    int playerUnitDeath = -1;
    int enemyDeath = -1;
    int coinPickup = -1;

    //Loads in sounds to play during different events
    public void loadSound(Context context){
        // Up to 10 streams at once on the music stream; the final 0 is the sample-rate quality
        // argument.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // One try covers every file, so an IOException stops the rest of the loading and leaves
        // the remaining IDs at -1.
        try {
            AssetManager assetManager = context.getAssets();
            AssetFileDescriptor descriptor;

            descriptor = assetManager.openFd("Assault_Rifle_shoot.ogg");
            // The 0 is the load priority; the returned ID is what play takes later.
            soldierShoot = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("hacker_shoot.ogg");
            hackerShoot = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("select.ogg");
            selectTile = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("laser_shoot.ogg");
            sentryShoot = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("turret_shoot.ogg");
            turretShoot = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("Enemy_Kill.ogg");
            enemyDeath = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("player_death.ogg");
            playerUnitDeath = soundPool.load(descriptor, 0);
            descriptor.close();

            descriptor = assetManager.openFd("pickup_coin.ogg");
            coinPickup = soundPool.load(descriptor, 0);
            descriptor.close();
        } catch(IOException e){
            Log.e("error", "failed to load file");
        }

    }

    //Takes an argument of what you want to play
    public void playSound(String soundName){
        // A name matching no case plays nothing. The key "enemyUnitDeath" maps to the enemyDeath
        // field.
        switch(soundName){
            case "soldierShoot":
                // Full volume on both channels, priority 0, no loop and normal playback rate.
                soundPool.play(soldierShoot, 1, 1, 0, 0, 1);
                break;
            case "hackerShoot":
                soundPool.play(hackerShoot, 1, 1, 0, 0, 1);
                break;
            case "selectTile":
                soundPool.play(selectTile, 1, 1, 0, 0, 1);
                break;
            case "sentryShoot":
                soundPool.play(sentryShoot, 1, 1, 0, 0, 1);
                break;
            case "turretShoot":
                soundPool.play(turretShoot, 1, 1, 0, 0, 1);
                break;
            case "patrolBotShoot":
                soundPool.play(patrolBotShoot, 1, 1, 0, 0, 1);
                break;
            case "enemyUnitDeath":
                soundPool.play(enemyDeath, 1, 1, 0, 0, 1);
                break;
            case "playerUnitDeath":
                soundPool.play(playerUnitDeath, 1, 1, 0, 0, 1);
                break;
            case "coinPickup":
                soundPool.play(coinPickup, 1, 1, 0, 0, 1);
                break;
        }
    }
}
