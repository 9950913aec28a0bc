/*
 * Pairs the setting value "fr" with the French target-language label resource as one shared
 * constant.
 */
package app.reader2;

import net.fenriria.app.R;

public final class LangFrench extends SettingItem {
    public static final LangFrench FRENCH = new LangFrench("fr", R.string.setting_reading_translate_target_lang_fr);

    public LangFrench(String value, int name) {
        super(value, name);
    }
}
