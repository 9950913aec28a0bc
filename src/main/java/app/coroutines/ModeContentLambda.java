/*
 * Forwards the stored mode to SubscriptionScreens.showSectionTitle with k1.q.K(1) as the changed
 * value; the second constructor argument is not kept.
 */
package app.coroutines;

public final class ModeContentLambda implements ij.e_2 {
    public final int mode;

    public ModeContentLambda(int mode, int unused) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        k1.k composer = (k1.k) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = k1.q.K(1);
        SubscriptionScreens.showSectionTitle(this.mode, composer, updatedChanged);
        return ui.q.a;
    }
}
