/*
 * Function2 that re-runs ComposeScreens.ToggleRow with the captured enabled flag, operation,
 * continue action and setting callback. Both switching_field branches make the identical call with
 * the received Composer and k1.q.K(385). Because that value is fixed, the flags are the same on
 * every call.
 */
package app.ui.compose2;

import app.filebrowser.ResourceOperation;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import k1.Composer;
import ui.Unit;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final ResourceOperation operation;
    public final Function0 onContinue;
    public final Function1 onSetting;
    public final int switching_field;

    /**
     * switching_field is taken from the last constructor argument.
     */
    public ToggleLambda(boolean z, ResourceOperation resourceOperation, Function0 function0, Function1 function1, int i, int i2) {
        this.switching_field = i2;
        this.enabled = z;
        this.operation = resourceOperation;
        this.onContinue = function0;
        this.onSetting = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeScreens.ToggleRow(this.enabled, this.operation, this.onContinue, this.onSetting, composer, k1.q.K(385));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeScreens.ToggleRow(this.enabled, this.operation, this.onContinue, this.onSetting, composer2, k1.q.K(385));
                return Unit.INSTANCE;
        }
    }
}
