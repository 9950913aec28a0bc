/*
 * Immutable value pairing a comic translation book summary with the coverUsesImageTab flag;
 * equals, hashCode and toString all cover both fields.
 */
package app.history.ui;

import app.bookmark2.ComicTranslationBookSummary;

import kotlin.jvm.internal.Intrinsics;

public final class ComicTranslationDetailNavHint {
    public final boolean coverUsesImageTab;
    public final ComicTranslationBookSummary summary;

    public ComicTranslationDetailNavHint(ComicTranslationBookSummary summary, boolean coverUsesImageTab) {
        // Fails at once on a null summary, so summary is never null and hashCode can call it
        // directly.
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.summary = summary;
        this.coverUsesImageTab = coverUsesImageTab;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComicTranslationDetailNavHint)) {
            return false;
        }
        ComicTranslationDetailNavHint that = (ComicTranslationDetailNavHint) other;
        return Intrinsics.areEqual(this.summary, that.summary) && this.coverUsesImageTab == that.coverUsesImageTab;
    }

    public int hashCode() {
        int result = this.summary.hashCode();
        // Uses the usual 31-multiplier combine; for example, a summary hash of 2 with the flag
        // true gives 2 * 31 + 1231 = 1293, since Boolean.hashCode is 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.coverUsesImageTab) + (result * 31);
    }

    public String toString() {
        ComicTranslationBookSummary comicTranslationBookSummary = this.summary;
        boolean usesImageTab = this.coverUsesImageTab;
        return "ComicTranslationDetailNavHint(summary=" + comicTranslationBookSummary + ", coverUsesImageTab=" + usesImageTab + ")";
    }
}
