/*
 * Function2 that re-runs ComposeScreens.ButtonRow with the state, value, operation, padding and
 * content captured at construction. The Composer is its first argument.
 */
package app.ui.compose2;

import app.function.Function2;
import k1.Composer;
import k1.y0_2;
import net.fenriria.app.model.BaseOperation;
import ui.Unit;

public final class ButtonRowLambda implements Function2 {
    public final y0_2 alertDialogState;
    public final Object value;
    public final BaseOperation menuOp;
    public final float padding;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ButtonRowLambda(y0_2 mutableState, Object obj, BaseOperation baseOperation, float f, Function2 function2, int i, int i2) {
        this.alertDialogState = mutableState;
        this.value = obj;
        this.menuOp = baseOperation;
        this.padding = f;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of changed is forced on before k1.q.K, so changed 4 becomes 5. defaults goes
        // through as is.
        int updateChangedFlags = k1.q.K(this.changed | 1);
        ComposeScreens.ButtonRow(this.alertDialogState, this.value, this.menuOp, this.padding, this.content, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
