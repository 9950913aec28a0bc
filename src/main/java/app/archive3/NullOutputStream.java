/*
 * An output stream that silently discards every byte written to it.
 */
package app.archive3;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {

    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
