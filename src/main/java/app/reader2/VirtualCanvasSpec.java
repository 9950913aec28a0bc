/*
 * Value type describing the layout of a dual-spread page: the sWidth and sHeight sizes, the left
 * and right image sizes, and a flag for each side saying whether it has an image. equals compares
 * all eight fields, hashCode mixes all eight, and toString prints them under the label
 * DualSpreadVirtualCanvas.
 */
package app.reader2;

import strings.StringBuilders;
import format.FormatKt;
import http.FloatAnimationHelper;

public final class VirtualCanvasSpec {
    /**
     * Whether the left side of the spread holds an image; it takes part in equals and hashCode.
     */
    public final boolean hasLeftImage;
    public final boolean hasRightImage;
    /**
     * Size fields stored exactly as passed, with no range checks in this class.
     */
    public final int leftH;
    public final int leftW;
    public final int rightH;
    public final int rightW;
    public final int sHeight;
    public final int sWidth;

    /**
     * The constructor takes the two s sizes, then the left width and height, then the right width
     * and height, then the two flags.
     */
    public VirtualCanvasSpec(int sWidth, int sHeight, int leftW, int leftH, int rightW, int rightH, boolean hasLeftImage, boolean hasRightImage) {
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.leftW = leftW;
        this.leftH = leftH;
        this.rightW = rightW;
        this.rightH = rightH;
        this.hasLeftImage = hasLeftImage;
        this.hasRightImage = hasRightImage;
    }

    /**
     * Two specs are equal only when all six sizes and both flags match; any other type, or null,
     * gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtualCanvasSpec)) {
            return false;
        }
        VirtualCanvasSpec virtualCanvasSpec = (VirtualCanvasSpec) obj;
        if (this.sWidth != virtualCanvasSpec.sWidth) {
            return false;
        }
        if (this.sHeight != virtualCanvasSpec.sHeight) {
            return false;
        }
        if (this.leftW != virtualCanvasSpec.leftW) {
            return false;
        }
        if (this.leftH != virtualCanvasSpec.leftH) {
            return false;
        }
        if (this.rightW != virtualCanvasSpec.rightW) {
            return false;
        }
        if (this.rightH != virtualCanvasSpec.rightH) {
            return false;
        }
        if (this.hasLeftImage != virtualCanvasSpec.hasLeftImage) {
            return false;
        }
        return this.hasRightImage == virtualCanvasSpec.hasRightImage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order from sWidth to hasLeftImage through the mixing helpers and
        // then adds Boolean.hashCode(hasRightImage), so every field that equals compares also
        // affects the hash.
        return Boolean.hashCode(this.hasRightImage) + FloatAnimationHelper.mixBooleanHash(FormatKt.mixHash(this.rightH, FormatKt.mixHash(this.rightW, FormatKt.mixHash(this.leftH, FormatKt.mixHash(this.leftW, FormatKt.mixHash(this.sHeight, Integer.hashCode(this.sWidth) * 31, 31), 31), 31), 31), 31), 31, this.hasLeftImage);
    }

    @Override
    public final String toString() {
        // The printed label is DualSpreadVirtualCanvas rather than the class name, followed by all
        // eight fields as name=value pairs in constructor order.
        StringBuilder n = FloatAnimationHelper.newBuilder(this.sWidth, this.sHeight, "DualSpreadVirtualCanvas(sWidth=", ", sHeight=", ", leftW=");
        StringBuilders.appendMixed(n, this.leftW, ", leftH=", this.leftH, ", rightW=");
        StringBuilders.appendMixed(n, this.rightW, ", rightH=", this.rightH, ", hasLeftImage=");
        n.append(this.hasLeftImage);
        n.append(", hasRightImage=");
        n.append(this.hasRightImage);
        n.append(")");
        return n.toString();
    }
}
