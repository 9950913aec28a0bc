/*
 * Shared gesture helpers: two HandleSide constants that act as default handler values, a builder
 * that appends a DragMover to a modifier, and an offset sanitizer.
 */
package app.tasks;

public abstract class Gestures {

    public static final HandleSide end;
    public static final HandleSide start;

    static {
        start = new HandleSide(3, 0, null);
        end = new HandleSide(3, 1, null);
    }

    public static a2.p_2 applyDrag(a2.p_2 modifier, DragBounds bounds, DragConfig config, boolean enabled, c0.k interaction, boolean immediate, ij.f_2 onStop, boolean reverse) {
        // The DragMover always gets the start constant as its start handler. Callers can only
        // choose the stop handler.
        return modifier.e(new DragMover(bounds, config, enabled, interaction, immediate, start, onStop, reverse));
    }

    // Replaces NaN components with zero.
    public static final long sanitizeOffset(long l) {
        // Example: components (NaN, 3.5) become (0, 3.5). Each component is read separately and
        // packed back with yh.a_2.c.
        return yh.a_2.c(Float.isNaN(y3.q.b(l)) ? 0.0F : y3.q.b(l), Float.isNaN(y3.q.c(l)) ? 0.0F : y3.q.c(l));
    }
}
