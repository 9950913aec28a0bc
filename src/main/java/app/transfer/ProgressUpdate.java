package app.transfer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies a given total and transferred byte count into an item. All variants behave the same.
 */
public final class ProgressUpdate implements Function1 {
    public final int variant;

    public final long $bytes;
    public final long $total;

    public ProgressUpdate(long total, long bytes, int variant) {
        this.variant = variant;
        this.$total = total;
        this.$bytes = bytes;
    }

    @Override
    public final Object invoke(Object obj) {
        TransferItem item = (TransferItem) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "it");
                // The mask tells copy$default which arguments to ignore in favour of the item's
                // current values, so the nulls here change nothing.
                return TransferItem.copy$default(item, this.$total, this.$bytes, 
                    null, null, null, 487);
            case 1:
                Intrinsics.checkNotNullParameter(item, "it");
                return TransferItem.copy$default(item, this.$total, this.$bytes, 
                    null, null, null, 487);
            case 2:
                Intrinsics.checkNotNullParameter(item, "it");
                return TransferItem.copy$default(item, this.$total, this.$bytes, 
                    null, null, null, 487);
            default:
                Intrinsics.checkNotNullParameter(item, "it");
                return TransferItem.copy$default(item, this.$total, this.$bytes, 
                    null, null, null, 487);
        }
    }
}
