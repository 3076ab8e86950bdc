package com.a.a.h.b;

import com.a.a.h.a.c;

/**
 * Stand-in for Glide's simple target: a(resource, animation) receives a loaded resource.
 */
public abstract class g<Z> {
    private Z received;

    public abstract void a(Z resource, c<? super Z> animation);

    /** Hands a loaded resource to the target and keeps it until the target is cleared. */
    public final void receive(Z resource) {
        received = resource;
        a(resource, null);
    }

    /** Forgets the resource last received, and gives it. */
    public final Z takeReceived() {
        Z resource = received;
        received = null;
        return resource;
    }
}
