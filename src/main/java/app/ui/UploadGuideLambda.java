/*
 * Packs seventeen behaviours behind one Function2: the final kind field picks a branch in invoke,
 * and the single captured action is handed to another composable, wrapped into a cached
 * DownloadCollector, or run directly. An instance stays on one branch for its whole life because
 * both fields are set only by the constructors. Branches 0–2, 4 and 9 only type-check the second
 * argument. Branches 3, 5–8, 13–15 and the default read its low bits and call U to choose between
 * their work and X. Branches 10–12 cast both arguments and just invoke the action. Branch 3, the
 * upload guide layout, builds its node tree directly through ComposerImpl calls.
 */
package app.ui;

import net.fenriria.app.R;

public final class UploadGuideLambda implements app.function.Function2 {
    /**
     * Values 0 to 15 have their own case; any other value, including 16 and negatives, falls to
     * the default branch.
     */
    public final int kind;
    /**
     * The only callback every branch uses; branches 3 and 6 also pass it to g before deciding
     * whether to reuse a cached DownloadCollector built from it.
     */
    public final app.function.Function0 action;

    /**
     * The leading int is dropped, so this behaves exactly like the two-argument constructor at the
     * end of the class.
     */
    public UploadGuideLambda(int ignored, int kind, app.function.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    // Several unrelated composable and callback bodies share this class; kind selects which one runs.
    @Override
    public final Object invoke(Object composerObj, Object changedBoxed) {
        // Branches 0–2 break and return through the shared Unit.a after the switch; every other
        // branch returns Unit.a itself, so all paths give the same result.
        switch (kind) {
            case 0:
                {
                    // As in branches 1, 2, 4 and 9, the Integer cast below only checks the type of
                    // changedBoxed: a null or non-Integer value throws, and the value itself is
                    // discarded.
                    k1.Composer composer = (k1.Composer) composerObj;
                    ((Integer) changedBoxed).getClass();
                    // The flags passed on come from the constant 1 through ComposerUtils.K, never
                    // from the incoming value.
                    int flags = k1.ComposerUtils.K(1);
                    ComposeDialogView.i(action, composer, flags);
                    break;
                }
            // Branches 1 and 2 repeat branch 0's shape exactly and differ only in which composable
            // receives the action.
            case 1:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    ((Integer) changedBoxed).getClass();
                    int flags = k1.ComposerUtils.K(1);
                    app.ui2.SettingsProSectionKt.renderSignedOutHeader(action, composer, flags);
                    break;
                }
            case 2:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    ((Integer) changedBoxed).getClass();
                    int flags = k1.ComposerUtils.K(1);
                    app.membership.ui.MembershipUpsellKt.UnlockSection(action, composer, flags);
                    break;
                }
            case 3:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    // Unboxing throws NullPointerException if changedBoxed is null.
                    int intValue = (Integer) changedBoxed;
                    // Only the low two bits matter: 2 (binary 10) gives false, and 0, 1 and 3 give
                    // true. For example, 6 & 3 = 2 gives false, while 7 & 3 = 3 gives true.
                    boolean shouldRun = (intValue & 3) != 2;
                    // defaultBit is the lowest bit alone, 0 or 1, and goes to U together with
                    // shouldRun.
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    a3.p2_2 slotTable = composerImpl.a;
                    // When U returns false, none of the layout below runs and only X is called in
                    // the else path.
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        app.insets.ScopeHolder scopeHolder = app.insets.ModifierFactory.c;
                        long alphaColor = h2.Color2.b(h2.Color2.b, 0.35F);
                        // The shape is kept in a local because the same object is reused for the
                        // second block's background and for the thin box under the title.
                        h2.r0_2 shape = h2.f0_2.b;
                        a2.Modifier modifier = app.insets.ColumnsAndRows.F(app.insets.ColumnsAndRows.v(app.translate.stages.Icon2.f(scopeHolder, alphaColor, shape)));
                        y2.MeasurePolicy measurePolicy = app.insets.BoxLayout.d(a2.Alignment.e, false);
                        // Every node block follows the same order. It hashes composerImpl.T, takes
                        // the CompositionContext from m() and resolves the modifier through
                        // a2.a_2.c. It then calls h0 and either l(composableFactory) or r0, and
                        // finally runs the measure-policy, context, key-hash, applier and modifier
                        // setters. Later blocks fold the key-hash and applier steps into
                        // LogFormatter.t.
                        int keyHash = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext = composerImpl.m();
                        a2.Modifier modifier1 = a2.a_2.c(modifier, composer);
                        a3.ComposeNodeHolder.a0.getClass();
                        // composableFactory and the setters fetched below are read once here and
                        // reused by all seven node blocks in this branch.
                        a3.ComposableFactory composableFactory = a3.ComposeNodeHelper.b;
                        composerImpl.h0();
                        // S decides between l with the factory and r0; both paths continue into
                        // the same setter sequence.
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        a3.ComposeSetter setMeasurePolicy = a3.ComposeNodeHelper.f;
                        k1.ComposerUtils.I(setMeasurePolicy, measurePolicy, composer);
                        a3.ComposeSetter setCompositionContext = a3.ComposeNodeHelper.e;
                        k1.ComposerUtils.I(setCompositionContext, compositionContext, composer);
                        Integer keyHashBoxed = keyHash;
                        a3.ComposeSetter setKeyHash = a3.ComposeNodeHelper.g;
                        k1.ComposerUtils.I(setKeyHash, keyHashBoxed, composer);
                        a3.e_2 applier = a3.ComposeNodeHelper.h;
                        // Here E receives the applier directly; the later blocks pass it through
                        // LogFormatter.t together with setKeyHash and the block's own hash.
                        k1.ComposerUtils.E(composer, applier);
                        a3.ComposeSetter setModifier = a3.ComposeNodeHelper.d;
                        k1.ComposerUtils.I(setModifier, modifier1, composer);
                        a2.ColorPalette colorPalette = a2.ColorPalette.a;
                        // The second block's modifier combines ModifierFactory.d at 0.92 with the
                        // n0.f_2.a(24) shape, then Icon2.f adds ColorScheme2.h() and the shared
                        // shape below.
                        a2.Modifier modifier2 = e2.h_2.b(app.insets.ModifierFactory.d(colorPalette, 0.92F), n0.f_2.a(24));
                        k1.CompositionLocalKey localKey = DragBounds.a;
                        // composerImplAgain is the same composer cast again; it is used only for k
                        // lookups of DragBounds.a and LocalTypography.b.
                        k1.ComposerImpl composerImplAgain = (k1.ComposerImpl) composer;
                        a2.Modifier modifier3 = app.translate.stages.Icon2.f(modifier2, ((ColorScheme2) composerImplAgain.k(localKey)).h(), shape);
                        // a2.Alignment.a is kept as boxAlignment and reused for three later
                        // BoxLayout.d measure policies.
                        a2.g_2 boxAlignment = a2.Alignment.a;
                        y2.MeasurePolicy measurePolicy1 = app.insets.BoxLayout.d(boxAlignment, false);
                        int keyHash1 = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext1 = composerImpl.m();
                        a2.Modifier modifier4 = a2.a_2.c(modifier3, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.ComposerUtils.I(setMeasurePolicy, measurePolicy1, composer);
                        k1.ComposerUtils.I(setCompositionContext, compositionContext1, composer);
                        logging.LogFormatter.t(keyHash1, composer, setKeyHash, composer, applier);
                        k1.ComposerUtils.I(setModifier, modifier4, composer);
                        a2.Modifier modifier5 = app.translate.stages.Icon2.u(colorPalette, app.translate.stages.Icon2.t(composer), true);
                        // largeSpacing (18) goes to ColumnsAndRows.B here together with 16. It is
                        // reused for the section gaps, the ModifierFactory.o call and both
                        // UiUtils.g calls.
                        float largeSpacing = 18;
                        a2.Modifier modifier6 = app.insets.ColumnsAndRows.B(modifier5, largeSpacing, 16);
                        app.insets.d_2 alignmentKey = app.insets.AlignmentKeys.c;
                        // The third block's measure policy comes from Alignments.a with
                        // AlignmentKeys.c and a2.Alignment.m. The fifth block uses the same key
                        // with a2.Alignment.n and 48.
                        app.insets.Alignment alignment = app.insets.Alignments.a(alignmentKey, a2.Alignment.m, composer, 0);
                        int keyHash2 = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext2 = composerImpl.m();
                        a2.Modifier modifier7 = a2.a_2.c(modifier6, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.ComposerUtils.I(setMeasurePolicy, alignment, composer);
                        k1.ComposerUtils.I(setCompositionContext, compositionContext2, composer);
                        logging.LogFormatter.t(keyHash2, composer, setKeyHash, composer, applier);
                        k1.ComposerUtils.I(setModifier, modifier7, composer);
                        // The fourth block gets ModifierFactory.d at 1.0 and a boxAlignment
                        // policy, and it wraps both the title block and the close-icon block.
                        a2.Modifier modifier8 = app.insets.ModifierFactory.d(colorPalette, 1.0F);
                        y2.MeasurePolicy measurePolicy2 = app.insets.BoxLayout.d(boxAlignment, false);
                        int keyHash3 = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext3 = composerImpl.m();
                        a2.Modifier modifier9 = a2.a_2.c(modifier8, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.ComposerUtils.I(setMeasurePolicy, measurePolicy2, composer);
                        k1.ComposerUtils.I(setCompositionContext, compositionContext3, composer);
                        logging.LogFormatter.t(keyHash3, composer, setKeyHash, composer, applier);
                        k1.ComposerUtils.I(setModifier, modifier9, composer);
                        a2.e_2 horizontal = a2.Alignment.n;
                        // The fifth block's modifier passes ModifierFactory.d at 1.0 through
                        // ColumnsAndRows.C with 44, 0.0 and 2, and this block holds the title and
                        // the box under it.
                        a2.Modifier modifier10 = app.insets.ColumnsAndRows.C(app.insets.ModifierFactory.d(colorPalette, 1.0F), 44, 0.0F, 2);
                        app.insets.Alignment alignment1 = app.insets.Alignments.a(alignmentKey, horizontal, composer, 48);
                        int keyHash4 = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext4 = composerImpl.m();
                        a2.Modifier modifier11 = a2.a_2.c(modifier10, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.ComposerUtils.I(setMeasurePolicy, alignment1, composer);
                        k1.ComposerUtils.I(setCompositionContext, compositionContext4, composer);
                        logging.LogFormatter.t(keyHash4, composer, setKeyHash, composer, applier);
                        k1.ComposerUtils.I(setModifier, modifier11, composer);
                        // The title text comes from R.string.upload_guide_title and is styled from
                        // the h6 entry of LocalTypography, which TextStyle.a rebuilds with
                        // EventDispatcher.t(16) and the shared palette.
                        String title = a.DocumentQueries.I(composer, R.string.upload_guide_title);
                        k1.CompositionLocalKey typographyKey = LocalTypography.b;
                        app.dispatch.TextStyle titleStyle = ((Typography) composerImplAgain.k(typographyKey)).h6;
                        // This palette object is reused for the got-it label at the bottom of the
                        // layout.
                        p3.ColorPalette palette = p3.ColorPalette.f;
                        DialogComponents.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                app.dispatch.TextStyle.a(titleStyle, 0L, vh.EventDispatcher.t(16), palette, null, 0L, 0L, null, null, 16777209), composer, 0, 0,
                                65534);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, 8), composer);
                        // The box under the title uses ModifierFactory.o with largeSpacing, then f
                        // with 4, the n0.f_2.a(2) shape and ColorScheme2.g().
                        app.insets.BoxLayout.a(app.translate.stages.Icon2.f(e2.h_2.b(app.insets.ModifierFactory.f(app.insets.ModifierFactory.o(colorPalette, largeSpacing), 4), n0.f_2.a(2)), ((ColorScheme2) composerImplAgain.k(localKey)).g(),
                                shape), composer, 0);
                        // The seven q(true) calls balance the seven h0 blocks in nested order;
                        // this first one matches the fifth block, the title block.
                        composerImpl.q(true);
                        a2.g_2 arrangement = a2.Alignment.c;
                        a2.Modifier modifier12 = app.insets.u_2.a.a(colorPalette, arrangement);
                        app.function.Function0 action = this.action;
                        // The kind-7 DownloadCollector is rebuilt only when g(action) returns true
                        // or R returns the ComposerEmpty.a sentinel. The new object is handed to
                        // o0; otherwise the object read from R is reused as is.
                        boolean invalidated = composerImpl.g(action);
                        Object cachedLambda = composerImpl.R();
                        k1.c_2 emptyValue = k1.ComposerEmpty.a;
                        if (invalidated || cachedLambda == emptyValue) {
                            cachedLambda = new DownloadCollector(7, action);
                            composerImpl.o0(cachedLambda);
                        }
                        // The cached lambda goes into Icon2.l with false, null and 15.
                        // ColumnsAndRows.A then wraps that result with 6 to form the sixth block's
                        // modifier.
                        a2.Modifier modifier13 = app.insets.ColumnsAndRows.A(app.translate.stages.Icon2.l(modifier12, false, null, (app.function.Function0) cachedLambda, 15), 6);
                        y2.MeasurePolicy measurePolicy3 = app.insets.BoxLayout.d(boxAlignment, false);
                        int keyHash5 = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext5 = composerImpl.m();
                        a2.Modifier modifier14 = a2.a_2.c(modifier13, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.ComposerUtils.I(setMeasurePolicy, measurePolicy3, composer);
                        k1.ComposerUtils.I(setCompositionContext, compositionContext5, composer);
                        logging.LogFormatter.t(keyHash5, composer, setKeyHash, composer, applier);
                        k1.ComposerUtils.I(setModifier, modifier14, composer);
                        // The ic_close drawable is loaded through AppContext.K and passed to
                        // TextKt.Text with a tint taken from ColorScheme2.f() through Color2.b at
                        // 0.7.
                        TextKt.Text(crashreport.event.AppContext.K(R.drawable.ic_close, composer, 0), null, null,
                                h2.Color2.b(((ColorScheme2) composerImplAgain.k(localKey)).f(), 0.7F), composer, 56, 4);
                        // This call and the next match the sixth block and then the fourth, so
                        // only the first three blocks remain unmatched until the end of the
                        // branch.
                        composerImpl.q(true);
                        composerImpl.q(true);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, largeSpacing), composer);
                        // The supported-formats section is a heading from showIconMessage followed
                        // by three showTitleWithSubtitle entries. Each entry reads a title and a
                        // body from paired string resources, with smallSpacing (12) between them.
                        app.home3.AppScreensKt.showIconMessage(a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_title), composer, 0);
                        float smallSpacing = 12;
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, smallSpacing), composer);
                        app.home3.AppScreensKt.showTitleWithSubtitle(0, a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_item1_title),
                                a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_item1_body), composer);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, smallSpacing), composer);
                        app.home3.AppScreensKt.showTitleWithSubtitle(0, a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_item2_title),
                                a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_item2_body), composer);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, smallSpacing), composer);
                        app.home3.AppScreensKt.showTitleWithSubtitle(0, a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_item3_title),
                                a.DocumentQueries.I(composer, R.string.upload_guide_supported_formats_item3_body), composer);
                        // Between the two sections, a BoxLayout.a box is built from UiUtils.g with
                        // largeSpacing, ModifierFactory.f with 1, and ColorScheme2.f() through
                        // Color2.b at 0.08, on the shared shape.
                        app.insets.BoxLayout.a(app.translate.stages.Icon2.f(app.insets.ModifierFactory.f(app.filebrowser.UiUtils.g(colorPalette, largeSpacing, composer, colorPalette, 1.0F), 1),
                                h2.Color2.b(((ColorScheme2) composerImplAgain.k(localKey)).f(), 0.08F), shape), composer, 0);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, largeSpacing), composer);
                        // The import-methods section has the same layout as the formats section: a
                        // heading, then three title-and-body entries separated by smallSpacing.
                        app.home3.AppScreensKt.showIconMessage(a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_title), composer, 0);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, smallSpacing), composer);
                        app.home3.AppScreensKt.showTitleWithSubtitle(0, a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_item1_title),
                                a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_item1_body), composer);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, smallSpacing), composer);
                        app.home3.AppScreensKt.showTitleWithSubtitle(0, a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_item2_title),
                                a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_item2_body), composer);
                        app.insets.ColumnsAndRows.g(app.insets.ModifierFactory.f(colorPalette, smallSpacing), composer);
                        app.home3.AppScreensKt.showTitleWithSubtitle(0, a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_item3_title),
                                a.DocumentQueries.I(composer, R.string.upload_guide_import_methods_item3_body), composer);
                        // The button modifier uses ColorScheme2.g() with its own n0.f_2.a(28)
                        // shape rather than the shared one.
                        a2.Modifier modifier15 = app.translate.stages.Icon2.f(app.filebrowser.UiUtils.g(colorPalette, largeSpacing, composer, colorPalette, 1.0F), ((ColorScheme2) composerImplAgain.k(localKey)).g(), n0.f_2.a(28));
                        // The kind-8 DownloadCollector follows the same rebuild-or-reuse rule as
                        // the kind-7 one above, keyed on the same action.
                        boolean invalidated1 = composerImpl.g(action);
                        Object cachedLambda1 = composerImpl.R();
                        if (invalidated1 || cachedLambda1 == emptyValue) {
                            cachedLambda1 = new DownloadCollector(8, action);
                            composerImpl.o0(cachedLambda1);
                        }
                        a2.Modifier modifier16 = app.insets.ColumnsAndRows.C(app.translate.stages.Icon2.l(modifier15, false, null, (app.function.Function0) cachedLambda1, 15), 0.0F, 14, 1);
                        // RowLayoutHelper.a with AlignmentKeys.e, a2.Alignment.k and 54 supplies
                        // the measure policy of the seventh block, which holds the got-it label.
                        app.insets.LayoutMeasureResult layoutResult = app.insets.RowLayoutHelper.a(app.insets.AlignmentKeys.e, a2.Alignment.k, composer, 54);
                        int keyHash6 = Long.hashCode(composerImpl.T);
                        k1.CompositionContext compositionContext6 = composerImpl.m();
                        a2.Modifier modifier17 = a2.a_2.c(modifier16, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(composableFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.ComposerUtils.I(setMeasurePolicy, layoutResult, composer);
                        k1.ComposerUtils.I(setCompositionContext, compositionContext6, composer);
                        logging.LogFormatter.t(keyHash6, composer, setKeyHash, composer, applier);
                        k1.ComposerUtils.I(setModifier, modifier17, composer);
                        // The label text comes from R.string.upload_guide_got_it. It is styled
                        // from the body1 typography entry with ColorScheme2.d() as colour and
                        // EventDispatcher.t(14).
                        DialogComponents.b(a.DocumentQueries.I(composer, R.string.upload_guide_got_it), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null,
                                app.dispatch.TextStyle.a(((Typography) composerImplAgain.k(typographyKey)).body1, ((ColorScheme2) composerImplAgain.k(localKey)).d(), vh.EventDispatcher.t(14), palette, null, 0L,
                                0L, null, null, 16777208), composer, 0, 0, 65534);
                        // These four calls match, from the innermost out, the seventh block and
                        // then the third, second and first, bringing the count of unmatched h0
                        // blocks back to zero.
                        composerImpl.q(true);
                        composerImpl.q(true);
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        // Reached only when U returned false; the else path calls X and nothing
                        // else.
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 4:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    ((Integer) changedBoxed).getClass();
                    // K receives 7 here and in branch 9, unlike the 1 used in branches 0–2; the
                    // incoming value is again only type-checked.
                    int flags = k1.ComposerUtils.K(7);
                    app.home3.AppScreensKt.showDismissDialog(action, composer, flags);
                    return ui.Unit.a;
                }
            case 5:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    // Branches 5, 7, 8, 13, 14 and 15 call ComposeDialogView.showDialog with
                    // identical arguments apart from the content lambda, and each is guarded by
                    // the same U/X choice.
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        u1.ContentLambda contentLambda = app.ui.compose2.ComposeScreens.lambdaFour;
                        ComposeDialogView.showDialog(action, null, false, null, contentLambda, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 6:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        // The modifier starts from ModifierFactory.c with Color2.b at 0.4 and the
                        // h2.f0_2.b shape, the same shape object branch 3 uses.
                        a2.Modifier modifier = app.translate.stages.Icon2.f(app.insets.ModifierFactory.c, h2.Color2.b(h2.Color2.b, 0.4F), h2.f0_2.b);
                        app.function.Function0 action = this.action;
                        // The kind-10 DownloadCollector is rebuilt only when g(action) is true or
                        // R returns the ComposerEmpty.a sentinel; otherwise the cached object is
                        // reused.
                        boolean changed = composerImpl.g(action);
                        Object cached = composerImpl.R();
                        if (changed || cached == k1.ComposerEmpty.a) {
                            cached = new DownloadCollector(10, action);
                            composerImpl.o0(cached);
                        }
                        // The cached lambda reaches BoxLayout.a through Icon2.l with the same
                        // false, null, 15 arguments branch 3 uses.
                        app.insets.BoxLayout.a(app.translate.stages.Icon2.l(modifier, false, null, (app.function.Function0) cached, 15), composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 7:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        // Only the content lambda, lambdaEight, differs from branch 5.
                        u1.ContentLambda contentLambda = app.ui.compose2.ComposeScreens.lambdaEight;
                        ComposeDialogView.showDialog(action, null, false, null, contentLambda, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 8:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        // Only the content lambda, lambdaNine, differs from branch 5.
                        u1.ContentLambda contentLambda = app.ui.compose2.ComposeScreens.lambdaNine;
                        ComposeDialogView.showDialog(action, null, false, null, contentLambda, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 9:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    ((Integer) changedBoxed).getClass();
                    int flags = k1.ComposerUtils.K(7);
                    // Same shape as branch 4, with flags from K(7), but the action goes to
                    // PrivacyPolicyDialog.
                    app.ui.compose2.ComposeScreens.PrivacyPolicyDialog(action, composer, flags);
                    return ui.Unit.a;
                }
            case 10:
                {
                    // The casts only check argument types: a wrong type throws ClassCastException
                    // before the action runs, a null passes, and neither scope nor point is used.
                    g2.b_2 scope = (g2.b_2) composerObj;
                    y3.PackedPoint point = (y3.PackedPoint) changedBoxed;
                    action.invoke();
                    return ui.Unit.a;
                }
            // Identical to branch 10: both arguments are cast and ignored, then the action runs.
            case 11:
                {
                    g2.b_2 scope = (g2.b_2) composerObj;
                    y3.PackedPoint point = (y3.PackedPoint) changedBoxed;
                    action.invoke();
                    return ui.Unit.a;
                }
            // Identical to branches 10 and 11.
            case 12:
                {
                    g2.b_2 scope = (g2.b_2) composerObj;
                    y3.PackedPoint point = (y3.PackedPoint) changedBoxed;
                    action.invoke();
                    return ui.Unit.a;
                }
            case 13:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        // The content lambda here comes from ReaderAiHdUtils rather than
                        // ComposeScreens; the call itself matches branch 5.
                        u1.ContentLambda contentLambda = app.reader2.ReaderAiHdUtils.threadKey;
                        ComposeDialogView.showDialog(action, null, false, null, contentLambda, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 14:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        // The content lambda is TranslateState.pinSelectionContent, passed inline;
                        // the arguments otherwise match branch 5.
                        ComposeDialogView.showDialog(action, null, false, null, app.translate.TranslateState.pinSelectionContent, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            case 15:
                {
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        // The content lambda is ReaderSettingsKt.ErrorPlaceholder; the arguments
                        // otherwise match branch 5.
                        u1.ContentLambda contentLambda = app.reader3.ReaderSettingsKt.ErrorPlaceholder;
                        ComposeDialogView.showDialog(action, null, false, null, contentLambda, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
            default:
                {
                    // Reached for kind 16 and for any other value outside 0–15, including
                    // negatives.
                    k1.Composer composer = (k1.Composer) composerObj;
                    int intValue = (Integer) changedBoxed;
                    boolean shouldRun = (intValue & 3) != 2;
                    int defaultBit = intValue & 1;
                    k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
                    if (composerImpl.U(defaultBit, shouldRun)) {
                        u1.ContentLambda spinnerLambda = app.reader3.ReaderSettingsKt.SpinnerContent;
                        // Unlike the dialog branches, this one passes the action and the
                        // SpinnerContent lambda to SettingsSection.Section, behind the same U/X
                        // choice.
                        SettingsSection.Section(action, null, false, spinnerLambda, composer, 24576, 14);
                    } else {
                        composerImpl.X();
                    }
                    return ui.Unit.a;
                }
        }
        // Reached only from branches 0–2, which break instead of returning.
        return ui.Unit.a;
    }

    /**
     * Stores kind and action exactly as the three-argument constructor does, without the leading
     * int.
     */
    public UploadGuideLambda(int kind, app.function.Function0 action) {
        this.kind = kind;
        this.action = action;
    }
}
