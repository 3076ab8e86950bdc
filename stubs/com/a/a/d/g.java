package com.a.a.d;

/**
 * Stand-in for Glide's transformation: makes a new resource from one.
 */
public interface g<T> {
    T transform(T resource);
}
