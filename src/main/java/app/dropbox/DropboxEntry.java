/*
 * Describes one file or folder entry by id, name, display path, folder flag, size and server
 * modification time in milliseconds. It provides field-wise equality, hashing and a readable
 * string form.
 */
package app.dropbox;

import app.ui.ComposerHelper;
import app.logging.LogFormatter;
import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DropboxEntry {
    public final String id;
    public final String name;
    public final String pathDisplay;
    public final boolean isFolder;
    public final long size;
    public final long serverModifiedMillis;

    /**
     * The constructor takes size and serverModifiedMillis first, unlike the field order, so
     * callers must pass the two longs before the strings.
     */
    public DropboxEntry(long size, long serverModifiedMillis, String id, String name, String pathDisplay, boolean isFolder) {
        this.id = id;
        this.name = name;
        this.pathDisplay = pathDisplay;
        this.isFolder = isFolder;
        this.size = size;
        this.serverModifiedMillis = serverModifiedMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropboxEntry)) {
            return false;
        }
        DropboxEntry dropboxEntry = (DropboxEntry) obj;
        // All six fields must match; the three strings go through null-safe comparison, while the
        // flag and the two longs use ==.
        if (!Intrinsics.areEqual(this.id, dropboxEntry.id) || !Intrinsics.areEqual(this.name, dropboxEntry.name) || !Intrinsics.areEqual(this.pathDisplay, dropboxEntry.pathDisplay) || this.isFolder != dropboxEntry.isFolder || this.size != dropboxEntry.size || this.serverModifiedMillis != dropboxEntry.serverModifiedMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences id directly, so id must be non-null whenever the entry
        // is hashed. The other fields are folded with multiplier 31 in declaration order, and the
        // Long.hashCode of serverModifiedMillis is added last.
        return Long.hashCode(this.serverModifiedMillis) + FloatAnimationHelper.hashLong(FloatAnimationHelper.hashBoolean(FormatKt.hashString(FormatKt.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.pathDisplay), 31, this.isFolder), 31, this.size);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String pathDisplay = this.pathDisplay;
        boolean isFolder = this.isFolder;
        long size = this.size;
        StringBuilder builder = LogFormatter.startBuilder("DropboxEntry(id=", id, ", name=", name, ", pathDisplay=");
        builder.append(pathDisplay);
        builder.append(", isFolder=");
        builder.append(isFolder);
        builder.append(", size=");
        builder.append(size);
        return ComposerHelper.appendToString(builder, ", serverModifiedMillis=", this.serverModifiedMillis, ")");
    }
}
