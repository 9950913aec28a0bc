/*
 * Defines a reading translation option with a shared instance pairing the key prefer_translated
 * and its label string resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslatePreference extends ReadingModeBase {
    public static final TranslatePreference PREFER_TRANSLATED = new TranslatePreference("prefer_translated",
            R.string.setting_reading_translate_default_translated);

    public TranslatePreference(String key, int labelRes) {
        super(key, labelRes);
    }
}
