package com.belbelix.vetealaversh.DarkarRun;

/**
 * Set from the ground bitmap whenever a GameView is built.
 */
public class Ground {
    static int height;                      //height of the ground band
}
