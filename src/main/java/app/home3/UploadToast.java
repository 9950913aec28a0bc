/*
 * Immutable value holding one upload toast's id, optional file name, byte size and progress, with
 * equality, hashing and a text form over all four fields.
 */
package app.home3;

import jj.l_2;

public final class UploadToast {
    public final long id;
    public final String fileName;
    public final long sizeBytes;
    public final int progress;

    /**
     * The arguments come in the order progress, id, sizeBytes, fileName, which differs from the
     * field order, so swapping the two long arguments still compiles.
     */
    public UploadToast(int progress, long id, long sizeBytes, String fileName) {
        this.id = id;
        this.fileName = fileName;
        this.sizeBytes = sizeBytes;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadToast)) {
            return false;
        }
        UploadToast other = (UploadToast) o;
        if (id != other.id) {
            return false;
        }
        if (!l_2.a(fileName, other.fileName)) {
            return false;
        }
        if (sizeBytes != other.sizeBytes) {
            return false;
        }
        return progress == other.progress;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        String fileName = this.fileName;
        // A null fileName adds 0 to the hash, which keeps the hash consistent with equals when
        // both toasts have null names.
        int combined = p8.a_2.d((result + (fileName == null ? 0 : fileName.hashCode())) * 31, 31, sizeBytes);
        return Integer.hashCode(this.progress) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = i4.b_2.o(id, "UploadToast(id=", ", fileName=", fileName);
        v9.a_2.v(builder, ", sizeBytes=", sizeBytes, ", progress=");
        return i4.b_2.k(builder, progress, ")");
    }
}
