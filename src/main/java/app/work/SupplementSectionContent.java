/*
 * Holds the arguments for one call to WorkCatalogUiKt.showActionButton, namely text, content,
 * enabled flag, click action, loading flag and two int words, and replays them with whichever
 * composer invoke receives.
 */
package app.work;

public final class SupplementSectionContent implements ij.e_2 {

    public final String text;

    public final u1.d_2 content;

    public final boolean enabled;

    public final ij.a_2 onClick;

    public final boolean loading;

    public final int $$changed;

    public final int $$default;

    public SupplementSectionContent(String text, u1.d_2 content, boolean enabled, ij.a_2 onClick, boolean loading, int changed, int defaults) {
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.loading = loading;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object m, Object flags) {
        k1.k composer = (k1.k) m;
        ((Integer) flags).intValue();
        // The flags argument is unboxed but not used; the stored $$changed with bit 1 forced on
        // goes through k1.q.K instead, e.g. 4 becomes 5 before that call.
        int changedFlags = k1.q.K(this.$$changed | 1);
        WorkCatalogUiKt.showActionButton(this.text, this.content, this.enabled, this.onClick, this.loading, composer, changedFlags, this.$$default);
        return ui.q.a;
    }
}
