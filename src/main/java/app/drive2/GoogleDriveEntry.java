/*
 * Immutable value for one item in the remote drive listing, either a folder or a file, linked to
 * its container through parentId. equals, hashCode and toString each cover all six fields. Two
 * entries match only when id, name, folder flag, size, modification time and parent all agree.
 */
package app.drive2;

import kotlin.jvm.internal.Intrinsics;

/** Google 云盘条目：文件夹或文件。 */
public final class GoogleDriveEntry {
    public final String id;
    public final String name;
    public final boolean isFolder;
    public final long size;
    public final long modifiedMillis;
    public final String parentId;

    /**
     * The argument order differs from the field order: the two longs come first and isFolder comes
     * last. Only parentId goes through Intrinsics.checkNotNullParameter.
     */
    public GoogleDriveEntry(long size, long modifiedMillis, String id, String name, String parentId, boolean isFolder) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        this.id = id;
        this.name = name;
        this.isFolder = isFolder;
        this.size = size;
        this.modifiedMillis = modifiedMillis;
        this.parentId = parentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleDriveEntry)) return false;
        GoogleDriveEntry googleDriveEntry = (GoogleDriveEntry) o;
        if (!Intrinsics.areEqual(this.id, googleDriveEntry.id)) return false;
        if (!Intrinsics.areEqual(this.name, googleDriveEntry.name)) return false;
        // The three primitive fields are compared with ==, so two entries that differ only in
        // modifiedMillis are unequal.
        if (this.isFolder != googleDriveEntry.isFolder) return false;
        if (this.size != googleDriveEntry.size) return false;
        if (this.modifiedMillis != googleDriveEntry.modifiedMillis) return false;
        return Intrinsics.areEqual(this.parentId, googleDriveEntry.parentId);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running value, which is then multiplied by 31.
        // parentId's hash is added last, with no final multiply.
        int hash = ((this.id.hashCode() * 31) + this.name.hashCode()) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the folder flag always adds
        // a nonzero amount. With every other field hash at 0, a folder gives 1231 * 31 * 31 * 31
        // before parentId is added.
        hash = (hash + Boolean.hashCode(this.isFolder)) * 31;
        hash = (hash + Long.hashCode(this.size)) * 31;
        hash = (hash + Long.hashCode(this.modifiedMillis)) * 31;
        return this.parentId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoogleDriveEntry(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isFolder=");
        sb.append(this.isFolder);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", modifiedMillis=");
        sb.append(this.modifiedMillis);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(")");
        return sb.toString();
    }
}
