/*
 * Zero-argument actions on the home state in holder. Each one navigates first, then passes a
 * SuspendJobLambda to uj.b0_2.v with the state's coroutine scope. Mode 0 opens the reader in
 * continue mode with job tag 2, mode 1 in restart mode with tag 3, and any other mode opens
 * reading settings with tag 1.
 */
package app.ui.compose2;

import app.home2.AppHomeState;
import app.home2.SuspendJobLambda;
import app.reader2.ContinueModeContinue;
import app.reader2.ContinueModeRestart;
import app.monitor.MultiRoleHolder;
import app.function.Function0;
import ui.Unit;

public final class ReaderLoadAction implements Function0 {
    public final MultiRoleHolder holder;
    public final int switching_field;

    public ReaderLoadAction(MultiRoleHolder multiRoleHolder, int i) {
        this.switching_field = i;
        this.holder = multiRoleHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // holder.value is read at call time and must be an AppHomeState, or the cast
                // throws.
                AppHomeState appHomeState = (AppHomeState) this.holder.value;
                // The route is "reader/" followed by the string from the mode's getValue.
                j6.a0_2.c(appHomeState.navController, "reader/" + ContinueModeContinue.CONTINUE.getValue());
                uj.b0_2.v(appHomeState.coroutineScope, null, new SuspendJobLambda(appHomeState, null, 2), 3);
                return Unit.INSTANCE;
            case 1:
                AppHomeState appHomeState2 = (AppHomeState) this.holder.value;
                j6.a0_2.c(appHomeState2.navController, "reader/" + ContinueModeRestart.RESTART.getValue());
                uj.b0_2.v(appHomeState2.coroutineScope, null, new SuspendJobLambda(appHomeState2, null, 3), 3);
                return Unit.INSTANCE;
            default:
                AppHomeState appHomeState3 = (AppHomeState) this.holder.value;
                j6.a0_2.c(appHomeState3.navController, "reading_setting");
                uj.b0_2.v(appHomeState3.coroutineScope, null, new SuspendJobLambda(appHomeState3, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
