/*
 * Replays a CoverModeSwitch call with the arguments captured at construction, so it can run again
 * later given only a composer. The second invoke argument is ignored.
 */
package app.ui.compose2;

public final class ComposableWrapper implements ij.e_2 {
    public final boolean checked;
    public final ij.c_2 onCheckedChange;
    public final int leadingValue;
    public final int trailingValue;
    public final a2.p_2 modifier;
    public final int changed;
    public final int defaults;

    public ComposableWrapper(final boolean checked, final ij.c_2 onCheckedChange, final int leadingValue, final int trailingValue, final a2.p_2 modifier, final int changed, final int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.leadingValue = leadingValue;
        this.trailingValue = trailingValue;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final k1.k composer = (k1.k)o;
        // changed is ORed with 1 before k1.q.K, so the low bit is always set in what K receives;
        // defaults passes through unchanged.
        final int flags = k1.q.K(this.changed | 1);
        ComposeScreens.CoverModeSwitch(this.checked, this.onCheckedChange, this.leadingValue, this.trailingValue, this.modifier, composer, flags, this.defaults);
        return ui.q.a;
    }
}
