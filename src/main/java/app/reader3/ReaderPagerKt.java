/*
 * Composable functions that decide how one reader pager position is drawn, and then draw it.
 * renderReaderPager works out the spread's page indices from the reading settings. It sends a
 * spread containing an EPUB page to EpubPagerKt.renderEpubPager, a spread whose pages are all
 * static and ready to renderSpreadPage, and any other spread to renderPlaceholderPage.
 * renderSpreadPage splits the spread into left and right halves, resolves each half's image
 * through resolvePageSource and hands both to DualPageViewerKt.dualPageViewer. Each function packs
 * per-parameter change bits into an int, passes remapped bits to the functions it calls, and
 * stores a slot lambda holding all its arguments before it returns.
 */
package app.reader3;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.hub.ActionDispatcher;
import app.actions.PointerInputWrapper;
import app.home2.AppHomeState;
import app.reader2.EmptyHalfSpec;
import app.reader2.NormalReadingMode;
import app.reader2.ReadDirection;
import app.reader2.ReaderAiHdUtils;
import app.reader2.ReaderViewModel;
import app.reader2.ReadingDirectionRightToLeft;
import app.reader2.ReadingMode;
import app.reader2.ReadingSettings;
import app.reader2.SpreadTapScope;
import app.reader2.VerticalReadingMode;
import app.reader2.WebtoonReadingMode;
import app.subsample.ScrollAxis;
import app.subsample.ZoomSpec;
import app.translate.ReaderTranslatePageState;
import app.ui.compose2.ComposableLambdaDispatch;
import app.ui2.ReaderScreenContent;
import app.viewer.DualPageViewerKt;

import app.insets.h2_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import k1.o2_2;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.BookPage;
import net.fenriria.app.model.BookPageStatus;

public abstract class ReaderPagerKt {
    public static final void renderReaderPager(int pageIndex, o2_2 images, PagerSource paging,
            ReaderViewModel readerViewModel, app.inject.ReaderViewModel viewModel, AppHomeState appHomeState,
            boolean isPressableMenuEnabled, boolean doubleTapEnabled, ij.c_2 onInvalidTap, k1.k composer,
            int changed) {
        jj.l_2.e(images, "images");
        jj.l_2.e(paging, "paging");
        jj.l_2.e(readerViewModel, "readerViewModel");
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(appHomeState, "appHomeState");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(351940877);
        // Each parameter owns a three-bit slot: pageIndex uses bits 1–3, images bits 4–6, and so
        // on up to onInvalidTap at bits 25–27. A slot the caller left zero is filled with 4
        // (shifted as 32, 256, …) when the composer check returns true, and with 2 (16, 128, …)
        // otherwise; slots the caller already filled are kept.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(pageIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(images) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(paging) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(readerViewModel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(viewModel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.g(appHomeState) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(isPressableMenuEnabled) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(doubleTapEnabled) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.i(onInvalidTap) ? 67108864 : 33554432;
        }
        k1.s1_2 scope;
        ReaderSlotLambda slotLambda;
        // 38347922 is the sum of the lower values of all nine slots (2+16+128+…+33554432). The
        // second argument is therefore false only when every slot holds its lower value and bit 0
        // is clear. composerImpl.U's result chooses between the body and composerImpl.X.
        if (composerImpl.U(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            o2_2 settingsState = k1.q.n(viewModel.readingSettings, composerImpl);
            int size = ((List) images.getValue()).size();
            ReadDirection readDirection = ((ReadingSettings) settingsState.getValue()).readDirection;
            // spreadPageIndices gives the page indices shown at this position for the current
            // direction and dualPage flag, and toVisualOrder puts them in on-screen order. Both
            // lists are reused by every check below.
            List spreadIndices = ReaderAiHdUtils.spreadPageIndices(pageIndex, size, readDirection,
                    ((ReadingSettings) settingsState.getValue()).dualPage);
            List visualOrder = ReaderAiHdUtils.toVisualOrder(spreadIndices, readDirection);
            // A spread containing an EPUB document is shown by the EPUB pager.
            epubCheck: {
                if (!visualOrder.isEmpty()) {
                    Iterator iterator = visualOrder.iterator();
                    ArchivePage archivePage;
                    // The loop stops at the first visual index whose item is an ArchivePage
                    // reporting isEpubDocument. If the iterator runs out first, control breaks out
                    // of epubCheck and the image paths below run instead.
                    do {
                        if (!iterator.hasNext()) {
                            break epubCheck;
                        }
                        Object item = vi.m_2.h0(((Number) iterator.next()).intValue(), (List) images.getValue());
                        if (item instanceof ArchivePage) {
                            archivePage = (ArchivePage) item;
                        } else {
                            archivePage = null;
                        }
                    } while (archivePage == null || !archivePage.isEpubDocument());
                    composerImpl.d0(656363034);
                    // The EPUB pager starts at the first index of spreadIndices, not of
                    // visualOrder. When vi.m_2.g0 yields null, nothing is drawn and the lambda
                    // stored below gets tag 0 instead of 1.
                    Integer firstIndex = (Integer) vi.m_2.g0(spreadIndices);
                    if (firstIndex != null) {
                        int index = firstIndex;
                        // The change bits are moved into the EPUB pager's parameter order. images
                        // drops from bits 4–6 to bits 1–3 through dirty >> 3 & 0xe, and the model
                        // and state slots stay in place. isPressableMenuEnabled and
                        // doubleTapEnabled each move up one slot through the left shift.
                        // onInvalidTap's slot (bits 25–27) becomes bits 1–3 of the second mask
                        // through dirty >> 24 & 0xe.
                        int shifted = dirty << 3;
                        EpubPagerKt.renderEpubPager(images, index, paging, readerViewModel, viewModel, appHomeState,
                                isPressableMenuEnabled, doubleTapEnabled, null, onInvalidTap, composerImpl,
                                shifted & 0xe000000 | (dirty >> 3 & 0xe | 0x180000 | dirty & 0x380 | dirty & 0x1c00
                                | 0xe000 & dirty | 0x70000 & dirty | shifted & 0x1c00000), dirty >> 24 & 0xe, 512);
                        composerImpl.q(false);
                        scope = composerImpl.u();
                        if (scope != null) {
                            // Every exit stores a ReaderSlotLambda holding all arguments and the
                            // original changed; the last number differs per exit (0 to 4 in this
                            // file).
                            slotLambda = new ReaderSlotLambda(pageIndex, images, paging, readerViewModel, viewModel,
                                    appHomeState, isPressableMenuEnabled, doubleTapEnabled, onInvalidTap, changed, 1);
                            scope.d = slotLambda;
                            return;
                        }
                        return;
                    }
                    composerImpl.q(false);
                    scope = composerImpl.u();
                    if (scope != null) {
                        slotLambda = new ReaderSlotLambda(pageIndex, images, paging, readerViewModel, viewModel,
                                appHomeState, isPressableMenuEnabled, doubleTapEnabled, onInvalidTap, changed, 0);
                        scope.d = slotLambda;
                        return;
                    }
                    return;
                }
            }
            // Starts true and is cleared only when every visual page passes the readiness check
            // below, or when the spread is empty.
            boolean hasUnreadyPage = true;
            composerImpl.d0(656819509);
            composerImpl.q(false);
            boolean hasAnimatedPage;
            animatedCheck: {
                noAnimatedPage: {
                    if (!visualOrder.isEmpty()) {
                        Iterator iterator = visualOrder.iterator();
                        boolean animated;
                        // A page counts as animated when its file name is a GIF, or when it is a
                        // WebP that isAnimatedWebpFile confirms from its local file. A WebP with
                        // no local file is treated as animated. Null pages and other formats are
                        // static, and the loop ends at the first animated page.
                        do {
                            if (!iterator.hasNext()) {
                                break noAnimatedPage;
                            }
                            int index = ((Number) iterator.next()).intValue();
                            BookPage page = (BookPage) vi.m_2.h0(index, (List) images.getValue());
                            if (page != null) {
                                // The local file comes from the view model first. Otherwise the
                                // page URL is used as a file path and kept only if it names an
                                // existing, non-empty regular file; an empty URL gives no file.
                                File file = readerViewModel.getLocalPageFile(index);
                                if (file == null) {
                                    String url = page.getUrl();
                                    if (url.length() <= 0) {
                                        url = null;
                                    }
                                    if (url != null) {
                                        file = new File(url);
                                        if (!file.exists() || !file.isFile() || file.length() <= 0L) {
                                            file = null;
                                        }
                                    } else {
                                        file = null;
                                    }
                                }
                                String fileName = page.getFileName();
                                jj.l_2.e(fileName, "fileName");
                                if (ReaderSettingsKt.isGifFile(fileName)) {
                                    animated = true;
                                    continue;
                                }
                                if (ReaderSettingsKt.isWebpFile(fileName)) {
                                    if (file != null) {
                                        animated = ReaderSettingsKt.isAnimatedWebpFile(file);
                                        continue;
                                    }
                                    animated = true;
                                    continue;
                                }
                            }
                            animated = false;
                        } while (!animated);
                        hasAnimatedPage = true;
                        break animatedCheck;
                    }
                }
                hasAnimatedPage = false;
            }
            readyCheck: {
                allPagesReady: {
                    if (!visualOrder.isEmpty()) {
                        Iterator iterator = visualOrder.iterator();
                        boolean ready;
                        // A page is ready when it is not loading and has a local file, or when its
                        // status is Downloaded and it has a cached page or its URL names a
                        // non-empty file. Initialized, Downloading, Failed and null pages are not
                        // ready, and any other status throws. The loop ends at the first page that
                        // is not ready, leaving hasUnreadyPage true.
                        do {
                            if (!iterator.hasNext()) {
                                break allPagesReady;
                            }
                            int index = ((Number) iterator.next()).intValue();
                            List pages = (List) images.getValue();
                            if (!readerViewModel.isPageLoading(index)) {
                                if (readerViewModel.getLocalPageFile(index) != null) {
                                    ready = true;
                                    continue;
                                }
                                BookPage page = (BookPage) vi.m_2.h0(index, pages);
                                if (page != null) {
                                    BookPageStatus status = BookPageStatus.Companion.valueOf(page.getStatus());
                                    if (!jj.l_2.a(status, BookPageStatus.Initialized.INSTANCE)
                                            && !jj.l_2.a(status, BookPageStatus.Downloading.INSTANCE)
                                            && !jj.l_2.a(status, BookPageStatus.Failed.INSTANCE)) {
                                        if (!jj.l_2.a(status, BookPageStatus.Downloaded.INSTANCE)) {
                                            throw new androidx.fragment.app.b0_2();
                                        }
                                        if (readerViewModel.getCachedPage(index) != null) {
                                            ready = true;
                                            continue;
                                        }
                                        String url = page.getUrl();
                                        if (url.length() <= 0) {
                                            url = null;
                                        }
                                        File file;
                                        if (url != null) {
                                            file = new File(url);
                                        } else {
                                            file = null;
                                        }
                                        if (file != null && file.isFile() && file.length() > 0L) {
                                            ready = true;
                                            continue;
                                        }
                                    }
                                }
                            }
                            ready = false;
                        } while (ready);
                        break readyCheck;
                    }
                }
                hasUnreadyPage = false;
            }
            // Static, fully available spreads use the zoomable spread view; others use the per-page pager.
            if (!hasAnimatedPage && !hasUnreadyPage) {
                composerImpl.d0(657820499);
                // renderSpreadPage has no isPressableMenuEnabled. 0x7fffe therefore keeps slots
                // 0–5 in place, while dirty >> 3 moves doubleTapEnabled from bits 22–24 to 19–21
                // and onInvalidTap from bits 25–27 to 22–24. Bit 0 is dropped.
                int shifted = dirty >> 3;
                renderSpreadPage(pageIndex, images, paging, readerViewModel, viewModel, appHomeState, doubleTapEnabled,
                        onInvalidTap, composerImpl, 0x7fffe & dirty | 0x380000 & shifted | shifted & 0x1c00000);
                composerImpl.q(false);
            } else {
                composerImpl.d0(657414368);
                // The placeholder takes the same parameter list, so dirty is passed with only bit
                // 0 cleared (0xffffffe keeps bits 1–27).
                renderPlaceholderPage(pageIndex, images, paging, readerViewModel, viewModel, appHomeState,
                        isPressableMenuEnabled, doubleTapEnabled, onInvalidTap, composerImpl, dirty & 0xffffffe);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        slotLambda = new ReaderSlotLambda(pageIndex, images, paging, readerViewModel, viewModel, appHomeState,
                isPressableMenuEnabled, doubleTapEnabled, onInvalidTap, changed, 2);
        scope.d = slotLambda;
    }

    public static final void renderSpreadPage(int pageIndex, o2_2 images, PagerSource paging,
            ReaderViewModel readerViewModel, app.inject.ReaderViewModel viewModel, AppHomeState appHomeState,
            boolean doubleTapEnabled, ij.c_2 onInvalidTap, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(764429281);
        // Same slot layout as renderReaderPager without isPressableMenuEnabled, so
        // doubleTapEnabled uses bits 19–21 and onInvalidTap uses bits 22–24.
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composerImpl.e(pageIndex) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composerImpl.g(images) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composerImpl.g(paging) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBase |= composerImpl.i(readerViewModel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBase |= composerImpl.i(viewModel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyBase |= composerImpl.g(appHomeState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyBase |= composerImpl.h(doubleTapEnabled) ? 1048576 : 524288;
        }
        int dirty = (0xc00000 & changed) == 0 ? dirtyBase | (composerImpl.i(onInvalidTap) ? 8388608 : 4194304)
                : dirtyBase;
        k1.s1_2 scope;
        SpreadSlotLambda slotLambda;
        // 4793490 is the sum of the lower values of the eight slots (2+16+…+4194304), so the
        // second argument is false only when every slot holds its lower value and bit 0 is clear.
        if (composerImpl.U(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            k1.y0_2 settingsState = k1.q.n(viewModel.readingSettings, composerImpl);
            k1.y0_2 zoomSettingsState = k1.q.n(viewModel.readingSettings, composerImpl);
            int size = ((List) images.getValue()).size();
            ReadDirection readDirection = ((ReadingSettings) settingsState.getValue()).readDirection;
            boolean dualPage = ((ReadingSettings) settingsState.getValue()).dualPage;
            List visualOrder = ReaderAiHdUtils.toVisualOrder(
                    ReaderAiHdUtils.spreadPageIndices(pageIndex, size, readDirection, dualPage), readDirection);
            // A spread with exactly one visual page leaves one half empty: the left half when
            // reading right to left, the right half otherwise. Any other count, including zero,
            // gives EmptyHalfSpec.None.
            EmptyHalfSpec emptyHalf;
            if (visualOrder.size() == 1) {
                if (readDirection.equals(ReadingDirectionRightToLeft.INSTANCE)) {
                    emptyHalf = EmptyHalfSpec.Left;
                } else {
                    emptyHalf = EmptyHalfSpec.Right;
                }
            } else {
                emptyHalf = EmptyHalfSpec.None;
            }
            // bookPage is the page at primaryPageIndex and is what the tap handler receives. If it
            // is null, tag 0 is stored and the function returns without drawing.
            BookPage bookPage = (BookPage) vi.m_2.h0(
                    ReaderAiHdUtils.primaryPageIndex(pageIndex, size, readDirection, dualPage),
                    (List) images.getValue());
            if (bookPage == null) {
                scope = composerImpl.u();
                if (scope != null) {
                    slotLambda = new SpreadSlotLambda(pageIndex, images, paging, readerViewModel, viewModel,
                            appHomeState, doubleTapEnabled, onInvalidTap, changed, 0);
                    scope.d = slotLambda;
                    return;
                }
                return;
            }
            // The half indices follow emptyHalf's ordinal. 0 puts visualOrder's first index on the
            // left and its second on the right. 1 leaves the left empty and puts the first index
            // on the right. 2 puts the first index on the left and leaves the right empty. Any
            // other ordinal throws.
            int ordinal = emptyHalf.ordinal();
            Integer leftIndex;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    leftIndex = null;
                } else {
                    if (ordinal != 2) {
                        throw new androidx.fragment.app.b0_2();
                    }
                    leftIndex = (Integer) vi.m_2.g0(visualOrder);
                }
            } else {
                leftIndex = (Integer) vi.m_2.g0(visualOrder);
            }
            int rightOrdinal = emptyHalf.ordinal();
            Integer rightIndex;
            if (rightOrdinal != 0) {
                if (rightOrdinal != 1) {
                    if (rightOrdinal != 2) {
                        throw new androidx.fragment.app.b0_2();
                    }
                    rightIndex = null;
                } else {
                    rightIndex = (Integer) vi.m_2.g0(visualOrder);
                }
            } else {
                rightIndex = (Integer) vi.m_2.h0(1, visualOrder);
            }
            BookPage leftPage = leftIndex != null ? (BookPage) vi.m_2.h0(leftIndex.intValue(), (List) images.getValue())
                    : null;
            BookPage rightPage = rightIndex != null
                    ? (BookPage) vi.m_2.h0(rightIndex.intValue(), (List) images.getValue()) : null;
            // Upscaled files and translated pages are read as maps looked up by page index, and
            // both halves use them through resolvePageSource.
            o2_2 upscaledFilesState = k1.q.n(readerViewModel.aiUpscaledFiles, composerImpl);
            o2_2 translatedPagesState = k1.q.n(readerViewModel.translatedPages, composerImpl);
            ZoomSpec zoomSpec = ((ReadingSettings) zoomSettingsState.getValue()).zoom.toZoomSpec();
            ReadingMode readingMode = ((ReadingSettings) settingsState.getValue()).readingMode;
            // The scroll axis follows the reading mode: Vertical for vertical mode, Horizontal for
            // normal mode and null for webtoon mode. Any other mode throws, and a null axis turns
            // zoom off below.
            ScrollAxis scrollAxis;
            if (jj.l_2.a(readingMode, VerticalReadingMode.INSTANCE)) {
                scrollAxis = ScrollAxis.Vertical;
            } else if (jj.l_2.a(readingMode, NormalReadingMode.INSTANCE)) {
                scrollAxis = ScrollAxis.Horizontal;
            } else {
                if (!jj.l_2.a(readingMode, WebtoonReadingMode.INSTANCE)) {
                    throw new androidx.fragment.app.b0_2();
                }
                scrollAxis = null;
            }
            Map upscaledFiles = (Map) upscaledFilesState.getValue();
            Map translatedPages = (Map) translatedPagesState.getValue();
            // readerViewModel's slot (bits 10–12) is moved to bits 7–9, its position as the third
            // parameter of resolvePageSource; the other slots are passed as zero.
            int sourceChanged = dirty >> 3 & 0x380;
            ResolvedPageSource leftSource = resolvePageSource(leftIndex, leftPage, readerViewModel, upscaledFiles,
                    translatedPages, composerImpl, sourceChanged);
            ResolvedPageSource rightSource = resolvePageSource(rightIndex, rightPage, readerViewModel,
                    (Map) upscaledFilesState.getValue(), (Map) translatedPagesState.getValue(), composerImpl,
                    sourceChanged);
            String leftKey;
            if (leftSource != null) {
                leftKey = leftSource.key;
            } else {
                leftKey = null;
            }
            // A half with no resolved source gets an empty key, so leftKey and rightKey are never
            // null.
            String rightKey = "";
            if (leftKey == null) {
                leftKey = "";
            }
            String resolvedRightKey;
            if (rightSource != null) {
                resolvedRightKey = rightSource.key;
            } else {
                resolvedRightKey = null;
            }
            if (resolvedRightKey != null) {
                rightKey = resolvedRightKey;
            }
            e0.h0_2 fillModifier = h2_2.c;
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 modifier = a2.a_2.c(fillModifier, composerImpl);
            a3.i_2.a0.getClass();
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
            k1.q.I(a3.h_2.d, modifier, composerImpl);
            composerImpl.b0(-47036461, composerImpl.I(composerImpl.I(
                    composerImpl.I(composerImpl.I(pageIndex, leftKey), rightKey), emptyHalf), zoomSpec));
            // keys holds pageIndex, both source keys and emptyHalf, so a change to either half's
            // image variant changes what dualPageViewer receives. zoomSpec enters the combined
            // value on the line above but is not in this list.
            List keys = vi.l_2.Q(new Object[]{pageIndex, leftKey, rightKey, emptyHalf});
            PageImageSource leftImage = leftSource != null ? leftSource.source : null;
            PageImageSource rightImage = rightSource != null ? rightSource.source : null;
            // The tap handler is rebuilt when the composer checks report a change in context,
            // viewModel, bookPage or either settings state. It is also rebuilt when the paging
            // slot (bits 7–9), the appHomeState slot (bits 16–18) or the onInvalidTap slot (bits
            // 22–24) holds 4, or when the stored value equals k1.j.a.
            boolean tapHandlerInvalid = composerImpl.i(context) | composerImpl.i(viewModel)
                    | composerImpl.g(zoomSettingsState) | (dirty & 0x380) == 256 | composerImpl.i(bookPage)
                    | (0x70000 & dirty) == 131072 | composerImpl.g(settingsState) | (0x1c00000 & dirty) == 8388608;
            Object tapHandler = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (tapHandlerInvalid || tapHandler == empty) {
                ReaderScreenContent content = new ReaderScreenContent(context, viewModel, paging, bookPage,
                        appHomeState, onInvalidTap, zoomSettingsState, settingsState, 5);
                composerImpl.o0(content);
                tapHandler = content;
            }
            ij.e_2 onTap = (ij.e_2) tapHandler;
            boolean readerViewModelChanged = composerImpl.i(readerViewModel);
            Object scrollBlocker = net.fenriria.app.R();
            if (readerViewModelChanged || scrollBlocker == empty) {
                // The dispatcher targets ReaderViewModel.setBlockReaderPagerScroll and is rebuilt
                // only for a different readerViewModel. It is passed to the viewer as its
                // scroll-blocking callback.
                ActionDispatcher reference = new ActionDispatcher(1, readerViewModel, ReaderViewModel.class,
                        "setBlockReaderPagerScroll", "setBlockReaderPagerScroll(Z)V", 0, 0, 14);
                composerImpl.o0(reference);
                scrollBlocker = reference;
            }
            ij.c_2 setBlockScroll = (ij.c_2) (jj.j) scrollBlocker;
            boolean zoomEnabled;
            // Zoom is offered only when double tap is enabled and an axis exists, so webtoon mode
            // never zooms here.
            if (scrollAxis != null && doubleTapEnabled) {
                zoomEnabled = true;
            } else {
                zoomEnabled = false;
            }
            DualPageViewerKt.dualPageViewer(fillModifier, keys, leftImage, rightImage, emptyHalf, zoomSpec,
                    scrollAxis, onTap, setBlockScroll, zoomEnabled, composerImpl, 6);
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        slotLambda = new SpreadSlotLambda(pageIndex, images, paging, readerViewModel, viewModel, appHomeState,
                doubleTapEnabled, onInvalidTap, changed, 1);
        scope.d = slotLambda;
    }

    /**
     * Draws the spread through PageStripContent and is reached when a page is animated or not yet
     * ready. Its change bits use the same nine-slot layout as renderReaderPager.
     */
    public static final void renderPlaceholderPage(int pageIndex, o2_2 images, PagerSource paging,
            ReaderViewModel readerViewModel, app.inject.ReaderViewModel viewModel, AppHomeState appHomeState,
            boolean isPressableMenuEnabled, boolean doubleTapEnabled, ij.c_2 onInvalidTap, k1.k composer,
            int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1262286066);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(pageIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(images) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(paging) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(readerViewModel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(viewModel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.g(appHomeState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(isPressableMenuEnabled) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(doubleTapEnabled) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.i(onInvalidTap) ? 67108864 : 33554432;
        }
        if (composerImpl.U(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            k1.y0_2 settingsState = k1.q.n(viewModel.readingSettings, composerImpl);
            k1.y0_2 zoomSettingsState = k1.q.n(viewModel.readingSettings, composerImpl);
            int size = ((List) images.getValue()).size();
            ReadDirection readDirection = ((ReadingSettings) settingsState.getValue()).readDirection;
            boolean dualPage = ((ReadingSettings) settingsState.getValue()).dualPage;
            List visualOrder = ReaderAiHdUtils.toVisualOrder(
                    ReaderAiHdUtils.spreadPageIndices(pageIndex, size, readDirection, dualPage), readDirection);
            // singlePage and singleRightToLeft tell the strip whether it holds one page and
            // whether that lone page is in a right-to-left book. visualOrder is passed along as
            // well.
            boolean singlePage;
            if (visualOrder.size() == 1) {
                singlePage = true;
            } else {
                singlePage = false;
            }
            boolean singleRightToLeft = singlePage && readDirection.equals(ReadingDirectionRightToLeft.INSTANCE);
            BookPage bookPage = (BookPage) vi.m_2.h0(
                    ReaderAiHdUtils.primaryPageIndex(pageIndex, size, readDirection, dualPage),
                    (List) images.getValue());
            // With no page at primaryPageIndex, tag 3 is stored and nothing is drawn.
            if (bookPage == null) {
                k1.s1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new ReaderSlotLambda(pageIndex, images, paging, readerViewModel, viewModel,
                            appHomeState, isPressableMenuEnabled, doubleTapEnabled, onInvalidTap, changed, 3);
                    return;
                }
                return;
            }
            // Same rebuild rule as renderSpreadPage, except that onInvalidTap sits at bits 25–27
            // here (value 4 there equals 67108864); the handler is built with tag 6 instead of 5.
            boolean tapHandlerInvalid = composerImpl.i(context) | composerImpl.i(viewModel)
                    | composerImpl.g(zoomSettingsState) | (dirty & 0x380) == 256 | composerImpl.i(bookPage)
                    | (0x70000 & dirty) == 131072 | composerImpl.g(settingsState) | (dirty & 0xe000000) == 67108864;
            Object tapHandler = net.fenriria.app.R();
            if (tapHandlerInvalid || tapHandler == k1.j.a) {
                ReaderScreenContent content = new ReaderScreenContent(context, viewModel, paging, bookPage,
                        appHomeState, onInvalidTap, zoomSettingsState, settingsState, 6);
                composerImpl.o0(content);
                tapHandler = content;
            }
            ij.e_2 onTap = (ij.e_2) tapHandler;
            e0.c_2.a(h2_2.c, null, false,
                    u1.e_2.e(-1859208120, new PageStripContent(singlePage, visualOrder, singleRightToLeft, onTap,
                            images, paging, readerViewModel, viewModel, appHomeState, isPressableMenuEnabled,
                            doubleTapEnabled, onInvalidTap), composerImpl), composerImpl, 3078, 6);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ReaderSlotLambda(pageIndex, images, paging, readerViewModel, viewModel, appHomeState,
                    isPressableMenuEnabled, doubleTapEnabled, onInvalidTap, changed, 4);
        }
    }

    /**
     * Attaches onTap to a modifier for the given SpreadTapScope. Unlike the functions above, all
     * three slots always come from the composer checks, ORed onto changed. 146 is 2+16+128, the
     * lower value of each slot.
     */
    public static final void renderTouchArea(a2.p_2 modifier, SpreadTapScope spreadTapScope, ij.e_2 onTap,
            k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1767302256);
        int dirty = (composerImpl.g(modifier) ? 4 : 2) | changed | (composerImpl.g(spreadTapScope) ? 32 : 16)
                | (composerImpl.i(onTap) ? 256 : 128);
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            a2.p_2 filledModifier = h2_2.b(modifier, 1.0F);
            // The pointer handler is rebuilt when onTap's slot (bits 7–9) or spreadTapScope's slot
            // (bits 4–6) holds 4, or when the stored value equals k1.j.a. A change to modifier
            // alone does not rebuild it.
            boolean handlerInvalid = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
            Object handler = net.fenriria.app.R();
            if (handlerInvalid || handler == k1.j.a) {
                handler = new PointerInputWrapper(3, onTap, spreadTapScope, false);
                composerImpl.o0(handler);
            }
            e0.q.a(u2.f0_2.a(filledModifier, spreadTapScope, (PointerInputEventHandler) handler), composerImpl, 0);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposableLambdaDispatch(modifier, spreadTapScope, onTap, changed, 28);
        }
    }

    /**
     * Returns null when pageIndex is null. Otherwise it picks the image variant for the page and
     * returns a ResolvedPageSource whose key names that variant. A new result is built only when
     * the key or pageIndex check reports a change, or when the value read back equals k1.j.a.
     */
    public static final ResolvedPageSource resolvePageSource(Integer pageIndex, BookPage page,
            ReaderViewModel readerViewModel, Map upscaledFiles, Map translatedPages, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(-1597160421);
        File pageFile = null;
        if (pageIndex == null) {
            composerImpl.q(false);
            return null;
        }
        // An upscaled file counts only if it exists, is a regular file and is non-empty; otherwise
        // it is ignored.
        File upscaledFile = (File) upscaledFiles.get(pageIndex);
        if (upscaledFile == null || !upscaledFile.exists() || !upscaledFile.isFile() || upscaledFile.length() <= 0L) {
            upscaledFile = null;
        }
        ReaderTranslatePageState translation = (ReaderTranslatePageState) translatedPages.get(pageIndex);
        String translatedUrl;
        if (translation != null) {
            translatedUrl = translation.imageUrl;
        } else {
            translatedUrl = null;
        }
        File translatedFile;
        // A translated file must be a non-empty regular file. useTranslation also needs
        // translation.ready, plus either a translated URL for which sj.l_2.p0 is false or a usable
        // translated file.
        if (translation == null || (translatedFile = translation.imageFile) == null || !translatedFile.isFile()
                || translatedFile.length() <= 0L) {
            translatedFile = null;
        }
        boolean useTranslation;
        if (translation != null && translation.ready
                && (translatedUrl != null && !sj.l_2.p0(translatedUrl) || translatedFile != null)) {
            useTranslation = true;
        } else {
            useTranslation = false;
        }
        // The view model's local file takes priority. The fallback is the page URL used as a
        // filesystem path, kept only for an existing, non-empty file.
        File localFile = readerViewModel.getLocalPageFile(pageIndex);
        if (page != null) {
            String url = page.getUrl();
            if (url != null) {
                if (url.length() <= 0) {
                    url = null;
                }
                if (url != null) {
                    File urlFile = new File(url);
                    if (urlFile.exists() && urlFile.isFile() && urlFile.length() > 0L) {
                        pageFile = urlFile;
                    }
                }
            }
        }
        if (localFile == null) {
            localFile = pageFile;
        }
        // The key identifies which image variant is shown, in order of preference.
        String key;
        // Order of preference: upscaled file, translated file, translated URL, local file, then
        // streaming. For page 4 with only a local file, the key is "local_4_" followed by the
        // file's absolute path; with nothing available, it is "stream_4".
        if (upscaledFile != null) {
            String absolutePath = upscaledFile.getAbsolutePath();
            key = "ai_" + pageIndex + "_" + absolutePath;
        } else if (useTranslation && translatedFile != null) {
            String absolutePath = translatedFile.getAbsolutePath();
            key = "tr_local_" + pageIndex + "_" + absolutePath;
        } else if (useTranslation && translatedUrl != null && !sj.l_2.p0(translatedUrl)) {
            key = "tr_url_" + pageIndex + "_" + translatedUrl;
        } else if (localFile != null) {
            String absolutePath = localFile.getAbsolutePath();
            key = "local_" + pageIndex + "_" + absolutePath;
        } else {
            key = "stream_" + pageIndex;
        }
        boolean keyChanged = composerImpl.g(key);
        // renderSpreadPage sets only the third slot, so pageIndex's slot (bits 1–3) arrives as 0.
        // Since 0 ^ 6 = 6 > 4, the composer check on pageIndex decides, ORed with the key check.
        boolean sourceInvalid = ((changed & 0xe ^ 6) > 4 && composerImpl.e(pageIndex.intValue())
                || (changed & 6) == 4) | keyChanged;
        Object cached = net.fenriria.app.R();
        if (sourceInvalid || cached == k1.j.a) {
            // PageImageSource receives every candidate (upscaled file, translation flag,
            // translated file and URL, local file) along with the chosen key, pageIndex and
            // readerViewModel.
            cached = new ResolvedPageSource(key, new PageImageSource(upscaledFile, key, useTranslation,
                    translatedFile, translatedUrl, pageIndex, localFile, readerViewModel));
            composerImpl.o0(cached);
        }
        ResolvedPageSource result = (ResolvedPageSource) cached;
        composerImpl.q(false);
        return result;
    }
}
