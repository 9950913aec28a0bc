/*
 * A cover key that identifies a cover by a custom File. Equality and hash follow java.io.File,
 * which compares abstract pathnames, so two different spellings of the same path make different
 * keys.
 */
package app.cover2;

import java.io.File;

/**
 * Cover key backed by a custom cover file.
 */
public final class CustomFileKey extends CoverKey {
    public final File file;

    public CustomFileKey(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomFileKey)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.file, ((CustomFileKey) other).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "CustomFile(file=" + file + ")";
    }
}
