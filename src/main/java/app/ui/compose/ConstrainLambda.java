/*
 * A one-argument callback whose work is picked by a selector fixed at construction. INSTANCE
 * (selector 0) takes a constrainAs receiver and passes its e field, the parent's d field and 70 to
 * g1_2.j. It then calls e4.a_2.a with the parent. Every other selector only null-checks a String
 * argument.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.bookmark2.g1_2;

public final class ConstrainLambda implements Function1 {
    public static final ConstrainLambda INSTANCE = new ConstrainLambda(0);
    public static final ConstrainLambda IGNORE_TEXT = new ConstrainLambda(1);
    public final int selector;

    public ConstrainLambda(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                e4.a_2 constraintScope = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
                g1_2 topAnchor = constraintScope.e;
                e4.b_2 parent = constraintScope.c;
                g1_2.j(topAnchor, parent.d, 70, 4);
                e4.a_2.a(constraintScope, parent);
                break;
            default:
                // IGNORE_TEXT and any selector other than 0 land here. A null or non-String
                // argument fails, and any other text is ignored.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
        }
        return unit;
    }
}
