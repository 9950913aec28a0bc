/*
 * Builds the constrainAs blocks that place one element against another, with the other element's
 * reference captured in $trackRef and the variant fixed by selector. Each call receives the scope
 * and null-checks it. It then passes the scope's e and g fields to g1_2.j and its d and f fields
 * to vh.h_2.n, each with a target, a distance value and a trailing flag. Selectors 0 to 4 pair the
 * scope's e with the reference's f. Selectors 5 to 8 use the reference's e or the whole reference.
 * Selector 9 and the default tie all four sides.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.bookmark2.g1_2;

public final class ConstraintsLambda implements Function1 {
    /**
     * Values 0 to 9 have their own case; any other value, including a negative one, takes the
     * default branch.
     */
    public final int selector;
    /**
     * Read by every branch, so each block depends on the reference it was built with.
     */
    public final e4.b_2 $trackRef;

    public ConstraintsLambda(e4.b_2 constraintRef, int i) {
        this.selector = i;
        this.$trackRef = constraintRef;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        e4.b_2 constraintRef = this.$trackRef;
        switch (i) {
            // Selectors 0 and 1 are identical: scope e goes with the reference's f and 10, then
            // e4.a_2.a gets the scope's own c, the same parent argument ConstrainLambda passes.
            case 0:
                e4.a_2 constraintScope = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
                g1_2.j(constraintScope.e, constraintRef.f, 10, 4);
                e4.a_2.a(constraintScope, constraintScope.c);
                break;
            case 1:
                e4.a_2 constraintScope2 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope2, "$this$constrainAs");
                g1_2.j(constraintScope2.e, constraintRef.f, 10, 4);
                e4.a_2.a(constraintScope2, constraintScope2.c);
                break;
            // Same as selector 0 but with 20.
            case 2:
                e4.a_2 constraintScope3 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope3, "$this$constrainAs");
                g1_2.j(constraintScope3.e, constraintRef.f, 20, 4);
                e4.a_2.a(constraintScope3, constraintScope3.c);
                break;
            // Only the e-to-f call with 10; e4.a_2.a is not called here.
            case 3:
                e4.a_2 constraintScope4 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope4, "$this$constrainAs");
                g1_2.j(constraintScope4.e, constraintRef.f, 10, 4);
                break;
            // The e4.a_2.a call comes before the e-to-f call, which uses 20.
            case 4:
                e4.a_2 constraintScope5 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope5, "$this$constrainAs");
                e4.a_2.a(constraintScope5, constraintScope5.c);
                g1_2.j(constraintScope5.e, constraintRef.f, 20, 4);
                break;
            // The scope's f goes with the parent's e, 0 and flag 6, then the whole reference goes
            // to e4.a_2.b.
            case 5:
                e4.a_2 constraintScope6 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope6, "$this$constrainAs");
                vh.h_2.n(constraintScope6.f, constraintScope6.c.e, 0.0F, 6);
                e4.a_2.b(constraintScope6, constraintRef);
                break;
            // Three calls: d with the reference's e and 12, then g with the parent's f and f with
            // the parent's e, both with 0 and flag 6.
            case 6:
                e4.a_2 constraintScope7 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope7, "$this$constrainAs");
                vh.h_2.n(constraintScope7.d, constraintRef.e, 12, 4);
                g1_2 bottomAnchor = constraintScope7.g;
                e4.b_2 parent7 = constraintScope7.c;
                g1_2.j(bottomAnchor, parent7.f, 0.0F, 6);
                vh.h_2.n(constraintScope7.f, parent7.e, 0.0F, 6);
                break;
            // f goes with the parent's e and 12, and d with the reference's e and 8. The scope's c
            // gets an e4.j built from the string spread, and e4.a_2.b gets the parent rather than
            // the reference.
            case 7:
                e4.a_2 constraintScope8 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope8, "$this$constrainAs");
                vh.h_2 endAnchor8 = constraintScope8.f;
                e4.b_2 parent8 = constraintScope8.c;
                vh.h_2.n(endAnchor8, parent8.e, 12, 4);
                vh.h_2.n(constraintScope8.d, constraintRef.e, 8, 4);
                constraintScope8.c(new e4.j("spread"));
                e4.a_2.b(constraintScope8, parent8);
                break;
            // Like selector 7, but both calls share the value 8 and the d call runs first.
            case 8:
                e4.a_2 constraintScope9 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope9, "$this$constrainAs");
                vh.h_2 startAnchor9 = constraintScope9.d;
                e4.d_2 refEnd = constraintRef.e;
                float margin = 8;
                vh.h_2.n(startAnchor9, refEnd, margin, 4);
                vh.h_2 endAnchor9 = constraintScope9.f;
                e4.b_2 parent9 = constraintScope9.c;
                vh.h_2.n(endAnchor9, parent9.e, margin, 4);
                constraintScope9.c(new e4.j("spread"));
                e4.a_2.b(constraintScope9, parent9);
                break;
            // All four sides: e below the reference's f and g with the parent's f, both 16; d and
            // f with the parent's c and e, both 12. Two separate spread values are built, one for
            // c and one for the call through i.
            case 9:
                e4.a_2 constraintScope10 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope10, "$this$constrainAs");
                g1_2 topAnchor10 = constraintScope10.e;
                e4.c_2 refBottom10 = constraintRef.f;
                float verticalMargin = 16;
                g1_2.j(topAnchor10, refBottom10, verticalMargin, 4);
                vh.h_2 startAnchor10 = constraintScope10.d;
                e4.b_2 parent10 = constraintScope10.c;
                e4.d_2 parentStart = parent10.c;
                float horizontalMargin = 12;
                vh.h_2.n(startAnchor10, parentStart, horizontalMargin, 4);
                vh.h_2.n(constraintScope10.f, parent10.e, horizontalMargin, 4);
                g1_2.j(constraintScope10.g, parent10.f, verticalMargin, 4);
                constraintScope10.c(new e4.j("spread"));
                e4.j spreadChain = new e4.j("spread");
                // height delegate of the constrain scope
                constraintScope10.i.m(constraintScope10, e4.a_2.j[1], spreadChain);
                break;
            // Same four calls as selector 9 except that f uses 8, and no spread values are set.
            default:
                e4.a_2 constraintScope11 = (e4.a_2) obj;
                Intrinsics.checkNotNullParameter(constraintScope11, "$this$constrainAs");
                g1_2 topAnchor11 = constraintScope11.e;
                e4.c_2 refBottom11 = constraintRef.f;
                float verticalMargin11 = 16;
                g1_2.j(topAnchor11, refBottom11, verticalMargin11, 4);
                vh.h_2 startAnchor11 = constraintScope11.d;
                e4.b_2 parent11 = constraintScope11.c;
                vh.h_2.n(startAnchor11, parent11.c, 12, 4);
                vh.h_2.n(constraintScope11.f, parent11.e, 8, 4);
                g1_2.j(constraintScope11.g, parent11.f, verticalMargin11, 4);
                break;
        }
        return unit;
    }
}
