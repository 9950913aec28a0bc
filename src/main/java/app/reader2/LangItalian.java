/*
 * Pairs the setting value "it" with the Italian target-language label resource as one shared
 * constant.
 */
package app.reader2;

import net.fenriria.app.R;

public final class LangItalian extends SettingItem {
    public static final LangItalian ITALIAN = new LangItalian("it", R.string.setting_reading_translate_target_lang_it);

    public LangItalian(String value, int name) {
        super(value, name);
    }
}
