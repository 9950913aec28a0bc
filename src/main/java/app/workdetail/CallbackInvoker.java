/*
 * Holds the arguments of one AuthorOtherWorks call so that the call can be replayed later through
 * the two-argument invoke, which receives a Composer and an int. The constructor stores each
 * argument in a final field. invoke hands those fields back unchanged, together with the composer
 * it receives and a flags value derived from the stored flags.
 */
package app.workdetail;

import app.core.Unit;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import java.util.List;

public final class CallbackInvoker implements Function2 {
    public final int variant;
    public final int count;
    public final int flags;
    public final String name;
    public final Function1 transform;
    public final Function0 supplier;
    public final List values;

    /**
     * The action and destroyer arguments are stored as transform and supplier. invoke passes them
     * to AuthorOtherWorks in that order, after name, values and count.
     */
    public CallbackInvoker(String name, List values, int count, Function1 action, Function0 destroyer, int flags, int variant) {
        this.variant = variant;
        this.name = name;
        this.values = values;
        this.count = count;
        this.transform = action;
        this.supplier = destroyer;
        this.flags = flags;
    }

    @Override // app.function.Function2
    public final Object invoke(Object p1, Object p2) {
        // Every case runs the same code, so the value of variant does not change the call that is
        // made.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 is set before updateChangedFlags, so stored flags of 6 become 7 first. The
                // int in p2 is only unboxed; its value is not used.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.AuthorOtherWorks(this.name, this.values, this.count, this.transform, this.supplier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.AuthorOtherWorks(this.name, this.values, this.count, this.transform, this.supplier, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                int changed3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                WorkDetailContent2.AuthorOtherWorks(this.name, this.values, this.count, this.transform, this.supplier, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
