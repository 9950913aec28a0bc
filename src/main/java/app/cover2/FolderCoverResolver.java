/*
 * Coroutine body that finds or produces a cover image File for one folder entry, returning null
 * when it cannot. It first looks under cacheDir for an existing non-empty cover, by the entry's
 * URI and then through coverFileFor. An image entry is copied into a fresh temp file. A paged book
 * is loaded through Glide with the bookCoverCache option, and then the same two lookups run again.
 * Any other entry type gives null.
 */
package app.cover2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.bookmark2.LocalContentProtocol;
import app.function.Function2;

import aj.SuspendLambda;

import h9.LayoutConfig;
import h9.ResultFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import jj.Intrinsics;

import app.keys.ExecutorHolder;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import uj.CoroutineScope;

import ui.Unit;

import v9.FormatKt;

import yi.Continuation;

public final class FolderCoverResolver extends SuspendLambda implements Function2 {
    public final FileObject folder;
    public final File cacheDir;
    public final Context context;

    public FolderCoverResolver(FileObject fileObject, File file, Context context, Continuation continuation) {
        super(2, continuation);
        this.folder = fileObject;
        this.cacheDir = file;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same folder, cacheDir and context, so invoke
        // can be called again for a new run.
        return new FolderCoverResolver(this.folder, this.cacheDir, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FolderCoverResolver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            com.bumptech.glide.e_2.C(obj);
            FileObject fileObject = this.folder;
            String coverUri;
            // Local entries use stableStorageUri and the others use uri. That one string serves
            // both as the cache lookup key and as the Glide source.
            if (Intrinsics.a(fileObject.getProtocolType(), LocalContentProtocol.LOCAL)) {
                coverUri = fileObject.stableStorageUri();
            } else {
                coverUri = fileObject.uri();
            }
            File cachedCover = CoverManager.findCachedCover(this.cacheDir, coverUri);
            // A cached cover counts only if it is a regular file with a length above zero; an
            // empty file falls through to the next lookup.
            if (cachedCover != null && cachedCover.isFile() && cachedCover.length() > 0) {
                return cachedCover;
            }
            File coverFile = CoverManager.coverFileFor(this.cacheDir, fileObject);
            if (coverFile.isFile() && coverFile.length() > 0) {
                return coverFile;
            }
            boolean found = false;
            if (Intrinsics.a(fileObject.getType(), FileType.ImageFile.INSTANCE)) {
                String imageUri = fileObject.uri();
                // createTempFile sits outside the inner try, so if it throws, the error reaches
                // the outer catch and is rethrown rather than logged.
                File tempFile = File.createTempFile("folder_img_", ".tmp", this.cacheDir);
                try {
                    InputStream inputStream = this.context.getContentResolver().openInputStream(Uri.parse(imageUri));
                    // A null stream leaves found false, so the empty temp file is deleted below
                    // and null is returned.
                    if (inputStream != null) {
                        try {
                            Intrinsics.b(tempFile);
                            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                            try {
                                com.facebook.imagepipeline.nativecode.b_2.l(inputStream, fileOutputStream);
                            } catch (Throwable copyError) {
                                com.facebook.imagepipeline.nativecode.c_2.m(fileOutputStream, copyError);
                                throw copyError;
                            }
                            fileOutputStream.close();
                            if (tempFile.length() > 0) {
                                found = true;
                            }
                        } catch (Throwable writeError) {
                            com.facebook.imagepipeline.nativecode.c_2.m(inputStream, writeError);
                            throw writeError;
                        }
                        inputStream.close();
                    }
                } catch (Throwable error) {
                    // Any failure while opening, copying or closing deletes the temp file, logs
                    // the URI and message, and returns null instead of propagating.
                    tempFile.delete();
                    Log.e("FolderCoverFromBookCover", FormatKt.o("copyImageUriToTemp failed uri=", imageUri, " msg=", error.getMessage(), "message"), error);
                    return null;
                }
                if (found) {
                    // The temp file is returned as it is; nothing here deletes it later.
                    return tempFile;
                }
                tempFile.delete();
                return null;
            }
            // Entries that are neither images nor paged books get no cover.
            if (!fileObject.getType().isPagedBookFile()) {
                return null;
            }
            File renderedCoverFile;
            try {
                // Loading the book through the image pipeline writes its cover into the cache directory.
                com.bumptech.glide.p_2 request = com.bumptech.glide.d_2.c(this.context.getApplicationContext()).o().F(coverUri).A_2(new LayoutConfig().q(CoverManager.bookCoverCache, this.cacheDir));
                ResultFuture resultFuture = new ResultFuture();
                request.D(resultFuture, resultFuture, ExecutorHolder.directExecutor);
                // get() blocks this thread until the request completes or fails. A failure raised
                // from get is logged below and gives null.
                resultFuture.get();
                // The rendered cover is looked up the same two ways as before, in the same order.
                File renderedCover = CoverManager.findCachedCover(this.cacheDir, coverUri);
                if (renderedCover != null && renderedCover.isFile() && renderedCover.length() > 0) {
                    return renderedCover;
                }
                renderedCoverFile = CoverManager.coverFileFor(this.cacheDir, fileObject);
                if (renderedCoverFile.isFile() && renderedCoverFile.length() > 0) {
                    found = true;
                }
            } catch (Throwable error) {
                Log.e("FolderCoverFromBookCover", FormatKt.o("resolveCoverFile failed uri=", coverUri, " msg=", error.getMessage(), "message"), error);
                return null;
            }
            // found stays false when neither lookup finds a non-empty file, so the result is null
            // even when get() returned normally.
            if (found) {
                return renderedCoverFile;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
