package com.a.a.d.d.d;

import android.graphics.Bitmap;

import com.a.a.d.ResourceDecoder;

/**
 * Resource decoder for frame requests: the GIF decoder's next frame, at the size asked for.
 */
class h implements ResourceDecoder<com.a.a.b.a, Bitmap> {

  /** Frames are new bitmaps from the decoder, so the pool is not drawn on. */
  h(com.a.a.d.b.a.c bitmapPool) {
  }

  @Override
  public Bitmap decode(com.a.a.b.a source, int width, int height) {
    Bitmap frame = source.getNextFrame();
    if (frame == null || (frame.getWidth() == width && frame.getHeight() == height)) {
      return frame;
    }
    return Bitmap.createScaledBitmap(frame, width, height, true);
  }
}
