/*
 * A composable callback that draws one of three upsell sections with a shared UpsellColors set.
 * The section is fixed when the callback is built and is dispatched on each invoke.
 */
package app.membership.ui;

import androidx.compose.runtime.Composer;

import k1.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpsellCallback implements Function2 {
    public final UpsellColors $colors;
    public final int $onSubscribe;

    public UpsellCallback(UpsellColors colors, int i, int section) {
        // The third constructor argument, not the second, becomes the section index held in
        // $onSubscribe.
        this.$onSubscribe = section;
        this.$colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int section = this.$onSubscribe;
        // Only the first argument is used, and it must be a Composer; the second argument is
        // ignored.
        Composer composer = (Composer) obj;
        // Selects which upsell section this callback renders.
        switch (section) {
            case 0: {
                int changed = q.K(1);
                MembershipUpsellKt.PriceSection(this.$colors, composer, changed);
                break;
            }
            case 1: {
                int changed = q.K(1);
                MembershipUpsellKt.SecondarySection(this.$colors, composer, changed);
                break;
            }
            // Any section value other than 0 or 1, negatives included, draws TertiarySection.
            default: {
                int changed = q.K(1);
                MembershipUpsellKt.TertiarySection(this.$colors, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
