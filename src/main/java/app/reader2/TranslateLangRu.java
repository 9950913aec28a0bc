/*
 * Russian target-language setting item with value "ru" and a string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslateLangRu extends SettingItem {
    public static final TranslateLangRu RUSSIAN = new TranslateLangRu("ru", R.string.setting_reading_translate_target_lang_ru);
    public TranslateLangRu(String value, int name) { super(value, name); }
}
