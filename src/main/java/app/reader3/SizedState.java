/*
 * Pairs an icon resource id with a scale and the fixed tint h2.v_2.d; the constructor takes the
 * scale first.
 */
package app.reader3;

public final class SizedState extends ReaderSettingsKt {
    public final int iconRes;
    public final float scale;
    public final long tint;

    public SizedState(float scale, int i) {
        this.iconRes = i;
        this.scale = scale;
        this.tint = h2.v_2.d;
    }
}
