/*
 * Holds nine colors stored as longs: the same eight as DropboxAddColors plus heroGlow. It gives
 * them value semantics, with equality via graphics.Color2.equalsColor on each pair, a hash built
 * in a fixed field order and text via Color2.colorToString. Everything is final and set once in
 * the constructor.
 */
package app.addserver;

/**
 * Field order is shared by equals, hashCode and toString, so a new color must be added to all
 * three in the same position.
 */
public final class GoogleDriveAddColors {
    public final long pageBg;
    public final long cardBg;
    public final long hint;
    public final long body;
    public final long title;
    public final long brand;
    public final long fieldBorder;
    public final long fieldBg;
    public final long heroGlow;

    public GoogleDriveAddColors(long pageBg, long cardBg, long hint, long body, long title, long brand,
            long fieldBorder, long fieldBg, long heroGlow) {
        this.pageBg = pageBg;
        this.cardBg = cardBg;
        this.hint = hint;
        this.body = body;
        this.title = title;
        this.brand = brand;
        this.fieldBorder = fieldBorder;
        this.fieldBg = fieldBg;
        this.heroGlow = heroGlow;
    }

    /**
     * Identity returns true at once; null or a different class fails the instanceof test and
     * returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleDriveAddColors)) {
            return false;
        }
        GoogleDriveAddColors colors = (GoogleDriveAddColors) other;
        // Fields are compared in declaration order through Color2.equalsColor, and the first mismatch
        // returns false.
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
        if (!graphics.Color2.equalsColor(heroGlow, colors.heroGlow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorFlag = graphics.Color2.hashSeed;
        // Starting from Long.hashCode(pageBg) times 31, seven hashLong steps fold in cardBg, hint,
        // body, title, brand, fieldBorder and fieldBg, each with 31 as the middle argument.
        // Reordering the steps changes every hash.
        int result = http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(http.FloatAnimationHelper.hashLong(Long.hashCode(pageBg) * 31, 31,
                cardBg), 31, hint), 31, this.body), 31, title), 31, brand), 31, fieldBorder), 31, fieldBg);
        // heroGlow is added last as its plain Long.hashCode rather than through hashLong.
        return Long.hashCode(heroGlow) + result;
    }

    @Override
    public final String toString() {
        String pageBgText = graphics.Color2.colorToString(pageBg);
        String cardBgText = graphics.Color2.colorToString(cardBg);
        String hintText = graphics.Color2.colorToString(hint);
        String bodyText = graphics.Color2.colorToString(body);
        String titleText = graphics.Color2.colorToString(title);
        String brandText = graphics.Color2.colorToString(brand);
        String fieldBorderText = graphics.Color2.colorToString(fieldBorder);
        String fieldBgText = graphics.Color2.colorToString(fieldBg);
        String heroGlowText = graphics.Color2.colorToString(heroGlow);
        // The builder starts with the class name and first two colors. Each later appendTwo adds
        // two values plus the label of the field that comes next.
        StringBuilder builder = logging.LogFormatter.startBuilder("GoogleDriveAddColors(pageBg=", pageBgText, ", cardBg=", cardBgText,
                ", hint=");
        logging.LogFormatter.appendTwo(builder, hintText, ", body=", bodyText, ", title=");
        logging.LogFormatter.appendTwo(builder, titleText, ", brand=", brandText, ", fieldBorder=");
        logging.LogFormatter.appendTwo(builder, fieldBorderText, ", fieldBg=", fieldBgText, ", heroGlow=");
        // The last step appends heroGlow's text and the closing parenthesis through
        // ComposerHelper.finishToString.
        return app.ui.ComposerHelper.finishToString(builder, heroGlowText, ")");
    }
}
