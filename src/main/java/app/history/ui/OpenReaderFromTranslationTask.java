package app.history.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reader2.RequestCounter;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

/**
 * Coroutine that opens the reader from a translation history entry.
 *
 * <p>It opens the original comic file if it can be resolved, otherwise the
 * cached translated image; if neither exists it shows a Toast and logs a
 * warning.
 */
public final class OpenReaderFromTranslationTask extends SuspendLambda implements Function2 {

    public final Context context;
    public final String comicKey;
    public final int pageIndex;
    public final ReaderViewModel actions;
    public final AppHomeState host;
    public final File cacheFile;
    public final String translatedPath;

    /**
     * @param context       Android context for resource lookups and Toast
     * @param comicKey      key identifying the comic (used for resolving the
     *                      file and for logging)
     * @param pageIndex     page to start the reader at
     * @param actions       target of the open calls
     * @param host          host passed to the open calls
     * @param cacheFile     local cached translated file (may be
     *                      {@code null})
     * @param translatedPath translated image URL from the hub task
     *                      (used for error-message selection and logging)
     * @param continuation  coroutine continuation
     */
    public OpenReaderFromTranslationTask(
            Context context,
            String comicKey,
            int pageIndex,
            ReaderViewModel actions,
            AppHomeState host,
            File cacheFile,
            String translatedPath,
            Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.comicKey = comicKey;
        this.pageIndex = pageIndex;
        this.actions = actions;
        this.host = host;
        this.cacheFile = cacheFile;
        this.translatedPath = translatedPath;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        File cacheFile = this.cacheFile;
        String translatedPath = this.translatedPath;
        return new OpenReaderFromTranslationTask(context, comicKey, pageIndex, actions, host,
                cacheFile, translatedPath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is created for each call and run at once. invokeSuspend always returns Unit
        // without suspending, so Unit is returned directly.
        OpenReaderFromTranslationTask task =
                (OpenReaderFromTranslationTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(result);

        // The original comic takes priority. The translated cache is tried only when this resolves
        // to null.
        FileObject comicFile = ReaderHelpers.resolveComicFile(context, comicKey);
        if (comicFile != null) {
            // The start page is stored before the open call. A negative pageIndex becomes 0, so -1
            // opens at the first page.
            RequestCounter.counter.set(pageIndex >= 0 ? pageIndex : 0);
            // Image files open directly. Any other type goes through openWithTemplate with a list
            // built from this one file.
            if (Intrinsics.areEqual(comicFile.getType(), FileType.ImageFile.INSTANCE)) {
                actions.openFileFromShelf(host, comicFile);
            } else {
                List fileList = uh.g_2.y(comicFile);
                // Title and subtitle both use message_information.
                String title = context.getString(R.string.message_information);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String subtitle = context.getString(R.string.message_information);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                ReaderViewModel.openWithTemplate(actions, comicFile, fileList, title, subtitle,
                        host, null, 0, 64);
            }
            return Unit.INSTANCE;
        }

        // The cache is used only when it exists as a regular file with at least one byte. A null,
        // missing, empty or directory path falls through to the error message.
        File cache = cacheFile;
        if (cache != null && cache.isFile() && cache.length() > 0L) {
            // The cache entry is a single image, so the start page is always 0, not pageIndex.
            RequestCounter.counter.set(0);
            FileObject cacheEntry = new FileObject(cache);
            // Marked as ImageFile with a file URI, then opened with the same openFileFromShelf
            // call as an original image.
            cacheEntry.setType(FileType.ImageFile.INSTANCE);
            cacheEntry.setUriString(Uri.fromFile(cache).toString());
            actions.openFileFromShelf(host, cacheEntry);
            return Unit.INSTANCE;
        }

        // hadHubUrl only picks which message is shown and is logged. A null translatedPath always
        // gives the resolve-failed text.
        boolean hadHubUrl = translatedPath != null && !sj.l_2.p0(translatedPath);
        String msg = context.getString(hadHubUrl
                ? R.string.translation_detail_hub_translated_open_failed
                : R.string.translation_detail_resolve_failed);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        // The warning records comicKey, pageIndex, hadHubUrl and the exact text the user saw.
        Log.w("TranslationReaderOpen",
                a1.d_2.r(pageIndex,
                        "launchOpenReaderFromTranslation: no original and no translated cache comicKey=",
                        comicKey,
                        " pageIndex=",
                        " hadHubUrl=").append(hadHubUrl)
                        .append(" userMessage=").append(msg).toString());
        return Unit.INSTANCE;
    }
}
