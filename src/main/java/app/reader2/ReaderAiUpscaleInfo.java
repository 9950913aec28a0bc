/*
 * Value type for an upscale result whose equality, hash and text form cover all five size and
 * scale fields in declaration order.
 */
package app.reader2;

import format.FormatKt;
import strings.StringBuilders;
import text.StringAppends;

/**
 * Input and output dimensions and scale of an AI upscale.
 */
public final class ReaderAiUpscaleInfo {
    public final int inputWidth;
    public final int inputHeight;
    public final int outputWidth;
    public final int outputHeight;
    public final double scale;

    public ReaderAiUpscaleInfo(int inputWidth, int inputHeight, int outputWidth, int outputHeight, double scale) {
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReaderAiUpscaleInfo)) {
            return false;
        }
        ReaderAiUpscaleInfo other = (ReaderAiUpscaleInfo) o;
        if (inputWidth != other.inputWidth) {
            return false;
        }
        if (inputHeight != other.inputHeight) {
            return false;
        }
        if (outputWidth != other.outputWidth) {
            return false;
        }
        if (outputHeight != other.outputHeight) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode.
        return Double.compare(scale, other.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order, starting from inputWidth's hash times 31.
        // The hash of scale is added last.
        int hash = Integer.hashCode(this.inputWidth) * 31;
        int hash1 = FormatKt.hashWithInt(inputHeight, hash, 31);
        int hash2 = FormatKt.hashWithInt(outputWidth, hash1, 31);
        int hash3 = FormatKt.hashWithInt(outputHeight, hash2, 31);
        return Double.hashCode(scale) + hash3;
    }

    @Override
    public final String toString() {
        // The text is built in field order, each label followed by its value, and ends with scale
        // and a closing parenthesis.
        StringBuilder builder = StringBuilders.startWithTwoInts(inputWidth, inputHeight, "ReaderAiUpscaleInfo(inputWidth=", ", inputHeight=", ", outputWidth=");
        StringAppends.appendTwoInts(builder, outputWidth, ", outputHeight=", outputHeight, ", scale=");
        return builder.append(scale).append(")").toString();
    }
}
