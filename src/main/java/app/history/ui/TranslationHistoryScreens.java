/*
 * Renders the translation history for comics with Compose. It shows a per-comic screen that joins
 * page records read from the comic_translation_page table with task objects produced through y3_2
 * from ComicTranslationHistoryViewModel, and it draws the entry card, cover, status badge and
 * language labels those screens use. TranslationHistoryScreen derives task ids, ordered lists, a
 * resume page index, a preview image URL and a title, then hands them to TopBarContent,
 * HistoryActionBar and HistoryScreenContent. drawTaskRow wraps a task in a
 * ComicTranslationPageRecord so drawStatusBadge draws tasks and stored records the same way, and
 * findMatchingTask pairs a record with its task. Each of the seven void functions checks a changed
 * mask, either runs its body or calls X, and then stores a restart object holding its arguments
 * and the incoming changed value.
 */
package app.history.ui;

import app.tasks.y3_2;
import app.tasks.z2_2;

import app.ui.a1_2;
import app.ui.d1;
import app.ui.e3_2;
import app.ui.g7_2;
import app.ui.i5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.n5_2;
import app.ui.t2_2;
import app.ui.z0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.bookmark2.ComicTranslationBookSummary;
import app.reading.ScreenContentLambda;
import app.cover2.CoverManager;
import app.filebrowser.FileThumbnails;
import app.filebrowser.UiUtils;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.ui2.ComposeContentLambda;
import app.ui2.SettingsScreensKt;
import app.topbar.TopBarContent;
import app.translation.ComposeScreenLambda;
import app.biometric.AppUtils;

import app.insets.h2_2;

import h2.j0_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import k1.m1_2;
import k1.p2_2;
import k1.s1_2;
import k1.y0_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;
import net.fenriria.app.database.AppDatabase_Impl;
import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

import y2.o0_2;
import y2.u0_2;

/**
 * Groups the history composables and their plain helpers as static methods; the class is abstract
 * and declares no fields.
 */
public abstract class TranslationHistoryScreens {

    /**
     * Draws one book's card in the history list. The card gets a title and a source label. Every
     * data argument except preferredComicTitle, plus those two derived strings, is forwarded to
     * HistoryEntryContent, which fills a card shaped with corner size 14.
     */
    public static final void drawHistoryEntry(ComicTranslationBookSummary book, String preferredComicTitle, boolean hideShelfBadges, ReaderViewModel viewModel, AppHomeState appHomeState, ComicTranslationHistoryViewModel historyViewModel, SimpleDateFormat formatter, long selectedLanguageFilter, long collapsedComicKeys, float baseRowHeightDp, int pageSize, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(2052788910);
        // Each data argument contributes one of two values in its own three-bit slot, the larger
        // when composerImpl's check on it succeeds: book gives 4 or 2, preferredComicTitle 32 or
        // 16, and so on up to baseRowHeightDp at 536870912 or 268435456. pageSize no longer fits
        // and gets its own mask, dirty1.
        int dirty = changed | (composerImpl.g(book) ? 4 : 2) | (composerImpl.g(preferredComicTitle) ? 32 : 16) | (composerImpl.h(hideShelfBadges) ? 256 : 128) | (composerImpl.i(viewModel) ? 2048 : 1024) | (composerImpl.g(appHomeState) ? 16384 : 8192) | (composerImpl.i(historyViewModel) ? 131072 : 65536) | (composerImpl.i(formatter) ? 1048576 : 524288) | (composerImpl.f(selectedLanguageFilter) ? 8388608 : 4194304) | (composerImpl.f(collapsedComicKeys) ? 67108864 : 33554432) | (composerImpl.d(baseRowHeightDp) ? 536870912 : 268435456);
        int dirty1 = composerImpl.e(pageSize) ? 4 : 2;
        // The second argument to U is false only when every slot of dirty matches 306783378, which
        // is the mask 0x12492493 minus its low bit, and pageSize's slot in dirty1 equals 2.
        if (composerImpl.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            String decodedTitle = AppUtils.decodeUriRepeatedly(book.comicTitle);
            // When sj.l_2.p0 holds for the decoded book title, the decoded preferredComicTitle is
            // shown instead. preferredComicTitle must not be null, since toLowerCase is called on
            // it right after.
            if (sj.l_2.p0(decodedTitle)) {
                decodedTitle = AppUtils.decodeUriRepeatedly(preferredComicTitle);
            }
            // Locale.ROOT keeps the lowering independent of the device locale before the scheme
            // checks.
            String lowerCase = preferredComicTitle.toLowerCase(Locale.ROOT);
            int groupKey;
            int sourceRes;
            // The local label is chosen only when sj.s.a0 returns false for all five listed
            // schemes; any true result selects the cloud label.
            if (!sj.s.a0(lowerCase, "smb://", false) && !sj.s.a0(lowerCase, "cymevio://", false) && !sj.s.a0(lowerCase, "webdav://", false)
                    && !sj.s.a0(lowerCase, "http://", false) && !sj.s.a0(lowerCase, "https://", false)) {
                groupKey = -1404284693;
                sourceRes = R.string.translation_history_source_local;
            } else {
                groupKey = -1404363061;
                sourceRes = R.string.translation_history_source_cloud;
            }
            // The group key is chosen together with the resource, so the two labels are built
            // under different keys.
            String sourceLabel = UiUtils.buildTextAndRestoreState(composerImpl, groupKey, sourceRes, composerImpl, false);
            n0.e_2 shape = n0.f_2.a(14);
            // The shape with size 14 and the h() color read from a1_2.a are passed with the
            // HistoryEntryContent object to d1.d.
            d1.d(h2_2.d(a2.m_2.a, 1.0F), shape, ((z0_2) composerImpl.k(a1_2.a)).h(), 1,
                    u1.e_2.e(1150870609, new HistoryEntryContent(book, hideShelfBadges, viewModel, historyViewModel, decodedTitle, sourceLabel, formatter, selectedLanguageFilter, collapsedComicKeys, appHomeState, baseRowHeightDp, pageSize), composerImpl),
                    composerImpl, 1769478, 24);
        } else {
            composerImpl.X();
        }
        // The restart object keeps the caller's changed value, not dirty, along with every
        // argument.
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new g7_2(book, preferredComicTitle, hideShelfBadges, viewModel, appHomeState, historyViewModel, formatter, selectedLanguageFilter, collapsedComicKeys, baseRowHeightDp, pageSize, changed);
        }
    }

    /**
     * Builds the per-comic history screen for comicKey. Stored page records come from a database
     * flow on comic_translation_page, and tasks come from a produced state fed by y3_2. Both are
     * reduced to ordered lists, a page index to resume at, an optional translated image URL and a
     * title before the screen objects receive them. Each cached slot below names the inputs that
     * force it to be recomputed.
     */
    public static final void TranslationHistoryScreen(AppHomeState appHomeState, ReaderViewModel appViewModel, String comicKey, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(2010598605);
        int dirty = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(appViewModel) ? 32 : 16) | (composerImpl.g(comicKey) ? 256 : 128);
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            // The view model needs a ViewModelStoreOwner from the composition; without one the
            // screen throws IllegalStateException instead of drawing.
            ViewModelStoreOwner viewModelStoreOwner = g6.a_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 koinScope = kc.a_2.s(viewModelStoreOwner, composerImpl);
            // Owners that implement HasDefaultViewModelProviderFactory supply their default
            // creation extras; other owners fall back to f6.a_2.b.
            f6.c_2 creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            ComicTranslationHistoryViewModel historyViewModel = (ComicTranslationHistoryViewModel) com.facebook.imagepipeline.nativecode.b_2.M(jj.z_2.a(ComicTranslationHistoryViewModel.class), viewModelStoreOwner, koinScope, creationExtras, composerImpl);
            // comicKeyBits isolates comicKey's slot of dirty. It equals 256 when the check on
            // comicKey succeeded, and that flag forces the flow and the navigation hint to be
            // rebuilt for the new key.
            int comicKeyBits = dirty & 0x380;
            boolean comicKeyChanged = comicKeyBits == 256;
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 emptyMarker = k1.j.a;
            // The flow is rebuilt when comicKey changes or the slot still holds the empty marker,
            // so one flow per key serves every later pass. It is built over the table name
            // comic_translation_page with an e3_2 holding comicKey.
            if (comicKeyChanged || rememberedValue == emptyMarker) {
                rememberedValue = vh.c_2.g((AppDatabase_Impl) historyViewModel.syncStore.database, new String[]{"comic_translation_page"}, new e3_2(comicKey, 9));
                composerImpl.o0(rememberedValue);
            }
            xj.i_2 flow = (xj.i_2) rememberedValue;
            vi.t_2 emptyList = vi.t_2.a;
            // Its value is read below as the list of ComicTranslationPageRecord and starts from
            // vi.t_2.a.
            y0_2 collectAsState = k1.q.m(flow, emptyList, null, composerImpl, 48, 2);
            Object rememberedValue2 = net.fenriria.app.R();
            if (comicKeyChanged || rememberedValue2 == emptyMarker) {
                // The navigation hint is stored in ComicCacheHolder.cache under comicKey; when it
                // is absent, summary is null and coverUsesImageTab is false.
                rememberedValue2 = (ComicTranslationDetailNavHint) ComicCacheHolder.cache.get(comicKey);
                composerImpl.o0(rememberedValue2);
            }
            ComicTranslationDetailNavHint comicTranslationDetailNavHint = (ComicTranslationDetailNavHint) rememberedValue2;
            ComicTranslationBookSummary summary;
            if (comicTranslationDetailNavHint != null) {
                summary = comicTranslationDetailNavHint.summary;
            } else {
                summary = null;
            }
            boolean coverUsesImageTab = comicTranslationDetailNavHint != null && comicTranslationDetailNavHint.coverUsesImageTab;
            boolean changed3 = composerImpl.g((List) collectAsState.getValue());
            Object rememberedValue3 = net.fenriria.app.R();
            // Task ids are rebuilt whenever the record list changes. Null ids are dropped first,
            // then ids not above zero, and vi.m_2.a0 is applied to the rest. For record ids [null,
            // 0, 7, 7, 3] the first pass keeps [0, 7, 7, 3] and the second keeps [7, 7, 3] before
            // a0.
            if (changed3 || rememberedValue3 == emptyMarker) {
                List records = (List) collectAsState.getValue();
                ArrayList<Long> taskIds = new ArrayList<>();
                for (ComicTranslationPageRecord record : (Iterable<ComicTranslationPageRecord>) records) {
                    Long taskId = record.taskId;
                    if (taskId != null) {
                        taskIds.add(taskId);
                    }
                }
                ArrayList<Long> positiveTaskIds = new ArrayList<>();
                int size = taskIds.size();
                int index = 0;
                while (index < size) {
                    Long taskId = taskIds.get(index);
                    index++;
                    if (taskId.longValue() > 0L) {
                        positiveTaskIds.add(taskId);
                    }
                }
                rememberedValue3 = vi.m_2.a0(positiveTaskIds);
                composerImpl.o0(rememberedValue3);
            }
            List list3 = (List) rememberedValue3;
            // The y3_2 producer is recreated when the view model, comicKey or the id list changes,
            // and comicKey and list3 also go to k1.q.C with the same empty list as the starting
            // value.
            boolean changed4 = composerImpl.i(historyViewModel) | comicKeyBits == 256 | composerImpl.i(list3);
            Object rememberedValue4 = net.fenriria.app.R();
            if (changed4 || rememberedValue4 == emptyMarker) {
                rememberedValue4 = new y3_2(historyViewModel, comicKey, list3, null, 6);
                composerImpl.o0(rememberedValue4);
            }
            // The flag passes comicKey's bits shifted from slot 0x380 down to 0x70, with 6 added.
            y0_2 produceState = k1.q.C(emptyList, comicKey, list3, (ij.e_2) rememberedValue4, composerImpl, dirty >> 3 & 0x70 | 6);
            boolean changed5 = composerImpl.g((List) collectAsState.getValue());
            Object rememberedValue5 = net.fenriria.app.R();
            if (changed5 || rememberedValue5 == emptyMarker) {
                // list4 is the record list passed through vi.m_2.v0 with b_2(9), and list5 is the
                // task list passed with b_2(10); each is redone only when its source list changes.
                rememberedValue5 = vi.m_2.v0((List) collectAsState.getValue(), new com.tencent.bugly.crashreport.crash.jni.b_2(9));
                composerImpl.o0(rememberedValue5);
            }
            List list4 = (List) rememberedValue5;
            boolean changed6 = composerImpl.g((List) produceState.getValue());
            Object rememberedValue6 = net.fenriria.app.R();
            if (changed6 || rememberedValue6 == emptyMarker) {
                rememberedValue6 = vi.m_2.v0((List) produceState.getValue(), new com.tencent.bugly.crashreport.crash.jni.b_2(10));
                composerImpl.o0(rememberedValue6);
            }
            List list5 = (List) rememberedValue6;
            // noRecords decides where the preview URL comes from: a task image is looked up only
            // when list4 is empty.
            boolean noRecords = list4.isEmpty();
            boolean hasRecords = !noRecords;
            List recordsValue = (List) collectAsState.getValue();
            List tasksValue = (List) produceState.getValue();
            boolean changed7 = composerImpl.g(recordsValue) | composerImpl.g(tasksValue);
            Object rememberedValue7 = net.fenriria.app.R();
            // Both lists are inputs, so the index is recomputed when either changes. Records
            // decide whenever the record list is non-empty, and tasks are used only without
            // records.
            if (changed7 || rememberedValue7 == emptyMarker) {
                // Page of the first entry that is not completed yet, else of the last entry
                int pageIndex;
                if (!((List) collectAsState.getValue()).isEmpty()) {
                    List orderedRecords = vi.m_2.v0((List) collectAsState.getValue(), new com.tencent.bugly.crashreport.crash.jni.b_2(12));
                    Iterator it3 = orderedRecords.iterator();
                    // The loop counts leading entries for which jj.l_2.a(status, "COMPLETED")
                    // holds and stops at the first that fails. For statuses [COMPLETED, COMPLETED,
                    // RUNNING], nextIndex is 2 and the third record's pageIndex is used.
                    int nextIndex = 0;
                    while (true) {
                        if (it3.hasNext()) {
                            if (jj.l_2.a(((ComicTranslationPageRecord) it3.next()).status, "COMPLETED")) {
                                nextIndex++;
                                continue;
                            }
                        } else {
                            // Reaching the end without a failing check sets nextIndex to -1. The
                            // list is non-empty in this branch, so vi.m_2.m0 has an element to
                            // return.
                            nextIndex = -1;
                        }
                        pageIndex = ((ComicTranslationPageRecord) (nextIndex >= 0 ? orderedRecords.get(nextIndex) : vi.m_2.m0(orderedRecords))).pageIndex;
                        break;
                    }
                } else {
                    // With no records the task list is used; here sj.s.U is called with true as
                    // its third argument, unlike the jj.l_2.a check on records.
                    List orderedTasks = vi.m_2.v0((List) produceState.getValue(), new com.tencent.bugly.crashreport.crash.jni.b_2(13));
                    Iterator it4 = orderedTasks.iterator();
                    int nextIndex2 = 0;
                    while (true) {
                        if (!it4.hasNext()) {
                            nextIndex2 = -1;
                            break;
                        }
                        if (!sj.s.U(((ComicTranslateTaskResponseDto) it4.next()).getStatus(), "COMPLETED", true)) {
                            break;
                        }
                        nextIndex2++;
                    }
                    ComicTranslateTaskResponseDto task;
                    if (nextIndex2 >= 0) {
                        task = (ComicTranslateTaskResponseDto) orderedTasks.get(nextIndex2);
                        pageIndex = task.getPageIndex();
                    } else {
                        // The task list may be empty too, and vi.m_2.n0 returning null gives page
                        // 0. A comic with neither records nor tasks therefore resumes at page 0.
                        task = (ComicTranslateTaskResponseDto) vi.m_2.n0(orderedTasks);
                        if (task == null) {
                            pageIndex = 0;
                        } else {
                            pageIndex = task.getPageIndex();
                        }
                    }
                }
                rememberedValue7 = pageIndex;
                composerImpl.o0(rememberedValue7);
            }
            // intValue is the resume page index; the action bar and the preview lookup below both
            // use it.
            int intValue = ((Number) rememberedValue7).intValue();
            boolean changed8 = composerImpl.h(hasRecords) | composerImpl.g(list5) | composerImpl.e(intValue);
            Object rememberedValue8 = net.fenriria.app.R();
            // The loop scans list5 for the first task whose pageIndex equals intValue. When
            // records exist, no task has that page, or getCompletedImageUrl rejects the task, the
            // URL stays null. Example: with no records and intValue 4, a task on page 4 yields
            // getCompletedImageUrl's result for that task.
            if (changed8 || rememberedValue8 == emptyMarker) {
                String imageUrl;
                if (noRecords) {
                    Iterator it5 = list5.iterator();
                    Object candidate;
                    do {
                        if (!it5.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = it5.next();
                    } while (((ComicTranslateTaskResponseDto) candidate).getPageIndex() != intValue);
                    ComicTranslateTaskResponseDto comicTranslateTaskResponseDto = (ComicTranslateTaskResponseDto) candidate;
                    if (comicTranslateTaskResponseDto != null) {
                        imageUrl = getCompletedImageUrl(comicTranslateTaskResponseDto);
                    } else {
                        imageUrl = null;
                    }
                } else {
                    imageUrl = null;
                }
                // A null URL is stored as the slot's value; it differs from the empty marker, so
                // it is not recomputed until an input changes.
                composerImpl.o0(imageUrl);
                rememberedValue8 = imageUrl;
            }
            String str = (String) rememberedValue8;
            Object rememberedValue9 = net.fenriria.app.R();
            // The coroutine scope is created once from yi.i_2.a and shared by the top bar, action
            // bar and content objects on every pass.
            if (rememberedValue9 == emptyMarker) {
                rememberedValue9 = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(rememberedValue9);
            }
            uj.y_2 coroutineScope = (uj.y_2) rememberedValue9;
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            String comicTitle;
            // Title order is summary.comicTitle if p0 does not hold for it, then the first
            // record's comicTitle from vi.m_2.g0 under the same test, then comicKey under the same
            // test; otherwise the title is null. The labelled block lets the first hit skip the
            // later lookups.
            resolveTitle: {
                if (summary != null) {
                    comicTitle = summary.comicTitle;
                    if (comicTitle != null) {
                        if (sj.l_2.p0(comicTitle)) {
                            comicTitle = null;
                        }
                        if (comicTitle != null) {
                            break resolveTitle;
                        }
                    }
                }
                ComicTranslationPageRecord comicTranslationPageRecord = (ComicTranslationPageRecord) vi.m_2.g0((List) collectAsState.getValue());
                if (comicTranslationPageRecord == null || (comicTitle = comicTranslationPageRecord.comicTitle) == null || sj.l_2.p0(comicTitle)) {
                    comicTitle = null;
                }
                if (comicTitle == null) {
                    if (!sj.l_2.p0(comicKey)) {
                        comicTitle = comicKey;
                    } else {
                        comicTitle = null;
                    }
                }
            }
            String decodeUriRepeatedly;
            // The chosen title is decoded with decodeUriRepeatedly. When no title was found, the
            // setting_translation_history_title resource string is used for the top bar instead.
            if (comicTitle != null) {
                decodeUriRepeatedly = AppUtils.decodeUriRepeatedly(comicTitle);
            } else {
                decodeUriRepeatedly = null;
            }
            if (decodeUriRepeatedly == null) {
                decodeUriRepeatedly = UiUtils.buildTextAndRestoreState(composerImpl, -549960473, R.string.setting_translation_history_title, composerImpl, false);
            } else {
                composerImpl.d0(-549967386);
                composerImpl.q(false);
            }
            // The outer container uses h2_2.c and a background built from the brush returned by
            // createGradientBrush.
            j0_2 createGradientBrush = SettingsScreensKt.createGradientBrush(composerImpl);
            e0.h0_2 fillMaxSize = h2_2.c;
            a2.p_2 background = y.n_2.e(fillMaxSize, createGradientBrush, null, 6);
            o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.a, false);
            // The hash of composerImpl.T, the locals from m(), the measure policy from e0.q.d and
            // the materialized background are each passed with a key from a3.h_2 to k1.q.I or
            // k1.q.E before the content call.
            int hashCode = Long.hashCode(composerImpl.T);
            m1_2 currentCompositionLocals = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(background, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            // composerImpl.S selects between passing a3.h_2.b to l and calling r0.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, boxMeasurePolicy, composerImpl);
            k1.q.I(a3.h_2.e, currentCompositionLocals, composerImpl);
            k1.q.I(a3.h_2.g, Integer.valueOf(hashCode), composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            long containerColor = h2.v_2.l;
            // n5_2.a receives TopBarContent with the resolved title, HistoryActionBar with the
            // resume index and preview URL, the color h2.v_2.l, and HistoryScreenContent with the
            // summary, cover flag, both ordered lists and both states. All three objects share
            // coroutineScope, historyViewModel and context.
            n5_2.a(fillMaxSize, null,
                    u1.e_2.e(-1350080552,
                    new TopBarContent(decodeUriRepeatedly, appHomeState, context, comicKey, collectAsState, coroutineScope, historyViewModel, 2), composerImpl),
                    u1.e_2.e(-1710540263,
                    new HistoryActionBar(coroutineScope, historyViewModel, context, comicKey, intValue, appHomeState, appViewModel, str, collectAsState, produceState),
                    composerImpl), null, null, 0, false, null, 0.0F, 0L, 0L, 0L, containerColor, 0L,
                    u1.e_2.e(1478212625,
                    new HistoryScreenContent(comicKey, summary, coverUsesImageTab, appViewModel, appHomeState, historyViewModel, hasRecords, list5, list4, produceState, coroutineScope, context, collectAsState),
                    composerImpl), composerImpl, 3462, 12779520, 98290);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // z2_2 receives the three arguments, the caller's changed value and 26.
            restartScope.d = new z2_2(appHomeState, appViewModel, comicKey, changed, 26);
        }
    }

    /**
     * Draws the img_bookshelf_empty_cat drawable with content scale y2.h_2.a. drawCover uses it
     * whenever no preview file, URL, cached file or file thumbnail applies. The function takes no
     * data, so only changed feeds the decision passed to U.
     */
    public static final void drawEmptyState(k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1026787198);
        if (composerImpl.U(changed & 1, changed != 0)) {
            y.n_2.c(yh.a_2.K(R.drawable.img_bookshelf_empty_cat, composerImpl, 0), null, h2_2.c, null, y2.h_2.a, 0.0F, null, composerImpl,
                    25016, 104);
        } else {
            composerImpl.X();
        }
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // ComposeSectionContent receives the caller's changed value and 0.
            restartScope.d = new ComposeSectionContent(changed, 0);
        }
    }

    /**
     * Draws title in the scheme's g() color over a background made from that color with 0.12, with
     * rounded corners of 6 and padding values 6 and 2. Only title feeds the mask, in the slot
     * valued 4 or 2.
     */
    public static final void drawSectionTitle(String title, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-908546185);
        int dirty = changed | (composerImpl.g(title) ? 4 : 2);
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            // textStyle is built from the l field of the j9_2 read from k9_2.b, passing
            // vh.c_2.t(11) and p3.k.e to m0_2.a.
            m0_2 textStyle = m0_2.a(((j9_2) composerImpl.k(k9_2.b)).l, 0L, vh.c_2.t(11), p3.k.e, null, 0L, 0L, null, null, 16777209);
            p2_2 colorSchemeLocal = a1_2.a;
            long primaryColor = ((z0_2) composerImpl.k(colorSchemeLocal)).g();
            long backgroundColor = h2.v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).g(), 0.12F);
            float padding = 6;
            n0.e_2 rounded = n0.f_2.a(padding);
            // dirty & 0xe forwards only title's slot to i9_2.b, because title is its first
            // argument as well.
            i9_2.b(title, e0.c_2.B(y.n_2.f(a2.m_2.a, backgroundColor, rounded), padding, 2), primaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle, composerImpl, dirty & 0xe, 0, 65528);
        } else {
            composerImpl.X();
        }
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new ScreenContentLambda(title, changed, 5);
        }
    }

    /**
     * Draws a book cover by trying sources in a fixed order. It first uses the translated preview
     * when showTranslatedPreview is set and previewTranslatedImageUrl is non-null and p0 does not
     * hold for it. Then it tries coverImageUrl, a cover file under the download directory, and a
     * thumbnail of the comic's own file, and finally it falls back to drawEmptyState. Three cached
     * slots hold the comic file, the named cache file and the CoverManager lookup, and each is
     * redone only when its keys change.
     */
    public static final void drawCover(ComicTranslationBookSummary book, boolean showTranslatedPreview, ReaderViewModel viewModel, ComicTranslationHistoryViewModel historyViewModel, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(372325260);
        int dirty = changed | (composerImpl.g(book) ? 4 : 2) | (composerImpl.h(showTranslatedPreview) ? 32 : 16) | (composerImpl.i(viewModel) ? 256 : 128) | (composerImpl.i(historyViewModel) ? 2048 : 1024);
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            String bookCoverKey = book.bookCoverKey;
            String coverImageUrl = book.coverImageUrl;
            String coverCacheFilename = book.coverCacheFilename;
            String previewTranslatedImageUrl = book.previewTranslatedImageUrl;
            String comicKey = book.comicKey;
            boolean changed1 = composerImpl.g(bookCoverKey) | composerImpl.g(comicKey);
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 emptyMarker = k1.j.a;
            String cacheKey = null;
            // The comic file is looked up with bookCoverKey when that is non-null and p0 does not
            // hold for it, otherwise with comicKey. A null result from
            // ComicFileResolver.resolveComicFile skips the thumbnail branch.
            if (changed1 || rememberedValue == emptyMarker) {
                String fileKey;
                if (bookCoverKey != null) {
                    if (!sj.l_2.p0(bookCoverKey)) {
                        fileKey = bookCoverKey;
                    } else {
                        fileKey = null;
                    }
                    if (fileKey == null) {
                        fileKey = comicKey;
                    }
                } else {
                    fileKey = comicKey;
                }
                rememberedValue = ComicFileResolver.resolveComicFile(context, fileKey);
                composerImpl.o0(rememberedValue);
            }
            FileObject fileObject = (FileObject) rememberedValue;
            File file = viewModel.downloadDir;
            boolean changed2 = composerImpl.g(coverCacheFilename) | composerImpl.g(file);
            Object rememberedValue2 = net.fenriria.app.R();
            if (changed2 || rememberedValue2 == emptyMarker) {
                // coverCacheFilename names a file inside viewModel.downloadDir. After L0 it must
                // have length above zero and point to an existing regular file longer than zero
                // bytes; otherwise the slot holds null, so an empty file counts as missing.
                if (coverCacheFilename != null) {
                    String str = sj.l_2.L0(coverCacheFilename).toString();
                    if (str != null) {
                        if (str.length() <= 0) {
                            str = null;
                        }
                        if (str != null) {
                            File file2 = new File(file, str);
                            if (file2.isFile() && file2.length() > 0L) {
                                rememberedValue2 = file2;
                            } else {
                                rememberedValue2 = null;
                            }
                        } else {
                            rememberedValue2 = null;
                        }
                    } else {
                        rememberedValue2 = null;
                    }
                } else {
                    rememberedValue2 = null;
                }
                composerImpl.o0(rememberedValue2);
            }
            File file3 = (File) rememberedValue2;
            boolean changed3 = composerImpl.g(bookCoverKey) | composerImpl.g(comicKey) | composerImpl.g(file);
            Object rememberedValue3 = net.fenriria.app.R();
            // The key for CoverManager.findCachedCover is the L0 form of bookCoverKey when that
            // has length above zero, else the L0 form of comicKey; this uses a length test, unlike
            // the p0 test in the file lookup above. The lookup runs even when the named cache file
            // exists, but its result is used only when file3 is null.
            if (changed3 || rememberedValue3 == emptyMarker) {
                if (bookCoverKey != null) {
                    String str2 = sj.l_2.L0(bookCoverKey).toString();
                    if (str2 != null) {
                        if (str2.length() > 0) {
                            cacheKey = str2;
                        }
                        if (cacheKey == null) {
                            cacheKey = sj.l_2.L0(comicKey).toString();
                        }
                    } else {
                        cacheKey = sj.l_2.L0(comicKey).toString();
                    }
                } else {
                    cacheKey = sj.l_2.L0(comicKey).toString();
                }
                rememberedValue3 = CoverManager.findCachedCover(file, cacheKey);
                composerImpl.o0(rememberedValue3);
            }
            File file4 = (File) rememberedValue3;
            if (file3 == null) {
                file3 = file4;
            }
            u0_2 contentScale = y2.h_2.a;
            // A usable preview URL blocks every later source, even when no translation file is
            // resolved. In that case drawEmptyState is drawn rather than coverImageUrl.
            if (showTranslatedPreview && previewTranslatedImageUrl != null && !sj.l_2.p0(previewTranslatedImageUrl)) {
                composerImpl.d0(-1957407680);
                Integer previewTranslatedPageIndex = book.previewTranslatedPageIndex;
                int intValue;
                // A missing previewTranslatedPageIndex is treated as page 0 when resolving the
                // translation file.
                if (previewTranslatedPageIndex != null) {
                    intValue = previewTranslatedPageIndex;
                } else {
                    intValue = 0;
                }
                boolean changed4 = composerImpl.g(comicKey) | composerImpl.e(intValue) | composerImpl.g(previewTranslatedImageUrl);
                Object rememberedValue4 = net.fenriria.app.R();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    // resolveTranslationFile is called again only when comicKey, the page index or
                    // the preview URL changes, and a null result selects the empty state.
                    rememberedValue4 = historyViewModel.resolveTranslationFile(intValue, comicKey, previewTranslatedImageUrl);
                    composerImpl.o0(rememberedValue4);
                }
                if (rememberedValue4 != null) {
                    composerImpl.d0(-1957023590);
                    q7.n_2.d(rememberedValue4, h2_2.c, contentScale, composerImpl, 1573296);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-1956773730);
                    drawEmptyState(composerImpl, 0);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else if (coverImageUrl != null && !sj.l_2.p0(coverImageUrl)) {
                composerImpl.d0(-1956651962);
                q7.n_2.d(coverImageUrl, h2_2.c, contentScale, composerImpl, 1573296);
                composerImpl.q(false);
            } else if (file3 != null) {
                composerImpl.d0(-1956371195);
                q7.n_2.d(file3, h2_2.c, contentScale, composerImpl, 1573296);
                composerImpl.q(false);
            } else if (fileObject != null) {
                composerImpl.d0(-1956084321);
                // For a resolved comic file, files for which showsArchiveListCover is true get
                // FileThumbnail with viewModel, image files get FileImageItem, and other types get
                // drawEmptyState. The flags passed to FileThumbnail carry viewModel's slot 0x380
                // from dirty.
                if (fileObject.showsArchiveListCover()) {
                    composerImpl.d0(1322375754);
                    FileThumbnails.FileThumbnail(h2_2.c, fileObject, viewModel, false, true, false, 0.0F, composerImpl, dirty & 0x380 | 0x36c06, 64);
                    composerImpl.q(false);
                } else if (jj.l_2.a(fileObject.getType(), FileType.ImageFile.INSTANCE)) {
                    composerImpl.d0(1322387735);
                    FileThumbnails.FileImageItem(h2_2.c, fileObject, false, true, false, 0.0F, composerImpl, 28038, 32);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(1322396836);
                    drawEmptyState(composerImpl, 0);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                composerImpl.d0(1322398916);
                drawEmptyState(composerImpl, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new t2_2(book, showTranslatedPreview, viewModel, historyViewModel, changed);
        }
    }

    /**
     * Draws a status card for one page record, with an optional task. Colors come from
     * record.status only, while the label prefers the task's status and falls back to the
     * record's. Both are passed, with the actions, formatter and a Boolean state created once, to
     * ComposeScreenLambda, which fills a card with corner size 12.
     */
    public static final void drawStatusBadge(String comicKey, ComicTranslationHistoryViewModel historyViewModel, ComicTranslationPageRecord record, SimpleDateFormat formatter, ComicTranslateTaskResponseDto task, ij.a_2 primaryAction, ij.a_2 secondaryAction, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-228172630);
        int dirty = (composerImpl.g(comicKey) ? 4 : 2) | changed | (composerImpl.i(historyViewModel) ? 32 : 16) | (composerImpl.g(record) ? 256 : 128)
                | (composerImpl.i(formatter) ? 2048 : 1024);
        // task, primaryAction and secondaryAction are checked only when their slots in changed are
        // zero; bits already set there are kept as given, and drawTaskRow relies on this for
        // secondaryAction.
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(task) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(primaryAction) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(secondaryAction) ? 1048576 : 524288;
        }
        if (composerImpl.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The Boolean state starts at false, is created only while the slot holds the empty
            // marker, and is handed to ComposeScreenLambda.
            Object rememberedValue = net.fenriria.app.R();
            if (rememberedValue == k1.j.a) {
                rememberedValue = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedValue);
            }
            y0_2 mutableState = (y0_2) rememberedValue;
            String status = record.status;
            // The hash switch narrows record.status to FAILED, COMPLETED or RUNNING, and each
            // branch still calls equals, so a different string with the same hash gets the default
            // colors. Any other value, such as PENDING, gets c() at 0.65 over f() at 0.08.
            int hashCode = status.hashCode();
            ui.i_2 statusColors;
            resolveColors: {
                if (hashCode != -2026200673) {
                    if (hashCode != 1383663147) {
                        if (hashCode == 2066319421 && status.equals("FAILED")) {
                            composerImpl.d0(-230547338);
                            p2_2 colorSchemeLocal = a1_2.a;
                            long errorColor = ((z0_2) composerImpl.k(colorSchemeLocal)).b();
                            h2.v_2 contentColor = new h2.v_2(errorColor);
                            long backgroundColor = h2.v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).b(), 0.12F);
                            h2.v_2 containerColor = new h2.v_2(backgroundColor);
                            statusColors = new ui.i_2(contentColor, containerColor);
                            composerImpl.q(false);
                            break resolveColors;
                        }
                    } else if (status.equals("COMPLETED")) {
                        composerImpl.d0(-230550544);
                        composerImpl.q(false);
                        // COMPLETED uses two fixed color values through h2.f0_2.d instead of
                        // values read from the a1_2.a scheme.
                        long completedColor = h2.f0_2.d(4281236786L);
                        h2.v_2 contentColor = new h2.v_2(completedColor);
                        long completedBackground = h2.f0_2.d(4293457385L);
                        h2.v_2 containerColor = new h2.v_2(completedBackground);
                        statusColors = new ui.i_2(contentColor, containerColor);
                        break resolveColors;
                    }
                } else if (status.equals("RUNNING")) {
                    composerImpl.d0(-230542918);
                    p2_2 colorSchemeLocal = a1_2.a;
                    long primaryColor = ((z0_2) composerImpl.k(colorSchemeLocal)).g();
                    h2.v_2 contentColor = new h2.v_2(primaryColor);
                    long backgroundColor = h2.v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).g(), 0.12F);
                    h2.v_2 containerColor = new h2.v_2(backgroundColor);
                    statusColors = new ui.i_2(contentColor, containerColor);
                    composerImpl.q(false);
                    break resolveColors;
                }
                composerImpl.d0(-230539787);
                p2_2 colorSchemeLocal = a1_2.a;
                long mutedColor = h2.v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).c(), 0.65F);
                h2.v_2 contentColor = new h2.v_2(mutedColor);
                long mutedBackground = h2.v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).f(), 0.08F);
                h2.v_2 containerColor = new h2.v_2(mutedBackground);
                statusColors = new ui.i_2(contentColor, containerColor);
                composerImpl.q(false);
            }
            String taskStatus;
            String trimmedTaskStatus;
            // A null task or a null task status gives an empty string, which matches no task
            // check, so the record status decides the label.
            if (task != null && (taskStatus = task.getStatus()) != null) {
                trimmedTaskStatus = sj.l_2.L0(taskStatus).toString();
            } else {
                trimmedTaskStatus = null;
            }
            if (trimmedTaskStatus == null) {
                trimmedTaskStatus = "";
            }
            // The live task status wins over the stored record status
            if (trimmedTaskStatus.equalsIgnoreCase("COMPLETED")) {
                status = UiUtils.buildTextAndRestoreState(composerImpl, -230530929, R.string.setting_translation_history_status_completed, composerImpl, false);
            } else if (trimmedTaskStatus.equalsIgnoreCase("FAILED")) {
                status = UiUtils.buildTextAndRestoreState(composerImpl, -230526388, R.string.setting_translation_history_status_failed, composerImpl, false);
            } else if (!trimmedTaskStatus.equalsIgnoreCase("RUNNING") && !trimmedTaskStatus.equalsIgnoreCase("PENDING")) {
                if (jj.l_2.a(status, "COMPLETED")) {
                    status = UiUtils.buildTextAndRestoreState(composerImpl, -230515089, R.string.setting_translation_history_status_completed, composerImpl, false);
                } else if (jj.l_2.a(status, "FAILED")) {
                    status = UiUtils.buildTextAndRestoreState(composerImpl, -230510388, R.string.setting_translation_history_status_failed, composerImpl, false);
                } else if (jj.l_2.a(status, "RUNNING")) {
                    status = UiUtils.buildTextAndRestoreState(composerImpl, -230505747, R.string.setting_translation_history_status_running, composerImpl, false);
                } else {
                    composerImpl.d0(-230502896);
                    composerImpl.q(false);
                }
            } else {
                status = UiUtils.buildTextAndRestoreState(composerImpl, -230519827, R.string.setting_translation_history_status_running, composerImpl, false);
            }
            n0.e_2 rounded = n0.f_2.a(12);
            d1.d(h2_2.d(a2.m_2.a, 1.0F), rounded, ((z0_2) composerImpl.k(a1_2.a)).h(), 1,
                    u1.e_2.e(-534361433, new ComposeScreenLambda(primaryAction, task, record, comicKey, historyViewModel, formatter, statusColors, status, mutableState, secondaryAction), composerImpl), composerImpl,
                    1769478, 24);
        } else {
            composerImpl.X();
        }
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // i5_2 keeps the caller's changed value, so slots the caller set for task and the
            // actions stay set when the function runs again.
            restartScope.d = new i5_2(comicKey, historyViewModel, record, formatter, task, primaryAction, secondaryAction, changed);
        }
    }

    /**
     * Shows a task in the same card as a stored record by building a new
     * ComicTranslationPageRecord from it each time the body runs. The record holds comicKey, the
     * original filename or "" when that is null, and the task's ids, languages, URLs, page, status
     * and error, with true for the boolean field and the current time; the third and eleventh
     * fields are null. onClick becomes the primary action, and an a0.f0_2(12) created once becomes
     * the secondary one.
     */
    public static final void drawTaskRow(String comicKey, ComicTranslationHistoryViewModel historyViewModel, ComicTranslateTaskResponseDto task, SimpleDateFormat formatter, ij.a_2 onClick, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-553991640);
        int dirty = changed | (composerImpl.g(comicKey) ? 4 : 2) | (composerImpl.i(historyViewModel) ? 32 : 16) | (composerImpl.g(task) ? 256 : 128)
                | (composerImpl.i(formatter) ? 2048 : 1024) | (composerImpl.i(onClick) ? 16384 : 8192);
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            String originalFilename = task.getOriginalFilename();
            String fileName = originalFilename == null ? "" : originalFilename;
            int pageIndex = task.getPageIndex();
            long taskId = task.getTaskId();
            String status = task.getStatus();
            String translatedImageUrl = task.getTranslatedImageUrl();
            String sourceLang = task.getSourceLang();
            String targetLang = task.getTargetLang();
            long currentTimeMillis = System.currentTimeMillis();
            String sourcePlatform = task.getSourcePlatform();
            String sourceId = task.getSourceId();
            String sourceUrl = task.getSourceUrl();
            String coverImageUrl = task.getCoverImageUrl();
            String comicId = task.getComicId();
            String errorMessage = task.getErrorMessage();
            ComicTranslationPageRecord record = new ComicTranslationPageRecord(comicKey, fileName, null, comicId, sourcePlatform,
                    sourceId, sourceUrl, sourceLang, targetLang, coverImageUrl, null, pageIndex, taskId, status,
                    translatedImageUrl, errorMessage, true, currentTimeMillis);
            Object rememberedValue = net.fenriria.app.R();
            if (rememberedValue == k1.j.a) {
                rememberedValue = new a0.f0_2(12);
                composerImpl.o0(rememberedValue);
            }
            drawStatusBadge(comicKey, historyViewModel, record, formatter, task, onClick, (ij.a_2) rememberedValue, composerImpl,
                    dirty & 0xe | 0x180000 | dirty & 0x70 | dirty & 0x1c00 | 0xe000 & dirty << 6 | dirty << 3 & 0x70000);
        } else {
            composerImpl.X();
        }
        s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new ComposeContentLambda(comicKey, historyViewModel, task, formatter, onClick, changed, 2);
        }
    }

    /**
     * Finds the task for a record. When taskId is non-null and above zero, it returns the first
     * task with that id. Otherwise, or when no id matches, it returns the first task with the same
     * pageIndex, and null when neither matches or tasks is empty. Example: a record with taskId 9
     * absent from tasks and pageIndex 3 gets the earliest task on page 3.
     */
    public static final ComicTranslateTaskResponseDto findMatchingTask(ComicTranslationPageRecord record, List<ComicTranslateTaskResponseDto> tasks) {
        Long taskId = record.taskId;
        if (taskId != null && taskId.longValue() > 0) {
            for (ComicTranslateTaskResponseDto task : tasks) {
                if (task.getTaskId() == taskId.longValue()) {
                    return task;
                }
            }
        }
        for (ComicTranslateTaskResponseDto task : tasks) {
            if (task.getPageIndex() == record.pageIndex) {
                return task;
            }
        }
        return null;
    }

    /**
     * Turns a language code into a label from string resources. The code is reduced with
     * sj.l_2.L0; a null code, a zero-length result or "auto" in any case gives the auto-detect
     * label when showAutoDetect is set and the unknown label otherwise. Known codes are matched
     * after lowering with Locale.ROOT, and any other code is returned in its L0 form with its
     * original case.
     */
    public static final String languageLabel(String code, boolean showAutoDetect, k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(-182292782);
        String trim;
        if (code != null) {
            trim = sj.l_2.L0(code).toString();
        } else {
            trim = null;
        }
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0 || trim.equalsIgnoreCase("auto")) {
            composerImpl.d0(-1845424353);
            int groupKey;
            int labelRes;
            if (showAutoDetect) {
                groupKey = -1845397445;
                labelRes = R.string.translation_history_lang_auto_detect;
            } else {
                groupKey = -1845307297;
                labelRes = R.string.translation_history_lang_unknown;
            }
            String label = UiUtils.buildTextAndRestoreState(composerImpl, groupKey, labelRes, composerImpl, false);
            composerImpl.q(false);
            composerImpl.q(false);
            return label;
        }
        composerImpl.d0(-1845223504);
        composerImpl.q(false);
        String lowerCase = trim.toLowerCase(Locale.ROOT);
        // Several spellings map to one resource, and cases sharing a resource also share a group
        // key. zh, zh-cn, zh-hans, zh_hans, zh-hans-cn and zh-hans-hk give the zh_cn label; zh-tw,
        // zh-hant and zh_hant give zh_tw; en, en-gb and en-us give en; ja and jp give ja; ko gives
        // ko. For example "EN-US" lowers to "en-us" and gets the en label, while "fr" comes back
        // as "fr".
        switch (lowerCase) {
            case "zh-hans":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910312073, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            case "zh-hant":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910315561, R.string.translation_history_lang_zh_tw, composerImpl, false);
                break;
            case "zh_hans":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910312073, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            case "zh_hant":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910315561, R.string.translation_history_lang_zh_tw, composerImpl, false);
                break;
            case "en":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910321606, R.string.translation_history_lang_en, composerImpl, false);
                break;
            case "ja":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910318438, R.string.translation_history_lang_ja, composerImpl, false);
                break;
            case "jp":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910318438, R.string.translation_history_lang_ja, composerImpl, false);
                break;
            case "ko":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910324198, R.string.translation_history_lang_ko, composerImpl, false);
                break;
            case "zh":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910312073, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            case "en-gb":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910321606, R.string.translation_history_lang_en, composerImpl, false);
                break;
            case "en-us":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910321606, R.string.translation_history_lang_en, composerImpl, false);
                break;
            case "zh-cn":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910312073, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            case "zh-tw":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910315561, R.string.translation_history_lang_zh_tw, composerImpl, false);
                break;
            case "zh-hans-cn":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910312073, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            case "zh-hans-hk":
                trim = UiUtils.buildTextAndRestoreState(composerImpl, 910312073, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            default:
                composerImpl.d0(910326359);
                composerImpl.q(false);
                break;
        }
        composerImpl.q(false);
        return trim;
    }

    /**
     * Returns a task's translated image URL only when sj.s.U accepts its status against
     * "COMPLETED" with true. The URL is then reduced with sj.l_2.L0 and returned when its length
     * is above zero; a null URL, a zero-length result or any other status gives null.
     * TranslationHistoryScreen uses it for the resume page's preview when there are no records.
     */
    public static final String getCompletedImageUrl(ComicTranslateTaskResponseDto comicTranslateTaskResponseDto) {
        if (!sj.s.U(comicTranslateTaskResponseDto.getStatus(), "COMPLETED", true)) {
            return null;
        }
        String translatedImageUrl = comicTranslateTaskResponseDto.getTranslatedImageUrl();
        if (translatedImageUrl != null) {
            String strTrim = sj.l_2.L0(translatedImageUrl).toString();
            if (strTrim != null && strTrim.length() > 0) {
                return strTrim;
            }
        }
        return null;
    }

}
