/*
 * Holds seven packed colour values as an immutable value object, with equality, hashing and text
 * form each built from the same seven fields. equals checks the colours through Color2.equalsColor
 * one by one and returns false at the first mismatch. hashCode mixes the raw values in a fixed
 * field order. toString renders each colour with Color2.colorToString and joins them as name=value
 * pairs.
 */
package app.addserver;

import graphics.Color2;
import http.FloatAnimationHelper;
import logging.LogFormatter;
import app.ui.ComposerHelper;

/** Colours of the Baidu add page: page and card surfaces, text roles and the field chrome. */
public final class AddColorScheme {
    public final long cardBg;
    public final long body;
    public final long fieldBg;
    public final long fieldBorder;
    public final long hint;
    public final long pageBg;
    public final long title;

    /**
     * Arguments run page, card, hint, body, title, border, field background, which is not the
     * field declaration order, so positional callers must follow this parameter list rather than
     * the fields above.
     */
    public AddColorScheme(long pageBg, long cardBg, long hint, long body,
                          long title, long fieldBorder, long fieldBg) {
        this.pageBg = pageBg;
        this.cardBg = cardBg;
        this.hint = hint;
        this.body = body;
        this.title = title;
        this.fieldBorder = fieldBorder;
        this.fieldBg = fieldBg;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddColorScheme)) {
            return false;
        }
        AddColorScheme o = (AddColorScheme) other;
        // Colours are compared with Color2.equalsColor, not ==. hashCode has to stay in step so that
        // equal schemes hash alike.
        if (!Color2.equalsColor(this.pageBg, o.pageBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.cardBg, o.cardBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.hint, o.hint)) {
            return false;
        }
        if (!Color2.equalsColor(this.body, o.body)) {
            return false;
        }
        if (!Color2.equalsColor(this.title, o.title)) {
            return false;
        }
        if (!Color2.equalsColor(this.fieldBorder, o.fieldBorder)) {
            return false;
        }
        return Color2.equalsColor(this.fieldBg, o.fieldBg);
    }

    public int hashCode() {
        int seed = Color2.hashSeed;
        // Starts from pageBg's Long.hashCode times 31, then passes the running value, 31 and the
        // next colour to hashLong for cardBg, hint, body, title and fieldBorder in that order;
        // fieldBg's Long.hashCode is added at the end.
        int hash = FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(Long.hashCode(this.pageBg) * 31, 31, this.cardBg), 31, this.hint), 31, this.body), 31, this.title), 31, this.fieldBorder);
        return Long.hashCode(this.fieldBg) + hash;
    }

    public String toString() {
        String pageBg = Color2.colorToString(this.pageBg);
        String cardBg = Color2.colorToString(this.cardBg);
        String hint = Color2.colorToString(this.hint);
        String body = Color2.colorToString(this.body);
        String title = Color2.colorToString(this.title);
        String fieldBorder = Color2.colorToString(this.fieldBorder);
        String fieldBg = Color2.colorToString(this.fieldBg);
        // Each literal closes one value and names the next field, so every appendFields call pairs
        // a value with the label after it, and finishToString adds the last value and the closing
        // bracket.
        StringBuilder sb = LogFormatter.startBuilder("BaiduAddColors(pageBg=", pageBg, ", cardBg=", cardBg, ", hint=");
        LogFormatter.appendFields(sb, hint, ", body=", body, ", title=");
        LogFormatter.appendFields(sb, title, ", fieldBorder=", fieldBorder, ", fieldBg=");
        return ComposerHelper.finishToString(sb, fieldBg, ")");
    }
}
