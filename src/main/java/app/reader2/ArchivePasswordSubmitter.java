/*
 * Runs one of two short coroutine bodies, chosen by label, against the view model passed to the
 * constructor. With label 0 it applies an archive password to a ReaderViewModel. It records the
 * password and the remember flag, closes the password dialog, clears the book and error states,
 * and calls beginTranslation again for the current file. With label 1 it uses the trimmed string
 * as the current work id on a WorkDetailViewModel2 and launches a task for it, or posts an error
 * state when the string is empty. The constructor used fixes the label, and create carries it into
 * each new instance.
 */
package app.reader2;

import android.content.Context;
import app.collections.EmptyList;
import app.concurrent.CoroutineBuilders;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.cover.ArchiveCoverUtils;
import app.cover2.CoverManager;
import app.drive.AppLog;
import app.flow.MutableStateFlow;
import app.function.Function2;
import app.lang.Unit;
import app.tasks.AppCoroutineTask;
import app.text.StringUtils;
import app.workdetail.WorkDetailResourceSummary;
import app.workdetail.WorkDetailViewModel2;
import app.workdetail.WorkErrorState;
import net.fenriria.app.model.FileObject;

public final class ArchivePasswordSubmitter extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 comes from the ReaderViewModel
     * constructor and 1 from the WorkDetailViewModel2 one; any other value would take the default,
     * work-detail path.
     */
    public final int label;
    /**
     * Holds either a ReaderViewModel or a WorkDetailViewModel2; each branch casts it to the type
     * its label implies, so a mismatched owner fails with ClassCastException.
     */
    public final androidx.lifecycle.z0_2 owner;
    /**
     * In the reader branch this is stored as dirty; in the work-detail branch it is stored as
     * isAttached, and a false value also resets the feedback state.
     */
    public final boolean remember;
    public final String password;

    public ArchivePasswordSubmitter(final String password, final WorkDetailViewModel2 viewModel2, final Continuation continuation, final boolean isAttached) {
        super(2, continuation);
        this.label = 1;
        this.owner = viewModel2;
        this.remember = isAttached;
        this.password = password;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Rebuilds through the same constructor that made this instance, so the label and the
        // captured values carry over; the reader constructor takes the view model first and the
        // password second.
        switch (this.label) {
            default: {
                return new ArchivePasswordSubmitter(this.password, (WorkDetailViewModel2)this.owner, continuation, this.remember);
            }
            case 0: {
                return new ArchivePasswordSubmitter((ReaderViewModel)this.owner, this.password, this.remember, continuation);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both branches build a fresh copy bound to the given continuation and run its body at
        // once; the body never suspends, so Unit is returned directly.
        switch (this.label) {
            default: {
                final ArchivePasswordSubmitter archivePasswordSubmitter = (ArchivePasswordSubmitter)this.create(o, (Continuation)o2);
                final Unit unit = Unit.INSTANCE;
                archivePasswordSubmitter.invokeSuspend(unit);
                return unit;
            }
            case 0: {
                final ArchivePasswordSubmitter archivePasswordSubmitter2 = (ArchivePasswordSubmitter)this.create(o, (Continuation)o2);
                final Unit unit2 = Unit.INSTANCE;
                archivePasswordSubmitter2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int label = this.label;
        final Unit unit = Unit.INSTANCE;
        final String password = this.password;
        final boolean remember = this.remember;
        final androidx.lifecycle.z0_2 owner = this.owner;
        switch (label) {
            default: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(o);
                final WorkDetailViewModel2 viewModel2 = (WorkDetailViewModel2)owner;
                viewModel2.isAttached = remember;
                // When remember is false, the feedback flow is replaced with a new
                // WorkDetailResourceSummary built from nulls before the id is checked.
                if (!remember) {
                    final MutableStateFlow feedbackState = viewModel2.feedbackState;
                    final WorkDetailResourceSummary jsonExtract2 = new WorkDetailResourceSummary(null, null, 15);
                    feedbackState.getClass();
                    feedbackState.updateState(null, jsonExtract2);
                }
                final String string = StringUtils.trim(password).toString();
                // An empty result after StringUtils.trim is reported through detailState as a
                // fixed error message and is not stored, so currentWorkId keeps its old value.
                if (string.length() == 0) {
                    final MutableStateFlow detailState = viewModel2.detailState;
                    final WorkErrorState jsonExtract3 = new WorkErrorState("\u4f5c\u54c1 ID \u65e0\u6548");
                    detailState.getClass();
                    detailState.updateState(null, jsonExtract3);
                }
                else {
                    // The id is stored before the task is launched, and the task also receives the
                    // string directly.
                    viewModel2.currentWorkId = string;
                    CoroutineBuilders.launch(androidx.lifecycle.u0_2.g(viewModel2), null, new AppCoroutineTask(viewModel2, string, null, 17), 3);
                }
                return unit;
            }
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(o);
                final ReaderViewModel viewModel3 = (ReaderViewModel)owner;
                final FileObject file = viewModel3.currentFile;
                // Nothing happens unless both a current file and an application context are
                // present; otherwise the password is dropped without any state change.
                if (file != null) {
                    final Context appContext = viewModel3.appContext;
                    if (appContext != null) {
                        final CoverManager instance = CoverManager.INSTANCE;
                        // The cache key is used only in the log line below.
                        final String cacheKeyOfFile = ArchiveCoverUtils.cacheKeyOfFile(file);
                        viewModel3.archivePassword = password;
                        viewModel3.dirty = remember;
                        viewModel3.currentBookPath = password;
                        AppLog.log("[ArchivePassword] submit password key=" + cacheKeyOfFile + " remember=" + remember);
                        // Resets the UI before reloading: the dialog flag goes false, the book
                        // value goes null and the error state returns to IdleState. Then
                        // beginTranslation restarts with the current file and an empty list.
                        viewModel3.passwordDialogState.updateState(null, Boolean.FALSE);
                        viewModel3.bookState.setValue(null);
                        viewModel3.errorState.updateState(null, IdleState.INSTANCE);
                        viewModel3.beginTranslation(appContext, file, EmptyList.INSTANCE);
                    }
                }
                return unit;
            }
        }
    }

    public ArchivePasswordSubmitter(final ReaderViewModel mbinding, final String password, final boolean rememberPassword, final Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.owner = mbinding;
        this.password = password;
        this.remember = rememberPassword;
    }
}
