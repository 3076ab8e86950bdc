package com.a.a.d;

/**
 * Stand-in for Glide's resource decoder: makes a resource from data, at a size.
 */
public interface ResourceDecoder<T, Z> {
    Z decode(T source, int width, int height);
}
