/*
 * Runs when a library file is opened. It picks the list of files to open alongside the chosen one,
 * then launches one of two coroutines on the given scope: RemoteArchiveOpener when
 * FileObjectFactory.isRemote accepts the file, LocalArchivePrecheck otherwise. The Compose state
 * holders for loading, checking, navigation and password reach those coroutines wrapped in
 * StateUpdateAction and FlagUpdater objects, so the coroutines can change them later. invoke
 * returns as soon as the coroutine is launched, so the opening itself finishes afterwards.
 */
package app.workdetail;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.archive.StorageViewModel;
import app.archive2.ZipFormat;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.LocalContentProtocol;
import app.bookmark2.ProtocolOption;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.hub.FlagUpdater;
import app.inject.ReaderViewModel;
import app.main.AppViewModel;
import com.facebook.imagepipeline.nativecode.FontTypefaceLoader;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

/**
 * Zero-argument callback that captures everything the open needs in its constructor. Each call of
 * invoke starts a new open.
 */
public final class LibraryLoadAction implements Function0 {
    public final AppViewModel appViewModel;
    public final AppHomeState appHomeState;
    public final String continueSubtitle;
    public final String continueTitle;
    public final Context context;
    /**
     * Read only at the end of invoke: when it is true and a non-blank password is present,
     * shouldNavigate is cleared.
     */
    public final MutableState hasPassword;
    public final MutableState isChecking;
    public final MutableState isLoading;
    public final CoroutineScope scope;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final StorageViewModel repository;
    /**
     * Read twice in invoke: once to hand the password to the launched coroutine, and again in the
     * final blank check.
     */
    public final MutableState password;
    public final FileObject file;
    /**
     * Passed into both FlagUpdater variants and set to null directly at the end of invoke.
     */
    public final MutableState shouldNavigate;
    public final ReaderViewModel messenger;

    public LibraryLoadAction(FileObject fileObject, StorageViewModel repo, RemoteLibraryViewModel remoteLibraryViewModel, CoroutineScope scope, Context context, AppViewModel appViewModel, ReaderViewModel messenger, AppHomeState appHomeState, String continueTitle, String continueSubtitle, MutableState isLoading, MutableState isChecking, MutableState shouldNavigate, MutableState password, MutableState hasPassword) {
        this.file = fileObject;
        this.repository = repo;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.scope = scope;
        this.context = context;
        this.appViewModel = appViewModel;
        this.messenger = messenger;
        this.appHomeState = appHomeState;
        this.continueTitle = continueTitle;
        this.continueSubtitle = continueSubtitle;
        this.isLoading = isLoading;
        this.isChecking = isChecking;
        this.shouldNavigate = shouldNavigate;
        this.password = password;
        this.hasPassword = hasPassword;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        // isLoading is reset to false before any work starts. The same state is also handed to the
        // FlagUpdater built below.
        this.isLoading.setValue(bool);
        FileObject file = this.file;
        ProtocolOption proto = file.getProtocolType();
        List files;
        final RemoteLibraryViewModel remote = this.remoteLibraryViewModel;
        // Open the file together with its siblings when the listing is known
        if (Intrinsics.areEqual(proto, LocalContentProtocol.LOCAL)) {
            // For local content the repository's current listing is used, so the opened file comes
            // with its siblings. An empty listing falls back to a one-element list holding only
            // this file.
            List cur = this.repository.currentFiles();
            if (cur.isEmpty())
                files = CollectionsKt.listOf(file);
            else
                files = cur;
        }
        else if (Intrinsics.areEqual(proto, SmbProtocol.SMB) || Intrinsics.areEqual(proto, CymeVioProtocol.BAIDU_PAN) || Intrinsics.areEqual(proto, WebDavProtocol.WEBDAV)) {
            // For SMB, BAIDU_PAN and WEBDAV the remote view model's server listing is used
            // instead, with the same single-file fallback when it is empty.
            Collection server = (Collection) remote.serverFiles.getValue();
            if (server.isEmpty())
                files = CollectionsKt.listOf(file);
            else
                files = (List) server;
        }
        else {
            // Any other protocol always opens just the one file.
            files = CollectionsKt.listOf(file);
        }

        // The file list above is chosen by protocol, but the opener is chosen by isRemote. The two
        // decisions are independent of each other.
        if (FileObjectFactory.isRemote(file)) {
            MutableState isChecking = this.isChecking;
            // Handed to the remote opener as its first argument, wrapping isChecking.
            StateUpdateAction res = new StateUpdateAction(isChecking, 2);
            FlagUpdater updateState = new FlagUpdater(this.shouldNavigate, this.isLoading, 12);

            // The password string is captured at this moment. Later edits to the state do not
            // reach the running coroutine.
            String password = (String) this.password.getValue();

            // These checks throw before isChecking is raised or anything is launched, so a null
            // dependency leaves the UI state untouched.
            Intrinsics.checkNotNullParameter(this.scope, "scope");
            Intrinsics.checkNotNullParameter(this.context, "context");
            Intrinsics.checkNotNullParameter(this.appViewModel, "appViewModel");
            Intrinsics.checkNotNullParameter(remote, "remoteLibraryViewModel");
            Intrinsics.checkNotNullParameter(this.appHomeState, "appHomeState");
            Intrinsics.checkNotNullParameter(password, "password");
            // Derived from the file name alone: true only when archiveFormatOf names
            // ZipFormat.INSTANCE.
            boolean isZipArchive = Intrinsics.areEqual(FontTypefaceLoader.archiveFormatOf(file.getName()), ZipFormat.INSTANCE);
            // Raised before launch, so the checking state shows at once rather than after the
            // coroutine's first step.
            isChecking.setValue(Boolean.TRUE);

            String title = file.getName();
            String subtitle = file.uri();
            ReaderViewModel messenger = this.messenger;
            // Puts the remote-archive title string, with the file's name and uri, on the reader
            // view model before loading starts.
            messenger.setPageError(R.string.remote_archive_load_title, title, subtitle);
            // The trailing null fills the continuation slot of this fresh coroutine body.
            Function2 coroutine = new RemoteArchiveOpener(
                    res,
                    messenger,
                    this.context,
                    file,
                    this.appViewModel,
                    password,
                    files,
                    this.appHomeState,
                    updateState,
                    remote,
                    isZipArchive,
                    null
            );
            // The null context and the mask 3 leave launch's context and start arguments at their
            // defaults. The coroutine therefore runs in the scope's own context and starts
            // immediately.
            BuildersKt.launch(this.scope, null, coroutine, 3);
        } else {
            // The local path uses a FlagUpdater over the same two states, but built with 13
            // instead of the remote path's 12.
            FlagUpdater onFinished = new FlagUpdater(
                    this.shouldNavigate, this.isLoading, 13);

            final String passwordText = (String) this.password.getValue();
            final List files_ = files;

            {
                Intrinsics.checkNotNullParameter(this.scope, "scope");
                Intrinsics.checkNotNullParameter(this.context, "context");
                Intrinsics.checkNotNullParameter(this.appViewModel, "appViewModel");
                Intrinsics.checkNotNullParameter(this.appHomeState, "appHomeState");
                // continueTitle and continueSubtitle are checked only on this path, because only
                // LocalArchivePrecheck takes them.
                String listTitle = this.continueTitle;
                Intrinsics.checkNotNullParameter(listTitle, "continueTitle");
                listTitle = this.continueSubtitle;
                Intrinsics.checkNotNullParameter(listTitle, "continueSubtitle");
                Intrinsics.checkNotNullParameter(passwordText, "password");

                // Receives the file, the password, the sibling list and the continue texts.
                // onFinished is how the precheck reports back into shouldNavigate and isLoading.
                Function2 localOpener = new LocalArchivePrecheck(
                        file,
                        passwordText,
                        this.appViewModel,
                        files_,
                        this.continueTitle,
                        this.continueSubtitle,
                        this.appHomeState,
                        onFinished,
                        this.context,
                        null
                );
                BuildersKt.launch(this.scope, null, localOpener, 3);
            }
        }

        // Runs synchronously right after launching, whatever state the coroutine is in. Navigation
        // is cleared only when a non-blank password exists and hasPassword is true.
        if (!StringsKt.isBlank((String) this.password.getValue())) {
            if ((Boolean) this.hasPassword.getValue())
                this.shouldNavigate.setValue(null);
        }

        return Unit.INSTANCE;
    }
}
