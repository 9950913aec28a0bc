/*
 * Holds a w.r1_2 spec and two float sizes, plus a helper that returns an e2_2 state saved and
 * restored through an x1.k saver. rememberSwipeState stores an a0.e_2 callback and an a2_2
 * initializer on the k1.h0_2 through R and o0, then passes the saver and the initializer to
 * x1.l_2.d and casts the result to e2_2.
 */
package app.ui;

import app.ui.a2_2;
import app.ui.d2_2;
import app.ui.e2_2;
import app.ui.f2_2;

public abstract class SwipeDefaults {
    public static final w.r1_2 animationSpec = new w.r1_2(256, null, 6);
    public static final float minSize = 56;
    public static final float maxSize = 400;

    public static final e2_2 rememberSwipeState(k1.k composer) {
        f2_2 initialValue = f2_2.Closed;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        Object remembered = composerImpl.R();
        k1.c_2 empty = k1.j.a;
        if (remembered == empty) {
            remembered = new a0.e_2(6);
            composerImpl.o0(remembered);
        }
        ij.c_2 onChange = (ij.c_2) remembered;
        Object[] inputs = new Object[0];
        DialogContentLambda dialogContentLambda = new DialogContentLambda(7);
        d2_2 restore = new d2_2(0, onChange);
        // DialogContentLambda id 7 saves by reading the current f2_2 out of the e2_2; d2_2 built
        // with onChange handles the restore side.
        x1.k saver = new x1.k(dialogContentLambda, restore);
        boolean changed = ((k1.h0_2) composer).g(onChange);
        k1.h0_2 composerImpl2 = (k1.h0_2) composer;
        Object initializer = composerImpl2.R();
        // Rebuild the initializer when the callback changed or nothing was remembered yet.
        if (changed || initializer == empty) {
            initializer = new a2_2(onChange);
            composerImpl2.o0(initializer);
        }
        return (e2_2) x1.l_2.d(inputs, saver, (ij.a_2) initializer, composer, 0);
    }
}
