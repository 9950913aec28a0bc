/*
 * Lays out one horizontal strip of reader pages inside a BoxWithConstraints scope and gives each
 * cell an equal share of the width. It derives a column count and slot width from the box
 * constraints, then emits a row. The row holds an optional leading extra slot, one cell per page,
 * and, in two-column mode without a leading slot, a trailing extra slot. Each cell or extra slot
 * gets a SpreadTapScope that carries the packed size and its own horizontal offset. The remaining
 * fields go unchanged to ReaderPageKt.ReaderPageContent.
 */
package app.reader3;

import a3.p2_2;

import app.home2.AppHomeState;
import app.inject.ReaderConfig;
import app.reader2.ReaderViewModel;
import app.reader2.SpreadTapScope;

import app.insets.d2_2;
import app.insets.f2_2;
import app.insets.h2_2;

import java.util.Iterator;
import java.util.List;

import k1.o2_2;

public final class PageStripContent implements ij.f_2 {
    public final boolean twoColumns;
    public final List pages;
    public final boolean leadingSlot;
    public final ij.e_2 slotContent;
    public final o2_2 state;
    public final PagerSource pagerSource;
    public final ReaderViewModel readerViewModel;
    public final ReaderConfig readerConfig;
    public final AppHomeState appHomeState;
    public final boolean primaryOption;
    public final boolean secondaryOption;
    public final ij.c_2 callback;

    public PageStripContent(boolean twoColumns, List pages, boolean leadingSlot, ij.e_2 slotContent, o2_2 state, PagerSource pagerSource, ReaderViewModel readerViewModel, ReaderConfig readerConfig, AppHomeState appHomeState, boolean primaryOption, boolean secondaryOption, ij.c_2 callback) {
        this.twoColumns = twoColumns;
        this.pages = pages;
        this.leadingSlot = leadingSlot;
        this.slotContent = slotContent;
        this.state = state;
        this.pagerSource = pagerSource;
        this.readerViewModel = readerViewModel;
        this.readerConfig = readerConfig;
        this.appHomeState = appHomeState;
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.v_2 boxScope = (e0.v_2) scopeArg;
        k1.k composer = (k1.k) composerArg;
        int changed = (Integer) changedArg;
        jj.l_2.e(boxScope, "$this$BoxWithConstraints");
        int columns = 2;
        // The scope's bits in changed are filled in only when the caller left them unset, based on
        // whether g reports the scope as changed.
        if ((changed & 6) == 0) {
            changed |= ((k1.h0_2) composer).g(boxScope) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        p2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldRun)) {
            long constraints = boxScope.b;
            // Packs two values from the constraints into one long: h in the upper 32 bits, and g
            // in the lower 32 bits, masked so its sign cannot spill upward. Only the upper half is
            // read back, as the width to divide.
            long packedSize = (long) y3.a_2.h(constraints) << 32 | y3.a_2.g(constraints) & 0xffffffffL;
            boolean twoColumns = this.twoColumns;
            List pages = this.pages;
            // Two-column mode always divides by 2; otherwise each page gets a column, with a
            // minimum of 1 so an empty list still yields a finite width.
            if (!twoColumns) {
                columns = pages.size();
                if (columns < 1) {
                    columns = 1;
                }
            }
            // Example: an upper half of 1080 with two columns gives slotWidth 540 and offsets 0
            // and 540, while three pages outside two-column mode give 360 each.
            float slotWidth = (float) (int) (packedSize >> 32) / columns;
            e0.h0_2 fillMaxSize = h2_2.c;
            d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, a2.b_2.j, composer, 0);
            int rowHash = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocals = composerImpl.m();
            a2.p_2 rowModifier = a2.a_2.c(fillMaxSize, composer);
            a3.i_2.a0.getClass();
            a3.g_2 rowFactory = a3.h_2.b;
            // The row node is created with the factory on the S path and reused through r0
            // otherwise. Its policy, locals, hash, E step and modifier are then set in this order,
            // and each cell below repeats the same sequence.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(rowFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, composer);
            k1.q.I(a3.h_2.e, rowLocals, composer);
            Integer rowHashValue = rowHash;
            k1.q.I(a3.h_2.g, rowHashValue, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, rowModifier, composer);
            a2.m_2 companion = a2.m_2.a;
            boolean leadingSlot = this.leadingSlot;
            ij.e_2 slotContent = this.slotContent;
            f2_2 rowScope = f2_2.a;
            int slot;
            // slot counts the cells already placed and sets the next offset; a leading extra slot
            // takes offset 0 and moves the first page to slot 1.
            if (leadingSlot) {
                composerImpl.d0(-1309164497);
                ReaderPagerKt.renderExtraSlot(rowScope.a(companion, 1.0F), new SpreadTapScope(packedSize, 0 * slotWidth), slotContent, composer, 0);
                composerImpl.q(false);
                slot = 1;
            } else {
                composerImpl.d0(-1308788746);
                composerImpl.q(false);
                slot = 0;
            }
            composerImpl.d0(-180764484);
            Iterator iterator = pages.iterator();
            while (iterator.hasNext()) {
                int page = ((Number) iterator.next()).intValue();
                // Example: two-column mode with a leading slot, one page and a width of 1080 puts
                // the extra slot at 0 and the page at 540.
                float offset = slot * slotWidth;
                a2.p_2 cellModifier = h2_2.b(rowScope.a(companion, 1.0F), 1.0F);
                y2.o0_2 cellPolicy = e0.q.d(a2.b_2.a, false);
                int cellHash = Long.hashCode(composerImpl.T);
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
                Integer cellHashValue = cellHash;
                k1.q.I(a3.h_2.g, cellHashValue, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, cellMaterialized, composer);
                SpreadTapScope spreadTapScope = new SpreadTapScope(packedSize, offset);
                ReaderPageKt.ReaderPageContent(state, page, pagerSource, readerViewModel, readerConfig, appHomeState, primaryOption, secondaryOption, spreadTapScope, callback, composer, 1572864, 0, 0);
                // Closes the cell opened by h0 above, after which slot advances so the next page
                // sits one slotWidth further right.
                composerImpl.q(true);
                slot++;
            }
            composerImpl.q(false);
            // The trailing extra slot is added only in two-column mode when no leading slot was
            // drawn, so a strip never gets both.
            if (twoColumns && !leadingSlot) {
                composerImpl.d0(-1307661555);
                ReaderPagerKt.renderExtraSlot(rowScope.a(companion, 1.0F), new SpreadTapScope(packedSize, slot * slotWidth), slotContent, composer, 0);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1307314634);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
