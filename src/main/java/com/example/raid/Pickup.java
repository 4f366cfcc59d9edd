package com.example.raid;

//A class for the pickups players can obtain in each level
//Returns points worth
public class Pickup extends GameObject {
    int pointWorth = 25;
    String pickupSound = "coinPickup";

    public Pickup(float x, float y, char type){
        // A 0.75 by 0.75 size leaves 0.125 spare on each side of a one-unit tile, and the 0.125
        // offset below uses that to centre it.
        setHeight(0.75f);
        setWidth(0.75f);
        setType(type);
        setTag("Pickup");
        setBitmapName("cash");

        //Set location in the middle of the tile
        setWorldLocation(x + 0.125f, y + 0.125f, -1.0f);
    }

    //Accessors and Mutators
    public void setPointWorth(int pointWorth){
        this.pointWorth = pointWorth;
    }

    public int getPointWorth(){
        return pointWorth;
    }

    public String getPickupSound(){
        return pickupSound;
    }

    @Override
    public void Interaction() {

    }

    @Override
    public void update(long fps) {

    }
}
