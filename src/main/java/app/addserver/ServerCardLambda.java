/*
 * Holds every argument of one ServerConfigKt.ServerInputField call and repeats that call with
 * whatever composer it is later invoked with.
 */
package app.addserver;

/**
 * <p>重组时以保存的参数重新调用 ServerInputField。</p>
 */
public final class ServerCardLambda implements ij.e_2 {

    public final a2.p_2 modifier;
    public final String title;
    public final String subtitle;
    public final o0.n0_2 shape;
    public final float elevation;
    public final int color;
    public final ij.c_2 onClick;
    public final int changedFlags;
    public final int changed;

    public ServerCardLambda(a2.p_2 modifier, String title, String subtitle, o0.n0_2 shape, float elevation, int color, ij.c_2 onClick, int changedFlags, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k1.k composer1 = (k1.k) composer;
        changed = (Integer) changed;
        // Bit 0 of the saved changedFlags is forced on before k1.q.K (for example 4 becomes 5),
        // while the saved changed mask is passed through as stored; the incoming change argument
        // affects neither.
        int i = k1.q.K(changedFlags | 1);
        ServerConfigKt.ServerInputField(modifier, title, subtitle, shape, elevation, color, onClick, composer1, i, this.changed);
        return ui.q.a;
    }
}
