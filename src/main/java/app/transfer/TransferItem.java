/*
 * Immutable snapshot of one transfer: its id, kind, file name, total and transferred bytes,
 * status, error message, local URI and open target. State changes go through copy, which builds a
 * new instance and uses a bit mask to choose, field by field, between the old value and a new
 * argument. equals and hashCode cover all nine fields, so two snapshots differing in any field are
 * not equal.
 */
package app.transfer;

import http.FloatAnimationHelper;

import java.util.Objects;

import format.FormatKt;

public final class TransferItem {
    public final String id;
    public final TransferKind kind;
    public final String fileName;
    /**
     * Never negative for items queued by TransferCoordinator.enqueueDownload, which stores
     * negative sizes as 0.
     */
    public final long totalBytes;
    public final long transferredBytes;
    public final TransferStatus status;
    /**
     * Null means no message; the shorter constructor can instead set it to the literal "size".
     */
    public final String errorMessage;
    public final String localUri;
    public final OpenTarget openTarget;

    public TransferItem(String id, TransferKind kind, String fileName, long totalBytes, long transferredBytes, TransferStatus status, String errorMessage, String localUri, OpenTarget openTarget) {
        this.id = id;
        this.kind = kind;
        this.fileName = fileName;
        this.totalBytes = totalBytes;
        this.transferredBytes = transferredBytes;
        this.status = status;
        this.errorMessage = errorMessage;
        this.localUri = localUri;
        this.openTarget = openTarget;
    }

    /**
     * Each set bit (8, 16, 32, 64, 128) keeps the existing total, transferred bytes, status, error
     * or URI, and a clear bit takes the argument; id, kind, fileName and openTarget always carry
     * over. Example: i = 232 (8+32+64+128) changes only transferredBytes.
     */
    public static TransferItem copy(TransferItem item, long totalBytes, long transferredBytes, TransferStatus status, String errorMessage, String localUri, int i) {
        String id = item.id;
        TransferKind kind = item.kind;
        String fileName = item.fileName;
        long totalBytes2 = (i & 8) != 0 ? item.totalBytes : totalBytes;
        long transferredBytes2 = (i & 16) != 0 ? item.transferredBytes : transferredBytes;
        TransferStatus status2 = (i & 32) != 0 ? item.status : status;
        String errorMessage2 = (i & 64) != 0 ? item.errorMessage : errorMessage;
        String localUri2 = (i & 128) != 0 ? item.localUri : localUri;
        OpenTarget openTarget = item.openTarget;
        return new TransferItem(id, kind, fileName, totalBytes2, transferredBytes2, status2, errorMessage2, localUri2, openTarget);
    }

    /**
     * Enum fields are compared by identity and the rest with Objects.equals, so nullable fields
     * compare safely.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferItem)) {
            return false;
        }
        TransferItem item = (TransferItem) other;
        if (!Objects.equals(this.id, item.id)) {
            return false;
        }
        if (this.kind != item.kind) {
            return false;
        } else if (!Objects.equals(this.fileName, item.fileName)) {
            return false;
        } else if (this.totalBytes != item.totalBytes) {
            return false;
        } else if (this.transferredBytes != item.transferredBytes) {
            return false;
        } else if (this.status != item.status) {
            return false;
        } else if (!Objects.equals(this.errorMessage, item.errorMessage)) {
            return false;
        } else if (!Objects.equals(this.localUri, item.localUri)) {
            return false;
        } else {
            return this.openTarget == item.openTarget;
        }
    }

    /**
     * id, kind and status are dereferenced directly and must be non-null, while a null
     * errorMessage, localUri or openTarget adds 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = FormatKt.combineHash((this.kind.hashCode() + result) * 31, 31, this.fileName);
        result = FloatAnimationHelper.mixLong(FloatAnimationHelper.mixLong(result, 31, this.totalBytes), 31, this.transferredBytes);
        result = (this.status.hashCode() + result) * 31;
        String message = this.errorMessage;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        String uri = this.localUri;
        result = (result + (uri == null ? 0 : uri.hashCode())) * 31;
        OpenTarget target = this.openTarget;

        return result + (target != null ? target.hashCode() : 0);
    }

    /**
     * Renders every field in declaration order as TransferItem(id=..., ..., openTarget=...).
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransferItem(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        FormatKt.appendLabeled(sb, ", transferredBytes=", this.transferredBytes, ", status=");

        sb.append(this.status);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", localUri=");
        sb.append(this.localUri);
        sb.append(", openTarget=");
        sb.append(this.openTarget);
        sb.append(")");

        return sb.toString();
    }

    // Mask bit 64 leaves the error message null, bit 256 leaves the open target null.
    public TransferItem(String id, TransferKind kind, String fileName, long totalBytes, TransferStatus status, OpenTarget openTarget, int i) {
        // transferredBytes always starts at 0 and localUri at null; with mask 192, as used when
        // queuing a download, the error message is null and openTarget is kept because bit 256 is
        // clear.
        this(id, kind, fileName, totalBytes, 0L, status, (i & 64) != 0 ? null : "size", null, (i & 256) != 0 ? null : openTarget);
    }
}
