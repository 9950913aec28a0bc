/*
 * Callback that opens the FileObject it receives as an archive through
 * LibraryScreenKt.openArchive, passing along the scope, both view models, the title and subtitle,
 * home state, context and the three dialog state holders captured at construction.
 */
package app.archive;

import android.content.Context;

import app.home2.AppHomeState;
import net.fenriria.app.model.FileObject;
import app.inject.ReaderViewModel;

public final class FileClickHandler implements ij.c_2 {
    /**
     * The variant is stored and switched on, but every case runs the same openArchive call, so its
     * value does not change the outcome.
     */
    public final int variant;
    public final uj.y_2 scope;
    public final ReaderViewModel readerViewModel;
    public final StorageViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final AppHomeState homeState;
    public final Context context;
    public final k1.y0_2 dialogState;
    public final k1.y0_2 progressState;
    public final k1.y0_2 resultState;

    public FileClickHandler(uj.y_2 scope, ReaderViewModel readerViewModel, StorageViewModel viewModel, String title,
            String subtitle, AppHomeState homeState, Context context, k1.y0_2 dialogState, k1.y0_2 progressState,
            k1.y0_2 resultState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.readerViewModel = readerViewModel;
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.homeState = homeState;
        this.context = context;
        this.dialogState = dialogState;
        this.progressState = progressState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts its argument to FileObject, so passing any other type fails with
        // ClassCastException before openArchive is reached.
        switch (variant) {
            case 0:
                {
                    FileObject fileObject = (FileObject) obj;
                    jj.l_2.e(fileObject, "it");
                    // Only the progress and result holders are copied into locals; dialogState,
                    // the scope and the rest are read straight from the fields in the openArchive
                    // call.
                    k1.y0_2 progressState = this.progressState;
                    k1.y0_2 resultState = this.resultState;
                    LibraryScreenKt.openArchive(scope, readerViewModel, viewModel, title, subtitle, homeState, context,
                            dialogState, progressState, resultState, fileObject);
                    return ui.q.a;
                }
            case 1:
                {
                    FileObject fileObject = (FileObject) obj;
                    jj.l_2.e(fileObject, "it");
                    k1.y0_2 progressState = this.progressState;
                    k1.y0_2 resultState = this.resultState;
                    LibraryScreenKt.openArchive(scope, readerViewModel, viewModel, title, subtitle, homeState, context,
                            dialogState, progressState, resultState, fileObject);
                    return ui.q.a;
                }
            default:
                {
                    FileObject fileObject = (FileObject) obj;
                    jj.l_2.e(fileObject, "it");
                    k1.y0_2 progressState = this.progressState;
                    k1.y0_2 resultState = this.resultState;
                    LibraryScreenKt.openArchive(scope, readerViewModel, viewModel, title, subtitle, homeState, context,
                            dialogState, progressState, resultState, fileObject);
                    return ui.q.a;
                }
        }
    }
}
