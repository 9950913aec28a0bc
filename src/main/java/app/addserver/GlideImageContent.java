/*
 * Supplies the fallback content that ServerItemContent hands to ug.a_2.a, one instance per slot,
 * each drawing ServerItemViews.TextIcon with the stored text. The kind chosen at construction
 * fixes the type the second argument is cast to: ug.e_2 for 0 and ug.d_2 otherwise. Each instance
 * must therefore sit in the slot that passes that type, or the cast throws ClassCastException.
 */
package app.addserver;

public final class GlideImageContent implements ij.g_2 {
    public final String text;
    public final int kind;

    // Shows the text icon in place of the image: kind 0 while loading, otherwise after a failure
    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        e0.t_2 scope = (e0.t_2) obj;
        switch (kind) {
            case 0:
                {
                    ug.e_2 loadingState = (ug.e_2) obj2;
                    k1.k composer = (k1.k) obj3;
                    int changed = (Integer) obj4;
                    jj.l_2.e(scope, "$this$GlideImage");
                    jj.l_2.e(loadingState, "it");
                    // With changed = 128 (0x80), changed & 0x81 is 128, so shouldCompose is false.
                    // With 129 it is 129 and with 0 it is 0, so both of those give true. Bit 0
                    // goes on separately as forceFlag.
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        ServerItemViews.TextIcon(text, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    ug.d_2 failureState = (ug.d_2) obj2;
                    k1.k composer = (k1.k) obj3;
                    int changed = (Integer) obj4;
                    jj.l_2.e(scope, "$this$GlideImage");
                    jj.l_2.e(failureState, "it");
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        ServerItemViews.TextIcon(text, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }

    /**
     * Parameters come in the order text, kind; any kind other than 0 takes the default branch.
     */
    public GlideImageContent(String str, int i8) {
        this.kind = i8;
        this.text = str;
    }
}
