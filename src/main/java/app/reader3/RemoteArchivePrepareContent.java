/*
 * Builds the remote-archive preparation panel from the stored colors, sizes, callbacks, file name
 * and RemoteArchivePrepareState. Each nested container repeats one composer sequence: it takes a
 * key hash from T, calls m(), materializes the modifier through a2.a_2.c, calls h0, then calls
 * l(constructor) or r0 depending on S, then sets the policy, locals, key hash and modifier. Inside
 * the outer container is a column holding a header row, a subtitle, a fixed-height block of step
 * lines and an action button. The failed flag switches the subtitle, the block height, a trailing
 * error detail, and the button's label and callback between the error form and the loading form.
 */
package app.reader3;

import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.insets.d2_2;
import app.insets.h2_2;

import java.util.List;

import k1.p2_2;

import net.fenriria.app.R;

public final class RemoteArchivePrepareContent implements ij.f_2 {
    public final long backgroundColor;
    public final int maxHeight;
    public final float widthFraction;
    public final long contentColor;
    public final String fileName;
    public final boolean failed;
    public final uf.a_2 backdrop;
    /**
     * onCancel is the button callback while not failed; once failed, onDismiss takes its place.
     */
    public final ij.a_2 onCancel;
    public final ij.a_2 onDismiss;
    public final n0.e_2 shape;
    public final RemoteArchivePrepareState state;
    public final long dismissColor;

    /**
     * The arguments arrive in a different order from the field declarations, and positional
     * callers must follow this signature. For example, backgroundColor is fifth, contentColor is
     * eighth and dismissColor is last.
     */
    public RemoteArchivePrepareContent(int maxHeight, float widthFraction, uf.a_2 backdrop, n0.e_2 shape, long backgroundColor, boolean failed, RemoteArchivePrepareState state, long contentColor, ij.a_2 onDismiss, ij.a_2 onCancel, String fileName, long dismissColor) {
        this.maxHeight = maxHeight;
        this.widthFraction = widthFraction;
        this.backdrop = backdrop;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.failed = failed;
        this.state = state;
        this.contentColor = contentColor;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.fileName = fileName;
        this.dismissColor = dismissColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.x_2 animatedVisibilityScope = (v.x_2) obj;
        k1.k composer = (k1.k) obj2;
        ((Integer) obj3).getClass();
        jj.l_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        e0.h0_2 modifier = h2_2.c;
        a2.g_2 centerAlignment = a2.b_2.e;
        y2.o0_2 rememberBoxMeasurePolicy = e0.q.d(centerAlignment, false);
        // The k1.k argument is cast down to k1.h0_2 for the direct calls below, so any other k1.k
        // implementation fails here.
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        int i = Long.hashCode(composerImpl.T);
        k1.m1_2 compositionContext = composerImpl.m();
        a2.p_2 materialize = a2.a_2.c(modifier, composer);
        a3.i_2.a0.getClass();
        a3.g_2 constructor = a3.h_2.b;
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(constructor);
        } else {
            composerImpl.r0();
        }
        a3.f_2 setMeasurePolicy = a3.h_2.f;
        k1.q.I(setMeasurePolicy, rememberBoxMeasurePolicy, composer);
        a3.f_2 setCompositionLocalMap = a3.h_2.e;
        k1.q.I(setCompositionLocalMap, compositionContext, composer);
        Integer keyHash = i;
        a3.f_2 setCompositeKeyHash = a3.h_2.g;
        k1.q.I(setCompositeKeyHash, keyHash, composer);
        a3.e_2 applyKeyHash = a3.h_2.h;
        // Only applyKeyHash goes through k1.q.E rather than k1.q.I. The later row, column and list
        // blocks fold both key-hash steps into one i4.b_2.t call.
        k1.q.E(composer, applyKeyHash);
        a3.f_2 setModifier = a3.h_2.d;
        k1.q.I(setModifier, materialize, composer);

        // maxHeight is widened to float and passed to h2_2.q with 0.0F. The result goes to h2_2.d
        // with widthFraction, then to backdropSurface with backdrop, shape and backgroundColor.
        float maxHeightDp = this.maxHeight;
        a2.m_2 emptyModifier = a2.m_2.a;
        a2.p_2 modifierC = e0.c_2.B(ReaderSettingsKt.backdropSurface(h2_2.d(h2_2.q(emptyModifier, 0.0F, maxHeightDp, 1), this.widthFraction), this.backdrop, this.shape, this.backgroundColor, 28), 16, 18);
        a2.e_2 alignmentStart = a2.b_2.n;
        e0.x_2 columnMeasurePolicy = e0.w_2.a(e0.i_2.c, alignmentStart, composer, 48);
        int i2 = Long.hashCode(composerImpl.T);
        k1.m1_2 compositionContextM = composerImpl.m();
        a2.p_2 modifierMaterialize = a2.a_2.c(modifierC, composer);
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(constructor);
        } else {
            composerImpl.r0();
        }
        k1.q.I(setMeasurePolicy, columnMeasurePolicy, composer);
        k1.q.I(setCompositionLocalMap, compositionContextM, composer);
        i4.b_2.t(i2, composer, setCompositeKeyHash, composer, applyKeyHash);
        k1.q.I(setModifier, modifierMaterialize, composer);

        // Header row: title and, while loading, a progress indicator
        a2.p_2 rowModifier = h2_2.d(emptyModifier, 1.0F);
        a2.f_2 alignmentCenterVertically = a2.b_2.j;
        d2_2 rowMeasurePolicy = e0.b2_2.a(e0.i_2.a, alignmentCenterVertically, composer, 48);
        int i3 = Long.hashCode(composerImpl.T);
        k1.m1_2 rowCompositionContext = composerImpl.m();
        a2.p_2 rowMaterialize = a2.a_2.c(rowModifier, composer);
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(constructor);
        } else {
            composerImpl.r0();
        }
        k1.q.I(setMeasurePolicy, rowMeasurePolicy, composer);
        k1.q.I(setCompositionLocalMap, rowCompositionContext, composer);
        i4.b_2.t(i3, composer, setCompositeKeyHash, composer, applyKeyHash);
        k1.q.I(setModifier, rowMaterialize, composer);
        // Key 1627943191 brackets only the title lookup; every d0 here must stay matched by
        // exactly one q(false).
        composerImpl.d0(1627943191);
        String name = this.fileName;
        // An empty fileName shows the R.string.remote_archive_prepare_untitled text instead; a
        // null fileName would throw on length().
        String title = name.length() == 0 ? a.a_2.I(composer, R.string.remote_archive_prepare_untitled) : name;
        composerImpl.q(false);
        p2_2 localTypography = k9_2.b;
        l3.m0_2 titleBase = ((j9_2) composerImpl.k(localTypography)).g;
        // The title size is 20 via vh.c_2.t, while the subtitle, step lines, detail and button
        // label all use 13.
        long titleSize = vh.c_2.t(20);
        p2_2 localColorScheme = a1.a1_2.a;
        l3.m0_2 titleStyle = l3.m0_2.a(titleBase, ((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0L, null, null, 0L, titleSize, null, null, 16646142);
        // weight is the literal 1.0F, so this check never reports.
        if (!(1.0F > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero");
        }
        e0.m1_2 weight = new e0.m1_2(1.0F, true);
        // gap (8) is reused as a padding value for the title and as the spacing passed to e0.i_2.g
        // for the step list.
        float gap = 8;
        i9_2.b(title, e0.c_2.E(weight, 0.0F, 0.0F, gap, 0.0F, 11), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                null, titleStyle, composer, 0, 3120, 55292);
        boolean failed = this.failed;
        // Each branch opens and closes its own group key, including the failed branch that emits
        // nothing, so the d0/q(false) pairs stay balanced either way.
        if (!failed) {
            composerImpl.d0(-1072719458);
            c5_2.a(h2_2.l(emptyModifier, 20), fm.m_2.d((a1.z0_2) composerImpl.k(localColorScheme)), 2, 0L, 0, composer, 390, 24);
            composerImpl.q(false);
        } else {
            composerImpl.d0(-1072457260);
            composerImpl.q(false);
        }
        // This q(true) pairs with the header row's h0, which closes that row before the spacer.
        composerImpl.q(true);

        // spacing (10) feeds this spacer and both bm.u1_2.g calls.
        float spacing = 10;
        e0.c_2.g(h2_2.f(emptyModifier, spacing), composer);
        RemoteArchivePrepareState state = this.state;
        // Once failed, the subtitle switches from state.loadTitleRes to the
        // R.string.remote_archive_error_title text.
        String subtitle = a.a_2.I(composer, failed ? R.string.remote_archive_error_title : state.loadTitleRes);
        l3.m0_2 subtitleBase = ((j9_2) composerImpl.k(localTypography)).j;
        long subtitleSize = vh.c_2.t(13);
        // The factors applied to f() through h2.v_2.b are 0.72 here, 0.14 for the a1.d1.e call,
        // 0.85 for completed lines and 0.95 for pending ones.
        l3.m0_2 subtitleStyle = l3.m0_2.a(subtitleBase, h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.72F), subtitleSize, null, null, 0L, 0L, null, null,
                16777212);
        i9_2.b(subtitle, h2_2.d(emptyModifier, 1.0F), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0,
                65532);
        a1.d1.e(bm.u1_2.g(emptyModifier, spacing, composer, emptyModifier, 1.0F), h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.14F), 1, 0.0F, composer, 390, 8);

        // Scrollable list of the preparation steps
        a2.p_2 linesModifier = y.n_2.u(h2_2.f(bm.u1_2.g(emptyModifier, spacing, composer, emptyModifier, 1.0F), failed ? 280 : 220), y.n_2.t(composer), true);
        e0.x_2 linesMeasurePolicy = e0.w_2.a(e0.i_2.g(gap), a2.b_2.m, composer, 6);
        int linesKey = Long.hashCode(composerImpl.T);
        k1.m1_2 linesCompositionContext = composerImpl.m();
        a2.p_2 linesMaterialize = a2.a_2.c(linesModifier, composer);
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(constructor);
        } else {
            composerImpl.r0();
        }
        k1.q.I(setMeasurePolicy, linesMeasurePolicy, composer);
        k1.q.I(setCompositionLocalMap, linesCompositionContext, composer);
        i4.b_2.t(linesKey, composer, setCompositeKeyHash, composer, applyKeyHash);
        k1.q.I(setModifier, linesMaterialize, composer);
        // Key 1089986740 wraps the whole loop and closes at the q(false) after it; an empty lines
        // list leaves this group empty.
        composerImpl.d0(1089986740);
        // The raw List is cast element by element, so anything other than a
        // RemoteArchivePrepareLine in state.lines throws ClassCastException here.
        for (RemoteArchivePrepareLine line : (List<RemoteArchivePrepareLine>) state.lines) {
            // Each line gets one of two marker prefixes, chosen by completed, before its text.
            String lineText = (line.completed ? "\u2713 " : "\u2026 ").concat(line.text);
            l3.m0_2 lineBase = ((j9_2) composerImpl.k(k9_2.b)).j;
            long lineSize = vh.c_2.t(13);
            long lineHeight = vh.c_2.t(18);
            long lineColor;
            if (line.completed) {
                composerImpl.d0(-569731484);
                lineColor = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.85F);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-569596572);
                lineColor = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.95F);
                composerImpl.q(false);
            }
            l3.m0_2 lineStyle = l3.m0_2.a(lineBase, lineColor, lineSize, null, null, 0L, lineHeight, null, null, 16646140);
            i9_2.b(lineText, h2_2.d(emptyModifier, 1.0F), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 6, 0, null, lineStyle, composer, 48,
                    3120, 55292);
        }
        composerImpl.q(false);
        // The detail is emitted only when failed. It comes after the step lines and before the
        // q(true) that pairs with the list block's h0, so it sits in the same block as the lines.
        if (failed) {
            composerImpl.d0(-569137679);
            String stepLabel = state.failedStepLabel;
            // A null failedStepLabel falls back to the R.string.remote_archive_error_unknown_step
            // text through bm.u1_2.o; a present label still opens and closes key 1090019892.
            if (stepLabel == null) {
                stepLabel = bm.u1_2.o(composerImpl, 1090021659, R.string.remote_archive_error_unknown_step, composer, false);
            } else {
                composerImpl.d0(1090019892);
                composerImpl.q(false);
            }
            String fatalError = state.fatalError;
            // The label and the error fill the R.string.remote_archive_error_detail arguments in
            // that order, and a null fatalError is passed as an empty string. For example, label
            // "Extract" with no error gives the arguments ("Extract", "").
            String detail = a.a_2.H(R.string.remote_archive_error_detail, new Object[]{stepLabel, fatalError == null ? "" : fatalError}, composer);
            l3.m0_2 detailBase = ((j9_2) composerImpl.k(k9_2.b)).j;
            long detailSize = vh.c_2.t(13);
            long detailHeight = vh.c_2.t(18);
            // Unlike the other texts, the detail color is the b() value with no factor applied.
            l3.m0_2 detailStyle = l3.m0_2.a(detailBase, ((a1.z0_2) composerImpl.k(a1.a1_2.a)).b(), detailSize, null, null, 0L, detailHeight, null, null,
                    16646140);
            i9_2.b(detail, h2_2.d(emptyModifier, 1.0F), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 48, 0,
                    65532);
            composerImpl.q(false);
        } else {
            composerImpl.d0(-568256442);
            composerImpl.q(false);
        }
        composerImpl.q(true);

        // Dismiss (after an error) or cancel button
        e0.c_2.g(h2_2.f(emptyModifier, 12), composer);
        // The label switches to R.string.remote_archive_dismiss once failed and uses
        // R.string.remote_archive_load_cancel otherwise.
        String buttonLabel = a.a_2.I(composer, failed ? R.string.remote_archive_dismiss : R.string.remote_archive_load_cancel);
        a2.p_2 clippedButton = e2.h_2.b(h2_2.f(h2_2.d(emptyModifier, 1.0F), 30), n0.f_2.a(15));
        h2.r0_2 rectangleShape = h2.f0_2.b;
        a2.p_2 buttonBackground = y.n_2.f(clippedButton, this.contentColor, rectangleShape);
        Object remembered = composerImpl.R();
        // The callback is onDismiss when failed and onCancel otherwise, so the label and the
        // action always change together.
        a2.p_2 buttonModifier = y.n_2.k(buttonBackground, (c0.k) (remembered == k1.j.a ? v9.a_2.l(composerImpl) : remembered), null, false, null, failed ? this.onDismiss : this.onCancel, 28);
        y2.o0_2 buttonMeasurePolicy = e0.q.d(centerAlignment, false);
        int i5 = Long.hashCode(composerImpl.T);
        k1.m1_2 buttonCompositionContext = composerImpl.m();
        a2.p_2 buttonMaterialize = a2.a_2.c(buttonModifier, composer);
        a3.i_2.a0.getClass();
        a3.g_2 buttonConstructor = a3.h_2.b;
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(buttonConstructor);
        } else {
            composerImpl.r0();
        }
        k1.q.I(a3.h_2.f, buttonMeasurePolicy, composer);
        k1.q.I(a3.h_2.e, buttonCompositionContext, composer);
        Integer buttonKeyHash = i5;
        k1.q.I(a3.h_2.g, buttonKeyHash, composer);
        k1.q.E(composer, a3.h_2.h);
        k1.q.I(a3.h_2.d, buttonMaterialize, composer);
        l3.m0_2 buttonStyle = l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).k_2, 0L, vh.c_2.t(13), null, null, 0L, 0L, null, null,
                16777213);
        // dismissColor is passed to the label call whichever form is shown.
        i9_2.b(buttonLabel, null, this.dismissColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 0, 65530);
        // The three true arguments match the three h0 starts that still lack a q(true): the button
        // block, the column and the outer container.
        p8.a_2.v(composerImpl, true, true, true);
        return ui.q.a;
    }
}
