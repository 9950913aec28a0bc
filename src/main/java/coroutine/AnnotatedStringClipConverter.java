/*
 * Turns styled text into plain-text ClipData. Each span's style is encoded as a Base64 Parcel
 * stored in an Annotation over the same range. Without spans, the raw text is copied as is. Each
 * span's Parcel holds a tagged sequence: a byte tag from 1 to 12, then that field's value, written
 * only for fields that are set, so a reader must dispatch on each tag.
 */
package coroutine;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.dispatch.SpanRange;
import app.dispatch.StyleSpec;
import app.dispatch.StyledText;
import app.empty.EmptyItems;
import app.graphics.Color2;
import app.graphics.ShadowSpec;
import app.monitor.MultiRoleHolder;
import app.span.BaselineOffset;
import app.span.IndentValue;
import app.span.SpanColor;
import app.span.TextOffset;
import app.task.ClipDataHolder;
import app.text.FontStyleValue;
import app.text.FontSynthesisValue;
import app.text.FontWeightValue;
import app.units.SizeUnit;

import java.util.List;

public abstract class AnnotatedStringClipConverter {

    /**
     * A shared zero-length array, so exceptions that use it as their trace allocate nothing.
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static final ClipDataHolder toClipData(StyledText annotatedString) {
        List spanStyles = annotatedString.spanStyles;
        EmptyItems empty = EmptyItems.INSTANCE;
        // A null span list counts as empty, and the text then goes out unstyled.
        List list = spanStyles == null ? empty : spanStyles;
        CharSequence text = annotatedString.text;
        if (!list.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            // The payload Parcel is replaced for every span, so each annotation carries only its
            // own span's fields.
            MultiRoleHolder marshaller = new MultiRoleHolder(5);
            marshaller.payload = Parcel.obtain();
            if (spanStyles == null) {
                spanStyles = empty;
            }
            int n = spanStyles.size();
            for (int i = 0; i < n; i++) {
                SpanRange spanRange = (SpanRange) spanStyles.get(i);
                StyleSpec spanStyle = (StyleSpec) spanRange.style;
                int spanStart = spanRange.start;
                int spanEnd = spanRange.end;
                ((Parcel) marshaller.payload).recycle();
                marshaller.payload = Parcel.obtain();
                SpanColor generalStyle = spanStyle.color;
                long highlightColor = spanStyle.background;
                long tracking = spanStyle.letterSpacing;
                long fontSize = spanStyle.fontSize;
                long value = generalStyle.toLong();
                long unspecifiedColor = Color2.DEFAULT;
                // Tag 1 plus the color long, skipped when the color equals the unspecified
                // default; background uses the same test for tag 10.
                if (!Color2.isEqual(value, unspecifiedColor)) {
                    marshaller.writeByteValue((byte) 1);
                    long colorValue = spanStyle.color.toLong();
                    ((Parcel) marshaller.payload).writeLong(colorValue);
                }
                long unspecifiedSize = SizeUnit.UNSPECIFIED;
                // The unspecified-size test is reused for letter spacing under tag 7; both sizes
                // go through writeSizeAndOffset.
                boolean sameSize = SizeUnit.isEqual(fontSize, unspecifiedSize);
                if (!sameSize) {
                    marshaller.writeByteValue((byte) 2);
                    marshaller.writeSizeAndOffset(fontSize);
                }
                FontWeightValue fontWeight = spanStyle.fontWeight;
                if (fontWeight != null) {
                    marshaller.writeByteValue((byte) 3);
                    int weight = fontWeight.value;
                    ((Parcel) marshaller.payload).writeInt(weight);
                }
                FontStyleValue fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    int n2 = fontStyle.value;
                    marshaller.writeByteValue((byte) 4);
                    // Style value 1 becomes byte 1, and every other value becomes 0.
                    byte styleByte = n2 == 0 || n2 != 1 ? (byte) 0 : (byte) 1;
                    marshaller.writeByteValue(styleByte);
                }
                FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
                if (fontSynthesis != null) {
                    int n3 = fontSynthesis.value;
                    marshaller.writeByteValue((byte) 5);
                    int synthesisByte;
                    // Example: 0xFFFF gives 1, 1 gives 2, 2 gives 3, and 0 or any other value
                    // gives 0.
                    if (n3 == 0) {
                        synthesisByte = 0;
                    } else if (n3 == 0xFFFF) {
                        synthesisByte = 1;
                    } else if (n3 == 1) {
                        synthesisByte = 2;
                    } else if (n3 == 2) {
                        synthesisByte = 3;
                    } else {
                        synthesisByte = 0;
                    }
                    marshaller.writeByteValue((byte) synthesisByte);
                }
                String fontFamily = spanStyle.fontFamily;
                if (fontFamily != null) {
                    marshaller.writeByteValue((byte) 6);
                    ((Parcel) marshaller.payload).writeString(fontFamily);
                }
                if (!SizeUnit.isEqual(tracking, unspecifiedSize)) {
                    marshaller.writeByteValue((byte) 7);
                    marshaller.writeSizeAndOffset(tracking);
                }
                BaselineOffset baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    float f = baselineShift.multiplier;
                    marshaller.writeByteValue((byte) 8);
                    marshaller.writeFloatValue(f);
                }
                TextOffset offset = spanStyle.offset;
                if (offset != null) {
                    marshaller.writeByteValue((byte) 9);
                    marshaller.writeFloatValue(offset.x);
                    marshaller.writeFloatValue(offset.y);
                }
                if (!Color2.isEqual(highlightColor, unspecifiedColor)) {
                    marshaller.writeByteValue((byte) 10);
                    ((Parcel) marshaller.payload).writeLong(highlightColor);
                }
                IndentValue textIndent = spanStyle.textIndent;
                if (textIndent != null) {
                    marshaller.writeByteValue((byte) 11);
                    int indent = textIndent.value;
                    ((Parcel) marshaller.payload).writeInt(indent);
                }
                ShadowSpec shadow = spanStyle.shadow;
                if (shadow != null) {
                    marshaller.writeByteValue((byte) 12);
                    long shadowColor = shadow.id;
                    ((Parcel) marshaller.payload).writeLong(shadowColor);
                    // The packed long holds two float bit patterns, high 32 bits first, then low;
                    // packed 0x3F80000040000000 writes 1.0 then 2.0, followed by the scale.
                    long packed = shadow.packed;
                    marshaller.writeFloatValue(Float.intBitsToFloat((int) (packed >> 32)));
                    marshaller.writeFloatValue(Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                    marshaller.writeFloatValue(shadow.scale);
                }
                // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
                String encoded = Base64.encodeToString(((Parcel) marshaller.payload).marshall(), 0);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation does not grow when text
                // is inserted at either edge.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), spanStart, spanEnd, 33);
            }
            text = spannableString;
        }
        // Label and styled text go into one plain-text item; receivers that ignore spans still get
        // the characters.
        ClipData clipData = ClipData.newPlainText("plain text", text);
        return new ClipDataHolder(clipData);
    }
}
