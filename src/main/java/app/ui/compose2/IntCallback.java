/*
 * Zero-argument callback that forwards a fixed index to a captured Function1. Case 0, case 1 and
 * every other switching_field value do the same: they box index and pass it. For example,
 * IntCallback(cb, 3, 0) calls cb with 3.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IntCallback implements Function0 {
    public final Function1 callback;
    public final int index;
    public final int switching_field;

    public IntCallback(Function1 callback, int index, int switching_field) {
        this.switching_field = switching_field;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
