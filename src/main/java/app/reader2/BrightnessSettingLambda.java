/*
 * Composes the brightness row of the reader settings popup: a title from
 * R.string.operation_brightness, a low brightness icon, a value control over 0 to 255 and a high
 * brightness icon. The row modifier is built from the captured shape, list state and book id
 * through ReaderPopupStyle.readerPopupGlass. The control's value is read from the captured
 * brightness state. Its change callback is built from the view model and context and kept in the
 * composition, so it is rebuilt only when one of those two changes. When U allows it, the whole
 * body is skipped and X is called instead.
 */
package app.reader2;

import app.ui.i9_2;
import app.ui.l6;

import android.content.Context;

import app.readerui.ReaderPopupStyle;
import app.theme.ReaderColors;
import net.fenriria.app.R;

public final class BrightnessSettingLambda implements ij.e_2 {
    public final n0.e_2 $colorScheme;
    public final uf.a_2 $pageList;
    public final long $bookId;
    public final ReaderViewModel $repository;
    public final Context $context;
    public final k1.o2_2 $brightnessState;

    public BrightnessSettingLambda(n0.e_2 readerColorScheme, uf.a_2 backdropState,
                                   long bookId, ReaderViewModel readerViewModel, Context context, k1.y0_2 mutableState) {
        this.$colorScheme = readerColorScheme;
        this.$pageList = backdropState;
        this.$bookId = bookId;
        this.$repository = readerViewModel;
        this.$context = context;
        this.$brightnessState = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        // The low two bits of changed equal to 2 is the only case that lets U skip the body; bit 0
        // is handed to U separately as a force flag.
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
            // The padding of 12 is applied twice, once before the glass styling and once after it,
            // so the content sits inside both layers.
            a2.p_2 rowModifier = e0.c_2.C(ReaderPopupStyle.readerPopupGlass(e2.h_2.b(paddedRow, shape), this.$pageList, shape, this.$bookId),
                    horizontalPadding, 0.0F, 2);
            e0.d2_2 measurePolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 locals = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(rowModifier, composer);
            a3.g_2 nodeConstructor = a3.h_2.b;
            // The h0 call opens the node that q(true) closes after the last icon; everything
            // composed in between belongs to this row.
            composerImpl.h0();
            // S selects between building a new node with nodeConstructor and calling r0 instead.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            // The measure policy, locals, key hash and materialized modifier are written to the
            // node in this fixed order before any child is composed.
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, locals, composer);
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer);
            String title = a.a_2.I(composer, R.string.operation_brightness);
            k1.p2_2 localColorScheme = a1.a1_2.a;
            i9_2.b(title, null, ReaderColors.ContentColor((a1.z0_2) composerImpl.k(localColorScheme)), vh.c_2.t(12), null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            e0.c_2.g(e0.h2_2.o(modifier, 8), composer);
            m2.c_2 lowIcon = yh.a_2.K(R.drawable.ic_reader_brightness_low, composer, 0);
            float iconSize = 13;
            a2.p_2 lowIconModifier = e0.h2_2.l(modifier, iconSize);
            long lowIconTint = ReaderColors.ChipColor((a1.z0_2) composerImpl.k(localColorScheme));
            y.n_2.c(lowIcon, "Brightness dark", lowIconModifier, null, null, 0.0F, new h2.n_2(lowIconTint, 5), composer, 440, 56);
            // The stored value is read as a Number and converted to float, so any numeric type
            // placed in the state works here.
            float brightness = ((Number) this.$brightnessState.getValue()).floatValue();
            pj.b_2 range = new pj.b_2(0.0F, 255.0F);
            a1.p1_2 sliderColors = a1.d1.v(ReaderColors.ChipColor((a1.z0_2) composerImpl.k(localColorScheme)), ReaderColors.DisabledColor((a1.z0_2) composerImpl.k(localColorScheme)),
                    ReaderColors.PlaceholderColor((a1.z0_2) composerImpl.k(localColorScheme)), composer, 1010);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            ReaderViewModel viewModel = this.$repository;
            boolean viewModelChanged = composerImpl.i(viewModel);
            Context context = this.$context;
            // The non-short-circuit | makes both i calls run on every pass; with || the context
            // check would be skipped whenever the view model had changed.
            boolean invalid = viewModelChanged | composerImpl.i(context);
            // Remembered change callback, recreated when the view model or context changes
            Object onBrightnessChange = composerImpl.R();
            // k1.j.a is what R is compared against when nothing usable is stored, so the callback
            // is also built on the first pass, not only after an input changes.
            if (invalid || onBrightnessChange == k1.j.a) {
                onBrightnessChange = new i0.z0_2(viewModel, context, 16);
                composerImpl.o0(onBrightnessChange);
            }
            // The control shows the float read from the state within 0 to 255 and reports changes
            // through the cached callback rather than writing the state itself.
            l6.b(brightness, (ij.c_2) onBrightnessChange, weight, false, range, 0, null, sliderColors, composer, 0, 232);
            m2.c_2 highIcon = yh.a_2.K(R.drawable.ic_reader_brightness_high, composer, 0);
            a2.p_2 highIconModifier = e0.h2_2.l(modifier, iconSize);
            long highIconTint = ReaderColors.ChipColor((a1.z0_2) composerImpl.k(localColorScheme));
            y.n_2.c(highIcon, "Brightness light", highIconModifier, null, null, 0.0F, new h2.n_2(highIconTint, 5), composer, 440, 56);
            composerImpl.q(true);
        } else {
            // Reached only when U reports that the body may be skipped.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
