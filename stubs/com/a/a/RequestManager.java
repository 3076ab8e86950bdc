package com.a.a;

import android.content.Context;

import com.a.a.d.ModelLoader;

/**
 * Stand-in for Glide's request manager: starts requests.
 */
public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A request for a drawable resource. */
    public ImageRequest a(int resourceId) {
        return new ImageRequest(context, resourceId);
    }

    /** A request for an image file; an empty path has no image. */
    public ImageRequest a(String path) {
        return new ImageRequest(context, path);
    }

    /** A request whose data the loader gives. */
    public <A, T> ModelRequest<A, T> a(ModelLoader<A, T> loader, Class<T> dataClass) {
        return new ModelRequest<>(loader);
    }

    public static final class ModelRequest<A, T> {
        private final ModelLoader<A, T> loader;
        private A model;

        ModelRequest(ModelLoader<A, T> loader) {
            this.loader = loader;
        }

        /** The model to load. */
        public ModelRequest<A, T> a(A model) {
            this.model = model;
            return this;
        }

        /** Loads the model as that resource class. */
        public <Z> c_2<A, T, Z, Z> a(Class<Z> resourceClass) {
            return new c_2<>(loader, model);
        }
    }
}
