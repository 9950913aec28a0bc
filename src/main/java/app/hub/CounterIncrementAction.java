/*
 * Wraps a Compose integer state as a no-argument callback: each invoke adds one to the held
 * counter and returns Unit. The tag only picks a switch branch, and both branches perform the same
 * increment, so every tag value behaves alike.
 */
package app.hub;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final class CounterIncrementAction implements Function0 {
    public final int tag;
    public final MutableIntState counter;

    public CounterIncrementAction(MutableIntState captchaStore, int tag) {
        this.tag = tag;
        this.counter = captchaStore;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                MutableIntState captchaStore = this.counter;
                captchaStore.setIntValue(captchaStore.getIntValue() + 1);
                break;
            default:
                MutableIntState captchaStore2 = this.counter;
                captchaStore2.setIntValue(captchaStore2.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
