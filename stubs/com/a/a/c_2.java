package com.a.a;

import com.a.a.d.ModelLoader;
import com.a.a.d.ResourceDecoder;
import com.a.a.d.b_2;
import com.a.a.d.g;

/**
 * Stand-in for Glide's generic request builder: the loader gives the model's data, the decoder
 * makes the resource at the size, the transformation applies and the target receives it. Loads are
 * synchronous and nothing is cached, so the encoder, cache settings and signature are only taken.
 */
public final class c_2<A, T, Z, R> {
    private final ModelLoader<A, T> loader;
    private final A model;
    private ResourceDecoder<T, Z> decoder;
    private g<Z> transformation;
    private int width;
    private int height;

    c_2(ModelLoader<A, T> loader, A model) {
        this.loader = loader;
        this.model = model;
    }

    /** The source encoder. */
    public c_2<A, T, Z, R> b(b_2 sourceEncoder) {
        return this;
    }

    public c_2<A, T, Z, R> b(ResourceDecoder<T, Z> decoder) {
        this.decoder = decoder;
        return this;
    }

    /** Whether to skip the memory cache. */
    public c_2<A, T, Z, R> b(boolean skipMemoryCache) {
        return this;
    }

    public c_2<A, T, Z, R> b(com.a.a.d.b.b_2 diskCacheStrategy) {
        return this;
    }

    /** The size to decode at. */
    public c_2<A, T, Z, R> b(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public c_2<A, T, Z, R> b(com.a.a.d.c_2 signature) {
        return this;
    }

    public c_2<A, T, Z, R> c(g<Z> transformation) {
        this.transformation = transformation;
        return this;
    }

    /** Loads the resource into the target. */
    @SuppressWarnings("unchecked")
    public void a(com.a.a.h.b.g<R> target) {
        Z resource = decoder.decode(loader.getData(model, width, height), width, height);
        if (resource != null) {
            target.receive((R) (transformation == null ? resource : transformation.transform(resource)));
        }
    }
}
