/*
 * Builds three composable pieces of the reader's settings screen by driving the composer directly:
 * an error panel, one key-binding row, and a hardware-key section that uses that row twice. Each
 * function folds its arguments' change bits into a dirty mask and either emits its body or takes
 * the X path. Each then gives the returned scope a lambda carrying the same arguments and the
 * original changed mask. Layout nodes are started with h0, then given measure policy, locals, key
 * hash and modifier in that order, filled with children, and matched by q(true) calls, inner node
 * first. HardwareKeySection owns two remembered flags for which key is being detected and feeds
 * them to both rows, the effect handler and the clear action.
 */
package app.reader3;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.ui2.ResetFormAction;
import app.ui2.StateResetAction;
import app.ui2.StateUpdateFunction;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import components.ClickLambda;
import components.KeyBindingLambda;
import components.RestartLambda;

import composeutil.ComposerUtils;

import app.insets.d2_2;
import app.insets.h2_2;

import app.filebrowser.ReadingSettingsHandler;
import app.filebrowser.UiUtils;

import k1.p2_2;

import net.fenriria.app.R;

import app.reader2.ReadingSettings;

import app.theme.AppThemeKt;

import app.inject.ReaderViewModel;

/**
 * Holds only static members: one shared content field and three composable functions.
 */
public abstract class ReaderSettingsKt {
    /**
     * Static content passed to a1.d1.o as the body of the retry control; within this class only
     * ErrorMessage reads it.
     */
    public static final u1.d_2 retryButtonContent;

    /**
     * Fills its space with a box carrying a pointer-input handler built from gestureKey and
     * onGesture, holding a centred column with the error's localized message, its plain message
     * and, if errorState has onRetry, a retry control. Java's default
     * Throwable.getLocalizedMessage returns getMessage, so both lines show the same text unless
     * the error's class overrides it; the 10-unit spacer between them is emitted even when either
     * message is null.
     */
    public static final void ErrorMessage(ErrorState errorState, long gestureKey, ij.e_2 onGesture, k1.k composer,
            int changed) {
        Throwable error = errorState.error;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(426424358);
        // Three bits per argument, ORed onto the caller's mask: errorState at bits 1-2 (4 changed,
        // 2 unchanged), gestureKey at bits 4-5 (32/16), onGesture at bits 7-8 (256/128).
        int dirty = changed | (composerImpl.i(errorState) ? 4 : 2) | (composerImpl.f(gestureKey) ? 32 : 16)
                | (composerImpl.i(onGesture) ? 256 : 128);
        // 0x93 keeps bit 0 and the three unchanged bits; all three unchanged gives 2+16+128 = 146,
        // so the second argument is false, while a changed gestureKey sets 32 instead of 16, the
        // masked value becomes 130 and the argument is true.
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            e0.h0_2 fillMaxSize = h2_2.c;
            // invalid is 1 when gestureKey's bits read exactly 32 or onGesture's read exactly 256;
            // errorState is left out because the handler does not capture it.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object rememberedHandler = net.fenriria.app.R();
            // The handler is rebuilt and stored with o0 only when a captured value changed or the
            // slot still holds the k1.j.a sentinel, so an unchanged key and callback keep the same
            // PointerGestureHandler across passes.
            if (invalid != 0 || rememberedHandler == k1.j.a) {
                rememberedHandler = new PointerGestureHandler(1, gestureKey, onGesture);
                composerImpl.o0(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            // The handler sits on the full-size modifier of the outer box, so touches anywhere in
            // the panel, not only on the texts, reach it.
            a2.p_2 boxModifier = y.n_2.f(u2.f0_2.a(fillMaxSize, ui.q.a, handler), h2.v_2.d, h2.f0_2.b);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedBox = a2.a_2.c(boxModifier, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b;
            // S chooses between calling l with nodeFactory and calling r0; one of them must run
            // before any setter below is applied to the node.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            // Measure policy, locals, key hash, node-init callback and materialised modifier are
            // applied in this fixed order, and the same setter objects are reused for the column
            // below.
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer keyHash = compositeKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHash, composerImpl);
            a3.e_2 onNodeInit = a3.h_2.h;
            k1.q.E(composerImpl, onNodeInit);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedBox, composerImpl);
            // Column holding the error texts and the optional retry button
            a2.e_2 centerHorizontally = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocalMap = composerImpl.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 materializedColumn = a2.a_2.c(modifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            k1.q.I(setLocalMap, columnLocalMap, composerImpl);
            // ComposerUtils.initialize covers the key-hash and node-init steps that the box
            // performs inline, keeping them between the locals and the modifier.
            ComposerUtils.initialize(columnKeyHash, composerImpl, setKeyHash, composerImpl, onNodeInit);
            k1.q.I(setModifier, materializedColumn, composerImpl);
            String localizedMessage = error.getLocalizedMessage();
            if (localizedMessage == null) {
                // Each branch calls d0 with its own key and pairs it with q(false), so the
                // with-message and without-message outcomes stay distinguishable on later passes.
                composerImpl.d0(1488575003);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1488575004);
                p3.k errorWeight = p3.k.d;
                // The localized line takes its size from the .c entry of the object read through
                // k9_2.b and the plain message below from the .d entry, so the two lines can
                // differ in size while sharing h2.v_2.c and p3.k.d.
                long fontSize = ((j9_2) composerImpl.k(k9_2.b)).c.a.b;
                i9_2.b(localizedMessage, null, h2.v_2.c, fontSize, null, errorWeight, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composerImpl, 196992, 0, 131026);
                composerImpl.q(false);
            }
            e0.c_2.g(h2_2.f(modifier, 10), composerImpl);
            String message = error.getMessage();
            if (message == null) {
                // Unlike the other conditionals, this d0 call is paired by the shared q(false)
                // after the if, so an early exit inside either branch would leave it unpaired.
                composerImpl.d0(1488789275);
            } else {
                composerImpl.d0(1488789276);
                p3.k errorWeight = p3.k.d;
                long fontSize = ((j9_2) composerImpl.k(k9_2.b)).d.a.b;
                i9_2.b(message, null, h2.v_2.c, fontSize, null, errorWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 196992, 0, 131026);
            }
            composerImpl.q(false);
            ij.a_2 onRetry = errorState.onRetry;
            // The retry control and its 16-unit spacer appear only for a non-null onRetry, which
            // goes straight to a1.d1.o with no remembered wrapper.
            if (onRetry == null) {
                composerImpl.d0(1488946910);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1488946911);
                e0.c_2.g(h2_2.f(modifier, 16), composerImpl);
                a1.d1.o(onRetry, null, false, null, retryButtonContent, composerImpl, 805306368, 510);
                composerImpl.q(false);
            }
            // These match the column's h0 and then the box's h0, innermost first.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // Runs on both paths; a returned scope gets a RestartLambda with the same three arguments
        // and the caller's original changed mask, not dirty.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new RestartLambda(errorState, gestureKey, onGesture, changed, 5);
        }
    }

    /**
     * Draws one bordered, rounded, full-width row for a page-turn key: a weighted column with the
     * label above either the bound key code or an unbound message. The border alpha is 0.45 while
     * listening and 0.12 otherwise; the label fades to 0.45 when disabled, and enabled is also
     * passed to the click modifier.
     */
    public static final void KeyBindingItem(String label, Integer keyCode, boolean listening, boolean enabled,
            ij.a_2 onClick, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(703945823);
        // onClick gets no change check; its bits at shift 12 come only from the caller's mask,
        // which HardwareKeySection sets to 24576.
        int dirty = changed | (composerImpl.g(label) ? 4 : 2) | (composerImpl.g(keyCode) ? 32 : 16)
                | (composerImpl.h(listening) ? 256 : 128) | (composerImpl.h(enabled) ? 2048 : 1024);
        // 0x2493 keeps bit 0 and the unchanged bit of all five arguments, 9362 =
        // 2+16+128+1024+8192; from HardwareKeySection 24576 & 0x2000 is always 8192, so only
        // label, keyCode, listening and enabled decide the outcome.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            n0.e_2 shape = n0.f_2.a(8);
            a2.f_2 centerVertically = a2.b_2.k;
            a2.p_2 clipped = e2.h_2.b(h2_2.d(a2.m_2.a, 1.0F), shape);
            p2_2 localColorScheme = a1.a1_2.a;
            y.v_2 border = y.n_2.a(h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(),
                    listening ? 0.45F : 0.12F), 1);
            a2.p_2 bordered = y.n_2.i(clipped, border.a, border.b, shape);
            // The ClickLambda is built only when the slot is empty, so it keeps the onClick seen
            // on the first pass; HardwareKeySection passes actions that are themselves remembered
            // once, so they match.
            Object rememberedClick = net.fenriria.app.R();
            if (rememberedClick == k1.j.a) {
                rememberedClick = new ClickLambda(19, onClick);
                composerImpl.o0(rememberedClick);
            }
            a2.p_2 rowModifier = e0.c_2.B(y.n_2.l(bordered, enabled, null, (ij.a_2) rememberedClick, 14), 12, 10);
            d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, centerVertically, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedRow = a2.a_2.c(rowModifier, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, rowPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer keyHash = compositeKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHash, composerImpl);
            a3.e_2 onNodeInit = a3.h_2.h;
            k1.q.E(composerImpl, onNodeInit);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedRow, composerImpl);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // Column filling the remaining width: label above the current binding
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocalMap = composerImpl.m();
            a2.p_2 materializedColumn = a2.a_2.c(weight, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            k1.q.I(setLocalMap, columnLocalMap, composerImpl);
            ComposerUtils.initialize(columnKeyHash, composerImpl, setKeyHash, composerImpl, onNodeInit);
            k1.q.I(setModifier, materializedColumn, composerImpl);
            long labelSize = vh.c_2.t(13);
            // Forwards label's own change bits, dirty & 0xe, as the first-argument bits of the
            // text call, ORed with 0xc00.
            i9_2.b(label, null, h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), enabled ? 1.0F : 0.45F),
                    labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0xc00, 0, 131058);
            String bindingText;
            // A bound key shows the formatted string with keyCode as its only argument; null goes
            // to UiUtils.buildTextAndRestoreState, which is given the key -1922594337 and false
            // instead of the inline d0/q(false) pair used here.
            if (keyCode != null) {
                composerImpl.d0(-1922723700);
                bindingText = a.a_2.H(R.string.setting_reading_hardware_key_bound_format, new Object[]{keyCode},
                        composerImpl);
                composerImpl.q(false);
            } else {
                bindingText = UiUtils.buildTextAndRestoreState(composerImpl, -1922594337,
                        R.string.setting_reading_hardware_key_unbound, composerImpl, false);
            }
            long bindingSize = vh.c_2.t(11);
            i9_2.b(bindingText, null, h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.55F), bindingSize,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new KeyBindingLambda(label, keyCode, listening, enabled, onClick, changed);
        }
    }

    /**
     * Lets the user capture a hardware key for the previous and next page: two flags record which
     * capture is running, and while one is set the other row is disabled. Title, hint, a status
     * line while listening, the two KeyBindingItem rows and, when either code is set, a clear
     * action are emitted in that order.
     */
    public static final void HardwareKeySection(int changed, k1.k composer, ReadingSettings settings,
            ReaderViewModel viewModel) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(519975507);
        // The signature lists changed first, but the bits follow settings (4/2) then viewModel
        // (32/16); 0x13 keeps bit 0 and both unchanged bits, and 18 = 2+16 means both unchanged.
        int dirty = changed | (composerImpl.g(settings) ? 4 : 2) | (composerImpl.i(viewModel) ? 32 : 16);
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // Two separate boolean states, each starting false and created only when its slot
            // reads empty, so they persist across passes and are shared by every action below.
            Object rememberedPrev = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (rememberedPrev == empty) {
                rememberedPrev = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedPrev);
            }
            k1.y0_2 listeningPrev = (k1.y0_2) rememberedPrev;
            Object rememberedNext = net.fenriria.app.R();
            if (rememberedNext == empty) {
                rememberedNext = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedNext);
            }
            k1.y0_2 listeningNext = (k1.y0_2) rememberedNext;
            boolean listening;
            // listening is true when either flag is set; prev false and next true gives true.
            if (!(Boolean) listeningPrev.getValue() && !(Boolean) listeningNext.getValue()) {
                listening = false;
            } else {
                listening = true;
            }
            Boolean prevValue = (Boolean) listeningPrev.getValue();
            Boolean nextValue = (Boolean) listeningNext.getValue();
            // Both flag values and the remembered handler go to k1.q.d; a change reported for
            // viewModel or the current Context produces a new ReadingSettingsHandler capturing
            // both flags.
            boolean invalid = composerImpl.i(viewModel) | composerImpl.i(context);
            Object rememberedHandler = net.fenriria.app.R();
            if (invalid || rememberedHandler == empty) {
                ReadingSettingsHandler handler = new ReadingSettingsHandler(listeningPrev, listeningNext, viewModel,
                        context, 4);
                composerImpl.o0(handler);
                rememberedHandler = handler;
            }
            k1.q.d(prevValue, nextValue, (ij.c_2) rememberedHandler, composerImpl);
            Object rememberedBack = net.fenriria.app.R();
            // Remembered once because it captures only the two persistent state objects; listening
            // is passed alongside it to vh.a_2.a.
            if (rememberedBack == empty) {
                rememberedBack = new StateResetAction(listeningPrev, listeningNext, 5);
                composerImpl.o0(rememberedBack);
            }
            // Back cancels the key detection while it is running
            vh.a_2.a(listening, (ij.a_2) rememberedBack, composerImpl, 48);
            String title = a.a_2.I(composerImpl, R.string.setting_reading_hardware_key_detect_title);
            p2_2 localColorScheme = a1.a1_2.a;
            long titleColor = AppThemeKt.hintColor((a1.z0_2) composerImpl.k(localColorScheme));
            long titleSize = vh.c_2.t(13);
            p3.k titleWeight = p3.k.f;
            a2.m_2 modifier = a2.m_2.a;
            float smallPadding = 2;
            i9_2.b(title, e0.c_2.E(modifier, smallPadding, 10, 0.0F, 4, 4), titleColor, titleSize, null, titleWeight,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 131024);
            String hint = a.a_2.I(composerImpl, R.string.setting_reading_hardware_key_detect_hint);
            // Reuses the title's hint colour at 0.55 alpha and a smaller size, 11 against 13.
            long hintColor = h2.v_2.b(AppThemeKt.hintColor((a1.z0_2) composerImpl.k(localColorScheme)), 0.55F);
            long hintSize = vh.c_2.t(11);
            float itemPadding = 6;
            i9_2.b(hint, e0.c_2.E(modifier, smallPadding, 0.0F, 0.0F, itemPadding, 6), hintColor, hintSize, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3120, 0, 131056);
            // The status line exists only while listening; it uses the listening_prev string when
            // listeningPrev is set and otherwise the listening_next string, which holds because
            // listening implies at least one flag is true.
            if (listening) {
                composerImpl.d0(-1354727260);
                String listeningText = a.a_2.I(composerImpl,
                        ((Boolean) listeningPrev.getValue()).booleanValue()
                                ? R.string.setting_reading_hardware_key_listening_prev
                                : R.string.setting_reading_hardware_key_listening_next);
                long listeningColor = ((a1.z0_2) composerImpl.k(localColorScheme)).g();
                long listeningSize = vh.c_2.t(12);
                p3.k listeningWeight = p3.k.e;
                i9_2.b(listeningText, e0.c_2.E(modifier, smallPadding, 0.0F, 0.0F, itemPadding, 6), listeningColor,
                        listeningSize, null, listeningWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 199728, 0, 131024);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1354249457);
                composerImpl.q(false);
            }
            String prevLabel = a.a_2.I(composerImpl, R.string.setting_reading_hardware_key_detect_prev);
            Integer prevKeyCode = settings.prevKeyCode;
            boolean prevListening = (Boolean) listeningPrev.getValue();
            // Each row is enabled only while the other flag is false: once listeningPrev is true,
            // nextEnabled is false, so the next label drops to 0.45 alpha while the previous row's
            // border rises to 0.45.
            boolean prevEnabled = !(Boolean) listeningNext.getValue();
            Object rememberedPrevClick = net.fenriria.app.R();
            if (rememberedPrevClick == empty) {
                // Both row actions are remembered once and receive the two flags in opposite
                // order: next, prev with 6 here; prev, next with 7 below.
                rememberedPrevClick = new StateResetAction(listeningNext, listeningPrev, 6);
                composerImpl.o0(rememberedPrevClick);
            }
            // 24576 puts 0x6000 in onClick's bits, which contains the 0x2000 unchanged bit the row
            // tests.
            KeyBindingItem(prevLabel, prevKeyCode, prevListening, prevEnabled, (ij.a_2) rememberedPrevClick,
                    composerImpl, 24576);
            // The next row's label comes through UiUtils.buildTextWithState, which also receives
            // modifier and itemPadding 6, unlike the plain string lookup for the previous row.
            String nextLabel = UiUtils.buildTextWithState(modifier, itemPadding, composerImpl,
                    R.string.setting_reading_hardware_key_detect_next, composerImpl);
            Integer nextKeyCode = settings.nextKeyCode;
            boolean nextListening = (Boolean) listeningNext.getValue();
            boolean nextEnabled = !(Boolean) listeningPrev.getValue();
            Object rememberedNextClick = net.fenriria.app.R();
            if (rememberedNextClick == empty) {
                rememberedNextClick = new StateResetAction(listeningPrev, listeningNext, 7);
                composerImpl.o0(rememberedNextClick);
            }
            KeyBindingItem(nextLabel, nextKeyCode, nextListening, nextEnabled, (ij.a_2) rememberedNextClick,
                    composerImpl, 24576);
            // The spacer and clear action appear only when prevKeyCode or nextKeyCode is set; with
            // both null only the d0/q(false) pair is emitted.
            if (settings.prevKeyCode == null && settings.nextKeyCode == null) {
                composerImpl.d0(-1352908273);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1353419525);
                e0.c_2.g(h2_2.f(modifier, itemPadding), composerImpl);
                String clearText = a.a_2.I(composerImpl, R.string.setting_reading_hardware_key_clear);
                long clearColor = ((a1.z0_2) composerImpl.k(localColorScheme)).g();
                long clearSize = vh.c_2.t(12);
                boolean viewModelChanged = composerImpl.i(viewModel);
                Object rememberedClear = net.fenriria.app.R();
                // ResetFormAction captures viewModel and both flags, so only a viewModel change
                // forces a rebuild; the flags' state objects persist.
                if (viewModelChanged || rememberedClear == empty) {
                    rememberedClear = new ResetFormAction(viewModel, listeningPrev, listeningNext, 1);
                    composerImpl.o0(rememberedClear);
                }
                i9_2.b(clearText,
                        e0.c_2.E(y.n_2.l(modifier, false, null, (ij.a_2) rememberedClear, 15), smallPadding,
                                smallPadding, 0.0F, smallPadding, 4),
                        clearColor, clearSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 3072, 0, 131056);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        // As in the other two functions, a returned scope gets a StateUpdateFunction with
        // settings, viewModel and the unmodified changed mask.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new StateUpdateFunction(settings, viewModel, changed, 5);
        }
    }
}
