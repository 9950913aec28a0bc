package app.addserver;

import app.filebrowser.u1_2;

/**
 * Eight color values for the Dropbox add screen. equals, hashCode and toString each list every
 * field by hand, so a new field has to be added to all three.
 */
public final class DropboxAddColors {
    public final long pageBg;
    public final long cardBg;
    public final long hint;
    public final long body;
    public final long title;
    public final long brand;
    public final long fieldBorder;
    public final long fieldBg;

    public DropboxAddColors(long pageBg, long cardBg, long hint, long body, long title, long brand, long fieldBorder,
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DropboxAddColors)) {
            return false;
        }
        DropboxAddColors colors = (DropboxAddColors) other;
        // Fields are compared one by one through h2.v_2.c, and the first mismatch returns false.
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
        return true;
    }

    @Override
    public final int hashCode() {
        int colorFlag = h2.v_2.n;
        // The fields feed the hash in declaration order, starting from pageBg times 31. fieldBg is
        // added last, outside the nested calls.
        int result = p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(Long.hashCode(pageBg) * 31, 31, cardBg),
                31, hint), 31, this.body), 31, title), 31, brand), 31, fieldBorder);
        return Long.hashCode(fieldBg) + result;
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
        // Each label is written just before the field value it names. When editing, keep each
        // label beside its value.
        StringBuilder builder = i4.b_2.p("DropboxAddColors(pageBg=", pageBgText, ", cardBg=", cardBgText, ", hint=");
        i4.b_2.u(builder, hintText, ", body=", bodyText, ", title=");
        i4.b_2.u(builder, titleText, ", brand=", brandText, ", fieldBorder=");
        return u1_2.n(builder, fieldBorderText, ", fieldBg=", fieldBgText, ")");
    }
}
