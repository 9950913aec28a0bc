/*
 * Value holder pairing an optional local cover file with optional reading progress. Equality and
 * hashing treat null fields as ordinary values.
 */
package app.workdetail;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDetailLocalContext {
    public final File localCoverFile;
    public final WorkDetailReadingProgress readingProgress;

    public WorkDetailLocalContext(File localCoverFile, WorkDetailReadingProgress readingProgress) {
        this.localCoverFile = localCoverFile;
        this.readingProgress = readingProgress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkDetailLocalContext)) {
            return false;
        }
        WorkDetailLocalContext other = (WorkDetailLocalContext) o;
        if (!Intrinsics.areEqual(localCoverFile, other.localCoverFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(readingProgress, other.readingProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        File localCoverFile = this.localCoverFile;
        // A null field adds 0, so the hash is 31 times the cover hash plus the progress hash. With
        // both null it is 0; with a null cover and progress hash p it is p.
        int i = (localCoverFile == null ? 0 : localCoverFile.hashCode()) * 31;
        WorkDetailReadingProgress readingProgress = this.readingProgress;
        return i + (readingProgress != null ? readingProgress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WorkDetailLocalContext(localCoverFile=" + localCoverFile + ", readingProgress=" + readingProgress + ")";
    }

    // Bits of mask mark arguments that take their default value
    public WorkDetailLocalContext(File file, WorkDetailReadingProgress progress, int mask) {
        // Bit 1 drops the file and bit 2 drops the progress. Mask 3 gives both null, and mask 2
        // keeps the file but sets progress to null.
        this((mask & 1) != 0 ? null : file, (mask & 2) != 0 ? null : progress);
    }
}
