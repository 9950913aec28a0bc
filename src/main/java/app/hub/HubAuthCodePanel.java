/*
 * Renders the content that HubAuthBackdropScreen hands to HomeScreen.HubAuthGlassPanel. In order,
 * it shows a subtitle with the email, an optional note chosen by CodeEntryState.mode, six cells
 * mirroring CodeEntryState.code, a text field whose edits go to TileHolder.onCodeChange, a status
 * row while verifying, a clickable error line, and a resend area. Every branch reads stateHolder's
 * current CodeEntryState, so apart from the captured errorMessage and colours, the panel's look
 * follows that state alone. The accent colour fills filled cells and is also passed to both c5_2.a
 * calls and to the resend text.
 */
package app.hub;

import app.ui.c2_2;
import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import a3.p2_2;

import app.filebrowser.u1_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;

import k1.o2_2;

import net.fenriria.app.R;

public final class HubAuthCodePanel implements ij.f_2 {
    public final String email;
    public final long textColor;
    public final String errorMessage;
    /**
     * Target of the code-change callback and the value wrapped by the error line's c2_2 callback.
     * Both callbacks are rebuilt whenever i(model) is true.
     */
    public final TileHolder viewModel;
    public final long accentColor;
    /**
     * Read through getValue as a CodeEntryState at each point of use. The fields mode, code,
     * verifying, resending and resendCountdown all come from it.
     */
    public final k1.y0_2 stateHolder;
    public final f2.u_2 fieldColors;
    /**
     * Passed to both e2.h_2.h and e2.h_2.b for every cell.
     */
    public final n0.e_2 borderShape;
    /**
     * Fill for cells that have no character at their index.
     */
    public final long inactiveColor;
    public final long digitColor;
    /**
     * Used only to build the bl.b_2 click callback for the resend text.
     */
    public final k1.y0_2 resendState;

    public HubAuthCodePanel(String email, long textColor, String errorMessage, TileHolder viewModel, long accentColor, k1.y0_2 stateHolder, f2.u_2 fieldColors, n0.e_2 borderShape, long inactiveColor, long digitColor, k1.y0_2 resendState) {
        this.email = email;
        this.textColor = textColor;
        this.errorMessage = errorMessage;
        this.viewModel = viewModel;
        this.accentColor = accentColor;
        this.stateHolder = stateHolder;
        this.fieldColors = fieldColors;
        this.borderShape = borderShape;
        this.inactiveColor = inactiveColor;
        this.digitColor = digitColor;
        this.resendState = resendState;
    }

    /**
     * Emits content only when U accepts forceFlag and shouldRun; otherwise it calls X. The
     * composer calls below are strictly paired: every d0 ends with q(false) and every h0 with
     * q(true), even in branches that emit nothing. Any edit must keep each branch balanced the
     * same way.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        e0.y_2 columnScope = (e0.y_2) p0;
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        a2.f_2 centerVertically = a2.b_2.k;
        jj.l_2.e(columnScope, "$this$HubAuthGlassPanel");
        // shouldRun is false only when bit 16 is set and bit 1 is clear. For example, changed 16
        // gives false, while 0 or 17 give true.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        p2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldRun)) {
            // The email is the single format argument of the subtitle resource.
            String subtitle = a.a_2.H(R.string.hub_login_code_subtitle, new Object[]{email}, composer);
            k1.p2_2 typographyLocal = k9_2.b;
            l3.m0_2 subtitleStyle = ((j9_2) composerImpl.k(typographyLocal)).i;
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 subtitleModifier = h2_2.d(modifier, 1.0F);
            long subtitleSize = vh.c_2.t(22);
            w3.k centerAlign = new w3.k(3);
            long color = this.textColor;
            i9_2.b(subtitle, subtitleModifier, color, 0L, null, null, 0L, null, centerAlign, subtitleSize, 0, false, 0, 0, null,
                    subtitleStyle, composer, 48, 6, 63992);
            // smallGap is reused later, through h2_2.l, as the gap after the verifying c5_2.a
            // call.
            float smallGap = 10;
            e0.c_2.g(h2_2.f(modifier, smallGap), composer);
            // mode must be non-null, since equals is called on it. Only "login", "change_email"
            // and "change_password" produce a note, each in the j style at size 20 with its own d0
            // key. Any other mode takes the last branch, which pairs d0 with q(false) and emits
            // nothing.
            o2_2 state = stateHolder;
            // Purpose-specific note below the subtitle
            if (((CodeEntryState) state.getValue()).mode.equals("login")) {
                composerImpl.d0(-165549725);
                String note = a.a_2.I(composer, R.string.hub_login_code_auto_register_note);
                l3.m0_2 noteStyle = ((j9_2) composerImpl.k(typographyLocal)).j;
                a2.p_2 noteModifier = h2_2.d(modifier, 1.0F);
                long noteSize = vh.c_2.t(20);
                i9_2.b(note, noteModifier, color, 0L, null, null, 0L, null, new w3.k(3), noteSize, 0, false, 0, 0, null,
                        noteStyle, composer, 48, 6, 63992);
                composerImpl.q(false);
            } else if (((CodeEntryState) state.getValue()).mode.equals("change_email")) {
                composerImpl.d0(-165076510);
                String note = a.a_2.I(composer, R.string.hub_account_code_note_change_email);
                l3.m0_2 noteStyle = ((j9_2) composerImpl.k(typographyLocal)).j;
                a2.p_2 noteModifier = h2_2.d(modifier, 1.0F);
                long noteSize = vh.c_2.t(20);
                i9_2.b(note, noteModifier, color, 0L, null, null, 0L, null, new w3.k(3), noteSize, 0, false, 0, 0, null,
                        noteStyle, composer, 48, 6, 63992);
                composerImpl.q(false);
            } else if (((CodeEntryState) state.getValue()).mode.equals("change_password")) {
                composerImpl.d0(-164599265);
                String note = a.a_2.I(composer, R.string.hub_account_code_note_change_password);
                l3.m0_2 noteStyle = ((j9_2) composerImpl.k(typographyLocal)).j;
                a2.p_2 noteModifier = h2_2.d(modifier, 1.0F);
                long noteSize = vh.c_2.t(20);
                i9_2.b(note, noteModifier, color, 0L, null, null, 0L, null, new w3.k(3), noteSize, 0, false, 0, 0, null,
                        noteStyle, composer, 48, 6, 63992);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-164213346);
                composerImpl.q(false);
            }
            // sectionGap goes into the box modifier through u1_2.g and is reused in h2_2.l for the
            // verifying row's c5_2.a call.
            float sectionGap = 22;
            // The box contains both the cell row and the text field, because both are emitted
            // before the box's closing q(true).
            a2.p_2 boxModifier = h2_2.f(u1_2.g(modifier, sectionGap, composer, modifier, 1.0F), 52);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int boxKey = Long.hashCode(composerImpl.T);
            k1.m1_2 boxLocals = composerImpl.m();
            a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, boxPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, boxLocals, composer);
            Integer boxKeyValue = boxKey;
            a3.f_2 setCompositeKey = a3.h_2.g;
            k1.q.I(setCompositeKey, boxKeyValue, composer);
            a3.e_2 setKeyHash = a3.h_2.h;
            k1.q.E(composer, setKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, boxMaterialized, composer);
            e0.h0_2 fillSize = h2_2.c;
            float cellSpacing = 8;
            // cellSpacing of 8 sets the row arrangement through e0.i_2.g. It is reused through
            // h2_2.l between the resending c5_2.a call and its text.
            d2_2 rowPolicy = b2_2.a(e0.i_2.g(cellSpacing), centerVertically, composer, 54);
            int rowKey = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocals = composerImpl.m();
            a2.p_2 rowMaterialized = a2.a_2.c(fillSize, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, composer);
            k1.q.I(setLocals, rowLocals, composer);
            i4.b_2.t(rowKey, composer, setCompositeKey, composer, setKeyHash);
            k1.q.I(setModifier, rowMaterialized, composer);
            composerImpl.d0(-1242491199);
            // Six code cells, each showing the entered digit at its position
            int index = 0;
            // cellColor is reset to accentColor at the top of every pass, before the exit test, so
            // after the loop it always equals accentColor. The two c5_2.a calls and the resend
            // text, which come later, depend on that value.
            long cellColor;
            while (true) {
                cellColor = accentColor;
                Character digit = null;
                // The loop makes exactly six passes, index 0 to 5, one cell per pass.
                if (index >= 6) {
                    break;
                }
                String enteredCode = ((CodeEntryState) state.getValue()).code;
                // A character is shown only where the code has one. For code "427", cells 0 to 2
                // show 4, 2 and 7 in digitColor, and cells 3 to 5 stay empty with inactiveColor.
                // Characters past the sixth are never shown.
                if (index >= 0 && index < enteredCode.length()) {
                    digit = enteredCode.charAt(index);
                }
                int filled = digit != null ? 1 : 0;
                if (!(1.0F > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero");
                }
                a2.p_2 weightedModifier = e0.c_2.k(new e0.m1_2(1.0F, true), 1.0F);
                // The border width is 2 when i() of the value read from a1.a1_2.a is true, and 0
                // otherwise.
                float borderWidth = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).i() ? (float) 2 : 0;
                n0.e_2 shape = borderShape;
                a2.p_2 borderedModifier = e2.h_2.b(e2.h_2.h(weightedModifier, borderWidth, shape, false, 24), shape);
                // An empty cell swaps the accent fill for inactiveColor. Only this pass is
                // affected, because the next pass resets cellColor.
                if (filled == 0) {
                    cellColor = this.inactiveColor;
                }
                a2.p_2 cellModifier = y.n_2.f(borderedModifier, cellColor, h2.f0_2.b);
                y2.o0_2 cellPolicy = e0.q.d(a2.b_2.e, false);
                int cellKey = Long.hashCode(composerImpl.T);
                k1.m1_2 cellLocals = composerImpl.m();
                a2.p_2 cellMaterialized = a2.a_2.c(cellModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 cellFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(cellFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, cellPolicy, composer);
                k1.q.I(a3.h_2.e, cellLocals, composer);
                Integer cellKeyValue = cellKey;
                k1.q.I(a3.h_2.g, cellKeyValue, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, cellMaterialized, composer);
                // A filled cell gets a text node in the f style, copied with size 22 and weight
                // p3.k.f. An empty cell keeps the d0/q(false) pair with nothing between them.
                if (digit != null) {
                    composerImpl.d0(1852100157);
                    String digitText = String.valueOf(digit.charValue());
                    l3.m0_2 baseStyle = ((j9_2) composerImpl.k(k9_2.b)).f;
                    p3.k digitWeight = p3.k.f;
                    l3.m0_2 digitStyle = l3.m0_2.a(baseStyle, 0L, vh.c_2.t(22), digitWeight, null, 0L, 0L, null, null, 16777209);
                    i9_2.b(digitText, null, digitColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, digitStyle,
                            composer, 0, 0, 65530);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(1852546154);
                    composerImpl.q(false);
                }
                // Matches this cell's h0.
                composerImpl.q(true);
                index++;
            }
            // Closes the d0 opened before the loop. The following q(true) matches the row's h0.
            composerImpl.q(false);
            composerImpl.q(true);
            // Invisible text field that receives the typed code
            String code = ((CodeEntryState) state.getValue()).code;
            // The field's value is always the state's code, so what the field and cells show
            // changes only when that code changes. A new n_2 naming
            // TileHolder.onCodeChange(String) on model is built when i(model) is true or R()
            // returned k1.j.a; otherwise the object R() returned is reused.
            TileHolder model = viewModel;
            boolean modelChanged = composerImpl.i(model);
            Object cachedCallback = composerImpl.R();
            k1.c_2 emptySlot = k1.j.a;
            if (modelChanged || cachedCallback == emptySlot) {
                n_2 onCodeChange = new n_2(1, model, TileHolder.class, "onCodeChange", "onCodeChange(Ljava/lang/String;)V", 0, 0, 2);
                composerImpl.o0(onCodeChange);
                cachedCallback = onCodeChange;
            }
            jj.j codeCallback = (jj.j) cachedCallback;
            a2.p_2 fieldModifier = f2.d_2.j(h2_2.c, fieldColors);
            long transparent = h2.v_2.l;
            // The field text is drawn at size 1 in the same colour that the cursor brush uses.
            l3.m0_2 fieldStyle = new l3.m0_2(transparent, vh.c_2.t(1), null, 0L, 0, 0L, 16777212);
            o0.n0_2 keyboardOptions = new o0.n0_2(3, 123);
            h2.x0_2 cursorBrush = new h2.x0_2(transparent);
            o0.g_2.a(code, (ij.c_2) codeCallback, fieldModifier, false, false, fieldStyle, keyboardOptions, null, true, 0, 0,
                    null, null, null, cursorBrush, a_2.f, composer, 102432768, 221184, 16024);
            // Matches the box's h0, so the text field is emitted inside the box after the row.
            composerImpl.q(true);
            // While verifying, a row shows c5_2.a in cellColor (here accentColor), a smallGap, and
            // a status line. The status string is the verifying one only for "change_email". Every
            // other mode, including "login" and "change_password", uses the logging-in string, and
            // each case has its own group key.
            if (((CodeEntryState) state.getValue()).verifying) {
                composerImpl.d0(-161262580);
                a2.p_2 statusModifier = u1_2.g(modifier, 20, composer, modifier, 1.0F);
                d2_2 statusPolicy = b2_2.a(e0.i_2.e, centerVertically, composer, 54);
                int statusKey = Long.hashCode(((k1.h0_2) composer).T);
                k1.m1_2 statusLocals = composerImpl.m();
                a2.p_2 statusMaterialized = a2.a_2.c(statusModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 statusFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(statusFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, statusPolicy, composer);
                k1.q.I(a3.h_2.e, statusLocals, composer);
                Integer statusKeyValue = statusKey;
                k1.q.I(a3.h_2.g, statusKeyValue, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, statusMaterialized, composer);
                c5_2.a(h2_2.l(modifier, sectionGap), cellColor, 2, 0L, 0, composer, 390, 24);
                e0.c_2.g(h2_2.l(modifier, smallGap), composer);
                int groupKey;
                int statusTextId;
                if (((CodeEntryState) state.getValue()).mode.equals("change_email")) {
                    groupKey = 1722077909;
                    statusTextId = R.string.hub_account_code_verifying;
                } else {
                    groupKey = 1722197910;
                    statusTextId = R.string.hub_login_code_logging_in;
                }
                i9_2.b(u1_2.o(composerImpl, groupKey, statusTextId, composer, false), null, color, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.k(k9_2.b)).j, composer, 0, 0, 65530);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-160168962);
                composerImpl.q(false);
            }
            // The error line appears only for a non-null errorMessage, 16 below the preceding
            // content, in the colour b() of the a1.a1_2.a value. Its interaction source is created
            // through v9.a_2.l only when R() returns k1.j.a. Its c2_2 click callback around model
            // is rebuilt when i(model) is true or R() gives that same slot.
            String error = errorMessage;
            if (error != null) {
                composerImpl.d0(-160107396);
                e0.c_2.g(h2_2.f(modifier, 16), composer);
                l3.m0_2 errorStyle = ((j9_2) composerImpl.k(k9_2.b)).j;
                long errorColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).b();
                a2.p_2 errorModifier = h2_2.d(modifier, 1.0F);
                Object cachedInteraction = composerImpl.R();
                c0.k interactionSource = (c0.k) (cachedInteraction == emptySlot ? v9.a_2.l(composerImpl) : cachedInteraction);
                boolean modelChangedForError = composerImpl.i(model);
                Object cachedErrorClick = composerImpl.R();
                if (modelChangedForError || cachedErrorClick == emptySlot) {
                    cachedErrorClick = new c2_2(6, model);
                    composerImpl.o0(cachedErrorClick);
                }
                i9_2.b(error, y.n_2.k(errorModifier, interactionSource, null, false, null, (ij.a_2) cachedErrorClick, 28),
                        errorColor, 0L, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, errorStyle, composer, 0,
                        0, 65016);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-159459682);
                composerImpl.q(false);
            }
            // The resend area has three exclusive cases, checked in order: resending wins over any
            // countdown, a countdown above zero comes next, and only a countdown of zero or less
            // shows the clickable resend text. For example, resending false with countdown 30
            // shows the countdown string formatted with 30.
            e0.c_2.g(h2_2.f(modifier, 24), composer);
            if (((CodeEntryState) state.getValue()).resending) {
                composerImpl.d0(-159309487);
                a2.p_2 resendingModifier = h2_2.d(modifier, 1.0F);
                d2_2 resendingPolicy = b2_2.a(e0.i_2.e, centerVertically, composer, 54);
                int resendingKey = Long.hashCode(((k1.h0_2) composer).T);
                k1.m1_2 resendingLocals = composerImpl.m();
                a2.p_2 resendingMaterialized = a2.a_2.c(resendingModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 resendingFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(resendingFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, resendingPolicy, composer);
                k1.q.I(a3.h_2.e, resendingLocals, composer);
                Integer resendingKeyValue = resendingKey;
                k1.q.I(a3.h_2.g, resendingKeyValue, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, resendingMaterialized, composer);
                c5_2.a(h2_2.l(modifier, 18), cellColor, 2, 0L, 0, composer, 390, 24);
                e0.c_2.g(h2_2.l(modifier, cellSpacing), composer);
                i9_2.b(a.a_2.I(composer, R.string.hub_login_code_resending), null, color, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, ((j9_2) composerImpl.k(k9_2.b)).j, composer, 0, 0, 65530);
                composerImpl.q(true);
                composerImpl.q(false);
            } else if (((CodeEntryState) state.getValue()).resendCountdown > 0) {
                composerImpl.d0(-158354904);
                // The remaining countdown value is the only format argument.
                String countdownText = a.a_2.H(R.string.hub_login_code_resend_countdown,
                        new Object[]{((CodeEntryState) state.getValue()).resendCountdown}, composer);
                l3.m0_2 countdownStyle = ((j9_2) composerImpl.k(k9_2.b)).j;
                i9_2.b(countdownText, h2_2.d(modifier, 1.0F), color, 0L, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0,
                        0, null, countdownStyle, composer, 48, 0, 65016);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-157901064);
                String resendText = a.a_2.I(composer, R.string.hub_login_code_resend);
                l3.m0_2 resendStyle = ((j9_2) composerImpl.k(k9_2.b)).j;
                p3.k resendWeight = p3.k.e;
                a2.p_2 resendModifier = h2_2.d(modifier, 1.0F);
                // Unlike the code and error callbacks, this bl.b_2 around resendState is built
                // only when R() returns k1.j.a. Nothing here rebuilds it when resendState changes.
                Object cachedResendClick = composerImpl.R();
                if (cachedResendClick == emptySlot) {
                    cachedResendClick = new bl.b_2(resendState, 14);
                    composerImpl.o0(cachedResendClick);
                }
                // The resend text is drawn in cellColor, which equals accentColor after the cell
                // loop, with weight p3.k.e.
                i9_2.b(resendText, y.n_2.l(resendModifier, false, null, (ij.a_2) cachedResendClick, 15), cellColor, 0L, null,
                        resendWeight, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, resendStyle, composer, 196608, 0,
                        64984);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
