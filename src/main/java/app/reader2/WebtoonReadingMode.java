/*
 * Defines the single webtoon reading-mode option, keyed "webtoon", with its label string resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class WebtoonReadingMode extends ReadingMode {
    public static final WebtoonReadingMode WEBTOON;

    static {
        WEBTOON = new WebtoonReadingMode("webtoon", R.string.setting_reading_mode_webtoon);
    }

    public WebtoonReadingMode(final String s, final int n) {
        super(s, n);
    }
}
