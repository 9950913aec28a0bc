/*
 * Immutable value pairing a long index and a long netMs with a SampleSizing source, with equality,
 * hashing and a text form built over all three fields.
 */
package app.source;

import app.ui.ComposerHelper;

public final class BlockOp {
    public final long index;
    public final SampleSizing source;
    public final long netMs;

    public BlockOp(long index, SampleSizing source, long netMs) {
        this.index = index;
        this.source = source;
        this.netMs = netMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockOp)) {
            return false;
        }
        BlockOp blockOp = (BlockOp) obj;
        if (this.index != blockOp.index) {
            return false;
        }
        // The source is compared by reference, not with equals, so two BlockOps holding equal but
        // distinct source objects are unequal.
        if (this.source != blockOp.source) {
            return false;
        }
        return this.netMs == blockOp.netMs;
    }

    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.index) * 31;
        // Calls source.hashCode(), so hashing a BlockOp whose source is null throws
        // NullPointerException even though equals accepts a null source.
        int i1 = (this.source.hashCode() + i) * 31;
        return Long.hashCode(this.netMs) + i1;
    }

    @Override
    public final String toString() {
        return ComposerHelper.appendAndFinish(new StringBuilder("BlockOp(index=").append(this.index).append(", source=").append(this.source), ", netMs=", this.netMs, ")");
    }
}
