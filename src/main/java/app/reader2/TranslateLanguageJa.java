/*
 * Defines Japanese as a translation target setting: one shared constant with key ja and its label
 * resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslateLanguageJa extends SettingItem {
    public static final TranslateLanguageJa JA =
            new TranslateLanguageJa("ja", R.string.setting_reading_translate_target_lang_ja);

    public TranslateLanguageJa(String key, int labelRes) {
        super(key, labelRes);
    }
}
