/*
 * Function1 whose behaviour is chosen by switching_field. Case 0 turns its receiver into a packed
 * y3.j offset. Case 1 and every other value pass the draw scope to qh.a_2.l with a scaled amount,
 * ending with 2 or 0 respectively.
 */
package app.ui.compose2;

import app.function.Function1;
import jj.Intrinsics;
import ui.Unit;

public final class BackdropLambda implements Function1 {
    public final float value;
    public final int switching_field;

    public BackdropLambda(float f, int i) {
        this.switching_field = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                y3.c_2 density = (y3.c_2) obj;
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // x stays 0, y is the negated offset in pixels
                long packed = (long) 0 << 32 | -density.u0(this.value) & 0xffffffffL;
                return new y3.j(packed);
            case 1:
                tf.d_2 drawScope = (tf.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawPlainBackdrop");
                // drawScope.a() is multiplied by value, so 200 with value 0.25 passes 50.
                qh.a_2.l(drawScope, drawScope.a() * this.value, 2);
                return Unit.INSTANCE;
            default:
                tf.d_2 drawScope2 = (tf.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$drawPlainBackdrop");
                qh.a_2.l(drawScope2, drawScope2.a() * this.value, 0);
                return Unit.INSTANCE;
        }
    }
}
