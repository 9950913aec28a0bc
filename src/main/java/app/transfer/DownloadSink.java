/*
 * Value holder pairing a buffered output stream, the local URI string that DownloadResult copies
 * into a completed item, and a Function0 callback. It has data-class style equality, hashing and
 * toString over all three fields.
 */
package app.transfer;

import java.io.BufferedOutputStream;

import app.util.FormatKt;

import kotlin.jvm.functions.Function0;

public final class DownloadSink {
    public final BufferedOutputStream stream;
	public final String localUri;
    public final Function0 deleteOnFailure;

    public DownloadSink(BufferedOutputStream stream, String localUri, Function0 deleteOnFailure) {
        this.stream = stream;
		this.localUri = localUri;
        this.deleteOnFailure = deleteOnFailure;
    }

    @Override
    public final String toString() {
        return "DownloadSink(stream=" + stream + ", localUri=" + localUri + ", deleteOnFailure=" + deleteOnFailure + ")";
    }

    @Override
    public final int hashCode() {
		// Hashes the same three fields that equals compares, so sinks that are equal also hash
		// equal, provided hashStep depends only on its arguments.
		return FormatKt.hashStep(this.stream.hashCode() * 31, 31, this.localUri)
				+ this.deleteOnFailure.hashCode();
	}

    @Override
    public final boolean equals(Object that) {
        // The same instance is equal at once; otherwise every field must match, and a null field
        // on this sink throws NullPointerException, since none is null-checked.
        if (this != that) {
            if (!(that instanceof DownloadSink))
				return false;
            DownloadSink other = (DownloadSink) that;
            if (!(this.stream.equals(other.stream)))
                return false;
			if (!(this.localUri.equals(other.localUri)))
				return false;
			if (!(this.deleteOnFailure.equals(other.deleteOnFailure)))
                return false;
        }
        return true;
    }

}
