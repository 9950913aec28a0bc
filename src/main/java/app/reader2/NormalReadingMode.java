/*
 * Defines the single normal reading-mode option, keyed "normal", with its label string resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class NormalReadingMode extends ReadingMode {
    public static final NormalReadingMode NORMAL;

    static {
        NORMAL = new NormalReadingMode("normal", R.string.setting_reading_mode_normal);
    }

    public NormalReadingMode(final String s, final int n) {
        super(s, n);
    }
}
