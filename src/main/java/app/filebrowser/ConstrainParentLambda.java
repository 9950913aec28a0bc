/*
 * A shared, stateless constraint callback: it calls vh.h_2.n with constrainAs.d, the parent's c
 * field and 0.0f, then e4.a_2.b with the parent.
 */
package app.filebrowser;

public final class ConstrainParentLambda implements ij.c_2 {
    public static final ConstrainParentLambda INSTANCE = new ConstrainParentLambda();

    @Override
    public final Object invoke(Object obj) {
        e4.a_2 constrainAs = (e4.a_2) obj;
        jj.l_2.e(constrainAs, "$this$constrainAs");
        e4.b_2 parent = constrainAs.c;
        vh.h_2.n(constrainAs.d, parent.c, 0.0f, 6);
        e4.a_2.b(constrainAs, parent);
        return ui.q.a;
    }
}
