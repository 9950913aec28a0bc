/*
 * Re-invokes BookCard.a with eleven captured arguments plus three change masks. Both branches of
 * the kind switch run the same code, so kind changes neither the call nor its arguments. The first
 * mask gets its low bit set and passes through k1.q.K. The second passes through K as it is, and
 * the third is passed unchanged.
 */
package app.imageload;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.glide.GlideRequestType;

/**
 * Recomposition callback that calls [BookCard.a] again with the captured arguments.
 */
public final class ImageRequestInvoker implements ij.e_2 {
  public final int changedFirst;
  public final int changedSecond;
  public final int changedThird;
  public final int kind;
  public final ij.a_2 state;
  public final a2.p_2 modifier;
  public final GlideRequestType requestType;
  public final ij.e_2 placeholder;
  public final ij.e_2 failure;
  public final ij.g_2 successSlot;
  public final ij.g_2 loadingSlot;
  public final sg.a_2 transformation;
  public final ImageOptions options;
  public final ij.c_2 onStateChanged;
  public final m2.c_2 loaderOptions;

  public ImageRequestInvoker(
          ij.a_2 function0,
          a2.p_2 modifier,
          GlideRequestType glideRequestType,
          ij.e_2 function2,
          ij.e_2 function22,
          sg.a_2 imageRequest,
          ImageOptions imageOptions,
          ij.c_2 function1,
          m2.c_2 loaderOptions,
          ij.g_2 function4,
          ij.g_2 function42,
          int i,
          int i2,
          int i3,
          int i4) {
    this.kind = i4;
    this.state = function0;
    this.modifier = modifier;
    this.requestType = glideRequestType;
    this.placeholder = function2;
    this.failure = function22;
    this.transformation = imageRequest;
    this.options = imageOptions;
    this.onStateChanged = function1;
    this.loaderOptions = loaderOptions;
    // function4 is stored as successSlot and function42 as loadingSlot, and BookCard.a receives
    // them in that order. Swapping those constructor arguments therefore swaps the two slots.
    this.successSlot = function4;
    this.loadingSlot = function42;
    this.changedFirst = i;
    this.changedSecond = i2;
    this.changedThird = i3;
  }

  @Override
  public final Object invoke(Object _composer, Object _changed) {
    int i = this.kind;
    k1.k _composer2 = (k1.k) _composer;
    switch (i) {
      case 0:
        ((Integer) _changed).getClass();
        // For example, a first mask of 0x10 becomes 0x11 before K.
        int updatedFirst = k1.q.K(this.changedFirst | 1);
        int updatedSecond = k1.q.K(this.changedSecond);
        BookCard.a(
            this.state,
            this.modifier,
            this.requestType,
            this.placeholder,
            this.failure,
            this.transformation,
            this.options,
            this.onStateChanged,
            this.loaderOptions,
            this.successSlot,
            this.loadingSlot,
            _composer2,
            updatedFirst,
            updatedSecond,
            this.changedThird);
        return ui.q.a;
      default:
        ((Integer) _changed).getClass();
        int defaultFirst = k1.q.K(this.changedFirst | 1);
        int defaultSecond = k1.q.K(this.changedSecond);
        BookCard.a(
            this.state,
            this.modifier,
            this.requestType,
            this.placeholder,
            this.failure,
            this.transformation,
            this.options,
            this.onStateChanged,
            this.loaderOptions,
            this.successSlot,
            this.loadingSlot,
            _composer2,
            defaultFirst,
            defaultSecond,
            this.changedThird);
        return ui.q.a;
    }
  }
}
