/*
 * Opens the work detail route for the id string it receives. A blank or "-" book URL from the
 * lookup arguments becomes null; then d is called on the home state's navController, and c
 * receives that controller with the route from WorkCatalogUiKt.workDetailRoute.
 */
package app.work;

import app.home2.AppHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WorkIdAction implements Function1 {
    public final int kind;
    public final WorkLookupArgs state;
    public final AppHomeState actions;

    public WorkIdAction(WorkLookupArgs state, AppHomeState actions, int i) {
        this.kind = i;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Every kind value takes this single branch.
        switch (this.kind) {
            case 0:
            default:
                String str2 = this.state.bookUrl;
                // For example, a bookUrl of "  " or "-" reaches workDetailRoute as null, while any
                // other value is passed through unchanged.
                if (StringsKt.isBlank(str2) || str2.equals("-")) {
                    str2 = null;
                }
                AppHomeState actions = this.actions;
                actions.navController.d();
                j6.a0_2.c(actions.navController, WorkCatalogUiKt.workDetailRoute(str, str2));
                break;
        }
        return Unit.INSTANCE;
    }
}
