/*
 * Zero-argument callback that writes a fixed Boolean into a Compose MutableState. Kind 1 stores
 * TRUE, and kind 0 or any other kind stores FALSE; DropdownMenuContent builds it with kind 0 as
 * its dismiss action.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

public final class BooleanSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public BooleanSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
