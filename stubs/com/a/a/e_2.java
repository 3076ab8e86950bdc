package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.d.b.a.c;
import com.a.a.h.b.g;

/**
 * Stand-in for Glide's entry point. Loads here are synchronous and nothing is cached.
 */
public final class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final c bitmapPool = new c();

    /** The Glide instance. */
    public static e_2 a(Context context) {
        return INSTANCE;
    }

    /** Requests for an activity. */
    public static RequestManager a(Activity activity) {
        return new RequestManager(activity);
    }

    /** Requests for a context. */
    public static RequestManager b(Context context) {
        return new RequestManager(context);
    }

    /** Clears the target and recycles the bitmap it received. */
    public static void a(g<?> target) {
        Object resource = target.takeReceived();
        if (resource instanceof Bitmap) {
            ((Bitmap) resource).recycle();
        }
    }

    /** The bitmap pool. */
    public c a() {
        return bitmapPool;
    }
}
