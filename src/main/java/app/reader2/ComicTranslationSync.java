/*
 * Rebuilds the per-page translation state of the open comic from stored page records, but only
 * while the view model still has the same book open. Each record becomes a
 * ReaderTranslatePageState whose status follows the record's status text. Its visibility flag is
 * true only when the user is subscribed, an image is available, the language matches and showing
 * the translation is wanted. Pages with a running record are marked as started. The whole map is
 * published through bookmarkFlow in one update, and then startDownload is called for each running
 * record that has a task id.
 */
package app.reader2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fenriria.app.database.ComicTranslationPageRecord;
import app.translate.CompletedState;
import app.translate.FailedState;
import app.translate.PageStatus;
import app.translate.ReaderTranslatePageState;
import app.translate.RunningState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ComicTranslationSync extends SuspendLambda implements Function2 {
    public final ReaderViewModel _this$0;
    public final String $bookId;
    public final List<ComicTranslationPageRecord> $records;
    public final String $dirName;
    public final String $targetLang;
    public final boolean $requireCompleted;

    public ComicTranslationSync(ReaderViewModel _this$0, String bookId, List<ComicTranslationPageRecord> list, String dirName, String targetLang, boolean requireCompleted, Continuation continuation) {
        super(2, continuation);
        this._this$0 = _this$0;
        $bookId = bookId;
        $records = list;
        $dirName = dirName;
        $targetLang = targetLang;
        $requireCompleted = requireCompleted;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ComicTranslationSync task;
        task = new ComicTranslationSync(_this$0, $bookId, $records, $dirName, $targetLang, $requireCompleted, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object object2) {
        ComicTranslationSync task = (ComicTranslationSync) create((CoroutineScope) obj, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.e_2.C($result);
        ReaderViewModel viewModel = _this$0;
        // Records can arrive after the user has switched books. Comparing currentFileUri with the
        // captured id drops results for any other book and leaves the state untouched.
        if (Intrinsics.areEqual(viewModel.currentFileUri, $bookId)) {
            List<ComicTranslationPageRecord> records = $records;
            // Example: 10 records give a mapCapacity of 14, which is raised to the floor of 16;
            // 100 records give 134.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(records, 10));
            Map<Integer, ReaderTranslatePageState> pageStates = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (ComicTranslationPageRecord rec : records) {
                String translatedImageUrl = rec.translatedImageUrl;
                boolean prefer = rec.preferShowTranslated;
                String status = rec.status;
                int pageIndex = rec.pageIndex;
                String trimmedUrl;
                // A missing or whitespace-only URL becomes an empty string, so no cache file is
                // looked up for it.
                if (translatedImageUrl != null) {
                    trimmedUrl = StringsKt.trim((CharSequence) translatedImageUrl).toString();
                } else {
                    trimmedUrl = null;
                }
                if (trimmedUrl == null) {
                    trimmedUrl = "";
                }
                File translatedFile;
                if (trimmedUrl.length() > 0) {
                    // The cache lookup uses the trimmed URL, while the state built below keeps the
                    // record's raw URL.
                    translatedFile = viewModel.translatedImageCache.fileFor(pageIndex, $dirName, trimmedUrl);
                } else {
                    translatedFile = null;
                }
                String recordLang = rec.targetLang == null ? "" : rec.targetLang;
                // The last constructor argument is the defaults mask.
                ReaderTranslatePageState state;
                // Status text is matched exactly. Any value other than the three listed falls
                // through to IDLE.
                switch (status) {
                    case "FAILED": {
                        String errorMessage = rec.errorMessage;
                        if (errorMessage == null) {
                            errorMessage = "";
                        }
                        state = new ReaderTranslatePageState(new FailedState(errorMessage), rec.translatedImageUrl, false, translatedFile, recordLang, 48);
                        break;
                    }
                    case "COMPLETED": {
                        String url = rec.translatedImageUrl;
                        boolean showTranslated = prefer && url != null && !StringsKt.isBlank(url);
                        state = new ReaderTranslatePageState(CompletedState.INSTANCE, url, showTranslated, translatedFile, recordLang, 48);
                        break;
                    }
                    case "RUNNING":
                        state = new ReaderTranslatePageState(new RunningState(0, null), rec.translatedImageUrl, false, translatedFile, recordLang, 48);
                        break;
                    default:
                        state = new ReaderTranslatePageState(PageStatus.IDLE, rec.translatedImageUrl, false, translatedFile, recordLang, 48);
                        break;
                }
                boolean hasImage;
                String stateUrl = state.translatedImageUrl;
                // A non-blank URL counts as an image even with no cached file. Without a URL, the
                // cached file must exist as a regular file longer than zero bytes.
                if (stateUrl == null || StringsKt.isBlank(stateUrl)) {
                    if (translatedFile == null || !translatedFile.isFile() || translatedFile.length() <= 0L) {
                        translatedFile = null;
                    }
                    hasImage = translatedFile != null;
                } else {
                    hasImage = true;
                }
                String stateLang = state.targetLang;
                String lang;
                if (stateLang != null) {
                    lang = StringsKt.trim((CharSequence) stateLang).toString();
                } else {
                    lang = null;
                }
                if (lang == null) {
                    lang = "";
                }
                // An empty or blank language falls back to "zh". A record with no language
                // therefore matches only when the target is "zh".
                if (lang.length() == 0) {
                    lang = "zh";
                }
                boolean langMatches = lang.equals($targetLang);
                // Example: with prefer false and requireCompleted true, status COMPLETED gives
                // true and status RUNNING gives false.
                boolean wantsTranslated = prefer || ($requireCompleted && status.equals("COMPLETED"));
                // The visibility flag becomes the AND of subscription, image present, language
                // match and translation wanted. In mask 123 only bit 4 is clear, so only this
                // third argument replaces the state's value.
                pageStates.put(pageIndex, ReaderTranslatePageState.copy(state, null, null,
                        ReaderViewModel.isSubscribed(viewModel) && hasImage && langMatches && wantsTranslated,
                        null, null, null, null, 123));
            }
            // Without a subscription, pages with a translated image URL are not shown translated.
            if (!ReaderViewModel.isSubscribed(viewModel)) {
                Map<Integer, ReaderTranslatePageState> hidden = new LinkedHashMap<>(MapsKt.mapCapacity(pageStates.size()));
                for (Map.Entry<Integer, ReaderTranslatePageState> entry : pageStates.entrySet()) {
                    ReaderTranslatePageState value = entry.getValue();
                    String url = value.translatedImageUrl;
                    if (url != null && !StringsKt.isBlank(url)) {
                        value = ReaderTranslatePageState.copy(value, null, null, false, null, null, null, null, 123);
                    }
                    hidden.put(entry.getKey(), value);
                }
                pageStates = hidden;
            }

            Map<Integer, ReaderTranslatePageState> marked = new LinkedHashMap<>(MapsKt.mapCapacity(pageStates.size()));
            for (Map.Entry<Integer, ReaderTranslatePageState> entry : pageStates.entrySet()) {
                int pageIndex = entry.getKey();
                ReaderTranslatePageState value = entry.getValue();
                ComicTranslationPageRecord match = null;
                // Linear search for the first record with this page index. With duplicate indexes,
                // the map holds the last record's state, but this search finds the first record's
                // status.
                for (ComicTranslationPageRecord rec : records) {
                    if (rec.pageIndex == pageIndex) {
                        match = rec;
                        break;
                    }
                }
                if (Intrinsics.areEqual(match != null ? match.status : null, "RUNNING")) {
                    value = ReaderTranslatePageState.markTranslateStarted(value);
                }
                marked.put(entry.getKey(), value);
            }
            // The map is fully built, including the started marks, before this single updateState
            // call.
            viewModel.bookmarkFlow.updateState(null, marked);
            for (ComicTranslationPageRecord rec : records) {
                Long taskId = rec.taskId;
                // Downloads begin only after the state is published. They start only for records
                // whose status is RUNNING and whose task id is non-null.
                if (Intrinsics.areEqual(rec.status, "RUNNING") && taskId != null) {
                    ReaderViewModel.startDownload(viewModel, rec.pageIndex, taskId);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
