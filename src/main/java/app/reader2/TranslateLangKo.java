/*
 * Singleton setting item with value "ko" and a string-resource label, one of the translation
 * target options.
 */
package app.reader2;

import net.fenriria.app.R;

/** Korean translation target language (ISO 639-1 code). */
public final class TranslateLangKo extends SettingItem {
    public static final TranslateLangKo KOREAN = new TranslateLangKo("ko", R.string.setting_reading_translate_target_lang_ko);
    public TranslateLangKo(String value, int name) { super(value, name); }
}
