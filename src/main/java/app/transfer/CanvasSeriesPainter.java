/*
 * Function1 whose variant picks one of two jobs. Variants 0 to 2 receive a Long byte count and
 * report it to a TransferCoordinator as a ProgressUpdate for a fixed item id, with the offset
 * field as the total. Any other variant receives a j2.d_2 scope and, for each segment after the
 * first, computes packed coordinates at evenly spaced x positions and passes them with the
 * segment's value to m0.
 */
package app.transfer;

import app.ui.compose2.IndicatorState;
import app.ui.compose2.SegmentedControlKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import k1.o2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasSeriesPainter implements Function1 {
    public final int variant;

	public final Object owner;
    public final Serializable payload;
    public final long offset;

    /**
     * Variants 0 to 2 expect a TransferCoordinator owner and a String id payload; other values
     * expect an IndicatorState owner and an ArrayList of o2_2 segments, with offset passed on
     * unchanged as the first long argument of m0.
     */
    public CanvasSeriesPainter(Object owner, Serializable payload, long offset, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        String id;
        switch (this.variant) {
            case 0: {
                TransferCoordinator store = (TransferCoordinator) owner;
                id = (String) payload;
                long currentBytes = (Long) obj;
                long totalBytes = offset;
                // The Long argument is the running count, while offset is the total fixed at
                // construction; ProgressUpdate takes the total first.
                store.updateItem(id, new ProgressUpdate(totalBytes, currentBytes, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                TransferCoordinator store = (TransferCoordinator) owner;
                id = (String) payload;
                long currentBytes = (Long) obj;
                long totalBytes = offset;
                // ProgressUpdate variant 2 is built here and variant 1 in the next case, but every
                // ProgressUpdate variant produces the same copy.
                store.updateItem(id, new ProgressUpdate(totalBytes, currentBytes, 2));
                return Unit.INSTANCE;
            }
            case 2: {
                TransferCoordinator store = (TransferCoordinator) owner;
                id = (String) payload;
                long currentBytes = (Long) obj;
                long totalBytes = offset;
                store.updateItem(id, new ProgressUpdate(totalBytes, currentBytes, 1));
                return Unit.INSTANCE;
            }
            default: {
                IndicatorState self = (IndicatorState) owner;
                ArrayList segments = (ArrayList) payload;
                j2.d_2 dscope = (j2.d_2) obj;
                Intrinsics.checkNotNullParameter(dscope, "$this$Canvas");
                // The high 32 bits of the long from e() are read back as a float, the same packing
                // used for the offsets built below.
                float intBitsToFloat = Float.intBitsToFloat((int) (dscope.e() >> 32));
                int validSegmentCount = self.getCount();
                // The spacing is that float divided by the count, so 300 over 3 segments gives
                // 100, and segment index 2 sits at x = 200.
                float f = ((float) intBitsToFloat) / ((float) validSegmentCount);
                float floatValue = SegmentedControlKt.MinSegmentWeight + SegmentedControlKt.MaxSegmentWeight;
                int i = 0;
                for (Iterator it = segments.iterator(); it.hasNext(); i++) {
                    int index = i;
                    // The index is an int incremented per element, so this check catches it
                    // wrapping negative on more than Integer.MAX_VALUE segments.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    o2_2 segmentData = (o2_2) it.next();
                    // the first segment has no divider in front of it
                    if (index > 0) {
                        float f2 = (float) index;
                        float segmentWidth = ((Number) segmentData.getValue()).floatValue();
                        float gapPx = dscope.c0(floatValue);
                        // Packs x = index times spacing into the high 32 bits and c0 of the summed
                        // weights into the low 32 bits; the mask stops a negative low float's sign
                        // extension from overwriting x.
                        long gapOffset = (((long) Float.floatToRawIntBits(f2 * f)) << 32)
                               | (((long) Float.floatToRawIntBits(gapPx)) & 4294967295L);
                        // The low 32 bits of e() as a float, minus the same c0 value, give the
                        // second point's y.
                        float availableHeight = Float.intBitsToFloat((int) (dscope.e() & 4294967295L))
                               - dscope.c0(floatValue);
                        long barSize = (((long) Float.floatToRawIntBits(f2 * f)) << 32)
                               | (((long) Float.floatToRawIntBits(availableHeight)) & 4294967295L);
                        // Both packed points share the same x, so they differ only in y.
                        j2.d_2.m0(dscope, offset, gapOffset, barSize, 0.0f, 0, segmentWidth, 440);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
