/*
 * Holds an immutable pair of orientation values, the requested one and the one from the
 * configuration, and compares and hashes them by value.
 */
package app.reader2;

import app.format.LogFormatter;

public final class OrientationSnapshot {
    public final int requestedOrientation;
    public final int configurationOrientation;

    public OrientationSnapshot(final int requestedOrientation, final int configurationOrientation) {
        this.requestedOrientation = requestedOrientation;
        this.configurationOrientation = configurationOrientation;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrientationSnapshot)) {
            return false;
        }
        final OrientationSnapshot orientationSnapshot = (OrientationSnapshot)o;
        return this.requestedOrientation == orientationSnapshot.requestedOrientation && this.configurationOrientation == orientationSnapshot.configurationOrientation;
    }

    @Override
    public final int hashCode() {
        // Example: requested 1 and configuration 2 hash to 1 * 31 + 2 = 33; equal snapshots always
        // hash alike because both methods use the same two fields.
        return Integer.hashCode(this.configurationOrientation) + Integer.hashCode(this.requestedOrientation) * 31;
    }

    @Override
    public final String toString() {
        // The text is built by LogFormatter from both values and the fixed label pieces.
        return LogFormatter.format(this.requestedOrientation, this.configurationOrientation, "ReaderOrientationSnapshot(requestedOrientation=", ", configurationOrientation=", ")");
    }
}
