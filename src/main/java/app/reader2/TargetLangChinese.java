/*
 * Defines the Chinese translation target ZH, with stored code "zh"; TargetLanguageLookup falls
 * back to it for unknown codes.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TargetLangChinese extends SettingItem {
    public static final TargetLangChinese ZH = new TargetLangChinese("zh", R.string.setting_reading_translate_target_lang_zh);

    public TargetLangChinese(String value, int name) {
        super(value, name);
    }
}
