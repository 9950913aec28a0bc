/*
 * Uploads one file, read from a content Uri, into a remote directory as a SuspendBlock, with kind
 * choosing one of three targets. invoke builds a fresh job through create and calls invokeSuspend
 * directly, so all network I/O and waiting run on the calling thread and the block never returns a
 * suspended marker. Each branch reports a start status to the TransferCoordinator and waits while
 * the coordinator reports the task as cancelled. It then derives a target name with
 * FileNames.uniqueName from a listing of the directory, sends the bytes with a CancelCheck and
 * ProgressCallback bound to taskId, and posts either a failure status or an outcome for that
 * taskId. Any throwable that escapes a branch is rethrown unchecked through sneakyThrow.
 */
package app.transfer;

import android.net.Uri;
import android.util.Log;

import app.cymevio.CymeVioApi;
import app.cymevio.PrecreateResult;

import collections.CollectionHelpers;
import collections.CollectionSizes;

import concat.StringConcat;

import continuations.ContinuationHandle;

import coroutines.SuspendBlock;

import forms.FormBodyBuilder;

import functions.BinaryFunction;

import http3.FormContent;
import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.HttpResponseBody;
import http3.RequestBuilder;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.drive.AppLog;

import naming.FileNames;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;
import net.fenriria.network.SmbNativeClient;

import org.json.JSONArray;
import org.json.JSONObject;

import results.FailureValue;
import results.UnitValue;
import results.ValuePair;

import scopes.WorkScope;

import app.source.CymeVioFileSource;
import app.source.FileSource;
import app.source.SmbFileProvider;
import app.source.SmbStreamUploader;
import source.TokenSupplier;

import status.ItemStatusUpdate;

import streams.StreamSource;

import strings.StringHelpers;

import suspension.SuspendState;

import text.TextJoiner;

import app.webdav.StreamRequestBody;
import app.webdav.WebDavFileSystem;

/**
 * Uploads one local file into a remote directory. {@code kind} selects the target:
 * 0 = Baidu Pan, 1 = SMB, 2 = WebDAV.
 */
public final class UploadJob extends SuspendBlock implements BinaryFunction {
    /**
     * Chooses both the branch in invokeSuspend and the concrete type that create casts source to;
     * any value other than 0 or 1 runs the third branch.
     */
    public final int kind;
    /**
     * Receives every status and outcome update, answers the cancellation poll and opens input
     * streams for the source Uri.
     */
    public final TransferCoordinator coordinator;
    /**
     * Key under which every status update, cancellation check and progress report for this upload
     * is filed with the coordinator.
     */
    public final String taskId;
    /**
     * Parsed with Uri.parse at the start of each branch; the resulting Uri is what the input
     * streams are opened from.
     */
    public final String sourceUri;
    public final String fileName;
    /**
     * The remote directory to upload into; only Directory or SharedName types lead to an upload,
     * and any other type ends in a path-failure status.
     */
    public final FileObject file;
    /**
     * The remote file system, cast in create and invokeSuspend to the type matching kind, so a
     * mismatched pair fails with ClassCastException.
     */
    public final FileSource source;
    /**
     * Length of the local file in bytes; each branch uploads only when it is greater than zero,
     * and it also sizes the block hashing, progress reports and outcomes.
     */
    public final long fileSize;

    /**
     * Stores the arguments unchanged; completion goes to SuspendBlock, and nothing is checked
     * here, so a wrong source type for kind only shows up when create or invokeSuspend casts it.
     */
    public UploadJob(TransferCoordinator coordinator, String taskId, String sourceUri,
            String fileName, FileObject file, FileSource source, long fileSize,
            ContinuationHandle completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.coordinator = coordinator;
        this.taskId = taskId;
        this.sourceUri = sourceUri;
        this.fileName = fileName;
        this.file = file;
        this.source = source;
        this.fileSize = fileSize;
    }

    /**
     * Returns a new job with the same fields and the given completion, ignoring value; the switch
     * exists so source is cast to the type kind expects before it is passed on.
     */
    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle completion) {
        switch (kind) {
            case 0:
                {
                    // A source that is not the type expected for kind throws ClassCastException
                    // here, before any upload work begins.
                    CymeVioFileSource baidu = (CymeVioFileSource) source;
                    long size = this.fileSize;
                    return new UploadJob(coordinator, taskId, sourceUri, fileName, file, baidu, size, completion, 0);
                }
            case 1:
                {
                    SmbFileProvider smb = (SmbFileProvider) source;
                    long size = this.fileSize;
                    return new UploadJob(coordinator, taskId, sourceUri, fileName, file, smb, size, completion, 1);
                }
            default:
                {
                    WebDavFileSystem webDav = (WebDavFileSystem) source;
                    long size = this.fileSize;
                    return new UploadJob(coordinator, taskId, sourceUri, fileName, file, webDav, size, completion, 2);
                }
        }
    }

    /**
     * Casts the arguments to WorkScope and ContinuationHandle, so passing other types throws
     * ClassCastException. The three branches are identical: each creates a fresh job so this
     * instance's completion is not reused.
     */
    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int kind = this.kind;
        WorkScope scope = (WorkScope) scopeArg;
        ContinuationHandle completion = (ContinuationHandle) completionArg;
        switch (kind) {
            case 0:
                {
                    // The scope is passed as create's value argument, which create ignores; only
                    // completion carries over to the new job.
                    UploadJob job = (UploadJob) create(scope, completion);
                    UnitValue unit = UnitValue.INSTANCE;
                    job.invokeSuspend(unit);
                    // The return value of invokeSuspend is discarded; callers always receive
                    // UnitValue.INSTANCE, and failures reach them only as exceptions.
                    return unit;
                }
            case 1:
                {
                    UploadJob job = (UploadJob) create(scope, completion);
                    UnitValue unit = UnitValue.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    UploadJob job = (UploadJob) create(scope, completion);
                    UnitValue unit = UnitValue.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Performs the whole upload for kind in one call and returns UnitValue in every branch, so it
     * never suspends; blocking HTTP calls, SMB calls and Thread.sleep all run on the current
     * thread.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The try covers all three branches so that any checked exception from I/O, JSON or
        // Thread.sleep can leave through sneakyThrow without a throws clause.
        try {
            int kind = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            // Used only in the first branch as the fallback directory when the path from the
            // directory Uri is blank.
            String root = "/";
            FileSource source = this.source;
            FileObject file = this.file;
            String sourceUri = this.sourceUri;
            switch (kind) {
                case 0:
                    {
                        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                        com.bumptech.glide.e_2.C(result);
                        // The same Uri is opened twice below: once for block hashing and once for
                        // sending the chunks.
                        Uri uri = Uri.parse(sourceUri);
                        CymeVioFileSource baidu = (CymeVioFileSource) source;
                        ItemStatusUpdate started = new ItemStatusUpdate(18);
                        TransferCoordinator coordinator = this.coordinator;
                        String taskId = this.taskId;
                        // The start status is posted before the cancellation wait, so the item
                        // shows as started even while it is held.
                        coordinator.updateItem(taskId, started);
                        // Polls every 120 ms for as long as isCancelled reports true; if the flag
                        // never clears, this thread stays here, and an interrupt surfaces as
                        // InterruptedException through sneakyThrow.
                        while (coordinator.isCancelled(taskId)) {
                            Thread.sleep(120L);
                        }
                        String fileName = this.fileName;
                        String remotePath;
                        // Only a Directory or SharedName target gets a remote path; anything else
                        // yields null and ends in the failure status below.
                        if (!Objects.equals(file.getType(), FileType.Directory.INSTANCE)
                                && !Objects.equals(file.getType(), FileType.SharedName.INSTANCE)) {
                            remotePath = null;
                        } else {
                            Uri dirUri = Uri.parse(file.uri());
                            // The directory path comes from the path query parameter of the
                            // directory's Uri; a missing or blank value becomes the root "/".
                            String queryPath = dirUri.getQueryParameter("path");
                            String dirPath;
                            if (queryPath != null) {
                                dirPath = StringHelpers.trim(queryPath).toString();
                            } else {
                                dirPath = null;
                            }
                            if (dirPath == null) {
                                dirPath = "";
                            }
                            if (StringHelpers.isBlank(dirPath)) {
                                dirPath = "/";
                            }
                            // Lists the target directory and collects the entry names into a set
                            // so that uniqueName can choose a name not already in that set.
                            List entries = baidu.listEntries(file);
                            // The list is presized from the listing's size, with 10 as the
                            // default; the cast on the next line requires listEntries to return an
                            // ArrayList.
                            ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                            ArrayList entryList = (ArrayList) entries;
                            int count = entryList.size();
                            int index = 0;
                            while (index < count) {
                                Object entry = entryList.get(index);
                                index++;
                                names.add(((FileObject) entry).getName());
                            }
                            String uniqueName = FileNames.uniqueName(fileName, CollectionHelpers.toSet(names));
                            Set knownNames = CymeVioApi.KNOWN_NAMES;
                            // The directory, falling back to root when blank, and the unique name
                            // are combined by g_2.w into the remote path used for precreate, the
                            // chunks and the final file.
                            remotePath = com.bumptech.glide.g_2.w(!StringHelpers.isBlank(dirPath) ? dirPath : root, uniqueName);
                        }
                        // A null path means the target was not a directory; the failure is logged
                        // with the file name and reported as a separate status code.
                        if (remotePath == null) {
                            String message = "Baidu upload path failed file=".concat(fileName);
                            Log.w("TransferCoordinator", message);
                            coordinator.updateItem(taskId, new ItemStatusUpdate(19));
                        } else {
                            // Both callbacks are bound to this taskId; the progress callback also
                            // takes the total size so reports can be related to the whole file.
                            CancelCheck cancelCheck = new CancelCheck(coordinator, taskId, 1);
                            long size = this.fileSize;
                            ProgressCallback progress = new ProgressCallback(coordinator, taskId, size, 1);
                            // The API client reuses the source's HTTP client and draws its access
                            // token through a TokenSupplier over the same source.
                            CymeVioApi api = new CymeVioApi(baidu.httpClient, new TokenSupplier(baidu, 0));
                            boolean uploaded;
                            // A blank path or a zero or negative size skips all network calls and
                            // records the upload as failed.
                            if (!StringHelpers.isBlank(remotePath) && size > 0L) {
                                String path = StringHelpers.trim(remotePath).toString();
                                // First pass over the file: this stream is consumed by the block
                                // hashing and then closed, so the chunk upload opens a second one.
                                InputStream stream = coordinator.openInputStreamSafe(uri);
                                if (stream != null) {
                                    upload: {
                                        ArrayList blockMd5s;
                                        try {
                                            // Reads the whole stream and returns one MD5 value per
                                            // block. A failure is logged, the stream is closed in
                                            // the finally, and the upload is marked failed without
                                            // any request being sent.
                                            blockMd5s = CymeVioApi.blockMd5List(size, stream);
                                        } catch (Throwable t) {
                                            try {
                                                AppLog.error("[CymeVio] upload block md5 failed: " + t.getMessage());
                                            } finally {
                                                try {
                                                    stream.close();
                                                } catch (Throwable closeError) {
                                                    com.bumptech.glide.e_2.k(closeError);
                                                }
                                            }
                                            uploaded = false;
                                            break upload;
                                        }
                                        // Closed right after hashing; a failure to close is handed
                                        // to e_2.k and does not stop the upload.
                                        try {
                                            stream.close();
                                        } catch (Throwable closeError) {
                                            com.bumptech.glide.e_2.k(closeError);
                                        }
                                        // The hash list is serialized once as a JSON array and
                                        // reused both in the precreate form and later in
                                        // createFile.
                                        String blockList = new JSONArray(blockMd5s).toString();
                                        // The token is fetched once and reused for precreate, the
                                        // chunk upload and createFile, so all three calls share
                                        // the same credentials.
                                        String token = (String) api.tokenProvider.invoke();
                                        // The token is URL-encoded as UTF-8 before it is appended
                                        // to the query string, so reserved characters in it cannot
                                        // break the URL.
                                        String precreateUrl = StringConcat.join("https://pan.baidu.com/rest/2.0/xpan/file?method=precreate&access_token=",
                                                URLEncoder.encode(token, StandardCharsets.UTF_8.name()));
                                        // The precreate request is a form-encoded POST; size is
                                        // sent as a decimal string and block_list carries the
                                        // hashes computed above.
                                        FormBodyBuilder form = new FormBodyBuilder(0);
                                        form.add("path", path);
                                        form.add("size", String.valueOf(size));
                                        form.add("isdir", "0");
                                        form.add("autoinit", "1");
                                        form.add("rtype", "3");
                                        form.add("block_list", blockList);
                                        FormContent formContent = form.build();
                                        RequestBuilder builder = new RequestBuilder();
                                        builder.url(precreateUrl);
                                        builder.header("User-Agent", "");
                                        builder.method("POST", formContent);
                                        HttpRequest request = new HttpRequest(builder);
                                        // An exception from execute is not caught in this block
                                        // and leaves invokeSuspend through the outer catch, so no
                                        // outcome is posted for this item.
                                        HttpResponse response = api.client.newCall(request).execute();
                                        PrecreateResult precreate;
                                        // Any break to precreateFailed closes the response and
                                        // leaves precreate null; the normal path closes it and
                                        // keeps the parsed result.
                                        precreateDone: {
                                            precreateFailed: {
                                                try {
                                                    HttpResponseBody responseBody = response.body;
                                                    String bodyText;
                                                    if (responseBody != null) {
                                                        bodyText = responseBody.string();
                                                    } else {
                                                        bodyText = null;
                                                    }
                                                    // A missing body is treated as an empty string so
                                                    // that logging and JSON parsing below never see
                                                    // null.
                                                    if (bodyText == null) {
                                                        bodyText = "";
                                                    }
                                                    // A non-success HTTP status is logged with at most
                                                    // the first 400 characters of the body, and
                                                    // precreate is treated as failed.
                                                    if (!response.successful) {
                                                        AppLog.warn("[CymeVio] precreate HTTP " + response.code + " body="
                                                                + StringHelpers.take(400, bodyText));
                                                        break precreateFailed;
                                                    }
                                                    Object parsed;
                                                    try {
                                                        // Malformed JSON does not throw past this point: the
                                                        // error becomes a FailureValue, which the next line
                                                        // maps to a null json and a failure.
                                                        parsed = new JSONObject(bodyText);
                                                    } catch (Throwable t) {
                                                        parsed = com.bumptech.glide.e_2.k(t);
                                                    }
                                                    JSONObject json = (JSONObject) (parsed instanceof FailureValue ? null : parsed);
                                                    if (json == null) {
                                                        break precreateFailed;
                                                    }
                                                    // When h_2.f rejects the response, the errno and
                                                    // errmsg fields are logged and no upload id is used.
                                                    if (!com.bumptech.glide.h_2.f(json)) {
                                                        Object errno = json.opt("errno");
                                                        String errmsg = json.optString("errmsg");
                                                        AppLog.warn("[CymeVio] precreate errno=" + errno + " msg=" + errmsg);
                                                        break precreateFailed;
                                                    }
                                                    // The upload id is trimmed, and an empty result
                                                    // counts as a precreate failure even when the
                                                    // response was otherwise accepted.
                                                    String rawUploadId = json.optString("uploadid");
                                                    String uploadId = StringHelpers.trim(rawUploadId).toString();
                                                    if (uploadId.length() == 0) {
                                                        break precreateFailed;
                                                    }
                                                    precreate = new PrecreateResult(uploadId);
                                                } catch (Throwable t) {
                                                    // close the response, keeping t as the primary failure
                                                    com.facebook.imagepipeline.nativecode.c_2.m(response, t);
                                                    throw t;
                                                }
                                                // Reached only when precreate holds a non-empty
                                                // upload id; the response is closed before the chunk
                                                // upload starts.
                                                response.close();
                                                break precreateDone;
                                            }
                                            // Shared exit for every precreate failure: the
                                            // response is closed and the null precreate later
                                            // leads to uploaded being false.
                                            response.close();
                                            precreate = null;
                                        }
                                        // Leaving this block by break, or falling out of it, lands
                                        // on uploaded = false; only the break upload after a
                                        // normal chunk run keeps the computed result.
                                        chunksFailed: {
                                            if (precreate != null) {
                                                // Second pass over the same Uri, because the first
                                                // stream was used up by hashing; if it cannot be
                                                // opened, the upload is marked failed.
                                                InputStream chunkStream = coordinator.openInputStreamSafe(uri);
                                                if (chunkStream != null) {
                                                    try {
                                                        // createFile runs only when uploadChunks returns
                                                        // true, so a failed or cancelled chunk transfer
                                                        // never creates the remote file.
                                                        if (api.uploadChunks(path, precreate.uploadId, token, new StreamSource(5, chunkStream), size, cancelCheck, progress)
                                                                && api.createFile(path, precreate.uploadId, blockList, token, size)) {
                                                            uploaded = true;
                                                        } else {
                                                            uploaded = false;
                                                        }
                                                    } catch (Throwable t) {
                                                        // A throwing chunk upload is logged and the stream
                                                        // closed, and the job then exits to chunksFailed; if
                                                        // the logging itself throws, the stream is still
                                                        // closed before that error is rethrown.
                                                        try {
                                                            AppLog.error("[CymeVio] upload chunks failed: "
                                                                    + t.getMessage());
                                                        } catch (Throwable logError) {
                                                            try {
                                                                chunkStream.close();
                                                            } catch (Throwable closeError) {
                                                                com.bumptech.glide.e_2.k(closeError);
                                                            }
                                                            throw logError;
                                                        }
                                                        try {
                                                            chunkStream.close();
                                                            break chunksFailed;
                                                        } catch (Throwable closeError) {
                                                            com.bumptech.glide.e_2.k(closeError);
                                                            break chunksFailed;
                                                        }
                                                    }
                                                    // After a normal chunk run the stream is closed, and
                                                    // break upload skips the assignment below so the
                                                    // computed result is kept even when close throws.
                                                    try {
                                                        chunkStream.close();
                                                        break upload;
                                                    } catch (Throwable closeError) {
                                                        com.bumptech.glide.e_2.k(closeError);
                                                        break upload;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when precreate failed, when the second stream
                                        // could not be opened or when the chunk upload threw.
                                        uploaded = false;
                                    }
                                } else {
                                    uploaded = false;
                                }
                            } else {
                                uploaded = false;
                            }
                            // One outcome per upload, carrying the resolved remote path, the
                            // success flag and the size; the 0 here versus 1 in the third branch
                            // is the only difference between their outcome arguments.
                            coordinator.updateItem(taskId, new UploadOutcome(fileName, 0, remotePath, uploaded, size));
                        }
                        return unit;
                    }
                case 1:
                    {
                        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                        com.bumptech.glide.e_2.C(result);
                        Uri uri = Uri.parse(sourceUri);
                        SmbFileProvider smb = (SmbFileProvider) source;
                        // The SMB branch reports start with a StatusUpdate, while the other
                        // branches use ItemStatusUpdate, each with its own code.
                        StatusUpdate started = new StatusUpdate(3);
                        TransferCoordinator coordinator = this.coordinator;
                        String taskId = this.taskId;
                        coordinator.updateItem(taskId, started);
                        // Same 120 ms cancellation poll as the first branch, blocking this thread
                        // for as long as isCancelled reports true.
                        while (coordinator.isCancelled(taskId)) {
                            Thread.sleep(120L);
                        }
                        String fileName = this.fileName;
                        ValuePair target;
                        // Only Directory and SharedName targets are resolved; any other type
                        // leaves target null and ends in the failure status.
                        if (Objects.equals(file.getType(), FileType.Directory.INSTANCE)
                                || Objects.equals(file.getType(), FileType.SharedName.INSTANCE)) {
                            Uri dirUri = Uri.parse(file.uri());
                            // The directory Uri is split into a share name and a path inside that
                            // share; a blank share means no upload target.
                            ValuePair shareAndPath = SmbFileProvider.parseShareAndPath(dirUri);
                            String share = (String) shareAndPath.first;
                            String dirPath = (String) shareAndPath.second;
                            if (!StringHelpers.isBlank(share)) {
                                // Lists the directory so uniqueName can choose a name not already
                                // present in it.
                                Iterable entries = smb.listEntries(file);
                                ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                                for (FileObject entry : (Iterable<FileObject>) entries) {
                                    names.add(entry.getName());
                                }
                                String uniqueName = FileNames.uniqueName(fileName, CollectionHelpers.toSet(names));
                                String trimmedStart = StringHelpers.trimStart(new char[]{}, dirPath);
                                String trimmed = StringHelpers.trimEnd(new char[]{}, trimmedStart);
                                // A non-empty directory path is joined to the name, for example
                                // docs and a.txt give docs/a.txt; an empty one gives the bare name
                                // at the share root.
                                String relativePath = trimmed.length() != 0 ? TextJoiner.join(trimmed, "/", uniqueName) : uniqueName;
                                target = new ValuePair(share, relativePath);
                            } else {
                                target = null;
                            }
                        } else {
                            target = null;
                        }
                        // Reached for non-directory targets or a blank share; the failure is
                        // logged with the file name and posted as its own status code.
                        if (target == null) {
                            String message = "SMB upload path resolution failed file=".concat(fileName);
                            Log.w("TransferCoordinator", message);
                            coordinator.updateItem(taskId, new StatusUpdate(4));
                        } else {
                            String share = (String) target.first;
                            String relativePath = (String) target.second;
                            InputStream stream = null;
                            try {
                                // Any exception from the content resolver is swallowed, which
                                // leaves stream null and is handled by the open-failure branch
                                // below.
                                stream = coordinator.context.getContentResolver().openInputStream(uri);
                            } catch (Exception ignored) {}
                            if (stream == null) {
                                String message = "SMB upload open stream failed file=" + fileName + " uri=" + uri;
                                Log.w("TransferCoordinator", message);
                                // An unreadable source posts its own status, with no outcome
                                // object, and no SMB connection is made.
                                coordinator.updateItem(taskId, new ItemStatusUpdate(17));
                            } else {
                                CancelCheck cancelCheck = new CancelCheck(coordinator, taskId, 0);
                                long size = this.fileSize;
                                ProgressCallback progress = new ProgressCallback(coordinator, taskId, size, 0);
                                SmbNativeClient nativeClient = SmbNativeClient.INSTANCE;
                                String host = smb.host;
                                String account = smb.account;
                                String password = smb.password;
                                boolean uploaded;
                                // Uploads only when the native client reports it is available,
                                // host, share and relative path are all non-blank and the size is
                                // positive; otherwise the outcome records a failure.
                                if (SmbNativeClient.isAvailable && !StringHelpers.isBlank(host) && !StringHelpers.isBlank(share)
                                        && !StringHelpers.isBlank(relativePath) && size > 0L) {
                                    // The uploader holds the stream, credentials, target location
                                    // and callbacks, so the whole transfer runs inside the
                                    // connection opened for this host.
                                    SmbStreamUploader uploader = new SmbStreamUploader(size, cancelCheck, stream, progress, host,
                                            account, password, share, relativePath);
                                    // withConnection returns the uploader's result, which is cast
                                    // to Boolean; a different return type would throw
                                    // ClassCastException here.
                                    uploaded = (Boolean) SmbNativeClient.withConnection(host, uploader);
                                } else {
                                    uploaded = false;
                                }
                                // Posts one outcome for the item with the success flag, the size
                                // and the file name.
                                coordinator.updateItem(taskId, new SmbUploadOutcome(uploaded, size, fileName));
                            }
                        }
                        return unit;
                    }
                default:
                    {
                        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                        com.bumptech.glide.e_2.C(result);
                        Uri uri = Uri.parse(sourceUri);
                        WebDavFileSystem webDav = (WebDavFileSystem) source;
                        ItemStatusUpdate started = new ItemStatusUpdate(26);
                        TransferCoordinator coordinator = this.coordinator;
                        String taskId = this.taskId;
                        coordinator.updateItem(taskId, started);
                        while (coordinator.isCancelled(taskId)) {
                            Thread.sleep(120L);
                        }
                        String fileName = this.fileName;
                        String remotePath;
                        // As in the other branches, only Directory or SharedName targets get a
                        // remote path; anything else ends in the failure status.
                        if (!Objects.equals(file.getType(), FileType.Directory.INSTANCE)
                                && !Objects.equals(file.getType(), FileType.SharedName.INSTANCE)) {
                            remotePath = null;
                        } else {
                            Uri dirUri = Uri.parse(file.uri());
                            // The directory path is read from the path query parameter, trimmed,
                            // and replaced by "/" when it is missing or blank.
                            String queryPath = dirUri.getQueryParameter("path");
                            String dirPath;
                            if (queryPath != null) {
                                dirPath = StringHelpers.trim(queryPath).toString();
                            } else {
                                dirPath = null;
                            }
                            if (dirPath == null) {
                                dirPath = "";
                            }
                            if (StringHelpers.isBlank(dirPath)) {
                                dirPath = "/";
                            }
                            // The listing supplies the existing names so uniqueName can choose a
                            // name not already in the directory.
                            Iterable entries = webDav.listEntries(file);
                            ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                            for (FileObject entry : (Iterable<FileObject>) entries) {
                                names.add(entry.getName());
                            }
                            String uniqueName = FileNames.uniqueName(fileName, CollectionHelpers.toSet(names));
                            String dir = StringHelpers.trimStart(new char[]{}, dirPath);
                            if (StringHelpers.isBlank(dir)) {
                                dir = "";
                            }
                            // An empty directory or exactly "/" gives a path at the root, such as
                            // /a.txt; otherwise the directory and name are joined with a slash, so
                            // docs with a.txt gives docs/a.txt.
                            remotePath = dir.length() == 0 || dir.equals("/") ? StringConcat.join("/", uniqueName) : TextJoiner.join(dir, "/", uniqueName);
                        }
                        // A null path means the target was not a directory, reported with its own
                        // status code.
                        if (remotePath == null) {
                            String message = "WebDAV upload path failed file=".concat(fileName);
                            Log.w("TransferCoordinator", message);
                            coordinator.updateItem(taskId, new StatusUpdate(1));
                        } else {
                            // Opened once; this same stream is handed to the PUT request body, so
                            // no second read of the file happens in this branch.
                            InputStream stream = coordinator.openInputStreamSafe(uri);
                            if (stream == null) {
                                String message = "WebDAV upload open stream failed file=" + fileName + " uri=" + uri;
                                Log.w("TransferCoordinator", message);
                                coordinator.updateItem(taskId, new StatusUpdate(2));
                            } else {
                                // Both callbacks are passed into the streaming request body, which
                                // supplies cancellation and progress during the PUT.
                                CancelCheck cancelCheck = new CancelCheck(coordinator, taskId, 2);
                                long size = this.fileSize;
                                ProgressCallback progress = new ProgressCallback(coordinator, taskId, size, 2);
                                // The same client sends every MKCOL and the final PUT.
                                HttpClient client = webDav.httpClient;
                                boolean uploaded;
                                upload: {
                                    // A blank path or a non-positive size skips all requests and
                                    // records a failed upload.
                                    if (!StringHelpers.isBlank(remotePath) && size > 0L) {
                                        // A path that yields no segments has no file name to
                                        // upload to and is treated as a failure.
                                        ArrayList segments = WebDavFileSystem.splitPathSegments(remotePath);
                                        String logicalPath;
                                        if (segments.isEmpty()) {
                                            logicalPath = null;
                                        } else if (StringHelpers.endsWith(webDav.baseUrl, "jianguoyun.com", true) && segments.size() == 1) {
                                            // files are not uploaded into the server root here; use an app folder instead
                                            AppLog.info("[WebDAV] Jianguoyun root upload -> /FenriRia/" + CollectionHelpers.last(segments));
                                            // A single-segment path on a base URL ending with the
                                            // checked host suffix is moved into a fixed folder
                                            // under the root, keeping only the file name.
                                            logicalPath = "/FenriRia/" + CollectionHelpers.last(segments);
                                        } else {
                                            logicalPath = remotePath;
                                        }
                                        if (logicalPath != null) {
                                            // Segments are recomputed because logicalPath may
                                            // differ from remotePath after the rewrite above.
                                            ArrayList pathSegments = WebDavFileSystem.splitPathSegments(logicalPath);
                                            int parentsReady;
                                            // With more than one segment, each parent collection
                                            // is created in turn; a single segment has no parent
                                            // and goes straight to the PUT.
                                            if (pathSegments.size() > 1) {
                                                int segmentCount = pathSegments.size();
                                                int depth = 1;
                                                // create every parent collection, shallowest first
                                                while (true) {
                                                    // Stops before the last segment, which is the file
                                                    // itself. For segments a, b and c.txt, MKCOL is sent
                                                    // for a and then for a/b.
                                                    if (depth >= segmentCount) {
                                                        parentsReady = 1;
                                                        break;
                                                    }
                                                    // The parent path is the first depth segments joined
                                                    // with a slash; the 62 is passed to joinToString as
                                                    // is.
                                                    String parentDir = CollectionHelpers.joinToString(CollectionHelpers.take(pathSegments, depth), "/", null, null, null,
                                                            62);
                                                    String collectionUrl = webDav.buildCollectionUrl(parentDir);
                                                    RequestBuilder builder = new RequestBuilder();
                                                    builder.url(collectionUrl);
                                                    builder.method("MKCOL", null);
                                                    // Each request carries the source's Authorization
                                                    // header; nothing is cached between the MKCOL calls
                                                    // and the PUT.
                                                    builder.header("Authorization", webDav.authorizationHeader());
                                                    HttpRequest request = new HttpRequest(builder);
                                                    int created;
                                                    mkcolDone: {
                                                        Throwable error;
                                                        mkcolFailed: {
                                                            HttpResponse response;
                                                            try {
                                                                // A failing call is captured in error and handled
                                                                // like a rejected response: it is logged and the
                                                                // parent counts as not created.
                                                                response = client.newCall(request).execute();
                                                            } catch (Throwable t) {
                                                                error = t;
                                                                break mkcolFailed;
                                                            }
                                                            try {
                                                                int code = response.code;
                                                                // 201 and 204 mean the collection was made; 405 is
                                                                // the status WebDAV returns when MKCOL targets an
                                                                // existing resource, and 307 or 308 are also
                                                                // accepted as success.
                                                                if (code != 201 && code != 204 && code != 405 && code != 307
                                                                        && code != 308) {
                                                                    switch (code) {
                                                                        case 301:
                                                                        case 302:
                                                                        case 303:
                                                                            // 301, 302 and 303 redirects are also taken as the
                                                                            // parent existing, so the loop continues to the next
                                                                            // depth.
                                                                            created = 1;
                                                                            break;
                                                                        default:
                                                                            AppLog.debug("" + code + " url="
                                                                                    + collectionUrl);
                                                                            // Any other status is logged with the collection URL
                                                                            // and stops the parent creation.
                                                                            created = 0;
                                                                            break;
                                                                    }
                                                                } else {
                                                                    created = 1;
                                                                }
                                                            } catch (Throwable t) {
                                                                try {
                                                                    com.facebook.imagepipeline.nativecode.c_2.m(response, t);
                                                                    throw t;
                                                                } catch (Throwable closeOrCause) {
                                                                    error = closeOrCause;
                                                                    break mkcolFailed;
                                                                }
                                                            }
                                                            // A failure while closing the response is treated
                                                            // like a failed request for this parent.
                                                            try {
                                                                response.close();
                                                                break mkcolDone;
                                                            } catch (Throwable t) {
                                                                error = t;
                                                            }
                                                        }
                                                        // Failures from execute, reading the response or
                                                        // closing it end here: the message is logged and the
                                                        // parent counts as not created.
                                                        AppLog.warn(StringConcat.join("", error.getMessage()));
                                                        created = 0;
                                                    }
                                                    // The first parent that cannot be created aborts the
                                                    // loop; deeper parents and the PUT are skipped.
                                                    if (created == 0) {
                                                        AppLog.warn("[WebDAV] MKCOL failed dir=".concat(parentDir));
                                                        parentsReady = 0;
                                                        break;
                                                    }
                                                    depth++;
                                                }
                                            } else {
                                                // A single-segment path has no parent collections,
                                                // so it goes straight to the PUT.
                                                parentsReady = 1;
                                            }
                                            if (parentsReady != 0) {
                                                // The file URL is built from logicalPath, so the
                                                // folder rewrite above also changes where the bytes
                                                // are sent.
                                                String fileUrl = webDav.buildFileUrl(logicalPath);
                                                // The body streams the file with the given length,
                                                // consulting cancelCheck and reporting progress
                                                // while the request is sent.
                                                StreamRequestBody requestBody = new StreamRequestBody(size, cancelCheck, stream, progress);
                                                RequestBuilder builder = new RequestBuilder();
                                                builder.url(fileUrl);
                                                builder.method("PUT", requestBody);
                                                builder.header("Authorization", webDav.authorizationHeader());
                                                HttpRequest request = new HttpRequest(builder);
                                                Throwable error;
                                                putFailed: {
                                                    HttpResponse response;
                                                    try {
                                                        // An exception while sending, including one raised
                                                        // from the streaming body, is captured and leads to
                                                        // the error path that closes the stream.
                                                        response = client.newCall(request).execute();
                                                    } catch (Throwable t) {
                                                        error = t;
                                                        break putFailed;
                                                    }
                                                    putSucceeded: {
                                                        try {
                                                            // A successful status skips the logging below and
                                                            // goes to the success exit.
                                                            if (response.successful) {
                                                                break putSucceeded;
                                                            }
                                                            HttpResponseBody responseBody = response.body;
                                                            String bodyText;
                                                            String snippet;
                                                            // For a rejected PUT, at most the first 400
                                                            // characters of the body are logged, or an empty
                                                            // string when there is no body.
                                                            if (responseBody != null && (bodyText = responseBody.string()) != null) {
                                                                snippet = StringHelpers.take(400, bodyText);
                                                            } else {
                                                                snippet = null;
                                                            }
                                                            String shownBody = snippet == null ? "" : snippet;
                                                            AppLog.warn("[WebDAV] PUT upload failed code=" + response.code
                                                                    + " logical=" + logicalPath + " url=" + fileUrl + " body=" + shownBody);
                                                        } catch (Throwable t) {
                                                            try {
                                                                com.facebook.imagepipeline.nativecode.c_2.m(response, t);
                                                                throw t;
                                                            } catch (Throwable closeOrCause) {
                                                                error = closeOrCause;
                                                                break putFailed;
                                                            }
                                                        }
                                                        // After a rejected PUT the response is closed, then
                                                        // the stream; an exception from that stream close is
                                                        // not caught here and leaves through the outer
                                                        // catch.
                                                        try {
                                                            response.close();
                                                        } catch (Throwable t) {
                                                            error = t;
                                                            break putFailed;
                                                        }
                                                        stream.close();
                                                        uploaded = false;
                                                        break upload;
                                                    }
                                                    // Success path: the response is closed first, and a
                                                    // failure there is still treated as a PUT error.
                                                    try {
                                                        response.close();
                                                    } catch (Throwable t) {
                                                        error = t;
                                                        break putFailed;
                                                    }
                                                    try {
                                                        stream.close();
                                                    } catch (Throwable closeError) {
                                                        com.bumptech.glide.e_2.k(closeError);
                                                    }
                                                    // True only when the server accepted the PUT and its
                                                    // response closed without error.
                                                    uploaded = true;
                                                    break upload;
                                                }
                                                // The error is logged, and the stream is closed in
                                                // the finally even if the logging throws.
                                                try {
                                                    AppLog.error("[WebDAV] PUT upload error: " + error.getMessage());
                                                } finally {
                                                    try {
                                                        stream.close();
                                                    } catch (Throwable closeError) {
                                                        com.bumptech.glide.e_2.k(closeError);
                                                    }
                                                }
                                                uploaded = false;
                                            } else {
                                                // The stream is not used in this case and no PUT is
                                                // sent; the outcome records a failure.
                                                AppLog.warn("[WebDAV] MKCOL parent collections failed path=".concat(logicalPath));
                                                uploaded = false;
                                            }
                                        } else {
                                            uploaded = false;
                                        }
                                    } else {
                                        uploaded = false;
                                    }
                                }
                                // Posts one outcome carrying the path as resolved before any
                                // folder rewrite, the success flag and the size.
                                coordinator.updateItem(taskId, new UploadOutcome(fileName, 1, remotePath, uploaded, size));
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches, checked or not, propagates as itself to the
            // caller of invokeSuspend, and no outcome is posted for the item.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, with its stack trace, is thrown unwrapped; the method never returns
        // normally, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
