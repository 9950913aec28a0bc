/*
 * Fills a semantics receiver for one segment. It sets the selected flag under J, calls i3.x_2.f
 * with 0, and puts a "Selected" or "Not selected" label under key b.
 */
package app.ui.compose2;

public final class SelectedSemantics implements ij.c_2 {
    public final boolean selected;
    public final boolean enabled;
    public final IndicatorState state;
    public final int index;

    public SelectedSemantics(boolean selected, boolean enabled, IndicatorState state, int index) {
        this.selected = selected;
        this.enabled = enabled;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        final i3.z_2 receiver = (i3.z_2) o;
        jj.l_2.e(receiver, "$this$semantics");
        receiver.a(i3.v_2.J, this.selected);
        i3.x_2.f(receiver, 0);
        // A disabled segment gets key j set instead of an action. An enabled one gets a kind-0
        // ActionLambda, which calls the state's color callback with index.
        if (!this.enabled) {
            receiver.a(i3.v_2.j, ui.q.a);
        }
        else {
            i3.x_2.c(receiver, new ActionLambda(this.state, this.index, 0));
        }
        String s;
        if (this.selected) {
            s = "Selected";
        }
        else {
            s = "Not selected";
        }
        receiver.a(i3.v_2.b, s);
        return ui.q.a;
    }
}
