package com.a.a.d.b.a;

/**
 * Stand-in for Glide's bitmap pool. Bitmaps are not pooled here: a cleared one is recycled.
 */
public final class c {
}
