/*
 * Function2 that re-runs ComposeScreens.TopBar with the backdrop, modifier, color, amount, enabled
 * flag and content captured at construction, plus the Composer it receives.
 */
package app.ui.compose2;

import app.backdrop.BackdropState;
import app.function.Function2;
import k1.Composer;
import ui.Unit;

public final class TopBarLambda implements Function2 {
    public final BackdropState backdrop;
    public final a2.p_2 modifier;
    public final long color;
    public final float amount;
    public final boolean enabled;
    public final u1.d_2 content;
    public final int changed;
    public final int defaults;

    public TopBarLambda(BackdropState backdropState, a2.p_2 modifier, long j, float f, boolean z, u1.d_2 contentLambda, int i, int i2) {
        this.backdrop = backdropState;
        this.modifier = modifier;
        this.color = j;
        this.amount = f;
        this.enabled = z;
        this.content = contentLambda;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of changed is forced on before k1.q.K, so 0 becomes 1 and 6 becomes 7. defaults is
        // passed unchanged.
        int updateChangedFlags = k1.q.K(this.changed | 1);
        ComposeScreens.TopBar(this.backdrop, this.modifier, this.color, this.amount, this.enabled, this.content, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
