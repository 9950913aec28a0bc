/*
 * Applies a scroll delta through delegate, throwing a0.c1 when the delta is nonzero and logic.h
 * reports false. Otherwise it converts the float with logic.h and e, calls delegate.a(2, …), and
 * converts back.
 */
package app.tasks;

public final class FlingAnimation implements a0.t2_2 {
    public final a0.s3_2 logic;
    public final a0.q3_2 delegate;

    public FlingAnimation(a0.s3_2 logic, a0.q3_2 delegate) {
        this.logic = logic;
        this.delegate = delegate;
    }

    @Override
    public final float a(float f) {
        float abs = Math.abs(f);
        a0.s3_2 logic = this.logic;
        if (abs != 0.0F && !(Boolean) logic.h.invoke()) {
            throw new a0.c1("The fling animation was cancelled", 0);
        }
        long offset = logic.e(logic.h(f));
        return logic.d(logic.g(delegate.a(2, offset)));
    }
}
