/*
 * Thai target-language setting item with value "th" and a string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslateLangTh extends SettingItem {
    public static final TranslateLangTh THAI = new TranslateLangTh("th", R.string.setting_reading_translate_target_lang_th);
    public TranslateLangTh(String value, int name) { super(value, name); }
}
