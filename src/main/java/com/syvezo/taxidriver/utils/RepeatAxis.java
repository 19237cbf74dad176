package com.syvezo.taxidriver.utils;

/**
 * Selects the direction tileBackground repeats the bitmap: horizontal, vertical, or both.
 */
public enum RepeatAxis {
    X, Y, XY
}
