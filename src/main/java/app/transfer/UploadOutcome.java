/*
 * Function1 with three variants. Variants 0 and 1 settle an upload's TransferItem and differ only
 * in their log prefix: on success a COMPLETED copy with bytes as both counts, otherwise a warning
 * with file and path and a FAILED copy with error "upload". Variant 2 walks an ArrayList of j0.p_2
 * lines and, for each entry in a line's list c, takes the line's packed offset o, mirrors it
 * inside line.l when success is true, and passes it with the entry and bytes on to c1.p.
 */
package app.transfer;

import android.util.Log;

import app.util.FormatKt;

import app.lambda.h0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import y2.c1;
import y2.d1;

public final class UploadOutcome implements Function1 {
    public final int variant;
    public final boolean success;
    public final long bytes;
	public final Serializable payload;
	public final Object context;

    /**
     * The offset argument becomes the variant, uploadId is stored as payload and logged as the
     * file, message is stored as context and logged as the path, value becomes success and id
     * becomes bytes.
     */
    public UploadOutcome(String uploadId, int offset, String message, boolean value, long id) {
        variant = offset;
        this.success = value;
        this.bytes = id;
        this.payload = uploadId;
        this.context = message;
    }

    @Override
    public final Object invoke(Object obj) {
		TransferItem item;
		if (variant == 0) {
			item = (TransferItem) obj;
			Intrinsics.checkNotNullParameter(item, "it");
			TransferItem bytesValue;
			if (this.success) {
				long bytes = this.bytes;
				bytesValue = TransferItem.copy$default(item, bytes, bytes, TransferStatus.COMPLETED, null, null, 455);
			} else {
				String id2 = FormatKt.concat("Baidu upload failed file=", (String) payload, " path=", (String) context, "message");
				Log.w("TransferCoordinator", id2);
				bytesValue = TransferItem.copy$default(item, 0L, 0L, TransferStatus.FAILED, "upload", null, 415);
			}
			return bytesValue;
		} else if (variant == 1) {
			item = (TransferItem) obj;
			Intrinsics.checkNotNullParameter(item, "it");
			TransferItem bytesValue;
			if (this.success) {
				long bytes = this.bytes;
				bytesValue = TransferItem.copy$default(item, bytes, bytes, TransferStatus.COMPLETED, null, null, 455);
			} else {
				String id2 = FormatKt.concat("WebDAV upload failed file=", (String) payload, " path=", (String) context, "message");
				Log.w("TransferCoordinator", id2);
				bytesValue = TransferItem.copy$default(item, 0L, 0L, TransferStatus.FAILED, "upload", null, 415);
			}
			return bytesValue;
		}
		ArrayList lines2 = (ArrayList) payload;
		h0_2 layout = (h0_2) context;
		c1 textLayoutResult2 = (c1) obj;
		// Iterates by index over the ArrayList, so lines added during the walk would be missed.
		int n2 = lines2.size();
		for (int i2 = 0; i2 < n2; i2++) {
			j0.p_2 line = (j0.p_2) lines2.get(i2);
			layout.b.a0();
			boolean textPreview = line.d;
			// Integer.MIN_VALUE in line.l is treated as unset, and the check comes before l enters
			// the mirroring arithmetic below.
			if (line.l == Integer.MIN_VALUE) {
				d0.a_2.a("position() should be called first");
			}
			List stringValue = line.c;
			int length3 = stringValue.size();
			for (int r = 0; r < length3; r++) {
				d1 bounds = (d1) stringValue.get(r);

				int cap2 = textPreview ? bounds.b : bounds.a;
				long r1 = line.o;
				line.h.a(r, line.b);
				long sum2 = r1;
				if (this.success) {
					// mirror the offset inside the layout size
					int xxa2 = textPreview ? (int) (r1 >> 32) : line.l - ((int) (r1 >> 32)) - (textPreview ? bounds.b : bounds.a);
					int yya2 = textPreview ? line.l - ((int) (r1 & 4294967295L)) - (textPreview ? bounds.b : bounds.a) : (int) (r1 & 4294967295L);
					// With textPreview false, l = 100, x = 10 and width a = 20, x becomes 100 - 10
					// - 20 = 70 and y is kept; with textPreview true, x is kept and y is mirrored
					// using b.
					int l2 = xxa2;
					// Repacks with x in the high 32 bits and y in the low 32 bits, masking each so
					// a negative value cannot spill into the other half.
					sum2 = (yya2 & 4294967295L)
							| ((l2 & 4294967295L) << 32);
				}

				// When success is false, sum2 is still the line's original offset o, so entries
				// are placed unmirrored.
				c1.p(textLayoutResult2, bounds, y3.j.c(sum2, bytes));
			}
		}

		return Unit.INSTANCE;
	}

    /**
     * Selects variant 2, where success decides mirroring and bytes is passed on with each offset
     * instead of being a byte count.
     */
    public UploadOutcome(ArrayList lines, boolean success, long bytes, h0_2 layout) {
        variant = 2;
        this.payload = lines;
        this.success = success;
        this.bytes = bytes;
        this.context = layout;
    }
}
