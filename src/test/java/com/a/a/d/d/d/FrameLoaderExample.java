package com.a.a.d.d.d;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Does the part of f's caller: loads the frames of src/test/data/frames.gif (4 x 3 pixels, three
 * frames of 100, 200 and 300 ms) one after another and prints each frame the listener hears.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameLoaderExample {
    private f loader;

    @Test
    public void run() throws Exception {
        com.a.a.b.a decoder = new com.a.a.b.a(Files.readAllBytes(Paths.get("src/test/data/frames.gif")));
        loader = new f(RuntimeEnvironment.getApplication(), index -> {
            Bitmap frame = loader.d();
            System.out.println("frame " + index + ": " + frame.getWidth() + " x " + frame.getHeight());
        }, decoder, 4, 3);
        loader.a();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 + 200 + 300));
        loader.b();
        loader.c();
    }
}
