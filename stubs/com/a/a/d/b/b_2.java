package com.a.a.d.b;

/**
 * Stand-in for Glide's disk cache strategy. Nothing is cached here.
 */
public enum b_2 {
    NONE
}
