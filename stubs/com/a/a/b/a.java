package com.a.a.b;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;

/**
 * Stand-in for Glide's GIF decoder under its short names: hands on to the GifDecoder of the
 * served Glide jar.
 */
public class a {
    private final GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            bitmap.recycle();
        }
    });

    /** A decoder over a GIF's bytes. */
    public a(byte[] data) {
        decoder.setData(new GifHeaderParser().setData(data).parseHeader(), data);
    }

    /** Moves to the next frame. */
    public void a() {
        decoder.advance();
    }

    /** The delay of the next frame, in milliseconds. */
    public int b() {
        return decoder.getNextDelay();
    }

    /** The current frame's index. */
    public int d() {
        return decoder.getCurrentFrameIndex();
    }

    /** The current frame. */
    public Bitmap getNextFrame() {
        return decoder.getNextFrame();
    }
}
