package app.reader2;

import net.fenriria.app.R;

/**
 * Translate-default choice that keeps the original text, held as the shared PREFER_ORIGINAL
 * constant with its value and string-resource label.
 */
public final class PreferOriginalTranslate extends ReadingModeBase {
    public static final PreferOriginalTranslate PREFER_ORIGINAL = new PreferOriginalTranslate("prefer_original", R.string.setting_reading_translate_default_original);

    public PreferOriginalTranslate(String value, int labelRes) {
        super(value, labelRes);
    }

}
