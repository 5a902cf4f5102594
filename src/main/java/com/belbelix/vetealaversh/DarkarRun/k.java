package com.belbelix.vetealaversh.DarkarRun;

public class k {
    static int b;                           //height of the ground band
}
