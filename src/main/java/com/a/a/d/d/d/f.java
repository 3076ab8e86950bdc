package com.a.a.d.d.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.a.a.c_2;
import com.a.a.d.b_2;
import com.a.a.d.d.a_2;
import com.a.a.e_2;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Drives frame-by-frame loading for an animated image. At most one frame request is in flight, and
 * g holds the frame currently shown until the next one replaces it.
 */
class f {
  private final com.a.a.b.a b;
  private boolean d = false;
  private boolean e = false;
  private final Handler c;
  private c_2<com.a.a.b.a, com.a.a.b.a, Bitmap, Bitmap> f_3;
  private final b a_4;
  private a g;
  private boolean h;

  public f(Context context, b listener, com.a.a.b.a gifDecoder,
      int width, int height) {
    this(listener, gifDecoder, null, a(context, gifDecoder, width, height,
        e_2.a(context).a()));
  }

  f(b listener, com.a.a.b.a gifDecoder, Handler handler,
      c_2<com.a.a.b.a, com.a.a.b.a, Bitmap, Bitmap> requestBuilder) {
    // The default handler runs on the main looper, so frame delivery and release of old targets
    // always happen on the main thread.
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper(), new c());
    }
    this.a_4 = listener;
    this.b = gifDecoder;
    this.c = handler;
    this.f_3 = requestBuilder;
  }

  private static c_2<com.a.a.b.a, com.a.a.b.a, Bitmap, Bitmap> a(Context context,
      com.a.a.b.a gifDecoder, int width, int height, com.a.a.d.b.a.c bitmapPool) {
    h frameTransformation = new h(bitmapPool);
    g gifDataModelLoader = new g();
    b_2 diskCacheStrategy = a_2.b();
    return e_2.b(context)
        .a(gifDataModelLoader, com.a.a.b.a.class)
        .a(gifDecoder)
        .a(Bitmap.class)
        .b(diskCacheStrategy)
        .b(frameTransformation)
        .b(true)
        .b(com.a.a.d.b.b_2.NONE)
        .b(width, height);
  }

  /**
   * Starts loading the next frame while running and no load is pending
   */
  private void e() {
    // d means running and e means a load is pending. Together they keep requests from overlapping.
    if (!d || e) {
      return;
    }
    e = true;
    b.a();
    // The frame is due after the decoder's delay. For example, uptime 10000 with a delay of 100
    // gives 10100.
    long targetTime = SystemClock.uptimeMillis() + b.b();
    a target = new a(c, b.d(), targetTime);
    f_3.b(new d())
        .a(target);
  }

  public void a() {
    if (d) {
      return;
    }
    d = true;
    h = false;
    e();
  }

  void a(a target) {
    // Once c() has set h, late frames are released straight away and never shown.
    if (h) {
      c.obtainMessage(2, target).sendToTarget();
      return;
    }
    a previous = g;
    g = target;
    // The listener hears about the new frame before the previous target is released. The old
    // bitmap stays valid until then.
    a_4.b(target.b);
    if (previous != null) {
      c.obtainMessage(2, previous).sendToTarget();
    }
    // Clearing the pending flag and asking again chains each frame to the next.
    e = false;
    e();
  }

  public void a(com.a.a.d.g<Bitmap> frameTransformation) {
    if (frameTransformation == null) {
      throw new NullPointerException("Transformation must not be null");
    }
    // This replaces the builder, so it affects later frame requests only.
    this.f_3 = this.f_3.c(frameTransformation);
  }

  public void b() {
    this.d = false;
  }

  public void c() {
    b();
    if (g != null) {
      e_2.a(g);
      g = null;
    }
    // h stays set until a() clears it.
    h = true;
  }

  public Bitmap d() {
    return g != null ? g.a() : null;
  }

  /**
   * Unique signature so that every frame request is distinct
   */
  static class d implements com.a.a.d.c_2 {
    private final UUID a;

    public d() {
      this(UUID.randomUUID());
    }

    d(UUID id) {
      this.a = id;
    }

    @Override public void a(MessageDigest messageDigest) {
      throw new UnsupportedOperationException("Not implemented");
    }

    @Override public boolean equals(Object o) {
      if (o instanceof d) {
        return ((d) o).a.equals(a);
      }
      return false;
    }

    @Override public int hashCode() {
      return a.hashCode();
    }
  }

  /**
   * Target that keeps a loaded frame and posts it to the handler at its scheduled time
   */
  static class a extends com.a.a.h.b.g<Bitmap> {
    private final int b;
    private final Handler a;
    private final long c;
    private Bitmap d;

    public a(Handler handler, int frameIndex, long targetTime) {
      this.a = handler;
      this.b = frameIndex;
      this.c = targetTime;
    }

    public Bitmap a() {
      return d;
    }

    @Override
    public void a(Bitmap resource, com.a.a.h.a.c<? super Bitmap> transition) {
      this.d = resource;
      // The time passed to sendMessageAtTime is on the uptime clock, which matches the
      // SystemClock.uptimeMillis() base used for the target time.
      Message msg = this.a.obtainMessage(1, this);
      this.a.sendMessageAtTime(msg, this.c);
    }
  }

  public interface b {
    void b(int index);
  }

  private class c implements Handler.Callback {
    @Override public boolean handleMessage(Message msg) {
      // A what of 1 means a frame is ready to show. A what of 2 means a target should be released.
      if (msg.what == 1) {
        a target = (a) msg.obj;
        f.this.a(target);
        return true;
      } else if (msg.what == 2) {
        a target = (a) msg.obj;
        e_2.a(target);
      }
      return false;
    }
  }
}
