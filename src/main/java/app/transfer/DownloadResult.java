/*
 * Function1 that applies a download's final outcome to its TransferItem once transfer has stopped.
 * A true value in the shared BooleanRef marks failure: the code logs the file and the
 * transferred/total counts, then returns a FAILED copy with error "download". Otherwise it returns
 * a COMPLETED copy carrying the sink's localUri. Variant 0 expects a String file and falls back to
 * the transferred count when the total is not positive; variant 1 expects a FileObject and uses
 * the total as is.
 */
package app.transfer;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import net.fenriria.app.model.FileObject;

public final class DownloadResult implements Function1 {
    public final int variant;

    public final Ref.BooleanRef $result;
	public final Object file;
	public final Ref.LongRef $transferred;
    public final long $total;
	public final DownloadSink sink;

    /**
     * The BooleanRef and LongRef are read when invoke runs, not at construction, so they must hold
     * their final values by then.
     */
    public DownloadResult(Ref.BooleanRef result, Object file, Ref.LongRef transferred, long total, DownloadSink sink, int variant) {
        this.variant = variant;
        this.$result = result;
        this.file = file;
        this.$transferred = transferred;
        this.$total = total;
		this.sink = sink;
    }

    @Override
    public final Object invoke(Object obj) {
        TransferItem item = (TransferItem) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "it");
                // The flag is read as "failed", so true leads to the FAILED branch and false to
                // completion.
                if (this.$result.element) {
                    String str = "http download failed file=" + ((String) file) + 
                        " transferred=" + this.$transferred.element + '/' + this.$total;
                    Intrinsics.checkNotNullParameter(str, "message");
                    Log.w("TransferCoordinator", str);
                    return TransferItem.copy$default(item, 0L, 0L, TransferStatus.FAILED, "download", null, 415);
                }
                // With total 1000 both counts become 1000 whatever was transferred; with total 0
                // and 700 bytes transferred both become 700.
                long value = this.$total > 0 ? this.$total : this.$transferred.element;
                return TransferItem.copy$default(item, this.$total > 0 ? this.$total : this.$transferred.element, value, 
                    TransferStatus.COMPLETED, null, sink.localUri, 327);
            default:
                Intrinsics.checkNotNullParameter(item, "it");
                if (this.$result.element) {
                    // Variant 1 logs the FileObject's name, where variant 0 logs the file string
                    // itself.
                    String str2 = "download failed file=" + ((FileObject)file).getName() + 
                        " transferred=" + this.$transferred.element + '/' + this.$total;
                    Intrinsics.checkNotNullParameter(str2, "message");
                    Log.w("TransferCoordinator", str2);
                    return TransferItem.copy$default(item, 0L, 0L, TransferStatus.FAILED, "download", null, 415);
                }
                // Variant 1 takes the total for both counts even when it is 0.
                long value2 = this.$total;
				return TransferItem.copy$default(item, value2, value2, 
                    TransferStatus.COMPLETED, null, sink.localUri, 327);
        }
    }
}
