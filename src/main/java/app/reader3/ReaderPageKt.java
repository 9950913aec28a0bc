/*
 * Renders one reader page by choosing its source in a fixed order: an EPUB document view, a cached
 * file from bookmarksFlow, a download progress placeholder, a local page file, an opened input
 * stream, and last a placeholder picked from the page's status string. The reading mode and
 * subsampling settings come from the settings view model's uiStateFlow. One PageTapHandler is
 * built from them and passed, wrapped per branch, to whichever view is chosen. Translation text
 * and image from pagesFlow go to the image views. The call ends by attaching a
 * ReaderPageContentRecompose that carries the original arguments and flags.
 */
package app.reader3;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.home2.AppHomeState;
import app.hub.ActionDispatcher;
import app.inject.ReaderSettingsViewModel;
import app.reader2.NormalReadingMode;
import app.reader2.PageReloadAction;
import app.reader2.PageStatusEffect;
import app.reader2.ReaderScreens;
import app.reader2.ReaderViewModel;
import app.reader2.ReadingMode;
import app.reader2.ReadingSettings;
import app.reader2.SpreadTapScope;
import app.reader2.VerticalReadingMode;
import app.reader2.WebtoonReadingMode;
import app.translate.ReaderTranslatePageState;
import app.translate.stages.EpubPageAction;
import app.workdetail.PageTapHandler;

import app.insets.h2_2;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import k1.o2_2;

import net.fenriria.app.R;
import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.BookPage;
import net.fenriria.app.model.BookPageStatus;

public abstract class ReaderPageKt {
    /**
     * 按页面来源与状态展示阅读器中的单页：EPUB、缓存图片、本地文件、数据流或状态占位。
     */
    public static final void ReaderPageContent(o2_2 images, int pageIndex, PageSource paging,
            ReaderViewModel readerViewModel, ReaderSettingsViewModel viewModel, AppHomeState appHomeState,
            boolean animated, boolean progressEnabled, SpreadTapScope spreadTapScope, ij.c_2 onAction,
            k1.k composer, int changed, int changed1, int defaults) {
        jj.l_2.e(images, "images");
        jj.l_2.e(paging, "paging");
        jj.l_2.e(readerViewModel, "readerViewModel");
        jj.l_2.e(viewModel, "viewModel");
        // uiStateFlow is read here once and later collected twice, as uiState and settingsState,
        // so the reading mode and the subsampling config come from the same flow.
        xj.u0_2 uiStateFlow = viewModel.uiStateFlow;
        jj.l_2.e(appHomeState, "appHomeState");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-692417723);
        // 参数变化标记
        int dirty;
        // Each parameter owns a three-bit slot in dirty: images at 0x6, pageIndex at 0x30, paging
        // at 0x180, and so on, shifting by three. A slot the caller left at zero is filled from a
        // composer query: the higher value when the query returns true, the lower otherwise. For
        // pageIndex that is 32 versus 16.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(images) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(pageIndex) ? 32 : 16;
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
            dirty |= composerImpl.h(true) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(animated) ? 8388608 : 4194304;
        }
        // Bit 0x100 of defaults marks progressEnabled as omitted. Its slot is then filled with
        // 0x6000000 without asking the composer, and the value is forced to false inside the
        // executed branch.
        int progressDefault = defaults & 0x100;
        if (progressDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.h(progressEnabled) ? 67108864 : 33554432;
        }
        // Bit 0x200 of defaults does the same for spreadTapScope. Its slot becomes 0x30000000 and
        // the scope resolves to null in the executed branch.
        int tapScopeDefault = defaults & 0x200;
        if (tapScopeDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.g(spreadTapScope) ? 536870912 : 268435456;
        }
        int dirty1;
        // onAction is the only parameter tracked in the second flags word. Later checks test its
        // slot with (dirty1 & 0xe) == 4.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.i(onAction) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        k1.s1_2 recomposeScope;
        ReaderPageContentRecompose recompose;
        SpreadTapScope tapScope;
        // The test passed to U is true when any slot selected by mask 0x12492493 lacks its lower
        // bit (2 for images, 16 for pageIndex, 128 for paging and so on), or when bit 0 is set, or
        // when onAction's slot is not 2. In the else branch the body is not drawn, and tapScope
        // keeps the argument as passed.
        if (composerImpl.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // Defaults are resolved only here, so the recompose holder built at the end carries
            // the resolved progressEnabled and tapScope after a full run.
            if (progressDefault != 0) {
                progressEnabled = false;
            }
            if (tapScopeDefault != 0) {
                tapScope = null;
            } else {
                tapScope = spreadTapScope;
            }
            // The page is taken from the current images list at pageIndex, so the index must lie
            // inside that list. Only an ArchivePage can take the EPUB path.
            BookPage page = (BookPage) ((List) images.getValue()).get(pageIndex);
            ArchivePage archivePage;
            if (page instanceof ArchivePage) {
                archivePage = (ArchivePage) page;
            } else {
                archivePage = null;
            }
            // Every value returned by net.fenriria.app.R() below is compared with k1.j.a. A match,
            // or a changed input, makes the code build a fresh object and hand it to o0.
            k1.c_2 empty = k1.j.a;
            // EPUB documents skip every image source below. The page is drawn by
            // ReaderScreens.PageContent with an EpubPageAction made from onAction and the page,
            // rebuilt when the page or onAction's slot changes.
            if (archivePage != null && archivePage.isEpubDocument()) {
                composerImpl.d0(912326181);
                boolean onActionChanged = (dirty1 & 0xe) == 4;
                boolean invalid = composerImpl.i(page) | onActionChanged;
                Object remembered = net.fenriria.app.R();
                if (invalid || remembered == empty) {
                    remembered = new EpubPageAction(onAction, page, 8);
                    composerImpl.o0(remembered);
                }
                ReaderScreens.PageContent(pageIndex, page, readerViewModel, (ij.a_2) remembered, composerImpl,
                        dirty >> 3 & 0x38e);
                composerImpl.q(false);
                // This path returns before the shared tail. It therefore attaches its own
                // ReaderPageContentRecompose, with kind 1 instead of 0, to the scope from u().
                recomposeScope = composerImpl.u();
                if (recomposeScope != null) {
                    recompose = new ReaderPageContentRecompose(images, pageIndex, paging, readerViewModel, viewModel,
                            appHomeState, animated, progressEnabled, tapScope, onAction, changed, changed1, defaults, 1);
                    recomposeScope.d = recompose;
                    return;
                }
                return;
            }
            composerImpl.d0(912564509);
            composerImpl.q(false);
            k1.y0_2 uiState = k1.q.n(uiStateFlow, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            k1.y0_2 settingsState = k1.q.n(uiStateFlow, composerImpl);
            // The reading mode maps to an orientation: vertical gives Vertical, normal gives
            // Horizontal, webtoon gives null, and any other mode throws. A null orientation later
            // turns progressVisible off.
            ReadingMode readingMode = ((ReadingSettings) uiState.getValue()).readingMode;
            tl.k0_2 orientation;
            if (jj.l_2.a(readingMode, VerticalReadingMode.INSTANCE)) {
                orientation = tl.k0_2.Vertical;
            } else if (jj.l_2.a(readingMode, NormalReadingMode.INSTANCE)) {
                orientation = tl.k0_2.Horizontal;
            } else {
                if (!jj.l_2.a(readingMode, WebtoonReadingMode.INSTANCE)) {
                    throw new androidx.fragment.app.b0_2();
                }
                orientation = null;
            }
            boolean webtoon = jj.l_2.a(((ReadingSettings) uiState.getValue()).readingMode, WebtoonReadingMode.INSTANCE);
            tl.g0_2 subsampleConfig = ((ReadingSettings) settingsState.getValue()).subsampling.toConfig();
            boolean progressVisible;
            // Example: webtoon mode with progressEnabled true still gives false, because its
            // orientation is null.
            if (orientation != null && progressEnabled) {
                progressVisible = true;
            } else {
                progressVisible = false;
            }
            // The tap handler captures tapScope, context, the settings view model and both
            // collected states, paging, the page, appHomeState and onAction. It is rebuilt when
            // any of them reports a change, through its dirty slot or a direct composer query.
            boolean tapInvalid = (0x380000 & dirty) == 1048576 | (0x70000000 & dirty) == 536870912
                    | composerImpl.i(context) | composerImpl.i(viewModel) | composerImpl.g(settingsState)
                    | (dirty & 0x380) == 256 | composerImpl.i(page) | (dirty & 0x70000) == 131072
                    | composerImpl.g(uiState) | (dirty1 & 0xe) == 4;
            Object tapRemembered = net.fenriria.app.R();
            if (tapInvalid || tapRemembered == empty) {
                PageTapHandler handler = new PageTapHandler(tapScope, context, viewModel, paging, page, appHomeState,
                        onAction, settingsState, uiState);
                composerImpl.o0(handler);
                tapRemembered = handler;
            }
            ij.e_2 onPageTap = (ij.e_2) tapRemembered;
            a2.p_2 modifier;
            // Webtoon pages use h2_2.d applied to a2.m_2.a with 1.0F, and other modes use h2_2.c.
            // The same modifier goes to the outer node and, for cached files, the inner one.
            if (webtoon) {
                modifier = h2_2.d(a2.m_2.a, 1.0F);
            } else {
                modifier = h2_2.c;
            }
            // A cached file from bookmarksFlow, keyed by pageIndex, takes priority over every
            // other source. It counts only if it exists, is a regular file and is longer than zero
            // bytes; a zero-length file falls through to the pending check.
            File cachedFile = (File) ((Map) k1.q.n(readerViewModel.bookmarksFlow, composerImpl).getValue()).get(pageIndex);
            int cachedFileReady = cachedFile != null && cachedFile.exists() && cachedFile.isFile()
                    && cachedFile.length() > 0L ? 1 : 0;
            // Translation data for the page comes from pagesFlow, keyed by pageIndex. A missing
            // entry leaves the text and image null and showTranslation false.
            ReaderTranslatePageState translateState = (ReaderTranslatePageState) ((Map) k1.q.n(readerViewModel.pagesFlow,
                    composerImpl).getValue()).get(pageIndex);
            String translatedText;
            if (translateState != null) {
                translatedText = translateState.text;
            } else {
                translatedText = null;
            }
            File translatedImage;
            // The translated image is kept only if it is a regular file with length above zero.
            if (translateState == null || (translatedImage = translateState.imageFile) == null
                    || !translatedImage.isFile() || translatedImage.length() <= 0L) {
                translatedImage = null;
            }
            boolean showTranslation;
            // Translation is shown only when the state is enabled and has usable content: text not
            // rejected by sj.l_2.p0, or a kept image. Example: enabled, null text and a
            // zero-length image file gives false.
            if (translateState != null && translateState.enabled
                    && (translatedText != null && !sj.l_2.p0(translatedText) || translatedImage != null)) {
                showTranslation = true;
            } else {
                showTranslation = false;
            }
            Integer pageKey = pageIndex;
            // PageStatusEffect is keyed on the page index and the status string, so either one
            // changing restarts it. The effect object itself is rebuilt only when readerViewModel
            // or pageIndex's slot changes.
            String status = page.getStatus();
            boolean readerChanged = composerImpl.i(readerViewModel);
            int indexDirty = dirty & 0x70;
            boolean effectInvalid = readerChanged | indexDirty == 32;
            Object effectRemembered = net.fenriria.app.R();
            if (effectInvalid || effectRemembered == empty) {
                effectRemembered = new PageStatusEffect(pageIndex, 5, readerViewModel, null);
                composerImpl.o0(effectRemembered);
            }
            k1.q.g(pageKey, status, (ij.e_2) effectRemembered, composerImpl);
            // 外层 Box
            a2.g_2 topStart = a2.b_2.a;
            // The outer node uses topStart alignment and the mode-dependent modifier. It receives,
            // in this order, the measure policy, local map, key hash and modifier, and every
            // source branch below is emitted inside it before the closing q(true).
            y2.o0_2 measurePolicy = e0.q.d(topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(modifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, measurePolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer hashKey = compositeKeyHash;
            a3.f_2 setCompositeKeyHash = a3.h_2.g;
            k1.q.I(setCompositeKeyHash, hashKey, composerImpl);
            a3.e_2 applyCompositeKeyHash = a3.h_2.h;
            k1.q.E(composerImpl, applyCompositeKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            // Cached-file branch: a second node with the same policy and modifier wraps
            // CachedImagePage. It gets its own a1.c_2 wrapper around onPageTap.
            if (cachedFileReady != 0) {
                composerImpl.d0(470592068);
                jj.l_2.b(cachedFile);
                y2.o0_2 innerMeasurePolicy = e0.q.d(topStart, false);
                int innerKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 innerLocalMap = composerImpl.m();
                a2.p_2 innerModifier = a2.a_2.c(modifier, composerImpl);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(setMeasurePolicy, innerMeasurePolicy, composerImpl);
                k1.q.I(setLocalMap, innerLocalMap, composerImpl);
                v9.a_2.t(innerKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
                k1.q.I(setModifier, innerModifier, composerImpl);
                boolean tapChanged = composerImpl.g(onPageTap);
                Object tapWrapper = net.fenriria.app.R();
                if (tapChanged || tapWrapper == empty) {
                    tapWrapper = new a1.c_2(onPageTap, 14, (byte) 0);
                    composerImpl.o0(tapWrapper);
                }
                ij.e_2 pageTap = (ij.e_2) tapWrapper;
                boolean viewModelChanged = composerImpl.i(readerViewModel);
                Object scrollReference = net.fenriria.app.R();
                if (viewModelChanged || scrollReference == empty) {
                    // ActionDispatcher binds readerViewModel's setBlockReaderPagerScroll(boolean),
                    // as named by the signature string. It is rebuilt only when readerViewModel
                    // changes, and each image branch builds its own instance with a distinct last
                    // argument.
                    ActionDispatcher reference = new ActionDispatcher(1, readerViewModel, ReaderViewModel.class,
                            "setBlockReaderPagerScroll", "setBlockReaderPagerScroll(Z)V", 0, 0, 15);
                    composerImpl.o0(reference);
                    scrollReference = reference;
                }
                // Only pageIndex's dirty slot is forwarded as the flags for the cached view.
                ReaderSettingsKt.CachedImagePage(cachedFile, pageIndex, subsampleConfig, orientation, webtoon, pageTap,
                        (ij.c_2) scrollReference, progressVisible, composerImpl, indexDirty);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                // Pending pages show download progress even when a page file or stream exists,
                // because this check comes before getPageFile.
                boolean pending = readerViewModel.isPagePending(pageIndex);
                float noProgress = 0.0F;
                if (pending) {
                    composerImpl.d0(471347879);
                    ArchivePage pendingPage;
                    // Progress is downloaded divided by size for the pageList entry at pageIndex,
                    // passed with bounds 0 and 1. A missing entry or a size of 0 gives 0. Example:
                    // 512 of 2048 bytes gives 0.25, shown with page number pageIndex + 1.
                    DownloadingPageState progressState = new DownloadingPageState(
                            (pendingPage = (ArchivePage) vi.m_2.h0(pageIndex, (List) readerViewModel.pageList.getValue())) != null
                                    && pendingPage.getSize() > 0L
                                    ? com.bumptech.glide.g_2.d((float) pendingPage.getDownloaded() / pendingPage.getSize(),
                                    0.0F, 1.0F) : noProgress,
                            pageIndex + 1);
                    boolean tapChanged = composerImpl.g(onPageTap);
                    Object tapWrapper = net.fenriria.app.R();
                    if (tapChanged || tapWrapper == empty) {
                        tapWrapper = new a1.c_2(onPageTap, 15, (byte) 0);
                        composerImpl.o0(tapWrapper);
                    }
                    ReaderSettingsKt.ReaderTapContainer(progressState, (ij.e_2) tapWrapper, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(471884210);
                    // A local page file from the view model is preferred over opening a stream.
                    File pageFile = readerViewModel.getPageFile(pageIndex);
                    if (pageFile != null) {
                        composerImpl.d0(471872399);
                        boolean tapChanged = composerImpl.g(onPageTap);
                        Object tapWrapper = net.fenriria.app.R();
                        if (tapChanged || tapWrapper == empty) {
                            tapWrapper = new a1.c_2(onPageTap, 7, (byte) 0);
                            composerImpl.o0(tapWrapper);
                        }
                        ij.e_2 pageTap = (ij.e_2) tapWrapper;
                        boolean viewModelChanged = composerImpl.i(readerViewModel);
                        Object scrollReference = net.fenriria.app.R();
                        if (viewModelChanged || scrollReference == empty) {
                            ActionDispatcher reference = new ActionDispatcher(1, readerViewModel, ReaderViewModel.class,
                                    "setBlockReaderPagerScroll", "setBlockReaderPagerScroll(Z)V", 0, 0, 16);
                            composerImpl.o0(reference);
                            scrollReference = reference;
                        }
                        // The flags combine pageIndex's slot with the animated slot (0x1c00000)
                        // shifted down by 6 into 0x70000.
                        ReaderSettingsKt.LocalImagePage(pageFile, pageIndex, subsampleConfig, orientation, webtoon,
                                animated, pageTap, (ij.c_2) scrollReference, progressVisible, translatedText,
                                translatedImage, showTranslation, composerImpl, indexDirty | dirty >> 6 & 0x70000);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(472848310);
                        // openPageStream is tried only when no page file exists. A null stream
                        // leaves streamShown null and falls through to the status placeholders;
                        // ui.q.a records that the stream went to SingleImagePageView.
                        InputStream stream = readerViewModel.openPageStream(pageIndex);
                        ui.q streamShown;
                        if (stream == null) {
                            composerImpl.d0(472789719);
                            composerImpl.q(false);
                            streamShown = null;
                        } else {
                            composerImpl.d0(472789720);
                            String fileName = page.getFileName();
                            boolean tapChanged = composerImpl.g(onPageTap);
                            Object tapWrapper = net.fenriria.app.R();
                            if (tapChanged || tapWrapper == empty) {
                                tapWrapper = new a1.c_2(onPageTap, 8, (byte) 0);
                                composerImpl.o0(tapWrapper);
                            }
                            ij.e_2 pageTap = (ij.e_2) tapWrapper;
                            boolean viewModelChanged = composerImpl.i(readerViewModel);
                            Object scrollReference = net.fenriria.app.R();
                            if (viewModelChanged || scrollReference == empty) {
                                ActionDispatcher reference = new ActionDispatcher(1, readerViewModel,
                                        ReaderViewModel.class, "setBlockReaderPagerScroll",
                                        "setBlockReaderPagerScroll(Z)V", 0, 0, 17);
                                composerImpl.o0(reference);
                                scrollReference = reference;
                            }
                            // The stream is passed with the page's file name and a null second
                            // argument. Its flags move pageIndex's slot up by 6 into 0x1c00, set
                            // 0x30, and keep animated's slot in place.
                            ReaderSettingsKt.SingleImagePageView(fileName, null, stream, pageIndex, subsampleConfig,
                                    orientation, webtoon, animated, pageTap, (ij.c_2) scrollReference, progressVisible,
                                    translatedText, translatedImage, showTranslation, composerImpl,
                                    dirty << 6 & 0x1c00 | 0x30 | dirty & 0x1c00000, 0);
                            composerImpl.q(false);
                            streamShown = ui.q.a;
                        }
                        if (streamShown == null) {
                            composerImpl.d0(473888112);
                            // The status string is parsed by BookPageStatus.Companion.valueOf.
                            // Initialized, Downloading, Downloaded and Failed each have a branch,
                            // and any other result throws through a1.d_2.c.
                            BookPageStatus pageStatus = BookPageStatus.Companion.valueOf(page.getStatus());
                            if (jj.l_2.a(pageStatus, BookPageStatus.Initialized.INSTANCE)) {
                                composerImpl.d0(-221947756);
                                // Initialized pages show a pending placeholder numbered pageIndex
                                // + 1; for example, index 4 shows 5.
                                PendingPageState pendingState = new PendingPageState(pageIndex + 1);
                                boolean tapChanged = composerImpl.g(onPageTap);
                                Object tapWrapper = net.fenriria.app.R();
                                if (tapChanged || tapWrapper == empty) {
                                    tapWrapper = new a1.c_2(onPageTap, 9, (byte) 0);
                                    composerImpl.o0(tapWrapper);
                                }
                                ReaderSettingsKt.ReaderTapContainer(pendingState, (ij.e_2) tapWrapper, composerImpl, 0);
                                composerImpl.q(false);
                            } else if (jj.l_2.a(pageStatus, BookPageStatus.Downloading.INSTANCE)) {
                                composerImpl.d0(-221711288);
                                // Here progress uses the page's own downloaded and size values
                                // rather than pageList, with the same bounds; a size of 0 gives 0.
                                float progress = page.getSize() > 0L
                                        ? com.bumptech.glide.g_2.d((float) page.getDownloaded() / page.getSize(), 0.0F,
                                        1.0F) : 0.0F;
                                DownloadingPageState progressState = new DownloadingPageState(progress, pageIndex + 1);
                                boolean tapChanged = composerImpl.g(onPageTap);
                                Object tapWrapper = net.fenriria.app.R();
                                if (tapChanged || tapWrapper == empty) {
                                    tapWrapper = new a1.c_2(onPageTap, 10, (byte) 0);
                                    composerImpl.o0(tapWrapper);
                                }
                                ReaderSettingsKt.ReaderTapContainer(progressState, (ij.e_2) tapWrapper, composerImpl, 0);
                                composerImpl.q(false);
                            } else if (jj.l_2.a(pageStatus, BookPageStatus.Downloaded.INSTANCE)) {
                                composerImpl.d0(-221204841);
                                // A downloaded page's URL is read as a local file path. An empty
                                // URL draws nothing inside the box.
                                if (page.getUrl().length() > 0) {
                                    composerImpl.d0(-221158310);
                                    File downloadedFile = new File(page.getUrl());
                                    // A file that exists, is a regular file and is not empty is
                                    // shown with LocalImagePage. Otherwise the page shows the
                                    // failed state with the missing-file message and a reload
                                    // action.
                                    if (downloadedFile.exists() && downloadedFile.isFile() && downloadedFile.length() != 0L) {
                                        composerImpl.d0(-220454579);
                                        boolean tapChanged = composerImpl.g(onPageTap);
                                        Object tapWrapper = net.fenriria.app.R();
                                        if (tapChanged || tapWrapper == empty) {
                                            tapWrapper = new a1.c_2(onPageTap, 12, (byte) 0);
                                            composerImpl.o0(tapWrapper);
                                        }
                                        ij.e_2 pageTap = (ij.e_2) tapWrapper;
                                        boolean viewModelChanged = composerImpl.i(readerViewModel);
                                        Object scrollReference = net.fenriria.app.R();
                                        if (viewModelChanged || scrollReference == empty) {
                                            ActionDispatcher reference = new ActionDispatcher(1, readerViewModel,
                                                    ReaderViewModel.class, "setBlockReaderPagerScroll",
                                                    "setBlockReaderPagerScroll(Z)V", 0, 0, 18);
                                            composerImpl.o0(reference);
                                            scrollReference = reference;
                                        }
                                        ReaderSettingsKt.LocalImagePage(downloadedFile, pageIndex, subsampleConfig,
                                                orientation, webtoon, animated, pageTap, (ij.c_2) scrollReference,
                                                progressVisible, translatedText, translatedImage, showTranslation,
                                                composerImpl, dirty >> 6 & 0x70000 | indexDirty);
                                        composerImpl.q(false);
                                    } else {
                                        composerImpl.d0(-221061156);
                                        Throwable error = new Throwable(a.a_2.I(composerImpl,
                                                R.string.reader_cached_page_file_missing));
                                        // PageReloadAction is rebuilt when pageIndex's slot holds
                                        // 32 or readerViewModel changes, so the reload always
                                        // targets the current index.
                                        boolean reloadInvalid = indexDirty == 32 | composerImpl.i(readerViewModel);
                                        Object reloadRemembered = net.fenriria.app.R();
                                        if (reloadInvalid || reloadRemembered == empty) {
                                            reloadRemembered = new PageReloadAction(readerViewModel, pageIndex, 2);
                                            composerImpl.o0(reloadRemembered);
                                        }
                                        ij.a_2 onReload = (ij.a_2) reloadRemembered;
                                        FailedPageState failedState = new FailedPageState(error, onReload);
                                        boolean tapChanged = composerImpl.g(onPageTap);
                                        Object tapWrapper = net.fenriria.app.R();
                                        if (tapChanged || tapWrapper == empty) {
                                            tapWrapper = new a1.c_2(onPageTap, 11, (byte) 0);
                                            composerImpl.o0(tapWrapper);
                                        }
                                        ReaderSettingsKt.ReaderTapContainer(failedState, (ij.e_2) tapWrapper,
                                                composerImpl, 0);
                                        composerImpl.q(false);
                                    }
                                    composerImpl.q(false);
                                } else {
                                    composerImpl.d0(-219449652);
                                    composerImpl.q(false);
                                }
                                composerImpl.q(false);
                            } else {
                                // Failed pages use the same failed-state view, with the page's
                                // message as the error and a PageReloadAction built with 3 instead
                                // of 2.
                                if (!(pageStatus instanceof BookPageStatus.Failed)) {
                                    throw a1.d_2.c(composerImpl, -976990851, false);
                                }
                                composerImpl.d0(-219372431);
                                String message = page.getMessage();
                                Throwable error = new Throwable(message);
                                boolean reloadInvalid = composerImpl.i(readerViewModel) | indexDirty == 32;
                                Object reloadRemembered = net.fenriria.app.R();
                                if (reloadInvalid || reloadRemembered == empty) {
                                    reloadRemembered = new PageReloadAction(readerViewModel, pageIndex, 3);
                                    composerImpl.o0(reloadRemembered);
                                }
                                ij.a_2 onReload = (ij.a_2) reloadRemembered;
                                FailedPageState failedState = new FailedPageState(error, onReload);
                                boolean tapChanged = composerImpl.g(onPageTap);
                                Object tapWrapper = net.fenriria.app.R();
                                if (tapChanged || tapWrapper == empty) {
                                    tapWrapper = new a1.c_2(onPageTap, 13, (byte) 0);
                                    composerImpl.o0(tapWrapper);
                                }
                                ReaderSettingsKt.ReaderTapContainer(failedState, (ij.e_2) tapWrapper, composerImpl, 0);
                                composerImpl.q(false);
                            }
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(846537164);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                }
            }
            composerImpl.q(true);
        } else {
            composerImpl.X();
            tapScope = spreadTapScope;
        }
        // After a full run or a skip, a ReaderPageContentRecompose with kind 0 is attached to the
        // scope from u(), if there is one. It carries the caller's original changed, changed1 and
        // defaults.
        recomposeScope = composerImpl.u();
        if (recomposeScope == null) {
            return;
        }
        recompose = new ReaderPageContentRecompose(images, pageIndex, paging, readerViewModel, viewModel, appHomeState,
                animated, progressEnabled, tapScope, onAction, changed, changed1, defaults, 0);
        recomposeScope.d = recompose;
    }
}
