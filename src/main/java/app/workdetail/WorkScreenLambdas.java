/*
 * Holds twenty-seven small composable bodies behind a single Function3 entry point, and the final
 * index field set at construction picks which body invoke runs. Each call arrives as three untyped
 * arguments: a receiver scope, the Composer, and a boxed int of change flags, and each body casts
 * all three before use. Every body passes bit 0 of the flags and a boolean derived from the flags
 * to ComposerImpl.U, then calls skipToGroupEnd when U returns false; on true, all but one emit
 * content. Cases 1 and 9 also build a vector icon on first use and keep it in a static field on
 * another class, so later calls from any instance reuse it. Cases 18 to 25 are routed to private
 * helper methods instead of being written inline.
 */
package app.workdetail;

import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.insets.RowScope;
import app.reader.LazyItemScope;
import h2.SolidColor;
import app.function.Function2;
import app.function.Function3;
import jj.Intrinsics;
import jj.PathBuilder;
import k1.Composer;
import k1.ComposerImpl;
import m2.Painter;
import n2.Close;
import n2.CurveTo;
import n2.ImageVector;
import n2.MoveTo;
import n2.RelativeCurveTo;
import p3.FontWeight;
import app.theme.AppThemeKt;
import ui.Unit;

import java.util.ArrayList;

import net.fenriria.app.R;

/**
 * Instances carry no state besides index, so two instances built with the same index behave the
 * same. An index outside 0 to 25, including a negative one, lands in the default branch of invoke.
 */
public final class WorkScreenLambdas implements Function3 {
    /**
     * Fixed at construction and never reassigned; only the switch in invoke reads it.
     */
    public final int index;

    /**
     * Any int is accepted without a range check; the value is only interpreted later, when invoke
     * switches on it.
     */
    public WorkScreenLambdas(int i) {
        this.index = i;
    }

    /**
     * Used for index 18. Unlike the other bodies, it treats the receiver as a Function2 and calls
     * it as nested content. For that reason it first folds the receiver's change state into the
     * flags, and only then decides whether to run or skip.
     */
    private final Object invokeContent(Object receiver, Object composerArg, Object changedArg) {
        Function2 function2 = (Function2) receiver;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if changedArg is null and ClassCastException if it
        // is not an Integer; the same holds in every body.
        int flags = ((Integer) changedArg).intValue();
        // The lookup runs only when neither bit 1 nor bit 2 is set. The composer is asked whether
        // the Function2 instance differs from the last call: 4 is ORed in if it does, 2 if not.
        // Example: flags 0 with an unchanged instance becomes 2.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changedInstance(function2) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4, so the result is false only for exactly 18 (bits 4 and 1
        // set, bit 0 clear). Continuing the example, 2 & 19 is 2, so changed is true. An incoming
        // 18 skips the lookup above and gives false.
        boolean changed = (flags & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // U receives only bit 0 of the flags plus changed, and its result alone decides between
        // running the receiver and skipping.
        if (composerImpl.U(flags & 1, changed)) {
            // Only bits 1 to 3 (flags & 14) are forwarded, so the nested call never sees bit 0 or
            // bit 4. Example: incoming 19 skips the lookup, gives changed true, and forwards 19 &
            // 14 = 2.
            function2.invoke(composer, Integer.valueOf(flags & 14));
        } else {
            // On this branch the receiver Function2 is not called at all.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 19, with a RowScope receiver checked under $this$Button. Unlike the text-only
     * bodies, it passes a painter from the ic_reader_share drawable to y.n_2.c, and then
     * R.string.share_preview_action to i9_2.b. Both calls start from the shared modifier a2.m_2.a.
     */
    private final Object shareButton(Object receiver, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Mask 17 keeps bits 0 and 4, so changed is false only when bit 4 is set and bit 0 is
        // clear. Flags 16 gives false; flags 17 or 0 give true. Unlike invokeContent, no lookup on
        // the receiver is made first.
        boolean changed = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.U(flags & 1, changed)) {
            // The painter is fetched through yh.a_2.K on every call that reaches this branch;
            // nothing in this class caches it.
            Painter painter = yh.a_2.K(R.drawable.ic_reader_share, composer, 0);
            a2.m_2 modifier = a2.m_2.a;
            long contentColor = h2.v_2.e;
            // contentColor goes only to this painter call, wrapped in h2.n_2 with 5. The label
            // below passes 0L in the position where case 1 passes its colour.
            y.n_2.c(painter, null, e0.h2_2.l(modifier, 16), null, null, 0.0f, new h2.n_2(contentColor, 5), composer, 1573304, 56);
            // The label also gets its own modifier from e0.c_2.E and weight FontWeight.e, neither
            // of which the plain text bodies set.
            i9_2.b(a.a_2.I(composer, R.string.share_preview_action), e0.c_2.E(modifier, 6, 0.0f, 0.0f, 0.0f, 14), 0L, vh.c_2.t(14), null, FontWeight.e, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 20, with an sg.a_2 receiver. When U returns true, the body falls straight
     * through to return Unit without emitting anything, so only the false branch acts.
     */
    private final Object imageComponent(Object receiver, Object composerArg, Object changedArg) {
        sg.a_2 imageComponentScope = (sg.a_2) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // The cast on the first line of the body runs before this check, so a receiver of another
        // type throws ClassCastException there and never reaches the check.
        Intrinsics.checkNotNullParameter(imageComponentScope, "$this$rememberImageComponent");
        boolean changed = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.U(flags & 1, changed)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 21. The body matches cases 0 and 3 argument for argument, so all three
     * indexes produce the same cancel label; a change to one does not carry over to the other two.
     */
    private final Object cancelButton(Object receiver, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        boolean changed = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Taken for most flag values; only flags with bit 4 set and bit 0 clear can make changed
        // false before U is asked.
        if (composerImpl.U(flags & 1, changed)) {
            i9_2.b(a.a_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 22. Like invokeContent, it folds the receiver's state into the flags first,
     * but through changed() on the z.c_2 value instead of changedInstance. It then emits content
     * instead of calling the receiver.
     */
    private final Object indicatorContent(Object receiver, Object composerArg, Object changedArg) {
        z.c_2 contextMenuColors = (z.c_2) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // Same bits 1 and 2 test as in invokeContent: the lookup happens only when neither bit is
        // set, ORing in 4 when the composer reports a change and 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(contextMenuColors) ? 4 : 2;
        }
        // Mask 19 again, so only an exact 18, incoming or after the OR, yields false.
        boolean changed = (flags & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.U(flags & 1, changed)) {
            // The modifier chain is built from the inside out. a2.m_2.a goes through e0.c_2.C with
            // z.f_2.l, then e0.h2_2.d with 1.0f, then e0.h2_2.f with z.f_2.k_2, and finally
            // y.n_2.f with the receiver's field c and h2.f0_2.b, before e0.q.a receives it. Field
            // c is the only part of the receiver that is read.
            e0.q.a(y.n_2.f(e0.h2_2.f(e0.h2_2.d(e0.c_2.C(a2.m_2.a, 0.0f, z.f_2.l, 1), 1.0f), z.f_2.k_2), contextMenuColors.c, h2.f0_2.b), composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 23. It differs from the plain text bodies only in its third argument and the
     * last int. The third argument is a colour that AppThemeKt.dividerColor computes from the
     * value the composer supplies for a1.a1_2.a.
     */
    private final Object retryButton(Object receiver, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        boolean changed = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.U(flags & 1, changed)) {
            // consume is reached only inside the true branch, so the a1.a1_2.a value is read only
            // when content is emitted.
            i9_2.b(a.a_2.I(composer, R.string.reader_retry_load), null, AppThemeKt.dividerColor((a1.z0_2) composerImpl.consume(a1.a1_2.a)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 24: a single-label body for R.string.operation_close with the same argument
     * pattern as cancelButton.
     */
    private final Object closeButton(Object receiver, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        boolean changed = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.U(flags & 1, changed)) {
            i9_2.b(a.a_2.I(composer, R.string.operation_close), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for index 25: the same pattern with R.string.operation_bookmark_add. The default branch
     * of invoke repeats this pattern for R.string.reader_page_bookmark_delete.
     */
    private final Object addBookmarkButton(Object receiver, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        boolean changed = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.U(flags & 1, changed)) {
            i9_2.b(a.a_2.I(composer, R.string.operation_bookmark_add), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Runs the composable body selected by index.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Both are read once, up front. modifier is used only by cases 1, 9 and 12, since the
        // helpers read a2.m_2.a themselves; unit is the value every inline case returns.
        a2.m_2 modifier = a2.m_2.a;
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 17 and the default are written inline, while 18 to 25 delegate to the private
        // methods above.
        switch (this.index) {
            // Inline twin of case 3 and of cancelButton: same label check, same resource and same
            // arguments.
            case 0: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // This expression repeats in every inline case. For instance, flags 16 gives false
                // and usually ends in skipToGroupEnd, while 17 gives true because bit 0 is set.
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Icon plus label for R.string.work_detail_start_reading. Case 9 has the same shape,
            // with different sizes, a different label style and its own icon cache.
            case 1: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    // The cache is a static field of com.bumptech.glide.g_2, so it is shared by
                    // all instances and kept across calls. Case 9 reads kn.h_2.a instead, so the
                    // two icons are built and cached independently.
                    ImageVector menuBookIcon = com.bumptech.glide.g_2.a;
                    // The icon is built once and then cached.
                    if (menuBookIcon == null) {
                        // The name string and the boolean true are the only builder arguments that
                        // set this apart from case 9, which passes "Filled.MenuBook" and false.
                        // All path data that follows is identical in both cases.
                        n2.e_2 vectorBuilder = new n2.e_2("AutoMirrored.Filled.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int vectorDefault = n2.h0_2.a;
                        // Every fill in this icon is a new SolidColor around this one colour
                        // value, so changing it recolours all four shapes.
                        long fillColor = h2.v_2.b;
                        SolidColor mainFill = new SolidColor(fillColor);
                        // The first shape is written through PathBuilder calls and handed over as
                        // pathBuilder.a; the three shapes after it are written as explicit node
                        // lists. Both forms reach vectorBuilder through n2.e_2.a, together with a
                        // fill.
                        PathBuilder pathBuilder = new PathBuilder();
                        // This path holds two groups of calls, each opening with j and ending with
                        // c, and both groups go into the same list pathBuilder.a.
                        pathBuilder.j(21.0f, 5.0f);
                        pathBuilder.e(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f);
                        pathBuilder.e(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f);
                        pathBuilder.e(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f);
                        pathBuilder.k(2.45f, 4.9f, 1.0f, 6.0f);
                        pathBuilder.n(14.65f);
                        pathBuilder.e(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f);
                        pathBuilder.e(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f);
                        pathBuilder.d(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f);
                        pathBuilder.e(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f);
                        pathBuilder.e(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                        pathBuilder.e(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f);
                        pathBuilder.e(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f);
                        pathBuilder.e(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f);
                        pathBuilder.m(6.0f);
                        pathBuilder.d(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f);
                        pathBuilder.c();
                        // Second group of the same path, opening again at x 21.0f, this time with
                        // y 18.5f.
                        pathBuilder.j(21.0f, 18.5f);
                        pathBuilder.e(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f);
                        pathBuilder.e(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f);
                        pathBuilder.m(8.0f);
                        pathBuilder.e(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                        pathBuilder.e(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f);
                        pathBuilder.m(18.5f);
                        pathBuilder.c();
                        // The main path is handed to the builder first, and the three node lists
                        // follow in order.
                        n2.e_2.a(vectorBuilder, pathBuilder.a, mainFill);
                        SolidColor firstFill = new SolidColor(fillColor);
                        // A capacity of 32 is well above the eight nodes each list receives, so
                        // none of the three lists has to grow.
                        ArrayList firstNodes = new ArrayList(32);
                        // Each node list opens with a MoveTo and ends with a CurveTo whose last
                        // two values equal that MoveTo's coordinates, here (17.5f, 10.5f),
                        // followed by the shared Close.
                        firstNodes.add(new MoveTo(17.5f, 10.5f));
                        firstNodes.add(new RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        firstNodes.add(new n2.a0_2(9.24f));
                        firstNodes.add(new CurveTo(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f));
                        firstNodes.add(new RelativeCurveTo(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f));
                        firstNodes.add(new n2.z_2(1.66f));
                        firstNodes.add(new CurveTo(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f));
                        // Close.c is one value appended to all three lists, not a new node for
                        // each list.
                        Close close = Close.c;
                        firstNodes.add(close);
                        n2.e_2.a(vectorBuilder, firstNodes, firstFill);
                        SolidColor secondFill = new SolidColor(fillColor);
                        ArrayList secondNodes = new ArrayList(32);
                        // Second list, eight nodes, starting and ending at (13.0f, 12.49f).
                        secondNodes.add(new MoveTo(13.0f, 12.49f));
                        secondNodes.add(new n2.z_2(1.66f));
                        secondNodes.add(new RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                        secondNodes.add(new RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        secondNodes.add(new n2.a0_2(11.9f));
                        secondNodes.add(new RelativeCurveTo(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f));
                        secondNodes.add(new CurveTo(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f));
                        secondNodes.add(close);
                        n2.e_2.a(vectorBuilder, secondNodes, secondFill);
                        SolidColor thirdFill = new SolidColor(fillColor);
                        ArrayList thirdNodes = new ArrayList(32);
                        // Third list, eight nodes, starting and ending at (17.5f, 14.33f).
                        thirdNodes.add(new MoveTo(17.5f, 14.33f));
                        thirdNodes.add(new RelativeCurveTo(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f));
                        thirdNodes.add(new n2.z_2(1.66f));
                        thirdNodes.add(new RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                        thirdNodes.add(new RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        thirdNodes.add(new n2.z_2(-1.52f));
                        thirdNodes.add(new CurveTo(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f));
                        thirdNodes.add(close);
                        n2.e_2.a(vectorBuilder, thirdNodes, thirdFill);
                        // The value that vectorBuilder.b() returns after all four shapes are added
                        // is both drawn below and stored, so later calls fail the null check and
                        // skip this whole block.
                        menuBookIcon = vectorBuilder.b();
                        com.bumptech.glide.g_2.a = menuBookIcon;
                    }
                    // The same colour is passed to g3_2.b for the icon and to i9_2.b for the
                    // label, so the two always match.
                    long contentColor = h2.v_2.e;
                    // The icon modifier uses 16 here, against 18 in case 9; the e0.c_2.g call
                    // below uses e0.h2_2.o with 4, against 8 in case 9.
                    g3_2.b(menuBookIcon, null, e0.h2_2.l(modifier, 16), contentColor, composer, 3504, 0);
                    e0.c_2.g(e0.h2_2.o(modifier, 4), composer);
                    // Unlike case 9, this label passes vh.c_2.t(11) and the ints 2 and 1 in later
                    // positions, and no style read from the composer.
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_start_reading), null, contentColor, vh.c_2.t(11), null, FontWeight.f, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Single-label body for R.string.submit. This and the other single-label cases differ
            // only in the resource id they pass.
            case 2: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 4 to 8 and 13 to 16 share this body under the $this$DropdownMenuItem label,
            // each with its own string resource and otherwise identical arguments.
            case 4: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_catalog_correct_link), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_report_error), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_report_abuse), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_clear_cache_refresh), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_share), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    // The build below runs only while kn.h_2.a is still null; once it is set,
                    // every call reuses it.
                    ImageVector menuBookIcon = kn.h_2.a;
                    // The icon is built once and then cached.
                    if (menuBookIcon == null) {
                        // Same arguments as the builder in case 1, except the name string and the
                        // boolean false.
                        n2.e_2 vectorBuilder = new n2.e_2("Filled.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int vectorDefault = n2.h0_2.a;
                        long fillColor = h2.v_2.b;
                        SolidColor mainFill = new SolidColor(fillColor);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.j(21.0f, 5.0f);
                        pathBuilder.e(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f);
                        pathBuilder.e(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f);
                        pathBuilder.e(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f);
                        pathBuilder.k(2.45f, 4.9f, 1.0f, 6.0f);
                        pathBuilder.n(14.65f);
                        pathBuilder.e(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f);
                        pathBuilder.e(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f);
                        pathBuilder.d(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f);
                        pathBuilder.e(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f);
                        pathBuilder.e(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                        pathBuilder.e(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f);
                        pathBuilder.e(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f);
                        pathBuilder.e(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f);
                        pathBuilder.m(6.0f);
                        pathBuilder.d(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f);
                        pathBuilder.c();
                        pathBuilder.j(21.0f, 18.5f);
                        pathBuilder.e(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f);
                        pathBuilder.e(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f);
                        pathBuilder.m(8.0f);
                        pathBuilder.e(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                        pathBuilder.e(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f);
                        pathBuilder.m(18.5f);
                        pathBuilder.c();
                        n2.e_2.a(vectorBuilder, pathBuilder.a, mainFill);
                        SolidColor firstFill = new SolidColor(fillColor);
                        ArrayList firstNodes = new ArrayList(32);
                        firstNodes.add(new MoveTo(17.5f, 10.5f));
                        firstNodes.add(new RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        firstNodes.add(new n2.a0_2(9.24f));
                        firstNodes.add(new CurveTo(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f));
                        firstNodes.add(new RelativeCurveTo(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f));
                        firstNodes.add(new n2.z_2(1.66f));
                        firstNodes.add(new CurveTo(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f));
                        Close close = Close.c;
                        firstNodes.add(close);
                        n2.e_2.a(vectorBuilder, firstNodes, firstFill);
                        SolidColor secondFill = new SolidColor(fillColor);
                        ArrayList secondNodes = new ArrayList(32);
                        secondNodes.add(new MoveTo(13.0f, 12.49f));
                        secondNodes.add(new n2.z_2(1.66f));
                        secondNodes.add(new RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                        secondNodes.add(new RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        secondNodes.add(new n2.a0_2(11.9f));
                        secondNodes.add(new RelativeCurveTo(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f));
                        secondNodes.add(new CurveTo(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f));
                        secondNodes.add(close);
                        n2.e_2.a(vectorBuilder, secondNodes, secondFill);
                        SolidColor thirdFill = new SolidColor(fillColor);
                        ArrayList thirdNodes = new ArrayList(32);
                        thirdNodes.add(new MoveTo(17.5f, 14.33f));
                        thirdNodes.add(new RelativeCurveTo(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f));
                        thirdNodes.add(new n2.z_2(1.66f));
                        thirdNodes.add(new RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                        thirdNodes.add(new RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        thirdNodes.add(new n2.z_2(-1.52f));
                        thirdNodes.add(new CurveTo(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f));
                        thirdNodes.add(close);
                        n2.e_2.a(vectorBuilder, thirdNodes, thirdFill);
                        menuBookIcon = vectorBuilder.b();
                        kn.h_2.a = menuBookIcon;
                    }
                    long contentColor = h2.v_2.e;
                    // A larger size than case 1 (18 against 16), with the same contentColor.
                    g3_2.b(menuBookIcon, null, e0.h2_2.l(modifier, 18), contentColor, composer, 3504, 0);
                    e0.c_2.g(e0.h2_2.o(modifier, 8), composer);
                    // The last object argument is field j of the value consumed from k9_2.b, read
                    // on every call that reaches this branch; case 1 passes null there.
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_start_reading), null, contentColor, 0L, null, FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.consume(k9_2.b)).j, composer, 196992, 0, 65498);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_external_resources_retry), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                // The receiver here is a LazyItemScope, checked under $this$item, so a receiver of
                // any other type throws ClassCastException at this cast.
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    // Nothing from the receiver or the flags is forwarded; SortLatestToggle gets
                    // only the composer and 0.
                    WorkDetailKt.SortLatestToggle(composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    // The modifier passed is derived from the shared modifier with 16 and 12, and
                    // the int argument is 6, not the 0 used in case 11.
                    WorkDetailKt.UsageTip(e0.c_2.B(modifier, 16, 12), composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_resource_filter_all), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_resource_action_copy_link), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_resource_action_download), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.work_resource_action_open), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Reads two composer-provided values: the colour from .d() on the a1.a1_2.a value, and
            // a style from field k_2 of the k9_2.b value, passed through l3.m0_2.a with
            // FontWeight.g.
            case 17: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                boolean changed = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.biometric_button_title), null, ((a1.z0_2) composerImpl.consume(a1.a1_2.a)).d(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(((j9_2) composerImpl.consume(k9_2.b)).k_2, 0L, 0L, FontWeight.g, null, 0L, 0L, null, null, 16777211), composer, 0, 0, 65530);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Each delegating case passes all three arguments on untouched, so each helper does
            // its own casts and flag handling.
            case 18:
                return invokeContent(receiver, composerArg, changedArg);
            case 19:
                return shareButton(receiver, composerArg, changedArg);
            case 20:
                return imageComponent(receiver, composerArg, changedArg);
            case 21:
                return cancelButton(receiver, composerArg, changedArg);
            case 22:
                return indicatorContent(receiver, composerArg, changedArg);
            case 23:
                return retryButton(receiver, composerArg, changedArg);
            case 24:
                return closeButton(receiver, composerArg, changedArg);
            case 25:
                return addBookmarkButton(receiver, composerArg, changedArg);
            // Reached for any index not matched above, so an out-of-range value such as 26 or -1
            // renders the reader_page_bookmark_delete label instead of failing.
            default: {
                RowScope buttonScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                boolean changed = (flags & 17) != 16;
                // The receiver check and flag handling are the same as in case 0; only the
                // resource id differs.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, changed)) {
                    i9_2.b(a.a_2.I(composer, R.string.reader_page_bookmark_delete), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
