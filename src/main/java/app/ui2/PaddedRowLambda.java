/*
 * Content lambda taking PaddingValues that draws a MathUtils.ListContainer over a modifier built
 * from backgroundColor, the incoming padding and a further 16. Its item builder is a
 * ListContentLambda capturing state, viewModel and onAction. That builder is rebuilt when
 * viewModel or onAction reports a change, but not when state does.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.inject.ReaderViewModel;
import app.tasks.ListContentLambda;
import app.util.MathUtils;
import app.insets.h2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PaddedRowLambda implements Function3 {
    public final long backgroundColor;
    public final ReaderViewModel viewModel;
    public final Function0 onAction;
    public final MutableState state;

    public PaddedRowLambda(long j, ReaderViewModel readerViewModel, Function0 function0, MutableState mutableState) {
        this.backgroundColor = j;
        this.viewModel = readerViewModel;
        this.onAction = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(paddingValues, "padding");
        // When the caller left bits 6 empty, they become 4 if composerImpl.g(paddingValues) is
        // true and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).g(paddingValues) ? 4 : 2;
        }
        // z is false only when intValue & 19 equals 18. For example, 18 gives false and 4 gives
        // true.
        boolean z = (intValue & 19) != 18;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.U(i, z)) {
            e0.h0_2 fill = h2_2.c;
            h2.r0_2 shape = h2.f0_2.b;
            // The modifier is built inside-out: fill, then y.n_2.f with backgroundColor and shape,
            // then the incoming padding through e0.c_2.z, then e0.c_2.C with 16.
            Modifier modifier = e0.c_2.C(e0.c_2.z(y.n_2.f(fill, this.backgroundColor, shape), paddingValues), 16, 0.0F, 2);
            ReaderViewModel readerViewModel = this.viewModel;
            boolean i2 = composerImpl.i(readerViewModel);
            Function0 function0 = this.onAction;
            // Both checks always run. state is captured but never compared, so a different state
            // keeps the old builder until another input changes.
            boolean g = i2 | composerImpl.g(function0);
            Object remembered = composerImpl.R();
            if (g || remembered == k1.j.a) {
                remembered = new ListContentLambda(this.state, readerViewModel, function0, 11);
                composerImpl.o0(remembered);
            }
            // All optional parameters are left as null or false; only the modifier and the item
            // builder are supplied.
            MathUtils.ListContainer(modifier, null, null, null, null, null, false, null, (Function1) remembered, composer, 0, 510);
        } else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
