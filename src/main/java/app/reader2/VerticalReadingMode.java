/*
 * Defines the single vertical reading-mode option, keyed "vertical", with its label string
 * resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class VerticalReadingMode extends ReadingMode {
    public static final VerticalReadingMode VERTICAL;

    static {
        VERTICAL = new VerticalReadingMode("vertical", R.string.setting_reading_mode_vertical);
    }

    public VerticalReadingMode(final String s, final int n) {
        super(s, n);
    }
}
