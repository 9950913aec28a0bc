/*
 * Three-argument lambda with two unrelated roles picked by variant. Variant 0 is a lazy list item
 * that draws a full-width a1.d1.o call with ItemComposables.buttonContent, passing a
 * DownloadCollector that wraps block. Any other variant acts as a layout measure function: block
 * yields a Dp that becomes the fourth value of the child's constraints. The child is then
 * measured, and the layout reports the child's size and places it through a LayoutLambda.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import app.insets.LayoutLambda;
import app.ui.DownloadCollector;
import app.insets.h2_2;
import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLambda implements Function3 {
    public final int variant;
    /**
     * A plain action in variant 0, and a Dp supplier in the other variant.
     */
    public final Function0 block;

    public ItemLambda(int i, Function0 function0) {
        this.variant = i;
        this.block = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                g0.c_2 lazyItemScope = (g0.c_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // z is false only when bits 17 equal 16. For example, flags 16 give false and
                // flags 0 give true. U receives z and bit 0.
                boolean z = (intValue & 17) != 16;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(i, z)) {
                    Function0 function0 = this.block;
                    // A new DownloadCollector is built only when block reports a change or the
                    // stored value is the sentinel.
                    boolean g = composerImpl.g(function0);
                    Object remembered = net.fenriria.app.R();
                    if (g || remembered == k1.j.a) {
                        remembered = new DownloadCollector(3, function0);
                        composerImpl.o0(remembered);
                    }
                    a1.d1.o((Function0) remembered, h2_2.d(Modifier.Companion, 1.0F), false, null, ItemComposables.buttonContent, composer, 805306416, 508);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // block is invoked on every measure pass, so the height follows its latest value.
                float value = ((Dp) this.block.invoke()).a;
                long packed = constraints.a;
                // an unspecified (NaN) height falls back to zero
                int minHeight = y3.b_2.f(!Dp.b(value, Float.NaN) ? measureScope.u0(value) : 0, packed);
                // Only the fourth value of the copied constraints is replaced; the other arguments
                // are passed as they stand.
                Placeable measure = measurable.C(Constraints.a(constraints.a, 0, 0, minHeight, 0, 11));
                int width = measure.a;
                int height = measure.b;
                LayoutLambda placement = new LayoutLambda(measure, 7);
                // The reported size is exactly the measured child's a and b, with no alignment
                // lines.
                return measureScope.g(width, height, EmptyMap.INSTANCE, placement);
            }
        }
    }
}
