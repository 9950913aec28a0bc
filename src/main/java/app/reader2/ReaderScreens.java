/*
 * Draws the reader's EPUB text pages. PageContent collects the novel state and busy value from
 * ReaderViewModel and looks up the page's cached blocks from an EpubComicContentReader. It starts
 * UpdateBookStatusCoroutine keyed on page index and status, then picks by BookPageStatus between
 * an error view, the text blocks, a download progress view and a placeholder. Only the downloaded
 * case calls BlockList, which lays the blocks out in a background-coloured container that toggles
 * the chrome on tap. Both functions keep per-parameter change bits and register a restart entry
 * built from the caller's original changed value.
 */
package app.reader2;

import app.ui.q6_2;

import app.content.ContentReader;
import app.epub.EpubComicContentReader;
import app.reader3.ErrorState;
import app.reader3.IconTintState;
import app.reader3.ReaderSettingsKt;
import app.reader3.SizedState;
import app.ui.compose2.ComposeScreens;

import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.model.BookPage;
import net.fenriria.app.model.BookPageStatus;

public abstract class ReaderScreens {

    /**
     * Lists one page's blocks at fontSizeSp in the text colour over the background colour; a tap
     * anywhere calls onToggleChrome.
     */
    public static final void BlockList(
            final int pageIndex,
            final List blocks,
            final float fontSizeSp,
            final ij.a_2 onToggleChrome,
            k1.k composer,
            final int changed) {
        jj.l_2.e(onToggleChrome, "onToggleChrome");
        final k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(447641114);
        int localChanged = changed;
        // Each parameter owns a three-bit group of changed: pageIndex 6, blocks 48, fontSizeSp
        // 384, onToggleChrome 3072. A group the caller left at zero is filled here: with the
        // higher value when the e, i or d check reports a change, and with the lower value
        // otherwise.
        if ((changed & 6) == 0) {
            localChanged |= composerImpl.e(pageIndex) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            localChanged |= composerImpl.i(blocks) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            localChanged |= composerImpl.d(fontSizeSp) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            localChanged |= composerImpl.i(onToggleChrome) ? 2048 : 1024;
        }
        final int localChanged2 = localChanged;
        // Mask 1171 keeps bit 0 and the low bit of each group, so the second argument is false
        // only when all four groups read unchanged. With changed 0 and no change reported,
        // localChanged is 2|16|128|1024 = 1170, giving false. A changed blocks list makes it 1186,
        // and 1186 & 1171 = 1154, giving true.
        if (composerImpl.U(localChanged2 & 1, (localChanged2 & 1171) != 1170)) {
            final g0.y_2 pageState = g0.a0_2.a(composerImpl);
            Integer key = pageIndex;
            boolean changedState = composerImpl.g(pageState);
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 emptySlot = k1.j.a;
            // The object passed to k1.q.f is rebuilt only when g reports pageState changed or the
            // slot is empty. pageIndex is its key, so a new page index gives a new key.
            if (changedState || rememberedValue == emptySlot) {
                rememberedValue = new g0.x_2(pageState, null);
                composerImpl.o0(rememberedValue);
            }
            k1.q.f((ij.e_2) rememberedValue, key, composerImpl);
            k1.p2_2 colorSchemeLocal = a1.a1_2.a;
            // Both colours are read from the object k returns for a1.a1_2.a: text from c() and
            // background from a().
            long textColor = ((a1.z0_2) composerImpl.k(colorSchemeLocal)).c();
            long backgroundColor = ((a1.z0_2) composerImpl.k(colorSchemeLocal)).a();
            e0.h0_2 fillMaxSize = e0.h2_2.c;
            a2.p_2 background = y.n_2.f(fillMaxSize, backgroundColor, h2.f0_2.b);
            Object interactionSlot = net.fenriria.app.R();
            c0.k interactionSource = (c0.k) (interactionSlot == emptySlot ? v9.a_2.l(composerImpl) : interactionSlot);
            // 0x1c00 covers the onToggleChrome group, which equals 2048 only when that group holds
            // the changed value, set either by the caller or by the i check above.
            boolean toggleChanged = (localChanged2 & 0x1c00) == 2048;
            Object rememberedClick = net.fenriria.app.R();
            if (toggleChanged || rememberedClick == emptySlot) {
                rememberedClick = new a1.v2_2(12, onToggleChrome);
                composerImpl.o0(rememberedClick);
            }
            // Tapping anywhere on the page toggles the reader chrome.
            a2.p_2 clickable = y.n_2.k(background, interactionSource, null, false, null, (ij.a_2) rememberedClick, 28);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(clickable, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer hashKey = compositeKeyHash;
            k1.q.I(a3.h_2.g, hashKey, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            a2.p_2 modifier = e0.c_2.E(
                    e0.c_2.C(fillMaxSize, 20, 0.0F, 2), 0.0F, ComposeScreens.getNavBarHeight(composerImpl), 0.0F, 0.0F, 13);
            e0.g_2 vertical = e0.i_2.g(12);
            // Mask 0x380 covers the fontSizeSp group. ChapterListContent is rebuilt when blocks or
            // textColor report a change, when that group holds 256, or when the slot is empty.
            boolean changedContent = composerImpl.i(blocks) | (localChanged2 & 0x380) == 256 | composerImpl.f(textColor);
            Object rememberedValue2 = net.fenriria.app.R();
            if (changedContent || rememberedValue2 == emptySlot) {
                rememberedValue2 = new ChapterListContent(fontSizeSp, textColor, blocks);
                composerImpl.o0(rememberedValue2);
            }
            lj.a_2.a(
                    modifier, pageState, null, vertical, null, null, false, null, (ij.c_2) rememberedValue2, composerImpl, 24576, 492);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // PageListLambda gets the caller's changed, not localChanged2, so it starts from the
        // caller's bits rather than the ones computed here.
        final k1.s1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PageListLambda(pageIndex, blocks, fontSizeSp, onToggleChrome, changed);
        }
    }


    /**
     * Shows one page according to its BookPageStatus, with every state view forwarding taps to
     * onToggleChrome.
     */
    public static final void PageContent(
            final int pageIndex,
            final BookPage page,
            final ReaderViewModel readerViewModel,
            final ij.a_2 onToggleChrome,
            k1.k composer,
            final int changed) {
        jj.l_2.e(page, "page");
        jj.l_2.e(readerViewModel, "readerViewModel");
        jj.l_2.e(onToggleChrome, "onToggleChrome");
        final k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1320464280);
        int iChanged1 = changed;
        if ((changed & 6) == 0) {
            iChanged1 |= composerImpl.e(pageIndex) ? 4 : 2;
        }
        // The page group uses g when bit 64 of changed is clear and i when it is set. The other
        // groups follow the same 4/2, 256/128, 2048/1024 pattern as BlockList.
        if ((changed & 48) == 0) {
            iChanged1 |= ((changed & 64) == 0 ? composerImpl.g(page) : composerImpl.i(page))
                    ? 32
                    : 16;
        }
        if ((changed & 384) == 0) {
            iChanged1 |= composerImpl.i(readerViewModel) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            iChanged1 |= composerImpl.i(onToggleChrome) ? 2048 : 1024;
        }
        if (composerImpl.U(iChanged1 & 1, (iChanged1 & 1171) != 1170)) {
            final k1.o2_2 collectAsState = k1.q.n(readerViewModel.novelUiStateFlow, composerImpl);
            final k1.o2_2 collectAsState2 = k1.q.n(readerViewModel.busyFlag, composerImpl);
            final EpubNovelUiState epubNovelUiState = (EpubNovelUiState) collectAsState.getValue();
            // Until novel state exists, the font size falls back to 20 sp.
            final float f = epubNovelUiState != null ? epubNovelUiState.fontSp : 20.0f;
            // The busy value is read only to feed this check, so a new busy value, like a new page
            // index, makes the block lookup run again instead of reusing the remembered list.
            boolean changedBusy = composerImpl.e(((Number) collectAsState2.getValue()).intValue());
            int pageIndexBits = iChanged1 & 14;
            boolean z = changedBusy | pageIndexBits == 4;
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 emptySlot = k1.j.a;
            if (z || rememberedValue == emptySlot) {
                ContentReader pageSource = readerViewModel.pageSource;
                EpubComicContentReader comicReader =
                        pageSource instanceof EpubComicContentReader ? (EpubComicContentReader) pageSource : null;
                // Blocks come only from an EpubComicContentReader; any other page source leaves
                // the list null.
                if (comicReader != null) {
                    rememberedValue = (List) comicReader.pageCache.get(pageIndex);
                } else {
                    rememberedValue = null;
                }
                composerImpl.o0(rememberedValue);
            }
            final List list = (List) rememberedValue;
            final BookPageStatus bookPageStatusValueOf = BookPageStatus.Companion.valueOf(page.getStatus());
            Integer key = pageIndex;
            // The status coroutine is rebuilt when the status, the block list, the view model or
            // the page index changes, and k1.q.g receives pageIndex and the status as keys.
            boolean z2 = composerImpl.g(bookPageStatusValueOf)
                    | composerImpl.i(list)
                    | composerImpl.i(readerViewModel)
                    | pageIndexBits == 4;
            Object rememberedValue2 = net.fenriria.app.R();
            if (z2 || rememberedValue2 == emptySlot) {
                rememberedValue2 = new UpdateBookStatusCoroutine(bookPageStatusValueOf, list, readerViewModel, pageIndex, null);
                composerImpl.o0(rememberedValue2);
            }
            k1.q.g(key, bookPageStatusValueOf, (ij.e_2) rememberedValue2, composerImpl);
            // Each branch opens its own d0 group and closes it with q(false); the Failed branch
            // nests one more pair around resolving the message.
            if (jj.l_2.a(bookPageStatusValueOf, BookPageStatus.Failed.INSTANCE)) {
                composerImpl.d0(346670125);
                composerImpl.d0(1950850194);
                String message = page.getMessage();
                // When sj.l_2.p0 accepts the page message, the epub_page_load_failed string is
                // shown in its place.
                String text = sj.l_2.p0(message) ? a.a_2.I(composerImpl, R.string.epub_page_load_failed) : message;
                composerImpl.q(false);
                Throwable th = new Throwable(text);
                boolean z3 = composerImpl.i(readerViewModel) | pageIndexBits == 4;
                Object rememberedValue3 = net.fenriria.app.R();
                if (z3 || rememberedValue3 == emptySlot) {
                    // ErrorState gets PageJumpAction for this view model and page as its action,
                    // rebuilt when the view model or page index changes.
                    rememberedValue3 = new PageJumpAction(readerViewModel, pageIndex, 0);
                    composerImpl.o0(rememberedValue3);
                }
                ErrorState errorState = new ErrorState(th, (ij.a_2) rememberedValue3);
                boolean toggleChanged = (iChanged1 & 0x1c00) == 2048;
                Object rememberedValue4 = net.fenriria.app.R();
                if (toggleChanged || rememberedValue4 == emptySlot) {
                    rememberedValue4 = new a1.o2_2(10, onToggleChrome);
                    composerImpl.o0(rememberedValue4);
                }
                ReaderSettingsKt.ReaderTapContainer(errorState, (ij.e_2) rememberedValue4, composerImpl, 0);

                composerImpl.q(false);
            } else if (jj.l_2.a(bookPageStatusValueOf, BookPageStatus.Downloaded.INSTANCE)) {
                composerImpl.d0(347080565);
                List chapterBlocks;
                // A downloaded page whose list is null renders the empty list vi.t_2.a instead.
                if (list != null) {
                    chapterBlocks = list;
                } else {
                    chapterBlocks = vi.t_2.a;
                }
                // Mask 0x1c0e keeps only the pageIndex and onToggleChrome groups, whose positions
                // match in both functions. The blocks and font groups arrive as zero, so BlockList
                // works out their bits itself. For example, iChanged1 = 4|16|128|1024 = 1172
                // passes 1172 & 0x1c0e = 1028.
                BlockList(pageIndex, chapterBlocks, f, onToggleChrome, composerImpl, iChanged1 & 0x1c0e);
                composerImpl.q(false);
            } else if (jj.l_2.a(bookPageStatusValueOf, BookPageStatus.Downloading.INSTANCE)) {
                composerImpl.d0(347333184);
                long size = page.getSize();
                // Progress is downloaded over size as floats, passed to g_2.d with bounds 0 and 1;
                // 512 of 2048 gives 0.25. A size of zero or less gives 0 and avoids dividing by
                // zero.
                final float fCoerceInFloat = size > 0L
                        ? com.bumptech.glide.g_2.d((float) page.getDownloaded() / page.getSize(), 0.0f, 1.0f)
                        : 0.0f;
                // Pages are shown one-based, so pageIndex 0 appears as 1.
                SizedState sizedState = new SizedState(fCoerceInFloat, pageIndex + 1);
                boolean toggleChanged = (iChanged1 & 0x1c00) == 2048;
                Object rememberedValue4 = net.fenriria.app.R();
                if (toggleChanged || rememberedValue4 == emptySlot) {
                    rememberedValue4 = new a1.o2_2(11, onToggleChrome);
                    composerImpl.o0(rememberedValue4);
                }
                ReaderSettingsKt.ReaderTapContainer(sizedState, (ij.e_2) rememberedValue4, composerImpl, 0);

                composerImpl.q(false);
            } else {
                composerImpl.d0(347639588);
                // Any status other than Failed, Downloaded or Downloading shows this placeholder
                // with the one-based page number.
                IconTintState iconTintState = new IconTintState(pageIndex + 1);
                boolean toggleChanged = (iChanged1 & 0x1c00) == 2048;
                Object rememberedValue4 = net.fenriria.app.R();
                if (toggleChanged || rememberedValue4 == emptySlot) {
                    rememberedValue4 = new a1.o2_2(12, onToggleChrome);
                    composerImpl.o0(rememberedValue4);
                }
                ReaderSettingsKt.ReaderTapContainer(iconTintState, (ij.e_2) rememberedValue4, composerImpl, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        final k1.s1_2 recomposeScopeEndRestartGroup = composerImpl.u();
        if (recomposeScopeEndRestartGroup != null) {
            // As in BlockList, the restart entry is built from the caller's changed value.
            recomposeScopeEndRestartGroup.d = new q6_2(pageIndex, page, readerViewModel, onToggleChrome, changed);
        }
    }
}
