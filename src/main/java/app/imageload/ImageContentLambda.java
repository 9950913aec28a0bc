/*
 * Renders one image load state. d receives a v_2 scope and the current ImageLoadState and records
 * in a bitmask whether each has changed. It then either skips its body or passes the state to the
 * landscapist crossfade call, together with a composed lambda that carries every captured slot.
 * The remembered p5.h_2 built around the state is rebuilt only when the state bits show a change.
 */
package app.imageload;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.glide.GlideRequestType;

import app.insets.v_2;

import java.util.ArrayList;

import k1.h0_2;

import vi.t_2;

public final class ImageContentLambda implements ij.g_2 {
  public final sg.a_2 transformations;
  public final ImageOptions options;
  public final ij.g_2 loadingSlot;
  public final ij.g_2 successSlot;
  public final ij.a_2 state;
  public final GlideRequestType requestType;
  public final ij.c_2 onStateChanged;
  public final ij.e_2 placeholder;

  public ImageContentLambda(
          sg.a_2 imageRequest,
          ImageOptions imageOptions,
          ij.g_2 function4,
          ij.g_2 function42,
          ij.a_2 function0,
          GlideRequestType glideRequestType,
          ij.c_2 function1,
          ij.e_2 function2) {
    this.transformations = imageRequest;
    this.options = imageOptions;
    this.loadingSlot = function4;
    this.successSlot = function42;
    this.state = function0;
    this.requestType = glideRequestType;
    this.onStateChanged = function1;
    this.placeholder = function2;
  }

  @Override
  public final Object d(Object _boxWithConstraintsScope, Object _imageState, Object _composer, Object _changed) {
    v_2 boxWithConstraintsScope = (v_2) _boxWithConstraintsScope;
    ImageLoadState imageState = (ImageLoadState) _imageState;
    k1.k composer = (k1.k) _composer;
    int intValue = ((Integer) _changed).intValue();
    jj.l_2.e(boxWithConstraintsScope, "$this$ImageRequest");
    jj.l_2.e(imageState, "imageState");
    int i = intValue;
    // Mask 6 holds the scope bits and mask 48 the state bits. Each is filled from g only when the
    // caller left it at zero, using 4 or 2 for the scope and 32 or 16 for the state.
    if ((intValue & 6) == 0) {
      i = (((h0_2) composer).g(boxWithConstraintsScope) ? 4 : 2) | intValue;
    }
    if ((intValue & 48) == 0) {
      i |= ((h0_2) composer).g(imageState) ? 32 : 16;
    }
    // 147 covers bits 1, 2, 16 and 128. The body is skipped only when 2, 16 and 128 are set and 1
    // is clear, as in i = 146.
    boolean shouldRun = (i & 147) != 146;
    h0_2 composerImpl = (h0_2) composer;
    if (composerImpl.U(i & 1, shouldRun)) {
      sg.a_2 components = this.transformations;
      Iterable iterable = components instanceof sg.a_2 ? components.a : t_2.a;
      ArrayList list = new ArrayList<>();
      for (Object item : iterable) {
      }
      if (vi.m_2.g0(list) != null) {
        throw new ClassCastException();
      }
      // This is true only when the state bits are exactly 32, so an unchanged state (16) reuses
      // the remembered object.
      boolean stateChanged = (i & 112) == 32;
      Object remembered = composerImpl.R();
      if (stateChanged || remembered == k1.j.a) {
        remembered = new p5.h_2(12, imageState);
        composerImpl.o0(remembered);
      }
      // The final argument shifts the state bits down three places, keeps mask 14 and adds 196608.
      // With state bits of 32, that gives 4 | 196608 = 196612.
      com.skydoves.landscapist.crossfade.c_2.a(
              imageState,
              null,
              0,
              false,
              (ij.c_2) remembered,
              u1.e_2.e(
                      408005796,
                      new am.i_2(
                              imageState,
                              components,
                              boxWithConstraintsScope,
                              this.options,
                              this.loadingSlot,
                              this.successSlot,
                              this.state,
                              this.requestType,
                              this.onStateChanged,
                              this.placeholder,
                              4),
                      composer),
              composer,
              ((i >> 3) & 14) | 196608);
    } else {
      composerImpl.X();
    }
    return ui.q.a;
  }
}
