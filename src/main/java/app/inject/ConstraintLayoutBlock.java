/*
 * Constraint blocks run on a layout scope, chosen by variant; the static instances 0 to 3 are
 * shared and hold no other state. Variants 0 to 2 null-check the scope under the name
 * "$this$constrainAs" and link its anchor fields to the references in field c. Variant 3 only
 * null-checks a Throwable.
 */
package app.inject;

import app.function.Function1;

import app.bookmark2.g1_2;

import ui.Unit;

public final class ConstraintLayoutBlock implements Function1 {
    public static final ConstraintLayoutBlock VARIANT_0 = new ConstraintLayoutBlock(0);
    public static final ConstraintLayoutBlock VARIANT_1 = new ConstraintLayoutBlock(1);
    public static final ConstraintLayoutBlock VARIANT_2 = new ConstraintLayoutBlock(2);
    public static final ConstraintLayoutBlock VARIANT_3 = new ConstraintLayoutBlock(3);
    public final int variant;

    public ConstraintLayoutBlock(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                e4.a_2 constraintScope = (e4.a_2) obj;
                jj.l_2.e(constraintScope, "$this$constrainAs");
                e4.b_2 constraintRefs = constraintScope.c;
                // Variant 0 links field e to reference d with the values 96 and 4, then applies
                // a(). Variant 2 applies a() first and then links g to f with 100 and 4.
                g1_2.j(constraintScope.e, constraintRefs.d, 96, 4);
                e4.a_2.a(constraintScope, constraintRefs);
                return unit;
            }
            case 1: {
                e4.a_2 constraintScope = (e4.a_2) obj;
                jj.l_2.e(constraintScope, "$this$constrainAs");
                e4.b_2 constraintRefs = constraintScope.c;
                e4.d_2 startAnchor = constraintRefs.c;
                e4.c_2 topAnchor = constraintRefs.d;
                e4.d_2 endAnchor = constraintRefs.e;
                e4.c_2 bottomAnchor = constraintRefs.f;
                // All four links below use this zero for both margin arguments.
                float margin = 0;
                constraintScope.d.m(startAnchor, margin, margin);
                constraintScope.f.m(endAnchor, margin, margin);
                i4.c_2 helpers = constraintScope.b;
                // A 0.5 bias on each axis, set after both sides of that axis are linked, places
                // the element midway between the two anchors.
                helpers.y("hRtlBias", new i4.f_2(0.5f));
                constraintScope.e.i(topAnchor, margin, margin);
                constraintScope.g.i(bottomAnchor, margin, margin);
                helpers.y("vBias", new i4.f_2(0.5f));
                return unit;
            }
            case 2: {
                e4.a_2 constraintScope = (e4.a_2) obj;
                jj.l_2.e(constraintScope, "$this$constrainAs");
                e4.b_2 constraintRefs = constraintScope.c;
                e4.a_2.a(constraintScope, constraintRefs);
                g1_2.j(constraintScope.g, constraintRefs.f, 100, 4);
                return unit;
            }
            default:
                // An argument that is not a Throwable fails the cast; the Throwable itself is only
                // checked and then ignored.
                jj.l_2.e((Throwable) obj, "it");
                return unit;
        }
    }
}
