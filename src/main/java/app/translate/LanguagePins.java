/*
 * Holds one shared list of the four default pinned target languages: Chinese, English, Japanese
 * and Korean, in that order.
 */
package app.translate;

import java.util.List;

import app.reader2.SettingItem;
import app.reader2.TargetLangChinese;
import app.reader2.TargetLangEnglish;
import app.reader2.TranslateLangKo;
import app.reader2.TranslateLanguageJa;
import kotlin.collections.CollectionsKt;

/**
 * Default pinned languages.
 */
public final class LanguagePins {
    public static final LanguagePins INSTANCE = new LanguagePins();
    /**
     * Built once when the class loads and shared by every reader of the field.
     */
    public static final List<SettingItem> defaultPins = CollectionsKt.listOf(new SettingItem[]{TargetLangChinese.ZH, TargetLangEnglish.EN, TranslateLanguageJa.JA, TranslateLangKo.KOREAN});
}
