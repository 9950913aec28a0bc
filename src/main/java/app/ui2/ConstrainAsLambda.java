/*
 * Applies constraints to a layout target. The vertical anchor is always linked to the parent's
 * vertical edge. Then kind 1 aligns the whole target to the parent, while any other kind links the
 * horizontal anchor to the parent's horizontal edge.
 */
package app.ui2;

import app.constraints.ConstraintTarget;
import app.constraints.LayoutReference;
import app.bookmark2.FormBuilder;
import app.support.AnchorLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConstrainAsLambda implements Function1 {
    public final int kind;

    public ConstrainAsLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintTarget constrainScope = (ConstraintTarget) obj;
        // A null receiver fails here, before any anchor is touched.
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        AnchorLine verticalAnchor = constrainScope.verticalAnchor;
        LayoutReference parent = constrainScope.parent;
        AnchorLine.linkTo(verticalAnchor, parent.verticalEdge, 12, 4);
        if (this.kind == 1) {
            ConstraintTarget.alignTo(constrainScope, parent);
        } else {
            FormBuilder.writeAnchorWithDefault(constrainScope.horizontalAnchor, parent.horizontalEdge, 16, 4);
        }
        return Unit.INSTANCE;
    }
}
