/*
 * Holds the five colours of a context menu (background, plus enabled and disabled text and icon)
 * and gives them value semantics. equals compares each colour through Color2.equalsColor, hashCode
 * folds in all five, and toString prints them by field name. Two instances with equal colours
 * therefore count as unchanged when Render asks the composer whether the colours changed.
 */
package app.menu;

import format.FormatKt;

import graphics.Color2;

import http.FloatAnimationHelper;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) other;
        // All five colours must match; the order of the checks only decides how soon a mismatch
        // ends the comparison.
        return Color2.equalsColor(this.backgroundColor, contextMenuColors.backgroundColor) && Color2.equalsColor(this.textColor, contextMenuColors.textColor) && Color2.equalsColor(this.iconColor, contextMenuColors.iconColor) && Color2.equalsColor(this.disabledTextColor, contextMenuColors.disabledTextColor) && Color2.equalsColor(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int stability = Color2.stability;
        // Starts from backgroundColor's hash times 31, mixes in the text, icon and disabled-text
        // colours with multiplier 31, and adds disabledIconColor's hash last.
        return Long.hashCode(this.disabledIconColor) + FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call writes one colour and then the label of the next field, so the
        // last colour is appended by hand before the closing parenthesis.
        FormatKt.appendColor(this.backgroundColor, ", textColor=", sb);
        FormatKt.appendColor(this.textColor, ", iconColor=", sb);
        FormatKt.appendColor(this.iconColor, ", disabledTextColor=", sb);
        FormatKt.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append(Color2.asString(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
