/*
 * Failure result that carries an optional error drawable and the cause, both of which may be null,
 * with value equality over the two fields.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/** @property reason the exception that caused the image to fail to load. */
public final class ImageFailureState extends ImageResult {
  public final Drawable errorDrawable;
  public final Throwable reason;

  public ImageFailureState(Drawable drawable, Throwable th) {
    this.errorDrawable = drawable;
    this.reason = th;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ImageFailureState)) return false;
    ImageFailureState failure = (ImageFailureState) obj;
    // Comparison is null-safe, so two failures with null drawables and equal reasons are equal.
    if (!Intrinsics.areEqual(this.errorDrawable, failure.errorDrawable)) return false;
    if (!Intrinsics.areEqual(this.reason, failure.reason)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    Drawable drawable = this.errorDrawable;
    // Null fields hash as 0, giving 31 * drawable hash + reason hash; when both are null the hash
    // is 0.
    int hashCode = (drawable == null ? 0 : drawable.hashCode()) * 31;
    Throwable th = this.reason;
    return hashCode + (th != null ? th.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "Failure(errorDrawable=" + this.errorDrawable + ", reason=" + this.reason + ")";
  }
}
