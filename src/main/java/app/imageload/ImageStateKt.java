/*
 * Maps a landscapist ImageLoadState to the app's ImageResult, attaching the request type only to
 * successes.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.b0_2;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.glide.GlideRequestType;

import jj.l_2;

/** Conversions from [ImageLoadState]. */
public abstract class ImageStateKt {
  /**
   * Converts [ImageLoadState] to [ImageResult].
   */
  public static final ImageResult toState(ImageLoadState imageLoadState, GlideRequestType glideRequestType) {
    l_2.e(imageLoadState, "<this>");
    l_2.e(glideRequestType, "glideRequestType");
    // None and Loading map to the shared NoneResult and CoverGridItem instances.
    if (imageLoadState instanceof ImageLoadState.None) {
      return NoneResult.INSTANCE;
    }
    if (imageLoadState instanceof ImageLoadState.Loading) {
      return CoverGridItem.INSTANCE;
    }
    if (imageLoadState instanceof ImageLoadState.Success) {
      ImageLoadState.Success success = (ImageLoadState.Success) imageLoadState;
      return new ImageSuccessState(success.getData(), success.getDataSource(), glideRequestType);
    }
    // Any subtype other than the four handled ones throws b0_2.
    if (!(imageLoadState instanceof ImageLoadState.Failure)) {
      throw new b0_2();
    }
    ImageLoadState.Failure failure = (ImageLoadState.Failure) imageLoadState;
    Object data = failure.getData();
    Drawable drawable = null;
    // Failure data is kept only when it is a Drawable. Any other data, including null, becomes a
    // null drawable.
    if (data instanceof Drawable) drawable = (Drawable) data;
    return new ImageFailureState(drawable, failure.getReason());
  }
}
