/*
 * Shared spacing and text sizes: 16 for default padding, and 13, 14 and 15 sp for small, body and
 * large text.
 */
package app.ui2;

public abstract class Dimens {
    public static final float DefaultPadding;
    public static final long BodySize;
    public static final long LargeSize;
    public static final long SmallSize;

    static {
        DefaultPadding = 16;
        BodySize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
        LargeSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
        SmallSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
    }
}
