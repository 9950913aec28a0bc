/*
 * Pairs the setting value "de" with the German target-language label resource as one shared
 * constant.
 */
package app.reader2;

import net.fenriria.app.R;

public final class LangGerman extends SettingItem {
    public static final LangGerman GERMAN = new LangGerman("de", R.string.setting_reading_translate_target_lang_de);

    public LangGerman(String value, int name) {
        super(value, name);
    }
}
