/*
 * Defines the English translation target EN, with stored code "en" and label
 * setting_reading_translate_target_lang_en.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TargetLangEnglish extends SettingItem {
    public static final TargetLangEnglish EN = new TargetLangEnglish("en", R.string.setting_reading_translate_target_lang_en);

    public TargetLangEnglish(String value, int name) {
        super(value, name);
    }
}
