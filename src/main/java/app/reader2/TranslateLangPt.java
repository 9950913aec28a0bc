/*
 * Portuguese target-language setting item with value "pt" and a string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class TranslateLangPt extends SettingItem {
    public static final TranslateLangPt PORTUGUESE = new TranslateLangPt("pt", R.string.setting_reading_translate_target_lang_pt);
    public TranslateLangPt(String value, int name) { super(value, name); }
}
