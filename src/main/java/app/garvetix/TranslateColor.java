package app.garvetix;

import app.inject.SettingOption;

/**
 * [SettingOption]을 상속하는 번역 글자색 sealed 계열.
 *
 * 하위 클래스: `AutoTranslateColor`, `BlackTranslateColor`, `WhiteTranslateColor`,
 * `DarkBlueTranslateColor`, `DarkRedTranslateColor`.
 */
public abstract class TranslateColor extends SettingOption {

    /** 값 문자열 → 인스턴스 파서. */
    public static final TranslateColorParser parser = new TranslateColorParser();

    /**
     * Subclasses pass the value string the parser matches and a string resource id for the label.
     */
    public TranslateColor(String value, int labelRes) {
        super(value, labelRes);
    }
}
