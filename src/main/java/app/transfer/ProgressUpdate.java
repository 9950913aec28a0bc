/*
 * Function1 that returns a copy of a TransferItem with its total and transferred byte counts
 * replaced by two values fixed at construction, keeping id, kind, file name, status and error
 * message. Every variant runs the identical copy call, so the variant number has no effect on the
 * result. CanvasSeriesPainter builds these from a fixed total and a running count to pass to
 * TransferCoordinator.updateItem.
 */
package app.transfer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.transfer.TransferItem;

public final class ProgressUpdate implements Function1 {
    public final int variant;

    public final long $bytes;
    public final long $total;

    /**
     * The total comes first and the bytes second, the same order as the copy call's count
     * arguments, so swapping them at a call site would silently invert progress.
     */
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
                // The copy keeps the item's other fields, so only the two counts change.
                return item.copy(item.getId(), item.getKind(), item.getFileName(), this.$total, this.$bytes, item.getStatus(), item.getErrorMessage());
            case 1:
                Intrinsics.checkNotNullParameter(item, "it");
                return item.copy(item.getId(), item.getKind(), item.getFileName(), this.$total, this.$bytes, item.getStatus(), item.getErrorMessage());
            case 2:
                Intrinsics.checkNotNullParameter(item, "it");
                return item.copy(item.getId(), item.getKind(), item.getFileName(), this.$total, this.$bytes, item.getStatus(), item.getErrorMessage());
            default:
                Intrinsics.checkNotNullParameter(item, "it");
                return item.copy(item.getId(), item.getKind(), item.getFileName(), this.$total, this.$bytes, item.getStatus(), item.getErrorMessage());
        }
    }
}
