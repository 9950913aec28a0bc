/*
 * Bundles one font, size scale and colour choice into a value object with structural equality, and
 * turns it into a string key. DEFAULT is the combination of system_bold, standard and auto.
 */
package app.garvetix;

import kotlin.jvm.internal.Intrinsics;

/**
 * 번역 오버레이 렌더 스타일의 한 묶음 값 `(font, sizeScale, color)`.
 */
public final class TranslateRenderStyle {

    public final TranslateFont font;
    public final TranslateSizeScale sizeScale;
    public final TranslateColor color;

    public TranslateRenderStyle(TranslateFont font, TranslateSizeScale sizeScale,
                                TranslateColor color) {
        // None of the three parts may be null, and each check throws before any field is assigned.
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(sizeScale, "sizeScale");
        Intrinsics.checkNotNullParameter(color, "color");
        this.font = font;
        this.sizeScale = sizeScale;
        this.color = color;
    }

    /** 스타일 키: `글꼴_크기_색` 값 문자열. */
    public String toKey() {
        // DEFAULT gives "system_bold_standard_auto". Values such as system_bold and dark_red
        // contain underscores themselves, so splitting the key on "_" does not recover the three
        // parts.
        return font.getValue() + "_" + sizeScale.getValue() + "_" + color.getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslateRenderStyle)) return false;
        TranslateRenderStyle other = (TranslateRenderStyle) o;
        return Intrinsics.areEqual(this.font, other.font)
                && Intrinsics.areEqual(this.sizeScale, other.sizeScale)
                && Intrinsics.areEqual(this.color, other.color);
    }

    @Override
    public int hashCode() {
        // Combines the three parts in declaration order with the usual 31 multiplier, over the
        // same fields that equals compares.
        int result = font.hashCode();
        result = 31 * result + sizeScale.hashCode();
        result = 31 * result + color.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TranslateRenderStyle(font=" + this.font
                + ", sizeScale=" + this.sizeScale
                + ", color=" + this.color + ")";
    }

    /** 기본 스타일 — system_bold / standard / auto. */
    public static final TranslateRenderStyle DEFAULT = new TranslateRenderStyle(
            SystemBoldTranslateFont.SYSTEM_BOLD,
            StandardSizeScale.STANDARD,
            AutoTranslateColor.AUTO);
}
