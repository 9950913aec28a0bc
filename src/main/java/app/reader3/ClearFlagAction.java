/*
 * No-argument callback that sets the held boolean state to false. Both branches do the same thing,
 * so the kind value never changes the result, and every call returns Unit.
 */
package app.reader3;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ClearFlagAction implements Function0 {
    public final int kind;
    public final MutableState flag;

    public ClearFlagAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
