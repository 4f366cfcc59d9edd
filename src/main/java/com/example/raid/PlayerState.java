package com.example.raid;

import android.content.Context;

import java.util.ArrayList;

//STRICTLY UNITS, POINTS AND OTHER UNCHANGING STUFF ONLY
//THIS IS TO STAY ACROSS DEPLOYMENTS AND ALLOW THE PLAYER TO PROGRESS/SPEND THEIR POINTS
public class PlayerState {

    private int currentScore;
    /**
     * Static, so all PlayerState objects share one list, and each constructor replaces it with a
     * new starting squad.
     */
    static ArrayList<Unit> units;

    PlayerState(Context c){
        units = new ArrayList<Unit>();
        currentScore = 0;

        //Starting squad
        units.add(new Soldier(c));
        units.add(new Hacker(c));
        units.add(new Soldier(c));
        units.add(new Hacker(c));
    }

    //Return a count of a certain type of unit
    public int getUnitCount(char type){
        int count = 0;
        for(Unit u : units){
            // Only active units count, so units downed in a mission are left out until
            // restoreUnits revives them.
            if(u.getType() == type && u.getActive() == true) {
                count++;
            }
        }

        return count;
    }

    //Accessors and Mutators for current Score
    public int getCurrentScore(){
        return currentScore;
    }

    public void setCurrentScore(int score){
        currentScore = score;
    }

    public void addToScore(int points){
        currentScore += points;
    }

    //Reset unit flags and restore them based on the points allocated to this mission
    public int restoreUnits(int money){
        int healthDeviation = 0;

        //Return unused money back to the total score pool
        int moneyToReturn = money;


        //Loop through list of units
        for(Unit u : units){
            //Reset the flags
           u.setIsActing(false);
           u.setInteracting(false);
           u.setAttacking(false);
           u.setMoving(false);
           u.setCanAct(true);
           u.setType(u.getDefaultType());
           u.setActions(u.getMaxActions());
           u.setHasObjective(false);
           u.setCanMove(true);
           u.setCanAttack(true);
           // Also clears the once-per-turn attack, which no turn end cleared if the mission ended
           // in the unit's turn.
           u.resetActions();

           // This runs after the type is reset to its default, so a unit still holding an
           // objective type doesn't miss this check.
           if(u.getType() == 'h') {
               u.setCanInteract(true);
           }

           if(u.getHasObjective()){
               //Unit has the objective
               u.setHasObjective(false);
               u.setType(u.getDefaultType());
           }

            // Health is restored one point per point of money. For example, a unit at 30 of 50
            // with 15 money left goes to 45, and the money drops to 0.
            if(u.getHealth() < u.getMaxHealth()) {
                healthDeviation = u.getMaxHealth() - u.getHealth();

                //Check if the allocated money restores the unit's health completely
                if (moneyToReturn - healthDeviation  < 0) {
                    //Update the units health based on the points allocated
                    u.setHealth(u.getHealth() + moneyToReturn);
                    moneyToReturn = 0;
                } else {
                    //Update the units health based on the points allocated
                    u.setHealth(u.getHealth() + healthDeviation);
                    moneyToReturn -= healthDeviation;
                }

                //If the unit was reduced to 0 in the last mission, then restore it if they are completely healed
                if(!u.getActive() && u.getHealth() == u.getMaxHealth()){
                    u.setActive(true);
                }
            }
         }

        // Whatever money no unit needed goes back to the caller to add to the score.
        return moneyToReturn;
    }
}
