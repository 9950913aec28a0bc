/*
 * Content lambda for a BoxWithConstraints that hosts the subsampled image. Each composition
 * converts the box's maximum constraints to whole pixels, remembers four gesture objects bound to
 * the density and the PageSource, and registers one effect over them. When both pixel sizes are
 * positive, it starts keyed effects that drive loading through VirtualCanvasSpec and cl.k0_2. It
 * then emits a box that draws the image only when there is no error, the state is loaded and a
 * decoder exists, and it routes pointer input through GestureHandler with the same gesture
 * objects.
 */
package app.subsample;

import app.tasks.y1_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.insets.h2_2;

import java.util.List;

import k1.i1_2;
import k1.m1_2;
import k1.y0_2;

import app.workdetail.a1_2;

public final class SubsampleBoxContent implements ij.f_2 {
    public final y3.c_2 density;
    public final PageSource state;
    public final Loader primaryLoader;
    public final Loader secondaryLoader;
    public final kl.h_2 mode;
    public final y0_2 regionState;
    public final y0_2 errorState;
    public final y0_2 tileState;
    public final y0_2 previewState;
    public final y0_2 decoderState;
    public final List pointerKeys;

    public SubsampleBoxContent(y3.c_2 density, PageSource state, Loader primaryLoader, Loader secondaryLoader,
            kl.h_2 mode, y0_2 regionState, y0_2 errorState, y0_2 tileState, y0_2 previewState, y0_2 decoderState,
            List pointerKeys) {
        this.density = density;
        this.state = state;
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.mode = mode;
        this.regionState = regionState;
        this.errorState = errorState;
        this.tileState = tileState;
        this.previewState = previewState;
        this.decoderState = decoderState;
        this.pointerKeys = pointerKeys;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        e0.v_2 scope = (e0.v_2) scopeArg;
        k1.k composer = (k1.k) composerArg;
        int flags = (Integer) flagsArg;
        jj.l_2.e(scope, "$this$BoxWithConstraints");
        // When the caller gave no change bits for the scope, compare it with the previous scope
        // and record changed (4) or unchanged (2).
        if ((flags & 6) == 0) {
            flags |= ((k1.h0_2) composer).g(scope) ? 4 : 2;
        }
        // One bit pattern marks input as unchanged; U then decides, also honouring the force bit,
        // whether to run the body or skip it.
        boolean shouldCompose = (flags & 0x13) != 18;
        int forceFlag = flags & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        boolean composing = composerImpl.U(forceFlag, shouldCompose);
        ui.q unit = ui.q.a;
        if (composing) {
            float maxWidth = scope.d();
            float maxHeight = scope.c();
            // Pixel width is remembered and recomputed only when maxWidth changes; the cast
            // truncates c0's result, so 392.7 becomes 392. The d0/q(false) pair keeps this
            // remember in its own group.
            composerImpl.d0(1944748334);
            boolean widthChanged = composerImpl.d(maxWidth);
            Object widthCached = composerImpl.R();
            y3.c_2 density = this.density;
            k1.c_2 empty = k1.j.a;
            if (widthChanged || widthCached == empty) {
                widthCached = (int) density.c0(maxWidth);
                composerImpl.o0(widthCached);
            }
            int widthPx = ((Number) widthCached).intValue();
            composerImpl.q(false);
            composerImpl.d0(1944751376);
            boolean heightChanged = composerImpl.d(maxHeight);
            Object heightCached = composerImpl.R();
            if (heightChanged || heightCached == empty) {
                heightCached = (int) density.c0(maxHeight);
                composerImpl.o0(heightCached);
            }
            int heightPx = ((Number) heightCached).intValue();
            composerImpl.q(false);
            PageSource state = this.state;
            // The slots below are read in order with R(), so inserting, removing or reordering any
            // remember shifts every later slot. Each gesture object is rebuilt only when state is
            // a different instance.
            boolean zoomChanged = composerImpl.g(state);
            Object zoomCached = composerImpl.R();
            if (zoomChanged || zoomCached == empty) {
                zoomCached = new vl.d0_2(density, state);
                composerImpl.o0(zoomCached);
            }
            vl.d0_2 zoomGesture = (vl.d0_2) zoomCached;
            boolean panChanged = composerImpl.g(state);
            Object panCached = composerImpl.R();
            if (panChanged || panCached == empty) {
                panCached = new vl.z_2(density, state);
                composerImpl.o0(panCached);
            }
            vl.z_2 panGesture = (vl.z_2) panCached;
            boolean multiTouchChanged = composerImpl.g(state);
            Object multiTouchCached = composerImpl.R();
            if (multiTouchChanged || multiTouchCached == empty) {
                multiTouchCached = new vl.v_2(density, state);
                composerImpl.o0(multiTouchCached);
            }
            vl.v_2 multiTouchGesture = (vl.v_2) multiTouchCached;
            // Sizes are clamped to at least 1 before packing, so a 1080 by 0 constraint stores
            // width 1080 in the high 32 bits and height 1 in the low 32 bits.
            int max = Math.max(1, widthPx);
            int max1 = Math.max(1, heightPx);
            // Packs width and height into one IntSize value
            y0_2 sizeState = k1.q.G(new y3.l_2(((long) max << 32) | (max1 & 0xffffffffL)), composer);
            boolean transformChanged = composerImpl.g(state);
            Object transformCached = composerImpl.R();
            if (transformChanged || transformCached == empty) {
                // The transform gesture receives the region state and the packed-size holder
                // themselves rather than plain values.
                transformCached = new vl.a0_2(new a1.d0_2(regionState, 26, (byte) 0), state,
                        new a1_2(sizeState, 19));
                composerImpl.o0(transformCached);
            }
            vl.a0_2 transformGesture = (vl.a0_2) transformCached;
            // Rebuilt when any of the four gesture instances is replaced, then passed to k1.q.c
            // keyed on the constant unit.
            boolean gesturesChanged = composerImpl.i(zoomGesture) | composerImpl.i(panGesture)
                    | composerImpl.i(transformGesture) | composerImpl.i(multiTouchGesture);
            Object disposerCached = composerImpl.R();
            if (gesturesChanged || disposerCached == empty) {
                disposerCached = new OrderSummary(zoomGesture, panGesture, transformGesture, multiTouchGesture, 1);
                composerImpl.o0(disposerCached);
            }
            k1.q.c(unit, (ij.c_2) disposerCached, composer);
            y0_2 errorState = this.errorState;
            y0_2 tileState = this.tileState;
            y0_2 previewState = this.previewState;
            y0_2 decoderState = this.decoderState;
            // Constraints can give zero pixels; loading starts only when both width and height are
            // positive, and the else branch opens an empty group so the group structure stays
            // balanced.
            if (widthPx > 0 && heightPx > 0) {
                composerImpl.d0(159018817);
                Object[] keys = new Object[5];
                Integer widthKey = widthPx;
                Integer heightKey = heightPx;
                Loader primaryLoader = this.primaryLoader;
                keys[0] = primaryLoader;
                Loader secondaryLoader = this.secondaryLoader;
                keys[1] = secondaryLoader;
                kl.h_2 mode = this.mode;
                keys[2] = mode;
                keys[3] = widthKey;
                keys[4] = heightKey;
                // The load effect is rebuilt when the state, either pixel size, either loader or
                // the mode changes, with mode compared by ordinal; the same values form the key
                // array passed to k1.q.i.
                boolean loadChanged = composerImpl.i(state) | composerImpl.e(widthPx) | composerImpl.e(heightPx)
                        | composerImpl.i(primaryLoader) | composerImpl.i(secondaryLoader)
                        | composerImpl.e(mode.ordinal());
                Object loadCached = composerImpl.R();
                if (loadChanged || loadCached == empty) {
                    VirtualCanvasSpec loadEffect = new VirtualCanvasSpec(state, widthPx, heightPx, primaryLoader,
                            secondaryLoader, mode, errorState, tileState, previewState, decoderState, null);
                    composerImpl.o0(loadEffect);
                    loadCached = loadEffect;
                }
                k1.q.i(keys, (ij.e_2) loadCached, composer);
                Integer widthValue = widthPx;
                Integer heightValue = heightPx;
                // Reading loadState here makes its current value one of the keys of the second
                // effect, alongside width and height.
                Object loadState = state.loadState.getValue();
                boolean sizeChanged = composerImpl.i(state) | composerImpl.e(widthPx) | composerImpl.e(heightPx);
                Object sizeCached = composerImpl.R();
                if (sizeChanged || sizeCached == empty) {
                    sizeCached = new cl.k0_2(state, widthPx, heightPx, null);
                    composerImpl.o0(sizeCached);
                }
                k1.q.h(widthValue, heightValue, loadState, (ij.e_2) sizeCached, composer);
                composerImpl.q(false);
            } else {
                composerImpl.d0(161931608);
                composerImpl.q(false);
            }
            // Box layout node holding the canvas and the pointer input
            e0.h0_2 fillModifier = h2_2.c;
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKey = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(fillModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            // Starts the box node: while the composer is inserting, a new node comes from the
            // factory; otherwise the existing node is reused. Measure policy, locals, composite
            // key and modifier are then applied in that order.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            Integer keyValue = compositeKey;
            k1.q.I(a3.h_2.g, keyValue, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composer);
            i1_2 loadStateHolder = state.loadState;
            kl.i_2 decoder = (kl.i_2) decoderState.getValue();
            // A non-null error suppresses drawing. Otherwise the canvas is composed only when
            // loadState holds a LoadedState and a decoder exists; each other case opens an empty
            // group under its own key, which keeps the three branches distinct.
            if ((Throwable) errorState.getValue() != null) {
                composerImpl.d0(-532363832);
                composerImpl.q(false);
            } else if ((SmbUploadCallback) loadStateHolder.getValue() instanceof LoadedState && decoder != null) {
                composerImpl.d0(676699731);
                i1_2 transformHolder = state.transformState;
                // The canvas is sized to the box's maximum constraints in dp, and its draw
                // callback is rebuilt when the transform holder, the state or the decoder changes.
                a2.p_2 canvasModifier = e2.h_2.c(h2_2.m(a2.m_2.a, maxWidth, maxHeight));
                boolean drawChanged = composerImpl.g(transformHolder) | composerImpl.i(state)
                        | composerImpl.g(decoder);
                Object drawCached = composerImpl.R();
                if (drawChanged || drawCached == empty) {
                    drawCached = new y1_2(state, decoder, transformHolder, tileState, previewState, 8);
                    composerImpl.o0(drawCached);
                }
                y.n_2.b(canvasModifier, (ij.c_2) drawCached, composer, 0);
                composerImpl.q(false);
            } else {
                composerImpl.d0(677431486);
                composerImpl.q(false);
            }
            // The pointer handler reuses the gesture instances from the effect above and is
            // rebuilt when the state or any gesture changes; pointerKeys go with it to the
            // pointer-input modifier.
            boolean handlerChanged = composerImpl.i(state) | composerImpl.i(zoomGesture) | composerImpl.i(panGesture)
                    | composerImpl.i(transformGesture) | composerImpl.i(multiTouchGesture);
            Object handlerCached = composerImpl.R();
            if (handlerChanged || handlerCached == empty) {
                handlerCached = new GestureHandler(state, zoomGesture, panGesture, transformGesture,
                        multiTouchGesture);
                composerImpl.o0(handlerCached);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerCached;
            e0.q.a(u2.f0_2.a(fillModifier, pointerKeys, handler), composer, 0);
            // Closes the box node opened above.
            composerImpl.q(true);
            return unit;
        }
        // Nothing to compose here, so skip to the end of the group and keep the previous output.
        composerImpl.X();
        return unit;
    }
}
