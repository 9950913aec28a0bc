/*
 * Streams exactly length bytes from an InputStream as an octet-stream request body, in chunks of
 * up to 262144 bytes. Before each chunk it polls cancelSignal and sleeps while the signal returns
 * true. After each chunk it reports the running total of bytes written to the listener.
 */
package app.webdav;

import java.io.IOException;
import java.io.InputStream;

import app.image.ui.ImageState;
import app.text.MediaTypeCompanion;
import app.transfer.CanvasSeriesPainter;
import app.transfer.StringFlagCheck;

import bytesink.BufferedSink;

import http3.MediaType;
import http3.RequestBody2;

public final class StreamRequestBody extends RequestBody2 {
    public final long length;
    public final StringFlagCheck cancelSignal;
    public final InputStream source;
    public final CanvasSeriesPainter listener;

    public StreamRequestBody(long length, StringFlagCheck cancelSignal, InputStream source, CanvasSeriesPainter progressListener) {
        this.length = length;
        this.cancelSignal = cancelSignal;
        this.source = source;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        MediaTypeCompanion mediaTypeCompanion = MediaType.Companion;
        return ImageState.parseMimeType("application/octet-stream");
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[262144];
        long written = 0;
        while (written < this.length) {
            // Waits as long as the signal is set.
            while ((Boolean) this.cancelSignal.invoke()) {
                try {
                    Thread.sleep(120L);
                } catch (InterruptedException e) {
                    // The interrupt is rethrown as the original InterruptedException, even though
                    // writeTo declares only IOException.
                    throw sneakyThrow(e);
                }
            }
            // Requests no more than what is left. For length 600000 the requests are 262144,
            // 262144 and then 75712. read may return fewer bytes, and the loop simply continues.
            int count = (int) Math.min(262144L, this.length - written);
            int read = this.source.read(buffer, 0, count);
            // A source that ends before length bytes fails the upload with a message such as
            // "short read at 524288/600000".
            if (read <= 0) {
                throw new IOException("short read at " + written + "/" + this.length);
            }
            sink.write(read, buffer);
            written += read;
            this.listener.invoke(Long.valueOf(written));
        }
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
