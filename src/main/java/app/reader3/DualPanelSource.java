/*
 * Immutable pair of a debug key and a page image source, compared and hashed by both fields.
 */
package app.reader3;

import app.lang.Intrinsics;

public final class DualPanelSource {
    public final String debugKey;
    public final PageImageSource provider;

    public DualPanelSource(String str, PageImageSource pageImageSource) {
        // Only debugKey is null-checked. Because equals and hashCode call provider directly,
        // provider must also be non-null.
        Intrinsics.checkNotNullParameter(str, "debugKey");
        this.debugKey = str;
        this.provider = pageImageSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DualPanelSource)) {
            return false;
        }
        DualPanelSource dualPanelSource = (DualPanelSource) obj;
        return Intrinsics.areEqual(this.debugKey, dualPanelSource.debugKey) && this.provider.equals(dualPanelSource.provider);
    }

    public final int hashCode() {
        // Uses the usual 31 multiplier: the debugKey hash times 31, plus the provider hash.
        return this.provider.hashCode() + (this.debugKey.hashCode() * 31);
    }

    public final String toString() {
        return "DualPanelSource(debugKey=" + this.debugKey + ", provider=" + this.provider + ")";
    }
}
