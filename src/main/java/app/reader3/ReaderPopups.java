/*
 * Provides the reader's bottom popup. BottomPopup keeps one remembered visibility state that
 * starts false and is updated with visible on each run. It passes that state, the dismiss
 * callback, the padding and the content through an InputFieldLambda to i_2.b, together with enter
 * and exit specs of durations 240 and 200. AnimatedBottomPopup builds a transition from a
 * visibility state, animates scale between 0.92 and 1 and alpha between 0 and 1, lifts the popup
 * by the bottom padding and draws content inside two nested boxes. Both register a restart lambda
 * holding their original arguments.
 */
package app.reader3;

import app.addserver.InputFieldLambda;
import app.filebrowser.StateGetter;
import app.reader2.ReaderLambda;
import app.reader3.ActionButtonLambda;

import app.insets.h2_2;

import k1.o2_2;

public abstract class ReaderPopups {
    /**
     * BottomPopup uses this padding when bit 8 of defaults is set, replacing the bottomPadding
     * argument.
     */
    public static final float DEFAULT_BOTTOM_PADDING = 108;
    public static final float EXPANDED_BOTTOM_PADDING = 168;

    /**
     * Both animations take their visibility from the transition: the current value gives the
     * initial number and the target value gives the target number. Example while opening: scale
     * moves from 0.92 to 1.0 and alpha from 0 to 1. While closing, both reverse.
     */
    public static final void AnimatedBottomPopup(w.i0_2 visibleState, a2.p_2 placement, float bottomPadding, u1.d_2 content, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1076359104);
        // Bits for all four arguments are ORed on top of changed in every case, and the mask test
        // on the next line uses the combined value.
        int dirty = changed | (composerImpl.g(visibleState) ? 4 : 2) | (composerImpl.g(placement) ? 32 : 16) | (composerImpl.d(bottomPadding) ? 256 : 128) | (composerImpl.i(content) ? 2048 : 1024);
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            w.o1_2 transition = w.d_2.A(visibleState, "reader_bottom_popup", composerImpl, dirty & 0xe | 0x30);
            w.s1_2 converter = w.d_2.k;
            boolean idle = transition.g();
            gf.d_2 transitionState = transition.a;
            k1.c_2 empty = k1.j.a;
            Object currentScaleState;
            // While g reports false, the current value is read once and cached, and it is
            // refreshed only when the transition compares as changed or the slot still holds the
            // k1.j.a sentinel. When g reports true, the value is read directly on each run.
            if (!idle) {
                composerImpl.d0(1666573488);
                boolean transitionChanged = composerImpl.g(transition);
                currentScaleState = net.fenriria.app.R();
                if (transitionChanged || currentScaleState == empty) {
                    y1.f_2 snapshot = y1.p_2.e();
                    ij.c_2 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    // The finally block makes k(snapshot, previousSnapshot, readObserver) run even
                    // if the read of k() throws.
                    y1.f_2 previousSnapshot = y1.p_2.h(snapshot);
                    try {
                        currentScaleState = transitionState.k();
                    } finally {
                        y1.p_2.k(snapshot, previousSnapshot, readObserver);
                    }
                    composerImpl.o0(currentScaleState);
                }
                composerImpl.q(false);
            } else {
                composerImpl.d0(1666827533);
                composerImpl.q(false);
                currentScaleState = transitionState.k();
            }
            boolean currentVisible = (Boolean) currentScaleState;
            composerImpl.d0(1080477404);
            // A hidden popup has scale 0.92, so the popup covers the last 8 percent of its size as
            // it appears and loses the same as it disappears.
            float initialScale = currentVisible ? 1.0F : 0.92F;
            composerImpl.q(false);
            Float initialScaleValue = initialScale;
            boolean scaleTargetChanged = composerImpl.g(transition);
            Object scaleTargetState = net.fenriria.app.R();
            if (scaleTargetChanged || scaleTargetState == empty) {
                // The target visibility comes from StateGetter variant 12, wrapped by k1.q.r and
                // rebuilt only when the transition changes. Variants 13 to 15 below follow the
                // same pattern for the scale segment, the alpha target and the alpha segment.
                scaleTargetState = k1.q.r(new StateGetter(transition, 12));
                composerImpl.o0(scaleTargetState);
            }
            boolean targetVisible = (Boolean) ((o2_2) scaleTargetState).getValue();
            composerImpl.d0(1080477404);
            float targetScale = targetVisible ? 1.0F : 0.92F;
            composerImpl.q(false);
            Float targetScaleValue = targetScale;
            boolean scaleSegmentChanged = composerImpl.g(transition);
            Object scaleSegmentState = net.fenriria.app.R();
            if (scaleSegmentChanged || scaleSegmentState == empty) {
                scaleSegmentState = k1.q.r(new StateGetter(transition, 13));
                composerImpl.o0(scaleSegmentState);
            }
            w.l1_2 scaleSegment = (w.l1_2) ((o2_2) scaleSegmentState).getValue();
            jj.l_2.e(scaleSegment, "$this$animateFloat");
            composerImpl.d0(1644994615);
            Boolean hidden = Boolean.FALSE;
            Boolean shown = Boolean.TRUE;
            w.r1_2 scaleSpec;
            // The segment matching b(false, true) gets duration 240 and every other segment gets
            // 200; both use easing w.x_2.b.
            if (scaleSegment.b(hidden, shown)) {
                scaleSpec = w.d_2.x(240, 0, w.x_2.b, 2);
            } else {
                scaleSpec = w.d_2.x(200, 0, w.x_2.b, 2);
            }
            composerImpl.q(false);
            w.n1_2 scale = w.d_2.o(transition, initialScaleValue, targetScaleValue, scaleSpec, converter, composerImpl, 196608);
            Object currentAlphaState;
            // Repeats the cached read of the current value, this time for the alpha animation.
            if (!transition.g()) {
                composerImpl.d0(1666573488);
                boolean alphaTransitionChanged = composerImpl.g(transition);
                currentAlphaState = net.fenriria.app.R();
                if (alphaTransitionChanged || currentAlphaState == empty) {
                    y1.f_2 snapshot = y1.p_2.e();
                    ij.c_2 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    y1.f_2 previousSnapshot = y1.p_2.h(snapshot);
                    try {
                        currentAlphaState = transitionState.k();
                    } finally {
                        y1.p_2.k(snapshot, previousSnapshot, readObserver);
                    }
                    composerImpl.o0(currentAlphaState);
                }
                composerImpl.q(false);
            } else {
                composerImpl.d0(1666827533);
                composerImpl.q(false);
                currentAlphaState = transitionState.k();
            }
            boolean currentAlphaVisible = (Boolean) currentAlphaState;
            composerImpl.d0(-819448080);
            float initialAlpha = currentAlphaVisible ? 1.0F : 0.0F;
            composerImpl.q(false);
            Float initialAlphaValue = initialAlpha;
            boolean alphaTargetChanged = composerImpl.g(transition);
            Object alphaTargetState = net.fenriria.app.R();
            if (alphaTargetChanged || alphaTargetState == empty) {
                alphaTargetState = k1.q.r(new StateGetter(transition, 14));
                composerImpl.o0(alphaTargetState);
            }
            boolean targetAlphaVisible = (Boolean) ((o2_2) alphaTargetState).getValue();
            composerImpl.d0(-819448080);
            float targetAlpha = targetAlphaVisible ? 1.0F : 0.0F;
            composerImpl.q(false);
            Float targetAlphaValue = targetAlpha;
            boolean alphaSegmentChanged = composerImpl.g(transition);
            Object alphaSegmentState = net.fenriria.app.R();
            if (alphaSegmentChanged || alphaSegmentState == empty) {
                alphaSegmentState = k1.q.r(new StateGetter(transition, 15));
                composerImpl.o0(alphaSegmentState);
            }
            w.l1_2 alphaSegment = (w.l1_2) ((o2_2) alphaSegmentState).getValue();
            jj.l_2.e(alphaSegment, "$this$animateFloat");
            composerImpl.d0(-254930869);
            // Alpha uses 30 for the b(false, true) segment and 200 otherwise, with no easing
            // argument given.
            w.r1_2 alphaSpec = alphaSegment.b(hidden, shown) ? w.d_2.x(30, 0, null, 6) : w.d_2.x(200, 0, null, 6);
            composerImpl.q(false);
            w.n1_2 alpha = w.d_2.o(transition, initialAlphaValue, targetAlphaValue, alphaSpec, converter, composerImpl, 196608);
            // bottomPadding is the only nonzero padding here, so the popup is raised from the
            // bottom edge by that amount.
            a2.p_2 paddedModifier = e0.c_2.E(placement, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            boolean animationsChanged = composerImpl.g(scale) | composerImpl.g(alpha);
            Object layerBlock = net.fenriria.app.R();
            // The layer lambda captures the two animation objects rather than their values, and it
            // is rebuilt only when either object compares as changed.
            if (animationsChanged || layerBlock == empty) {
                layerBlock = new ActionButtonLambda(scale, alpha, 1);
                composerImpl.o0(layerBlock);
            }
            a2.p_2 layeredModifier = h2.f0_2.s(paddedModifier, (ij.c_2) layerBlock);
            // The outer box uses alignment a2.b_2.h and the animated modifier. The inner box uses
            // a2.b_2.a and fillModifier, and content is drawn inside it.
            y2.o0_2 outerPolicy = e0.q.d(a2.b_2.h, false);
            int outerHash = Long.hashCode(composerImpl.T);
            k1.m1_2 outerLocals = composerImpl.m();
            a2.p_2 outerModifier = a2.a_2.c(layeredModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, outerPolicy, composerImpl);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, outerLocals, composerImpl);
            Integer outerHashValue = outerHash;
            a3.f_2 setHash = a3.h_2.g;
            k1.q.I(setHash, outerHashValue, composerImpl);
            a3.e_2 reuseNode = a3.h_2.h;
            k1.q.E(composerImpl, reuseNode);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, outerModifier, composerImpl);
            a2.p_2 fillModifier = h2_2.d(a2.m_2.a, 1.0F);
            y2.o0_2 innerPolicy = e0.q.d(a2.b_2.a, false);
            int innerHash = Long.hashCode(composerImpl.T);
            k1.m1_2 innerLocals = composerImpl.m();
            a2.p_2 innerModifier = a2.a_2.c(fillModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, innerPolicy, composerImpl);
            k1.q.I(setLocals, innerLocals, composerImpl);
            v9.a_2.t(innerHash, composerImpl, setHash, composerImpl, reuseNode);
            k1.q.I(setModifier, innerModifier, composerImpl);
            // content receives its own bits from dirty, shifted down by 9 and masked with 0xe.
            content.invoke(composerImpl, Integer.valueOf(dirty >> 9 & 0xe));
            // The two q(true) calls close the inner box first, then the outer box.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // The restart lambda is given the original changed rather than dirty, so a rerun starts
        // again from the caller's flags.
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ReaderLambda(visibleState, placement, bottomPadding, content, changed);
        }
    }

    /**
     * modifier is not applied while the body runs. The restart lambda receives a2.m_2.a in that
     * case and receives the passed modifier only when the body is skipped.
     */
    public static final void BottomPopup(boolean visible, ij.a_2 onDismissRequest, a2.p_2 modifier, float bottomPadding, u1.d_2 content, k1.k composer, int changed,
            int defaults) {
        jj.l_2.e(onDismissRequest, "onDismissRequest");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1963804052);
        int baseFlags = (composerImpl.h(visible) ? 4 : 2) | changed | (composerImpl.i(onDismissRequest) ? 32 : 16);
        int dirty = baseFlags | 0x180;
        // When bit 8 of defaults is set, the flag bits for bottomPadding are forced and
        // DEFAULT_BOTTOM_PADDING replaces the argument. Otherwise those bits come from comparing
        // the value, and only if the caller left them unset.
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty = baseFlags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(bottomPadding) ? 2048 : 1024;
        }
        a2.p_2 resultModifier;
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (paddingDefault != 0) {
                bottomPadding = ReaderPopups.DEFAULT_BOTTOM_PADDING;
            }
            // The state object is created once with false and then reused, so the first run starts
            // hidden and each later run only updates it through B(visible).
            Object remembered = net.fenriria.app.R();
            if (remembered == k1.j.a) {
                remembered = new w.i0_2(Boolean.FALSE);
                composerImpl.o0(remembered);
            }
            w.i0_2 visibleState = (w.i0_2) remembered;
            visibleState.B(visible);
            e0.h0_2 fillMaxSize = h2_2.c;
            w.s easing = w.x_2.b;
            // The enter and exit specs use durations 240 and 200 with easing w.x_2.b, the same
            // durations AnimatedBottomPopup uses for scale. The dismiss callback, state, padding
            // and content reach the popup body through InputFieldLambda.
            com.bumptech.glide.i_2.b(visible, fillMaxSize, v.k0_2.c(w.d_2.x(240, 0, easing, 2), 2), v.k0_2.d(w.d_2.x(200, 0, easing, 2), 2),
                    null, u1.e_2.e(-1748756548, new InputFieldLambda(onDismissRequest, visibleState, bottomPadding, content), composerImpl), composerImpl,
                    dirty & 0xe | 0x30000, 16);
            resultModifier = a2.m_2.a;
        } else {
            composerImpl.X();
            resultModifier = modifier;
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new BottomPopupRestartLambda(visible, onDismissRequest, resultModifier, bottomPadding, content, changed, defaults);
        }
    }
}
