/*
 * Composes the font size row of the reader settings popup: a title from R.string.epub_font_size
 * followed by a value control over 14 to 28 showing the captured font size. The row is built and
 * styled with the same steps and the same padding of 12 as the brightness row, through
 * ReaderPopupStyle.readerPopupGlass. Unlike that row, the change callback comes from the caller
 * and is passed straight on, so nothing is cached in the composition and there are no icons. When
 * U allows it, the whole body is skipped.
 */
package app.reader2;

import app.ui.i9_2;
import app.ui.l6;

import app.readerui.ReaderPopupStyle;
import app.theme.ReaderColors;
import net.fenriria.app.R;

public final class FontSizeSettingLambda implements ij.e_2 {
    public final n0.e_2 $colorScheme;
    public final uf.a_2 $pageList;
    public final long $bookId;
    public final float $fontSize;
    public final ij.c_2 $onChange;

    public FontSizeSettingLambda(n0.e_2 readerColorScheme, uf.a_2 backdropState,
                                 long bookId, float fontSize, ij.c_2 onChange) {
        this.$colorScheme = readerColorScheme;
        this.$pageList = backdropState;
        this.$bookId = bookId;
        this.$fontSize = fontSize;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        // Only the value 2 in the low two bits of changed lets U skip the body; bit 0 is passed to
        // U as a separate force flag.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            a2.f_2 verticalAlignment = a2.b_2.k;
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 rowSize = e0.h2_2.f(e0.h2_2.d(modifier, 1.0F), 44);
            float horizontalPadding = 12;
            a2.p_2 paddedRow = e0.c_2.C(rowSize, horizontalPadding, 0.0F, 2);
            n0.e_2 shape = this.$colorScheme;
            a2.p_2 rowModifier = e0.c_2.C(ReaderPopupStyle.readerPopupGlass(e2.h_2.b(paddedRow, shape), this.$pageList, shape, this.$bookId),
                    horizontalPadding, 0.0F, 2);
            e0.d2_2 measurePolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 locals = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(rowModifier, composer);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            // S selects between building a new node with nodeConstructor and calling r0 instead;
            // q(true) at the end closes this node.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, locals, composer);
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer);
            String title = a.a_2.I(composer, R.string.epub_font_size);
            k1.p2_2 localColorScheme = a1.a1_2.a;
            i9_2.b(title, null, ReaderColors.ContentColor((a1.z0_2) composerImpl.k(localColorScheme)), vh.c_2.t(12), null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            e0.c_2.g(e0.h2_2.o(modifier, 8), composer);
            // The bounds are fixed at 14 to 28 whatever size was captured; l6.b receives both the
            // range and the captured size.
            pj.b_2 range = new pj.b_2(14.0F, 28.0F);
            a1.p1_2 sliderColors = a1.d1.v(ReaderColors.ChipColor((a1.z0_2) composerImpl.k(localColorScheme)), ReaderColors.DisabledColor((a1.z0_2) composerImpl.k(localColorScheme)),
                    ReaderColors.PlaceholderColor((a1.z0_2) composerImpl.k(localColorScheme)), composer, 1010);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            // $onChange receives each new value directly, so storing it and composing again with a
            // new $fontSize is left to the caller.
            l6.b(this.$fontSize, this.$onChange, weight, false, range, 0, null, sliderColors, composer, 0, 232);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
