/*
 * Coroutine that turns a pending shelf upload into queued transfers. It first requires the
 * selected remote file to be a folder, then picks an upload path by the concrete type of the view
 * model's storage session. For each source pair it registers a cancel flag and a TransferItem, and
 * starts an UploadJob on the transfer coordinator's scope when the local size is readable. The
 * SMB, CymeVio and WebDAV paths repeat the same steps and differ only in the file system passed on
 * and UploadJob's last argument.
 */
package app.filebrowser;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.home2.AppHomeState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.ui.compose2.ErrorMessage;
import app.ui.compose2.SuccessMessage;
import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;
import app.source.CymeVioFileSource;
import app.source.FileSource;
import app.source.SmbFileProvider;
import app.transfer.TransferCoordinator;
import app.transfer.TransferItem;
import transfer.TransferKind;
import transfer.TransferStatus;
import app.transfer.UploadJob;
import app.inject.PendingShelfUploadState;
import viewmodel.ReaderViewModel;
import app.webdav.WebDavFileSystem;

public final class UploadEnqueueCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final ReaderViewModel host;
    public final AppHomeState navigation;
    public final PendingShelfUploadState uploads;
    public final RemoteLibraryViewModel viewModel;

    public UploadEnqueueCoroutine(RemoteLibraryViewModel viewModel, ReaderViewModel host, Context context, PendingShelfUploadState uploads, AppHomeState navigation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.host = host;
        this.context = context;
        this.uploads = uploads;
        this.navigation = navigation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadEnqueueCoroutine(this.viewModel, this.host, this.context, this.uploads, this.navigation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance bound to the given continuation is created and its body run at once.
        // The body has no suspension point and every path returns Unit, so invoke always returns
        // Unit.
        UploadEnqueueCoroutine coroutine = (UploadEnqueueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List<Pair> sources = this.uploads.sources;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        FileObject currentFile = (FileObject) this.viewModel.selectedFile.getValue();
        // The target must be a Directory or a SharedName. A null selection or any other FileType
        // shows the folder-required error and returns before the coordinator is touched, leaving
        // the pending upload in place.
        if (currentFile == null || (!Intrinsics.areEqual(currentFile.getType(), FileType.Directory.INSTANCE) && !Intrinsics.areEqual(currentFile.getType(), FileType.SharedName.INSTANCE))) {
            String string = this.context.getString(R.string.upload_save_need_folder);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ReaderViewModel.refreshFileList(this.host, new ErrorMessage(string));
            return Unit.INSTANCE;
        }
        FileSource fileSource = this.viewModel.storageSession;
        WebDavFileSystem fileSystem = null;
        // The if-chain below checks SMB first, then CymeVio, then WebDAV, so the first matching
        // session type decides the path.
        SmbFileProvider smbFileSystem = fileSource instanceof SmbFileProvider ? (SmbFileProvider) fileSource : null;
        CymeVioFileSource cymeVioFileSystem = fileSource instanceof CymeVioFileSource ? (CymeVioFileSource) fileSource : null;
        if (fileSource instanceof WebDavFileSystem) {
            fileSystem = (WebDavFileSystem) fileSource;
        }
        if (smbFileSystem != null) {
            TransferCoordinator transferCoordinator = this.host.transferCoordinator;
            xj.u0_2 items = transferCoordinator.items;
            // Sources are handled in list order. Each pair gives the local uri first and the
            // display file name second.
            for (Pair s : sources) {
                String uri = (String) s.getFirst();
                String fileName = (String) s.getSecond();
                // One random UUID string identifies the transfer. The same id keys the cancel-flag
                // entry, the TransferItem and the UploadJob.
                String valueOf = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(valueOf, "toString(...)");
                transferCoordinator.cancelFlags.put(valueOf, new AtomicBoolean(false));
                Long size = com.bumptech.glide.i_2.h(transferCoordinator.context, Uri.parse(uri));
                // A null size is treated as 0, so unreadable and empty sources both take the
                // failure branch. For example, a 0-byte file is listed as FAILED with size 0 and
                // no job is started.
                long fileSize = size != null ? size : 0L;
                if (fileSize <= 0) {
                    Log.w("TransferCoordinator", v9.a_2.o("enqueue upload failed: cannot read size for ", fileName, " uri=", uri, "message"));
                    // CollectionsKt.plus returns a new list with the item appended. That new list
                    // is what gets handed to items.j, rather than the current list being mutated
                    // in place.
                    items.j(null, CollectionsKt.plus((Collection) items.getValue(), new TransferItem(valueOf, TransferKind.UPLOAD, fileName, 0L, TransferStatus.FAILED, null, 384)));
                } else {
                    items.j(null, CollectionsKt.plus((Collection) items.getValue(), new TransferItem(valueOf, TransferKind.UPLOAD, fileName, fileSize, TransferStatus.QUEUED, null, 448)));
                    zj.d_2 scope = transferCoordinator.scope;
                    bk.e_2 dispatcher = uj.m0_2.a;
                    // The job goes through uj.b0_2.v on the coordinator's own scope, not on this
                    // coroutine. SMB passes 1 as UploadJob's last argument, CymeVio passes 0 and
                    // WebDAV passes 2.
                    uj.b0_2.v(scope, bk.d_2.c, new UploadJob(transferCoordinator, valueOf, uri, fileName, currentFile, smbFileSystem, fileSize, null, 1), 2);
                }
            }
        } else if (cymeVioFileSystem != null) {
            TransferCoordinator transferCoordinator2 = this.host.transferCoordinator;
            xj.u0_2 items2 = transferCoordinator2.items;
            for (Pair s2 : sources) {
                String uri2 = (String) s2.getFirst();
                String fileName2 = (String) s2.getSecond();
                String valueOf2 = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(valueOf2, "toString(...)");
                transferCoordinator2.cancelFlags.put(valueOf2, new AtomicBoolean(false));
                Long size2 = com.bumptech.glide.i_2.h(transferCoordinator2.context, Uri.parse(uri2));
                long fileSize2 = size2 != null ? size2 : 0L;
                if (fileSize2 <= 0) {
                    // This log line names only the file, unlike the SMB branch, which also
                    // includes the uri.
                    String message2 = "enqueue Baidu upload failed: size for " + fileName2;
                    Intrinsics.checkNotNullParameter(message2, "message");
                    Log.w("TransferCoordinator", message2);
                    items2.j(null, CollectionsKt.plus((Collection) items2.getValue(), new TransferItem(valueOf2, TransferKind.UPLOAD, fileName2, 0L, TransferStatus.FAILED, null, 384)));
                } else {
                    items2.j(null, CollectionsKt.plus((Collection) items2.getValue(), new TransferItem(valueOf2, TransferKind.UPLOAD, fileName2, fileSize2, TransferStatus.QUEUED, null, 448)));
                    zj.d_2 scope2 = transferCoordinator2.scope;
                    bk.e_2 dispatcher2 = uj.m0_2.a;
                    uj.b0_2.v(scope2, bk.d_2.c, new UploadJob(transferCoordinator2, valueOf2, uri2, fileName2, currentFile, cymeVioFileSystem, fileSize2, null, 0), 2);
                }
            }
        } else {
            // Reached when the session matches none of the three types. An error is shown with the
            // protocol logged, and the method returns before anything is queued or the pending
            // upload is cleared.
            if (fileSystem == null) {
                String string2 = this.context.getString(R.string.transfer_upload_unsupported);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String message = "pending shelf upload unsupported protocol cur=" + currentFile.getProtocolType();
                Intrinsics.checkNotNullParameter(message, "message");
                Log.w("RemoteLibraryScreen", message);
                ReaderViewModel.refreshFileList(this.host, new ErrorMessage(string2));
                return Unit.INSTANCE;
            }
            TransferCoordinator transferCoordinator3 = this.host.transferCoordinator;
            xj.u0_2 items3 = transferCoordinator3.items;
            for (Pair s3 : sources) {
                String uri3 = (String) s3.getFirst();
                String fileName3 = (String) s3.getSecond();
                String valueOf3 = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(valueOf3, "toString(...)");
                transferCoordinator3.cancelFlags.put(valueOf3, new AtomicBoolean(false));
                Long size3 = com.bumptech.glide.i_2.h(transferCoordinator3.context, Uri.parse(uri3));
                long fileSize3 = size3 != null ? size3 : 0L;
                if (fileSize3 <= 0) {
                    String message3 = "enqueue WebDAV upload failed: size for " + fileName3;
                    Intrinsics.checkNotNullParameter(message3, "message");
                    Log.w("TransferCoordinator", message3);
                    items3.j(null, CollectionsKt.plus((Collection) items3.getValue(), new TransferItem(valueOf3, TransferKind.UPLOAD, fileName3, 0L, TransferStatus.FAILED, null, 384)));
                } else {
                    items3.j(null, CollectionsKt.plus((Collection) items3.getValue(), new TransferItem(valueOf3, TransferKind.UPLOAD, fileName3, fileSize3, TransferStatus.QUEUED, null, 448)));
                    zj.d_2 scope3 = transferCoordinator3.scope;
                    bk.e_2 dispatcher3 = uj.m0_2.a;
                    // The WebDAV path uses the same id, size check and list update as the other
                    // two, with fileSystem as the target.
                    uj.b0_2.v(scope3, bk.d_2.c, new UploadJob(transferCoordinator3, valueOf3, uri3, fileName3, currentFile, fileSystem, fileSize3, null, 2), 2);
                }
            }
        }
        // Reached only after one supported branch has walked every source, even if every item
        // failed its size check. So the pending upload is cleared and success is reported once per
        // call, not once per file.
        this.host.pendingShelfUpload.i(null);
        String string3 = this.context.getString(R.string.upload_enqueued);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        ReaderViewModel.refreshFileList(this.host, new SuccessMessage(string3));
        // Navigation comes last, after the success message, and routes to transfer_manager with a
        // TransferCallback built with 1.
        this.navigation.navController.b("transfer_manager", new TransferCallback(1));
        return Unit.INSTANCE;
    }
}
