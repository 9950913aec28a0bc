/*
 * Constraint block with no inputs for ConstraintLayout's constrainAs. It calls ConstrainScope.b
 * with the reference held in the scope's c field, then passes the scope's f field and that
 * reference's e field to h_2.n.
 */
package app.ui2;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vh.h_2;

public final class AlignStartConstraints implements Function1 {
    /**
     * A single shared object is enough because invoke reads nothing except its argument.
     */
    public static final AlignStartConstraints instance = new AlignStartConstraints();

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        ConstrainedLayoutReference parent = constrainScope.c;
        ConstrainScope.b(constrainScope, parent);
        h_2.n(constrainScope.f, parent.e, 12, 4);
        return Unit.INSTANCE;
    }
}
