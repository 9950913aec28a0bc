/*
 * Holds eight colors stored as longs with value semantics. Equality compares each pair through
 * graphics.Color2.equalsColor, the hash folds the longs in declaration order, and toString renders
 * each one with Color2.colorToString. All fields are final and set once by the constructor.
 */
package app.addserver;

import strings.StringBuilders;

/**
 * Field order is the order used by equals, hashCode and toString, so a new color belongs in all
 * three at the same position.
 */
public final class OneDriveAddColors {
    public final long pageBg;
    public final long cardBg;
    public final long hint;
    public final long body;
    public final long title;
    public final long brand;
    public final long fieldBorder;
    public final long fieldBg;

    public OneDriveAddColors(long pageBg, long cardBg, long hint, long body, long title, long brand, long fieldBorder,
            long fieldBg) {
        this.pageBg = pageBg;
        this.cardBg = cardBg;
        this.hint = hint;
        this.body = body;
        this.title = title;
        this.brand = brand;
        this.fieldBorder = fieldBorder;
        this.fieldBg = fieldBg;
    }

    /**
     * Identity returns true immediately; null or another class fails the instanceof test and
     * returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneDriveAddColors)) {
            return false;
        }
        OneDriveAddColors colors = (OneDriveAddColors) other;
        // Fields are compared one by one through Color2.equalsColor, and the first mismatch returns false.
        if (!graphics.Color2.equalsColor(pageBg, colors.pageBg)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(cardBg, colors.cardBg)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(hint, colors.hint)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(body, colors.body)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(title, colors.title)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(brand, colors.brand)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(fieldBorder, colors.fieldBorder)) {
            return false;
        }
        if (!graphics.Color2.equalsColor(fieldBg, colors.fieldBg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorFlag = graphics.Color2.hashSeed;
        // Begins with Long.hashCode(pageBg) times 31, then passes the running value, 31 and each
        // of cardBg, hint, body, title, brand and fieldBorder through hashLong in turn; the order
        // matters to the result.
        int result = http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(Long.hashCode(pageBg) * 31, 31, cardBg),
                31, hint), 31, this.body), 31, title), 31, brand), 31, fieldBorder);
        // fieldBg alone is added as its plain Long.hashCode, outside the hashLong chain.
        return Long.hashCode(fieldBg) + result;
    }

    @Override
    public final String toString() {
        // All eight colors are rendered to text first, then appended in declaration order.
        String pageBgText = graphics.Color2.colorToString(pageBg);
        String cardBgText = graphics.Color2.colorToString(cardBg);
        String hintText = graphics.Color2.colorToString(hint);
        String bodyText = graphics.Color2.colorToString(body);
        String titleText = graphics.Color2.colorToString(title);
        String brandText = graphics.Color2.colorToString(brand);
        String fieldBorderText = graphics.Color2.colorToString(fieldBorder);
        String fieldBgText = graphics.Color2.colorToString(fieldBg);
        // Three builder steps follow, each adding a value and the next field's label, the last
        // ending with the closing parenthesis.
        StringBuilder builder = logging.LogFormatter.startBuilder("OneDriveAddColors(pageBg=", pageBgText, ", cardBg=", cardBgText, ", hint=");
        logging.LogFormatter.appendTwo(builder, hintText, ", body=", bodyText, ", title=");
        logging.LogFormatter.appendTwo(builder, titleText, ", brand=", brandText, ", fieldBorder=");
        return StringBuilders.finishWithTwo(builder, fieldBorderText, ", fieldBg=", fieldBgText, ")");
    }
}
