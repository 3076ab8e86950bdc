package com.a.a.h.a;

/**
 * Stand-in for Glide's animation type. No animation plays here, so a target receives none.
 */
public interface c<R> {
}
