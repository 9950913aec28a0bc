/*
 * Captures a file, two view models, the password result strings, a context, a scope and four state
 * objects. On each invoke it builds a new ArchivePasswordCheck from them, hands it with the scope
 * to uj.b0_2.v and returns ui.q.a.
 */
package app.archive;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import net.fenriria.app.model.FileObject;

public final class LaunchArchiveAction implements ij.a_2 {
    public final AppHomeState $appHomeState;
    public final Context $context;
    public final FileObject $file;
    public final k1.y0_2 $nameState;
    public final uj.y_2 $scope;
    public final ReaderViewModel $archiveViewModel;
    public final StorageViewModel $navState;
    public final String $passwordFailedText;
    public final String $passwordSuccessText;
    public final k1.y0_2 $passwordState;
    public final k1.y0_2 $showDialogState;
    public final k1.y0_2 $progressState;

    /**
     * Parameters arrive in a different order from the fields. Several share the types String and
     * k1.y0_2, so a caller that swaps two of them would still compile.
     */
    public LaunchArchiveAction(Context context, StorageViewModel storageViewModel, AppHomeState appHomeState,
            String passwordFailedText, String passwordSuccessText, k1.y0_2 nameState, k1.y0_2 showDialogState,
            k1.y0_2 progressState, k1.y0_2 passwordState, FileObject fileObject, ReaderViewModel readerViewModel,
            uj.y_2 coroutineScope) {
        this.$file = fileObject;
        this.$nameState = nameState;
        this.$scope = coroutineScope;
        this.$archiveViewModel = readerViewModel;
        this.$navState = storageViewModel;
        this.$passwordFailedText = passwordFailedText;
        this.$passwordSuccessText = passwordSuccessText;
        this.$appHomeState = appHomeState;
        this.$context = context;
        this.$showDialogState = showDialogState;
        this.$progressState = progressState;
        this.$passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        // The name is read from nameState when invoke runs, not at construction, so each check
        // sees the value current at that moment.
        String name = (String) this.$nameState.getValue();
        ArchivePasswordCheck passwordCheck = new ArchivePasswordCheck(this.$file, name, this.$archiveViewModel,
                this.$navState, this.$passwordFailedText, this.$passwordSuccessText, this.$appHomeState, this.$context,
                this.$showDialogState, this.$progressState, this.$passwordState, null);
        uj.b0_2.v(this.$scope, null, passwordCheck, 3);
        return ui.q.a;
    }
}
