/*
 * Lays out one translation history entry as a row of three children. The first is a cover box
 * showing bookCover, the second a middle column with the title, language pair, progress and update
 * time, and the third a box holding a menu button and its dropdown. onClick is attached to both
 * the cover and the middle column. The dropdown's open state lives in expandedState, driven by two
 * remembered MenuStateAction objects, and its content is a HistoryItemMenuContent built from most
 * of this object's fields. Every node is opened and closed by the same sequence of composer calls,
 * so the call order alone defines the nesting.
 */
package app.history.ui;

import app.ui.c5_2;
import app.ui.d1;
import app.ui.d3;
import app.ui.i9_2;

import a3.p2_2;

import android.content.Context;

import app.bookmark2.ComicTranslationBookSummary;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.f2_2;
import app.insets.h2_2;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import java.text.DateFormat;
import java.util.Date;

import k1.m1_2;
import k1.y0_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

import outline.OutlinedCalls;

import y2.o0_2;

public final class TranslationHistoryItem implements ij.e_2 {
    /**
     * Shown as the title text of the entry, in the style derived with p3.k.f.
     */
    public final String sourceKey;
    /**
     * Passed to taskIdLabel, which is drawn after the title text in the same row.
     */
    public final String taskId;
    /**
     * Not used by the row itself; it is forwarded, with navigator, context, settings and the other
     * menu fields, to HistoryItemMenuContent.
     */
    public final uj.y_2 translateState;
    public final ReaderViewModel actions;
    public final Context context;
    public final FileObject file;
    public final ij.a_2 onRetry;
    public final boolean isRetryable;
    public final String summary;
    public final String title;
    public final ComicTranslationBookSummary comicItem;
    /**
     * progress feeds the indicator call c5_2.c, while percent is only formatted into the percent
     * label; neither value is derived from the other here.
     */
    public final float progress;
    public final int percent;
    /**
     * Only forwarded to bookCover inside the cover box.
     */
    public final boolean isExpanded;
    public final AppHomeState settings;
    public final ComicTranslationHistoryViewModel navigator;
    /**
     * Its value decides whether the dropdown is expanded, and both MenuStateAction objects and
     * HistoryItemMenuContent capture it.
     */
    public final y0_2 expandedState;
    public final boolean isSelected;

    public TranslationHistoryItem(ij.a_2 onClick,
            ComicTranslationBookSummary item,
            ReaderViewModel actions,
            ComicTranslationHistoryViewModel historyViewModel,
            Context context,
            boolean isExpanded,
            String sourceKey,
            String taskId,
            float progress,
            int percent,
            y0_2 expandedState,
            uj.y_2 scope,
            AppHomeState settings,
            boolean isRetryable,
            String summary,
            FileObject file,
            boolean isSelected,
            String title,
            ij.a_2 onRetry) {
        this.onClick = onClick;
        this.comicItem = item;
        this.actions = actions;
        this.navigator = historyViewModel;
        this.context = context;
        this.isExpanded = isExpanded;
        this.sourceKey = sourceKey;
        this.taskId = taskId;
        this.progress = progress;
        this.percent = percent;
        this.expandedState = expandedState;
        this.translateState = scope;
        this.settings = settings;
        this.isRetryable = isRetryable;
        this.summary = summary;
        this.file = file;
        this.isSelected = isSelected;
        this.title = title;
        this.onRetry = onRetry;
    }
    public final ij.a_2 onClick;

    @Override
    public final Object invoke(Object var1, Object var2) {
        k1.k composer = (k1.k) var1;
        int flags = (Integer) var2;
        // Flags of 2 in the low two bits give false; 0, 1 or 3 give true.
        boolean shouldCompose = (flags & 3) != 2;
        k1.h0_2 localComposer = (k1.h0_2) composer;
        p2_2 applier = localComposer.a;
        if (localComposer.U(flags & 1, shouldCompose)) {
            a2.m_2 emptyModifier = a2.m_2.a;
            a2.p_2 fillWidth = h2_2.d(emptyModifier, 1.0F);
            float rowPadding = 10;
            a2.p_2 rowModifier = e0.c_2.A(fillWidth, rowPadding);
            d2_2 rowLayout = b2_2.a(e0.i_2.g(rowPadding), a2.b_2.j, composer, 54);
            // Each node follows one sequence: key hash from T, scope from m(), modifier from
            // a2.a_2.c, then h0() and the S branch. Every h0() in this method is balanced by a
            // q(true) where that node ends; there are six of each.
            int localComposerKeyHash = Long.hashCode(localComposer.T);
            m1_2 recomposeScope = localComposer.m();
            a2.p_2 tagModifier = a2.a_2.c(rowModifier, composer);
            a3.g_2 factory = a3.h_2.b;
            localComposer.h0();
            if (localComposer.S) {
                localComposer.l(factory);
            } else {
                localComposer.r0();
            }

            // The setters read here into setMeasurePolicy, setLocalMap and setKeyHash, together
            // with initNodeRef and setModifier, are reused by every later node, so all nodes are
            // set up in the same order.
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, rowLayout, composer);

            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, recomposeScope, composer);

            Integer hash = localComposerKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, hash, composer);

            a3.e_2 initNodeRef = a3.h_2.h;
            k1.q.E(composer, initNodeRef);

            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, tagModifier, composer);

            // Cover box
            a2.p_2 coverSize = h2_2.m(emptyModifier, 84, 112);
            float spacing = 8;
            // The cover is 84 by 112. The value 8 used here for n0.f_2.a also serves as the gap in
            // the progress row and the top offset of the update time.
            a2.p_2 coverBackground = y.n_2.f(e2.h_2.b(coverSize, n0.f_2.a(spacing)),
                    h2.v_2.b(d1.x(composer).f(), 0.06F), h2.f0_2.b);
            a2.p_2 coverModifier = y.n_2.l(coverBackground, false, null, this.onClick, 15);
            o0_2 coverMeasurePolicy = e0.q.d(a2.b_2.e, false);
            localComposerKeyHash = Long.hashCode(localComposer.T);
            recomposeScope = localComposer.m();
            tagModifier = a2.a_2.c(coverModifier, composer);
            localComposer.h0();
            if (localComposer.S) {
                localComposer.l(factory);
            } else {
                localComposer.r0();
            }
            k1.q.I(setMeasurePolicy, coverMeasurePolicy, composer);
            k1.q.I(setLocalMap, recomposeScope, composer);
            // Receives the same key hash, setKeyHash and initNodeRef that the outer row passes one
            // by one to k1.q.I and k1.q.E.
            OutlinedCalls.updateCompositeKeyHash(localComposerKeyHash, composer, setKeyHash, composer, initNodeRef);
            k1.q.I(setModifier, tagModifier, composer);
            TranslationHistoryViews.bookCover(comicItem, actions, navigator, context, isExpanded, composer, 0);
            // Closes the cover box; the middle column opened next is its sibling inside the outer
            // row.
            localComposer.q(true);

            // Middle column
            f2_2 rowScope = f2_2.a;
            // The same onClick as the cover is attached here, so both children share one handler.
            a2.p_2 middleColumn = y.n_2.l(rowScope.a(emptyModifier, 1.0F), false, null, this.onClick, 15);
            e0.x_2 columnMeasurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            localComposerKeyHash = Long.hashCode(localComposer.T);
            recomposeScope = localComposer.m();
            tagModifier = a2.a_2.c(middleColumn, composer);
            localComposer.h0();
            if (localComposer.S) {
                localComposer.l(factory);
            } else {
                localComposer.r0();
            }
            k1.q.I(setMeasurePolicy, columnMeasurePolicy, composer);
            k1.q.I(setLocalMap, recomposeScope, composer);
            OutlinedCalls.updateCompositeKeyHash(localComposerKeyHash, composer, setKeyHash, composer, initNodeRef);
            k1.q.I(setModifier, tagModifier, composer);

            // Title row
            a2.f_2 centerVertically = a2.b_2.k;
            d2_2 titleMeasurePolicy = b2_2.a(e0.i_2.g(6), centerVertically, composer, 54);
            localComposerKeyHash = Long.hashCode(localComposer.T);
            recomposeScope = localComposer.m();
            tagModifier = a2.a_2.c(emptyModifier, composer);
            localComposer.h0();
            if (localComposer.S) {
                localComposer.l(factory);
            } else {
                localComposer.r0();
            }
            k1.q.I(setMeasurePolicy, titleMeasurePolicy, composer);
            k1.q.I(setLocalMap, recomposeScope, composer);
            OutlinedCalls.updateCompositeKeyHash(localComposerKeyHash, composer, setKeyHash, composer, initNodeRef);
            k1.q.I(setModifier, tagModifier, composer);

            m0_2 titleBase = d1.z(composer).g;
            p3.k bold = p3.k.f;
            m0_2 titleStyle = m0_2.a(titleBase, 0L, 0L, bold, null, 0L, 0L, null, null, 16777211);
            long titleColor = d1.x(composer).f();
            a2.p_2 titleModifier = rowScope.a(emptyModifier, 1.0F);
            i9_2.b(sourceKey, titleModifier, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    titleStyle, composer, 0, 3072, 57336);
            TranslationHistoryViews.taskIdLabel(taskId, composer, 0);

            // Closes the title row; the language, progress and time lines that follow sit directly
            // in the middle column.
            localComposer.q(true);

            // languageName receives true for the source language and false for the target, and the
            // two results fill the pair format in that order.
            Object[] fields = {TranslationHistoryViews.languageName(comicItem.sourceLanguage, true, composer),
                    TranslationHistoryViews.languageName(comicItem.targetLanguage, false, composer)};

            String label = a.a_2.H(R.string.translation_history_language_pair_format, fields, composer);

            m0_2 labelStyle = d1.z(composer).j;
            long color = h2.v_2.b(d1.x(composer).c(), 0.68F);
            float halfSpacing = 4;
            i9_2.b(label, e0.c_2.E(emptyModifier, 0.0F, halfSpacing, 0.0F, 0.0F, 13), color, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);

            e0.c_2.g(h2_2.f(emptyModifier, spacing), composer);

            // Progress row
            d2_2 progressRowMeasurePolicy = b2_2.a(e0.i_2.g(spacing), centerVertically, composer, 54);
            localComposerKeyHash = Long.hashCode(localComposer.T);
            recomposeScope = localComposer.m();
            tagModifier = a2.a_2.c(emptyModifier, composer);
            localComposer.h0();
            if (localComposer.S) {
                localComposer.l(factory);
            } else {
                localComposer.r0();
            }
            k1.q.I(setMeasurePolicy, progressRowMeasurePolicy, composer);
            k1.q.I(setLocalMap, recomposeScope, composer);
            OutlinedCalls.updateCompositeKeyHash(localComposerKeyHash, composer, setKeyHash, composer, initNodeRef);
            k1.q.I(setModifier, tagModifier, composer);

            // For completedCount 12 and pageCount 40 the format receives 12 then 40; percent is
            // passed on its own below and is not computed from them here.
            label = a.a_2.H(R.string.translation_history_progress_label,
                    new Object[]{comicItem.completedCount, comicItem.pageCount}, composer);
            i9_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    m0_2.a(d1.z(composer).l, d1.x(composer).g(), 0L, bold, null, 0L, 0L, null, null, 16777210),
                    composer, 0, 0, 65534);

            a2.p_2 progressModifier = e2.h_2.b(h2_2.f(rowScope.a(emptyModifier, 1.0F), halfSpacing), n0.f_2.a(99));
            c5_2.c(this.progress, progressModifier, 0L, 0L, composer, 0, 28);

            label = a.a_2.H(R.string.translation_history_progress_percent, new Object[]{this.percent}, composer);

            m0_2 percentStyle = m0_2.a(d1.z(composer).l, 0L, 0L, p3.k.e, null, 0L, 0L, null, null, 16777211);
            i9_2.b(label, null, h2.v_2.b(d1.x(composer).c(), 0.72F), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, percentStyle, composer, 0, 0, 65530);
            // Closes the progress row; the next q(true), after the update time, closes the middle
            // column.
            localComposer.q(true);

            // Style 3 is DateFormat.SHORT for both date and time in the default locale; the Date
            // constructor reads lastUpdatedAt as milliseconds since the epoch.
            label = DateFormat.getDateTimeInstance(3, 3).format(new Date(comicItem.lastUpdatedAt));
            fields = new Object[]{label};
            label = a.a_2.H(R.string.translation_history_update_time, fields, composer);

            labelStyle = d1.z(composer).l;
            color = h2.v_2.b(d1.x(composer).c(), 0.56F);
            i9_2.b(label, e0.c_2.E(emptyModifier, 0.0F, spacing, 0.0F, 0.0F, 13), color, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
            localComposer.q(true);

            // Menu box
            o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            localComposerKeyHash = Long.hashCode(localComposer.T);
            recomposeScope = localComposer.m();
            tagModifier = a2.a_2.c(emptyModifier, composer);
            localComposer.h0();
            if (localComposer.S) {
                localComposer.l(factory);
            } else {
                localComposer.r0();
            }
            k1.q.I(setMeasurePolicy, measurePolicy, composer);
            k1.q.I(setLocalMap, recomposeScope, composer);
            OutlinedCalls.updateCompositeKeyHash(localComposerKeyHash, composer, setKeyHash, composer, initNodeRef);
            k1.q.I(setModifier, tagModifier, composer);

            a2.p_2 menuButtonModifier = h2_2.l(emptyModifier, 24);
            // The open action is built only while the slot read by R() holds k1.j.a, then reused;
            // it keeps the expandState captured on that first pass.
            Object openMenu = localComposer.R();
            y0_2 expandState = this.expandedState;
            k1.c_2 empty = k1.j.a;
            if (openMenu == empty) {
                openMenu = new MenuStateAction(expandState, 0);
                localComposer.o0(openMenu);
            }
            d3.a((ij.a_2) openMenu, menuButtonModifier, false, HistoryItemLambdas.menuButtonContent, composer, 24630, 12);
            // Reading the value here passes the current expanded state as the first argument of
            // a1.h0_2.a.
            boolean expanded = (Boolean) expandState.getValue();
            Object closeMenu = localComposer.R();
            if (closeMenu == empty) {
                // MenuStateAction with 0 goes to the menu button and with 1 to the dropdown, both
                // over the same expandState.
                closeMenu = new MenuStateAction(expandState, 1);
                localComposer.o0(closeMenu);
            }
            // The dropdown content is wrapped by u1.e_2.e with a fixed key and gets expandState
            // along with the item, the menu flags and onRetry.
            a1.h0_2.a(expanded, (ij.a_2) closeMenu, null, 0L, null, null,
                    u1.e_2.e(464797899, new HistoryItemMenuContent(translateState, navigator, context, comicItem,
                            settings, actions, isRetryable, summary, file, isSelected, title, this.onRetry,
                            expandState), composer),
                    composer, 1572912, 60);
            // The first q(true) closes the menu box and the second closes the outer row opened by
            // the first h0().
            localComposer.q(true);
            localComposer.q(true);
        } else {
            // When U returns false, X() is called instead of building any node.
            localComposer.X();
        }

        return ui.q.a;
    }
}
