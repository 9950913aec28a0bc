/*
 * Spanish target-language setting item with value "es" and a string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslateLangEs extends SettingItem {
    public static final TranslateLangEs SPANISH = new TranslateLangEs("es", R.string.setting_reading_translate_target_lang_es);
    public TranslateLangEs(String value, int name) { super(value, name); }
}
