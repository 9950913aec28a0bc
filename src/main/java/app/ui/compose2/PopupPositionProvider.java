/*
 * Singleton popup positioner that ignores the anchor bounds and the layout direction and uses only
 * the window size and the popup size. Sizes are packed longs with the width in the high 32 bits
 * and the height in the low 32 bits, and the result packs x and y the same way.
 */
package app.ui.compose2;

import kotlinjvm.Intrinsics;
import popup.PositionCalculator;
import unit.IntRect;
import unit.LayoutDirection;

public final class PopupPositionProvider implements PositionCalculator {
    public static final PopupPositionProvider INSTANCE = new PopupPositionProvider();

    @Override
    public long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        Intrinsics.checkNotNullParameter(anchorBounds, "anchorBounds");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Horizontally centred in the window, 100 px above its bottom edge.
        int iCeil = ((int) (windowSize >> 32)) - ((int) (popupContentSize >> 32));
        int i10 = ((int) (windowSize & 4294967295L)) - ((int) (popupContentSize & 4294967295L)) - 100;
        // Example: a 1080x2000 window and a 400x100 popup give x = (1080-400)/2 = 340 and y =
        // 2000-100-100 = 1800. The mask keeps a negative y from spilling into the x half.
        return ((((long) iCeil) / 2) << 32) | (((long) i10) & 4294967295L);
    }
}
