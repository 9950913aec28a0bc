/*
 * Adapts a BlockPreadCache to Pdfium's random-access PdfiumSource: the length is the session size,
 * and reads are pread calls at absolute offsets.
 */
package app.archive2;

import io.legere.pdfiumandroid.PdfiumSource;

import app.source.BlockPreadCache;
import com.bumptech.glide.e_2;

public final class PreadPdfiumSource implements PdfiumSource {

    public final BlockPreadCache source;
    public final boolean ownsSource;

    public PreadPdfiumSource(BlockPreadCache blockPreadSession, boolean z) {
        this.source = blockPreadSession;
        this.ownsSource = z;
    }

    @Override
    public final void close() {
        // Closes the session only when ownsSource is set; a close error goes to e_2.k instead of
        // being thrown.
        if (ownsSource) {
            try {
                format.FormatKt.close(source);
            } catch (Throwable th) {
                e_2.k(th);
            }
        }
    }

    @Override
    public final long getLength() {
        return source.getSize();
    }

    @Override
    public final int read(long j2, byte[] bArr, int i2) {
        // A length of zero or less reads 0 bytes. With a size of 1000, offset 1000 or -1 returns
        // -1, and so does a negative pread result.
        if (i2 <= 0) {
            return 0;
        }
        if (j2 < 0 || j2 >= source.getSize()) {
            return -1;
        }
        int pread = source.pread(bArr, j2, i2);
        return pread >= 0 ? pread : -1;
    }
}
