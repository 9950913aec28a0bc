/*
 * Content lambda that receives a list Modifier and PaddingValues and fills a
 * MathUtils.ListContainer whose item builder is a ScreenActions over the view model. The two
 * branches run identical code and differ only in the number, 4 or 5, given to ScreenActions. Each
 * branch first fills in change flags for the two arguments, then either emits the container or
 * calls X() when U rejects the pass.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.inject.ReaderViewModel;
import app.util.MathUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ListPaddingLambda implements Function4 {
    public final int variant;
    /**
     * Captured by every ScreenActions built here. A change in it rebuilds that builder.
     */
    public final ReaderViewModel viewModel;

    public ListPaddingLambda(ReaderViewModel readerViewModel, int i) {
        this.variant = i;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) obj;
                PaddingValues paddingValues = (PaddingValues) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                Intrinsics.checkNotNullParameter(modifier, "listModifier");
                Intrinsics.checkNotNullParameter(paddingValues, "padding");
                int i;
                // If the caller left the modifier bits (mask 6) empty, they are computed as 4 when
                // composerImpl.g(modifier) is true and 2 otherwise. For example, intValue 0 with g
                // true gives i = 4.
                if ((intValue & 6) == 0) {
                    i = (((ComposerImpl) composer).g(modifier) ? 4 : 2) | intValue;
                } else {
                    i = intValue;
                }
                // Same rule for the padding with 32 or 16. For example, both g calls true from
                // intValue 0 give i = 36.
                if ((intValue & 48) == 0) {
                    i |= ((ComposerImpl) composer).g(paddingValues) ? 32 : 16;
                }
                // z is false only when i & 147 equals 146, as with i = 146 itself. i = 36 gives 0,
                // so z is true.
                boolean z = (i & 147) != 146;
                int i1 = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(i1, z)) {
                    e0.d_2 arrangement = e0.i_2.c;
                    ReaderViewModel readerViewModel = this.viewModel;
                    boolean i2 = composerImpl.i(readerViewModel);
                    Object remembered = net.fenriria.app.R();
                    if (i2 || remembered == k1.j.a) {
                        remembered = new ScreenActions(readerViewModel, 4);
                        composerImpl.o0(remembered);
                    }
                    // The flags pack the modifier bits (i & 14), the constant 24576 and the
                    // padding bits shifted left by 3 (masked by 896). For example, i = 36 gives 4
                    // + 24576 + 256 = 24836.
                    MathUtils.ListContainer(modifier, null, paddingValues, arrangement, null, null, false, null, (Function1) remembered, composer, (i & 14) | 24576 | ((i << 3) & 896), 490);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here. It matches case 0 except that ScreenActions
            // receives 5.
            default: {
                Modifier modifier2 = (Modifier) obj;
                PaddingValues paddingValues2 = (PaddingValues) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                Intrinsics.checkNotNullParameter(modifier2, "listModifier");
                Intrinsics.checkNotNullParameter(paddingValues2, "padding");
                int i3;
                if ((intValue2 & 6) == 0) {
                    i3 = (((ComposerImpl) composer2).g(modifier2) ? 4 : 2) | intValue2;
                } else {
                    i3 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i3 |= ((ComposerImpl) composer2).g(paddingValues2) ? 32 : 16;
                }
                boolean z2 = (i3 & 147) != 146;
                int i4 = i3 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.U(i4, z2)) {
                    e0.d_2 arrangement2 = e0.i_2.c;
                    ReaderViewModel readerViewModel2 = this.viewModel;
                    boolean i5 = composerImpl2.i(readerViewModel2);
                    Object remembered2 = net.fenriria.app.R();
                    if (i5 || remembered2 == k1.j.a) {
                        remembered2 = new ScreenActions(readerViewModel2, 5);
                        composerImpl2.o0(remembered2);
                    }
                    // Same flag packing as case 0, computed from i3.
                    MathUtils.ListContainer(modifier2, null, paddingValues2, arrangement2, null, null, false, null, (Function1) remembered2, composer2, (i3 & 14) | 24576 | ((i3 << 3) & 896), 490);
                } else {
                    composerImpl2.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
