/*
 * Two-argument callback that draws either BookmarkScreenKt.FilterChip or
 * CommonUtils.MinimalErrorScreen. Both get the stored text, flag and action and the composer from
 * the first argument. The second argument is not read, and both branches pass q.K(1) as flags and
 * return ui.q.a.
 */
package app.bookmark;

import app.bookmark2.CommonUtils;

import k1.q;

public final class SwitchFunction2 implements ij.e_2 {
    public final int $switch_field$;
    public final boolean isLocal;
    public final ij.a_2 onAction;
    public final String text;

    public SwitchFunction2(String text, boolean isLocal, ij.a_2 onAction, int id, int i) {
        // The branch is chosen by the last constructor argument: 0 picks FilterChip, and any other
        // value picks MinimalErrorScreen.
        this.$switch_field$ = i;
        this.text = text;
        this.isLocal = isLocal;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int switchField = $switch_field$;
        k1.k composer = (k1.k) p1;
        switch (switchField) {
            case 0:
                {
                    int changed = q.K(1);
                    BookmarkScreenKt.FilterChip(this.text, this.isLocal, this.onAction, composer, changed);
                    break;
                }
            default:
                {
                    int changed = q.K(1);
                    CommonUtils.MinimalErrorScreen(this.text, this.isLocal, this.onAction, composer, changed);
                    break;
                }
        }
        return ui.q.a;
    }
}
