/*
 * Loads an animated image's frames one at a time through a Glide request that decodes each frame
 * from the GifDecoder and skips the memory cache, the disk cache and source encoding.
 * loadNextFrame advances the decoder and starts a request into a new DelayTarget. When the bitmap
 * arrives, the target posts message 1 to the handler at that frame's display time. onFrameReady
 * then makes it current, tells the listener, and posts message 2 to release the previous frame
 * before loading the next. start() begins the chain, stop() ends it after the frame in flight, and
 * clear() also releases the shown frame.
 */
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Drives frame-by-frame loading for an animated image. At most one frame request is in flight, and
 * current holds the frame currently shown until the next one replaces it.
 */
class GifFrameLoader {
  private final GifDecoder gifDecoder;
  private boolean isRunning = false;
  private boolean isLoadPending = false;
  private final Handler handler;
  private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder;
  private final FrameCallback callback;
  /**
   * Frame being shown: null before the first frame arrives and after clear(), so getCurrentFrame
   * returns null then.
   */
  private DelayTarget current;
  private boolean isCleared;

  public GifFrameLoader(Context context, FrameCallback listener, GifDecoder gifDecoder,
      int width, int height) {
    // Passing a null handler makes the other constructor build one on the main looper.
    this(listener, gifDecoder, null, getRequestBuilder(context, gifDecoder, width, height,
        Glide.get(context).getBitmapPool()));
  }

  GifFrameLoader(FrameCallback listener, GifDecoder gifDecoder, Handler handler,
      GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder) {
    // Without a supplied handler, messages 1 and 2 run FrameLoaderCallback on the main thread; a
    // handler passed in must route both message kinds itself.
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback());
    }
    this.callback = listener;
    this.gifDecoder = gifDecoder;
    this.handler = handler;
    this.requestBuilder = requestBuilder;
  }

  private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> getRequestBuilder(
      Context context, GifDecoder gifDecoder, int width, int height, BitmapPool bitmapPool) {
    GifFrameResourceDecoder frameResourceDecoder = new GifFrameResourceDecoder(bitmapPool);
    GifFrameModelLoader gifDataModelLoader = new GifFrameModelLoader();
    Encoder<GifDecoder> sourceEncoder = NullEncoder.get();
    // Each frame is decoded at exactly width x height, and nothing is cached, so every request
    // decodes afresh from the decoder's current frame.
    return Glide.with(context)
        .using(gifDataModelLoader, GifDecoder.class)
        .load(gifDecoder)
        .as(Bitmap.class)
        .sourceEncoder(sourceEncoder)
        .decoder(frameResourceDecoder)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .override(width, height);
  }

  /**
   * Starts loading the next frame while running and no load is pending
   */
  private void loadNextFrame() {
    // isRunning and isLoadPending together keep requests from overlapping.
    if (!isRunning || isLoadPending) {
      return;
    }
    isLoadPending = true;
    gifDecoder.advance();
    // The display time counts from the request's start, so decode time falls inside the delay: at
    // uptime 5000 with a 100 ms delay, the frame shows at 5100.
    long targetTime = SystemClock.uptimeMillis() + gifDecoder.getNextDelay();
    DelayTarget target = new DelayTarget(handler, gifDecoder.getCurrentFrameIndex(), targetTime);
    // Every request carries a new FrameSignature, so it never matches an earlier request for the
    // same decoder.
    requestBuilder.signature(new FrameSignature())
        .into(target);
  }

  public void start() {
    if (isRunning) {
      return;
    }
    isRunning = true;
    // Resetting isCleared lets frames show again after a clear().
    isCleared = false;
    loadNextFrame();
  }

  void onFrameReady(DelayTarget target) {
    // Once clear() has run, late frames are released straight away and never shown.
    if (isCleared) {
      handler.obtainMessage(2, target).sendToTarget();
      return;
    }
    // current is replaced before the listener runs, so getCurrentFrame inside the callback returns
    // the new frame; the old one is released only later, through the handler.
    DelayTarget previous = current;
    current = target;
    callback.onFrameReady(target.index);
    if (previous != null) {
      handler.obtainMessage(2, previous).sendToTarget();
    }
    // If stop() ran meanwhile, loadNextFrame returns at once and the chain ends here.
    isLoadPending = false;
    loadNextFrame();
  }

  public void setFrameTransformation(Transformation<Bitmap> frameTransformation) {
    if (frameTransformation == null) {
      throw new NullPointerException("Transformation must not be null");
    }
    // Only requests started after this call get the transformation; a frame already in flight
    // keeps the old builder.
    this.requestBuilder = this.requestBuilder.transform(frameTransformation);
  }

  public void stop() {
    // The request in flight is not cancelled; its frame still arrives and is shown, and a start()
    // before then resumes the chain from that arrival.
    this.isRunning = false;
  }

  public void clear() {
    stop();
    if (current != null) {
      // Clearing the target through Glide releases its request and bitmap.
      Glide.clear(current);
      current = null;
    }
    // isCleared stays set until start() clears it.
    isCleared = true;
  }

  public Bitmap getCurrentFrame() {
    return current != null ? current.getResource() : null;
  }

  /**
   * Unique signature so that every frame request is distinct
   */
  static class FrameSignature implements Key {
    private final UUID uuid;

    public FrameSignature() {
      this(UUID.randomUUID());
    }

    FrameSignature(UUID id) {
      this.uuid = id;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
      throw new UnsupportedOperationException("Not implemented");
    }

    @Override public boolean equals(Object o) {
      // Two signatures are equal only when their UUIDs match.
      if (o instanceof FrameSignature) {
        return ((FrameSignature) o).uuid.equals(uuid);
      }
      return false;
    }

    @Override public int hashCode() {
      return uuid.hashCode();
    }
  }

  /**
   * Target that keeps a loaded frame and posts it to the handler at its scheduled time
   */
  static class DelayTarget extends SimpleTarget<Bitmap> {
    private final int index;
    private final Handler handler;
    private final long targetTime;
    private Bitmap resource;

    public DelayTarget(Handler handler, int frameIndex, long targetTime) {
      this.handler = handler;
      this.index = frameIndex;
      this.targetTime = targetTime;
    }

    public Bitmap getResource() {
      return resource;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
      this.resource = resource;
      Message msg = this.handler.obtainMessage(1, this);
      // The time is on the uptime clock, like SystemClock.uptimeMillis; if decoding outran the
      // delay, the time has passed and the message is delivered at once.
      this.handler.sendMessageAtTime(msg, this.targetTime);
    }
  }

  public interface FrameCallback {
    void onFrameReady(int index);
  }

  private class FrameLoaderCallback implements Handler.Callback {
    @Override public boolean handleMessage(Message msg) {
      // Message 1 shows a loaded frame; message 2 only releases a target.
      if (msg.what == 1) {
        DelayTarget target = (DelayTarget) msg.obj;
        GifFrameLoader.this.onFrameReady(target);
        return true;
      } else if (msg.what == 2) {
        DelayTarget target = (DelayTarget) msg.obj;
        Glide.clear(target);
      }
      return false;
    }
  }
}
