/*
 * Vietnamese target-language setting item with value "vi" and a string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslateLangVi extends SettingItem {
    public static final TranslateLangVi VIETNAMESE = new TranslateLangVi("vi", R.string.setting_reading_translate_target_lang_vi);
    public TranslateLangVi(String value, int name) { super(value, name); }
}
