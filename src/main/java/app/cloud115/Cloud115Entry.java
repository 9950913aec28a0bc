/*
 * Immutable value describing one entry of a 115 drive listing: its id, name, display path, folder
 * flag, size and modification time in milliseconds. Equality and hashing cover all six fields, so
 * two entries match only when every field matches, and toString prints each field.
 */
package app.cloud115;

import http.FloatAnimationHelper;

import app.ui.ComposerHelper;

import format.FormatKt;

import logging.LogFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class Cloud115Entry {
    public final String fileId;
    public final String name;
    public final String pathDisplay;
    public final boolean isFolder;
    public final long size;
    public final long mtimeMillis;

    /**
     * Parameters come in a different order from the fields, with size and mtimeMillis first. Only
     * pathDisplay is checked for null; fileId and name may be null, and hashCode maps a null
     * fileId to 0.
     */
    public Cloud115Entry(long size, long mtimeMillis, String fileId, String name, String pathDisplay, boolean isFolder) {
        Intrinsics.checkNotNullParameter(pathDisplay, "pathDisplay");
        this.fileId = fileId;
        this.name = name;
        this.pathDisplay = pathDisplay;
        this.isFolder = isFolder;
        this.size = size;
        this.mtimeMillis = mtimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Cloud115Entry)) {
            return false;
        }
        Cloud115Entry cloud115Entry = (Cloud115Entry) obj;
        if (!Intrinsics.areEqual(this.fileId, cloud115Entry.fileId)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, cloud115Entry.name) && Intrinsics.areEqual(this.pathDisplay, cloud115Entry.pathDisplay) && this.isFolder == cloud115Entry.isFolder && this.size == cloud115Entry.size && this.mtimeMillis == cloud115Entry.mtimeMillis;
    }

    @Override
    public final int hashCode() {
        // Starts from fileId's hash, folds in name, pathDisplay, isFolder and size by passing 31
        // as the multiplier to each helper, and adds Long.hashCode of mtimeMillis last; it uses
        // the same fields as equals, so equal entries hash alike.
        return Long.hashCode(this.mtimeMillis) + FloatAnimationHelper.hashLong(FloatAnimationHelper.hashBoolean(FormatKt.hashString(FormatKt.hashString((this.fileId == null ? 0 : this.fileId.hashCode()) * 31, 31, this.name), 31, this.pathDisplay), 31, this.isFolder), 31, this.size);
    }

    @Override
    public final String toString() {
        StringBuilder sb = LogFormatter.builderOf("", this.fileId, ", name=", this.name, ", pathDisplay=");
        sb.append(this.pathDisplay);
        sb.append(", isFolder=");
        sb.append(this.isFolder);
        sb.append(", size=");
        sb.append(this.size);
        return ComposerHelper.finishWith(sb, ", mtimeMillis=", this.mtimeMillis, ")");
    }
}
