/*
 * Maps a stored setting string to its font option, trying sans, serif and mono in that order.
 */
package app.garvetix;

import kotlin.jvm.internal.Intrinsics;

/**
 * 값 문자열을 [TranslateFont] 인스턴스로 바꾸는 파서.
 *
 * 인식하지 못한 값은 기본값 [SystemBoldTranslateFont#SYSTEM_BOLD]로 폴백한다.
 */
public final class TranslateFontParser {

    /**
     * Matching is exact and case-sensitive. A null value throws, and "system_bold" or any unknown
     * string returns SYSTEM_BOLD.
     */
    public static TranslateFont fromValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SansTranslateFont sans = SansTranslateFont.SANS;
        if (value.equals(sans.getValue())) {
            return sans;
        }
        SerifTranslateFont serif = SerifTranslateFont.SERIF;
        if (value.equals(serif.getValue())) {
            return serif;
        }
        MonoTranslateFont mono = MonoTranslateFont.MONO;
        if (value.equals(mono.getValue())) {
            return mono;
        }
        return SystemBoldTranslateFont.SYSTEM_BOLD;
    }
}
