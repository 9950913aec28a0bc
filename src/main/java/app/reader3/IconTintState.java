/*
 * Pairs an icon resource id with the fixed tint h2.v_2.d.
 */
package app.reader3;

public final class IconTintState extends ReaderSettingsKt {
    public final int iconRes;
    public final long tint;

    public IconTintState(int iconRes) {
        this.iconRes = iconRes;
        this.tint = h2.v_2.d;
    }
}
