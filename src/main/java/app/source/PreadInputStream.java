/*
 * Adapts a BlockPreadCache to a forward-only InputStream whose cursor starts at 0 and advances by
 * each pread count. A negative count becomes an IOException, and a count of 0 is reported as end
 * of stream (-1).
 */
package app.source;

import java.io.IOException;
import java.io.InputStream;

public final class PreadInputStream extends InputStream {
    public final BlockPreadCache session;
    public long position;

    public PreadInputStream(BlockPreadCache session) {
        this.session = session;
    }

    @Override
    public final int read() throws IOException {
        byte[] buf = new byte[1];
        int pread = session.pread(buf, position, 1);
        if (pread < 0) throw new IOException("PreadSession read failed");
        if (pread == 0) return -1;
        position += 1;
        return buf[0] & 0xFF;
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        jj.l_2.e(bytes, "b");
        if (len == 0) return 0;
        // Bounds are checked only after the zero-length case, so a zero-length request returns 0
        // even with an invalid offset.
        if (off < 0 || len < 0 || off + len > bytes.length) throw new IndexOutOfBoundsException();
        byte[] temp = new byte[len];
        int bytesRead = session.pread(temp, position, len);
        if (bytesRead < 0) throw new IOException("PreadSession read failed");
        if (bytesRead == 0) return -1;
        vi.l_2.V(temp, off, bytes, 0, bytesRead);
        position += bytesRead;
        return bytesRead;
    }
}
