/*
 * Function1 with two unrelated variants set by its two constructors. Variant 0 settles an upload's
 * TransferItem: on success it returns a COMPLETED copy with the byte count as both counts;
 * otherwise it logs the path and returns a FAILED copy with error "upload". Variant 1 receives an
 * e2.d_2, builds values from half the float in the high bits of content.a.e() and from bytes, and
 * hands them with the stored Function0 and flag to content.b.
 */
package app.transfer;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmbUploadResult implements Function1 {
    public final int variant;

    public final long $bytes;
    public final boolean $success;
	public final Object source;
    /**
     * Selects variant 1, where the Function0 is kept in source and bytes feeds h2.n_2 rather than
     * serving as a count.
     */
    public SmbUploadResult(long bytes, Function0 taskName, boolean taskStatus) {
        this.variant = 1;
        this.$bytes = bytes;
        this.source = taskName;
        this.$success = taskStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        TransferItem bytes;
        switch (this.variant) {
            case 0: {
                TransferItem it = (TransferItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // On success the copy uses mask 455 rather than the failure path's 415, so the two
                // paths set different fields.
                if (this.$success) {
                    bytes = TransferItem.copy$default(it, this.$bytes, this.$bytes, TransferStatus.COMPLETED, null, null, 455);
                } else {
                    String str = "SMB upload failed file=" + ((String) source);
                    Intrinsics.checkNotNullParameter(str, "message");
                    Log.w("TransferCoordinator", str);
                    bytes = TransferItem.copy$default(it, 0L, 0L, TransferStatus.FAILED, "upload", null, 415);
                }
                return bytes;
            }
            default: {
                Function0 callback = (Function0) source;
                e2.d_2 content = (e2.d_2) obj;
                // Half of the float in the high 32 bits of e(), so 48.0 passes 24.0.
                h2.f_2 outline = gc.a_2.n(content, Float.intBitsToFloat((int) (content.a.e() >> 32)) / 2.0F);
                h2.n_2 colorFilter = new h2.n_2(this.$bytes, 5);
                return content.b(new z0.a_2(callback, this.$success, outline, colorFilter));
            }
        }
    }

    /**
     * Selects variant 0, where source holds the path string that is logged on failure.
     */
    public SmbUploadResult(boolean success, long bytes, String path) {
        this.variant = 0;
        this.$success = success;
        this.$bytes = bytes;
        this.source = path;
    }

}
