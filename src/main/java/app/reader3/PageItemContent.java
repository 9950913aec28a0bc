/*
 * Emits one indexed item of a page list: a column holding a clickable rounded thumbnail with the
 * page drawn by ReaderPages.showPage, then a rounded badge with the one-based page number. The
 * item whose index equals currentPage gets a bordered frame and its own badge colors; other items
 * get a drawn background. The flags word, through composer.U, decides whether the body runs;
 * otherwise composer.X is called. The click handler and background drawer come from composer.R()
 * and are rebuilt only when a change check on their inputs is true or R() returns the k1.j.a
 * marker.
 */
package app.reader3;

import app.ui.i9_2;
import app.ui.s2_2;
import app.reader2.ReaderViewModel;
import app.insets.h2_2;
import java.util.List;
import k1.o2_2;
import net.fenriria.app.model.BookPage;

public final class PageItemContent implements ij.g_2 {
    /**
     * Index of the selected item; comparing it with each item index picks the frame style and
     * badge colors.
     */
    public final int currentPage;
    public final uj.y_2 scope;
    public final PagerSource pagerSource;
    public final k1.y0_2 state;
    public final ReaderViewModel viewModel;
    /**
     * Read again on every run, so each item sees the latest page list; its value must be a List of
     * BookPage.
     */
    public final o2_2 pages;

    public PageItemContent(int currentPage, uj.y_2 scope, PagerSource pagerSource, k1.y0_2 state, ReaderViewModel viewModel, o2_2 pages) {
        this.currentPage = currentPage;
        this.scope = scope;
        this.pagerSource = pagerSource;
        this.state = state;
        this.viewModel = viewModel;
        this.pages = pages;
    }

    /**
     * indexObject and flagsObject must be Integers and composerObject a k1.h0_2, or the casts
     * throw ClassCastException.
     */
    @Override
    public final Object d(Object itemScope, Object indexObject, Object composerObject, Object flagsObject) {
        int index = (Integer) indexObject;
        k1.h0_2 composer = (k1.h0_2) composerObject;
        int flags = (Integer) flagsObject;
        // When bits 4 and 5 are both clear, one of them is set from composer.e(index): 32 when it
        // returns true, else 16.
        if ((flags & 0x30) == 0) {
            flags |= composer.e(index) ? 32 : 16;
        }
        // shouldExecute is false only when bits 0x91 equal exactly 0x90. For example, 0x80 plus 16
        // gives 0x90 and false, while 0x80 plus 32 gives 0xA0 and true.
        boolean shouldExecute = (flags & 0x91) != 144;
        int forceFlag = flags & 1;
        if (composer.U(forceFlag, shouldExecute)) {
            boolean selected = index == this.currentPage;
            k1.p2_2 colorSchemeLocal = a1.a1_2.a;
            a1.z0_2 colorScheme = (a1.z0_2) composer.k(colorSchemeLocal);
            long background;
            // scheme.i() picks between paired colors here and again for the border and badge; the
            // first of each pair is used when it returns true.
            if (colorScheme.i()) {
                background = fm.b_2.h0;
            } else {
                background = fm.b_2.g0;
            }
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            k1.m1_2 locals = composer.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = a2.a_2.c(modifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composer.h0();
            // The branch on composer.S either passes nodeFactory to composer.l or calls
            // composer.r0. The same h0, branch and setter sequence repeats for the outer box,
            // inner box and badge.
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, locals, composer);
            Integer hash = hashCode;
            a3.f_2 setHash = a3.h_2.g;
            k1.q.I(setHash, hash, composer);
            a3.e_2 updateHash = a3.h_2.h;
            k1.q.E(composer, updateHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, columnModifier, composer);

            // page thumbnail frame
            a2.p_2 sizeModifier = h2_2.m(modifier, 62, 86);
            float cornerRadius = 8;
            a2.p_2 clippedModifier = e2.h_2.b(sizeModifier, n0.f_2.a(cornerRadius));
            k1.c_2 empty = k1.j.a;
            a2.p_2 frameModifier;
            // Selected items get a rounded border instead of the drawn background, so each item
            // has exactly one frame style.
            if (selected) {
                composer.d0(140584664);
                float borderWidth = 1;
                a1.z0_2 scheme = (a1.z0_2) composer.k(colorSchemeLocal);
                frameModifier = y.n_2.h(modifier, borderWidth, scheme.i() ? fm.b_2.j0 : fm.b_2.i0, n0.f_2.a(cornerRadius));
                composer.q(false);
            } else {
                composer.d0(141007008);
                boolean backgroundChanged = composer.f(background);
                Object drawBackground = composer.R();
                // A new cl.t_2 for background is built only when composer.f(background) is true or
                // R() returned the k1.j.a marker, and is then passed to composer.o0; otherwise the
                // object from R() is reused.
                if (backgroundChanged || drawBackground == empty) {
                    drawBackground = new cl.t_2(background, 22);
                    composer.o0(drawBackground);
                }
                frameModifier = e2.h_2.d(modifier, (ij.c_2) drawBackground);
                composer.q(false);
            }
            a2.p_2 thumbnailModifier = clippedModifier.e(frameModifier);
            uj.y_2 scope = this.scope;
            // A change reported for scope, pagerSource or state, or indexFlags equal to exactly
            // 32, forces a new s2_2 click handler. For example, flags 0x20 rebuilds it even when
            // the other checks report nothing.
            boolean invalid = composer.i(scope);
            PagerSource pagerSource = this.pagerSource;
            invalid |= composer.g(pagerSource);
            int indexFlags = flags & 0x70;
            invalid |= indexFlags == 32;
            k1.y0_2 state = this.state;
            invalid |= composer.g(state);
            Object onClick = composer.R();
            if (invalid || onClick == empty) {
                onClick = new s2_2(scope, index, pagerSource, state);
                composer.o0(onClick);
            }
            a2.p_2 clickableModifier = y.n_2.l(thumbnailModifier, false, null, (ij.a_2) onClick, 15);
            a2.g_2 topStart = a2.b_2.a;
            y2.o0_2 outerBoxPolicy = e0.q.d(topStart, false);
            int outerHashCode = Long.hashCode(composer.T);
            k1.m1_2 outerLocals = composer.m();
            a2.p_2 outerBoxModifier = a2.a_2.c(clickableModifier, composer);
            composer.h0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.r0();
            }
            k1.q.I(setMeasurePolicy, outerBoxPolicy, composer);
            k1.q.I(setLocals, outerLocals, composer);
            // v9.a_2.t receives the hash and both hash setters, where the column passed them in
            // two separate calls.
            v9.a_2.t(outerHashCode, composer, setHash, composer, updateHash);
            k1.q.I(setModifier, outerBoxModifier, composer);
            a2.p_2 fillModifier = e0.c_2.A(modifier, 1);
            y2.o0_2 innerBoxPolicy = e0.q.d(topStart, false);
            int innerHashCode = Long.hashCode(composer.T);
            k1.m1_2 innerLocals = composer.m();
            a2.p_2 innerBoxModifier = a2.a_2.c(fillModifier, composer);
            composer.h0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.r0();
            }
            k1.q.I(setMeasurePolicy, innerBoxPolicy, composer);
            k1.q.I(setLocals, innerLocals, composer);
            v9.a_2.t(innerHashCode, composer, setHash, composer, updateHash);
            k1.q.I(setModifier, innerBoxModifier, composer);
            // Throws IndexOutOfBoundsException unless index is below the list size, so the item
            // count must not exceed the page list.
            BookPage page = (BookPage) ((List) this.pages.getValue()).get(index);
            // indexFlags keeps bits 4 to 6 of flags, and 0xc00 is ORed on: flags 0x21 passes
            // 0xc20.
            ReaderPages.showPage(this.viewModel, index, page, composer, indexFlags | 0xc00);
            // These two q(true) calls match the h0 calls of the inner and outer boxes, in reverse
            // order; the last two below match the badge and the column.
            composer.q(true);
            composer.q(true);
            e0.c_2.g(h2_2.f(modifier, 4), composer);

            // page number badge
            a2.p_2 badgeModifier = e2.h_2.b(h2_2.o(h2_2.f(modifier, 18), 28), n0.f_2.a(9));
            long badgeColor;
            if (selected) {
                composer.d0(974440506);
                a1.z0_2 scheme = (a1.z0_2) composer.k(colorSchemeLocal);
                badgeColor = scheme.i() ? fm.b_2.n0 : fm.b_2.m0;
                composer.q(false);
            } else {
                composer.d0(974443794);
                a1.z0_2 scheme = (a1.z0_2) composer.k(colorSchemeLocal);
                badgeColor = scheme.i() ? fm.b_2.l0 : fm.b_2.k0;
                composer.q(false);
            }
            a2.p_2 badgeBackground = y.n_2.f(badgeModifier, badgeColor, h2.f0_2.b);
            y2.o0_2 badgePolicy = e0.q.d(a2.b_2.e, false);
            int badgeHashCode = Long.hashCode(composer.T);
            k1.m1_2 badgeLocals = composer.m();
            a2.p_2 badgeBoxModifier = a2.a_2.c(badgeBackground, composer);
            composer.h0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.r0();
            }
            k1.q.I(setMeasurePolicy, badgePolicy, composer);
            k1.q.I(setLocals, badgeLocals, composer);
            v9.a_2.t(badgeHashCode, composer, setHash, composer, updateHash);
            k1.q.I(setModifier, badgeBoxModifier, composer);
            // Badge text is one-based: index 0 shows 1.
            i9_2.b(String.valueOf(index + 1), null, fm.m_2.i((a1.z0_2) composer.k(colorSchemeLocal)), vh.c_2.t(11), null, p3.k.e, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.q(true);
            composer.q(true);
        } else {
            // Reached when composer.U returns false; nothing is emitted for this item.
            composer.X();
        }
        return ui.q.a;
    }
}
