/*
 * Two screen-building functions that follow one pattern: read change flags from the caller's
 * bitmask, skip work when nothing relevant changed, and cache objects in the composer so they are
 * built only once. ImageViewer caches a ReaderLifecycleOwner, an effect that ties that owner to
 * reverseScrolling, a ratio state starting at 0.75 and an image request. It then places the
 * content lambda in a box that is sized either by that ratio or by the fixed h2_2.c modifier.
 * OperationsBackdrop shows OperationsBackdropContent inside an enter/exit animation driven by the
 * current value of visible. Both finish by giving the scope from u() an object that holds their
 * arguments, so the function can be run again with the same inputs.
 */
package app.reader3;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.backdrop.BackdropState;
import backhandler.DispatchFunction;
import app.insets.h2_2;
import app.floatmath.TranslateLambda;
import app.home2.AppHomeState;
import java.util.ArrayList;
import java.util.Set;
import subsample.ScaleType;

public abstract class ReaderSettingsKt {

    public static final u1.d_2 contentLambda;

    /**
     * Shows one image through imageLoader; scaleToFill decides whether the box takes its aspect
     * from the cached ratio state or fills its space.
     */
    public static final void ImageViewer(
            p7.e_2 imageLoader,
            Object image,
            int contentScale,
            ScaleType orientation,
            boolean scaleToFill,
            boolean reverseScrolling,
            ij.e_2 singleTapListener,
            a2.p_2 modifier,
            k1.k composer,
            int i) {
        // One alignment is shared by the measure policies of both box branches.
        a2.g_2 alignment = a2.b_2.a;
        jj.l_2.e(imageLoader, "imageLoader");
        jj.l_2.e(singleTapListener, "singleTapListener");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1207333245);
        // Bit flags recording which arguments changed since the last composition.
        int changed = i;
        // Each argument owns a three-bit slot in i. When the caller left a slot at zero, the
        // composer is asked about the value and the upper or lower bit is set. For example,
        // imageLoader's slot is 6, and a true answer from i gives 4, otherwise 2.
        if ((i & 6) == 0) {
            changed = i | (composerImpl.i(imageLoader) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            changed |= composerImpl.i(image) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composerImpl.e(contentScale) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // Orientation is compared by ordinal, and null maps to -1, so a missing orientation
            // still has a comparable int.
            changed |= composerImpl.e(orientation == null ? -1 : orientation.ordinal()) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= composerImpl.h(scaleToFill) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            changed |= composerImpl.h(reverseScrolling) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            changed |= composerImpl.i(singleTapListener) ? 1048576 : 524288;
        }
        // Both bits of the slot after singleTapListener are forced on, so that slot never triggers
        // a question to the composer.
        changed |= 12582912;
        a2.p_2 resultModifier;
        // Bit 0 and a masked comparison of the flags go to U. When U returns false, the whole body
        // is skipped and the caller's modifier is kept as the result.
        if (!composerImpl.U(changed & 1, (4793491 & changed) != 4793490)) {
            composerImpl.X();
            resultModifier = modifier;
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // The lifecycle owner is built only when the cached value is the empty marker, so one
            // owner survives across recompositions.
            Object lifecycleValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            if (lifecycleValue == empty) {
                lifecycleValue = new ReaderLifecycleOwner();
                composerImpl.o0(lifecycleValue);
            }

            ReaderLifecycleOwner lifecycleOwner = (ReaderLifecycleOwner) lifecycleValue;
            // A new effect is needed when the owner differs or when reverseScrolling's slot has
            // its upper bit (131072) inside the 458752 mask. Otherwise the cached
            // DispatchFunction, built with the old flag, is reused.
            boolean lifecycleChanged = composerImpl.i(lifecycleOwner) | (changed & 458752) == 131072;
            Object effect = composerImpl.R();
            if (lifecycleChanged || effect == empty) {
                effect = new DispatchFunction(lifecycleOwner, 3, reverseScrolling);
                composerImpl.o0(effect);
            }

            // Keeps the image loader's lifecycle in step with the reverseScrolling flag.
            k1.q.c(Boolean.valueOf(reverseScrolling), (ij.c_2) effect, composerImpl);
            Object ratioValue = composerImpl.R();
            if (ratioValue == empty) {
                // The same ratio state goes into the content lambda and is read by g() in the
                // scaleToFill branch, so both see one value.
                ratioValue = new k1.e1_2(0.75F);
                composerImpl.o0(ratioValue);
            }

            k1.e1_2 imageRatioState = (k1.e1_2) ratioValue;
            // The request is rebuilt only when image, context or owner differ. It carries the
            // image and the owner's lifecycleRegistry, so loading follows that owner.
            boolean requestChanged = composerImpl.g(image) | composerImpl.g(context) | composerImpl.g(lifecycleOwner);
            Object requestValue = composerImpl.R();
            if (requestChanged || requestValue == empty) {
                a8.h_2 requestBuilder = new a8.h_2(context);
                requestBuilder.c = image;
                requestBuilder.n = lifecycleOwner.lifecycleRegistry;
                requestBuilder.g = e8.e_2.a;
                requestValue = requestBuilder.a();
                composerImpl.o0(requestValue);
            }

            a8.i_2 imageRequest = (a8.i_2) requestValue;
            // The content lambda is built on every run with the current arguments and is invoked
            // inside whichever box is chosen below.
            u1.d_2 content =
                    u1.e_2.e(
                            -1003043840,
                            new e0.o0_2(
                                    contentScale, orientation, singleTapListener, imageRequest, imageLoader, imageRatioState, 6),
                            composerImpl);
            resultModifier = a2.m_2.a;
            // The two branches differ only in their group key and box modifier. Here the box takes
            // full width from h2_2.d(..., 1.0F) and its shape from the ratio state.
            if (scaleToFill) {
                composerImpl.d0(-1606438985);
                a2.p_2 boxModifier = e0.c_2.k(h2_2.d(resultModifier, 1.0F), imageRatioState.g());
                y2.o0_2 measurePolicy = e0.q.d(alignment, false);
                int compositeKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 localMap = composerImpl.m();
                a2.p_2 materializedModifier = a2.a_2.c(boxModifier, composerImpl);
                a3.g_2 nodeFactory = a3.h_2.b;
                composerImpl.h0();
                // When S is set the node is created through the factory; otherwise r0 is called.
                // Either way, the same five properties are then applied in the same order.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }

                k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
                k1.q.I(a3.h_2.e, localMap, composerImpl);
                k1.q.I(a3.h_2.g, (Integer) compositeKeyHash, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
                content.invoke(composerImpl, 6);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                // Without scaleToFill the box uses the fixed h2_2.c modifier and ignores the ratio
                // state.
                composerImpl.d0(-1606268919);
                e0.h0_2 fillModifier = h2_2.c;
                y2.o0_2 measurePolicy = e0.q.d(alignment, false);
                int compositeKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 localMap = composerImpl.m();
                a2.p_2 materializedModifier = a2.a_2.c(fillModifier, composerImpl);
                a3.g_2 nodeFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }

                k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
                k1.q.I(a3.h_2.e, localMap, composerImpl);
                k1.q.I(a3.h_2.g, (Integer) compositeKeyHash, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
                content.invoke(composerImpl, 6);
                composerImpl.q(true);
                composerImpl.q(false);
            }
        }

        // resultModifier is the caller's modifier when the body was skipped and a2.m_2.a
        // otherwise. That value, not the original, is what the rerun receives.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d =
                    new ImageViewerRecompose(
                            imageLoader,
                            image,
                            contentScale,
                            orientation,
                            scaleToFill,
                            reverseScrolling,
                            singleTapListener,
                            resultModifier,
                            i);
        }
    }

    /**
     * Animates a backdrop of operations in and out. The content lambda gets the backdrop, list,
     * loading and label flags, the selection and the click callback.
     */
    public static final void OperationsBackdrop(
            final AppHomeState appHomeState,
            k1.y0_2 visible,
            BackdropState backdrop,
            final Set selectedOperations,
            boolean isLoading,
            boolean showOperationLabels,
            boolean isVertical,
            ArrayList operations,
            final ij.c_2 onOperationButtonClick,
            k1.k composer,
            int i) {

        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(visible, "visible");
        jj.l_2.e(backdrop, "backdrop");
        jj.l_2.e(selectedOperations, "selectedOperations");
        jj.l_2.e(onOperationButtonClick, "onOperationButtonClick");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-405448365);
        // Bit flags recording which arguments changed since the last composition.
        int changed = i | (composerImpl.g(backdrop) ? 256 : 128);

        changed |= composerImpl.i(selectedOperations) ? 2048 : 1024;

        changed |= composerImpl.h(isLoading) ? 16384 : 8192;

        changed |= composerImpl.h(showOperationLabels) ? 131072 : 65536;

        changed |= composerImpl.h(isVertical) ? 1048576 : 524288;

        changed |= composerImpl.i(operations) ? 8388608 : 4194304;

        changed |= composerImpl.i(onOperationButtonClick) ? 67108864 : 33554432;

        // As in ImageViewer, a false result from U skips the body and goes straight to scope
        // registration.
        if (!composerImpl.U(changed & 1, (38347921 & changed) != 38347920)) {
            composerImpl.X();
        } else {
            composerImpl.Z();
            // When bit 0 of i is set and C() is false, X is called before r().
            if ((i & 1) != 0 && !composerImpl.C()) {
                composerImpl.X();
            }
            composerImpl.r();

            // visible is read once here for the animation's boolean. The state object itself still
            // reaches the content so it can read the value later.
            boolean isVisible = (Boolean) visible.getValue();
            Object enterOffset = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            if (enterOffset == empty) {
                // The enter and exit offsets are separate TranslateLambda(8) instances, and each
                // is cached once on first composition.
                enterOffset = new TranslateLambda(8);
                composerImpl.o0(enterOffset);
            }

            v.p0_2 enterTransition = v.k0_2.i((ij.c_2) enterOffset);
            Object exitOffset = composerImpl.R();
            if (exitOffset == empty) {
                exitOffset = new TranslateLambda(8);
                composerImpl.o0(exitOffset);
            }

            com.bumptech.glide.i_2.b(
                    isVisible,
                    null,
                    enterTransition,
                    v.k0_2.k((ij.c_2) exitOffset),
                    null,
                    u1.e_2.e(
                            -1137335941,
                            new OperationsBackdropContent(
                                    visible,
                                    backdrop,
                                    operations,
                                    isLoading,
                                    showOperationLabels,
                                    selectedOperations,
                                    onOperationButtonClick),
                            composerImpl),
                    composerImpl,
                    200064,
                    18);
        }

        // The rerun object keeps the original i, so flags are worked out again from the caller's
        // bits rather than from this run's results.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d =
                    new OperationsBackdropRecompose(
                            appHomeState,
                            visible,
                            backdrop,
                            selectedOperations,
                            isLoading,
                            showOperationLabels,
                            isVertical,
                            operations,
                            onOperationButtonClick,
                            i);
        }
    }
}
