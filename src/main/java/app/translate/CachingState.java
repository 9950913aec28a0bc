/*
 * A TranslateState variant that carries one integer progress value, with equality, hashing and the
 * text form all derived from that field alone.
 */
package app.translate;

import app.ui.ComposerHelper;

public final class CachingState extends TranslateState {
    public final int progress;

    public CachingState(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, including the other TranslateState subclasses, compares unequal even
        // when its progress is the same.
        if (!(other instanceof CachingState) || this.progress != ((CachingState) other).progress) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return ComposerHelper.concatInt(this.progress, "CachingTranslatedImage(progress=", ")");
    }
}
