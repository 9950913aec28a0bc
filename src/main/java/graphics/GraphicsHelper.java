/*
 * Wraps one Compose call so Java code gets a colour, as its packed long, from an ARGB long.
 */
package graphics;

import androidx.compose.ui.graphics.ColorKt;

// R8 outline: Compose's Color(Long) (a packed ARGB colour) moved into this class, which no version has.
// Written from its one caller (app/workdetail/WorkDetailColors).
public final class GraphicsHelper {
    private GraphicsHelper() {
    }

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
