package app.addserver;

/**
 * Nine color values for the Google Drive add screen, the Dropbox set plus heroGlow. equals,
 * hashCode and toString list every field by hand, so a new field needs all three.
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleDriveAddColors)) {
            return false;
        }
        GoogleDriveAddColors colors = (GoogleDriveAddColors) other;
        // Fields are compared in declaration order through h2.v_2.c, and the first mismatch
        // returns false.
        if (!h2.v_2.c(pageBg, colors.pageBg)) {
            return false;
        }
        if (!h2.v_2.c(cardBg, colors.cardBg)) {
            return false;
        }
        if (!h2.v_2.c(hint, colors.hint)) {
            return false;
        }
        if (!h2.v_2.c(body, colors.body)) {
            return false;
        }
        if (!h2.v_2.c(title, colors.title)) {
            return false;
        }
        if (!h2.v_2.c(brand, colors.brand)) {
            return false;
        }
        if (!h2.v_2.c(fieldBorder, colors.fieldBorder)) {
            return false;
        }
        if (!h2.v_2.c(fieldBg, colors.fieldBg)) {
            return false;
        }
        if (!h2.v_2.c(heroGlow, colors.heroGlow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorFlag = h2.v_2.n;
        // pageBg times 31 starts the chain, then each field through fieldBg is folded in. heroGlow
        // is added last, outside the nested calls.
        int result = p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(Long.hashCode(pageBg) * 31, 31,
                cardBg), 31, hint), 31, this.body), 31, title), 31, brand), 31, fieldBorder), 31, fieldBg);
        return Long.hashCode(heroGlow) + result;
    }

    @Override
    public final String toString() {
        String pageBgText = h2.v_2.i(pageBg);
        String cardBgText = h2.v_2.i(cardBg);
        String hintText = h2.v_2.i(hint);
        String bodyText = h2.v_2.i(body);
        String titleText = h2.v_2.i(title);
        String brandText = h2.v_2.i(brand);
        String fieldBorderText = h2.v_2.i(fieldBorder);
        String fieldBgText = h2.v_2.i(fieldBg);
        String heroGlowText = h2.v_2.i(heroGlow);
        // Each label is written just before the value it names. heroGlow ends the text with ")".
        StringBuilder builder = i4.b_2.p("GoogleDriveAddColors(pageBg=", pageBgText, ", cardBg=", cardBgText,
                ", hint=");
        i4.b_2.u(builder, hintText, ", body=", bodyText, ", title=");
        i4.b_2.u(builder, titleText, ", brand=", brandText, ", fieldBorder=");
        i4.b_2.u(builder, fieldBorderText, ", fieldBg=", fieldBgText, ", heroGlow=");
        return a1.d_2.q(builder, heroGlowText, ")");
    }
}
