package com.a.a.d;

/**
 * Stand-in for Glide's encoder. Nothing is cached here, so nothing is ever encoded.
 */
public interface b_2 {
}
