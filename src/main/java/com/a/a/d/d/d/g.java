package com.a.a.d.d.d;

import com.a.a.d.ModelLoader;

/**
 * Model loader for frame requests: the GIF decoder is its own data.
 */
class g implements ModelLoader<com.a.a.b.a, com.a.a.b.a> {

  @Override
  public com.a.a.b.a getData(com.a.a.b.a model, int width, int height) {
    return model;
  }
}
