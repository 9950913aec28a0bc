/*
 * Decompresses zstd data read from a BufferedInputStream. The buffered stream is wrapped in an
 * InputStreamSource and a SourceAdapter, which feeds a ZstdInputStream. Every InputStream method
 * is forwarded to that stream, except skip and zero-length reads, which are handled here.
 */
package app.zstd;

import adapter.SourceAdapter;
import adapter.SourceAdapterBuilder;

import buffers.SkipBuffer;
import buffers.SkipBuffers;

import com.github.luben.zstd.ZstdInputStream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import source.InputStreamSource;

import streams.InputStreamBase;

public final class ZstdDecompressInputStream extends InputStreamBase {
    public final ZstdInputStream zstdStream;

    public ZstdDecompressInputStream(BufferedInputStream bufferedInputStream) throws IOException {
        SourceAdapterBuilder builder = SourceAdapter.builder();
        builder.source = new InputStreamSource(bufferedInputStream);
        this.zstdStream = new ZstdInputStream(new SourceAdapter(builder));
    }

    @Override
    public final int available() throws IOException {
        return this.zstdStream.available();
    }

    @Override
    public final void close() throws IOException {
        this.zstdStream.close();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.zstdStream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.zstdStream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        return this.zstdStream.read();
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.zstdStream.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        InputStream inputStream = this.zstdStream;
        SkipBuffer skipBuffer = SkipBuffers.shared;
        // A negative count is rejected rather than treated as zero.
        if (count < 0) {
            throw new IllegalArgumentException("Skip count must be non-negative, actual: " + count);
        }
        long remaining = count;
        // Skipping reads decompressed bytes into a scratch buffer and discards them, asking for at
        // most one buffer's worth per read.
        while (remaining > 0) {
            byte[] scratch = SkipBuffers.acquire();
            int length = (int) Math.min(remaining, scratch.length);
            long read = inputStream.read(scratch, 0, length);
            // End of stream stops the loop early, so the result is the number of bytes actually
            // skipped. Asking to skip 100 when only 40 remain returns 40.
            if (read < 0) {
                break;
            }
            remaining -= read;
        }
        return count - remaining;
    }

    @Override
    public final String toString() {
        return this.zstdStream.toString();
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // Goes through the three-argument read so the zero-length check applies here as well.
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // A zero-length request returns 0 at once, without touching the zstd stream.
        if (len == 0) {
            return 0;
        }
        return this.zstdStream.read(b, off, len);
    }
}
