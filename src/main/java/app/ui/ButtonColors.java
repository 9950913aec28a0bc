/*
 * Holds 22 packed color values for a text-field-style control. On request from composition, it
 * picks one by the control's enabled, error and focus state and hands it to
 * ComposeUtils.rememberColor, so callers get a remembered state object rather than a raw long.
 * Each color method calls d0 with its own constant key before choosing. The indicator color takes
 * a different route: while enabled it goes through v.v0_2.a with a spec built from 150, and while
 * disabled through k1.q.G. equals and hashCode both cover all 22 fields, so two instances built
 * from the same values compare equal and hash alike.
 */
package app.ui;

/**
 * Immutable: every field is a final long set once in the constructor, and no method writes any of
 * them.
 */
public final class ButtonColors implements FieldColors {
    /**
     * Colors are stored as raw longs. equals compares them with h2.v_2.c and hashCode folds them
     * in this same declaration order, so a new field must be added to the constructor, equals and
     * hashCode together.
     */
    public final long textColor;

    public final long disabledTextColor;

    public final long cursorColor;

    public final long errorCursorColor;

    public final long focusedIndicatorColor;

    public final long unfocusedIndicatorColor;

    public final long errorIndicatorColor;

    public final long disabledIndicatorColor;

    public final long backgroundColor;

    public final long disabledBackgroundColor;

    public final long errorBackgroundColor;

    public final long unfocusedLeadingIconColor;

    public final long focusedLeadingIconColor;

    public final long disabledLeadingIconColor;

    public final long errorLeadingIconColor;

    public final long placeholderColor;

    public final long focusedLabelColor;

    public final long unfocusedLabelColor;

    public final long disabledLabelColor;

    public final long errorLabelColor;

    public final long trailingIconColor;

    public final long disabledTrailingIconColor;

    /**
     * Takes the 22 values positionally in field order. Every parameter is a long, so two swapped
     * arguments still compile, and callers must keep this exact order.
     */
    public ButtonColors(long textColor, long disabledTextColor, long cursorColor, long errorCursorColor, long focusedIndicatorColor,
            long unfocusedIndicatorColor, long errorIndicatorColor, long disabledIndicatorColor, long backgroundColor,
            long disabledBackgroundColor, long errorBackgroundColor, long unfocusedLeadingIconColor, long focusedLeadingIconColor,
            long disabledLeadingIconColor, long errorLeadingIconColor, long placeholderColor, long focusedLabelColor,
            long unfocusedLabelColor, long disabledLabelColor, long errorLabelColor, long trailingIconColor,
            long disabledTrailingIconColor) {
        super();
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.cursorColor = cursorColor;
        this.errorCursorColor = errorCursorColor;
        this.focusedIndicatorColor = focusedIndicatorColor;
        this.unfocusedIndicatorColor = unfocusedIndicatorColor;
        this.errorIndicatorColor = errorIndicatorColor;
        this.disabledIndicatorColor = disabledIndicatorColor;
        this.backgroundColor = backgroundColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.errorBackgroundColor = errorBackgroundColor;
        this.unfocusedLeadingIconColor = unfocusedLeadingIconColor;
        this.focusedLeadingIconColor = focusedLeadingIconColor;
        this.disabledLeadingIconColor = disabledLeadingIconColor;
        this.errorLeadingIconColor = errorLeadingIconColor;
        this.placeholderColor = placeholderColor;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
        this.disabledLabelColor = disabledLabelColor;
        this.errorLabelColor = errorLabelColor;
        this.trailingIconColor = trailingIconColor;
        this.disabledTrailingIconColor = disabledTrailingIconColor;
    }

    /**
     * Chooses by enabled alone. The composer is cast to k1.h0_2 first, as in every method here
     * except label.
     */
    @Override
    public final k1.y0_2 background(boolean enabled, k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(-776179197);
        return ComposeUtils.rememberColor(!enabled ? disabledBackgroundColor : backgroundColor, composerImpl, false);
    }

    /**
     * Disabled wins over focus: a disabled field shows disabledIndicatorColor even while focused,
     * and this method has no error branch.
     */
    @Override
    public final k1.o2_2 indicator(boolean enabled, c0.k interactionSource, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(476110356);
        // The shift binds tighter than &, so bits 7 to 9 of changed are passed on. For example,
        // changed = 448 gives 448 >> 6 = 7, and 7 & 0xe = 6. The returned state's value is read as
        // a Boolean for the focus test.
        k1.o2_2 focused = yh.a_2.s(interactionSource, composerImpl, changed >> 6 & 0xe);
        long color;
        if (!enabled) {
            color = disabledIndicatorColor;
        } else if ((Boolean) focused.getValue()) {
            color = focusedIndicatorColor;
        } else {
            color = unfocusedIndicatorColor;
        }
        k1.o2_2 state;
        // An enabled color goes through v.v0_2.a with a spec from w.d_2.x(150, 0, null, 6), while
        // a disabled one is wrapped as h2.v_2 and passed to k1.q.G. Each branch brackets its call
        // with its own d0 key and a q(false), and the final q(false) pairs with the method's
        // opening d0, so a new branch must keep that pairing.
        if (enabled) {
            composerImpl.d0(1822093355);
            state = v.v0_2.a(color, w.d_2.x(150, 0, null, 6), composerImpl, 48, 12);
            composerImpl.q(false);
        } else {
            composerImpl.d0(1822196213);
            state = k1.q.G(new h2.v_2(color), composerImpl);
            composerImpl.q(false);
        }
        composerImpl.q(false);
        return state;
    }

    /**
     * Only enabled matters; focus and error do not change the trailing icon color.
     */
    @Override
    public final k1.y0_2 trailingIcon(boolean enabled, k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(1742462291);
        return ComposeUtils.rememberColor(enabled ? trailingIconColor : disabledTrailingIconColor, composerImpl, false);
    }

    /**
     * Takes no state input, so placeholderColor comes back for every enabled, focus and error
     * combination.
     */
    @Override
    public final k1.y0_2 placeholder(k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(-28962788);
        return ComposeUtils.rememberColor(placeholderColor, composerImpl, false);
    }

    @Override
    public final k1.y0_2 text(boolean enabled, k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(394526077);
        return ComposeUtils.rememberColor(enabled ? textColor : disabledTextColor, composerImpl, false);
    }

    /**
     * Requires the exact same runtime class, and null falls through to the final false. Fields are
     * compared in declaration order with h2.v_2.c, and the first mismatch returns false at once.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class<?> otherClass = object.getClass();
            if (ButtonColors.class == otherClass) {
                ButtonColors other = (ButtonColors) object;
                if (!h2.v_2.c(textColor, other.textColor)) {
                    return false;
                }
                if (!h2.v_2.c(disabledTextColor, other.disabledTextColor)) {
                    return false;
                }
                if (!h2.v_2.c(cursorColor, other.cursorColor)) {
                    return false;
                }
                if (!h2.v_2.c(errorCursorColor, other.errorCursorColor)) {
                    return false;
                }
                if (!h2.v_2.c(focusedIndicatorColor, other.focusedIndicatorColor)) {
                    return false;
                }
                if (!h2.v_2.c(unfocusedIndicatorColor, other.unfocusedIndicatorColor)) {
                    return false;
                }
                if (!h2.v_2.c(errorIndicatorColor, other.errorIndicatorColor)) {
                    return false;
                }
                if (!h2.v_2.c(disabledIndicatorColor, other.disabledIndicatorColor)) {
                    return false;
                }
                if (!h2.v_2.c(backgroundColor, other.backgroundColor)) {
                    return false;
                }
                if (!h2.v_2.c(disabledBackgroundColor, other.disabledBackgroundColor)) {
                    return false;
                }
                if (!h2.v_2.c(errorBackgroundColor, other.errorBackgroundColor)) {
                    return false;
                }
                if (!h2.v_2.c(unfocusedLeadingIconColor, other.unfocusedLeadingIconColor)) {
                    return false;
                }
                if (!h2.v_2.c(focusedLeadingIconColor, other.focusedLeadingIconColor)) {
                    return false;
                }
                if (!h2.v_2.c(disabledLeadingIconColor, other.disabledLeadingIconColor)) {
                    return false;
                }
                if (!h2.v_2.c(errorLeadingIconColor, other.errorLeadingIconColor)) {
                    return false;
                }
                if (!h2.v_2.c(placeholderColor, other.placeholderColor)) {
                    return false;
                }
                if (!h2.v_2.c(focusedLabelColor, other.focusedLabelColor)) {
                    return false;
                }
                if (!h2.v_2.c(unfocusedLabelColor, other.unfocusedLabelColor)) {
                    return false;
                }
                if (!h2.v_2.c(disabledLabelColor, other.disabledLabelColor)) {
                    return false;
                }
                if (!h2.v_2.c(errorLabelColor, other.errorLabelColor)) {
                    return false;
                }
                if (!h2.v_2.c(trailingIconColor, other.trailingIconColor)) {
                    return false;
                }
                if (!h2.v_2.c(disabledTrailingIconColor, other.disabledTrailingIconColor)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads focus from interactionSource through yh.a_2.s with a changed value of 0, then ranks
     * disabled over focused over unfocused.
     */
    @Override
    public final k1.y0_2 leadingIcon(boolean enabled, c0.k interactionSource, k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(79259602);
        k1.o2_2 focused = yh.a_2.s(interactionSource, composerImpl, 0);
        return ComposeUtils.rememberColor(!enabled ? disabledLeadingIconColor
                : ((Boolean) focused.getValue()).booleanValue() ? focusedLeadingIconColor : unfocusedLeadingIconColor, composerImpl, false);
    }

    /**
     * Receives the k1.h0_2 directly, so no cast is needed. Ranking is disabled, then error, then
     * focus: an enabled field in error shows errorLabelColor whether focused or not.
     */
    @Override
    public final k1.y0_2 label(boolean enabled, boolean isError, c0.k interactionSource, k1.h0_2 composerImpl) {
        composerImpl.d0(-1749156593);
        k1.o2_2 focused = yh.a_2.s(interactionSource, composerImpl, 0);
        return ComposeUtils.rememberColor(!enabled ? disabledLabelColor : isError ? errorLabelColor
                : ((Boolean) focused.getValue()).booleanValue() ? focusedLabelColor : unfocusedLabelColor, composerImpl, false);
    }

    @Override
    public final k1.y0_2 cursor(k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(-930693132);
        return ComposeUtils.rememberColor(cursorColor, composerImpl, false);
    }

    /**
     * Starts from Long.hashCode(textColor) * 31. It then feeds the running value through p8.a_2.d
     * once for each of the next 20 fields, with 31 as the middle argument, and adds
     * Long.hashCode(disabledTrailingIconColor) last without a further call. Every field that
     * equals compares appears here, which keeps equal instances at equal hashes. The int
     * arithmetic wraps on overflow.
     */
    @Override
    public final int hashCode() {
        int unusedColorHash = h2.v_2.n;
        int hash = p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(
                p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(p8.a_2.d(
                Long.hashCode(textColor) * 31, 31, disabledTextColor), 31, cursorColor), 31, errorCursorColor), 31,
                focusedIndicatorColor), 31, unfocusedIndicatorColor), 31, errorIndicatorColor), 31, disabledIndicatorColor),
                31, backgroundColor), 31, disabledBackgroundColor), 31, errorBackgroundColor), 31, unfocusedLeadingIconColor),
                31, focusedLeadingIconColor), 31, disabledLeadingIconColor), 31, errorLeadingIconColor), 31, placeholderColor),
                31, focusedLabelColor), 31, unfocusedLabelColor), 31, disabledLabelColor), 31, errorLabelColor), 31,
                trailingIconColor);
        return Long.hashCode(disabledTrailingIconColor) + hash;
    }

}
