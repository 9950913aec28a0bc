/*
 * Keeps the feedback category list and FeedbackDialog, which creates the dialog's state and hands
 * it to FeedbackDialogContent as the container's body. The report reason picks the title and hint.
 * A change of reason rebuilds the state holders, while the coroutine scope is kept.
 */
package app.workdetail;

import java.util.List;

import effects.FeedbackDialogUpdate;
import net.fenriria.app.R;

public abstract class WorkDetailFeedbackKt {
    /**
     * Five fixed categories in this order: title, author, cover, synopsis, binding. Each pairs its
     * API value with a label resource.
     */
    public static final List categories = uh.g_2.z(new FeedbackCategory[]{new FeedbackCategory("title", R.string.work_detail_feedback_cat_title), new FeedbackCategory("author", R.string.work_detail_feedback_cat_author), new FeedbackCategory("cover", R.string.work_detail_feedback_cat_cover), new FeedbackCategory("synopsis", R.string.work_detail_feedback_cat_synopsis), new FeedbackCategory("binding", R.string.work_detail_feedback_cat_binding)});

    public static final void FeedbackDialog(ReportReason reportReason, boolean z, ij.a_2 onDismiss, ij.f_2 onSubmit, ij.a_2 onSubmitted, ij.c_2 onFailed, k1.k composer, int i) {
        // Each callback is passed with its name to jj.l_2.e. reportReason is not checked here, but
        // its ordinal() call below dereferences it.
        jj.l_2.e(onDismiss, "onDismiss");
        jj.l_2.e(onSubmit, "onSubmit");
        jj.l_2.e(onSubmitted, "onSubmitted");
        jj.l_2.e(onFailed, "onFailed");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1067329083);
        int i2 = i | (composerImpl.e(reportReason.ordinal()) ? 4 : 2) | (composerImpl.h(z) ? 32 : 16) | (composerImpl.i(onSubmit) ? 2048 : 1024) | (composerImpl.i(onSubmitted) ? 16384 : 8192) | (composerImpl.i(onFailed) ? 131072 : 65536);
        // Example: if every check took the lower bit and the caller's i contributed 128, then i2 &
        // 74899 is 2+16+128+1024+8192+65536 = 74898, and the second argument is false.
        if (composerImpl.U(i2 & 1, (i2 & 74899) != 74898)) {
            // The dialog's state is recreated whenever the report reason changes
            boolean reasonChanged = (i2 & 14) == 4;
            // reasonChanged is true when bits 1 to 3 of i2 equal 4, meaning the reason check chose
            // 4 and i added nothing there; with 2 it is false.
            Object objRememberedValue = composerImpl.R();
            k1.c_2 obj = k1.j.a;
            if (reasonChanged || objRememberedValue == obj) {
                // Description starts as "", pending as vi.v_2.a and error as null. Each is rebuilt
                // on a reason change or when no cached value exists.
                objRememberedValue = k1.q.A("");
                composerImpl.o0(objRememberedValue);
            }
            k1.y0_2 mutableState = (k1.y0_2) objRememberedValue;
            Object objRememberedValue2 = composerImpl.R();
            if (reasonChanged || objRememberedValue2 == obj) {
                objRememberedValue2 = k1.q.A(vi.v_2.a);
                composerImpl.o0(objRememberedValue2);
            }
            k1.y0_2 mutableState2 = (k1.y0_2) objRememberedValue2;
            Object objRememberedValue3 = composerImpl.R();
            if (reasonChanged || objRememberedValue3 == obj) {
                objRememberedValue3 = k1.q.A((Object) null);
                composerImpl.o0(objRememberedValue3);
            }
            k1.y0_2 mutableState3 = (k1.y0_2) objRememberedValue3;
            Object objRememberedValue4 = composerImpl.R();
            if (objRememberedValue4 == obj) {
                objRememberedValue4 = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(objRememberedValue4);
            }
            uj.y_2 coroutineScope = (uj.y_2) objRememberedValue4;
            String strStringResource = a.a_2.I(composerImpl, R.string.work_detail_feedback_description_required);
            int iOrdinal = reportReason.ordinal();
            int titleRes;
            // Ordinal 0 selects the error title and hint, and ordinal 1 the abuse ones; any other
            // ordinal throws androidx.fragment.app.b0_2.
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    throw new androidx.fragment.app.b0_2();
                }
                titleRes = R.string.work_detail_report_abuse_title;
            } else {
                titleRes = R.string.work_detail_report_error_title;
            }
            int iOrdinal2 = reportReason.ordinal();
            int hintRes;
            if (iOrdinal2 != 0) {
                if (iOrdinal2 != 1) {
                    throw new androidx.fragment.app.b0_2();
                }
                hintRes = R.string.work_detail_report_abuse_hint;
            } else {
                hintRes = R.string.work_detail_report_error_hint;
            }
            float f = 20;
            // mutableState3 (starting null) fills the content's error slot, and mutableState2
            // (starting vi.v_2.a) fills its pending slot.
            a1.d1.m(e0.h2_2.d(a2.m_2.a, 1.0F), n0.f_2.b(f, f, 0.0F, 12), ((a1.z0_2) composerImpl.k(a1.a1_2.a)).h(), 0L, null, 0.0F, u1.e_2.e(1375896439, new FeedbackDialogContent(titleRes, hintRes, reportReason, z, mutableState, mutableState3, strStringResource, coroutineScope, onSubmit, mutableState2, onSubmitted, onFailed, onDismiss), composerImpl), composerImpl, 1572870, 56);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScopeEndRestartGroup = composerImpl.u();
        if (recomposeScopeEndRestartGroup != null) {
            // Stores a FeedbackDialogUpdate with the same arguments and the original i, when u()
            // returned an object.
            recomposeScopeEndRestartGroup.d = new FeedbackDialogUpdate(reportReason, z, onDismiss, onSubmit, onSubmitted, onFailed, i);
        }
    }
}
