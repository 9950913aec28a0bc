/*
 * Tracks transfers as a list of TransferItem values held in items, where each change stores a
 * fresh list while holding this coordinator's monitor. A download is queued by masking out
 * providers, rejecting directories, registering a cancel flag under a new UUID and appending a
 * QUEUED item. It then hands a TransferCoroutine, built from the id, the file and the remaining
 * providers, to scope. Helpers serve that work: isCancelled reads the per-id flag,
 * createOutputTarget opens a buffered sink in a document tree or in app storage, openInputStream2
 * reads a URI, and updateItem rewrites the item with a given id.
 */
package app.transfer;

import app.tasks.SuspendTask;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.workdetail.TransferCoroutine;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import datastore.core.FileCleanupAction;

import app.reader.share.SettingsReader;

import uj.b0_2;
import uj.m0_2;

import vi.t_2;

import app.source.SmbFileProvider;
import app.source.CymeVioFileSource;
import app.webdav.WebDavFileSystem;

import cloudauth.SessionFactory;

import app.translate.stages.DocumentUriCloser;

import xj.g0_2;
import xj.l0_2;
import xj.u0_2;

import utils.AppUtils;

import format.FormatKt;

public final class TransferCoordinator {

    private static final String TAG = "TransferCoordinator";

    public final Context context;
    public final SettingsReader settings;
    public final zj.d_2 scope = b0_2.b(com.bumptech.glide.h_2.A(b0_2.c(), m0_2.a));

    /**
     * Every write in this class replaces the whole list through j(null, ...) inside code
     * synchronized on this coordinator, so readers never see a list being edited in place.
     */
    public final u0_2 items = l0_2.c(t_2.a);
    public final g0_2 itemsFlow = new g0_2(items);

    /**
     * Keyed by transfer id; enqueueDownload adds an entry set to false before the item or
     * coroutine exists.
     */
    public final ConcurrentHashMap<String, AtomicBoolean> cancelFlags = new ConcurrentHashMap<>();

    public TransferCoordinator(Context context, SettingsReader settings) {
        this.context = context;
        this.settings = settings;
    }

    // Mask bits 2, 4, 8 and 16 replace the matching provider with null.
    public static void enqueueDownload(TransferCoordinator coordinator, FileObject remoteFile, SmbFileProvider smbProvider, CymeVioFileSource cymeVioProvider, WebDavFileSystem webDavProvider, SessionFactory onlineProvider, int mask) {

        if ((mask & 2) != 0) smbProvider = null;

        if ((mask & 4) != 0) cymeVioProvider = null;

        if ((mask & 8) != 0) webDavProvider = null;

        if ((mask & 16) != 0) onlineProvider = null;

        // Directories and shared names return before any id, flag or item is created, so nothing
        // shows up in the list for them.
        if (Objects.equals(remoteFile.getType(), FileType.Directory.INSTANCE) || Objects.equals(remoteFile.getType(), FileType.SharedName.INSTANCE)) {
            Log.w(TAG, "enqueue download skipped: not a file name=" + remoteFile.getName());

            return;
        }

        // Checked after masking, so mask 30 (2|4|8|16) clears all four providers and always ends
        // here.
        if (smbProvider == null && cymeVioProvider == null && webDavProvider == null && onlineProvider == null) {
            Log.w(TAG, "enqueue download skipped: no provider name=" + remoteFile.getName());

            return;
        }

        // The same random id keys the cancel flag, the list item and the coroutine, so later
        // lookups by id find this transfer.
        String id = UUID.randomUUID().toString();

        // Registering the flag first means isCancelled already has an entry for this id by the
        // time the coroutine can ask.
        coordinator.cancelFlags.put(id, new AtomicBoolean(false));

        long size = remoteFile.getSize();
        // Negative sizes are stored as zero total bytes, e.g. -1 becomes 0, while 2048 stays 2048.
        long safeTotal = size >= 0 ? size : 0L;

        // Reading the current list and storing the extended copy share the monitor that updateItem
        // holds, so a concurrent update cannot be lost between read and write.
        synchronized (coordinator) {
            // Mask 192 sets bits 64 and 128; the constructor checks bit 64, so the error message
            // is null, and bit 256 is clear, so LOCAL_COMIC is kept.
            coordinator.items.j(null, vi.m_2.q0((Collection) coordinator.items.getValue(),
                    new TransferItem(id, TransferKind.DOWNLOAD, remoteFile.getName(), safeTotal, TransferStatus.QUEUED, OpenTarget.LOCAL_COMIC, 192)));
        }

        // Providers cleared by the mask above reach the coroutine as null.
        b0_2.v(coordinator.scope, bk.d_2.c, new TransferCoroutine(coordinator, id, remoteFile, smbProvider, cymeVioProvider, webDavProvider, onlineProvider, null), 2);
    }

    /**
     * Ids that were never registered read as not cancelled rather than failing.
     */
    public final boolean isCancelled(String id) {
        AtomicBoolean flag = (AtomicBoolean) cancelFlags.get(id);

        return flag != null && flag.get();
    }

    // Writes into the configured document tree when it is writable, otherwise into app storage.
    public final DownloadSink createOutputTarget(String fileName, String mimeType) throws IOException {
        SuspendTask suspendTask = new SuspendTask(this, null, 24);

        Uri treeUri = (Uri) b0_2.z(yi.i_2.a, suspendTask);

        // A null tree URI skips all document-tree work and goes straight to the app-storage
        // fallback.
        if (treeUri != null) {
            t5.b_2 tree = t5.a_2.g(this.context, treeUri);
            Uri docUri = tree.d;

            // Requires tree.j() and a write grant (mode 2, where 0 means granted) on the tree's
            // own document URI.
            if (tree.j() && tree.c.checkCallingOrSelfUriPermission(docUri, 2) == 0) {
                Context ctx = tree.c;
                String mime = a.a_2.C(ctx, docUri, "mime_type");
                int flags = (int) a.a_2.B(ctx, docUri, "flags", 0);

                // Accepts a typed document with the delete flag (4), a directory with the
                // create-child flag (8), or a typed document with the write flag (2); a directory
                // whose flags are 0 falls back to app storage.
                if (!TextUtils.isEmpty(mime) && ((flags & 4) != 0 || "vnd.android.document/directory".equals(mime) && (flags & 8) != 0 || !TextUtils.isEmpty(mime) && (flags & 2) != 0)) {
                    Context ctx2 = this.context;
                    ContentResolver resolver = ctx2.getContentResolver();

                    Objects.requireNonNull(resolver);

                    String docId = DocumentsContract.getDocumentId(docUri);
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId);

                    // Names already in the target directory are collected so the new document can
                    // be given one not yet used there.
                    Set<String> existingNames = new LinkedHashSet<>();
                    String[] projection = {"_display_name"};

                    Cursor c = resolver.query(childrenUri, projection, null, null, null);

                    if (c != null) {
                        Closeable closeable = (Closeable) c;

                        try {
                            Cursor it = (Cursor) closeable;
                            int nameIdx = it.getColumnIndex("_display_name");

                            while (it.moveToNext()) {
                                if (nameIdx >= 0) {
                                    String name = it.getString(nameIdx);

                                    if (name != null) existingNames.add(name);
                                }
                            }
                        } catch (Throwable t) {
                            // On a read failure the cursor and the throwable go to c_2.m and the
                            // original throwable then propagates; the normal path closes the
                            // cursor at the end.
                            try {
                                throw t;
                            } finally {
                                com.facebook.imagepipeline.nativecode.c_2.m(closeable, t);
                            }
                        }

                        closeable.close();
                    }

                    // The name is first made unique against the listed names and then sanitized; a
                    // null from sanitizing becomes a timestamped name with prefix download_.
                    String root = AppUtils.uniqueName(fileName, existingNames);
                    String safeName = AppUtils.sanitizeFileName(root);
                    String displayName = safeName == null ? FormatKt.timestampName(System.currentTimeMillis(), "download_") : safeName;

                    Object result;

                    // Exceptions from createDocument do not escape here; the throwable goes to
                    // e_2.k, and any ui.k result is then treated as no document.
                    try {
                        result = DocumentsContract.createDocument(resolver, docUri, mimeType, displayName);
                    } catch (Throwable th) {
                        result = com.bumptech.glide.e_2.k(th);
                    }

                    Uri docUri2 = (Uri) (result instanceof ui.k ? null : result);

                    // With no created document or no output stream, control falls through to the
                    // app-storage path instead of returning.
                    if (docUri2 != null) {
                        OutputStream os = resolver.openOutputStream(docUri2);

                        if (os != null) {
                            BufferedOutputStream stream = new BufferedOutputStream(os);
                            String uriString = docUri2.toString();

                            DocumentUriCloser closer = new DocumentUriCloser(this, resolver, docUri2);

                            return new DownloadSink(stream, uriString, closer);
                        }
                    }
                }
            }
        }

        // Uses the app's external Downloads folder, or the internal files folder when that is
        // null, with a FenriRia subfolder in either case.
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File dir = base == null ? context.getFilesDir() : base;
        File outDir = new File(dir, "FenriRia");
        outDir.mkdirs();

        String sanitizedName = AppUtils.sanitizeFileName(fileName);
        String localName = sanitizedName == null ? FormatKt.timestampName(System.currentTimeMillis(), "download_") : sanitizedName;

        File file = new File(outDir, localName);
        // If the name's canonical parent is not outDir, e.g. a name such as ../x, a timestamped
        // name replaces it so the file stays inside outDir.
        if (!Objects.equals(file.getCanonicalFile().getParentFile(), outDir.getCanonicalFile())) {
            localName = FormatKt.timestampName(System.currentTimeMillis(), "download_");
            file = new File(outDir, localName);
        }

        // Append " (n)" before the extension until the name is free.
        int idx = 1;
        while (file.exists()) {
            int dotIdx = sj.l_2.s0(localName, '.', 0, 6);
            // The suffix goes before the extension only when the dot is past the first character:
            // with book.cbz taken, book (1).cbz is tried and then book (2).cbz, while .nomedia
            // becomes .nomedia (1).
            if (dotIdx > 0) {
                String base2 = localName.substring(0, dotIdx);
                String ext = localName.substring(dotIdx);
                file = new File(outDir, base2 + " (" + idx + ")" + ext);
            } else {
                file = new File(outDir, localName + " (" + idx + ")");
            }
            idx++;
        }

        // A failure to open the fallback file returns null rather than throwing, so callers must
        // handle a null sink.
        try {
            FileOutputStream os = new FileOutputStream(file);
            BufferedOutputStream stream = new BufferedOutputStream(os);
            String uriString = Uri.fromFile(file).toString();
            FileCleanupAction closer = new FileCleanupAction(this, file);

            return new DownloadSink(stream, uriString, closer);

        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Any exception is logged and turned into null, and the resolver may return null as well, so
     * callers must check the result.
     */
    public final InputStream openInputStream2(Uri uri) {
        try {
            return this.context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            Log.e(TAG, "openInputStream failed uri=" + uri, e);

            return null;
        }
    }

    /**
     * Keeps the list order, runs transform on each item whose id matches and copies the rest as
     * they are; the list is stored again even when nothing matched.
     */
    public final synchronized void updateItem(String id, ij.c_2 transform) {
        Iterable<TransferItem> current = (Iterable<TransferItem>) items.getValue();
        ArrayList<TransferItem> updated = new ArrayList<>(vi.n_2.Q(current, 10));
        for (TransferItem item : current) {
            if (Objects.equals(item.id, id)) {
                item = (TransferItem) transform.invoke(item);
            }
            updated.add(item);
        }
        items.j(null, updated);
    }

}
