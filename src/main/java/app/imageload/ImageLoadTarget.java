/*
 * Acts as a load target that reports progress to an optional producer scope. g sends Loading, f
 * sends Failure with the stored error, and k sends None; f and k then call j0(null). Size requests
 * from h are answered at once when size is known and are otherwise queued in pendingTargets. Every
 * addition to and removal from that list happens under lock.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;

import java.util.ArrayList;

import wj.r_2;
import wj.s;

public final class ImageLoadTarget implements i9.b_2, tg.a_2 {
  public final Object lock;
  public final ArrayList pendingTargets;
  public h9.c_2 imageSource;
  public s producer;
  public y3.l_2 size;
  public final ImageOptions options;
  /**
   * f reads this as the failure reason; this class never assigns it.
   */
  public Throwable error;

  public ImageLoadTarget(ImageOptions imageOptions) {
    jj.l_2.e(imageOptions, "imageOptions");
    options = imageOptions;
    this.lock = new Object();
    this.pendingTargets = new ArrayList<>();
  }

  @Override
  public final void a(h9.h_2 target) {
    synchronized (this.lock) {
      this.pendingTargets.remove(target);
    }
  }

  @Override
  public final void d(Object resource) {
  }

  @Override
  public final void e(h9.c_2 source) {
    this.imageSource = source;
  }

  @Override
  public final void f(Drawable errorDrawable) {
    s scope = this.producer;
    // Each step checks producer for null, so with no producer, f, g and k do nothing.
    if (scope != null) {
      qh.a_2.E(scope, new ImageLoadState.Failure(errorDrawable, this.error));
    }
    s scope2 = this.producer;
    if (scope2 != null) {
      ((r_2) scope2).j0(null);
    }
  }

  @Override
  public final void g() {
    s scope = this.producer;
    if (scope != null) {
      qh.a_2.E(scope, ImageLoadState.Loading.INSTANCE);
    }
  }

  @Override
  public final void h(h9.h_2 target) {
    y3.l_2 size = this.size;
    // This is a fast path that avoids the lock. The size is read again under the lock, so a size
    // set in between is used instead of queueing the target.
    if (size != null) {
      long j = size.a;
      // The first argument comes from the high 32 bits and the second from the low 32 bits. For
      // example, 0x0000028000000168 gives 640 and 360.
      target.k((int) (j >> 32), (int) (j & 4294967295L));
      return;
    }
    synchronized (this.lock) {
      y3.l_2 size2 = this.size;
      if (size2 != null) {
        long j2 = size2.a;
        target.k((int) (j2 >> 32), (int) (j2 & 4294967295L));
      } else {
        this.pendingTargets.add(target);
      }
    }
  }

  @Override
  public final h9.c_2 i() {
    return this.imageSource;
  }

  @Override
  public final void j() {
  }

  @Override
  public final void k() {
    s scope = this.producer;
    if (scope != null) {
      qh.a_2.E(scope, ImageLoadState.None.INSTANCE);
    }
    s scope2 = this.producer;
    if (scope2 != null) {
      ((r_2) scope2).j0(null);
    }
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void onStop() {
  }
}
