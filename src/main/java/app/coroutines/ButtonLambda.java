/*
 * Keeps the arguments of one subscription button and forwards them, in the same order, to
 * SubscriptionScreens.showSubscriptionButton each time it is invoked with a composer.
 */
package app.coroutines;

public final class ButtonLambda implements ij.e_2 {
    public final long colorValue;
    public final ij.a_2 onClick;
    public final String label;
    public final boolean enabled;
    public final a2.p_2 modifier;
    public final Integer iconRes;
    public final int flags;

    public ButtonLambda(long colorValue, String label, Integer iconRes, boolean enabled, a2.p_2 modifier, ij.a_2 onClick, int flags) {
        this.colorValue = colorValue;
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        k1.k composer = (k1.k) composerObject;
        ((Integer) changedObject).intValue();
        // The changed value passed on comes from the stored flags with bit 0 set, not from
        // changedObject; e.g. flags 6 becomes 7 before K.
        int updatedChanged = k1.q.K(this.flags | 1);
        SubscriptionScreens.showSubscriptionButton(this.colorValue, this.label, this.iconRes, this.enabled, this.modifier, this.onClick, composer, updatedChanged);
        return ui.q.a;
    }
}
