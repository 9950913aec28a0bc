/*
 * Supplies a Compose layout MeasureResult whose width and height are both 0, whose alignment lines
 * are an empty map, and whose placement step places nothing.
 */
package app.reader;

import java.util.Map;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.collections.MapsKt;

public final class EmptyPageSource implements MeasureResult {
    @Override
    public final void placeChildren() {
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        return MapsKt.emptyMap();
    }
}
