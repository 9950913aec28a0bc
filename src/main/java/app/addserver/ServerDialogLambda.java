/*
 * Stores the arguments of either a ServerConfigKt.ServerTextField call or a
 * ComposeScreens.OptionRow call and repeats that call when invoked with a composer. The
 * constructor used fixes kind, and invoke switches on kind to cast value and onChange back to the
 * types that constructor accepted.
 */
package app.addserver;

import app.ui.compose2.ComposeScreens;

/**
 * <p>重组时按 kind 以保存的参数重新调用 ServerTextField 或 ComposeScreens.OptionRow。</p>
 */
public final class ServerDialogLambda implements ij.e_2 {

    /**
     * Only 0 (String value, text field) and 1 (Integer value, option row) are ever assigned, so
     * the default branch of invoke handles exactly the option row.
     */
    public final int kind;

    public final String title;
    public final String subtitle;
    public final int index;
    public final Object value;
    public final ui.c_2 onChange;

    public final int changed;
    public final int changedDefault;

    public ServerDialogLambda(String title, String subtitle, int index, Integer value, ij.a_2 onChange, int changed, int changedDefault) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.value = value;
        this.onChange = onChange;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Here index follows onChange, whereas the option-row constructor takes index before value;
     * callers must keep each order.
     */
    public ServerDialogLambda(String title, String subtitle, String value, ij.c_2 onChange, int index, int changed, int changedDefault) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onChange = onChange;
        this.index = index;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                String value = (String) this.value;
                ij.c_2 onChange = (ij.c_2) this.onChange;
                k1.k composer1 = (k1.k) composer;
                changed = (Integer) changed;
                // Both branches force bit 0 of the saved changed mask before k1.q.K and pass
                // changedDefault exactly as stored.
                int i = k1.q.K(this.changed | 1);
                ServerConfigKt.ServerTextField(title, subtitle, value, onChange, index, composer1, i, changedDefault);
                break;
            }
            default: {
                Integer value = (Integer) this.value;
                ij.a_2 onChange = (ij.a_2) this.onChange;
                k1.k composer1 = (k1.k) composer;
                changed = (Integer) changed;
                int i = k1.q.K(this.changed | 1);
                ComposeScreens.OptionRow(title, subtitle, index, value, onChange, composer1, i, changedDefault);
                break;
            }
        }
        return ui.q.a;
    }
}
