/*
 * Function2 that re-runs ComposeScreens.ListItem for one operation of a form. It passes the
 * captured form, operation, index, dirty mask and click handler together with the Composer it
 * receives.
 */
package app.ui.compose2;

import app.filebrowser.ResourceOperation;
import app.function.Function1;
import app.function.Function2;
import k1.Composer;
import ui.Unit;

public final class ListItemLambda implements Function2 {
    public final FormBuilder form;
    public final ResourceOperation operation;
    public final int index;
    public final int dirty;
    public final Function1 onClick;
    public final int changed;

    public ListItemLambda(FormBuilder formBuilder, ResourceOperation resourceOperation, int i, int i2, Function1 function1, int i3) {
        this.form = formBuilder;
        this.operation = resourceOperation;
        this.index = i;
        this.dirty = i2;
        this.onClick = function1;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        FormBuilder formBuilder = this.form;
        ResourceOperation resourceOperation = this.operation;
        int i = this.index;
        int i2 = this.dirty;
        Function1 function1 = this.onClick;
        // changed | 1 sets bit 0 before k1.q.K, so 6 becomes 7.
        int updateChangedFlags = k1.q.K(this.changed | 1);
        ComposeScreens.ListItem(formBuilder, resourceOperation, i, i2, function1, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
