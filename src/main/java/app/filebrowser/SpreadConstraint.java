/*
 * Constraint block for a layout reference placed between two other references, with one of two
 * layouts chosen by kind.
 */
package app.filebrowser;

public final class SpreadConstraint implements ij.c_2 {
    public final int kind;
    public final e4.b_2 anchor;
    public final e4.b_2 otherAnchor;

    public SpreadConstraint(e4.b_2 anchor, e4.b_2 otherAnchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
        this.otherAnchor = otherAnchor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0, which the file row uses for its text block, links the start side to anchor and
        // the opposite side to otherAnchor with a gap of 4, then applies e4.a_2.b with anchor and
        // sets "spread".
        switch (this.kind) {
            case 0:
                e4.a_2 constrainScope = (e4.a_2) obj;
                jj.l_2.e(constrainScope, "$this$constrainAs");
                vh.h_2 startAnchor = constrainScope.d;
                e4.b_2 anchor = this.anchor;
                vh.h_2.n(startAnchor, anchor.e, 10, 4);
                vh.h_2.n(constrainScope.f, this.otherAnchor.c, 4, 4);
                e4.a_2.b(constrainScope, anchor);
                constrainScope.c(new e4.j("spread"));
                return ui.q.a;
            // Any other kind also links constrainScope2.e to constrainScope2.c.d before the same
            // two side links, and uses a 0 gap toward otherAnchor instead of 4.
            default:
                e4.a_2 constrainScope2 = (e4.a_2) obj;
                jj.l_2.e(constrainScope2, "$this$constrainAs");
                qk.g1_2.j(constrainScope2.e, constrainScope2.c.d, 5, 4);
                constrainScope2.c(new e4.j("spread"));
                vh.h_2.n(constrainScope2.d, this.anchor.e, 10, 4);
                vh.h_2.n(constrainScope2.f, this.otherAnchor.c, 0.0F, 6);
                return ui.q.a;
        }
    }
}
