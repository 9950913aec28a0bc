/*
 * File entry whose equality requires the same class, the inherited name match and a matching key.
 * The key comes from ownerInfo when one is set, and from fileKey otherwise.
 */
package app.reader.model;

import java.util.Objects;

public final class FileItem extends BaseItem {

    public int fileType;
    public long fileKey;

    public byte[] thumbnail;

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        if (!super.equals(object)) return false;
        final FileItem other = (FileItem) object;
        // Example: two files with the same name and fileKey 7, where one also has ownerInfo with
        // key 9, compare 9 against 7 and so are unequal.
        final long key = ownerInfo != null ? ownerInfo.key : fileKey;
        final long otherKey = other.ownerInfo != null ? other.ownerInfo.key : other.fileKey;
        return key == otherKey;
    }

    @Override
    public int hashCode() {
        final long key = ownerInfo != null ? ownerInfo.key : fileKey;
        return Objects.hash(name, key);
    }
}
