/*
 * Immutable set of ten packed colors for the work detail screen: page and card surfaces, card
 * border, hero gradient top, primary blue, success status, tag and bottom bar backgrounds,
 * secondary text and section title. Equality compares colors with Color2.equalsColor, the hash
 * combines the raw long values, and toString lists each color through Color2.colorToString. The
 * constructor, equals, hashCode and toString all visit the fields in the same order. A new field
 * must therefore be added to all four so that equal palettes still hash alike.
 */
package app.workdetail;

import strings.StringBuilders;
import graphics.Color2;
import http.FloatAnimationHelper;
import logging.LogFormatter;

public final class WorkDetailPalette {
    public final long pageBackground;
    public final long cardSurface;
    public final long cardBorder;
    public final long heroGradientTop;
    public final long primaryBlue;
    public final long statusSuccess;
    public final long tagBackground;
    public final long bottomBarBackground;
    public final long secondaryText;
    public final long sectionTitle;

    /**
     * Arguments are stored in parameter order with no validation. All ten are longs, so two colors
     * passed in the wrong order still compile and simply land in the wrong fields.
     */
    public WorkDetailPalette(long pageBackground, long cardSurface, long cardBorder, long heroGradientTop, long primaryBlue, long statusSuccess, long tagBackground, long bottomBarBackground, long secondaryText, long sectionTitle) {
        this.pageBackground = pageBackground;
        this.cardSurface = cardSurface;
        this.cardBorder = cardBorder;
        this.heroGradientTop = heroGradientTop;
        this.primaryBlue = primaryBlue;
        this.statusSuccess = statusSuccess;
        this.tagBackground = tagBackground;
        this.bottomBarBackground = bottomBarBackground;
        this.secondaryText = secondaryText;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Returns false at the first color that differs under Color2.equalsColor, checking
     * pageBackground first and sectionTitle last.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkDetailPalette)) {
            return false;
        }
        WorkDetailPalette workDetailPalette = (WorkDetailPalette) other;
        if (!Color2.equalsColor(this.pageBackground, workDetailPalette.pageBackground)) {
            return false;
        }
        if (!Color2.equalsColor(this.cardSurface, workDetailPalette.cardSurface)) {
            return false;
        }
        if (!Color2.equalsColor(this.cardBorder, workDetailPalette.cardBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.heroGradientTop, workDetailPalette.heroGradientTop)) {
            return false;
        }
        if (!Color2.equalsColor(this.primaryBlue, workDetailPalette.primaryBlue)) {
            return false;
        }
        if (!Color2.equalsColor(this.statusSuccess, workDetailPalette.statusSuccess)) {
            return false;
        }
        if (!Color2.equalsColor(this.tagBackground, workDetailPalette.tagBackground)) {
            return false;
        }
        if (!Color2.equalsColor(this.bottomBarBackground, workDetailPalette.bottomBarBackground)) {
            return false;
        }
        if (!Color2.equalsColor(this.secondaryText, workDetailPalette.secondaryText)) {
            return false;
        }
        return Color2.equalsColor(this.sectionTitle, workDetailPalette.sectionTitle);
    }

    public final int hashCode() {
        int hashSeed = Color2.hashSeed;
        // Starts from 31 * hash(pageBackground) and folds in cardSurface through secondaryText
        // with FloatAnimationHelper.hashWithLong and multiplier 31, then adds hash(sectionTitle).
        // The innermost call handles the earliest field.
        return Long.hashCode(this.sectionTitle) + FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(FloatAnimationHelper.hashWithLong(Long.hashCode(this.pageBackground) * 31, 31, this.cardSurface), 31, this.cardBorder), 31, this.heroGradientTop), 31, this.primaryBlue), 31, this.statusSuccess), 31, this.tagBackground), 31, this.bottomBarBackground), 31, this.secondaryText);
    }

    public final String toString() {
        // All ten colors are formatted first, then appended in pairs with their labels. The string
        // ends with the sectionTitle entry and a closing parenthesis.
        String pageBackgroundText = Color2.colorToString(this.pageBackground);
        String cardSurfaceText = Color2.colorToString(this.cardSurface);
        String cardBorderText = Color2.colorToString(this.cardBorder);
        String heroGradientTopText = Color2.colorToString(this.heroGradientTop);
        String primaryBlueText = Color2.colorToString(this.primaryBlue);
        String statusSuccessText = Color2.colorToString(this.statusSuccess);
        String tagBackgroundText = Color2.colorToString(this.tagBackground);
        String bottomBarBackgroundText = Color2.colorToString(this.bottomBarBackground);
        String secondaryTextText = Color2.colorToString(this.secondaryText);
        String sectionTitleText = Color2.colorToString(this.sectionTitle);
        StringBuilder builder = LogFormatter.startBuilder("WorkDetailPalette(pageBackground=", pageBackgroundText, ", cardSurface=", cardSurfaceText, ", cardBorder=");
        LogFormatter.appendTwo(builder, cardBorderText, ", heroGradientTop=", heroGradientTopText, ", primaryBlue=");
        LogFormatter.appendTwo(builder, primaryBlueText, ", statusSuccess=", statusSuccessText, ", tagBackground=");
        LogFormatter.appendTwo(builder, tagBackgroundText, ", bottomBarBackground=", bottomBarBackgroundText, ", secondaryText=");
        return StringBuilders.finishWithTwo(builder, secondaryTextText, ", sectionTitle=", sectionTitleText, ")");
    }
}
