/*
 * Function1 that rewrites a TransferItem's total and transferred byte counts from a shared
 * Ref.LongRef counter, with the variant chosen by which constructor built it. The counter is read
 * only when invoke runs, so the copy reflects its value at that moment. Variant 0 falls back to
 * the counter as the total when its limit is not positive; variant 1 always uses the stored limit
 * as the total.
 */
package app.transfer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import net.fenriria.app.transfer.TransferItem;

public final class ByteCountUpdate implements Function1 {
	public final int variant;
    public final Ref.LongRef progress;
    public final long limit;

	/**
	 * Selects variant 0, keeping the shared counter and the limit that is used as the total when
	 * it is positive.
	 */
	public ByteCountUpdate(Ref.LongRef stringValue, long valueMask) {
        this.variant = 0;
        this.progress = stringValue;
        this.limit = valueMask;
    }

    @Override
    public final Object invoke(Object obj) {
        TransferItem item = (TransferItem) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "it");
                long value = progress.element;
                // A limit of 0 or less makes the current count serve as the total too, so limit 0
                // with 500 bytes read gives 500 of 500.
                long total = this.limit > 0 ? this.limit : value;
                return item.copy(item.getId(), item.getKind(), item.getFileName(), total, value, item.getStatus(), item.getErrorMessage());
            default:
                Intrinsics.checkNotNullParameter(item, "it");
                return item.copy(item.getId(), item.getKind(), item.getFileName(), this.limit, progress.element, item.getStatus(), item.getErrorMessage());
        }
    }

    /**
     * Selects variant 1, which copies the limit into the total field without checking its sign.
     */
    public ByteCountUpdate(long total, Ref.LongRef progress) {
        this.variant = 1;
        this.limit = total;
        this.progress = progress;
    }

}
