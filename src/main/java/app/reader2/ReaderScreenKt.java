/*
 * Builds a Jetpack Compose reader screen for one book file. readerScreen gets a ReaderViewModel
 * and works out, from the settings and the loaded pages, whether the book is EPUB, whether two
 * pages share a spread and how many pager items exist. From that it picks a webtoon or paged
 * PageController. Many state holders are created once and then passed to the top bar, bottom bar
 * and body content objects and to the close, back and prompt actions, so all of them read and
 * write the same flags. After the main layout it adds a page-result overlay and, when their state
 * allows, the continue-reading, input and prompt dialogs. displaySettingsPopup, sliderPopup,
 * epubChapterDialog and screenEffect stand alone: each works out change bits, runs its body only
 * when composerImpl.U returns true, and hands an object built from its own arguments to the scope
 * returned by u().
 */
package app.reader2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.ComposeLambdaHost;
import composeutil.Insets;
import continuereading.ContinueReadingText;
import dialogs.PromptDialogKt;
import app.bookmark.ComposeBlockDispatcher;
import app.home2.AppHomeState;
import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.BookPage;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;
import app.reading.ActionDispatcher;
import pageresult.DownloadingStatus;
import pageresult.FailedStatus;
import pageresult.PageResult;
import pageresult.PageResultStatus;
import pageresult.ProcessingStatus;
import pageresult.QueuedStatus;
import protocol.CloudDriveProtocol;
import protocol.FtpProtocol;
import protocol.FtpsProtocol;
import protocol.NfsProtocol;
import protocol.ProtocolType;
import protocol.SftpProtocol;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import readereffects.PageJumpEffect;
import readereffects.PromptAction;
import readereffects.ReaderDialogAction;
import readereffects.ReaderDialogBody;
import readereffects.ReaderDialogContent;
import readereffects.ReaderEffect;
import readerload.BarsToggleAction;
import readerload.LoadBookEffect;
import readerparts.ReaderTopBarContent;
import app.ui2.StoreNavigationHelper;
import readerprompt.ReaderPrompt;
import readerui.PageController;
import readerui.PageOverlayKt;
import readerui.PagedPageController;
import app.reader3.ReaderPopups;
import readerui.RemoteFileState;
import readerui.WebtoonPageController;
import app.history.ui.StateAction;
import app.ui.ColorScheme2;
import app.epub.TocEntry;
import viewmodel.BookViewModel;
import viewmodel.ReadingContinueMode;

/**
 * Holds only static members; because it is abstract, it cannot be instantiated directly.
 */
public abstract class ReaderScreenKt {
    /**
     * Shows the display-settings popup while display holds true, with content built from the
     * shape, backdrop, text color, view model, context and the current displaySettings value.
     * display is never checked itself, so its change bits come only from the caller's changed
     * value. readerViewModel adds 32 or 16, and backdrop adds 256 or 128.
     */
    public static final void displaySettingsPopup(k1.y0_2 display, ReaderViewModel readerViewModel, uf.a_2 backdrop, k1.k composer, int changed) {
        jj.l_2.e(display, "display");
        jj.l_2.e(backdrop, "backdrop");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-777844543);
        int dirty = changed | (composerImpl.i(readerViewModel) ? 32 : 16) | (composerImpl.g(backdrop) ? 256 : 128);
        // The mask 0x93 keeps bits 1, 2, 16 and 128. The masked value equals 146 (2 + 16 + 128)
        // only when both checks took their low branch (16 and 128) and changed has bit 2 set but
        // not bit 1. That single case makes the second argument to U false. When U returns false,
        // the else branch runs X() instead of the body.
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            k1.y0_2 displaySettings = k1.q.n(readerViewModel.displaySettings, composerImpl);
            n0.e_2 shape = n0.f_2.a(6);
            long textColor = h2.v_2.b(ColorScheme2.contentColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0.76F);
            boolean visible = (Boolean) display.getValue();
            Object dismiss = composerImpl.R();
            // The dismiss action is built only while the slot still holds the k1.j.a marker, so
            // one StateAction on the display state is reused afterwards. sliderPopup builds the
            // same kind of object with 24 as the second argument instead of 23.
            if (dismiss == k1.j.a) {
                dismiss = new StateAction(display, 23);
                composerImpl.o0(dismiss);
            }
            ReaderPopups.popup(visible, (ij.a_2) dismiss, null, ReaderPopups.defaultTransition,
                    u1.e_2.e(-443990518, new ReaderScreenKtLambda(shape, backdrop, textColor, readerViewModel, context, displaySettings), composerImpl),
                    composerImpl, 27648, 4);
        } else {
            composerImpl.X();
        }
        // Runs whether the body ran or was skipped. The holder gets the original display,
        // readerViewModel, backdrop and changed values, not the computed dirty bits, and it is
        // attached only when u() returns a scope.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposeLambdaHost(display, readerViewModel, backdrop, changed, 12);
        }
    }

    /**
     * Same shape as displaySettingsPopup, but for a slider popup whose content receives value and
     * onValueChange. value is checked with d and adds 32 or 16, onValueChange adds 256 or 128, and
     * backdrop adds 2048 or 1024. visibleState's bits come only from changed.
     */
    public static final void sliderPopup(k1.y0_2 visibleState, float value, ij.c_2 onValueChange, uf.a_2 backdrop, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1799882656);
        int dirty = changed | (composerImpl.d(value) ? 32 : 16) | (composerImpl.i(onValueChange) ? 256 : 128) | (composerImpl.g(backdrop) ? 2048 : 1024);
        // The mask 0x493 keeps bits 1, 2, 16, 128 and 1024. The value 1170 means all three checks
        // took their low branch and changed carries bit 2 without bit 1. Only then is the second
        // argument to U false.
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            n0.e_2 shape = n0.f_2.a(6);
            long textColor = h2.v_2.b(ColorScheme2.contentColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0.76F);
            boolean visible = (Boolean) visibleState.getValue();
            Object dismiss = composerImpl.R();
            if (dismiss == k1.j.a) {
                dismiss = new StateAction(visibleState, 24);
                composerImpl.o0(dismiss);
            }
            ReaderPopups.popup(visible, (ij.a_2) dismiss, null, ReaderPopups.defaultTransition,
                    u1.e_2.e(511053481, new ReaderSliderLambda(shape, backdrop, textColor, value, onValueChange), composerImpl),
                    composerImpl, 27648, 4);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // ReaderSliderHolder is given the same five arguments this call received, with changed
            // unmodified.
            scope.d = new ReaderSliderHolder(visibleState, value, onValueChange, backdrop, changed);
        }
    }

    /**
     * Chapter dialog for EPUB books. onDismiss serves twice: as the first argument to a1.d1.a and
     * wrapped in a1.o2_2 for the second slot. The body is a ComposeLambdaHost carrying the UI
     * state, onSelect and onNavigate, and the title comes from
     * ComposeDialogDefaults.chapterDialogTitle.
     */
    public static final void epubChapterDialog(EpubNovelUiState epubNovelUiState, ij.a_2 onDismiss, ij.c_2 onSelect, ij.c_2 onNavigate, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1560478928);
        // Only epubNovelUiState (4 or 2), onSelect (256 or 128) and onNavigate (2048 or 1024) are
        // checked. onDismiss gets no check, so its slot bits come only from changed.
        int dirty = changed | (composerImpl.i(epubNovelUiState) ? 4 : 2) | (composerImpl.i(onSelect) ? 256 : 128) | (composerImpl.i(onNavigate) ? 2048 : 1024);
        // Uses the same 0x493 mask and 1170 value as sliderPopup. Here bit 2 comes from the state
        // check, while bit 16 can only come from changed because onDismiss is not checked.
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            n0.e_2 shape = n0.f_2.a(12);
            a1.d1.a(onDismiss, u1.e_2.e(-1215444088, new a1.o2_2(13, onDismiss), composerImpl), null, null, ComposeDialogDefaults.chapterDialogTitle,
                    u1.e_2.e(1998664196, new ComposeLambdaHost(epubNovelUiState, onSelect, onNavigate, 13), composerImpl), shape, 0L, 0L, null,
                    composerImpl, 221238, 908);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The a1.n3_2 holder is given the unmodified changed value plus all four original
            // arguments.
            scope.d = new a1.n3_2(changed, 19, epubNovelUiState, onDismiss, onSelect, onNavigate);
        }
    }

    /**
     * Registers one effect under the key ui.q.a. The effect is a StoreNavigationHelper for the
     * current Context, rebuilt only when the Context check reports a change or the slot is empty.
     * readerScreen calls this with 0, which makes both arguments to U false (0 & 1 is 0, and 0 !=
     * 0 is false).
     */
    public static final void screenEffect(k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1856841851);
        if (composerImpl.U(changed & 1, changed != 0)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            boolean contextChanged = composerImpl.i(context);
            Object rememberedValue = composerImpl.R();
            if (contextChanged || rememberedValue == k1.j.a) {
                rememberedValue = new StoreNavigationHelper(context, 2);
                composerImpl.o0(rememberedValue);
            }
            ij.c_2 effect = (ij.c_2) rememberedValue;
            k1.q.c(ui.q.a, effect, composerImpl);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposeBlockDispatcher(changed, 26);
        }
    }

    /**
     * Main reader composable. If viewModel.file is null it only registers a holder and returns.
     * Otherwise it builds the view model links, layout state, effects, bars, overlay and dialogs
     * in that order. continueMode is matched later against the ReadingContinueMode values, and bit
     * 4 of defaults marks it as not supplied.
     */
    public static final void readerScreen(AppHomeState appHomeState, BookViewModel viewModel, String continueMode, k1.k composer, int changed, int defaults) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(viewModel, "viewModel");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1659771651);
        // appHomeState adds 4 or 2 and viewModel adds 32 or 16; these slots are what the 0x93 mask
        // below inspects.
        int dirty = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(viewModel) ? 32 : 16);
        int modeDefault = defaults & 4;
        int dirtyWithMode;
        String mode;
        // When bit 4 of defaults is set, continueMode counts as absent: its slot gets both 128 and
        // 256 (0x180) without a check, and mode is replaced with null once the body runs. A null
        // mode later resolves to AutoContinueMode.
        if (modeDefault != 0) {
            dirtyWithMode = dirty | 0x180;
            mode = continueMode;
        } else {
            mode = continueMode;
            dirtyWithMode = dirty | (composerImpl.g(continueMode) ? 256 : 128);
        }
        k1.s1_2 scope;
        ReaderScreenKtHolder holder;
        // The mask 0x93 covers bits 1, 2, 16 and 128. The body is skipped only when appHomeState
        // gave 2, viewModel gave 16, the mode slot holds 128, and changed has no bit 1.
        if (composerImpl.U(dirtyWithMode & 1, (dirtyWithMode & 0x93) != 146)) {
            mode = modeDefault != 0 ? null : mode;
            // homeStateDirty keeps the appHomeState bits 2, 4 and 8. The rebuild checks for the
            // close, back and prompt-dismiss actions test homeStateDirty == 4. With changed 0 that
            // means the g(appHomeState) check returned true (4); when it returns false the value
            // is 2 and those actions are not rebuilt on its account.
            int homeStateDirty = dirtyWithMode & 0xe;
            ij.a_2 closeAction = kc.a_2.N(appHomeState, composerImpl, homeStateDirty);
            FileObject fileObject = viewModel.file;
            // Without a file nothing is drawn. The early return still hands a ReaderScreenKtHolder
            // to the scope, with 1 as its last argument where the normal end passes 0. The method
            // returns whether or not u() gave a scope.
            if (fileObject == null) {
                scope = composerImpl.u();
                if (scope != null) {
                    holder = new ReaderScreenKtHolder(appHomeState, viewModel, mode, changed, defaults, 1);
                    scope.h(holder);
                    return;
                }
                return;
            }
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b());
            // findActivity unwraps at most 32 ContextWrapper layers. A null result, or an Activity
            // that is not a b.p_2, sends the view model lookup into the g6.a_2.a branch below.
            Activity activity = findActivity(context);
            b.p_2 componentActivity;
            if (activity instanceof b.p_2) {
                componentActivity = (b.p_2) activity;
            } else {
                componentActivity = null;
            }
            ReaderViewModel readerViewModel;
            // Both branches get ReaderViewModel through the same
            // com.facebook.imagepipeline.nativecode.b_2.M call and differ only in the owner and
            // creation extras passed. The d0 and t() calls bracket each branch with its own
            // integer.
            if (componentActivity != null) {
                composerImpl.d0(-1700828190);
                mi.e_2 factory = kc.a_2.s(componentActivity, composerImpl);
                f6.c_2 defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                readerViewModel = (ReaderViewModel) com.facebook.imagepipeline.nativecode.b_2.M(jj.z_2.a(ReaderViewModel.class), componentActivity, factory,
                        defaultViewModelCreationExtras, composerImpl);
                composerImpl.t();
            } else {
                composerImpl.d0(-1700762656);
                androidx.lifecycle.f1_2 storeOwner = g6.a_2.a(composerImpl);
                // Without a b.p_2 activity, a null result from g6.a_2.a stops composition with an
                // IllegalStateException rather than creating a view model with no owner.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                mi.e_2 factory = kc.a_2.s(storeOwner, composerImpl);
                // Owners that are not androidx.lifecycle.k fall back to the f6.a_2.b extras.
                f6.c_2 extras = storeOwner instanceof androidx.lifecycle.k
                        ? ((androidx.lifecycle.k) storeOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
                readerViewModel = (ReaderViewModel) com.facebook.imagepipeline.nativecode.b_2.M(jj.z_2.a(ReaderViewModel.class), storeOwner, factory, extras, composerImpl);
                composerImpl.t();
            }
            boolean activityChanged = composerImpl.g(componentActivity);
            Object rememberedOrientation = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The snapshot records the activity's requested orientation and its configuration
            // orientation at the moment it is built. It is rebuilt only when componentActivity
            // changes or the slot is empty. When no Activity can be reached, null is stored and
            // later passed on to ActionDispatcher.
            if (activityChanged || rememberedOrientation == empty) {
                Activity targetActivity;
                if (componentActivity != null) {
                    targetActivity = componentActivity;
                } else {
                    targetActivity = findActivity(context);
                }
                if (targetActivity != null) {
                    rememberedOrientation = new OrientationSnapshot(targetActivity.getRequestedOrientation(),
                            targetActivity.getResources().getConfiguration().orientation);
                } else {
                    rememberedOrientation = null;
                }
                composerImpl.o0(rememberedOrientation);
            }
            OrientationSnapshot orientationSnapshot = (OrientationSnapshot) rememberedOrientation;
            Object rememberedFlag = composerImpl.R();
            if (rememberedFlag == empty) {
                // Created once and never replaced, so every ActionDispatcher built below receives
                // the same AtomicBoolean instance, starting at false.
                rememberedFlag = new AtomicBoolean(false);
                composerImpl.o0(rememberedFlag);
            }
            AtomicBoolean restored = (AtomicBoolean) rememberedFlag;
            boolean restoreChanged = composerImpl.g(orientationSnapshot) | composerImpl.i(componentActivity) | composerImpl.i(context) | composerImpl.i(restored);
            Object rememberedRestore = composerImpl.R();
            if (restoreChanged || rememberedRestore == empty) {
                // restoreOrientation is one object shared by the orientation effect,
                // CloseReaderAction, ReaderBackAction, ReaderBodyContent and the prompt dismiss
                // action. Rebuilding it therefore also makes each of those rebuild checks report a
                // change.
                rememberedRestore = new ActionDispatcher(orientationSnapshot, componentActivity, context, restored);
                composerImpl.o0(rememberedRestore);
            }
            ij.a_2 restoreOrientation = (ij.a_2) rememberedRestore;
            boolean effectChanged = composerImpl.g(restoreOrientation) | composerImpl.i(readerViewModel);
            Object rememberedEffect = composerImpl.R();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new i0.z0_2(restoreOrientation, readerViewModel, 17);
                composerImpl.o0(rememberedEffect);
            }
            ij.c_2 orientationEffect = (ij.c_2) rememberedEffect;
            // The effect object pairs restoreOrientation with readerViewModel. Its key is ui.q.a,
            // the same key object screenEffect uses, so the key does not depend on either value.
            k1.q.c(ui.q.a, orientationEffect, composerImpl);
            androidx.lifecycle.x_2 lifecycleOwner = (androidx.lifecycle.x_2) composerImpl.k(d6.f_2.a());
            boolean lifecycleChanged = composerImpl.i(readerViewModel) | composerImpl.i(lifecycleOwner);
            Object rememberedLifecycleEffect = composerImpl.R();
            if (lifecycleChanged || rememberedLifecycleEffect == empty) {
                rememberedLifecycleEffect = new i0.z0_2(lifecycleOwner, readerViewModel, 18);
                composerImpl.o0(rememberedLifecycleEffect);
            }
            // Keyed on both lifecycleOwner and readerViewModel. The i0.z0_2 here carries the same
            // pair with 18, while the orientation effect above uses 17.
            k1.q.d(lifecycleOwner, readerViewModel, (ij.c_2) rememberedLifecycleEffect, composerImpl);
            screenEffect(composerImpl, 0);
            k1.y0_2 settingsState = k1.q.n(viewModel.settings, composerImpl);
            // Both bar flags start as !fullscreen. They are created only while their slots are
            // empty, so a later change of the fullscreen setting leaves the current bar visibility
            // as it is.
            boolean fullscreen = readingSettings(settingsState).fullscreen;
            Object rememberedTopBar = composerImpl.R();
            if (rememberedTopBar == empty) {
                rememberedTopBar = k1.q.A(!fullscreen);
                composerImpl.o0(rememberedTopBar);
            }
            k1.y0_2 topBarVisible = (k1.y0_2) rememberedTopBar;
            Object rememberedBottomBar = composerImpl.R();
            if (rememberedBottomBar == empty) {
                rememberedBottomBar = k1.q.A(!fullscreen);
                composerImpl.o0(rememberedBottomBar);
            }
            k1.y0_2 bottomBarVisible = (k1.y0_2) rememberedBottomBar;
            Object rememberedSettingsSheet = composerImpl.R();
            if (rememberedSettingsSheet == empty) {
                rememberedSettingsSheet = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedSettingsSheet);
            }
            // These five flags all start false. They are handed together to ReaderBottomBarContent
            // and ReaderBodyContent, which therefore share one copy of each.
            k1.y0_2 showSettingsSheet = (k1.y0_2) rememberedSettingsSheet;
            Object rememberedSlider = composerImpl.R();
            if (rememberedSlider == empty) {
                rememberedSlider = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedSlider);
            }
            k1.y0_2 showSlider = (k1.y0_2) rememberedSlider;
            Object rememberedDisplayPopup = composerImpl.R();
            if (rememberedDisplayPopup == empty) {
                rememberedDisplayPopup = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedDisplayPopup);
            }
            k1.y0_2 showDisplayPopup = (k1.y0_2) rememberedDisplayPopup;
            Object rememberedChapterDialog = composerImpl.R();
            if (rememberedChapterDialog == empty) {
                rememberedChapterDialog = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedChapterDialog);
            }
            k1.y0_2 showChapterDialog = (k1.y0_2) rememberedChapterDialog;
            Object rememberedPageGrid = composerImpl.R();
            if (rememberedPageGrid == empty) {
                rememberedPageGrid = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedPageGrid);
            }
            k1.y0_2 showPageGrid = (k1.y0_2) rememberedPageGrid;
            // Starts as the file name. For EPUB content the title override below may replace it
            // with a chapter or book title.
            String title = fileObject.getName();
            uf.a_2 backdrop = uf.d_2.b(composerImpl);
            k1.y0_2 pageZoom = k1.q.n(readerViewModel.pageZoom, composerImpl);
            k1.y0_2 bottomBarInfo = k1.q.n(readerViewModel.bottomBarInfo, composerImpl);
            k1.y0_2 pageResults = k1.q.n(readerViewModel.pageResults, composerImpl);
            k1.y0_2 pages = k1.q.n(readerViewModel.pages, composerImpl);
            k1.o2_2 currentPageState = k1.q.n(viewModel.currentPage, composerImpl);
            int screenWidthDp = ((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).screenWidthDp;
            int pageCount = ((List) pages.getValue()).size();
            Iterable pageList = (Iterable) pages.getValue();
            int epubFlag;
            // epubFlag becomes 1 as soon as one page is an ArchivePage whose isEpubDocument() is
            // true. An empty collection breaks out of emptyCheck before iterating, and a list with
            // no such page runs out of elements; both cases give 0. For example, a non-archive
            // page followed by an EPUB archive page gives 1 on the second iteration.
            epubScan: {
                emptyCheck: {
                    if (!(pageList instanceof Collection) || !((Collection) pageList).isEmpty()) {
                        Iterator iterator = pageList.iterator();
                        ArchivePage archivePage;
                        do {
                            if (!iterator.hasNext()) {
                                break emptyCheck;
                            }
                            BookPage bookPage = (BookPage) iterator.next();
                            if (bookPage instanceof ArchivePage) {
                                archivePage = (ArchivePage) bookPage;
                            } else {
                                archivePage = null;
                            }
                        } while (archivePage == null || !archivePage.isEpubDocument());
                        epubFlag = 1;
                        break epubScan;
                    }
                }
                epubFlag = 0;
            }
            boolean dualPage;
            // EPUB content is never laid out in dual pages, whatever useDualPage returns for the
            // screen width.
            if (readingSettings(settingsState).useDualPage(screenWidthDp) && epubFlag == 0) {
                dualPage = true;
            } else {
                dualPage = false;
            }
            ReadingMode readingMode;
            // An EPUB book set to webtoon mode is shown in VerticalReadingMode instead; any other
            // combination keeps the configured mode.
            if (epubFlag != 0 && jj.l_2.a(readingSettings(settingsState).readingMode, WebtoonReadingMode.INSTANCE)) {
                readingMode = VerticalReadingMode.INSTANCE;
            } else {
                readingMode = readingSettings(settingsState).readingMode;
            }
            boolean coverAlone = readingSettings(settingsState).coverAlone;
            // Number of pager items: spreads of two pages in dual page mode, single pages otherwise.
            int spreadCount;
            // Only reached in dual-page mode with at least one page. Left to right: a single page
            // gives one spread. Without coverAlone the count is (pageCount + 1) / 2, so 4 pages give
            // 2 spreads and 5 pages give 3. With coverAlone, exactly 2 pages give 2 spreads.
            if (dualPage && pageCount > 0) {
                ReadDirection pageDirection = readingSettings(settingsState).direction();
                jj.l_2.e(pageDirection, "direction");
                if (pageCount <= 0) {
                    spreadCount = 0;
                } else if (pageDirection.equals(LeftToRightDirection.INSTANCE)) {
                    if (pageCount == 1) {
                        spreadCount = 1;
                    } else if (!coverAlone) {
                        spreadCount = (pageCount + 1) / 2;
                    } else {
                        spreadCount = 2;
                        if (pageCount != 2) {
                            spreadCount = i4.b_2.d(pageCount, 1, 2, 2);
                        }
                    }
                } else {
                    // Only left-to-right and right-to-left are handled. Any other ReadDirection
                    // throws androidx.fragment.app.b0_2 during composition.
                    if (!pageDirection.equals(RightToLeftDirection.INSTANCE)) {
                        throw new androidx.fragment.app.b0_2();
                    }
                    // Right to left without coverAlone uses (pageCount + 1) / 2 as well. With
                    // coverAlone it uses pageCount / 2 + 1, so 1 page gives 1 spread, 4 pages give
                    // 3, and 5 pages give 3.
                    if (!coverAlone) {
                        spreadCount = (pageCount + 1) / 2;
                    } else {
                        spreadCount = pageCount / 2 + 1;
                    }
                }
            } else {
                // Reached for single-page mode and for dual mode with no pages, so 0 pages give 0
                // items and 7 single pages give 7.
                spreadCount = pageCount;
            }
            boolean spreadChanged = composerImpl.e(spreadCount);
            Object rememberedSpreadCount = composerImpl.R();
            if (spreadChanged || rememberedSpreadCount == empty) {
                // spreadCount is assigned more than once on the coverAlone path, so it is not
                // effectively final and cannot be captured by a lambda. The copy spreads can be,
                // and because the lambda is rebuilt whenever spreadCount changes, it always
                // returns the current count.
                int spreads = spreadCount;
                rememberedSpreadCount = (ij.a_2) () -> Integer.valueOf(spreads);
                composerImpl.o0(rememberedSpreadCount);
            }
            k0.b_2 pagerState = k0.f0_2.b((ij.a_2) rememberedSpreadCount, composerImpl, 0);
            g0.y_2 listState = g0.a0_2.a(composerImpl);
            Object rememberedSpreadIndex = composerImpl.R();
            if (rememberedSpreadIndex == empty) {
                // Created once with 0. The same holder is passed to PageSyncEffect,
                // PageLayoutEffect and ResumePageEffect, and its current value (via g()) is one of
                // the layout keys.
                rememberedSpreadIndex = new k1.f1_2(0);
                composerImpl.o0(rememberedSpreadIndex);
            }
            k1.f1_2 spreadIndex = (k1.f1_2) rememberedSpreadIndex;
            ReadDirection direction = readingSettings(settingsState).direction();
            boolean controllerInputsChanged = composerImpl.g(pagerState) | composerImpl.g(listState) | composerImpl.e(pageCount) | composerImpl.e(spreadCount)
                    | composerImpl.g(readingMode) | composerImpl.h(dualPage);
            boolean controllerChanged = composerImpl.g(direction) | controllerInputsChanged | composerImpl.h(coverAlone);
            Object rememberedController = composerImpl.R();
            // Webtoon mode gets a WebtoonPageController over the list state. Every other mode gets
            // a PagedPageController over the pager state with dual-page, direction and coverAlone.
            // A change in any of the checked inputs, including direction and coverAlone, replaces
            // the controller, and that in turn makes the sync, overlay and jump checks below
            // report a change.
            if (controllerChanged || rememberedController == empty) {
                if (jj.l_2.a(readingMode, WebtoonReadingMode.INSTANCE)) {
                    rememberedController = new WebtoonPageController(listState, pageCount);
                } else {
                    rememberedController = new PagedPageController(pagerState, pageCount, dualPage, readingSettings(settingsState).direction(), coverAlone);
                }
                composerImpl.o0(rememberedController);
            }
            PageController pageController = (PageController) rememberedController;
            // The page stored in viewModel.currentPage and the controller's own current page are
            // both keys of the ReaderEffect below, so a move on either side is part of its key
            // set.
            Integer storedPage = ((Number) currentPageState.getValue()).intValue();
            Integer controllerPage = pageController.currentPage();
            boolean syncChanged = composerImpl.g(currentPageState) | composerImpl.i(readerViewModel) | composerImpl.g(pageController);
            Object rememberedSync = composerImpl.R();
            Object syncEffect;
            if (!syncChanged && rememberedSync != empty) {
                syncEffect = rememberedSync;
            } else {
                syncEffect = new ReaderEffect(readerViewModel, pageController, currentPageState, null, 11);
                composerImpl.o0(syncEffect);
            }
            k1.q.g(storedPage, controllerPage, (ij.e_2) syncEffect, composerImpl);
            // The keys hold the direction taken from the settings rather than the whole settings
            // object, while the rebuild check looks at settingsState itself. spreadIndex goes into
            // the effect but not into these keys.
            Object[] pageKeys = {pageController, pageCount, dualPage, readingSettings(settingsState).direction(), coverAlone};
            boolean pageSyncChanged = composerImpl.g(pageController) | composerImpl.h(dualPage) | composerImpl.e(pageCount) | composerImpl.g(settingsState)
                    | composerImpl.h(coverAlone) | composerImpl.i(readerViewModel);
            Object rememberedPageSync = composerImpl.R();
            if (pageSyncChanged || rememberedPageSync == empty) {
                rememberedPageSync = new PageSyncEffect(pageController, dualPage, pageCount, coverAlone, readerViewModel, settingsState, spreadIndex, null);
                composerImpl.o0(rememberedPageSync);
            }
            k1.q.i(pageKeys, (ij.e_2) rememberedPageSync, composerImpl);
            // Unlike pageKeys, these keys include readingMode and the current spreadIndex value,
            // so a change in spreadIndex alters this key set.
            Object[] layoutKeys = {dualPage, readingMode, pageCount, readingSettings(settingsState).direction(), coverAlone, spreadIndex.g()};
            boolean layoutChanged = composerImpl.e(pageCount) | composerImpl.g(readingMode) | composerImpl.h(dualPage) | composerImpl.g(settingsState)
                    | composerImpl.h(coverAlone) | composerImpl.e(spreadCount) | composerImpl.g(pagerState);
            Object rememberedLayout = composerImpl.R();
            if (layoutChanged || rememberedLayout == empty) {
                rememberedLayout = new PageLayoutEffect(pageCount, readingMode, dualPage, coverAlone, spreadCount, pagerState, spreadIndex, settingsState, null);
                composerImpl.o0(rememberedLayout);
            }
            k1.q.i(layoutKeys, (ij.e_2) rememberedLayout, composerImpl);
            String uri = fileObject.uri();
            boolean loadChanged = composerImpl.i(readerViewModel) | composerImpl.i(viewModel) | composerImpl.i(fileObject) | composerImpl.i(context);
            Object rememberedLoad = composerImpl.R();
            // LoadBookEffect is rebuilt from four inputs, but the key passed with it is only the
            // file's uri string.
            if (loadChanged || rememberedLoad == empty) {
                LoadBookEffect loadEffect = new LoadBookEffect(readerViewModel, viewModel, fileObject, context, null);
                composerImpl.o0(loadEffect);
                rememberedLoad = loadEffect;
            }
            k1.q.f((ij.e_2) rememberedLoad, uri, composerImpl);
            Object rememberedToggle = composerImpl.R();
            if (rememberedToggle == empty) {
                // Built once over both bar states. The same toggle object is handed to
                // ReaderBodyContent.
                rememberedToggle = new BarsToggleAction(topBarVisible, bottomBarVisible, 10);
                composerImpl.o0(rememberedToggle);
            }
            ij.c_2 toggleBars = (ij.c_2) rememberedToggle;
            k1.y0_2 loadState = k1.q.n(readerViewModel.loadState, composerImpl);
            // The second argument is true while at least one of the two bars is visible.
            ComposeDialogDefaults.applySystemBars(fullscreen, (Boolean) topBarVisible.getValue() || (Boolean) bottomBarVisible.getValue(), composerImpl, 0);
            boolean preload;
            // Preloading is requested only when the setting is on and loading has reached
            // LoadedState. Any other load state passes false.
            if (readingSettings(settingsState).preloadPages && (LoadState) loadState.getValue() instanceof LoadedState) {
                preload = true;
            } else {
                preload = false;
            }
            ComposeDialogDefaults.preloadPages(preload, pageController, readingMode, readingSettings(settingsState).direction(), pageCount,
                    readingSettings(settingsState).preloadBefore, readingSettings(settingsState).preloadAfter, composerImpl, 0);
            k1.y0_2 epubState = k1.q.n(readerViewModel.epubState, composerImpl);
            boolean hasEpubState;
            if ((EpubNovelUiState) epubState.getValue() != null) {
                hasEpubState = true;
            } else {
                hasEpubState = false;
            }
            List currentPages = (List) pages.getValue();
            // The current page item counts as EPUB only when it is an ArchivePage reporting
            // isEpubDocument(). isEpubPage goes to the bottom bar together with hasEpubState.
            Object currentItem = vi.m_2.h0(pageController.currentPage(), currentPages);
            ArchivePage currentArchivePage;
            if (currentItem instanceof ArchivePage) {
                currentArchivePage = (ArchivePage) currentItem;
            } else {
                currentArchivePage = null;
            }
            boolean isEpubPage = currentArchivePage != null && currentArchivePage.isEpubDocument();
            // For EPUB content the title shows the current chapter, falling back to the book title.
            titleOverride: {
                // Nothing here runs without EPUB UI state, so non-EPUB books keep the file name as
                // title.
                if (hasEpubState) {
                    EpubNovelUiState epubUiState = (EpubNovelUiState) epubState.getValue();
                    List pagesForTitle = (List) pages.getValue();
                    Object pageAtIndex = vi.m_2.h0(pageController.currentPage(), pagesForTitle);
                    ArchivePage titlePage;
                    if (pageAtIndex instanceof ArchivePage) {
                        titlePage = (ArchivePage) pageAtIndex;
                    } else {
                        titlePage = null;
                    }
                    String fileName;
                    if (titlePage != null) {
                        fileName = titlePage.getFileName();
                    } else {
                        fileName = null;
                    }
                    if (fileName == null) {
                        fileName = "";
                    }
                    String chapterTitle;
                    // A chapter lookup needs both UI state and a file name for which sj.l_2.p0
                    // returns false. A missing page or file name becomes "" and goes straight to
                    // the book-title fallback.
                    if (epubUiState != null && !sj.l_2.p0(fileName)) {
                        // Walks the flattened table of contents in order and keeps the first entry
                        // whose href passes the sj.l_2.p0 test and whose value from
                        // com.bumptech.glide.i_2.u(i_2.I(...)) equals the one built the same way
                        // from the page's file name. Entries with an href that fails the test are
                        // skipped.
                        ArrayList entries = ComposeDialogDefaults.flattenToc("", epubUiState.toc);
                        int entryCount = entries.size();
                        int index = 0;
                        Object match;
                        while (true) {
                            if (index >= entryCount) {
                                match = null;
                                break;
                            }
                            match = entries.get(index);
                            index++;
                            TocEntry entry = (TocEntry) match;
                            if (!sj.l_2.p0(entry.href)) {
                                String href = entry.href;
                                jj.l_2.e(href, "a");
                                if (com.bumptech.glide.i_2.u(com.bumptech.glide.i_2.I(href))
                                        .equals(com.bumptech.glide.i_2.u(com.bumptech.glide.i_2.I(fileName)))) {
                                    break;
                                }
                            }
                        }
                        TocEntry matchedEntry = (TocEntry) match;
                        if (matchedEntry != null) {
                            chapterTitle = matchedEntry.title;
                        } else {
                            chapterTitle = null;
                        }
                    } else {
                        chapterTitle = null;
                    }
                    // A matched entry whose title fails the sj.l_2.p0 test is treated like no
                    // match, so the book title is tried next.
                    if (chapterTitle != null) {
                        if (sj.l_2.p0(chapterTitle)) {
                            chapterTitle = null;
                        }
                        if (chapterTitle != null) {
                            title = chapterTitle;
                            break titleOverride;
                        }
                    }
                    // The book title replaces the file name only when it is non-null and passes
                    // the sj.l_2.p0 check. Otherwise the file name stays.
                    if (epubUiState != null) {
                        String bookTitle = epubUiState.title;
                        if (bookTitle != null && !sj.l_2.p0(bookTitle)) {
                            title = bookTitle;
                        }
                    }
                }
            }
            k1.y0_2 remoteState = k1.q.n(readerViewModel.remoteState, composerImpl);
            k1.y0_2 inputDialogVisible = k1.q.n(readerViewModel.inputDialogVisible, composerImpl);
            Object rememberedPromptVisible = composerImpl.R();
            if (rememberedPromptVisible == empty) {
                rememberedPromptVisible = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedPromptVisible);
            }
            // promptVisible, pendingPrompt and promptHandled start as false, null and false.
            // CloseReaderAction, the prompt ReaderEffect and both PromptAction objects all receive
            // these same holders.
            k1.y0_2 promptVisible = (k1.y0_2) rememberedPromptVisible;
            Object rememberedPendingPrompt = composerImpl.R();
            if (rememberedPendingPrompt == empty) {
                rememberedPendingPrompt = k1.q.A(null);
                composerImpl.o0(rememberedPendingPrompt);
            }
            k1.y0_2 pendingPrompt = (k1.y0_2) rememberedPendingPrompt;
            Object rememberedPromptHandled = composerImpl.R();
            if (rememberedPromptHandled == empty) {
                rememberedPromptHandled = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedPromptHandled);
            }
            k1.y0_2 promptHandled = (k1.y0_2) rememberedPromptHandled;
            // notSaved is one of the inputs to CloseReaderAction. A change in the saved state
            // between compositions rebuilds the close action.
            boolean notSaved = !viewModel.isSaved();
            boolean closeChanged = homeStateDirty == 4 | (composerImpl.i(context) | composerImpl.h(notSaved) | composerImpl.g(restoreOrientation));
            Object rememberedClose = composerImpl.R();
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new CloseReaderAction(context, notSaved, restoreOrientation, appHomeState, pendingPrompt, promptHandled, promptVisible);
                composerImpl.o0(rememberedClose);
            }
            ij.a_2 closeReader = (ij.a_2) rememberedClose;
            Boolean promptShown = (Boolean) promptVisible.getValue();
            ReaderPrompt promptValue = (ReaderPrompt) pendingPrompt.getValue();
            boolean contextChanged = composerImpl.i(context);
            Object rememberedPromptEffect = composerImpl.R();
            if (contextChanged || rememberedPromptEffect == empty) {
                rememberedPromptEffect = new ReaderEffect(context, pendingPrompt, promptVisible, null);
                composerImpl.o0(rememberedPromptEffect);
            }
            // Keyed on the visible flag and the pending prompt. The effect object itself is
            // rebuilt only when the Context changes.
            k1.q.g(promptShown, promptValue, (ij.e_2) rememberedPromptEffect, composerImpl);
            boolean remoteBack;
            remoteCheck: {
                // remoteBack can only become true for SMB, FTP, WebDAV, SFTP, NFS, FTPS or
                // cloud-drive files. Any other protocol breaks out with false before the file type
                // and load checks run.
                if (!jj.l_2.a(fileObject.getProtocolType(), SmbProtocol.INSTANCE) && !jj.l_2.a(fileObject.getProtocolType(), FtpProtocol.INSTANCE)
                        && !jj.l_2.a(fileObject.getProtocolType(), WebDavProtocol.INSTANCE)) {
                    ProtocolType protocolType = fileObject.getProtocolType();
                    jj.l_2.e(protocolType, "type");
                    if (!protocolType.equals(SftpProtocol.INSTANCE) && !protocolType.equals(NfsProtocol.INSTANCE)
                            && !protocolType.equals(FtpsProtocol.INSTANCE) && !protocolType.equals(CloudDriveProtocol.INSTANCE)) {
                        remoteBack = false;
                        break remoteCheck;
                    }
                }
                // The file must also be a compressed, image, PDF or EPUB file, and the input
                // dialog must be hidden. On top of that, either a remote progress value exists or
                // loading is still in LoadingState with the remote state active.
                if ((jj.l_2.a(fileObject.getType(), FileType.CompressedFile.INSTANCE)
                        || jj.l_2.a(fileObject.getType(), FileType.ImageFile.INSTANCE)
                        || jj.l_2.a(fileObject.getType(), FileType.PdfFile.INSTANCE)
                        || jj.l_2.a(fileObject.getType(), FileType.EpubFile.INSTANCE)) && !(Boolean) inputDialogVisible.getValue()
                        && (((RemoteFileState) remoteState.getValue()).progress != null
                        || (LoadState) loadState.getValue() instanceof LoadingState && ((RemoteFileState) remoteState.getValue()).active)) {
                    remoteBack = true;
                } else {
                    remoteBack = false;
                }
            }
            // remoteBackPending is true only when remoteBack holds with no progress value, which
            // means the loading-and-active case.
            boolean remoteBackPending = remoteBack && ((RemoteFileState) remoteState.getValue()).progress == null;
            boolean backChanged = composerImpl.i(readerViewModel) | composerImpl.g(restoreOrientation) | homeStateDirty == 4;
            Object rememberedBack = composerImpl.R();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new ReaderBackAction(readerViewModel, restoreOrientation, appHomeState, 0);
                composerImpl.o0(rememberedBack);
            }
            vh.a_2.a(remoteBackPending, (ij.a_2) rememberedBack, composerImpl, 0);
            // closeOnBack needs a loaded book and no remote case. Example: a loaded local file
            // passes true only to the close handler. A remote archive still loading, active, with
            // no progress passes true only to ReaderBackAction. With a non-null progress, both
            // calls get false.
            boolean closeOnBack = !remoteBack && (LoadState) loadState.getValue() instanceof LoadedState;
            boolean closeReaderChanged = composerImpl.g(closeReader);
            Object rememberedCloseBack = composerImpl.R();
            if (closeReaderChanged || rememberedCloseBack == empty) {
                rememberedCloseBack = new a1.v2_2(13, closeReader);
                composerImpl.o0(rememberedCloseBack);
            }
            vh.a_2.a(closeOnBack, (ij.a_2) rememberedCloseBack, composerImpl, 0);
            k1.o2_2 activeJobs = k1.q.n(readerViewModel.activeJobs, composerImpl);
            k1.o2_2 overlayOptions = k1.q.n(readerViewModel.overlayOptions, composerImpl);
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 fillModifier = e0.h2_2.c(modifier);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            // The key hash, measurePolicy, localMap and materializedModifier are each passed to
            // k1.q.I with a3.h_2 setters. This happens between h0() and the s() call after the
            // overlay, so the main content and the overlay sit in the same block.
            int compositeKeyHash = Long.hashCode(k1.q.v(composerImpl));
            k1.s localMap = composerImpl.A();
            a2.p_2 materializedModifier = a2.a_2.c(fillModifier, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b();
            composerImpl.h0();
            if (composerImpl.E()) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.d(), measurePolicy, composerImpl);
            k1.q.I(a3.h_2.f(), localMap, composerImpl);
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.c(), keyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.a());
            k1.q.I(a3.h_2.e(), materializedModifier, composerImpl);
            // The top, bottom and body content objects are built anew on each composition from the
            // current values. The bottom bar and body share the same flag holders, pageController,
            // closeReader and view models.
            u1.d_2 topBar = u1.e_2.e(-1942251240,
                    new ReaderTopBarContent(appHomeState, readerViewModel, viewModel, pageController, title, topBarVisible, backdrop, closeReader), composerImpl);
            ReaderBottomBarContent bottomBarContent = new ReaderBottomBarContent(pageController, appHomeState, bottomBarVisible, backdrop, dualPage, isEpubPage,
                    hasEpubState, context, readerViewModel, viewModel, settingsState, closeReader, pageCount, pagerState, coverAlone, pageResults,
                    showSettingsSheet, showPageGrid, showChapterDialog, showSlider, showDisplayPopup, bottomBarInfo);
            u1.d_2 bottomBar = u1.e_2.e(1601166903, bottomBarContent, composerImpl);
            ReaderBodyContent bodyContent = new ReaderBodyContent(remoteBack, backdrop, readerViewModel, restoreOrientation, appHomeState, context, pagerState,
                    loadState, remoteState, showSettingsSheet, showSlider, pageController, showDisplayPopup, viewModel, showPageGrid, showChapterDialog,
                    readingMode, listState, pages, toggleBars, settingsState, dualPage, pageZoom, epubState);
            u1.d_2 body = u1.e_2.e(1332110942, bodyContent, composerImpl);
            k0.c0_2 pager = pagerState;
            // The three content lambdas go into the topBar, bottomBar and body positions of
            // oc.l_2.a. The remaining arguments are nulls, zeros, false and fixed integers.
            oc.l_2.a(null, null, topBar, bottomBar, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, null, body, composerImpl, 3456,
                    100663296, 262131);
            // The overlay appears only after loading finished with at least one page. The other
            // branch is an empty d0/t() pair with its own integer.
            if ((LoadState) loadState.getValue() instanceof LoadedState && pageCount > 0) {
                composerImpl.d0(676928833);
                List visiblePages;
                if (dualPage) {
                    // In dual mode, the visible indices come from the pager's stored value, the
                    // page count, the direction and coverAlone. In single mode there is one index,
                    // the controller's current page.
                    visiblePages = ComposeDialogDefaults.visiblePageIndices(((k1.f1_2) pager.d.c).g(), pageCount, readingSettings(settingsState).direction(), coverAlone);
                } else {
                    visiblePages = uh.g_2.y(pageController.currentPage());
                }
                Integer firstVisible = (Integer) vi.m_2.p0(visiblePages);
                // firstPage falls back to the controller's current page when the list yields no
                // first element. secondPage is set only when more than one index is visible,
                // taking the last one.
                int firstPage = firstVisible != null ? firstVisible.intValue() : pageController.currentPage();
                Integer lastVisible = (Integer) vi.m_2.o0(visiblePages);
                Integer secondPage = lastVisible != null && visiblePages.size() > 1 ? lastVisible : null;
                a2.g_2 alignment = a2.b_2.c;
                a2.p_2 alignedModifier = e0.u_2.a.a(modifier, alignment);
                // The overlay sits below the status bar plus 56, with a 10 gap. With a 24 status
                // bar height the two values passed to e0.c_2.E are 90 and 10.
                float topOffset = Insets.statusBarHeight(composerImpl) + 56;
                float gap = 10;
                a2.p_2 overlayModifier = e0.c_2.E(alignedModifier, 0.0F, topOffset + gap, gap, 0.0F, 9);
                int totalPages = ((List) pages.getValue()).size();
                Iterator iterator = visiblePages.iterator();
                Object activeEntry;
                int pageIndex;
                // activePage is the first visible index that has an entry in activeJobs, or null
                // when none does. For example, visible [4, 5] with jobs only for 5 gives 5.
                do {
                    if (!iterator.hasNext()) {
                        activeEntry = null;
                        break;
                    }
                    activeEntry = iterator.next();
                    pageIndex = ((Number) activeEntry).intValue();
                } while (!((Map) activeJobs.getValue()).containsKey(pageIndex));
                Integer activePage = (Integer) activeEntry;
                OverlayOptions options = (OverlayOptions) overlayOptions.getValue();
                // pickPageResult considers only the visible pages, so results for pages that are
                // not shown never reach the overlay.
                PageResult pageResult = pickPageResult(visiblePages, (Map) pageResults.getValue());
                boolean overlayChanged = composerImpl.i(readerViewModel) | composerImpl.g(pageController);
                Object rememberedOverlayClick = composerImpl.R();
                if (overlayChanged || rememberedOverlayClick == empty) {
                    rememberedOverlayClick = new k1.a1_2(readerViewModel, pageController, 3);
                    composerImpl.o0(rememberedOverlayClick);
                }
                PageOverlayKt.pageResultOverlay(overlayModifier, firstPage, totalPages, secondPage, activePage, options, pageResult,
                        (ij.a_2) rememberedOverlayClick, composerImpl, 0);
                composerImpl.t();
            } else {
                composerImpl.d0(678347269);
                composerImpl.t();
            }
            composerImpl.s();
            k1.y0_2 savedPage = k1.q.n(readerViewModel.savedPage, composerImpl);
            int pageTotal = ((List) pages.getValue()).size();
            ReadingContinueMode resolvedMode;
            // The mode string is compared with the getValue() of Ask, then Auto, then Never. A
            // null mode becomes AutoContinueMode. Any other string throws an
            // IllegalArgumentException whose message ends with that string.
            if (mode != null) {
                resolvedMode = AskContinueMode.INSTANCE;
                if (!mode.equals(resolvedMode.getValue())) {
                    resolvedMode = AutoContinueMode.INSTANCE;
                    if (!mode.equals(resolvedMode.getValue())) {
                        resolvedMode = NeverContinueMode.INSTANCE;
                        if (!mode.equals(resolvedMode.getValue())) {
                            throw new IllegalArgumentException("Unknown ReadingContinueMode value: ".concat(mode));
                        }
                    }
                }
            } else {
                resolvedMode = AutoContinueMode.INSTANCE;
            }
            boolean uriChanged = composerImpl.g(fileObject.uri());
            Object rememberedContinueHandled = composerImpl.R();
            // Both flags go back to false whenever the file's uri check reports a change, so a
            // newly opened file gets a fresh continue decision. Each flag lives in its own slot
            // with its own check.
            if (uriChanged || rememberedContinueHandled == empty) {
                rememberedContinueHandled = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedContinueHandled);
            }
            k1.y0_2 continueHandled = (k1.y0_2) rememberedContinueHandled;
            boolean uriChangedForDialog = composerImpl.g(fileObject.uri());
            Object rememberedContinueDialog = composerImpl.R();
            if (uriChangedForDialog || rememberedContinueDialog == empty) {
                rememberedContinueDialog = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedContinueDialog);
            }
            k1.y0_2 showContinueDialog = (k1.y0_2) rememberedContinueDialog;
            boolean modeChanged = composerImpl.g(resolvedMode) | composerImpl.i(readerViewModel);
            Object rememberedModeEffect = composerImpl.R();
            if (modeChanged || rememberedModeEffect == empty) {
                // The androidx.lifecycle.r_2 effect carries resolvedMode and readerViewModel with
                // 13, and its key is resolvedMode alone.
                rememberedModeEffect = new androidx.lifecycle.r_2(resolvedMode, readerViewModel, null, 13);
                composerImpl.o0(rememberedModeEffect);
            }
            k1.q.f((ij.e_2) rememberedModeEffect, resolvedMode, composerImpl);
            // The continue effect is keyed on mode, saved page, page total and the handled flag.
            // The a0.l4_2 object also receives showContinueDialog, so it has access to the dialog
            // flag.
            Object[] continueKeys = new Object[4];
            continueKeys[0] = resolvedMode;
            continueKeys[1] = intValue(savedPage);
            continueKeys[2] = pageTotal;
            continueKeys[3] = (Boolean) continueHandled.getValue();
            boolean continueChanged = composerImpl.g(resolvedMode) | composerImpl.g(continueHandled) | composerImpl.g(savedPage) | composerImpl.e(pageTotal)
                    | composerImpl.g(showContinueDialog);
            Object rememberedContinue = composerImpl.R();
            if (continueChanged || rememberedContinue == empty) {
                rememberedContinue = new a0.l4_2(resolvedMode, pageTotal, continueHandled, savedPage, showContinueDialog, null, 17);
                composerImpl.o0(rememberedContinue);
            }
            k1.q.i(continueKeys, (ij.e_2) rememberedContinue, composerImpl);
            if ((Boolean) showContinueDialog.getValue()) {
                composerImpl.d0(-1671576063);
                // Shows saved page + 1, clamped to at least 1. For example, saved page 9 shows 10,
                // and saved page -1 or 0 shows 1.
                int resumePage = intValue(savedPage) + 1;
                if (resumePage < 1) {
                    resumePage = 1;
                }
                boolean dialogChanged = composerImpl.g(showContinueDialog) | composerImpl.g(continueHandled) | composerImpl.i(readerViewModel);
                Object rememberedDismiss = composerImpl.R();
                if (dialogChanged || rememberedDismiss == empty) {
                    // The dismiss action and the two ReaderDialogContent buttons (variants 1 and
                    // 2) all hold showContinueDialog, continueHandled and readerViewModel.
                    // ContinueReadingText gets the file, resumePage and pageTotal.
                    rememberedDismiss = new ReaderDialogAction(readerViewModel, showContinueDialog, continueHandled, 4);
                    composerImpl.o0(rememberedDismiss);
                }
                a1.d1.a((ij.a_2) rememberedDismiss,
                        u1.e_2.e(1374387856, new ReaderDialogContent(showContinueDialog, continueHandled, readerViewModel, 1), composerImpl), null,
                        u1.e_2.e(1444035730, new ReaderDialogContent(showContinueDialog, continueHandled, readerViewModel, 2), composerImpl),
                        ComposeDialogDefaults.continueDialogTitle,
                        u1.e_2.e(1513683604, new ContinueReadingText(fileObject, resumePage, pageTotal), composerImpl), null, 0L, 0L, null,
                        composerImpl, 224304, 964);
                composerImpl.t();
            } else {
                composerImpl.d0(-1669794369);
                composerImpl.t();
            }
            k1.o2_2 resumeEnabled = k1.q.n(readerViewModel.resumeEnabled, composerImpl);
            // The resume effect runs only when the saved page is above 0 and pages exist. The mode
            // must also be Auto, or Ask with resumeEnabled true, so NeverContinueMode and a saved
            // page of 0 both skip it.
            if (intValue(savedPage) > 0 && pageTotal > 0
                    && (jj.l_2.a(resolvedMode, AutoContinueMode.INSTANCE) || jj.l_2.a(resolvedMode, AskContinueMode.INSTANCE) && (Boolean) resumeEnabled.getValue())) {
                composerImpl.d0(-1669415983);
                Object[] resumeKeys = {intValue(savedPage), pageTotal, readingMode, dualPage, readingSettings(settingsState).direction(), coverAlone,
                        resolvedMode, (Boolean) resumeEnabled.getValue()};
                boolean resumeChanged = composerImpl.e(pageTotal) | composerImpl.g(savedPage) | composerImpl.g(readingMode) | composerImpl.g(listState)
                        | composerImpl.h(dualPage) | composerImpl.g(settingsState) | composerImpl.h(coverAlone) | composerImpl.g(pager);
                Object rememberedResume = composerImpl.R();
                if (resumeChanged || rememberedResume == empty) {
                    // ResumePageEffect receives both the list state and the pager, plus
                    // spreadIndex. Its keys include resolvedMode and resumeEnabled, which its
                    // rebuild check does not test.
                    rememberedResume = new ResumePageEffect(pageTotal, readingMode, listState, dualPage, coverAlone, pager, savedPage, settingsState, spreadIndex, null);
                    composerImpl.o0(rememberedResume);
                }
                k1.q.i(resumeKeys, (ij.e_2) rememberedResume, composerImpl);
                composerImpl.t();
            } else {
                composerImpl.d0(-1668295457);
                composerImpl.t();
            }
            k1.y0_2 jumpRequest = k1.q.n(readerViewModel.jumpRequest, composerImpl);
            Object[] jumpKeys = {(Integer) jumpRequest.getValue(), pageTotal, dualPage, readingMode};
            // The PageJumpEffect gets the jumpRequest state itself. The keys hold its current
            // value together with pageTotal, dualPage and readingMode.
            boolean jumpChanged = composerImpl.g(jumpRequest) | composerImpl.e(pageTotal) | composerImpl.g(pageController) | composerImpl.i(readerViewModel);
            Object rememberedJump = composerImpl.R();
            if (jumpChanged || rememberedJump == empty) {
                rememberedJump = new PageJumpEffect(pageTotal, pageController, readerViewModel, jumpRequest, null);
                composerImpl.o0(rememberedJump);
            }
            k1.q.i(jumpKeys, (ij.e_2) rememberedJump, composerImpl);
            k1.y0_2 inputError = k1.q.n(readerViewModel.inputError, composerImpl);
            Boolean inputVisible = (Boolean) inputDialogVisible.getValue();
            boolean inputChanged = composerImpl.g(inputDialogVisible);
            Object rememberedInputEffect = composerImpl.R();
            if (inputChanged || rememberedInputEffect == empty) {
                // Rebuilt only when the inputDialogVisible check reports a change, and keyed on
                // its current Boolean value.
                rememberedInputEffect = new InputDialogEffect(inputDialogVisible, null, 0);
                composerImpl.o0(rememberedInputEffect);
            }
            k1.q.f((ij.e_2) rememberedInputEffect, inputVisible, composerImpl);
            if ((Boolean) inputDialogVisible.getValue()) {
                composerImpl.d0(-1667601987);
                // The text starts as "" and the hidden flag as TRUE. Both are created only while
                // their slots are empty and are shared by the dialog's content and body objects.
                Object rememberedInputText = composerImpl.R();
                if (rememberedInputText == empty) {
                    rememberedInputText = k1.q.A("");
                    composerImpl.o0(rememberedInputText);
                }
                k1.y0_2 inputText = (k1.y0_2) rememberedInputText;
                Object rememberedInputHidden = composerImpl.R();
                if (rememberedInputHidden == empty) {
                    rememberedInputHidden = k1.q.A(Boolean.TRUE);
                    composerImpl.o0(rememberedInputHidden);
                }
                k1.y0_2 inputHidden = (k1.y0_2) rememberedInputHidden;
                boolean viewModelChanged = composerImpl.i(readerViewModel);
                Object rememberedInputDismiss = composerImpl.R();
                if (viewModelChanged || rememberedInputDismiss == empty) {
                    // The dismiss action only needs readerViewModel. It is rebuilt when the view
                    // model check reports a change.
                    rememberedInputDismiss = new InputDialogDismiss(readerViewModel, 0);
                    composerImpl.o0(rememberedInputDismiss);
                }
                a1.d1.a((ij.a_2) rememberedInputDismiss,
                        u1.e_2.e(1432195800, new ReaderDialogContent(readerViewModel, inputText, inputHidden, 3), composerImpl), null,
                        u1.e_2.e(-355674022, new InputDialogDismissButton(readerViewModel), composerImpl), ComposeDialogDefaults.inputDialogTitle,
                        u1.e_2.e(-2143543844, new ReaderDialogBody(inputText, inputHidden, inputError, 1), composerImpl), null, 0L, 0L, null,
                        composerImpl, 224304, 964);
                composerImpl.t();
            } else {
                composerImpl.d0(-1665662689);
                composerImpl.t();
            }
            ReaderPrompt prompt = (ReaderPrompt) pendingPrompt.getValue();
            // The prompt dialog needs both the visible flag and a non-null prompt. A visible flag
            // with no prompt shows nothing.
            if ((Boolean) promptVisible.getValue() && prompt != null) {
                composerImpl.d0(-1665523034);
                // Confirm and dismiss are both PromptAction objects over the same three prompt
                // holders. Confirm carries viewModel and closeAction, while dismiss carries
                // restoreOrientation and appHomeState. Each is rebuilt when the prompt's ordinal
                // changes.
                boolean confirmChanged = composerImpl.i(context) | composerImpl.e(prompt.ordinal()) | composerImpl.i(viewModel) | composerImpl.g(closeAction);
                Object rememberedConfirm = composerImpl.R();
                Object confirmAction;
                if (!confirmChanged && rememberedConfirm != empty) {
                    confirmAction = rememberedConfirm;
                } else {
                    confirmAction = new PromptAction(context, prompt, viewModel, closeAction, promptVisible, pendingPrompt, promptHandled);
                    composerImpl.o0(confirmAction);
                }
                ij.a_2 confirmPrompt = (ij.a_2) confirmAction;
                boolean dismissChanged = composerImpl.i(context) | composerImpl.e(prompt.ordinal()) | composerImpl.g(restoreOrientation) | homeStateDirty == 4;
                Object rememberedPromptDismiss = composerImpl.R();
                if (dismissChanged || rememberedPromptDismiss == empty) {
                    PromptAction dismissAction = new PromptAction(context, prompt, restoreOrientation, appHomeState, promptVisible, pendingPrompt, promptHandled);
                    composerImpl.o0(dismissAction);
                    rememberedPromptDismiss = dismissAction;
                }
                PromptDialogKt.promptDialog(prompt, confirmPrompt, (ij.a_2) rememberedPromptDismiss, composerImpl, 0);
                composerImpl.t();
            } else {
                composerImpl.d0(-1664422689);
                composerImpl.t();
            }
        } else {
            composerImpl.X();
        }
        // Reached after the body or after X(). The holder gets the possibly null-replaced mode and
        // 0 as its last argument, and nothing is attached when u() returns null.
        scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        holder = new ReaderScreenKtHolder(appHomeState, viewModel, mode, changed, defaults, 0);
        scope.h(holder);
    }

    /**
     * Throws ClassCastException if the state holds a non-Number, and NullPointerException if it
     * holds null.
     */
    public static final int intValue(k1.y0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Plain cast of the state's value. A value that is not a ReadingSettings throws
     * ClassCastException at the call site.
     */
    public static final ReadingSettings readingSettings(k1.y0_2 state) {
        return (ReadingSettings) state.getValue();
    }

    /**
     * Returns the first Activity reached by following getBaseContext() through ContextWrapper
     * layers. It gives up after 32 steps, or as soon as it meets a Context that is neither an
     * Activity nor a ContextWrapper, returning null in both cases.
     */
    public static final Activity findActivity(Context context) {
        jj.l_2.e(context, "<this>");
        for (int i = 0; i < 32; i++) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
            jj.l_2.d(context, "getBaseContext(...)");
        }
        return null;
    }

    // Prefers results still in progress, then failed ones, then ones with text or a non-empty file, else the first.
    public static final PageResult pickPageResult(List pageIndices, Map byPage) {
        jj.l_2.e(byPage, "byPage");
        ArrayList results = new ArrayList<>();
        Iterator iterator = pageIndices.iterator();
        while (iterator.hasNext()) {
            // Each index is boxed to Integer for the lookup, so the map must be keyed by Integer.
            // Indices with no result are skipped, and the order of pageIndices is kept.
            PageResult result = (PageResult) byPage.get(((Number) iterator.next()).intValue());
            if (result != null) {
                results.add(result);
            }
        }
        boolean empty = results.isEmpty();
        Object withContent = null;
        // No result for any of the given indices returns null, which the overlay receives as its
        // pageResult.
        if (empty) {
            return null;
        }
        int count = results.size();
        int contentIndex = 0;
        int activeIndex = 0;
        Object activeItem;
        PageResultStatus status;
        // First pass: the first result whose status is RUNNING, a DownloadingStatus or a
        // QueuedStatus. For example, with pages [3, 4] where 3 failed and 4 is queued, page 4's
        // result wins even though 3 comes first.
        do {
            if (activeIndex >= count) {
                activeItem = null;
                break;
            }
            activeItem = results.get(activeIndex);
            activeIndex++;
            status = ((PageResult) activeItem).status;
        } while (!jj.l_2.a(status, ProcessingStatus.RUNNING) && !(status instanceof DownloadingStatus) && !(status instanceof QueuedStatus));
        PageResult active = (PageResult) activeItem;
        if (active != null) {
            return active;
        }
        int failedCount = results.size();
        int failedIndex = 0;
        Object failedItem;
        // Second pass, reached only when nothing is in progress: the first FailedStatus in index
        // order.
        do {
            if (failedIndex >= failedCount) {
                failedItem = null;
                break;
            }
            failedItem = results.get(failedIndex);
            failedIndex++;
        } while (!(((PageResult) failedItem).status instanceof FailedStatus));
        PageResult failed = (PageResult) failedItem;
        if (failed != null) {
            return failed;
        }
        int contentCount = results.size();
        // Third pass: a result qualifies by text that passes the sj.l_2.p0 check, or by a file
        // that exists as a regular file with a length above 0. A zero-length file does not count.
        while (contentIndex < contentCount) {
            Object item = results.get(contentIndex);
            contentIndex++;
            PageResult candidate = (PageResult) item;
            String text = candidate.text;
            if (text == null || sj.l_2.p0(text)) {
                File file = candidate.file;
                if (file == null || !file.isFile() || file.length() <= 0L) {
                    file = null;
                }
                if (file == null) {
                    continue;
                }
            }
            withContent = item;
            break;
        }
        PageResult contentResult = (PageResult) withContent;
        if (contentResult != null) {
            return contentResult;
        }
        // Reached when none of the three passes matched; results is known to be non-empty here.
        return (PageResult) vi.m_2.g0(results);
    }
}
