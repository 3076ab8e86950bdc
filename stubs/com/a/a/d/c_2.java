package com.a.a.d;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's cache key. Nothing is cached here, so a(...) is never asked for.
 */
public interface c_2 {
    void a(MessageDigest messageDigest);
}
