/*
 * Supplies a label on demand. Kind 0 returns the stored text itself, and any other kind wraps the
 * text in a new j6.t_2 on every call.
 */
package app.filebrowser;

import kotlin.jvm.functions.Function0;

public final class LabelProvider implements Function0 {
    public final int kind;
    public final String text;

    public LabelProvider(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.text;
            default:
                return new j6.t_2(this.text);
        }
    }
}
