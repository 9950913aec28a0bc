/*
 * Function object that, given the scope passed to invoke, links two anchors of that scope to
 * anchors of the scope's reference c. The link set depends on kind. The shared instances
 * topConstraint and bottomConstraint cover kinds 0 and 1.
 */
package app.ui.compose2;

public final class ConstraintBlock implements ij.c_2 {
    public static final ConstraintBlock topConstraint = new ConstraintBlock(0);

    public static final ConstraintBlock bottomConstraint = new ConstraintBlock(1);
    
    /**
     * Kind 0 takes the first branch. Any other value, not just 1, takes the default branch.
     */
    public final int kind;
    
    public ConstraintBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                e4.a_2 $this$constrainAs = (e4.a_2) object;
                jj.l_2.e($this$constrainAs, "$this$constrainAs");
                qk.g1_2 verticalLink = $this$constrainAs.e;
                e4.b_2 reference = $this$constrainAs.c;
                e4.c_2 anchor = reference.d;
                // The same margin of 5 goes to both links in this branch, with a final argument of
                // 4 each time.
                float margin = 5;
                qk.g1_2.j(verticalLink, anchor, margin, 4);
                vh.h_2.n($this$constrainAs.d, reference.c, margin, 4);
                return ui.q.a;
            }
            default: {
                e4.a_2 $this$constrainAs = (e4.a_2) object;
                jj.l_2.e($this$constrainAs, "$this$constrainAs");
                vh.h_2 horizontalLink = $this$constrainAs.f;
                e4.b_2 reference = $this$constrainAs.c;
                vh.h_2.n(horizontalLink, reference.e, 5, 4);
                // Unlike kind 0, this second link uses a zero margin and a final argument of 6
                // rather than 4.
                qk.g1_2.j($this$constrainAs.e, reference.d, 0.0F, 6);
                return ui.q.a;
            }
        }
    }
}
