/*
 * Copies the archive behind a content URI into a temporary zip in the app cache, capped at
 * 536870912 bytes, then tries two readers in turn to write its cover image to destFile. The first
 * attempt opens the temp file as a ChannelZipFile and passes it, with destFile and its parent
 * directory, to e_2.o. The second attempt passes the temp path, destFile and the password to
 * b_2.t. The method returns true at the first attempt that reports success and false otherwise.
 * The temporary copy is deleted on every path after it is created.
 */
package app.archive3;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import app.drive.AppLog;
import app.zip.extra.ChannelZipFile;

/**
 * Thumbnail / cover extraction for zip-compatible containers (Zip4j + temp-file commons-compress fallback).
 */
public final class ArchiveCoverExtractor {

    /**
     * Copies [uri] to a temp file and writes its cover to [destFile].
     *
     * Order: 1) temp-file commons ZipFile
     *        2) temp-file Zip4j fallback.
     */
    public static boolean extractCover(Context context, Uri uri, String password, File destFile) {
        File cacheDir = destFile.getParentFile();
        // A destination without a parent fails before anything is copied, because the parent
        // directory is needed as an argument for the first attempt.
        if (cacheDir == null) {
            return false;
        }

        // Copy the content to a temp file first.
        File tempZip;
        try {
            // A failure to create the temp file is not caught or logged; the IOException reaches
            // the caller unchecked through sneakyThrow.
            tempZip = File.createTempFile("zip_cov_src_", ".zip", context.getCacheDir());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        try {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // If the resolver yields no stream, the empty temp file is removed and the method
                // gives up at once.
                if (in == null) {
                    //noinspection ResultOfMethodCallIgnored
                    tempZip.delete();
                    tempZip = null;
                    return false;
                }
                try (FileOutputStream wr = new FileOutputStream(tempZip)) {
                    byte[] buf0 = new byte[65536];

                    int n;
                    long copied = 0L;
                    while (true) {
                        n = in.read(buf0);
                        // A read of 0 also ends the loop, not only the -1 end-of-stream value.
                        if (n <= 0) {
                            break;
                        }
                        copied += (long) n;
                        // The limit is checked before the chunk is written, so the chunk that
                        // crosses 512 MiB is never stored. The IOException is caught below, so the
                        // temp file is deleted and the method returns false.
                        if (copied > 512L * 1024L * 1024L) {
                            throw new IOException("zip larger than max for cover temp copy (536870912)");
                        }
                        wr.write(buf0, 0, n);
                    }
                }
            }
            // A copy that produced no bytes is treated like a failed copy, and neither reader is
            // tried.
            if (!tempZip.isFile() || tempZip.length() == 0L) {
                tempZip.delete();
                tempZip = null;
            }
        } catch (Throwable e) {
            AppLog.error("[ArchivePassword] cover copy uri to temp failed: " + e.getMessage());
            if (tempZip != null) {
                tempZip.delete();
                tempZip = null;
            }
        }

        if (tempZip != null) {
            try {
                Object passF = ChannelZipFile.DEFAULT_ENCODING;
                String sp = ChannelZipFile.DEFAULT_ENCODING;
                // Try-with-resources closes this channel-backed zip before the second attempt
                // reads the same temp file.
                try (ChannelZipFile rw = new ChannelZipFile(Files.newByteChannel(tempZip.toPath(), ChannelZipFile.READ_OPTIONS), tempZip.toPath().toAbsolutePath().toString(), sp, true)) {
                    if (com.bumptech.glide.e_2.o(rw, destFile, cacheDir)) {
                        AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> temp-file commons ZipFile success");
                        return true;
                    }
                } catch (Throwable e) {
                    // The error is logged only when l_2.a returns a value. In either case control
                    // falls through to the second attempt.
                    Throwable failure = ui.l_2.a(com.bumptech.glide.e_2.k(e));
                    if (failure != null) {
                        AppLog.error("[ArchivePassword] cover temp-file commons failed: " + failure.getMessage());
                    }
                }
                // This is reached when the first attempt returned false or threw. It is the only
                // attempt that receives the password.
                if (com.facebook.imagepipeline.nativecode.b_2.t(tempZip, destFile, password)) {
                    AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> temp-file zip4j ZipFile success");
                    return true;
                }
            } finally {
                // The finally block still runs after either `return true`, so the temp copy never
                // outlives the call.
                tempZip.delete();
            }
        }
        return false;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
