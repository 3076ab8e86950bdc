package com.bumptech.glide.load.resource.gif;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Does the part of GifFrameLoader's caller, Glide's GifDrawable: loads the frames of
 * src/test/data/frames.gif (4 x 3 pixels, three frames of 100, 200 and 300 ms) one after another and
 * prints each frame the listener hears.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameLoaderExample {
    private GifFrameLoader loader;

    @Test
    public void run() throws Exception {
        loader = new GifFrameLoader(RuntimeEnvironment.getApplication(), index -> {
            Bitmap frame = loader.getCurrentFrame();
            System.out.println("frame " + index + ": " + frame.getWidth() + " x " + frame.getHeight());
        }, FrameLoaderTest.framesGif(), 4, 3);
        loader.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 + 200 + 300));
        loader.stop();
        loader.clear();
    }
}
