/*
 * Builds the page-bookmark list screen with Compose. PageBookmarkListScreen obtains four view
 * models, a repository and a coroutine scope, and passes them with the collected ui state into
 * n5_2.a as content lambdas. BookmarkList chooses one of three layouts from
 * PageBookmarkListUiState: a loading indicator, a search field with an empty message, or content
 * built by ListContentLambda. FilterBar shows All, Local and Remote chips with counts taken from
 * state.items, plus a sort selector labelled by label(). BookmarkItemCard shows one item with its
 * cover file, creation time and one-based page number.
 */
package app.bookmark;

import app.ui.a1_2;
import app.ui.a2_2;
import app.ui.c5_2;
import app.ui.d1;
import app.ui.d4_2;
import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j2_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.l8_2;
import app.ui.m2_2;
import app.ui.n5_2;
import app.ui.q4_2;
import app.ui.r1_2;
import app.ui.s6_2;
import app.ui.t2_2;
import app.ui.z0_2;

import a2.p_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.f1_2;

import app.callbacks.ContentCallback;
import app.callbacks.RestartCallback;
import app.common.ComposableBodies;
import app.common.ComposableContents;
import app.cover.CoverFiles;
import app.data.AppRepository;
import app.files.FilesViewModel;
import app.home2.AppHomeState;
import app.library.LibraryViewModel;
import app.list.ListContentLambda;
import app.main.AppViewModel;
import app.main.SingletonComponentImpl;
import app.recompose.RestartGroupLambda;
import app.routes.RouteRestartLambda;
import app.screen.ScaffoldContentLambda;
import app.screen.ScreenBodyLambda;
import app.shared.ComposeOutlines;
import app.shared.LaunchedEffectBlock;
import app.shared.SharedViewModel;

import app.task.t1_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.w_2;
import app.insets.x1_2;
import app.insets.x_2;

import h2.v_2;
import h2.x0_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jj.b0_2;
import jj.z_2;

import k1.h0_2;
import k1.m1_2;
import k1.p2_2;
import k1.q;
import k1.s1_2;
import k1.y0_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;
import net.fenriria.app.database.PageBookmarkEntity;

import app.database.query.n0_2;

import uj.y_2;

import y2.o0_2;

/**
 * Holds only static members, so it is used without an instance. The abstract modifier prevents
 * direct instantiation. Each composable method with a changed parameter packs its arguments into a
 * dirty bit set, with one 2-bit field per argument. It then branches on composerImpl.U. Finally it
 * stores a restart object built from the original arguments in the scope returned by u(), but only
 * when that scope is non-null.
 */
public abstract class BookmarkScreen {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each of these fields wraps a body object that the static block creates. SearchField passes
     * itemLambda and sortChipLambda into q4_2.a as two of its slot arguments, so these names do
     * not describe that use.
     */
    public static final u1.d_2 emptyStateLambda;
    public static final u1.d_2 filterBarLambda;
    public static final u1.d_2 filterChipLambda;
    public static final u1.d_2 itemLambda;
    public static final u1.d_2 screenTitleLambda;
    public static final u1.d_2 sortChipLambda;
    public static final u1.d_2 sortMenuLambda;
    public static final u1.d_2 sortTabsLambda;
    public static final u1.d_2 toggleLambda;

    static {
        ComposableBodies firstUnusedBody = new ComposableBodies(25);
        new u1.d_2(firstUnusedBody, 1910769037, false);
        ComposableBodies secondUnusedBody = new ComposableBodies(26);
        new u1.d_2(secondUnusedBody, -1305751292, false);
        // Each kept field pairs a body chosen by an integer index with its own fixed integer key
        // and the flag false. The bodies are ComposableBodies 27 to 29, ComposableContents 13 to
        // 16 and BookmarkComposableBodies 0 and 1. Changing an index selects a different body
        // inside those classes.
        ComposableBodies emptyStateBody = new ComposableBodies(27);
        emptyStateLambda = new u1.d_2(emptyStateBody, -1716829389, false);
        ComposableBodies screenTitleBody = new ComposableBodies(28);
        screenTitleLambda = new u1.d_2(screenTitleBody, -1609813974, false);
        ComposableContents sortMenuBody = new ComposableContents(15);
        sortMenuLambda = new u1.d_2(sortMenuBody, 470394887, false);
        ComposableContents filterBarBody = new ComposableContents(16);
        filterBarLambda = new u1.d_2(filterBarBody, 1876848272, false);
        ComposableBodies itemBody = new ComposableBodies(29);
        itemLambda = new u1.d_2(itemBody, 554633937, false);
        BookmarkComposableBodies sortChipBody = new BookmarkComposableBodies(0);
        sortChipLambda = new u1.d_2(sortChipBody, 248999408, false);
        BookmarkComposableBodies sortTabsBody = new BookmarkComposableBodies(1);
        sortTabsLambda = new u1.d_2(sortTabsBody, 1601043198, false);
        ComposableContents filterChipBody = new ComposableContents(13);
        filterChipLambda = new u1.d_2(filterChipBody, -130456854, false);
        ComposableContents toggleBody = new ComposableContents(14);
        toggleLambda = new u1.d_2(toggleBody, 1211851789, false);
    }

    /**
     * Lays out a full-width row. On the left is a weighted row of three filter chips; on the right
     * is a clickable sort selector that shows the current sort label and an icon. Filter changes
     * are reported only through the onFilterChange callbacks built for each chip, and sort taps
     * only through onSortClick.
     */
    public static final void FilterBar(PageBookmarkListUiState state, ij.c_2 onFilterChange, ij.a_2 onSortClick,
            k1.k composer, int changed) {
        a2.f_2 centerVertically = a2.b_2.k;
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(878682929);
        // Each argument gets a 2-bit field in dirty. state uses bits 1 to 2 (4 if i reports true,
        // else 2), onFilterChange uses bits 4 to 5 (32 or 16), and onSortClick uses bits 7 to 8
        // (256 or 128). These fields are ORed onto the caller's changed value.
        int dirty = changed | (composerImpl.i(state) ? 4 : 2) | (composerImpl.i(onFilterChange) ? 32 : 16)
                | (composerImpl.i(onSortClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each field. Example: with changed 0 and every check
        // false, dirty is 2|16|128 = 146, so the second argument is false. Any field holding its
        // high value, or bit 0 being set, makes it true.
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            a2.m_2 baseModifier = a2.m_2.a;
            p_2 fillWidth = h2_2.d(baseModifier, 1.0F);
            d2_2 rowPolicy = b2_2.a(e0.i_2.a, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            p_2 materialized = a2.a_2.c(fillWidth, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            q.I(setMeasurePolicy, rowPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            q.I(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            q.I(setKeyHash, keyHashValue, composerImpl);
            a3.e_2 setCompositeKeyHash = a3.h_2.h;
            q.E(composerImpl, setCompositeKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            q.I(setModifier, materialized, composerImpl);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // Only the chip row gets this weight. The sort selector row that follows is laid out
            // without one.
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            float spacing = 8;
            // Filter chips: all, local and remote bookmarks with their counts
            d2_2 chipRowPolicy = b2_2.a(e0.i_2.g(spacing), centerVertically, composerImpl, 54);
            int chipRowKeyHash = Long.hashCode(composerImpl.T);
            m1_2 chipRowLocalMap = composerImpl.m();
            p_2 chipRowModifier = a2.a_2.c(weight, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, chipRowPolicy, composerImpl);
            q.I(setLocalMap, chipRowLocalMap, composerImpl);
            v9.a_2.t(chipRowKeyHash, composerImpl, setKeyHash, composerImpl, setCompositeKeyHash);
            q.I(setModifier, chipRowModifier, composerImpl);
            Object[] allArgs = new Object[1];
            List items = state.items;
            OpenTarget filter = state.sourceFilter;
            // The All count is simply the list size, so it always equals the Local count plus the
            // Remote count computed below.
            allArgs[0] = items.size();
            String allLabel = a.a_2.H(R.string.page_bookmark_list_filter_all_count, allArgs, composerImpl);
            boolean allSelected = filter == OpenTarget.All;
            // Selects onFilterChange's field. It equals 32 only when i reported the callback as
            // different, and that forces a new click wrapper. Example: a field value of 16 keeps
            // the stored wrapper, unless the read-back value is still the empty marker k1.j.a.
            int filterChangeBits = dirty & 0x70;
            int allChanged = filterChangeBits == 32 ? 1 : 0;
            Object allClick = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (allChanged != 0 || allClick == empty) {
                // The three chip wrappers differ only in the index they pass to a2_2 (9, 10 and
                // 11). Which filter value each index sends to onFilterChange is decided inside
                // a2_2.
                allClick = new a2_2(9, onFilterChange);
                composerImpl.o0(allClick);
            }
            filterChip(allLabel, allSelected, (ij.a_2) allClick, composerImpl, 0);
            int localCount;
            // An empty list takes the shortcut and gets 0. Otherwise every item is scanned and the
            // items with isLocal set are counted.
            if (items != null && items.isEmpty()) {
                localCount = 0;
            } else {
                Iterator iterator = items.iterator();
                localCount = 0;
                while (iterator.hasNext()) {
                    // If the count wraps past Integer.MAX_VALUE to a negative number, uh.g_2.G()
                    // is called. The throw null that follows raises a NullPointerException if G
                    // returns normally.
                    if (((PageBookmarkListItem) iterator.next()).isLocal && ++localCount < 0) {
                        uh.g_2.G();
                        throw null;
                    }
                }
            }
            String localLabel = a.a_2.H(R.string.page_bookmark_list_filter_local_count, new Object[]{localCount},
                    composerImpl);
            // Exactly one chip is marked selected, the one whose OpenTarget equals
            // state.sourceFilter. Example: a Local filter selects only the middle chip.
            boolean localSelected = filter == OpenTarget.Local;
            int localChanged = filterChangeBits == 32 ? 1 : 0;
            Object localClick = net.fenriria.app.R();
            if (localChanged != 0 || localClick == empty) {
                localClick = new a2_2(10, onFilterChange);
                composerImpl.o0(localClick);
            }
            filterChip(localLabel, localSelected, (ij.a_2) localClick, composerImpl, 0);
            int remoteCount;
            if (items != null && items.isEmpty()) {
                remoteCount = 0;
            } else {
                Iterator iterator = items.iterator();
                remoteCount = 0;
                while (iterator.hasNext()) {
                    // Remote is the complement of isLocal. Example: 5 items with 3 local gives the
                    // labels 5, 3 and 2.
                    if (!((PageBookmarkListItem) iterator.next()).isLocal && ++remoteCount < 0) {
                        uh.g_2.G();
                        throw null;
                    }
                }
            }
            String remoteLabel = a.a_2.H(R.string.page_bookmark_list_filter_remote_count, new Object[]{remoteCount},
                    composerImpl);
            boolean remoteSelected = filter == OpenTarget.Remote;
            int remoteChanged = filterChangeBits == 32 ? 1 : 0;
            Object remoteClick = net.fenriria.app.R();
            if (remoteChanged != 0 || remoteClick == empty) {
                remoteClick = new a2_2(11, onFilterChange);
                composerImpl.o0(remoteClick);
            }
            filterChip(remoteLabel, remoteSelected, (ij.a_2) remoteClick, composerImpl, 0);
            composerImpl.q(true);
            // Sort selector: current sort label followed by the swap icon
            float verticalPadding = 4;
            // The selector is clipped to the n0.f_2.a shape built from 8. It is made clickable
            // with onSortClick as the handler, and padded with 8 and with 4 for the two vertical
            // values.
            p_2 sortModifier = e0.c_2.E(
                    y.n_2.l(e2.h_2.b(baseModifier, n0.f_2.a(spacing)), false, null, onSortClick, 15), spacing,
                    verticalPadding, 0.0F, verticalPadding, 4);
            d2_2 sortRowPolicy = b2_2.a(e0.i_2.a, centerVertically, composerImpl, 48);
            int sortRowKeyHash = Long.hashCode(composerImpl.T);
            m1_2 sortRowLocalMap = composerImpl.m();
            p_2 sortRowModifier = a2.a_2.c(sortModifier, composerImpl);
            a3.g_2 sortNodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(sortNodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(a3.h_2.f, sortRowPolicy, composerImpl);
            q.I(a3.h_2.e, sortRowLocalMap, composerImpl);
            Integer sortRowKeyHashValue = sortRowKeyHash;
            q.I(a3.h_2.g, sortRowKeyHashValue, composerImpl);
            q.E(composerImpl, a3.h_2.h);
            q.I(a3.h_2.d, sortRowModifier, composerImpl);
            // The text comes from label(), so a SortMode outside the three handled ordinals throws
            // from there while the bar is being built.
            String sortLabel = label(state.sort, composerImpl);
            m0_2 labelStyle = ((j9_2) composerImpl.k(k9_2.b)).l;
            p2_2 colorSchemeLocal = a1_2.a;
            // The label uses the colour scheme's f() colour at 65% alpha and the l style from the
            // k9_2.b local.
            i9_2.b(sortLabel, null, v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).f(), 0.65F), 0L, null, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, labelStyle, composerImpl, 0, 3120, 55290);
            // The SwapVert icon is built once and cached
            n2.f_2 swapVertIcon = vh.a_2.b;
            // The icon is built on the first call that finds the static vh.a_2.b field null, and
            // later calls reuse it. The path coordinates live in a 24 by 24 viewport and are
            // filled with v_2.b.
            if (swapVertIcon == null) {
                n2.e_2 builder = new n2.e_2("Filled.SwapVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = n2.h0_2.a;
                x0_2 fill = new x0_2(v_2.b);
                b0_2 path = new b0_2();
                path.j(16.0F, 17.01F);
                path.m(10.0F);
                path.g(-2.0F);
                path.n(7.01F);
                path.g(-3.0F);
                path.h(15.0F, 21.0F);
                path.i(4.0F, -3.99F);
                path.g(-3.0F);
                path.c();
                path.j(9.0F, 3.0F);
                path.h(5.0F, 6.99F);
                path.g(3.0F);
                path.m(14.0F);
                path.g(2.0F);
                path.m(6.99F);
                path.g(3.0F);
                path.h(9.0F, 3.0F);
                path.c();
                n2.e_2.a(builder, path.a, fill);
                swapVertIcon = builder.b();
                vh.a_2.b = swapVertIcon;
            }
            // The icon is drawn at size 16, tinted with f() at 45% alpha. This makes it fainter
            // than the 65% label beside it.
            long iconTint = v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).f(), 0.45F);
            g3_2.b(swapVertIcon, null, h2_2.l(baseModifier, 16), iconTint, composerImpl, 432, 0);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // Captures the caller's changed value, not the computed dirty, together with the same
            // three arguments.
            scope.d = new RestartGroupLambda(state, onFilterChange, onSortClick, changed, 4);
        }
    }

    /**
     * Shows one bookmark as a full-width clickable card with rounded corners of 14. onClick fires
     * on the card itself. onDelete, the menu's expanded state and the display values are passed to
     * BookmarkCardContent, which draws the inside of the card.
     */
    public static final void BookmarkItemCard(PageBookmarkListItem item, File coverDir, ij.a_2 onClick,
            ij.a_2 onDelete, p_2 modifier, k1.k composer, int changed) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(194317803);
        // item is checked with g while the other three arguments use i. The modifier has no field
        // computed here; its bits 13 to 14 come only from changed.
        int dirty = changed | (composerImpl.g(item) ? 4 : 2) | (composerImpl.i(coverDir) ? 32 : 16)
                | (composerImpl.i(onClick) ? 256 : 128) | (composerImpl.i(onDelete) ? 2048 : 1024);
        // 0x2493 also covers bit 13, the modifier field. Example: with changed 0 and every check
        // false, dirty is 2|16|128|1024 = 1170, which is not 9362. So the else branch needs a
        // changed value that already carries 8192.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object menuState = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The menu state is created with Boolean.FALSE only while the read-back value is the
            // empty marker k1.j.a. From then on the stored object is reused, so toggling it is not
            // undone by the next call.
            if (menuState == empty) {
                menuState = q.A(Boolean.FALSE);
                composerImpl.o0(menuState);
            }
            y0_2 menuExpanded = (y0_2) menuState;
            String coverKey = item.coverKey;
            PageBookmarkEntity entity = item.entity;
            long createdAt = entity.createdAt;
            File coverFile;
            // A null coverKey yields a null coverFile. BookmarkCardContent receives that null
            // instead of a path under coverDir.
            if (coverKey != null) {
                coverFile = CoverFiles.resolve(coverDir, coverKey);
            } else {
                coverFile = null;
            }
            boolean timeChanged = composerImpl.f(createdAt);
            Object formatted = net.fenriria.app.R();
            // The text is reformatted when f reports createdAt as changed, or when nothing is
            // stored yet. It uses the pattern yyyy-MM-dd HH:mm in the device's default locale at
            // that moment.
            if (timeChanged || formatted == empty) {
                formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createdAt));
                composerImpl.o0(formatted);
            }
            String dateText = (String) formatted;
            // Converts pageIndex for display by adding one. Example: a pageIndex of 0 is shown as
            // page 1.
            int pageNumber = entity.pageIndex + 1;
            p2_2 colorSchemeLocal = a1_2.a;
            // The container colour is the scheme's g() colour at 12% alpha. The accent uses the
            // same g() colour at full strength, so the two always share a hue.
            long containerColor = v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).g(), 0.12F);
            long accentColor = ((z0_2) composerImpl.k(colorSchemeLocal)).g();
            d1.d(y.n_2.l(h2_2.d(modifier, 1.0F), false, null, onClick, 15), n0.f_2.a(14),
                    ((z0_2) composerImpl.k(colorSchemeLocal)).h(), 2,
                    u1.e_2.e(-595899672, new BookmarkCardContent(coverFile, item, dateText, containerColor,
                            accentColor, pageNumber, menuExpanded, onDelete), composerImpl),
                    composerImpl, 1769472, 24);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new RestartCallback(item, coverDir, onClick, onDelete, modifier, changed, 6);
        }
    }

    /**
     * Chooses the layout from state. isLoading is checked first, so a loading state hides any
     * items already present. An empty items list then shows the search field and the empty text.
     * Otherwise a list is built whose content lambda receives every callback along with state,
     * coverDir and focusManager.
     */
    public static final void BookmarkList(p_2 modifier, PageBookmarkListUiState state, File coverDir,
            float bottomPadding, ij.c_2 onQueryChange, ij.c_2 onFilterChange, ij.a_2 onSortClick,
            ij.c_2 onItemClick, ij.c_2 onItemAction, k1.k composer, int changed) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(1327081174);
        int dirty;
        // An argument is checked only when the caller left its field at zero in changed. Example:
        // a changed value that already holds 4 in bits 1 to 2 skips g(modifier) and keeps that
        // value.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(coverDir) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(bottomPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onQueryChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onFilterChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(onSortClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.i(onItemClick) ? 8388608 : 4194304;
        }
        int dirtyAll = (changed & 0x6000000) == 0 ? dirty | (composerImpl.i(onItemAction) ? 67108864 : 33554432)
                : dirty;
        // 0x2492493 keeps bit 0 plus the low bit of all nine fields. The second argument is false
        // only when every field reports its low value and bit 0 is clear, which gives 38347922.
        if (composerImpl.U(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            // This one value feeds both the SearchDoneAction in the empty layout and the
            // ListContentLambda in the populated layout.
            f2.l_2 focusManager = (f2.l_2) composerImpl.k(t1_2.i);
            boolean isLoading = state.isLoading;
            if (isLoading) {
                // Loading: centered progress indicator
                composerImpl.d0(-98199589);
                o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
                int keyHash = Long.hashCode(composerImpl.T);
                m1_2 localMap = composerImpl.m();
                p_2 materialized = a2.a_2.c(modifier, composerImpl);
                a3.g_2 nodeFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                q.I(a3.h_2.f, boxPolicy, composerImpl);
                q.I(a3.h_2.e, localMap, composerImpl);
                Integer keyHashValue = keyHash;
                q.I(a3.h_2.g, keyHashValue, composerImpl);
                q.E(composerImpl, a3.h_2.h);
                q.I(a3.h_2.d, materialized, composerImpl);
                c5_2.a(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                k1.c_2 empty = k1.j.a;
                if (!isLoading && state.items.isEmpty()) {
                    // No bookmarks: search field and an empty-state message
                    composerImpl.d0(-97993098);
                    p_2 paddedModifier = e0.c_2.C(modifier, 16, 0.0F, 2);
                    a2.e_2 centerHorizontally = a2.b_2.n;
                    x_2 columnPolicy = w_2.a(e0.i_2.e, centerHorizontally, composerImpl, 54);
                    int keyHash = Long.hashCode(composerImpl.T);
                    m1_2 localMap = composerImpl.m();
                    p_2 materialized = a2.a_2.c(paddedModifier, composerImpl);
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    q.I(a3.h_2.f, columnPolicy, composerImpl);
                    q.I(a3.h_2.e, localMap, composerImpl);
                    Integer keyHashValue = keyHash;
                    q.I(a3.h_2.g, keyHashValue, composerImpl);
                    q.E(composerImpl, a3.h_2.h);
                    q.I(a3.h_2.d, materialized, composerImpl);
                    // The search field stays in the empty layout, bound to state.searchQuery and
                    // to onQueryChange.
                    String query = state.searchQuery;
                    boolean focusChanged = composerImpl.i(focusManager);
                    Object searchAction = net.fenriria.app.R();
                    if (focusChanged || searchAction == empty) {
                        // The action is rebuilt whenever i reports focusManager as changed.
                        // Otherwise the stored instance is reused.
                        searchAction = new SearchDoneAction(focusManager, 0);
                        composerImpl.o0(searchAction);
                    }
                    // onQueryChange's field sits at bits 13 to 14. Shifting right by 9 and masking
                    // with 0x70 moves it to bits 4 to 5, which is SearchField's onValueChange
                    // slot. Example: 16384 >> 9 gives 32.
                    SearchField(dirtyAll >> 9 & 0x70, (ij.a_2) searchAction, onQueryChange, query, composerImpl);
                    String emptyText = ComposeOutlines.spacedStringResource(a2.m_2.a, 24, composerImpl,
                            R.string.reader_page_bookmark_empty, composerImpl);
                    m0_2 bodyStyle = ((j9_2) composerImpl.k(k9_2.b)).j;
                    // The empty message uses the f() colour at 60% alpha and the j body style.
                    i9_2.b(emptyText, null, v_2.b(((z0_2) composerImpl.k(a1_2.a)).f(), 0.6F), 0L, null, null, 0L,
                            null, new w3.k(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 65018);
                    composerImpl.q(true);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-97094346);
                    // The bottom padding adds 16 to the bottomPadding argument. Example: a
                    // bottomPadding of 56 gives a bottom inset of 72, and the other three sides
                    // stay 0.
                    x1_2 contentPadding = e0.c_2.f(0.0F, 0.0F, 0.0F, 16 + bottomPadding, 7);
                    // The boolean | operator evaluates every operand, so all three i checks run
                    // even when an earlier term is already true. Each mask selects one callback
                    // field from dirtyAll, and a match means the caller marked that callback as
                    // changed.
                    boolean invalid = composerImpl.i(state) | (dirtyAll & 0xe000) == 16384
                            | composerImpl.i(focusManager) | (dirtyAll & 0x70000) == 131072
                            | (dirtyAll & 0x380000) == 1048576 | composerImpl.i(coverDir)
                            | (dirtyAll & 0x1c00000) == 8388608 | (dirtyAll & 0xe000000) == 67108864;
                    Object listContent = net.fenriria.app.R();
                    // A new ListContentLambda is stored whenever any input differs. Reusing an old
                    // one would keep stale state or callbacks inside the list content.
                    if (invalid || listContent == empty) {
                        ListContentLambda content = new ListContentLambda(state, onQueryChange, focusManager,
                                onFilterChange, onSortClick, coverDir, onItemClick, onItemAction);
                        composerImpl.o0(content);
                        listContent = content;
                    }
                    // dirtyAll & 0xe passes only the modifier's field on to lj.a_2.a.
                    lj.a_2.a(modifier, null, contentPadding, null, null, null, false, null, (ij.c_2) listContent,
                            composerImpl, dirtyAll & 0xe, 506);
                    composerImpl.q(false);
                }
            }
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new BookmarkListRestartLambda(modifier, state, coverDir, bottomPadding, onQueryChange,
                    onFilterChange, onSortClick, onItemClick, onItemAction, changed);
        }
    }

    /**
     * The parameter order differs from the other composables here. changed comes first and the
     * view model comes last. appViewModel and the ui state reach the screen body only through
     * ScreenBodyLambda and the j2_2 content.
     */
    public static final void PageBookmarkListScreen(int changed, AppHomeState appHomeState, k1.k composer,
            AppViewModel appViewModel) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(-204182052);
        // 0x180 is always ORed in, so bit 7 is set on every call. The skip condition therefore
        // depends only on bit 0 and on the appHomeState and appViewModel fields.
        int dirty = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(appViewModel) ? 32 : 16)
                | 0x180;
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            // Each of the four view models repeats this lookup. A missing owner throws
            // IllegalStateException before anything is drawn. Extras come from
            // getDefaultViewModelCreationExtras when the owner implements that interface, and from
            // f6.a_2.b otherwise.
            f1_2 listOwner = g6.a_2.a(composerImpl);
            if (listOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 listFactory = kc.a_2.s(listOwner, composerImpl);
            f6.c_2 listExtras = listOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) listOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            PageBookmarkListViewModel viewModel = (PageBookmarkListViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(z_2.a(PageBookmarkListViewModel.class), listOwner, listFactory, listExtras, composerImpl);
            // uiState is the value collected from viewModel.uiState. Both the top content and the
            // screen body read the current state through this same object.
            y0_2 uiState = q.n(viewModel.uiState, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Object scopeValue = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The coroutine scope is created only when the read-back value is the empty marker.
            // Later calls reuse it, so work launched in it is not tied to a new scope on each
            // call.
            if (scopeValue == empty) {
                scopeValue = q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(scopeValue);
            }
            y_2 coroutineScope = (y_2) scopeValue;
            // The repository is looked up from the Android Context through the
            // PageBookmarkEntryPoint interface, cast to SingletonComponentImpl.
            AppRepository repository = ((SingletonComponentImpl) (PageBookmarkEntryPoint) com.bumptech.glide.e_2
                    .p(context, PageBookmarkEntryPoint.class)).appRepository();
            f1_2 filesOwner = g6.a_2.a(composerImpl);
            if (filesOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 filesFactory = kc.a_2.s(filesOwner, composerImpl);
            f6.c_2 filesExtras = filesOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) filesOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            FilesViewModel filesViewModel = (FilesViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(z_2.a(FilesViewModel.class), filesOwner, filesFactory, filesExtras, composerImpl);
            f1_2 sharedOwner = g6.a_2.a(composerImpl);
            if (sharedOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 sharedFactory = kc.a_2.s(sharedOwner, composerImpl);
            f6.c_2 sharedExtras = sharedOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) sharedOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            SharedViewModel sharedViewModel = (SharedViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(z_2.a(SharedViewModel.class), sharedOwner, sharedFactory, sharedExtras, composerImpl);
            f1_2 libraryOwner = g6.a_2.a(composerImpl);
            if (libraryOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 libraryFactory = kc.a_2.s(libraryOwner, composerImpl);
            f6.c_2 libraryExtras = libraryOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) libraryOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            LibraryViewModel libraryViewModel = (LibraryViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(z_2.a(LibraryViewModel.class), libraryOwner, libraryFactory, libraryExtras, composerImpl);
            String title = a.a_2.I(composerImpl, R.string.page_bookmark_list_screen_title);
            // Two separate boolean states, for the sort menu and the action menu, both start
            // false. They are handed to the top content so each menu can be opened independently.
            Object sortMenuValue = net.fenriria.app.R();
            if (sortMenuValue == empty) {
                sortMenuValue = q.A(Boolean.FALSE);
                composerImpl.o0(sortMenuValue);
            }
            y0_2 sortMenuExpanded = (y0_2) sortMenuValue;
            Object actionMenuValue = net.fenriria.app.R();
            if (actionMenuValue == empty) {
                actionMenuValue = q.A(Boolean.FALSE);
                composerImpl.o0(actionMenuValue);
            }
            y0_2 actionMenuExpanded = (y0_2) actionMenuValue;
            boolean viewModelChanged = composerImpl.i(viewModel);
            Object effect = net.fenriria.app.R();
            // The effect block is rebuilt only when i reports the view model as changed. It is
            // keyed on the constant ui.q.a, so that key never changes between calls.
            if (viewModelChanged || effect == empty) {
                effect = new LaunchedEffectBlock(viewModel, null, 7);
                composerImpl.o0(effect);
            }
            q.f((ij.e_2) effect, ui.q.a, composerImpl);
            // The body captures every dependency gathered above. It is passed to n5_2.a only
            // through the ScaffoldContentLambda wrapper.
            u1.d_2 body = u1.e_2.e(-1399565560,
                    new ScreenBodyLambda(appViewModel, viewModel, coroutineScope, context, repository, filesViewModel,
                            sharedViewModel, libraryViewModel, appHomeState, uiState),
                    composerImpl);
            composerImpl.d0(-1110375615);
            // The top content is a j2_2 built from title, appHomeState, the view model, both menu
            // states and uiState. The container colour passed alongside it is the colour scheme's
            // a().
            n5_2.a(null, null,
                    u1.e_2.e(-1356175483, new j2_2(title, appHomeState, viewModel, sortMenuExpanded, uiState,
                            actionMenuExpanded, 3), composerImpl),
                    null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, ((z0_2) composerImpl.k(a1_2.a)).a(), 0L,
                    u1.e_2.e(-2145947202, new ScaffoldContentLambda(body, 7), composerImpl), composerImpl, 384,
                    12582912, 98299);
            composerImpl.q(false);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new RouteRestartLambda(appHomeState, appViewModel, changed, 27);
        }
    }

    /**
     * Writes value straight into the given boolean holder. Callers use it to open or close the
     * menus that are backed by states created with Boolean.FALSE.
     */
    public static final void setState(y0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Shows a full-width text field with rounded corners of 12 that is bound to value and
     * onValueChange. Its keyboard action runs onSearch through a d4_2 wrapper, which is rebuilt
     * whenever onSearch's field is marked as changed.
     */
    public static final void SearchField(int changed, ij.a_2 onSearch, ij.c_2 onValueChange, String value,
            k1.k composer) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(-1279783016);
        int dirty;
        // As in BookmarkList, each argument is checked only when the caller left its field empty.
        // This lets BookmarkList pass onQueryChange's field in at bits 4 to 5.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onSearch) ? 256 : 128;
        }
        int notChanged = 0;
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            p_2 fillWidth = h2_2.d(a2.m_2.a, 1.0F);
            n0.e_2 shape = n0.f_2.a(12);
            p2_2 colorSchemeLocal = a1_2.a;
            // The colours are built from the scheme's h() colour, g() at 45% alpha and f() at 12%
            // alpha.
            r1_2 colors = l8_2.d(((z0_2) composerImpl.k(colorSchemeLocal)).h(),
                    v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).g(), 0.45F),
                    v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).f(), 0.12F), composerImpl, 2097051);
            n0_2 keyboardOptions = new n0_2(0, 119);
            int searchChanged = (dirty & 0x380) == 256 ? 1 : notChanged;
            Object searchCallback = net.fenriria.app.R();
            if (searchChanged != 0 || searchCallback == k1.j.a) {
                searchCallback = new d4_2(5, onSearch);
                composerImpl.o0(searchCallback);
            }
            ij.c_2 searchHandler = (ij.c_2) searchCallback;
            o0.m0_2 keyboardActions = new o0.m0_2(47, searchHandler);
            // The value and onValueChange fields pass through unchanged at bits 1 to 2 and 4 to 5.
            // They are combined with the fixed flags 0x6c00180.
            q4_2.a(value, onValueChange, fillWidth, false, null, null, itemLambda, sortChipLambda, null,
                    keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composerImpl,
                    dirty & 0xe | 0x6c00180 | dirty & 0x70, 24960, 233080);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new s6_2(value, onValueChange, onSearch, changed, 10);
        }
    }

    /**
     * Passes hasCurrentPageBookmark and onLocateCurrentPage to a1.h0_2.a in the same positions
     * where ActionMenu passes expanded and onDismiss. The content is a ContentCallback built from
     * onSortChange and currentSort.
     */
    public static final void DeferredComposable(final boolean hasCurrentPageBookmark, final SortMode currentSort,
            final ij.a_2 onLocateCurrentPage, final ij.c_2 onSortChange, k1.k composer, final int i) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(1539446739);
        // currentSort is compared by its ordinal. onLocateCurrentPage gets no field, so its bits 7
        // to 8 come only from changed. Example: with changed 0 and every check false, dirty is
        // 2|16|1024 = 1042. That is not 1170, so the first branch runs.
        int dirty = i | (composerImpl.h(hasCurrentPageBookmark) ? 4 : 2)
                | (composerImpl.e(currentSort.ordinal()) ? 32 : 16) | (composerImpl.i(onSortChange) ? 2048 : 1024);
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            a1.h0_2.a(hasCurrentPageBookmark, onLocateCurrentPage, null, 0L, null, null,
                    u1.e_2.e(1562006400, new ContentCallback(onSortChange, currentSort, 7), composerImpl),
                    composerImpl, dirty & 0xe | 0x180030, 60);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new t2_2(hasCurrentPageBookmark, currentSort, onLocateCurrentPage, onSortChange, i);
        }
    }

    /**
     * Draws one filter chip as a clickable box with rounded corners of 20 and padding of 10 and 6.
     * The text is a single label in the j style resized to 13.
     */
    public static final void filterChip(String label, boolean selected, ij.a_2 onClick, k1.k composer,
            int changed) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(1639201668);
        int dirty = changed | (composerImpl.g(label) ? 4 : 2) | (composerImpl.h(selected) ? 32 : 16)
                | (composerImpl.i(onClick) ? 256 : 128);
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            long background;
            // A selected chip gets the g() colour at 12% alpha behind g()-coloured text. An
            // unselected chip gets the v_2.l background with f() text at 65% alpha. Each branch
            // wraps its colour lookup in its own group key.
            if (selected) {
                composerImpl.d0(-321137154);
                background = v_2.b(((z0_2) composerImpl.k(a1_2.a)).g(), 0.12F);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-321068675);
                composerImpl.q(false);
                background = v_2.l;
            }
            long textColor;
            if (selected) {
                composerImpl.d0(-321000878);
                textColor = ((z0_2) composerImpl.k(a1_2.a)).g();
                composerImpl.q(false);
            } else {
                composerImpl.d0(-320950596);
                textColor = v_2.b(((z0_2) composerImpl.k(a1_2.a)).f(), 0.65F);
                composerImpl.q(false);
            }
            n0.e_2 shape = n0.f_2.a(20);
            p_2 chipModifier = e0.c_2.B(
                    y.n_2.l(y.n_2.f(e2.h_2.b(a2.m_2.a, shape), background, h2.f0_2.b), false, null, onClick, 15),
                    10, 6);
            o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            p_2 materialized = a2.a_2.c(chipModifier, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(a3.h_2.f, boxPolicy, composerImpl);
            q.I(a3.h_2.e, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            q.I(a3.h_2.g, keyHashValue, composerImpl);
            q.E(composerImpl, a3.h_2.h);
            q.I(a3.h_2.d, materialized, composerImpl);
            i9_2.b(label, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    m0_2.a(((j9_2) composerImpl.k(k9_2.b)).j, 0L, vh.c_2.t(13), null, null, 0L, 0L, null, null,
                            16777213),
                    composerImpl, dirty & 0xe, 3072, 57338);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new FilterChipRestartLambda(label, selected, onClick, changed, 0);
        }
    }

    /**
     * onDismiss is given to a1.h0_2.a both directly and inside the ContentCallback. The content
     * can therefore close the menu as well as run onAction.
     */
    public static final void ActionMenu(boolean expanded, ij.a_2 onDismiss, ij.a_2 onAction, k1.k composer,
            int changed) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(-1517044675);
        // onDismiss has no field here. Bit 4 in the skip check comes only from changed. Example:
        // with changed 0 and both checks false, dirty is 2|128 = 130, not 146, so the first branch
        // runs.
        int dirty = (composerImpl.h(expanded) ? 4 : 2) | changed | (composerImpl.i(onAction) ? 256 : 128);
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            a1.h0_2.a(expanded, onDismiss, null, 0L, null, null,
                    u1.e_2.e(-30131542, new ContentCallback(onDismiss, onAction, 8), composerImpl), composerImpl,
                    dirty & 0xe | 0x180030, 60);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new m2_2(expanded, onDismiss, onAction, changed);
        }
    }

    /**
     * Maps the SortMode ordinal to a string resource, with one group key per case. Ordinal 0 gives
     * recent created, 1 gives recent updated and 2 gives page. Any other ordinal throws the
     * exception built by a1.d_2.c. Example: ordinal 1 resolves
     * page_bookmark_list_sort_recent_updated.
     */
    public static final String label(SortMode sortMode, k1.k composer) {
        int ordinal = sortMode.ordinal();
        h0_2 composerImpl;
        int labelRes;
        int groupKey;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw a1.d_2.c((h0_2) composer, -868086534, false);
                }
                composerImpl = (h0_2) composer;
                labelRes = R.string.page_bookmark_list_sort_page;
                groupKey = -868077302;
            } else {
                composerImpl = (h0_2) composer;
                labelRes = R.string.page_bookmark_list_sort_recent_updated;
                groupKey = -868080876;
            }
        } else {
            composerImpl = (h0_2) composer;
            labelRes = R.string.page_bookmark_list_sort_recent_created;
            groupKey = -868084652;
        }
        return ComposeOutlines.groupedStringResource(composerImpl, groupKey, labelRes, composer, false);
    }
}
