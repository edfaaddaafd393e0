/*
 * Keeps the game's progress, counters and toggles in one libGDX Preferences store, reached through
 * a static handle that loadPrefs must set before any other method here runs. loadPrefs writes a
 * default for each key only when it is absent, so saved values survive restarts, and flushes once
 * at the end. The counter setters read the stored value, add one and write it back. The level and
 * world setters only ever raise the stored value, and every setter flushes right after writing.
 */
package com.game.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings {

/**
 * Null until loadPrefs runs, so calling any getter or setter before it throws a
 * NullPointerException.
 */
public static Preferences prefs;

/**
 * Each key gets its default only when missing: a saved levelNo of 5 stays 5, while a fresh install
 * starts at 1.
 */
public static void loadPrefs(){
      prefs = Gdx.app.getPreferences("Night_1.0");
        if (!prefs.contains("sound")) {
                prefs.putBoolean("sound", true);
        }
        if (!prefs.contains("worldLock")) {
            prefs.putBoolean("worldLock", false);
        }
        if (!prefs.contains("levelNo")) {
            prefs.putInteger("levelNo", 1);
        }
        if (!prefs.contains("totalPlayed")) {
            prefs.putInteger("totalPlayed", 0);
        }
        if (!prefs.contains("totalDeath")) {
            prefs.putInteger("totalDeath", 0);
        }
        if (!prefs.contains("totalLife")) {
            prefs.putInteger("totalLife", 0);
        }
        if (!prefs.contains("totalRetry")) {
            prefs.putInteger("totalRetry", 0);
        }
        if (!prefs.contains("startTime")) {
            prefs.putLong("startTime", 0);
        }
        if (!prefs.contains("endTime")) {
            prefs.putLong("endTime", 0);
        }
        if (!prefs.contains("totalTime")) {
            prefs.putLong("totalTime", 0);
        }
        if (!prefs.contains("helpScreen")) {
            prefs.putBoolean("helpScreen", true);
        }
        if (!prefs.contains("worldNo")) {
            prefs.putInteger("worldNo", 1);
        }
        if (!prefs.contains("totalStars")) {
            prefs.putInteger("totalStars", 0);
        }
        if (!prefs.contains("starTrophy")) {
            prefs.putInteger("starTrophy",0);
        }
        if (!prefs.contains("stageTrophy")) {
            prefs.putInteger("stageTrophy",0);
        }
        if (!prefs.contains("timeTrophy")) {
            prefs.putInteger("timeTrophy",0);
        }
    // One flush persists all the defaults seeded above together.
    prefs.flush();
}

 //set get highest world no that is you can play
    public static int getWorldNo() {
        return prefs.getInteger("worldNo");
    }
    public static void setWorldNo(int level) {
        // Only raises the stored maximum: with 3 stored, setWorldNo(2) leaves 3 and setWorldNo(4)
        // stores 4; the flush runs in both cases.
        if (level > getWorldNo()) {
            prefs.putInteger("worldNo", level);
        }
        prefs.flush();
    }
 //Get Set total play
    public static int getTotalPlay() {
        return prefs.getInteger("totalPlayed");
    }
    public static void setTotalPlay() {

        // Takes no argument and always adds exactly one, so each call counts a single play.
        int tmp = getTotalPlay() + 1;
        prefs.putInteger("totalPlayed", tmp);
        prefs.flush();
    }

//Get Set Total Death
    public static int getTotalDeath() {
        return prefs.getInteger("totalDeath");
    }
    public static void setTotalDeath() {

        int tmp = getTotalDeath() + 1;
        prefs.putInteger("totalDeath", tmp);
        prefs.flush();
    }

 //Get Set Total life
    public static int getTotalLife() {
        return prefs.getInteger("totalLife");
    }
    public static void setTotalLife() {
        int tmp = getTotalLife() + 1;
        prefs.putInteger("totalLife", tmp);
        prefs.flush();
    }
 //Get Set Total Retry
    public static int getTotalRetry() {
        return prefs.getInteger("totalRetry");
    }
    public static void setTotalRetry() {

        int tmp = getTotalRetry() + 1;
        prefs.putInteger("totalRetry", tmp);
        prefs.flush();
    }
 //Get Set Start Time
    public static long getStartTime() {

        return prefs.getLong("startTime");
    }
    /**
     * The Long argument is unboxed to a long for putLong, so it must not be null.
     */
    public static void setStartTime(Long millis) {

        prefs.putLong("startTime", millis);
        prefs.flush();
    }
 //Get Set End Time
    public static long getEndTime() {
        return prefs.getLong("endTime");
    }
    public static void setEndTime(Long millis) {

        prefs.putLong("endTime", millis);
        prefs.flush();
    }
 //Get Set Total Time
    public static long getTotalTime() {

        return prefs.getLong("totalTime");
    }
    public static void setTotalTime(Long duration){

        // Adds to the running total rather than replacing it: a duration of 3000 on a stored 12000
        // stores 15000.
        Long tmp=duration+getTotalTime();
        prefs.putLong("totalTime", tmp);
        prefs.flush();

    }
   //Get & Set Star
    public static int getTotalStars() {
        return prefs.getInteger("totalStars");
    }
    public static void setTotalStars() {

        int tmp = getTotalStars() + 1;
        prefs.putInteger("totalStars", tmp);
        prefs.flush();
    }
    //Get&Set Time trophy
    public static int getTimeTrophy(){
        return prefs.getInteger("timeTrophy");
    }
    public static void setTimeTrophy(){
        int tmp=getTimeTrophy()+1;
        prefs.putInteger("timeTrophy", tmp);
        prefs.flush();
    }
    //Get&Set Stage Trophy
    public static int getStageTrophy(){

        return prefs.getInteger("stageTrophy");
    }
    public static void setStageTrophy(){

        int tmp=getStageTrophy()+1;
        prefs.putInteger("stageTrophy", tmp);
        prefs.flush();
    }
    //Get Set Star Trophy
    public static int getStarTrophy(){

        return prefs.getInteger("starTrophy");
    }
    public static void  setStarTrophy(){

        int tmp=getStarTrophy()+1;

        prefs.putInteger("starTrophy", tmp);
        prefs.flush();
    }


 //set get highest level no that is you can play
    public static void setLevelNo(int level) {
        if (level > getLevelNo()) {
            prefs.putInteger("levelNo", level);
        }
        prefs.flush();
    }
    public static int getLevelNo() {
        return prefs.getInteger("levelNo");
    }

//get sound status
    public static boolean getSoundStatus() {
        return prefs.getBoolean("sound", true);
    }
//get and set Help Screen
    public static boolean getHelpStatus() {
        return prefs.getBoolean("helpScreen", true);
    }
    public static void setHelpStatus() {
        // Only ever turns the flag off; no method here sets it back to true.
        if (prefs.getBoolean("helpScreen")) {
            prefs.putBoolean("helpScreen", false);
        }
        prefs.flush();
    }
    //toggle sound on/off
    public static void setSound() {
       // Flips the stored flag on each call, so two calls restore the original setting.
       if (prefs.getBoolean("sound")) {
            prefs.putBoolean("sound", false);
        } else {
            prefs.putBoolean("sound", true);
        }
        prefs.flush();
    }
 //Get And Set World (Un)Lock
    public static boolean getWorldLock() {
        // The default of true applies only if the key is missing; after loadPrefs the seeded false
        // is returned until setWorldUnlock stores true.
        return prefs.getBoolean("worldLock", true);
    }
    public static void setWorldUnlock() {
        prefs.putBoolean("worldLock", true);
        prefs.flush();
    }
}
