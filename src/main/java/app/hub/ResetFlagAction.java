/*
 * Pairs a callback with a Boolean MutableState, and depending on the variant i either runs the
 * callback only while the flag is false or first sets the flag to false and then runs it. Variant
 * 0 and every i outside 1 to 9 check the flag without changing it. Variants 1 to 9 always clear it
 * first: 3 does so through TranslationHistoryComposablesKt.setBooleanState, and the rest set it
 * directly. The two constructors take the same values in opposite order.
 */
package app.hub;

import app.function.Function0;
import app.history.ui.TranslationHistoryComposablesKt;
import core.Unit;
import runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final int i;
    public final Function0 onConfirm;
    /**
     * Must hold a Boolean, because the guarded variants cast its value and unbox it.
     */
    public final MutableState flagState;

    public ResetFlagAction(Function0 function0, MutableState mutableState, int i) {
        this.i = i;
        this.onConfirm = function0;
        this.flagState = mutableState;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // When the flag is true, nothing happens, and the flag itself is never changed on
                // this path.
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    this.onConfirm.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The flag is cleared before the callback runs, so the callback already sees
                // false.
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 2:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 3:
                // Variant 3 clears the flag by passing false to a helper instead of calling
                // setValue.
                TranslationHistoryComposablesKt.setBooleanState(this.flagState, false);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 4:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 5:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 6:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 7:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 8:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 9:
                this.flagState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            // Any i other than 1 to 9, including negative values, takes the same guarded path as
            // 0.
            default:
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    this.onConfirm.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as the other constructor, with the first two arguments swapped.
     */
    public ResetFlagAction(MutableState mutableState, Function0 function0, int i) {
        this.i = i;
        this.flagState = mutableState;
        this.onConfirm = function0;
    }
}
