package app.garvetix;

import app.inject.SettingOption;

/**
 * [SettingOption]을 상속하는 번역 글꼴 sealed 계열.
 *
 * 하위 클래스: `SansTranslateFont`, `SerifTranslateFont`, `MonoTranslateFont`, `SystemBoldTranslateFont`
 * (기본 [SystemBoldTranslateFont#SYSTEM_BOLD]).
 */
public abstract class TranslateFont extends SettingOption {

    /** 값 문자열 → 인스턴스 파서. */
    public static final TranslateFontParser parser = new TranslateFontParser();

    /**
     * Subclasses pass the value string the parser matches and a string resource id for the label.
     */
    public TranslateFont(String value, int labelRes) {
        super(value, labelRes);
    }
}
