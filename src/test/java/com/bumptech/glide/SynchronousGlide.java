package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A new Glide for each test, over the test's context, that decodes on the calling thread: a load's
 * result then waits only for the main looper, which the tests run. Pictures are decoded in full
 * colour, so that the tests can compare their colours exactly.
 */
public final class SynchronousGlide {

    public static void install(Context context) {
        Glide.tearDown();
        ExecutorService callingThread = new AbstractExecutorService() {
            @Override public void execute(Runnable command) {
                command.run();
            }

            @Override public void shutdown() {
            }

            @Override public List<Runnable> shutdownNow() {
                return Collections.emptyList();
            }

            @Override public boolean isShutdown() {
                return false;
            }

            @Override public boolean isTerminated() {
                return false;
            }

            @Override public boolean awaitTermination(long timeout, TimeUnit unit) {
                return true;
            }
        };
        Glide.setup(new GlideBuilder(context).setResizeService(callingThread).setDiskCacheService(callingThread)
                .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888));
    }
}
