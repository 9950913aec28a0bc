/*
 * Function1 whose variant picks one of several unrelated one-argument mappings. Variants 0 to 4
 * turn a TransferItem into a FAILED copy with a short reason ("size", "path" or "open") or a
 * RUNNING copy with zeroed counts. Variant 5 formats a Byte as hex, 6 percent-encodes a path
 * segment, and 7 and 8 convert between a packed long and a two-float w.m_2. Variants 9 to 11 take
 * a bookmark id or negate an Integer, and any other value tests a ReaderOption's type. Every
 * throwable, checked or not, leaves through sneakyThrow unchanged.
 */
package app.transfer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.fenriria.app.database.PageBookmarkEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.reader3.AiSuperResOperation;
import app.reader3.ReaderOption;
import app.reader3.TranslateOption;

public final class ResultMapper implements Function1 {
    public final int variant;

    public ResultMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Byte b;
        try {
            switch (this.variant) {
                case 0:
                    Intrinsics.checkNotNullParameter((TransferItem) obj, "it");
                    return TransferItem.copy$default((TransferItem) obj, 0L, 0L, TransferStatus.FAILED, "size", null, 415);
                case 1:
                    Intrinsics.checkNotNullParameter((TransferItem) obj, "it");
                    return TransferItem.copy$default((TransferItem) obj, 0L, 0L, TransferStatus.FAILED, "path", null, 415);
                case 2:
                    Intrinsics.checkNotNullParameter((TransferItem) obj, "it");
                    return TransferItem.copy$default((TransferItem) obj, 0L, 0L, TransferStatus.FAILED, "open", null, 415);
                case 3:
                    Intrinsics.checkNotNullParameter((TransferItem) obj, "it");
                    // Variant 3 marks the item RUNNING and clears the error, passing 0 for both
                    // counts.
                    return TransferItem.copy$default((TransferItem) obj, 0L, 0L, TransferStatus.RUNNING, null, null, 415);
                case 4:
                    Intrinsics.checkNotNullParameter((TransferItem) obj, "it");
                    return TransferItem.copy$default((TransferItem) obj, 0L, 0L, TransferStatus.FAILED, "path", null, 415);
                case 5:
                    b = (Byte) obj;
                    // unboxing fails fast on a null byte
                    b.byteValue();
                    // The %02x pattern always gives two digits, so byte 10 becomes "0a", and
                    // Formatter treats a negative Byte as unsigned, so -1 becomes "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
                case 6:
                    String seg = (String) obj;
                    Intrinsics.checkNotNullParameter(seg, "seg");
                    // URLEncoder form-encodes, turning "a b" into "a+b"; a literal plus becomes
                    // "%2B", so any "+" in its output stands for a space.
                    String encoded = URLEncoder.encode(seg, StandardCharsets.UTF_8.name());
                     Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                     return sj.s.Y(encoded, "+", "%20");
                case 7:
                    long packedValue = ((g2.b_2) obj).a;
                    // Masking clears the sign bit of each 32-bit half, so the test ignores the
                    // sign of both floats.
                    if (((0x7fffffff7fffffffL & packedValue) != 9205357640488583168L)) {
                        // The high 32 bits hold x and the low 32 bits hold y, the reverse of the
                        // packing in variant 8.
                        float x = Float.intBitsToFloat((int) (packedValue >> 32));
                        float y = Float.intBitsToFloat((int) (packedValue & 4294967295L));
                        return new w.m_2(x, y);
                    }
                    return z0.f0_2.a;
                case 8:
                    w.m_2 offset = (w.m_2) obj;
                     float x = offset.a;
                     float y = offset.b;
                     // Masking y to 32 bits keeps a negative y's sign extension from overwriting x
                     // in the high half.
                     long packed = (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
                     return new g2.b_2(packed);
                case 9:
                    Intrinsics.checkNotNullParameter((PageBookmarkEntity) obj, "it");
                    return ((PageBookmarkEntity) obj).id;
                case 10:
                    int page = ((Integer) obj).intValue();
                    // Negation maps page 3 to -3, but Integer.MIN_VALUE overflows back to itself.
                    return Integer.valueOf(-page);
                case 11:
                    int fontSize = ((Integer) obj).intValue();
                    return Integer.valueOf(-fontSize);
                default:
                    ReaderOption option = (ReaderOption) obj;
                    Intrinsics.checkNotNullParameter(option, "it");
                    // True only for the two named ReaderOption subtypes, so any other option
                    // yields false.
                    return Boolean.valueOf(option instanceof AiSuperResOperation || option instanceof TranslateOption);
            }
        } catch (Throwable thrown) {
            // Rethrowing the same object keeps its type and stack trace, including
            // ClassCastException from a wrong argument type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (URLEncoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the declared
        // RuntimeException is never returned; this lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
