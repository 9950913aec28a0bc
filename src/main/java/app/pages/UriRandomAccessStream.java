/*
 * Lets 7-Zip-JBinding read a content URI as a seekable IInStream on top of a forward-only
 * FileInputStream opened on a read-only descriptor. The position field tracks the logical offset.
 * A forward seek skips bytes, while a backward seek reopens the descriptor and skips again from
 * the start, so rewinding costs time in proportion to the target offset. The size is taken once
 * from the stream's channel when the object is built.
 */
package app.pages;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;

import net.sf.sevenzipjbinding.IInStream;
import net.sf.sevenzipjbinding.SevenZipException;

public final class UriRandomAccessStream implements IInStream {
    public ParcelFileDescriptor descriptor;
    public FileInputStream stream;
    public Uri uri;
    public ContentResolver resolver;
    public long position;
    public long size;

    public UriRandomAccessStream(Context context, Uri uri) {
        descriptor = null;
        stream = null;
        try {
            this.resolver = context.getContentResolver();
            this.uri = uri;
            // reopen creates the descriptor and the stream that the size is then read from, so it
            // must run first.
            reopen();
            size = stream.getChannel().size();
        } catch (IOException io) {
            // The IOException is rethrown unchecked because the constructor declares no checked
            // exceptions.
            throw sneakyThrow(io);
        }
    }

    @Override
    public void close() {
        try {
            stream.close();
            descriptor.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public void reopen() throws IOException {
        // The old stream and descriptor are closed before new ones are opened, so repeated
        // backward seeks don't pile up open handles; the fresh stream starts at offset 0.
        if (stream != null)
            stream.close();
        if (descriptor != null)
            descriptor.close();
        descriptor = resolver.openFileDescriptor(uri, "r");
        if (descriptor != null)
            stream = new FileInputStream(descriptor.getFileDescriptor());
    }

    /**
     * Skips exactly count bytes. If skip() falls short, the rest is read one byte at a time: count
     * 10 with skip returning 6 reads up to 4 more bytes, and reaching the end first throws
     * EOFException. Skipping past count throws IOException, and a count of zero or less does
     * nothing.
     */
    public void skipBytes(long count) throws IOException {
        if (count > 0) {
            long curCount = stream.skip(count);
            if (curCount < count) {
                // Read the remainder byte by byte
                while (true) {
                    count -= curCount;
                    if (count <= 0 || stream.read() == -1) {
                        break;
                    }
                    curCount = 1;
                }
                if (count != 0) {
                    throw new EOFException();
                }
            } else if (curCount != count) {
                throw new IOException("Unable to skip exactly");
            }
        }
    }

    @Override
    public int read(byte[] data) throws SevenZipException {
        try {
            int count = stream.read(data);
            // The position advances only by the bytes actually read; end of stream (-1) is
            // reported to 7-Zip as 0 bytes read.
            position += Math.max(count, 0);
            if (count != data.length && count < 0) {
                count = 0;
            }
            return count;
        } catch (IOException e) {
            throw new SevenZipException(e);
        }
    }

    @Override
    public long seek(long offset, int seekOrigin) throws SevenZipException {
        // diff is the move from the current position for each origin, e.g. SEEK_END with offset -4
        // on a 100-byte stream at position 30 gives diff 66, which lands at 96.
        long diff = 0;
        long length = size;
        switch (seekOrigin) {
            case SEEK_SET:
                diff = offset - position;
                break;
            case SEEK_CUR:
                diff = offset;
                break;
            case SEEK_END:
                diff = offset + length - position;
                break;
        }
        if (position + diff > length) {
            position = length;
        }

        try {
            if (diff != 0) {
                // Seeking backwards reopens the stream and skips from the start
                if (diff < 0) {
                    // Going backward reopens the stream at 0 and then skips position+diff bytes to
                    // reach the absolute target, e.g. position 50 and diff -20 skip 30.
                    reopen();
                    skipBytes(position + diff);
                } else {
                    skipBytes(diff);
                }
            }
        } catch (IOException e) {
            throw new SevenZipException(e);
        }

        // The position is updated only after skipping succeeds; an IOException becomes a
        // SevenZipException and leaves the position unchanged.
        position += diff;
        return position;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
