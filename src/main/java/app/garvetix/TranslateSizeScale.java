package app.garvetix;

import app.inject.SettingOption;

/**
 * [SettingOption]을 상속하는 번역 글자 크기 배율 sealed 계열.
 *
 * 하위 클래스: `SmallSizeScale`, `StandardSizeScale`, `LargeSizeScale`, `XLargeSizeScale`.
 */
public abstract class TranslateSizeScale extends SettingOption {

    /** 값 문자열 → 인스턴스 파서. */
    public static final TranslateSizeScaleParser parser = new TranslateSizeScaleParser();

    /**
     * 배율: 소 0.85 / 표준 1.0 / 대 1.2 / 특대 1.4.
     */
    public final float scale() {
        // Only the four shared constants have a factor; any other subclass instance reaches the
        // throw. Example: a 20 px base at LARGE renders at 24 px.
        if (this.equals(SmallSizeScale.SMALL)) {
            return 0.85f;
        }
        if (this.equals(StandardSizeScale.STANDARD)) {
            return 1.0f;
        }
        if (this.equals(LargeSizeScale.LARGE)) {
            return 1.2f;
        }
        if (!this.equals(XLargeSizeScale.XLARGE)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return 1.4f;
    }

    public TranslateSizeScale(String value, int labelRes) {
        super(value, labelRes);
    }
}
