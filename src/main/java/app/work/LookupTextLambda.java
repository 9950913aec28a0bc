/*
 * Captures a title, a label and a modifier. On each invocation with a composer, it passes them to
 * WorkCatalogUiKt.showCoverImage with the value returned by k1.q.K(1); the second argument is
 * unboxed and then ignored.
 */
package app.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LookupTextLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String label;
    public final a2.p_2 modifier;

    public LookupTextLambda(String title, String label, a2.p_2 modifier, int i, int kind) {
        this.kind = kind;
        this.title = title;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).intValue();
        // Every kind value reaches this one branch.
        switch (kind) {
            case 0:
            default:
                int updateChangedFlags = k1.q.K(1);
                WorkCatalogUiKt.showCoverImage(this.title, this.label, this.modifier, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
