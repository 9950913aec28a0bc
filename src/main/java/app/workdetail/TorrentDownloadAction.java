/*
 * Bound function reference that starts a torrent download on its WorkIdViewModel receiver. invoke
 * takes three strings, requires the first two to be non-null, and reads the view model's
 * workIdInput. A blank work id logs a warning that names the second string as url, shows a failure
 * toast and stops. Otherwise an AppCoroutineTask is launched in the view model's scope.
 */
package app.workdetail;

import android.util.Log;
import androidx.lifecycle.ViewModelKt;
import app.concurrent.CoroutineBuilders;
import app.core.Unit;
import app.function.Function3;
import app.internal.FunctionReference;
import app.internal.Intrinsics;
import app.tasks.AppCoroutineTask;
import app.text.StringUtils;
import net.fenriria.app.R;

public final class TorrentDownloadAction extends FunctionReference implements Function3 {
    @Override // app.function.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        String name = (String) p1;
        String title = (String) p2;
        String extra = (String) p3;
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(title, "");
        WorkIdViewModel workIdViewModel = (WorkIdViewModel) this.receiver;
        workIdViewModel.getClass();
        String workId = workIdViewModel.workIdInput;
        Unit unit = Unit.INSTANCE;
        if (StringUtils.isBlank(workId)) {
            String message = "download torrent failed: missing workId url=" + title;
            Intrinsics.checkNotNullParameter(message, "message");
            Log.w("WorkExternalResourcesVM", message);
            workIdViewModel.showToast(R.string.work_resource_download_failed);
            return unit;
        }
        // The task receives the work id, then title and extra, and only then name, so name moves
        // behind the two strings it precedes in invoke.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(workIdViewModel), null, new AppCoroutineTask(workIdViewModel, workId, title, extra, name, null, 18), 3);
        return unit;
    }

    public TorrentDownloadAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }
}
