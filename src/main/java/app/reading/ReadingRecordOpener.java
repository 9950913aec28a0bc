/*
 * Opens a recent-reading record on demand. A record made on another device whose source type or
 * URI scheme marks it as a local file is refused, with a message naming that device and a warning
 * log. Any other record goes to a ReadingTaskCoroutine launched on the held scope. The constructor
 * only stores its ten collaborators, invoke passes all ten to the coroutine, and every call
 * returns ui.q.a.
 */
package app.reading;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.archive.StorageViewModel;
import app.bookmark2.BookDao;
import app.bookmark2.BookPageLister;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reading2.RecentReadingItem;
import app.ui.compose2.ErrorMessage;

import java.util.Locale;

import net.fenriria.app.R;

import uj.b0_2;
import uj.y_2;

public final class ReadingRecordOpener implements ij.a_2 {
    public final ReaderViewModel appViewModel;
    public final AppHomeState appHomeState;
    public final BookDao bookDao;
    public final Context context;
    public final RecentReadingItem item;
    public final BookPageLister serverDao;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final StorageViewModel localLibraryViewModel;
    public final app.reader2.ReaderViewModel readerViewModel;
    public final y_2 scope;

    public ReadingRecordOpener(y_2 scope, Context context, RecentReadingItem item, BookDao bookDao, BookPageLister serverDao, ReaderViewModel appViewModel, StorageViewModel localLibraryViewModel, RemoteLibraryViewModel remoteLibraryViewModel, app.reader2.ReaderViewModel readerViewModel, AppHomeState appHomeState) {
        this.scope = scope;
        this.context = context;
        this.item = item;
        this.bookDao = bookDao;
        this.serverDao = serverDao;
        this.appViewModel = appViewModel;
        this.localLibraryViewModel = localLibraryViewModel;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.readerViewModel = readerViewModel;
        this.appHomeState = appHomeState;
    }

    @Override
    public final Object invoke() {
        y_2 coroutineScope = this.scope;
        RecentReadingItem item = this.item;
        BookPageLister serverDao = this.serverDao;
        ReaderViewModel appViewModel = this.appViewModel;
        StorageViewModel localLibraryViewModel = this.localLibraryViewModel;
        RemoteLibraryViewModel remoteLibraryViewModel = this.remoteLibraryViewModel;
        app.reader2.ReaderViewModel readerViewModel = this.readerViewModel;
        AppHomeState appHomeState = this.appHomeState;
        Context context = this.context;
        // Stays null unless the refusal path below picks a name.
        String deviceName = null;
        // Records made on this device skip every check and go straight to the launch.
        if (!item.onThisDevice) {
            String sourceType = item.sourceType;
            String lowerCase;
            if (sourceType != null) {
                // Lowercased with Locale.ROOT so the matching below does not depend on the device
                // locale, and LOCAL or Local both match.
                lowerCase = sourceType.toLowerCase(Locale.ROOT);
            } else {
                lowerCase = null;
            }
            // A null source type compares as the empty string, so only the scheme can match in
            // that case.
            String source = lowerCase == null ? "" : lowerCase;
            Object schemeResult;
            // Parsing is guarded: a Throwable here becomes a value from com.bumptech.glide.e_2.k
            // instead of escaping invoke.
            try {
                String scheme = Uri.parse(item.uri).getScheme();
                if (scheme != null) {
                    schemeResult = scheme.toLowerCase(Locale.ROOT);
                } else {
                    schemeResult = null;
                }
                if (schemeResult == null) {
                    schemeResult = "";
                }
            } catch (Throwable error) {
                schemeResult = com.bumptech.glide.e_2.k(error);
            }
            // A ui.k result counts as an empty scheme, which matches none of the local schemes.
            // For example, a content URI yields content and is refused, while https passes on to
            // the launch.
            String scheme = (String) (!(schemeResult instanceof ui.k) ? schemeResult : "");
            // Records of local files recorded on another device cannot be opened here
            if (source.equals("local") || scheme.equals("local") || scheme.equals("file") || scheme.equals("content")) {
                // A null device name, or one for which sj.l_2.p0 returns true, is replaced by the
                // reading_record_device_fallback string.
                String recordedDevice = item.deviceName;
                if (recordedDevice != null) {
                    if (!sj.l_2.p0(recordedDevice)) {
                        deviceName = recordedDevice;
                    }
                    if (deviceName == null) {
                        deviceName = context.getString(R.string.reading_record_device_fallback);
                    }
                } else {
                    deviceName = context.getString(R.string.reading_record_device_fallback);
                }
                // The user-facing text embeds deviceName, and the same name goes into the warning
                // log along with the book key.
                String string = context.getString(R.string.reading_record_open_local_missing, deviceName);
                Log.w("ReadingRecordOpener",
                        v9.a_2.o("open recent reading skipped: local file not on this device bookKey=", item.bookKey, " device=",
                        deviceName, "message"));
                ReaderViewModel.showMessage(appViewModel, new ErrorMessage(string));
                // Returning here skips the launch, so a refused record never starts a reading
                // task.
                return ui.q.a;
            }
        }
        // The coroutine gets all ten collaborators, with null and 0 as its last two arguments, and
        // is handed to b0_2.v with the scope.
        b0_2.v(coroutineScope, null, new ReadingTaskCoroutine(context, appViewModel, item, coroutineScope, this.bookDao, localLibraryViewModel, remoteLibraryViewModel, readerViewModel, appHomeState, serverDao, null, 0), 3);
        return ui.q.a;
    }
}
