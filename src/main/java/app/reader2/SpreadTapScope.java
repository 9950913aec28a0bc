/*
 * Immutable pair of a horizontal panel origin and a packed spread size, used to move packed tap
 * offsets. It compares, hashes and prints through y3.l_2 for the size.
 */
package app.reader2;

public final class SpreadTapScope {
    public final float panelOriginX;
    public final long spreadSize;

    public SpreadTapScope(long spreadSize, float panelOriginX) {
        this.panelOriginX = panelOriginX;
        this.spreadSize = spreadSize;
    }

    // Takes a packed offset and returns it with x moved by panelOriginX.
    public final long shiftByPanelOrigin(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32)) + this.panelOriginX;
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        long xBits = Float.floatToRawIntBits(x);
        // The mask keeps y's sign bit from spreading into the high half, which would overwrite x
        // when the two are joined with OR.
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpreadTapScope)) {
            return false;
        }
        SpreadTapScope spreadTapScope = (SpreadTapScope) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0f apart from -0f, which matches
        // Float.hashCode.
        return Float.compare(this.panelOriginX, spreadTapScope.panelOriginX) == 0 && y3.l_2.a(this.spreadSize, spreadTapScope.spreadSize);
    }

    public final int hashCode() {
        // Combines the two fields as spreadSize hash + 31 × origin hash, so equal scopes give
        // equal hashes.
        return Long.hashCode(this.spreadSize) + Float.hashCode(this.panelOriginX) * 31;
    }

    public final String toString() {
        return "SpreadTapScope(panelOriginX=" + this.panelOriginX + ", spreadSize=" + y3.l_2.b(this.spreadSize) + ")";
    }
}
