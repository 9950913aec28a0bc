/*
 * Exposes bytes from offset 0 up to limit of a BlockPreadCache as a seekable 7-Zip-JBinding stream
 * with its own cursor in position. read fetches at the cursor through session.pread and advances
 * it by the count returned. seek moves the cursor relative to the start, the cursor or limit.
 */
package app.source;

import net.sf.sevenzipjbinding.IInStream;
import net.sf.sevenzipjbinding.SevenZipException;

import app.text.FormatKt;
import app.ui.ComposerHelper;
import com.bumptech.glide.g_2;
import jj.l_2;

public final class PreadInStream implements IInStream {
    public long position;
    public final BlockPreadCache session;
    public final long limit;

    public PreadInStream(BlockPreadCache session, long limit) {
        this.session = session;
        this.limit = limit;
    }

    @Override
    public final void close() {}

    @Override
    public final int read(byte[] bytes) throws SevenZipException {
        l_2.e(bytes, "bytes");
        long remaining = limit - position;
        // The count is capped by what is left before limit. With limit 100 and position 95, a
        // 10-byte buffer asks for only 5 bytes; at or past limit the read returns 0 without
        // calling pread.
        int toRead = (int) Math.min(bytes.length, remaining);
        if (toRead <= 0) return 0;
        int pread = session.pread(bytes, position, toRead);
        if (pread < 0) throw new SevenZipException(FormatKt.n(position, "PreadSession random read failed at offset="));
        position += pread;
        return pread;
    }

    @Override
    public final long seek(long offset, int whence) throws SevenZipException {
        // whence: 0 = from start, 1 = from current position, 2 = from end
        long base;
        if (whence == 0) {
            base = offset;
        } else if (whence == 1) {
            base = position + offset;
        } else if (whence == 2) {
            base = limit + offset;
        } else {
            throw new SevenZipException(ComposerHelper.e(whence, "Unknown seek origin: "));
        }
        position = g_2.f(base, 0L, limit);
        return position;
    }
}
