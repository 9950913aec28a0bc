/*
 * Static helpers for a Compose UI, plus a few plain utilities. The composables render an image
 * state with a dismiss effect, a scaffold that builds that state and lays out content, a paged
 * layout with gestures and optional scrolling, and a pull-to-refresh box. The utilities cover
 * cache files, HTTP-style header arrays, binary metadata lookup, moving slot-table groups, text
 * extraction and a lazily built icon. Every composable follows one protocol: it builds a dirty
 * bitmask from its changed flags and from comparisons against the last arguments. If that mask
 * shows nothing changed, it skips; otherwise it reuses remembered objects unless their inputs
 * changed. At the end it stores a restart lambda on the current recompose scope.
 */
package app.widget;

import app.tasks.b1;
import app.tasks.b2_2;
import app.tasks.i2_2;

import app.ui.d2_2;
import app.ui.u6_2;

import a2.p_2;

import a3.j0_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.task.t1_2;

import app.hub.n0_2;

import app.insets.h2_2;
import app.insets.v1_2;

import app.reader.d_2;
import app.reader.m_2;
import app.reader.y_2;

import h2.c0_2;
import h2.v_2;
import h2.x0_2;

import app.lambda.i1_2;
import app.lambda.u0_2;

import app.function.c_2;
import app.function.g_2;

import j6.a0_2;
import j6.m0_2;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jj.b0_2;
import jj.l_2;

import k1.f1_2;
import k1.h0_2;
import k1.j;
import k1.k;
import k1.m1_2;
import k1.o2_2;
import k1.p2_2;
import k1.q;
import k1.s1_2;
import k1.x_2;
import k1.y0_2;

import app.reader2.h_2;

import app.dispatch.i0_2;
import app.dispatch.l0_2;

import n.m2_2;

import n2.f_2;

import net.fenriria.app.R;

import app.bookmark2.c1;

import app.subsample.g0_2;
import app.subsample.k0_2;
import app.subsample.o_2;
import app.subsample.s;
import app.subsample.t_2;
import app.subsample.u_2;
import app.subsample.z_2;

import app.translate.stages.i_2;

import y2.o0_2;

import y3.e_2;
import y3.n_2;

import z3.b_2;

/**
 * Mixes static helpers with abstract hooks that subclasses implement for keyed storage and for
 * sizing and animating views.
 */
public abstract class UiHelpers {
   /**
    * Volatile, so a write from one thread is visible to reads on other threads.
    */
   public static volatile boolean initialized;
   /**
    * Filled by getMoreVertIcon on its first call and returned as is on later calls.
    */
   public static f_2 moreVertIcon;
   public static f_2 defaultIcon;
   public static ArrayList pendingItems;

   // Scrambles a hash value with the MurmurHash3 mixing constants.
   public static int mixHashCode(int value) {
      // The products are cast back to int, so they wrap modulo 2^32. An input of 0 maps to 0,
      // because both multiplications and the rotation keep zero.
      return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
   }

   /**
    * Takes the display density from the display metrics and the font scale from the configuration,
    * then pairs them with a converter for that font scale.
    */
   public static final e_2 createDensity(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      z3.a_2 fontScaleConverter = b_2.a(fontScale);
      // b_2.a may have no converter for this scale, so an n_2 is built directly from the raw scale
      // instead.
      if (fontScaleConverter == null) {
         fontScaleConverter = new n_2(fontScale);
      }

      return new e_2(context.getResources().getDisplayMetrics().density, fontScale, fontScaleConverter);
   }

   /**
    * Each parameter owns a 3-bit slot in changed and in dirty: bits 1-3 for imageState, 4-6 for
    * showing and 7-9 for onDismiss. If the caller left a slot at 0, the composer compares the
    * argument with its previous value. That sets 4, 32 or 256 when the value changed, and 2, 16 or
    * 128 when it is the same.
    */
   public static final void showContent(o_2 imageState, boolean showing, c_2 onDismiss, k composer, int changed) {
      h0_2 composerImpl = (h0_2) composer;
      composerImpl.f0(1774453275);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.i(imageState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.h(showing) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.i(onDismiss) ? 256 : 128;
      }

      // The mask 0x93 covers bit 0 plus the "same" bit of each of the three slots. The body is
      // skipped only when all three read "same", which gives 2+16+128=146, and bit 0 is clear.
      if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
         int dismissDirty = dirty & 0x380;
         // The effect is rebuilt when showing is marked changed, when onDismiss is marked changed,
         // or when the composer reports a different imageState. Otherwise the object read back
         // from R() is reused.
         boolean invalid = (dirty & 0x70) == 32 | dismissDirty == 256 | composerImpl.i(imageState);
         Object effect = net.fenriria.app.R();
         k1.c_2 empty = j.a;
         if (invalid || effect == empty) {
            effect = new u6_2(showing, onDismiss, imageState, null);
            composerImpl.o0(effect);
         }

         q.h(imageState, showing, onDismiss, (ij.e_2) effect, composerImpl);
         Object disposer = net.fenriria.app.R();
         // The disposer depends only on onDismiss, so a changed showing or imageState alone keeps
         // the stored instance.
         if (dismissDirty == 256 || disposer == empty) {
            disposer = new d2_2(3, onDismiss);
            composerImpl.o0(disposer);
         }

         q.d(showing, onDismiss, (c_2) disposer, composerImpl);
      } else {
         composerImpl.X();
      }

      // When a scope exists, it receives a u_2 that captures the same arguments and the original
      // changed flags, so this function can be re-run with them.
      s1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new u_2(imageState, showing, onDismiss, changed);
      }
   }

   public static final void showScaffold(p_2 modifier, List contentItems, z_2 controller, z_2 state, h_2 pageSize, g0_2 loadingState, k0_2 contentStyle, ij.e_2 content, c_2 contentContrastLambda, boolean userScaling, k composer, int changed) {
      h0_2 composerImpl = (h0_2) composer;
      composerImpl.f0(1127745632);
      // Unlike showContent, this ORs every comparison into dirty without first checking the
      // caller's slot bits. For example, loadingState's slot sits at bits 15-17 and reads 131072
      // when changed and 65536 when the same.
      int dirty = changed | (composerImpl.i(contentItems) ? 32 : 16) | (composerImpl.g(controller) ? 256 : 128) | (composerImpl.g(state) ? 2048 : 1024)
            | (composerImpl.e(pageSize.ordinal()) ? 16384 : 8192) | (composerImpl.g(loadingState) ? 131072 : 65536)
            | (composerImpl.e(contentStyle == null ? -1 : contentStyle.ordinal()) ? 1048576 : 524288) | (composerImpl.i(content) ? 8388608 : 4194304)
            | (composerImpl.i(contentContrastLambda) ? 67108864 : 33554432) | (composerImpl.h(userScaling) ? 536870912 : 268435456);
      // 306783378 is 0x12492492. The skip happens only when each masked 3-bit slot reads "same" (2
      // within the slot) and bit 0 is clear.
      if (composerImpl.U(dirty & 1, (0x12492493 & dirty) != 306783378)) {
         y3.c_2 density = (y3.c_2) composerImpl.k(t1_2.h);
         y0_2 contentState = q.G(content, composerImpl);
         Object stateFactory = net.fenriria.app.R();
         k1.c_2 empty = j.a;
         // (dirty & 0x70000) == 131072 means loadingState was marked changed, so the factory is
         // rebuilt around the new value.
         if ((0x70000 & dirty) == 131072 || stateFactory == empty) {
            stateFactory = new r7.b_2(10, loadingState);
            composerImpl.o0(stateFactory);
         }

         // contentStyle's slot occupies bits 18-20. Shifting by 18 moves it to bits 0-2, and the
         // mask 0xe then passes it on as the first parameter slot.
         int contentDirty = dirty >> 18;
         o_2 imageState = tl.h_2.b(contentStyle, false, (ij.a_2) stateFactory, composerImpl, contentDirty & 0xe | 0x30c00db0);
         if (contentContrastLambda != null) {
            // The two branches use different group keys, so switching between a null and a
            // non-null lambda changes the composition structure instead of leaving a stale group
            // behind.
            composerImpl.d0(1436934809);
            // The flags are remapped to showContent's layout. userScaling's slot (1<<28 or 1<<29)
            // shifted right by 24 becomes 16 or 32, which is the showing slot.
            // contentContrastLambda's slot (1<<25 or 1<<26) shifted right by 18 becomes 128 or
            // 256, which is the onDismiss slot.
            showContent(imageState, userScaling, contentContrastLambda, composerImpl, dirty >> 24 & 0x70 | contentDirty & 0x380);
            composerImpl.q(false);
         } else {
            composerImpl.d0(1437127970);
            composerImpl.q(false);
         }

         // Four holders are each created once with q.A(null) and then kept. Only the first two
         // feed the disposer; all four go to the content lambda s.
         Object first = net.fenriria.app.R();
         if (first == empty) {
            first = q.A(null);
            composerImpl.o0(first);
         }

         y0_2 firstState = (y0_2) first;
         Object second = net.fenriria.app.R();
         if (second == empty) {
            second = q.A(null);
            composerImpl.o0(second);
         }

         y0_2 secondState = (y0_2) second;
         Object third = net.fenriria.app.R();
         if (third == empty) {
            third = q.A(null);
            composerImpl.o0(third);
         }

         y0_2 thirdState = (y0_2) third;
         Object fourth = net.fenriria.app.R();
         if (fourth == empty) {
            fourth = q.A(null);
            composerImpl.o0(fourth);
         }

         y0_2 fourthState = (y0_2) fourth;
         Object disposer = net.fenriria.app.R();
         if (disposer == empty) {
            disposer = new n0_2(firstState, secondState, 14);
            composerImpl.o0(disposer);
         }

         c_2 onDispose = (c_2) disposer;
         q.c(ui.q.a, onDispose, composerImpl);
         e0.c_2.a(modifier.e(h2_2.c), null, false,
               u1.e_2.e(-860545206, new s(density, imageState, controller, state, pageSize, contentState, thirdState, firstState, secondState, fourthState, contentItems), composerImpl), composerImpl,
               3072, 6);
      } else {
         composerImpl.X();
      }

      s1_2 scope = composerImpl.u();
      if (scope != null) {
         // The restart lambda captures the original changed value, not the computed dirty mask.
         scope.d = new t_2(modifier, contentItems, controller, state, pageSize, loadingState, contentStyle, content, contentContrastLambda, userScaling, changed);
      }
   }

   /**
    * defaults bits 0x200, 0x400, 0x800 and 0x1000 mark flingAnimation, focalPoint, zoom and
    * _contentScale as defaulted. A defaulted parameter gets its slot forced to static and becomes
    * null below, unless the skip path keeps the passed value.
    */
   public static final void showTextField(p_2 modifier, y_2 state, v1_2 bounds, boolean soluble, b1 scale, boolean liveZoom, i_2 contentScale, a2.e_2 flingAnimation, e0.h_2 focalPoint, a2.f_2 zoom, e0.f_2 _contentScale, c_2 _zoom, k composer, int changed, int changed1, int defaults) {
      h0_2 composerImpl = (h0_2) composer;
      composerImpl.f0(924924659);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.g(state) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.g(bounds) ? 256 : 128;
      }

      // This slot always compares the constant false, so its value depends only on what the
      // composer last recorded for that slot.
      if ((changed & 0xc00) == 0) {
         dirty |= composerImpl.h(false) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composerImpl.h(soluble) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composerImpl.g(scale) ? 131072 : 65536;
      }

      if ((changed & 0x180000) == 0) {
         dirty |= composerImpl.h(liveZoom) ? 1048576 : 524288;
      }

      if ((changed & 0xc00000) == 0) {
         dirty |= composerImpl.g(contentScale) ? 8388608 : 4194304;
      }

      // The slot at bits 25-27 is always marked "same" without a comparison. maskedDirty later
      // clears it again with 0xf1ffffff.
      if ((changed & 0x6000000) == 0) {
         dirty |= 0x2000000;
      }

      int flingDefault = defaults & 0x200;
      a2.e_2 fling;
      if (flingDefault != 0) {
         dirty |= 0x30000000;
         fling = flingAnimation;
      } else {
         fling = flingAnimation;
         if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.g(flingAnimation) ? 536870912 : 268435456;
         }
      }

      int focalDefault = defaults & 0x400;
      int dirty1;
      if (focalDefault != 0) {
         dirty1 = changed1 | 6;
      } else if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composerImpl.g(focalPoint) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      int zoomDefault = defaults & 0x800;
      if (zoomDefault != 0) {
         dirty1 |= 0x30;
      } else if ((changed1 & 0x30) == 0) {
         dirty1 |= composerImpl.g(zoom) ? 32 : 16;
      }

      int contentScaleDefault = defaults & 0x1000;
      if (contentScaleDefault != 0) {
         dirty1 |= 0x180;
      } else if ((changed1 & 0x180) == 0) {
         dirty1 |= composerImpl.g(_contentScale) ? 256 : 128;
      }

      if ((changed1 & 0xc00) == 0) {
         dirty1 |= composerImpl.i(_zoom) ? 2048 : 1024;
      }

      e0.h_2 focal;
      a2.f_2 zoomValue;
      e0.f_2 contentScaleValue;
      // The mask 0x493 with 1170 (0x492) applies the same all-same test to the four slots of
      // dirty1. The body runs when either mask shows a change.
      if (composerImpl.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
         composerImpl.Z();
         int maskedDirty;
         // When bit 0 of changed is set and C() is false, the passed values are kept as they are.
         // Otherwise each defaulted parameter is replaced by null.
         if ((changed & 1) != 0 && !composerImpl.C()) {
            composerImpl.X();
            maskedDirty = dirty & 0xf1ffffff;
            focal = focalPoint;
            contentScaleValue = _contentScale;
            zoomValue = zoom;
         } else {
            maskedDirty = dirty & 0xf1ffffff;
            if (flingDefault != 0) {
               fling = null;
            }

            if (focalDefault != 0) {
               focal = null;
            } else {
               focal = focalPoint;
            }

            zoomValue = zoomDefault != 0 ? null : zoom;
            if (contentScaleDefault != 0) {
               contentScaleValue = null;
            } else {
               contentScaleValue = _contentScale;
            }
         }

         composerImpl.r();
         int stateDirty = maskedDirty >> 3;
         int stateBits = stateDirty & 0xe;
         int providerBits = stateBits | dirty1 >> 6 & 0x70;
         y0_2 zoomState = q.G(_zoom, composerImpl);
         // The test (slot ^ 6) > 4 holds only for slot value 0 (uncertain), and only then is state
         // compared. Worked through: 0→6, 2→4, 4→2, 6→0. A slot value of 4 means changed and
         // forces a rebuild directly.
         boolean providerInvalid = (providerBits & 0xe ^ 6) > 4 && composerImpl.g(state) || (providerBits & 6) == 4;
         Object provider = net.fenriria.app.R();
         k1.c_2 empty = j.a;
         if (providerInvalid || provider == empty) {
            g0.c_2 holder = new g0.c_2();
            // Both holder fields start at Integer.MAX_VALUE before the derived states are built
            // over them.
            holder.a = new f1_2(Integer.MAX_VALUE);
            holder.b = new f1_2(Integer.MAX_VALUE);
            Class<o2_2> valueClass = o2_2.class;
            k1.c_2 policy = k1.c_2.e;
            x_2 zoomDerived = q.s(new cm.h0_2(zoomState, 25), policy);
            x_2 derived = q.s(new a0.j(zoomDerived, state, holder, 11), policy);
            // The item provider is g0.j, built over derived's getValue with the name "value". It
            // updates through the derived states chained from zoomState and state, so it needs no
            // rebuild when _zoom changes.
            provider = new g0.j(0, 0, valueClass, derived, "value", "getValue()Ljava/lang/Object;");
            composerImpl.o0(provider);
         }

         qj.c_2 itemProvider = (qj.c_2) provider;
         // soluble's slot sits at bits 13-15. Shifted right by 9 it lands in the 0x70 slot, so
         // gestureBits holds state in 0xe and soluble in 0x70.
         int orientationDirty = maskedDirty >> 9;
         int gestureBits = stateBits | orientationDirty & 0x70;
         boolean gestureStateChanged = (gestureBits & 0xe ^ 6) > 4 && composerImpl.g(state) || (gestureBits & 6) == 4;
         boolean gestureInvalid = ((gestureBits & 0x70 ^ 0x30) > 32 && composerImpl.h(soluble) || (gestureBits & 0x30) == 32) | gestureStateChanged;
         Object gestures = net.fenriria.app.R();
         if (gestureInvalid || gestures == empty) {
            gestures = new d_2(state, soluble);
            composerImpl.o0(gestures);
         }

         u0_2 pageGestures = (u0_2) gestures;
         Object scopeHolder = net.fenriria.app.R();
         // The coroutine scope is created only on the first composition and reused afterwards.
         if (scopeHolder == empty) {
            scopeHolder = q.p(yi.i_2.a, composerImpl);
            composerImpl.o0(scopeHolder);
         }

         uj.y_2 coroutineScope = (uj.y_2) scopeHolder;
         c0_2 layoutDirection = (c0_2) composerImpl.k(t1_2.g);
         // Overscroll is i1_2.a only when the local t1_2.w reads false; otherwise it is null.
         // Because it is part of the invalid check, flipping t1_2.w rebuilds the layout state.
         i0.f_2 overscroll = !((Boolean) composerImpl.k(t1_2.w)).booleanValue() ? i1_2.a : null;
         int shiftedDirty1 = dirty1 << 18;
         // Bits from maskedDirty and dirty1 are repacked into one int so that each m_2 input owns
         // its own 3-bit slot for the invalidation test below.
         int params = maskedDirty & 0xfff0 | orientationDirty & 0x380000 | shiftedDirty1 & 0x1c00000 | shiftedDirty1 & 0xe000000 | dirty1 << 27 & 0x70000000;
         boolean invalid = ((params & 0x70 ^ 0x30) > 32 && composerImpl.g(state) || (params & 0x30) == 32)
               | ((params & 0x380 ^ 0x180) > 256 && composerImpl.g(bounds) || (params & 0x180) == 256)
               | ((params & 0x1c00 ^ 0xc00) > 2048 && composerImpl.h(false) || (params & 0xc00) == 2048)
               | ((0xe000 & params ^ 0x6000) > 16384 && composerImpl.h(soluble) || (params & 0x6000) == 16384) | composerImpl.e(0)
               | ((params & 0x380000 ^ 0x180000) > 1048576 && composerImpl.g(fling) || (params & 0x180000) == 1048576)
               | ((params & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.g(zoomValue) || (params & 0xc00000) == 8388608)
               | ((params & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.g(contentScaleValue) || (params & 0x6000000) == 67108864)
               | ((params & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.g(focal) || (params & 0x30000000) == 536870912)
               | composerImpl.g(layoutDirection) | composerImpl.g(overscroll);
         Object layoutState = net.fenriria.app.R();
         if (invalid || layoutState == empty) {
            m_2 pageLayout = new m_2(state, soluble, bounds, itemProvider, focal, contentScaleValue, coroutineScope, layoutDirection, overscroll, fling, zoomValue);
            composerImpl.o0(pageLayout);
            layoutState = pageLayout;
         }

         i0.g0_2 measurePolicy = (i0.g0_2) layoutState;
         // soluble selects the axis. The same flag is passed to d_2 and m_2, so both agree on the
         // orientation.
         i2_2 orientation = soluble ? i2_2.Vertical : i2_2.Horizontal;
         p_2 scrollModifier;
         // Only with liveZoom is a scroll modifier built, from a g0.e_2 remembered per state.
         // Otherwise the plain a2.m_2.a modifier is used.
         if (liveZoom) {
            composerImpl.d0(-2077147368);
            boolean scrollInvalid = ((stateDirty & 0xe ^ 6) > 4 && composerImpl.g(state) || (stateDirty & 6) == 4) | composerImpl.e(0);
            Object scrollable = net.fenriria.app.R();
            if (scrollInvalid || scrollable == empty) {
               scrollable = new g0.e_2(state);
               composerImpl.o0(scrollable);
            }

            scrollModifier = i0.o_2.n((g0.e_2) scrollable, state.p, false, orientation);
            composerImpl.q(false);
         } else {
            composerImpl.d0(-2076718545);
            composerImpl.q(false);
            scrollModifier = a2.m_2.a;
         }

         i0.o_2.a(itemProvider,
               y.n_2.v(i0.o_2.o(modifier.e(state.m).e(state.n), itemProvider, pageGestures, orientation, liveZoom, false).e(scrollModifier).e(state.o.i), state, orientation, contentScale, liveZoom,
                     false, scale, state.g, null), state.q_2, measurePolicy, composerImpl, 0);
      } else {
         composerImpl.X();
         focal = focalPoint;
         zoomValue = zoom;
         contentScaleValue = _contentScale;
      }

      s1_2 scope = composerImpl.u();
      if (scope != null) {
         // The restart lambda receives the resolved fling, focal, zoom and content scale values,
         // including the nulls that replaced defaulted parameters.
         scope.d = new g0.k(modifier, state, bounds, soluble, scale, liveZoom, contentScale, fling, focal, zoomValue, contentScaleValue, _zoom, changed, changed1, defaults);
      }
   }

   /**
    * defaults bit 8 makes isRefreshing default to true. On the non-skip path the threshold is set
    * to 80, the offset is replaced by top-center alignment and the indicator by sc.d_2.a, whatever
    * the arguments held.
    */
   public static final void showPullToRefresh(sc.n_2 refreshState, ij.a_2 onRefresh, p_2 state, boolean isRefreshing, float refreshThreshold, a2.c_2 refreshingOffset, v1_2 remainingInsets, g_2 indicator, boolean reversed, u1.d_2 endIndicator, k composer, int changed, int defaults) {
      h0_2 composerImpl = (h0_2) composer;
      composerImpl.f0(2017402940);
      int dirty = changed | (composerImpl.g(refreshState) ? 4 : 2) | (composerImpl.i(onRefresh) ? 32 : 16);
      int refreshingDefault = defaults & 8;
      if (refreshingDefault != 0) {
         dirty |= 0xc00;
      } else {
         dirty |= composerImpl.h(isRefreshing) ? 2048 : 1024;
      }

      // The slots at bits 12-17 and 21-23 are marked static without comparison. The other
      // parameters that no comparison covers also rely on the caller's changed bits.
      dirty |= 0x36000;
      if ((changed & 0x380000) == 0) {
         dirty |= composerImpl.g(remainingInsets) ? 1048576 : 524288;
      }

      dirty |= 0xc00000;
      g_2 indicatorValue;
      a2.c_2 alignment;
      if ((0x5b6db6db & dirty) == 306783378 && composerImpl.F()) {
         composerImpl.X();
         indicatorValue = indicator;
         alignment = refreshingOffset;
      } else {
         if (refreshingDefault != 0) {
            isRefreshing = true;
         }

         refreshThreshold = 80;
         a2.g_2 topCenter = a2.b_2.b;
         indicatorValue = sc.d_2.a;
         Object scopeHolder = net.fenriria.app.R();
         k1.c_2 empty = j.a;
         if (scopeHolder == empty) {
            uj.y_2 newScope = q.p(yi.i_2.a, composerImpl);
            k1.t_2 newHolder = new k1.t_2(newScope);
            composerImpl.o0(newHolder);
            scopeHolder = newHolder;
         }

         uj.y_2 coroutineScope = ((k1.t_2) scopeHolder).a;
         y0_2 onRefreshState = q.G(onRefresh, composerImpl);
         Boolean refreshing = (Boolean) refreshState.d.getValue();
         composerImpl.e0(809266041);
         int stateBits = dirty & 0xe;
         Object refreshEffect = net.fenriria.app.R();
         // stateBits == 4 means refreshState was marked changed, so the effect is rebuilt around
         // the new state. It runs keyed on the refreshing value read just above.
         if (stateBits == 4 || refreshEffect == empty) {
            refreshEffect = new b2_2(refreshState, null, 16);
            composerImpl.o0(refreshEffect);
         }

         ij.e_2 onRefreshingChanged = (ij.e_2) refreshEffect;
         composerImpl.q(false);
         q.f(onRefreshingChanged, refreshing, composerImpl);
         // The threshold in dp is converted to pixels with the current density.
         float thresholdPx = ((y3.c_2) composerImpl.k(t1_2.h)).c0(refreshThreshold);
         composerImpl.e0(809266398);
         boolean connectionInvalid = stateBits == 4 | composerImpl.g(coroutineScope);
         Object connectionHolder = net.fenriria.app.R();
         // The connection is rebuilt only when refreshState or the coroutine scope changes. Its
         // refreshing and threshold fields are written on every pass instead, so they always track
         // the latest arguments.
         if (connectionInvalid || connectionHolder == empty) {
            connectionHolder = new sc.m_2(refreshState, coroutineScope, new j0_2(15, onRefreshState));
            composerImpl.o0(connectionHolder);
         }

         sc.m_2 connection = (sc.m_2) connectionHolder;
         composerImpl.q(false);
         connection.d = isRefreshing;
         connection.e = thresholdPx;
         p_2 nestedScrollModifier = t2.f_2.a(state, connection, null);
         a2.g_2 topStart = a2.b_2.a;
         o0_2 outerPolicy = e0.q.d(topStart, false);
         int outerKey = Long.hashCode(composerImpl.T);
         m1_2 outerLocals = composerImpl.m();
         p_2 outerModifier = a2.a_2.c(nestedScrollModifier, composerImpl);
         a3.i_2.a0.getClass();
         a3.g_2 nodeFactory = a3.h_2.b;
         // This node sequence is repeated for three nested boxes. When S is true, a node is
         // created from nodeFactory; otherwise r0() is called. Then the measure policy, locals,
         // compound key and modifier are applied through q.I.
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.r0();
         }

         a3.f_2 setMeasurePolicy = a3.h_2.f;
         q.I(setMeasurePolicy, outerPolicy, composerImpl);
         a3.f_2 setLocals = a3.h_2.e;
         q.I(setLocals, outerLocals, composerImpl);
         a3.f_2 setCompoundKey = a3.h_2.g;
         if (composerImpl.S || !l_2.a(net.fenriria.app.R(), outerKey)) {
            a1.d_2.y(outerKey, composerImpl, outerKey, setCompoundKey);
         }

         a3.f_2 setModifier = a3.h_2.d;
         q.I(setModifier, outerModifier, composerImpl);
         // The endIndicator content is invoked inside the outer box, before the box that holds the
         // indicator.
         endIndicator.invoke(composerImpl, Integer.valueOf(6));
         a2.m_2 baseModifier = a2.m_2.a;
         // e2.h_2.c is applied exactly once. When not reversed it wraps the base modifier before
         // the insets padding; when reversed it wraps the filled modifier after it.
         p_2 paddedModifier = e0.c_2.z(!reversed ? e2.h_2.c(baseModifier) : baseModifier, remainingInsets);
         e0.u_2 boxScope = e0.u_2.a;
         p_2 filledModifier = boxScope.b(paddedModifier);
         p_2 indicatorBoxModifier = reversed ? e2.h_2.c(filledModifier) : filledModifier;
         o0_2 indicatorBoxPolicy = e0.q.d(topStart, false);
         int indicatorBoxKey = Long.hashCode(composerImpl.T);
         m1_2 indicatorBoxLocals = composerImpl.m();
         p_2 indicatorBoxMaterialized = a2.a_2.c(indicatorBoxModifier, composerImpl);
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.r0();
         }

         q.I(setMeasurePolicy, indicatorBoxPolicy, composerImpl);
         q.I(setLocals, indicatorBoxLocals, composerImpl);
         if (composerImpl.S || !l_2.a(net.fenriria.app.R(), indicatorBoxKey)) {
            a1.d_2.y(indicatorBoxKey, composerImpl, indicatorBoxKey, setCompoundKey);
         }

         q.I(setModifier, indicatorBoxMaterialized, composerImpl);
         p_2 alignedModifier = boxScope.a(baseModifier, topCenter);
         o0_2 indicatorPolicy = e0.q.d(topStart, false);
         int indicatorKey = Long.hashCode(composerImpl.T);
         m1_2 indicatorLocals = composerImpl.m();
         p_2 indicatorMaterialized = a2.a_2.c(alignedModifier, composerImpl);
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.r0();
         }

         q.I(setMeasurePolicy, indicatorPolicy, composerImpl);
         q.I(setLocals, indicatorLocals, composerImpl);
         if (composerImpl.S || !l_2.a(net.fenriria.app.R(), indicatorKey)) {
            a1.d_2.y(indicatorKey, composerImpl, indicatorKey, setCompoundKey);
         }

         q.I(setModifier, indicatorMaterialized, composerImpl);
         indicatorValue.d(refreshState, new y3.f_2(refreshThreshold), composerImpl, stateBits | 0x1b0);
         p8.a_2.v(composerImpl, true, true, true);
         alignment = topCenter;
      }

      s1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new sc.l_2(refreshState, onRefresh, state, isRefreshing, refreshThreshold, alignment, remainingInsets, indicatorValue, reversed, endIndicator, changed, defaults);
      }
   }

   public static final String collectionToString(Object[] array, int offset, int size, vi.g_2 collection) {
      // The capacity assumes about three characters per element plus the brackets. For example,
      // ["a","b"] at offset 0 with size 2 gives "[a, b]", and size 0 gives "[]".
      StringBuilder builder = new StringBuilder(size * 3 + 2);
      builder.append("[");

      for (int i = 0; i < size; ++i) {
         if (i > 0) {
            builder.append(", ");
         }

         Object element = array[offset + i];
         // An element that is the collection itself is printed as a marker rather than appended,
         // which would call its toString again.
         if (element == collection) {
            builder.append("(this Collection)");
         } else {
            builder.append(element);
         }
      }

      return builder.append("]").toString();
   }

   public static final File getCacheFile(File directory, String fileName) {
      try {
         // Long names are replaced by the hex MD5 digest of the name.
         if (fileName.length() > 50) {
            byte[] bytes = fileName.getBytes(sj.a_2.a);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            int length = digest.length;
            // Each digest byte becomes two hex characters, high nibble first. A 16-byte digest
            // therefore gives a 32-character name.
            char[] hex = new char[length << 1];
            int index = 0;
            for (int i = 0; i < length; i++) {
               byte value = digest[i];
               char[] digits = lm.h_2.a;
               hex[index] = digits[(value & 0xf0) >>> 4];
               hex[index + 1] = digits[value & 0xf];
               index += 2;
            }

            fileName = new String(hex);
         }

         // Missing parent directories and a missing empty file are created, so the returned file
         // exists unless those calls fail silently.
         File file = new File(directory, fileName);
         File parentFile = file.getParentFile();
         if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
         }

         if (!file.exists()) {
            file.createNewFile();
         }

         return file;
      } catch (Throwable thrown) {
         // rethrow never returns normally. The throw here only satisfies the compiler's flow
         // check, and the original throwable propagates unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * dstOffset packs two float bit patterns, x in the high 32 bits and y in the low 32. dstSize
    * packs int width high and int height low. For x=10f, y=20f and a size of 100 by 50, the rect
    * is E(10), E(20), E(10)+100, E(20)+50.
    */
   public static final void drawBitmapRect(j2.d_2 drawScope, Bitmap image, long dstOffset, long dstSize, Paint paint) {
      int top = (int) (dstOffset & 0xffffffffL);
      int left = (int) (dstOffset >> 32);
      Rect rect = new Rect(lj.a_2.E(Float.intBitsToFloat(left)), lj.a_2.E(Float.intBitsToFloat(top)),
            lj.a_2.E(Float.intBitsToFloat(left)) + (int) (dstSize >> 32),
            lj.a_2.E(Float.intBitsToFloat(top)) + (int) (dstSize & 0xffffffffL));
      // The null source rect makes Canvas.drawBitmap draw the whole bitmap, scaled into the
      // destination rect.
      h2.c_2.a(drawScope.g0().z()).drawBitmap(image, null, rect, paint);
   }

   public static Drawable getIconDrawable(Context context, int resId) {
      return m2_2.b().c(context, resId);
   }

   public static String getBiometricErrorString(Context context, int code) {
      // Handle null context first
      if (context == null) {
         return "";
      }

      // Codes 7 and 9 share the lockout message. Any code not listed is logged and mapped to the
      // generic message.
      switch (code) {
         case 1:
            return context.getString(R.string.fingerprint_error_hw_not_available);
         case 7:
         case 9:
            return context.getString(R.string.fingerprint_error_lockout);
         case 10:
            return context.getString(R.string.fingerprint_error_user_canceled);
         case 11:
            return context.getString(R.string.fingerprint_error_no_fingerprints);
         case 12:
            return context.getString(R.string.fingerprint_error_hw_not_present);
         default:
            Log.e("BiometricUtils", "Unknown error code: " + code);
            return context.getString(R.string.default_error_msg);
      }
   }

   public static final f_2 getMoreVertIcon() {
      f_2 cached = UiHelpers.moreVertIcon;
      if (cached != null) {
         return cached;
      }

      // The builder uses a 24 by 24 size and viewport. The path below draws three circles of
      // radius 2 at x=12, centred at y=6, 12 and 18.
      n2.e_2 builder = new n2.e_2("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = n2.h0_2.a;
      x0_2 fill = new x0_2(v_2.b);
      b0_2 pathBuilder = new b0_2();
      // Each circle starts at its bottom or top point and closes after four relative arcs. The
      // first runs (12,8)→(14,6)→(12,4)→(10,6)→(12,8).
      pathBuilder.j(12.0F, 8.0F);
      pathBuilder.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
      pathBuilder.l(-0.9F, -2.0F, -2.0F, -2.0F);
      pathBuilder.l(-2.0F, 0.9F, -2.0F, 2.0F);
      pathBuilder.l(0.9F, 2.0F, 2.0F, 2.0F);
      pathBuilder.c();
      pathBuilder.j(12.0F, 10.0F);
      pathBuilder.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
      pathBuilder.l(0.9F, 2.0F, 2.0F, 2.0F);
      pathBuilder.l(2.0F, -0.9F, 2.0F, -2.0F);
      pathBuilder.l(-0.9F, -2.0F, -2.0F, -2.0F);
      pathBuilder.c();
      pathBuilder.j(12.0F, 16.0F);
      pathBuilder.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
      pathBuilder.l(0.9F, 2.0F, 2.0F, 2.0F);
      pathBuilder.l(2.0F, -0.9F, 2.0F, -2.0F);
      pathBuilder.l(-0.9F, -2.0F, -2.0F, -2.0F);
      pathBuilder.c();
      n2.e_2.a(builder, pathBuilder.a, fill);
      return UiHelpers.moreVertIcon = builder.b();
   }

   public static final w3.j getSelectableRange(l3.j0_2 layoutResult, int offset) {
      i0_2 textContent = layoutResult.a;
      l3.n_2 offsetMapping = layoutResult.b;
      // For empty text, g is used directly. Otherwise a is used only when d gives the offset the
      // same value as a neighbouring offset on either side.
      if (textContent.a.b.length() != 0) {
         int id = offsetMapping.d(offset);
         if (offset != 0 && id == offsetMapping.d(offset - 1) || offset != textContent.a.b.length() && id == offsetMapping.d(offset + 1)) {
            return layoutResult.a(offset);
         }
      }

      return layoutResult.g(offset);
   }

   public static e7.c_2 getWrappedDatabase(c1 refHolder, SQLiteDatabase database) {
      e7.c_2 cached = (e7.c_2) refHolder.b;
      // A new wrapper is stored, replacing the old one, only when the holder is empty or its
      // wrapper holds a database that is not equal to this one.
      if (cached != null && cached.a.equals(database)) {
         return cached;
      }

      e7.c_2 wrapper = new e7.c_2(database);
      refHolder.b = wrapper;
      return wrapper;
   }

   /**
    * Group records are 5 ints each: field 1 holds info flags, field 2 the parent index and field 4
    * the data anchor. The group at index group is copied, with its groupSize descendants and its
    * data slots, into to at to.t_3. The copied records are then rebased, anchors are moved across,
    * the source copy is optionally removed, and the moved anchors are returned.
    */
   public static List moveGroup(n1.k from, int group, n1.k to, boolean useCursor, boolean advanceTarget, boolean removeFromSource) {
      int groupSize = from.u(group);
      int groupEnd = group + groupSize;
      int dataStart = from.f(group);
      int dataEnd = from.f(groupEnd);
      int dataCount = dataEnd - dataStart;
      // hasMarks reads bits 0xc000000 of the group's info field. It is captured before any source
      // change, because later steps may shift from.b.
      boolean hasMarks = group >= 0 && (from.b[from.r(group) * 5 + 1] & 0xc000000) != 0;
      to.w(groupSize);
      to.x(dataCount, to.t_3);
      if (from.g < groupEnd) {
         from.B(groupEnd);
      }

      if (from.k < dataEnd) {
         from.C(dataEnd, groupEnd);
      }

      int[] groups = to.b;
      int current = to.t_3;
      int[] sourceGroups = from.b;
      int groupOffset = current * 5;
      vi.l_2.U(groupOffset, group * 5, sourceGroups, groups, groupEnd * 5);
      Object[] slots = to.c;
      int slotStart = to.i;
      System.arraycopy(from.c, dataStart, slots, slotStart, dataCount);
      int parent = to.v;
      groups[groupOffset + 2] = parent;
      // If group 3 is copied to current 7, delta is 4. Every nested record's parent index is then
      // raised by 4, while the top record gets to.v as its parent.
      int delta = current - group;
      int moveEnd = current + groupSize;
      int dataDelta = slotStart - to.g(groups, current);
      int gapOwner = to.m;
      int gapLength = to.l;
      int slotsLength = slots.length;
      for (int index = current; index < moveEnd; index++) {
         if (index != current) {
            groups[index * 5 + 2] += delta;
         }

         int dataIndex = to.g(groups, index) + dataDelta;
         int gapStart;
         // Records before gapOwner encode their data anchor with gapStart 0; the rest use to.k.
         // gapOwner moves past each copied record it meets, so the copies keep the gap on their
         // far side.
         if (gapOwner < index) {
            gapStart = 0;
         } else {
            gapStart = to.k;
         }

         groups[index * 5 + 4] = n1.k.i(dataIndex, gapStart, gapLength, slotsLength);
         if (index == gapOwner) {
            gapOwner++;
         }
      }

      to.m = gapOwner;
      int anchorStart = n1.j.a(from.d, group, from.p());
      int anchorEnd = n1.j.a(from.d, groupEnd, from.p());
      List anchors;
      // Anchors inside [group, groupEnd) are shifted by delta, inserted into to.d at the index
      // found for to.t_3, and cleared from from.d. When no anchors are in range, the constant
      // empty list vi.t_2.a is returned.
      if (anchorStart < anchorEnd) {
         ArrayList sourceAnchors = from.d;
         ArrayList movedAnchors = new ArrayList<>(anchorEnd - anchorStart);
         anchors = movedAnchors;
         for (int index = anchorStart; index < anchorEnd; index++) {
            n1.b_2 anchor = (n1.b_2) sourceAnchors.get(index);
            anchor.a += delta;
            movedAnchors.add(anchor);
         }

         int insertAt = n1.j.a(to.d, to.t_3, to.p());
         to.d.addAll(insertAt, anchors);
         sourceAnchors.subList(anchorStart, anchorEnd).clear();
      } else {
         anchors = vi.t_2.a;
      }

      if (!anchors.isEmpty()) {
         HashMap sourceInfo = from.e;
         HashMap targetInfo = to.e;
         if (sourceInfo != null && targetInfo != null) {
            int size = anchors.size();
            for (int index = 0; index < size; index++) {
               n1.c_2 info = (n1.c_2) sourceInfo.get((n1.b_2) anchors.get(index));
            }
         }
      }

      int targetParent = to.v;
      to.O(parent);
      int sourceParent = from.E(from.b, group);
      boolean anchorsRemoved;
      if (!removeFromSource) {
         anchorsRemoved = false;
      } else if (useCursor) {
         boolean hasParent = sourceParent >= 0;
         if (hasParent) {
            from.P();
            from.a(sourceParent - from.t_3);
            from.P();
         }

         from.a(group - from.t_3);
         anchorsRemoved = from.H();
         if (hasParent) {
            from.M();
            from.j();
            from.M();
            from.j();
         }
      } else {
         anchorsRemoved = from.I(group, groupSize);
         from.J(dataStart, dataCount, group - 1);
      }

      if (anchorsRemoved) {
         k1.l_2.a("Unexpectedly removed anchors");
      }

      int nodeCount = to.o;
      int groupInfo = groups[groupOffset + 1];
      // When flag 0x40000000 is set the group adds one node; otherwise it adds the count held in
      // its low 26 bits.
      to.o = nodeCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
      // Without advanceTarget the cursor stays on the inserted group, so the caller can keep
      // working on it.
      if (advanceTarget) {
         to.t_3 = moveEnd;
         to.i = slotStart + dataCount;
      }

      if (hasMarks) {
         to.T(parent);
      }

      return anchors;
   }

   public static zm.q headersOf(String... namesAndValues) {
      String[] inputNamesAndValues = Arrays.copyOf(namesAndValues, namesAndValues.length);
      // An odd count cannot pair every name with a value. A null in any position is rejected
      // before trimming.
      if (inputNamesAndValues.length % 2 != 0) {
         throw new IllegalArgumentException("Expected alternating header names and values");
      }

      String[] trimmed = Arrays.copyOf(inputNamesAndValues, inputNamesAndValues.length);
      int length = trimmed.length;
      for (int i = 0; i < length; i++) {
         if (trimmed[i] == null) {
            throw new IllegalArgumentException("Headers cannot be null");
         }

         // Each entry is trimmed with L0, so ("A", " b ") becomes ["A", "b"] before the pairs are
         // checked.
         trimmed[i] = sj.l_2.L0(inputNamesAndValues[i]).toString();
      }

      // last is the index of the final name, an even index, and the loop checks each name and
      // value pair up to it.
      int last = com.facebook.imagepipeline.nativecode.b_2.B(0, trimmed.length - 1, 2);
      int index = 0;
      if (last >= 0) {
         while (true) {
            String name = trimmed[index];
            String value = trimmed[index + 1];
            qh.a_2.t(name);
            qh.a_2.u(value, name);
            if (index == last) {
               break;
            }

            index += 2;
         }
      }

      return new zm.q(trimmed);
   }

   public static w5.b_2 parseMetadata(MappedByteBuffer buffer) throws IOException {
      // duplicate() gives an independent position and byte order, so the caller's buffer is not
      // moved. The returned result shares the same content.
      ByteBuffer data = buffer.duplicate();
      data.order(ByteOrder.BIG_ENDIAN);
      ((Buffer) data).position(data.position() + 4);
      int numTables = data.getShort() & 0xffff;
      if (numTables > 100) {
         throw new IOException("Cannot read metadata.");
      }

      ((Buffer) data).position(data.position() + 6);
      int mapIndex = 0;
      int tableIndex = 0;
      long metaTableOffset;
      while (true) {
         if (tableIndex >= numTables) {
            metaTableOffset = -1L;
            break;
         }

         // Each 16-byte directory record gives a tag, 4 skipped bytes, an unsigned offset and 4
         // more skipped bytes. The scan stops at the first record whose tag matches, or sets -1
         // when no record does.
         int tag = data.getInt();
         ((Buffer) data).position(data.position() + 4);
         metaTableOffset = data.getInt() & 0xffffffffL;
         ((Buffer) data).position(data.position() + 4);
         if (1835365473 == tag) {
            break;
         }

         tableIndex++;
      }

      if (metaTableOffset != -1L) {
         // Skipping by the offset minus the current position lands exactly at the absolute table
         // offset.
         int skip = (int) (metaTableOffset - data.position());
         ((Buffer) data).position(data.position() + skip);
         ((Buffer) data).position(data.position() + 12);
         long numDataMaps = data.getInt() & 0xffffffffL;
         // Each 12-byte map record holds a tag, an offset relative to the table and an ignored
         // int. The first record matching either accepted tag wins.
         while (mapIndex < numDataMaps) {
            int tag = data.getInt();
            long dataOffset = data.getInt() & 0xffffffffL;
            data.getInt();
            if (1164798569 != tag && 1701669481 != tag) {
               mapIndex++;
               continue;
            }

            ((Buffer) data).position((int) (dataOffset + metaTableOffset));
            w5.b_2 result = new w5.b_2();
            // From here the data is read little-endian. The root int is relative to its own
            // position, and b is found by subtracting the int stored at the table start.
            data.order(ByteOrder.LITTLE_ENDIAN);
            int rootOffset = data.getInt(data.position());
            int tablePosition = data.position() + rootOffset;
            result.d = data;
            result.a = tablePosition;
            int vtablePosition = result.b = tablePosition - data.getInt(tablePosition);
            result.c = ((ByteBuffer) result.d).getShort(vtablePosition);
            return result;
         }
      }

      // This is reached when no table matched, or when the table has no accepted map.
      throw new IOException("Cannot read metadata.");
   }

   public static final a0_2 rememberItemEntries(m0_2[] navigators, k composer) {
      p2_2 localContext = AndroidCompositionLocals_androidKt.b;
      h0_2 composerImpl = (h0_2) composer;
      Context context = (Context) composerImpl.k(localContext);
      Object[] inputs = Arrays.copyOf(navigators, navigators.length);
      jl.a_2 save = new jl.a_2(20);
      cm.f1_2 restore = new cm.f1_2(context, 1);
      x1.k saver = new x1.k(save, restore);
      // The factory is rebuilt only when the context changes. The saver's restore side also closes
      // over this context.
      boolean contextChanged = composerImpl.i(context);
      Object factory = net.fenriria.app.R();
      if (contextChanged || factory == j.a) {
         factory = new cm.a_2(context, 3);
         composerImpl.o0(factory);
      }

      a0_2 controller = (a0_2) x1.l_2.e(inputs, saver, null, (ij.a_2) factory, composer, 0, 4);
      // Each navigator is added to the controller on every call, not only when the controller is
      // created.
      for (m0_2 navigator : navigators) {
         controller.b.s.a(navigator);
      }

      return controller;
   }

   public static final sc.n_2 rememberRefreshState(boolean refreshing, k composer) {
      h0_2 composerImpl = (h0_2) composer;
      composerImpl.e0(-1963273955);
      composerImpl.e0(46087865);
      Object remembered = net.fenriria.app.R();
      // The initial value only matters on first creation. Afterwards the state's c is updated to
      // refreshing on each call.
      if (remembered == j.a) {
         remembered = new sc.n_2(refreshing);
         composerImpl.o0(remembered);
      }

      sc.n_2 result = (sc.n_2) remembered;
      composerImpl.q(false);
      result.c.setValue(refreshing);
      composerImpl.q(false);
      return result;
   }

   /**
    * Nulls the half-open range [from, to). When from >= to, nothing is written.
    */
   public static final void fillNulls(int from, int to, Object[] arr) {
      for (; from < to; from++) {
         arr[from] = null;
      }
   }

   public static final ExtractedText toExtractedText(q3.x_2 value) {
      ExtractedText extractedText = new ExtractedText();
      String text = value.a.b;
      extractedText.text = text;
      extractedText.startOffset = 0;
      // A partialStartOffset of -1 reports the whole text as changed, so partialEndOffset is set
      // to the full length.
      extractedText.partialEndOffset = text.length();
      extractedText.partialStartOffset = -1;
      long selection = value.b;
      extractedText.selectionStart = l0_2.f(selection);
      extractedText.selectionEnd = l0_2.e(selection);
      // Flag 1 (single line) is set only when the text contains no newline.
      extractedText.flags = !sj.l_2.f0(value.a.b, '\n') ? 1 : 0;
      return extractedText;
   }

   public static final int getItemOffset(boolean isVertical, h0.m_2 group, int mainAxisIndex) {
      if (isVertical) {
         // Vertical layouts read p from the item at mainAxisIndex; horizontal ones read q.
         return ((h0.n_2) ((List) group.m).get(mainAxisIndex)).p;
      }

      return ((h0.n_2) ((List) group.m).get(mainAxisIndex)).q;
   }

   /**
    * Subclasses provide keyed lookup and storage. put returns a UiHelpers instance, so calls can
    * be chained.
    */
   public abstract Object get(jj.f_2 key);

   /**
    * Hooks for subclasses to measure a view, give an offset and build an animator for a given
    * offset.
    */
   public abstract int getSize(View view, ViewGroup.MarginLayoutParams params);

   public abstract int getOffset();

   public abstract ViewPropertyAnimator createAnimator(int offset, View view);

   public abstract UiHelpers put(jj.f_2 key, Object value);

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as an unchecked type, so the compiler needs no throws
      // clause. Because the cast is erased at runtime, the original throwable is thrown as is,
      // even when it is a checked exception.
      throw (T) thrown;
   }
}
