/*
 * Value object for one OneDrive item, file or folder, holding its path, size, modification time in
 * milliseconds and an optional download URL. Equality, hashing and the string form use all seven
 * fields.
 */
package onedrive2;

import app.ui.ComposerHelper;
import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class OneDriveEntry {
    public final String id;
    public final String name;
    public final String pathDisplay;
    public final boolean isFolder;
    public final long size;
    public final long lastModifiedMillis;
    public final String downloadUrl;

    /**
     * Parameter order differs from field order: size comes before isFolder and lastModifiedMillis,
     * and pathDisplay comes sixth, so positional calls must follow this signature.
     * checkNotNullParameter rejects a null pathDisplay with an exception; the other references may
     * be null.
     */
    public OneDriveEntry(String id, String name, long size, boolean isFolder, long lastModifiedMillis, String pathDisplay, String downloadUrl) {
        Intrinsics.checkNotNullParameter(pathDisplay, "pathDisplay");
        this.id = id;
        this.name = name;
        this.pathDisplay = pathDisplay;
        this.isFolder = isFolder;
        this.size = size;
        this.lastModifiedMillis = lastModifiedMillis;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneDriveEntry)) {
            return false;
        }
        OneDriveEntry oneDriveEntry = (OneDriveEntry) other;
        // Strings are compared null-safely and the boolean and two longs with ==, so entries that
        // differ only in size or timestamp are unequal.
        return Intrinsics.areEqual(this.id, oneDriveEntry.id) && Intrinsics.areEqual(this.name, oneDriveEntry.name) && Intrinsics.areEqual(this.pathDisplay, oneDriveEntry.pathDisplay) && this.isFolder == oneDriveEntry.isFolder && this.size == oneDriveEntry.size && this.lastModifiedMillis == oneDriveEntry.lastModifiedMillis && Intrinsics.areEqual(this.downloadUrl, oneDriveEntry.downloadUrl);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a factor of 31 per step, with downloadUrl
        // last and a null counting as 0. this.id.hashCode() is called directly, so hashCode needs
        // a non-null id even though equals accepts a null one.
        int fieldsHash = FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(FloatAnimationHelper.hashBoolean(FormatKt.hashString(FormatKt.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.pathDisplay), 31, this.isFolder), 31, this.size), 31, this.lastModifiedMillis);
        String downloadUrl = this.downloadUrl;
        return fieldsHash + (downloadUrl == null ? 0 : downloadUrl.hashCode());
    }

    @Override
    public String toString() {
        String id = this.id;
        String name = this.name;
        String pathDisplay = this.pathDisplay;
        boolean isFolder = this.isFolder;
        long size = this.size;
        long lastModifiedMillis = this.lastModifiedMillis;
        StringBuilder builder = LogFormatter.startBuilder("OneDriveEntry(id=", id, ", name=", name, ", pathDisplay=");
        builder.append(pathDisplay);
        builder.append(", isFolder=");
        builder.append(isFolder);
        builder.append(", size=");
        builder.append(size);
        FormatKt.appendLong(builder, ", lastModifiedMillis=", lastModifiedMillis, ", downloadUrl=");
        return ComposerHelper.finishToString(builder, this.downloadUrl, ")");
    }
}
