/*
 * Serves pages from an archive described by an ArchiveSource, in a given format and with an
 * optional password, and locates its cache directory and cover image. prepareAsync hands an
 * ArchiveOpenBlock for this reader to a suspending call. extractPage offers a zip4j extraction
 * path for ZIP archives only. close tears down the open handles and the stream under a shared lock
 * before releasing the source.
 */
package app.cache;

import app.archive2.ArchiveFormat;
import app.archive2.ArchivePageSource;
import app.archive2.PdfArchiveOpener;
import app.archive2.ValueMapper;
import app.archive2.ZipFormat;
import app.archive3.NullOutputStream;
import app.archive3.Zip4jFallbackExtractor;
import app.biometric.AppUtils;
import app.drive.AppLog;
import app.filebrowser.ArchiveOpenBlock;
import app.ui.ComposerHelper;
import app.ui.SwitchSupplier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

import jj.Intrinsics;

import net.sf.sevenzipjbinding.IInStream;

import pl.ArchiveHandle;

import app.text.Charsets;

import ui.Unit;

import uj.b0_2;

import vi.ArraysKt;

import wj.ExtractionContext;

import yi.Continuation;

import zi.CoroutineSingletons;

public final class ArchiveReader extends ArchivePageSource {

    /**
     * Closed by close while holding the PdfArchiveOpener.INSTANCE lock.
     */
    public IInStream inStream;
    /**
     * Returned by getSource. close closes it and sets it to null, so getSource returns null
     * afterwards.
     */
    public ArchiveHandle cachedArchive;
    public final ArchiveSource source;
    public final ArchiveFormat format;
    public final String password;

    public ArchiveReader(
            ArchiveSource source,
            ArchiveFormat format,
            String password
    ) {
        super();
        this.source = source;
        this.format = format;
        this.password = password;
    }

    @Override
    public final InputStream openPageStream(int index) {
        return null;
    }


    @Override
    public final ArchiveHandle getSource() {
        return cachedArchive;
    }

    /**
     * Passes an ArchiveOpenBlock for this reader to b0_2.G with the caller's continuation. If that
     * call suspends, COROUTINE_SUSPENDED is passed up so the caller suspends too; otherwise its
     * result is dropped and Unit is returned.
     */
    public final Object prepareAsync(Continuation continuation) {
        Object result = b0_2.G(bk.d_2.c, new ArchiveOpenBlock(this, null, 11), continuation);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Boolean extractPage(File cacheFile, ExtractionContext context) throws IOException {
        // Any format other than ZipFormat.INSTANCE returns false without touching cacheFile.
        if (!Intrinsics.a(format, ZipFormat.INSTANCE)) {
            return false;
        }

        AppLog.i("[ArchivePassword] SMBArchiveReader -> try zip4j fallback");
        NullOutputStream outputStream = Zip4jFallbackExtractor.EMPTY_SINK;

        SwitchSupplier zip4jExtractor = new SwitchSupplier(
                27, this
        );

        List pages = getPages();

        // True is returned only if this call returns normally; any exception it throws propagates
        // out of extractPage.
        Zip4jFallbackExtractor.extractWithFallback(
                zip4jExtractor,
                password,
                pages,
                cacheFile,
                context
        );

        AppLog.i("[ArchivePassword] SMBArchiveReader -> zip4j fallback success");

        return true;
    }



    @Override
    public final void close() {
        try {
            if (cachedArchive != null) {
                cachedArchive.close();
            }

            cachedArchive = null;

            // Both closes run while holding the PdfArchiveOpener.INSTANCE monitor, so they cannot
            // overlap with other code synchronized on that object.
            synchronized (PdfArchiveOpener.INSTANCE) {
                if (archive != null) {
                    archive.close();
                }

                IInStream inStream = this.inStream;
                if (inStream != null) {
                    inStream.close();
                }
            }

            // The source is released last, after the handles reading from it are closed. A failure
            // in any earlier step skips the release and is rethrown unchecked through sneakyThrow.
            source.release();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final File getCoverFile(File cacheDirectory) {
        try {
            // A non-null cache key is used as the name directly, e.g. key abc gives
            // cover_abc.webp. Otherwise the name comes from a SHA-256 of the UTF-8 path, with each
            // byte mapped by ValueMapper(13) and joined with no separator.
            String fileName = source.getCacheKey();

            if (fileName == null) {
                String path = source.getPath();

                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = path.getBytes(Charsets.UTF_8);

                byte[] hash = digest.digest(bytes);

                fileName = ArraysKt.n0(hash, "", new ValueMapper(13), 30);
            }

            String coverName = ComposerHelper.concat("cover_", fileName, ".webp");

            return new File(cacheDirectory, coverName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final File getCacheFile(File cacheDirectory) {
        // The directory name is AppUtils.getBaseName of the source path with a backslash argument.
        // The directory is created when missing and is returned in both cases.
        String baseName = AppUtils.getBaseName(source.getPath(), "\\");
        File cacheFile = new File(cacheDirectory, baseName);

        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }

        return cacheFile;
    }

    // Rethrows checked exceptions from overrides that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
