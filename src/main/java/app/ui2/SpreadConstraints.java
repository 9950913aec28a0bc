/*
 * Constraint block for the row title. It always passes the scope's d field with the icon
 * reference's e field to h_2.n, and calls ConstrainScope.b with the icon reference. When trailing
 * content exists and layoutMode is 1, it also links f to the trailing reference's c field and
 * passes a "spread" DimensionDescription to constrainScope.c.
 */
package app.ui2;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.DimensionDescription;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import vh.h_2;

public final class SpreadConstraints implements Function1 {
    public final ConstrainedLayoutReference iconReference;
    public final Function4 trailingContent;
    public final int layoutMode;
    public final ConstrainedLayoutReference trailingReference;

    public SpreadConstraints(ConstrainedLayoutReference constrainedLayoutReference, Function4 function4, int i, ConstrainedLayoutReference constrainedLayoutReference2) {
        this.iconReference = constrainedLayoutReference;
        this.trailingContent = function4;
        this.layoutMode = i;
        this.trailingReference = constrainedLayoutReference2;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        h_2 anchor = constrainScope.d;
        ConstrainedLayoutReference reference = this.iconReference;
        h_2.n(anchor, reference.e, 12, 4);
        ConstrainScope.b(constrainScope, reference);
        // Both conditions are needed. For example, layoutMode 2 with content set, or mode 1 with
        // null content, leaves only the icon links.
        if (this.trailingContent != null && this.layoutMode == 1) {
            h_2.n(constrainScope.f, this.trailingReference.c, 8, 4);
            constrainScope.c(new DimensionDescription("spread"));
        }
        return Unit.INSTANCE;
    }
}
