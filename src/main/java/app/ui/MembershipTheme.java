/*
 * Implements one two-argument callable whose behaviour is fixed by the integer mode chosen at
 * construction, with each call dispatching on that mode in a single switch. Modes 0 to 4 take a
 * k1.k and an Integer of flags. They either hand a Typography style to the delegate through
 * DialogComponents.provideTextStyle, or wrap a new instance in mode 3 or 2 around the same
 * delegate, so mode 0 leads to subtitleStyle and mode 1 to bodyStyle. Mode 5 passes the delegate
 * to MembershipHelper.render, and mode 6 builds and checks a list from the delegate's result.
 * Every other mode forwards both arguments to the delegate unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

// Shared two-argument lambda; the mode picks which body below runs.
public final class MembershipTheme implements ij.e_2 {
    /**
     * Selects the switch branch in invoke; because it is final, an instance always runs the same
     * branch.
     */
    public final int mode;
    /**
     * The wrapped callable that every branch passes on, whether as content, as a render argument
     * or as the target of a forwarded call.
     */
    public final ij.e_2 delegate;

    /**
     * Ignores its int argument and always sets mode 5, so instances built this way only ever reach
     * the MembershipHelper.render branch.
     */
    public MembershipTheme(int unused, ij.e_2 delegate) {
        mode = 5;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    k1.k composer = (k1.k) o;
                    int flags = (Integer) o1;
                    // Keeps only the low two bits of flags: a value of 2 gives false and 0, 1 or 3
                    // give true. For example, flags 3 gives valid true and changed 1, while flags
                    // 2 gives valid false and changed 0.
                    boolean valid = (flags & 3) != 2;
                    int changed = flags & 1;
                    k1.h0_2 impl = (k1.h0_2) composer;
                    if (impl.U(changed, valid)) {
                        // The ternary below yields 1.0F when a light scheme meets a k1.u_2 value
                        // above 0.5, or when a dark scheme meets one below 0.5, and yields 0.87F
                        // otherwise.
                        k1.u_2 shape = ShapeTokens.shape;
                        long colorValue = ((h2.v_2) impl.k(FormBuilder.localColor)).a;
                        // Alpha depends on the scheme's lightness and the luminance of the current color.
                        k1.q.a(shape.a((((ColorScheme2) impl.k(DragBounds.localColorScheme)).isLight()
                                        ? h2.f0_2.y(colorValue) > 0.5
                                        : h2.f0_2.y(colorValue) < 0.5)
                                        ? 1.0F
                                        : 0.87F),
                                u1.e_2.e(-1654653485, new MembershipTheme(delegate, 3, (byte) 0), impl), impl, 56);
                    } else {
                        impl.X();
                    }
                    return ui.q.a;
                }
            case 1:
                {
                    k1.k composer = (k1.k) o;
                    int flags = (Integer) o1;
                    boolean valid = (flags & 3) != 2;
                    int changed = flags & 1;
                    k1.h0_2 impl = (k1.h0_2) composer;
                    if (impl.U(changed, valid)) {
                        k1.u_2 shape = ShapeTokens.shape;
                        long colorValue = ((h2.v_2) impl.k(FormBuilder.localColor)).a;
                        // This is the same test as mode 0, but it picks 0.74F or 0.6F, and its
                        // nested content is a mode 2 instance that supplies bodyStyle.
                        k1.q.a(shape.a((((ColorScheme2) impl.k(DragBounds.localColorScheme)).isLight()
                                        ? h2.f0_2.y(colorValue) > 0.5
                                        : h2.f0_2.y(colorValue) < 0.5)
                                        ? 0.74F
                                        : 0.6F),
                                u1.e_2.e(-2126650894, new MembershipTheme(delegate, 2, (byte) 0), impl), impl, 56);
                    } else {
                        impl.X();
                    }
                    return ui.q.a;
                }
            case 2:
                {
                    k1.k composer = (k1.k) o;
                    int flags = (Integer) o1;
                    boolean valid = (flags & 3) != 2;
                    int changed = flags & 1;
                    k1.h0_2 impl = (k1.h0_2) composer;
                    if (impl.U(changed, valid)) {
                        DialogComponents.provideTextStyle(((Typography) impl.k(LocalTypography.typography)).bodyStyle, delegate, impl, 0);
                    } else {
                        impl.X();
                    }
                    return ui.q.a;
                }
            case 3:
                {
                    k1.k composer = (k1.k) o;
                    int flags = (Integer) o1;
                    boolean valid = (flags & 3) != 2;
                    int changed = flags & 1;
                    k1.h0_2 impl = (k1.h0_2) composer;
                    if (impl.U(changed, valid)) {
                        DialogComponents.provideTextStyle(((Typography) impl.k(LocalTypography.typography)).subtitleStyle, delegate, impl, 0);
                    } else {
                        impl.X();
                    }
                    return ui.q.a;
                }
            case 4:
                {
                    k1.k composer = (k1.k) o;
                    int flags = (Integer) o1;
                    boolean valid = (flags & 3) != 2;
                    int changed = flags & 1;
                    k1.h0_2 impl = (k1.h0_2) composer;
                    if (impl.U(changed, valid)) {
                        // The button style first passes through l3.m0_2.a together with zero and
                        // null arguments, and the result of that call is provided instead of the
                        // raw buttonStyle.
                        DialogComponents.provideTextStyle(l3.m0_2.a(((Typography) impl.k(LocalTypography.typography)).buttonStyle,
                                        0L, 0L, null, null, 0L, 0L, null, null, 16744447),
                                delegate, impl, 0);
                    } else {
                        impl.X();
                    }
                    return ui.q.a;
                }
            case 5:
                {
                    k1.k composer = (k1.k) o;
                    ((Integer) o1).getClass();
                    int key = k1.q.K(1);
                    MembershipHelper.render(delegate, composer, key);
                    break;
                }
            case 6:
                {
                    x1.a_2 scope = (x1.a_2) o;
                    // The delegate receives the scope and o1 unchanged, and its result must be a
                    // List or the cast fails.
                    List list = (List) delegate.invoke(scope, o1);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object item = list.get(i);
                        // Null entries are skipped without any check. The validator in scope.b is
                        // consulted only when it is non-null.
                        if (item != null) {
                            x1.f_2 validator = scope.b;
                            if (validator != null && !validator.a(item)) {
                                // If the validator rejects the third element b, the message reads
                                // "item at index 2 can't be saved: b".
                                String message = "item at index " + i + " can't be saved: " + item;
                                throw new IllegalArgumentException(message.toString());
                            }
                        }
                    }
                    // An empty list becomes null. A non-empty list is returned as a new ArrayList,
                    // so later changes to the delegate's list do not affect the returned value.
                    return !list.isEmpty() ? new ArrayList<>(list) : null;
                }
            case 7:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    // Modes 7 to 15 and the default case are identical. Each casts both arguments,
                    // forwards them to the delegate and discards its result.
                    delegate.invoke(builder, point);
                    break;
                }
            case 8:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 9:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 10:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 11:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 12:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 13:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 14:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            case 15:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
            default:
                {
                    g2.b_2 builder = (g2.b_2) o;
                    y3.l_2 point = (y3.l_2) o1;
                    delegate.invoke(builder, point);
                    break;
                }
        }
        return ui.q.a;
    }

    /**
     * Cases 0 and 1 use this constructor to build nested instances with an explicit mode. The byte
     * argument is never read.
     */
    public MembershipTheme(ij.e_2 delegate, int mode, byte unused) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
