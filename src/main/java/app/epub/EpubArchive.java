/*
 * Wraps a zip file and indexes its entries once, at construction, in a LinkedHashMap keyed by the
 * name normalised through i_2.u. readBytes, extractTo and getEntrySize normalise the requested
 * path with the same call, so a lookup only hits when both forms agree. Failures are handled
 * differently by each method: readBytes rethrows any failure unchecked, extractTo turns it into
 * false, and close hands it to e_2.k.
 */
package app.epub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import app.archive2.ValueMapper;

import jj.l_2;

import n2.f0_2;

import app.zip.extra.h0_2;
import app.zip.extra.x0_2;

public final class EpubArchive implements ContentArchive {
    public final LinkedHashMap entriesByName;
    public final x0_2 zipFile;

    public EpubArchive(final x0_2 zipFile) {
        super();
        this.zipFile = zipFile;
        final Enumeration enumeration = Collections.enumeration(zipFile.a);
        l_2.d(enumeration, "getEntries(...)");
        final rj.i_2 esEntries = rj.k.M(new f0_2(enumeration));
        final ValueMapper entryFilter = new ValueMapper(10);
        // Only entries that pass this rj.g_2 filter with the ValueMapper(10) predicate are
        // indexed, so an entry it drops cannot be found by path later.
        final rj.g_2 filteredEntries = new rj.g_2(esEntries, true, entryFilter);
        final LinkedHashMap destination = new LinkedHashMap<>();
        final rj.f_2 iterator2 = new rj.f_2(filteredEntries);
        while (iterator2.hasNext()) {
            final Object o = iterator2.next();
            final String key = ((h0_2) o).getName();
            l_2.d(key, "getName(...)");
            // If two entries normalise to the same key, put overwrites the first, so only the
            // later entry stays reachable.
            destination.put(com.bumptech.glide.i_2.u(key), o);
        }
        entriesByName = destination;
    }

    @Override public final byte[] readBytes(final String fpath) {
        try {
            l_2.e(fpath, "path");
            final h0_2 zipEntry = (h0_2) entriesByName.get(com.bumptech.glide.i_2.u(fpath));
            // An unknown path returns null instead of throwing, so callers must treat null as
            // missing.
            if (zipEntry == null) {
                return null;
            }
            final InputStream inputStream = zipFile.e(zipEntry);
            final byte[] readAllBytes;
            try {
                l_2.b(inputStream);
                readAllBytes = com.facebook.imagepipeline.nativecode.b_2.H(inputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    com.facebook.imagepipeline.nativecode.c_2.m(inputStream, e);
                }
            }
            inputStream.close();
            return readAllBytes;
        } catch (Throwable thrown) {
            // Checked I/O exceptions from the zip read escape undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override public final boolean extractTo(final File destFile, final String fpath) {
        l_2.e(fpath, "path");
        final h0_2 zipEntry = (h0_2) entriesByName.get(com.bumptech.glide.i_2.u(fpath));
        if (zipEntry == null) {
            return false;
        }
        // Parent directories are created first so that FileOutputStream can open the destination,
        // and the result of mkdirs is ignored.
        final File parentFile = destFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Any failure while reading, writing or closing yields false.
        try {
            final InputStream inputStream = zipFile.e(zipEntry);
            try {
                final FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                try {
                    l_2.b(inputStream);
                    com.facebook.imagepipeline.nativecode.b_2.l(inputStream, fileOutputStream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        com.facebook.imagepipeline.nativecode.c_2.m(fileOutputStream, e);
                    }
                }
                fileOutputStream.close();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    com.facebook.imagepipeline.nativecode.c_2.m(inputStream, e);
                }
            }
            inputStream.close();
            // Success needs a regular file that is not empty, so a zero-byte entry reports false
            // even after a correct copy.
            return destFile.isFile() && destFile.length() > 0L;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override public final void close() {
        try {
            zipFile.close();
        } catch (Throwable e) {
            com.bumptech.glide.e_2.k(e);
        }
    }

    @Override public final long getEntrySize(final String fpath) {
        l_2.e(fpath, "path");
        final h0_2 zipEntry = (h0_2) entriesByName.get(com.bumptech.glide.i_2.u(fpath));

        long compressedSize5 = 0L;
        if (zipEntry != null) {
            // Field b is returned when it is not negative. Otherwise the compressed size is
            // returned if it is not negative, else 0. For example, b=-1 with compressed size 512
            // gives 512, both at -1 give 0, and a missing entry gives 0.
            final long size = zipEntry.b;
            if (size >= 0L) {
                return size;
            }
            if (zipEntry.getCompressedSize() >= 0L) {
                compressedSize5 = zipEntry.getCompressedSize();
            }
        }
        return compressedSize5;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
