/*
 * Resolves a stored language code to one of the fixed translation-target SettingItem constants. It
 * lowercases the input, scans the constants in a set order for a matching getValue(), and returns
 * TargetLangChinese.ZH when nothing matches.
 */
package app.reader2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.Locale;

public final class TargetLanguageLookup {
    public static SettingItem FIND_LANG(String value) {
        Object found;
        Intrinsics.checkNotNullParameter(value, "value");
        // Locale.ROOT keeps case folding independent of the device locale, so "EN" becomes "en"
        // and matches TargetLangEnglish.EN.
        String code = value.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(code, "toLowerCase(...)");
        // The first constant whose value matches wins, so the order in this array decides which
        // item is returned if two share a code.
        Iterator it = ArraysKt.asList(new SettingItem[]{TargetLangChinese.ZH, TargetLangEnglish.EN, TranslateLanguageJa.JA, TranslateLangKo.KOREAN, LangFrench.FRENCH, LangGerman.GERMAN, TranslateLangEs.SPANISH, TranslateLangRu.RUSSIAN, TranslateLangPt.PORTUGUESE, LangItalian.ITALIAN, TranslateLangVi.VIETNAMESE, TranslateLangTh.THAI}).iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(((SettingItem) found).getValue(), code)) {
                break;
            }
        }
        SettingItem settingItem = (SettingItem) found;
        // An unknown or empty code returns ZH instead of null, so callers always get an item.
        return settingItem == null ? TargetLangChinese.ZH : settingItem;
    }
}
