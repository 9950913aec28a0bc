/*
 * Draws one entry of the page bookmark list through the composer passed as the first argument. The
 * entry is a full-width row holding a cover box, a weighted text column, and a trailing column
 * with a page badge and a menu. Each layout node is opened with the same sequence of calls and
 * closed later with q(true), and nested nodes reuse the setters read for the outer row. The
 * isExpanded state is shared by the cached open and dismiss actions and by the dropdown content,
 * and onDelete is used only inside that dropdown content.
 */
package app.bookmark;

import app.ui.a1_2;
import app.ui.d3;
import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.z0_2;

import a2.p_2;

import app.actions.CallbackStateLambda;

import app.history.ui.StateAction;

import app.image.FileImageKt;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.u_2;
import app.insets.w_2;
import app.insets.x_2;

import h2.f0_2;
import h2.r0_2;
import h2.v_2;

import java.io.File;

import k1.h0_2;
import k1.m1_2;
import k1.p2_2;
import k1.q;
import k1.y0_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;

import app.bookmark2.d1;

import y2.o0_2;

public final class PageBookmarkListScreen implements ij.e_2 {

    /**
     * Passed to FileImage when non-null; when null, the placeholder branch is drawn instead.
     */
    public final File coverFile;
    public final PageBookmarkListItem item;
    public final String subtitle;
    /**
     * Background colour of the page badge.
     */
    public final long progressColor;
    /**
     * Tint for the page label at 0.85 alpha, and for the page number at full strength.
     */
    public final long labelColor;
    public final int pageNumber;
    /**
     * Expansion state that is read on each pass to decide whether the dropdown shows; the cached
     * open and dismiss actions and the dropdown content all wrap this same object.
     */
    public final y0_2 isExpanded;
    public final ij.a_2 onDelete;

    public PageBookmarkListScreen(
        File coverFile,
        PageBookmarkListItem item,
        String subtitle,
        long progressColor,
        long labelColor,
        int pageNumber,
        y0_2 isExpanded,
        ij.a_2 onDelete) {
        this.coverFile = coverFile;
        this.item = item;
        this.subtitle = subtitle;
        this.progressColor = progressColor;
        this.labelColor = labelColor;
        this.pageNumber = pageNumber;
        this.isExpanded = isExpanded;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        a2.g_2 center = a2.b_2.e;
        // Only the low two bits of changed matter here: with changed 2, shouldCompose is false and
        // forceCompose is 0, while with 3 both are true. When U returns false, the whole row is
        // skipped through X at the end.
        boolean shouldCompose = (changed & 3) != 2;
        int forceCompose = changed & 1;
        h0_2 composerImpl = (h0_2) composer;
        if (composerImpl.U(forceCompose, shouldCompose)) {
            a2.m_2 baseModifier = a2.m_2.a;
            p_2 fillWidth = h2_2.d(baseModifier, 1.0F);
            // Used for both paddings of the row and as the width of the spacer after the cover
            // box.
            float padding = 12;
            p_2 rowModifier = e0.c_2.B(fillWidth, padding, padding);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.b_2 horizontalStart = e0.i_2.a;
            // Children are placed from the start and centred vertically; the subtitle row reuses
            // the same pair.
            d2_2 rowPolicy = b2_2.a(horizontalStart, centerVertically, composer, 48);
            h0_2 currentComposer = (h0_2) composer;
            int rowHash = Long.hashCode(currentComposer.T);
            m1_2 rowLocals = composerImpl.m();
            p_2 rowMaterialized = a2.a_2.c(rowModifier, composer);
            // Each node below repeats this pattern: take a key hash from T, read the locals,
            // materialize the modifier and call h0. It then creates through nodeFactory when S is
            // set, or calls r0 otherwise. Finally it sets the measure policy, locals, key hash and
            // modifier in that order.
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            // The setters and applyCompositeKeyHash read here are reused by every nested node
            // below through q.I and i4.b_2.t.
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            q.I(setMeasurePolicy, rowPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            q.I(setLocals, rowLocals, composer);
            Integer rowHashValue = rowHash;
            a3.f_2 setCompositeKeyHash = a3.h_2.g;
            q.I(setCompositeKeyHash, rowHashValue, composer);
            a3.e_2 applyCompositeKeyHash = a3.h_2.h;
            q.E(composer, applyCompositeKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            q.I(setModifier, rowMaterialized, composer);

            // Cover area
            p_2 coverAreaModifier = h2_2.m(baseModifier, 52, 70);
            a2.g_2 topStart = a2.b_2.a;
            // The cover box is sized by h2_2.m with 52 and 70 and stacks from the top start. Its
            // bookmark badge is added after the image or placeholder and aligned to the top end.
            o0_2 coverPolicy = e0.q.d(topStart, false);
            int coverHash = Long.hashCode(currentComposer.T);
            m1_2 coverLocals = composerImpl.m();
            p_2 coverMaterialized = a2.a_2.c(coverAreaModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, coverPolicy, composer);
            q.I(setLocals, coverLocals, composer);
            i4.b_2.t(coverHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, coverMaterialized, composer);
            // The same rectangle shape is passed for the placeholder background and for the page
            // badge background.
            r0_2 rectangle = f0_2.b;
            File file = this.coverFile;
            if (file != null) {
                // Each branch opens a group with its own key through d0 and closes it with
                // q(false), keeping the image and placeholder branches apart.
                composerImpl.d0(1952960143);
                FileImageKt.FileImage(file, e2.h_2.b(h2_2.c, n0.f_2.a(8)), y2.h_2.a, composer, 1572912);
                composerImpl.q(false);
            } else {
                // Placeholder shown when there is no cover file
                composerImpl.d0(1953347085);
                // Built with the same e2.h_2.b call and 8 as in the image branch, so both branches
                // start from the same modifier.
                p_2 placeholderShape = e2.h_2.b(h2_2.c, n0.f_2.a(8));
                p2_2 localColorScheme = a1_2.a;
                // The background is the colour scheme's f() at 0.06 alpha, and the centred
                // bookshelf icon below uses f() at 0.35 alpha with size 24.
                p_2 placeholderModifier = y.n_2.f(placeholderShape,
                        v_2.b(((z0_2) currentComposer.k(localColorScheme)).f(), 0.06F), rectangle);
                o0_2 placeholderPolicy = e0.q.d(center, false);
                int placeholderHash = Long.hashCode(currentComposer.T);
                m1_2 placeholderLocals = composerImpl.m();
                p_2 placeholderMaterialized = a2.a_2.c(placeholderModifier, composer);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                q.I(setMeasurePolicy, placeholderPolicy, composer);
                q.I(setLocals, placeholderLocals, composer);
                i4.b_2.t(placeholderHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                q.I(setModifier, placeholderMaterialized, composer);
                m2.c_2 shelfIcon = yh.a_2.K(R.drawable.bookshelf, composer, 0);
                long shelfTint = v_2.b(((z0_2) currentComposer.k(localColorScheme)).f(), 0.35F);
                g3_2.a(shelfIcon, null, h2_2.l(baseModifier, 24), shelfTint, composer, 440, 0);
                // q(true) closes the placeholder node, and q(false) closes the group opened by d0.
                composerImpl.q(true);
                composerImpl.q(false);
            }
            // The bookmark badge comes after either branch, so it is present with or without a
            // cover. It is aligned to the top end with size 18, padded by 2 on two sides and
            // tinted with v_2.m.
            m2.c_2 bookmarkIcon = yh.a_2.K(R.drawable.ic_setting_page_bookmark, composer, 0);
            a2.g_2 topEnd = a2.b_2.c;
            float badgeOffset = 2;
            g3_2.a(bookmarkIcon, null,
                    e0.c_2.E(h2_2.l(u_2.a.a(baseModifier, topEnd), 18), 0.0F, badgeOffset, badgeOffset, 0.0F, 9),
                    v_2.m, composer, 3128, 0);
            // Closes the cover box; the spacer after it reuses the padding of 12.
            composerImpl.q(true);
            e0.c_2.g(h2_2.o(baseModifier, padding), composer);

            // Text column
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The text column takes a weight of 1.0 with the flag true, which makes it the only
            // weighted child of the row, and it arranges its children from the top.
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            e0.d_2 verticalTop = e0.i_2.c;
            x_2 columnPolicy = w_2.a(verticalTop, a2.b_2.m, composer, 0);
            int columnHash = Long.hashCode(currentComposer.T);
            m1_2 columnLocals = composerImpl.m();
            p_2 columnMaterialized = a2.a_2.c(weightModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, columnPolicy, composer);
            q.I(setLocals, columnLocals, composer);
            i4.b_2.t(columnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, columnMaterialized, composer);
            PageBookmarkListItem listItem = this.item;
            // Only the bookmark's own title goes through L0 and p0; the bookTitle fallback is used
            // as it is.
            String entityTitle = sj.l_2.L0(listItem.entity.title).toString();
            // Falls back to the item's book title when the bookmark's own title is blank
            String displayTitle = sj.l_2.p0(entityTitle) ? listItem.bookTitle : entityTitle;
            p2_2 localTypography = k9_2.b;
            m0_2 titleStyle = ((j9_2) currentComposer.k(localTypography)).g;
            p3.k titleWeight = p3.k.f;
            // The title is drawn at size 15 with weight p3.k.f, merged into the theme's g style.
            i9_2.b(displayTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    m0_2.a(titleStyle, 0L, vh.c_2.t(15), titleWeight, null, 0L, 0L, null, null, 16777209), composer,
                    0, 3120, 55294);
            String bookTitle = listItem.bookTitle;
            m0_2 bookTitleStyle = ((j9_2) currentComposer.k(localTypography)).j;
            p2_2 localColorScheme = a1_2.a;
            // The book title is tinted with f() at 0.65 alpha and padded 4 from the title above
            // it.
            long bookTitleColor = v_2.b(((z0_2) currentComposer.k(localColorScheme)).f(), 0.65F);
            float smallGap = 4;
            i9_2.b(bookTitle, e0.c_2.E(baseModifier, 0.0F, smallGap, 0.0F, 0.0F, 13), bookTitleColor, 0L, null, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, bookTitleStyle, composer, 48, 3120, 55288);
            float rowGap = 6;
            // The subtitle row sits 6 below the book title and reuses the outer row's start and
            // centre alignment.
            p_2 subtitleRowModifier = e0.c_2.E(baseModifier, 0.0F, rowGap, 0.0F, 0.0F, 13);
            d2_2 subtitleRowPolicy = b2_2.a(horizontalStart, centerVertically, composer, 48);
            int subtitleRowHash = Long.hashCode(currentComposer.T);
            m1_2 subtitleRowLocals = composerImpl.m();
            p_2 subtitleRowMaterialized = a2.a_2.c(subtitleRowModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, subtitleRowPolicy, composer);
            q.I(setLocals, subtitleRowLocals, composer);
            i4.b_2.t(subtitleRowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, subtitleRowMaterialized, composer);
            n2.f_2 subtitleIcon = d1.C();
            // The icon and the subtitle text both use f() at 0.45 alpha, with a spacer of 4
            // between them.
            long subtitleIconTint = v_2.b(((z0_2) currentComposer.k(localColorScheme)).f(), 0.45F);
            g3_2.b(subtitleIcon, null, h2_2.l(baseModifier, 14), subtitleIconTint, composer, 432, 0);
            e0.c_2.g(h2_2.o(baseModifier, smallGap), composer);
            String subtitleText = this.subtitle;
            jj.l_2.b(subtitleText);
            m0_2 subtitleStyle = ((j9_2) currentComposer.k(localTypography)).l;
            i9_2.b(subtitleText, null, v_2.b(((z0_2) currentComposer.k(localColorScheme)).f(), 0.45F), 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
            // The first q(true) closes the subtitle row, and the second closes the text column.
            composerImpl.q(true);
            composerImpl.q(true);
            float gap = 8;
            // A spacer of 8 separates the text column from the trailing column.
            e0.c_2.g(h2_2.o(baseModifier, gap), composer);

            // Page badge and menu
            a2.e_2 centerHorizontally = a2.b_2.n;
            // The trailing column centres its children horizontally: the page badge on top, then
            // the menu box.
            x_2 trailingPolicy = w_2.a(verticalTop, centerHorizontally, composer, 48);
            int trailingHash = Long.hashCode(currentComposer.T);
            m1_2 trailingLocals = composerImpl.m();
            p_2 trailingMaterialized = a2.a_2.c(baseModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, trailingPolicy, composer);
            q.I(setLocals, trailingLocals, composer);
            i4.b_2.t(trailingHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, trailingMaterialized, composer);
            // The badge background is progressColor on the shared rectangle, with 8 passed to
            // n0.f_2.a, and the badge is padded by 8 and 6.
            p_2 pageBadgeModifier = e0.c_2.B(
                    y.n_2.f(e2.h_2.b(baseModifier, n0.f_2.a(gap)), this.progressColor, rectangle), gap, rowGap);
            o0_2 pageBadgePolicy = e0.q.d(center, false);
            int pageBadgeHash = Long.hashCode(currentComposer.T);
            m1_2 pageBadgeLocals = composerImpl.m();
            p_2 pageBadgeMaterialized = a2.a_2.c(pageBadgeModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, pageBadgePolicy, composer);
            q.I(setLocals, pageBadgeLocals, composer);
            i4.b_2.t(pageBadgeHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, pageBadgeMaterialized, composer);
            x_2 pageColumnPolicy = w_2.a(verticalTop, centerHorizontally, composer, 48);
            int pageColumnHash = Long.hashCode(currentComposer.T);
            m1_2 pageColumnLocals = composerImpl.m();
            p_2 pageColumnMaterialized = a2.a_2.c(baseModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, pageColumnPolicy, composer);
            q.I(setLocals, pageColumnLocals, composer);
            i4.b_2.t(pageColumnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, pageColumnMaterialized, composer);
            String pageLabel = a.a_2.I(composer, R.string.page_bookmark_list_page_label);
            // The label uses the theme's l style at size 10 and labelColor at 0.85 alpha.
            m0_2 pageLabelStyle = m0_2.a(((j9_2) currentComposer.k(localTypography)).l, 0L, vh.c_2.t(10), null, null,
                    0L, 0L, null, null, 16777213);
            long labelTint = this.labelColor;
            i9_2.b(pageLabel, null, v_2.b(labelTint, 0.85F), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    pageLabelStyle, composer, 0, 0, 65530);
            // The page number is shown as its decimal string, so 42 becomes "42" and a negative
            // value keeps its minus sign.
            String pageText = String.valueOf(this.pageNumber);
            m0_2 pageStyle = ((j9_2) currentComposer.k(localTypography)).h;
            p3.k pageWeight = p3.k.g;
            i9_2.b(pageText, null, labelTint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    m0_2.a(pageStyle, 0L, vh.c_2.t(15), pageWeight, null, 0L, 0L, null, null, 16777209), composer, 0, 0,
                    65530);
            // Closes the page column, then the page badge box.
            composerImpl.q(true);
            composerImpl.q(true);
            o0_2 menuBoxPolicy = e0.q.d(topStart, false);
            int menuBoxHash = Long.hashCode(currentComposer.T);
            m1_2 menuBoxLocals = composerImpl.m();
            p_2 menuBoxMaterialized = a2.a_2.c(baseModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, menuBoxPolicy, composer);
            q.I(setLocals, menuBoxLocals, composer);
            i4.b_2.t(menuBoxHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            q.I(setModifier, menuBoxMaterialized, composer);
            // R reads the stored slot. Only when it still holds emptySlot is a StateAction with
            // code 16 built and kept through o0, so later passes reuse that first instance and the
            // expandedState it captured.
            Object openMenu = composerImpl.R();
            y0_2 expandedState = this.isExpanded;
            k1.c_2 emptySlot = k1.j.a;
            if (openMenu == emptySlot) {
                openMenu = new StateAction(expandedState, 16);
                composerImpl.o0(openMenu);
            }
            // The menu button gets the cached open action, together with sortTabsLambda.
            d3.a((ij.a_2) openMenu, null, false, BookmarkScreenKt.sortTabsLambda, composer, 24582, 14);
            // Read on every pass, so the dropdown follows changes to isExpanded.
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismissMenu = composerImpl.R();
            if (dismissMenu == emptySlot) {
                // The dismiss action is cached the same way, with code 17.
                dismissMenu = new StateAction(expandedState, 17);
                composerImpl.o0(dismissMenu);
            }
            // The dropdown content is built under key -59083705 from a CallbackStateLambda that
            // holds onDelete, the expansion state and code 5.
            a1.h0_2.a(expanded, (ij.a_2) dismissMenu, null, 0L, null, null,
                    u1.e_2.e(-59083705, new CallbackStateLambda(this.onDelete, expandedState, 5), composer), composer,
                    1572912, 60);
            // The three true flags match the three nodes still open at this point: the menu box,
            // the trailing column and the outer row.
            p8.a_2.v(composerImpl, true, true, true);
        } else {
            // Taken when U returns false, so none of the nodes above is opened on this pass.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
