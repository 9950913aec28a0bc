/*
 * Applies the outcome of downloading a page's translated image to the shared page-state map in
 * bookmarkFlow. On success, the page's transient data is cleared, the page is marked completed and
 * pointed at the downloaded file. A prefetch run then launches a ReaderViewModelJob on the IO
 * dispatcher. On failure, the code logs the error, shows a toast and marks the page completed with
 * the translation hidden. Both branches update the map with the same read, copy and
 * compare-and-set loop.
 */
package app.reader2;

import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.Map;

import net.fenriria.app.R;
import app.translate.CompletedState;
import app.translate.ReaderTranslatePageState;
import coroutines.CoroutineLaunch;
import dispatch.IoDispatcher;
import flow.MutableStateCell;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import maps.IntKeyMaps;
import results.ResultUtils;

public final class TranslatedImageDownload extends SuspendLambda implements Function2 {
    public final Object $downloaded;
    public final ReaderViewModel _this$0;
    public final boolean $isPrefetch;
    public final int $pageIndex;
    public final boolean $showTranslated;
    public final boolean $translatedVisible;
    public final String $targetLang;
    public final String $imageUrl;

    public TranslatedImageDownload(Object downloaded, ReaderViewModel _this$0, boolean isPrefetch, int pageIndex, boolean showTranslated, boolean translatedVisible, String targetLang, String imageUrl, Continuation continuation) {
        super(2, continuation);
        $downloaded = downloaded;
        this._this$0 = _this$0;
        $isPrefetch = isPrefetch;
        $pageIndex = pageIndex;
        $showTranslated = showTranslated;
        $translatedVisible = translatedVisible;
        $targetLang = targetLang;
        $imageUrl = imageUrl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslatedImageDownload($downloaded, _this$0, $isPrefetch, $pageIndex, $showTranslated, $translatedVisible, $targetLang, $imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object object2) {
        TranslatedImageDownload task = (TranslatedImageDownload) create((CoroutineScope) obj, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.e_2.C($result);
        ReaderViewModel viewModel = this._this$0;
        MutableStateCell pageStates = viewModel.bookmarkFlow;
        Object downloaded = $downloaded;
        // $downloaded holds either a File or a failure. exceptionOrNull returns the failure's
        // throwable, or null on success, and that choice picks the branch.
        Throwable error = ResultUtils.exceptionOrNull(downloaded);
        CompletedState completed = CompletedState.INSTANCE;
        int pageIndex = $pageIndex;
        if (error == null) {
            File file = (File) downloaded;
            Object current;
            Map updated;
            // Each pass reads the map, builds a new one with MapsKt.plus, then calls compareAndSet
            // against the value read. If another writer changed the map in between, the loop
            // retries on the fresh value, so that writer's change is kept.
            do {
                Object value;
                current = value = pageStates.getValue();
                updated = (Map) value;
                ReaderTranslatePageState state = (ReaderTranslatePageState) IntKeyMaps.get(pageIndex, updated);
                // A page with no state entry is skipped, and the unchanged map is still written
                // back by the compare-and-set.
                if (state != null) {
                    Integer key = Integer.valueOf(pageIndex);
                    ReaderTranslatePageState newState = ReaderTranslatePageState.copy(ReaderTranslatePageState.clearTransient(state), completed, null,
                            $showTranslated ? $translatedVisible : state.showTranslated, file, null, null, null, 114);
                    updated = MapsKt.plus(updated, new Pair(key, newState));
                }
            } while (!pageStates.compareAndSet(current, updated));
            // Only prefetch downloads launch the follow-up job, and only after the page state has
            // been updated.
            if ($isPrefetch) {
                CoroutineLaunch.launch(androidx.lifecycle.u0_2.g(viewModel), IoDispatcher.INSTANCE,
                        new ReaderViewModelJob(viewModel, $targetLang, pageIndex, null, 4), 2);
            }
        } else {
            String message = error.getMessage();
            // A failure with no message falls back to the network error string for the toast. The
            // log line still records the page index and URL.
            if (message == null) {
                message = viewModel.appContext().getString(R.string.reader_translate_error_network);
            }
            String logMessage = "Translated image cache download failed page=" + pageIndex + " url=" + $imageUrl;
            Log.e("ReaderViewModel", logMessage, error);
            Toast.makeText(viewModel.context, message, Toast.LENGTH_SHORT).show();
            Object current;
            Map updated;
            do {
                Object value;
                current = value = pageStates.getValue();
                updated = (Map) value;
                ReaderTranslatePageState state = (ReaderTranslatePageState) IntKeyMaps.get(pageIndex, updated);
                if (state != null) {
                    Integer key = Integer.valueOf(pageIndex);
                    ReaderTranslatePageState newState = ReaderTranslatePageState.copy(ReaderTranslatePageState.clearTransient(state), completed, null,
                            false, null, null, null, null, 122);
                    updated = MapsKt.plus(updated, new Pair(key, newState));
                }
            } while (!pageStates.compareAndSet(current, updated));
        }
        return Unit.INSTANCE;
    }
}
