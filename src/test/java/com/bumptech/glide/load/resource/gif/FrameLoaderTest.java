/*
 * Runs GifFrameLoader over the real three-frame frames.gif, with Glide decoding on the test thread
 * and the main looper's clock moved by hand, so each frame's delay can be checked to the
 * millisecond. For each listener call, the test records the frame index and the colour of pixel
 * (0, 0) of the current frame. The tests cover frame order and timing, stop, clear together with
 * the return of bitmaps to the pool, and a transformation swapped in mid-run.
 */
package com.bumptech.glide.load.resource.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.SynchronousGlide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

/** frames.gif: 4 x 3 pixels, red for 100 ms, green for 200 ms, blue for 300 ms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameLoaderTest {
    /**
     * Grows together with colours, one entry per listener call, so colours.get(i) belongs to
     * heard.get(i).
     */
    private final List<Integer> heard = new ArrayList<>();
    private final List<Integer> colours = new ArrayList<>();
    private GifFrameLoader loader;

    /** Sets Glide up for the test, and gives a decoder over frames.gif as GifDrawable makes one. */
    static GifDecoder framesGif() throws IOException {
        // Installs a fresh Glide first, so the pool handed to the decoder and the one read in
        // later asserts belong to the Glide in use.
        SynchronousGlide.install(RuntimeEnvironment.getApplication());
        byte[] gif = Files.readAllBytes(Paths.get("src/test/data/frames.gif"));
        GifDecoder decoder = new GifDecoder(new GifBitmapProvider(Glide.get(RuntimeEnvironment.getApplication()).getBitmapPool()));
        decoder.setData(new GifHeaderParser().setData(gif).parseHeader(), gif);
        return decoder;
    }

    @Before
    public void load() throws Exception {
        GifDecoder decoder = framesGif();
        // When the loader calls the listener, it has already made the new target current, so
        // getCurrentFrame returns the frame just heard.
        loader = new GifFrameLoader(RuntimeEnvironment.getApplication(), index -> {
            heard.add(index);
            colours.add(loader.getCurrentFrame().getPixel(0, 0));
        }, decoder, 4, 3);
    }

    private static Transformation<Bitmap> transformation(final Function<Bitmap, Bitmap> change) {
        return new BitmapTransformation(RuntimeEnvironment.getApplication()) {
            @Override protected Bitmap transform(BitmapPool pool, Bitmap frame, int outWidth, int outHeight) {
                return change.apply(frame);
            }

            @Override public String getId() {
                return "test";
            }
        };
    }

    /**
     * Moves the main looper's clock on by ms and runs each message due by then, including the
     * frames that DelayTarget posts at their target time.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void framesArriveInOrderEachAfterItsDelay() {
        loader.start();
        // The steps add up to 99, 100, 299, 300, 599 and 600 ms. Frame 0 is due at 100, and frame
        // 1 is requested then, with a delay of 200, so it is due at 300; frame 2 is due at 600.
        // Each pair of steps checks one millisecond before a due time and then the due time
        // itself.
        int[] steps = {99, 1, 199, 1, 299, 1};
        int[] framesHeard = {0, 1, 1, 2, 2, 3};
        for (int i = 0; i < steps.length; i++) {
            wait(steps[i]);
            assertEquals(framesHeard[i], heard.size());
        }
        assertEquals(Arrays.asList(0, 1, 2), heard);
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), colours);
        // Checks the far corner of the 4 x 3 frame as well as the first one.
        assertEquals(Color.BLUE, loader.getCurrentFrame().getPixel(3, 2));
    }

    @Test
    public void stopEndsTheChainAfterTheFrameAlreadyOnItsWay() {
        loader.start();
        // By 100 ms frame 0 has arrived, and the request for frame 1 is already out.
        wait(100);
        loader.stop();
        // stop only clears isRunning, so frame 1 still arrives, but its onFrameReady requests no
        // further frame.
        wait(2000);
        assertEquals(Arrays.asList(0, 1), heard);
    }

    @Test
    public void clearReleasesTheShownFrameAndALateOne() {
        final List<Bitmap> loaded = new ArrayList<>();
        // Records each frame bitmap that Glide decodes and passes it on unchanged.
        loader.setFrameTransformation(transformation(frame -> {
            loaded.add(frame);
            return frame;
        }));
        loader.start();
        wait(100);
        Bitmap shown = loader.getCurrentFrame();
        // Releases frame 0, the current target, through Glide.clear.
        loader.clear();
        assertNull(loader.getCurrentFrame());
        assertEquals(shown, loaded.get(0));
        // Frame 1 was already requested before clear; when it arrives, isCleared is set, so it is
        // released without being heard.
        wait(2000);
        assertEquals(Arrays.asList(0), heard);
        assertEquals(2, loaded.size());
        BitmapPool pool = Glide.get(RuntimeEnvironment.getApplication()).getBitmapPool();
        Bitmap.Config config = shown.getConfig();
        // Both decoded bitmaps went back to the pool, so two gets of the same size and config
        // return exactly those two.
        assertEquals(new HashSet<>(loaded), new HashSet<>(Arrays.asList(pool.get(4, 3, config), pool.get(4, 3, config))));
    }

    @Test
    public void transformationAppliesToLaterFrames() {
        try {
            // A null transformation is rejected with a NullPointerException.
            loader.setFrameTransformation(null);
            fail("a null transformation is taken");
        } catch (NullPointerException expected) {
        }
        loader.start();
        wait(100);
        // The request for frame 1 went out at 100 ms with the old builder, so frame 1 stays green;
        // only frame 2 becomes the 1 x 1 bitmap, which is transparent.
        loader.setFrameTransformation(transformation(frame -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        wait(500);
        assertEquals(Arrays.asList(0, 1, 2), heard);
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.TRANSPARENT), colours);
        assertEquals(1, loader.getCurrentFrame().getWidth());
    }
}
