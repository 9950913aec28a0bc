/*
 * Captures a boolean and three untyped objects so that one of several Compose screens can be
 * called later through a two-argument function. Each constructor fixes kind and stores its
 * arguments in items, pagerState and itemContent, whose real types differ per kind. invoke casts
 * them back and forwards them together with the composer passed as the first argument. Kinds 1 and
 * 4 also read changed flags from the second argument and may skip their body, and kind 4 lays out
 * a row of weighted, selectable segments inline. A constructor and its switch case must agree on
 * field types, or invoke fails with a ClassCastException.
 */
package app.ui;

import app.archive2.ValueMapper;
import app.backdrop.BackdropState;
import app.bookmark.BookmarkScreen;
import app.bookmark.BookmarkScreens;
import app.bookmark2.ComicTranslationBookSummary;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.TranslationHistoryScreens;
import app.reader2.ReaderViewModel;
import app.reader3.ReaderSettingsKt;
import app.readerui.ReaderUiState;
import app.ui.compose2.ComposeScreens;
import app.ui.compose2.IndicatorState;
import app.ui.compose2.MessageBase;
import app.ui.compose2.SegmentHighlightState;
import app.ui.compose2.SegmentedControlKt;
import app.ui.compose2.SelectedSemantics;
import java.util.List;

/**
 * Composable lambdas sharing one class; {@link #kind} selects the body that {@link #invoke} runs.
 */
public final class DeferredComposable implements ij.e_2 {
    /**
     * Values 0 to 5 select their own case; any other value, including the 6 set by the
     * ReaderUiState constructor, runs the default branch.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Holds the first captured object, whose type depends on kind: for example a List for kind 4,
     * and an ij.c_2 callback for kinds 0 and 5.
     */
    public final Object items;
    public final Object pagerState;
    /**
     * For kind 4 this is invoked once per list entry with the entry, the composer and 0; other
     * kinds cast it to their own types.
     */
    public final Object itemContent;

    /**
     * Builds the kind 4 segmented row: entries are rendered in order, and pagerState supplies the
     * selected and focused indices that each position is compared with.
     */
    public DeferredComposable(List items, IndicatorState pagerState, boolean enabled, u1.d_2 itemContent) {
        this.kind = 4;
        this.items = items;
        this.pagerState = pagerState;
        this.enabled = enabled;
        this.itemContent = itemContent;
    }

    /**
     * General constructor usable for any kind, including 0 and 3, which have no dedicated one.
     * regKind is stored as kind unchecked, so the caller must pass objects of the types that case
     * casts to.
     */
    public DeferredComposable(boolean enabled, Object items, Object pagerState, Object itemContent, int i, int regKind) {
        super();
        this.kind = regKind;
        this.enabled = enabled;
        this.items = items;
        this.pagerState = pagerState;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        switch (this.kind) {
            case 0: {
                ij.c_2 onChange = (ij.c_2) this.items;
                a2.p_2 modifier = (a2.p_2) this.pagerState;
                u1.d_2 content = (u1.d_2) this.itemContent;
                k1.k composer = (k1.k) param;
                d1.f(this.enabled, onChange, modifier, content, composer, k1.q.K(3121));
                return ui.q.a;
            }
            case 1: {
                c0.k interactionSource = (c0.k) this.items;
                h8 appearance = (h8) this.pagerState;
                h2.v0_2 shape = (h2.v0_2) this.itemContent;
                k1.k composer = (k1.k) param;
                int flags = ((Number) param2).intValue();
                // Flags are decoded before the body runs. With flags 2, dirty is false and the low
                // bit is 0; with flags 3, dirty is true and the low bit is 1. The body runs only
                // when the composer's U returns true for these values; otherwise X is called
                // instead.
                boolean dirty = (flags & 3) != 2;
                boolean defaults = (flags & 1) != 0;
                if (((k1.h0_2) composer).U(defaults ? 1 : 0, dirty)) {
                    l8_2.a.a(this.enabled, interactionSource, appearance, shape, 0.0F, 0.0F, composer, 12582912);
                } else {
                    ((k1.h0_2) composer).X();
                }
                return ui.q.a;
            }
            case 2: {
                ComicTranslationBookSummary book = (ComicTranslationBookSummary) this.items;
                ReaderViewModel vm = (ReaderViewModel) this.pagerState;
                ComicTranslationHistoryViewModel state = (ComicTranslationHistoryViewModel) this.itemContent;
                k1.k composer = (k1.k) param;
                // enabled goes second here, between the book and the view model, matching the
                // parameter order of historyEntry.
                int changedFlags = k1.q.K(1);
                TranslationHistoryScreens.historyEntry(
                    book, this.enabled, vm, state, composer, changedFlags);
                return ui.q.a;
            }
            case 3: {
                MessageBase message = (MessageBase) this.items;
                ij.a_2 onDismiss = (ij.a_2) this.pagerState;
                c4.i0_2 textInput = (c4.i0_2) this.itemContent;
                k1.k composer = (k1.k) param;
                ComposeScreens.DismissableDialog(
                    this.enabled, message, onDismiss,
                    textInput, composer, k1.q.K(1));
                return ui.q.a;
            }
            case 4: {
                List entries = (List) this.items;
                IndicatorState pagerState
                    = (IndicatorState) this.pagerState;
                u1.d_2 itemContent
                    = (u1.d_2) this.itemContent;
                k1.k composer = (k1.k) param;
                int flagsRaw = ((Number) param2).intValue();
                boolean dirty = (flagsRaw & 3) != 2;
                // Same flag decoding as kind 1; when U returns false, the whole row is skipped
                // through X.
                boolean defaultsApplied = (flagsRaw & 1) != 0;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(defaultsApplied ? 1 : 0, dirty)) {
                    float weight = SegmentedControlKt.MaxSegmentWeight;
                    e0.g_2 arrangement =
                        new e0.g_2(weight, false, null);
                    a2.p_2 groupBorder =
                        e0.h2_2.d(a2.m_2.a, 1f);
                    a2.p_2 bgModifier =
                        i3.p_2.a(groupBorder, false, new ValueMapper(4));
                    e0.d2_2 lineMeasurePolicy =
                        e0.b2_2.a(arrangement, a2.b_2.j, composer, 0x6);
                    // The key hash, locals and materialized modifier are taken before the node is
                    // entered. They are then applied through the a3.h_2 setters in a fixed order:
                    // measure policy, locals, key hash with its update, then modifier. Each
                    // segment below repeats the same sequence.
                    int hashcode = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals =
                        composerImpl.m();
                    a2.p_2 outerModifier =
                        a2.a_2.c(bgModifier, composer);
                    a3.g_2 nodeFactory =
                        a3.h_2.b;
                    composerImpl.h0();
                    // When composerImpl.S is true, a new node is created from nodeFactory via l;
                    // otherwise r0 is called. The setters below run in both cases.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, lineMeasurePolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, locals, composer);
                    Integer hashcodeInt = hashcode;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, hashcodeInt, composer);
                    a3.e_2 keyHashUpdate = a3.h_2.h;
                    k1.q.E(composer, keyHashUpdate);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, outerModifier, composer);
                    // Opens a group with a fixed key around the loop. q(false) after the loop
                    // closes it, and the trailing q(true) closes the row node entered above.
                    composerImpl.d0(1371243809);
                    int idx = 0;
                    // idx tracks the position of each entry and is compared with the pager's
                    // selected and focused indices.
                    for (Object item : entries) {
                        int next = idx + 1;
                        // idx turns negative only if the counter wraps past Integer.MAX_VALUE;
                        // then uh.g_2.H is called and the loop throws.
                        if (idx < 0) {
                            uh.g_2.H();
                            throw null;
                        }
                        boolean pageSelected =
                            idx == pagerState.selectedIndex();
                        boolean hasFocus =
                            idx == pagerState.focusedIndex();
                        // Dim the focused segment unless it is also the selected one
                        boolean isUnfocused = (pageSelected || !hasFocus) ? false : true;
                        // Example: with selected index 2 and focused index 1, idx 1 gets alpha
                        // 0.6, idx 2 gets alpha 1, and every other position gets alpha 1.
                        Number alpha = isUnfocused ? 0.6f : 1f;
                        int intReason = 0;
                        int mask = 0x1E;
                        // The alpha is passed to w.e_2.b. The current value of the returned state,
                        // not alpha itself, feeds the segment's e2.h_2.a modifier.
                        k1.o2_2 captcha =
                            w.e_2.b(alpha.floatValue(), null, composer, intReason, mask);
                        // The non-short-circuit | keeps all four change checks running on every
                        // pass, so the composer sees the same sequence of calls each time.
                        // SelectedSemantics is rebuilt and stored with o0 when any input changed
                        // or the remembered slot still holds k1.j.a.
                        boolean changedSelected0 = composerImpl.h(pageSelected);
                        boolean changedSelected1 = composerImpl.h(this.enabled);
                        boolean changedPagerState3 = composerImpl.g(pagerState);
                        boolean changedIndex = composerImpl.e(idx);
                        Object semantics = composerImpl.R();
                        boolean isSelected
                            = (changedSelected0 | changedSelected1 | changedPagerState3 | changedIndex)
                            || semantics == k1.j.a;
                        if (isSelected) {
                            semantics = new SelectedSemantics(
                                pageSelected, this.enabled, pagerState,
                                idx);
                            composerImpl.o0(semantics);
                        }
                        a2.p_2 segmentSelectable =
                            i3.p_2.a(a2.m_2.a, true, (ij.c_2) semantics);
                        // The weight is fixed at 1f, so the validity check always passes and every
                        // segment gets the same weight.
                        float weight1 = 1f;
                        boolean weightValid = false;
                        if ((weight1 > 0.f)) {
                            weightValid = true;
                        }
                        if (!weightValid) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        e0.m1_2 weightModifier =
                            new e0.m1_2(weight1, true);
                        a2.p_2 weightedModifier =
                            weightModifier.e(segmentSelectable);
                        a2.p_2 segmentPadding =
                            e0.c_2.A(weightedModifier, SegmentedControlKt.SegmentPadding);
                        a2.p_2 segmentAlpha =
                            e2.h_2.a(segmentPadding, ((Number) captcha.getValue()).
                            floatValue());
                        // The highlight state receives true only for the segment that is both
                        // focused and selected, together with pagerState and the segment's index.
                        a2.p_2 segmentIndicator =
                            segmentAlpha.e(e0.h2_2.t(
                            a2.a_2.a(a2.m_2.a, new SegmentHighlightState(
                            (hasFocus && pageSelected), pagerState,
                            idx)), a2.b_2.n));
                        y2.o0_2 boxMeasurePolicy = e0.q.d(
                            a2.b_2.a, false);
                        int hashcodeT1 = Long.hashCode(composerImpl.T);
                        k1.m1_2 locals2 =
                            composerImpl.m();
                        a2.p_2 outerModifier2 =
                            a2.a_2.c(segmentIndicator, composer);
                        a3.g_2 nodeFactory2 =
                            a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory2);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setMeasurePolicy2 = a3.h_2.f;
                        k1.q.I(
                            setMeasurePolicy2, boxMeasurePolicy, composer);
                        a3.f_2 setLocals2 = a3.h_2.e;
                        k1.q.I(setLocals2, locals2, composer);
                        Integer hashcodeT2 = hashcodeT1;
                        a3.f_2 setKeyHash2 = a3.h_2.g;
                        k1.q.I(setKeyHash2, hashcodeT2, composer);
                        a3.e_2 keyHashUpdate2 = a3.h_2.h;
                        k1.q.E(composer, keyHashUpdate2);
                        a3.f_2 setModifier2 = a3.h_2.d;
                        k1.q.I(setModifier2, outerModifier2, composer);
                        // Each entry's content is emitted inside its own node, and q(true) closes
                        // that node before idx advances.
                        itemContent.invoke(item, composer, Integer.valueOf(0));
                        composerImpl.q(true);
                        idx = next;
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 5: {
                // The kind 5 constructor stores its callback in items and the companion in
                // pagerState, so these casts mirror that assignment rather than the parameter
                // order.
                BookmarkScreen.Companion companion = (BookmarkScreen.Companion) this.pagerState;
                ij.a_2 selectedCount = (ij.a_2) this.itemContent;
                ij.c_2 onCreateFolder = (ij.c_2) this.items;
                k1.k composer = (k1.k) param;
                int i = k1.q.K(0x181);
                BookmarkScreens.selectionActions(this.enabled, companion, selectedCount,
                    onCreateFolder, composer, i);
                return ui.q.a;
            }
            default: {
                // Reached for kind 6 and any other unmatched kind. enabled is passed after the
                // three captured objects, in the order settingsSheet takes.
                ReaderUiState setupSpacers = (ReaderUiState) this.items;
                ReaderViewModel glueView = (ReaderViewModel) this.pagerState;
                BackdropState tab = (BackdropState) this.itemContent;
                k1.k composer = (k1.k) param;
                ReaderSettingsKt.settingsSheet(setupSpacers,
                    glueView, tab, this.enabled, composer,
                    k1.q.K(0xC01));
                return ui.q.a;
            }
        }
    }

    /**
     * Builds the settings sheet case; kind 6 has no case of its own and runs the default branch.
     */
    public DeferredComposable(ReaderUiState items, ReaderViewModel pagerState, BackdropState itemContent, boolean enabled, int i) {
        this.kind = 6;
        this.items = items;
        this.pagerState = pagerState;
        this.itemContent = itemContent;
        this.enabled = enabled;
    }

    /**
     * Builds the history entry case, kind 2.
     */
    public DeferredComposable(ComicTranslationBookSummary items, boolean enabled, ReaderViewModel pagerState,
            ComicTranslationHistoryViewModel itemContent, int i) {
        this.kind = 2;
        this.items = items;
        this.enabled = enabled;
        this.pagerState = pagerState;
        this.itemContent = itemContent;
    }

    /**
     * Builds kind 1, whose call passes these three objects along with the fixed flag 12582912 and
     * two 0.0F values.
     */
    public DeferredComposable(boolean enabled, c0.k items, h8 pagerState, h2.v0_2 itemContent) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.pagerState = pagerState;
        this.itemContent = itemContent;
    }

    /**
     * Builds kind 5; the callback lands in items, after the other fields are set.
     */
    public DeferredComposable(boolean enabled, BookmarkScreen.Companion pagerState, ij.a_2 itemContent,
            ij.c_2 items, int i) {
        this.kind = 5;
        this.enabled = enabled;
        this.pagerState = pagerState;
        this.itemContent = itemContent;
        this.items = items;
    }
}
