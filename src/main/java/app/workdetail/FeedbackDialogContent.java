/*
 * Lays out the body of the feedback dialog in a column: a title, a dimmed hint, category chips for
 * metadata-error reports, a description field with an optional error line, then submit and cancel
 * buttons. FeedbackDialog builds this object and owns the description, error and pending holders,
 * so typed text and error messages outlive each pass through invoke. The field's change callback
 * and the submit handler are cached and rebuilt only when a value they capture changes.
 */
package app.workdetail;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.q4_2;
import app.addserver.ButtonContent;
import app.hub.FlagUpdater;
import app.hub.LoginEventHandler;
import hub.StateContent;

public final class FeedbackDialogContent implements ij.e_2 {
    public final k1.y0_2 descriptionState;
    public final k1.y0_2 errorState;
    public final ReportReason category;
    public final String requiredMessage;
    public final ij.f_2 onSubmit;
    public final boolean canSubmit;
    public final ij.a_2 onSubmitted;
    public final int hintRes;
    public final ij.c_2 onFailed;
    public final uj.y_2 scope;
    public final int titleRes;
    public final k1.y0_2 pendingState;
    public final ij.a_2 onDismiss;

    /**
     * Argument order differs from field order. FeedbackDialog passes its null-initialised holder
     * as mutableState2, which becomes errorState, and its vi.v_2.a-initialised holder as
     * mutableState3, which becomes pendingState.
     */
    public FeedbackDialogContent(int i, int i2, ReportReason reportReason, boolean z, k1.y0_2 mutableState, k1.y0_2 mutableState2, String str, uj.y_2 coroutineScope, ij.f_2 function3, k1.y0_2 mutableState3, ij.a_2 function0, ij.c_2 function1, ij.a_2 function02) {
        this.titleRes = i;
        this.hintRes = i2;
        this.category = reportReason;
        this.canSubmit = z;
        this.descriptionState = mutableState;
        this.errorState = mutableState2;
        this.requiredMessage = str;
        this.scope = coroutineScope;
        this.onSubmit = function3;
        this.pendingState = mutableState3;
        this.onSubmitted = function0;
        this.onFailed = function1;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the second argument carry the caller's flags, and the value 2 there
        // means nothing changed. That result and bit 0 go to U, which decides between emitting the
        // body and the else branch.
        boolean changed = (intValue & 3) != 2;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(intValue & 1, changed)) {
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 modifierPadded = e0.c_2.B(y.n_2.u(e0.c_2.v(e0.h2_2.d(modifier, 1.0F)), y.n_2.t(composer), true), 20, 16);
            e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.g(12), a2.b_2.m, composer, 6);
            int i2 = Long.hashCode(composerImpl.T);
            k1.m1_2 compositionLocalMap = composerImpl.m();
            a2.p_2 modifierComposed = a2.a_2.c(modifierPadded, composer);
            a3.g_2 composableFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, compositionLocalMap, composer);
            k1.q.I(a3.h_2.g, Integer.valueOf(i2), composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, modifierComposed, composer);
            k1.p2_2 compositionLocalKey = k9_2.b;
            i9_2.b(a.a_2.I(composer, this.titleRes), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(((j9_2) composerImpl.k(compositionLocalKey)).g, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211), composer, 0, 0, 65534);
            String strStringResource = a.a_2.I(composer, this.hintRes);
            l3.m0_2 textStyle = ((j9_2) composerImpl.k(compositionLocalKey)).j;
            k1.p2_2 compositionLocalKey2 = a1.a1_2.a;
            // The hint is coloured with theme colour f() passed with 0.7 to h2.v_2.b, so it
            // differs from the title's default colour.
            long jWithAlpha = h2.v_2.b(((a1.z0_2) composerImpl.k(compositionLocalKey2)).f(), 0.7F);
            i9_2.b(strStringResource, null, jWithAlpha, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            k1.y0_2 pendingState = this.pendingState;
            // Category chips are only offered for metadata error reports
            if (this.category == ReportReason.MetadataError) {
                composerImpl.d0(1803892038);
                // The chips get pendingState through StateContent with variant 11. Other reasons
                // take the empty branch.
                e0.c_2.b(null, e0.i_2.g(8), e0.i_2.g(4), null, 0, 0, u1.e_2.e(-1179711, new StateContent(pendingState, 11), composer), composer, 1573296, 57);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1805701601);
                composerImpl.q(false);
            }
            k1.y0_2 mutableState = this.descriptionState;
            String description = (String) mutableState.getValue();
            a2.p_2 fillMaxWidth = e0.h2_2.d(modifier, 1.0F);
            // The flag is negated once and given to the field, the submit button and the cancel
            // button alike, so all three follow one setting; canSubmit itself is also handed to
            // the submit button's content.
            boolean z = !this.canSubmit;
            k1.y0_2 mutableState2 = this.errorState;
            // The change callback captures the description and error holders. It is rebuilt when
            // either holder changes or when no cached value exists yet.
            boolean zChanged = composerImpl.g(mutableState) | composerImpl.g(mutableState2);
            Object objRememberedValue = net.fenriria.app.R();
            k1.c_2 obj5 = k1.j.a;
            if (zChanged || objRememberedValue == obj5) {
                objRememberedValue = new FlagUpdater(mutableState, mutableState2, 11);
                composerImpl.o0(objRememberedValue);
            }
            q4_2.a(description, (ij.c_2) objRememberedValue, fillMaxWidth, z, null, WorkDetailKt.descriptionLabel, WorkDetailKt.descriptionPlaceholder, null, null, null, null, false, 0, 4, null, null, composer, 14156160, 1572864, 982832);
            String str = (String) mutableState2.getValue();
            // The error line appears only while errorState holds a message. FeedbackDialog starts
            // it at null.
            if (str != null) {
                composerImpl.d0(1806264065);
                i9_2.b(str, null, ((a1.z0_2) composerImpl.k(compositionLocalKey2)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.k(compositionLocalKey)).l, composer, 0, 0, 65530);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1806264064);
                composerImpl.q(false);
            }
            e0.c_2.g(e0.h2_2.f(modifier, 4), composer);
            // Every value the submit handler captures is checked here. Leaving one out would keep
            // a stale handler with an old scope, callback or message after recomposition.
            boolean zChanged2 = composerImpl.g(mutableState) | composerImpl.g(mutableState2);
            String str2 = this.requiredMessage;
            boolean zChanged3 = zChanged2 | composerImpl.g(str2);
            uj.y_2 coroutineScope = this.scope;
            boolean zChangedInstance = zChanged3 | composerImpl.i(coroutineScope);
            ij.f_2 function3 = this.onSubmit;
            boolean zChangedInstance2 = zChangedInstance | composerImpl.i(function3);
            boolean zChanged4 = zChangedInstance2 | composerImpl.g(pendingState);
            ij.a_2 function0 = this.onSubmitted;
            boolean zChanged5 = zChanged4 | composerImpl.g(function0);
            ij.c_2 function1 = this.onFailed;
            boolean zChanged6 = zChanged5 | composerImpl.g(function1);
            Object objRememberedValue2 = net.fenriria.app.R();
            if (zChanged6 || objRememberedValue2 == obj5) {
                LoginEventHandler handler = new LoginEventHandler(str2, coroutineScope, mutableState, mutableState2, function3, pendingState, function0, function1);
                composerImpl.o0(handler);
                objRememberedValue2 = handler;
            }
            a1.d1.c((ij.a_2) objRememberedValue2, e0.h2_2.d(modifier, 1.0F), z, null, null, null, null, null, u1.e_2.e(1486858321, new ButtonContent(this.canSubmit, 4), composer), composer, 805306416, 504);
            a2.p_2 modifierFillMaxWidth = e0.h2_2.d(modifier, 1.0F);
            // Cancel calls onDismiss directly, not through the cached handler.
            a1.d1.o(this.onDismiss, modifierFillMaxWidth, z, null, WorkDetailKt.cancelLabel, composer, 805306416, 504);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
