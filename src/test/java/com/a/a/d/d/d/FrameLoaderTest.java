package com.a.a.d.d.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** frames.gif: 4 x 3 pixels, red for 100 ms, green for 200 ms, blue for 300 ms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameLoaderTest {
    private final List<Integer> heard = new ArrayList<>();
    private final List<Integer> colours = new ArrayList<>();
    private f loader;

    @Before
    public void load() throws Exception {
        com.a.a.b.a decoder = new com.a.a.b.a(Files.readAllBytes(Paths.get("src/test/data/frames.gif")));
        loader = new f(RuntimeEnvironment.getApplication(), index -> {
            heard.add(index);
            colours.add(loader.d().getPixel(0, 0));
        }, decoder, 4, 3);
    }

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void framesArriveInOrderEachAfterItsDelay() {
        loader.a();
        int[] steps = {99, 1, 199, 1, 299, 1};
        int[] framesHeard = {0, 1, 1, 2, 2, 3};
        for (int i = 0; i < steps.length; i++) {
            wait(steps[i]);
            assertEquals(framesHeard[i], heard.size());
        }
        assertEquals(Arrays.asList(0, 1, 2), heard);
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), colours);
        assertEquals(Color.BLUE, loader.d().getPixel(3, 2));
    }

    @Test
    public void stopEndsTheChainAfterTheFrameAlreadyOnItsWay() {
        loader.a();
        wait(100);
        loader.b();
        wait(2000);
        assertEquals(Arrays.asList(0, 1), heard);
    }

    @Test
    public void clearReleasesTheShownFrameAndALateOne() {
        final List<Bitmap> loaded = new ArrayList<>();
        loader.a(frame -> {
            loaded.add(frame);
            return frame;
        });
        loader.a();
        wait(100);
        Bitmap shown = loader.d();
        loader.c();
        assertNull(loader.d());
        assertTrue(shown.isRecycled());
        wait(2000);
        assertEquals(Arrays.asList(0), heard);
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(1).isRecycled());
    }

    @Test
    public void transformationAppliesToLaterFrames() {
        try {
            loader.a((com.a.a.d.g<Bitmap>) null);
            fail("a null transformation is taken");
        } catch (NullPointerException expected) {
        }
        loader.a();
        wait(100);
        loader.a(frame -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        wait(500);
        assertEquals(Arrays.asList(0, 1, 2), heard);
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.TRANSPARENT), colours);
        assertEquals(1, loader.d().getWidth());
    }
}
