package com.example.raid;

import android.content.Context;

public class Hacker extends Unit {

    /*
     *
     * @param context is used to access resources
     *
     * */
    Hacker(Context context){
        super(context);
        // Initialise the objects variables
        setBitmapName("hacker_idle"); // MUST be a bitmap in the res/drawable folder
        shootSound = "hackerShoot";
        deathSound = "playerUnitDeath";

        // Specify animation properties
        setAnimFps(4);
        setAnimFrameCount(2);
        setAnimated(context,true);

        // Specify that this object's character is being controlled by the player
        setType('h');
        // Specify a default type in case this object's type is changed
        setDefaultType('h');
        // Specify a different type in case we need to check if the object is a unit
        setObjectiveType('H');

        // Specified tag of "Player" indicates that this object is not an enemy unit
        // and should take commands from the player
        setTag("Player");

        setActive(true);
        setFacing(0);
        setTeam(1);
        setMaxMove(3);

        setMaxHealth(30);
        setHealth(30);
        setRange(2);

        setMaxActions(2);
        setActions(2);

        setMinDamage(8);
        setMaxDamage(10);

        setCanInteract(true);
    }
}
