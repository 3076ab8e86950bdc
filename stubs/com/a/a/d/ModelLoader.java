package com.a.a.d;

/**
 * Stand-in for Glide's model loader: gives a model's data.
 */
public interface ModelLoader<A, T> {
    T getData(A model, int width, int height);
}
