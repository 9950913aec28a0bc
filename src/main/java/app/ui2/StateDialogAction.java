/*
 * Composable dialog content that takes a composer and change flags. The index fixed at
 * construction picks which dialog ComposeDialogView.showDialog shows, what enables it, and which
 * action is remembered as its callback. Each branch runs the same skip check and creates its
 * callback only while its slot is empty; otherwise it skips to the group end. All branches return
 * Unit.INSTANCE.
 */
package app.ui2;

import app.addserver.ServerConfigKt;
import app.function.Function0;
import app.function.Function2;
import app.orderhistory.OrderHistoryUi;
import app.orderhistory.OrderHistoryUiState;
import app.ui.ComposeDialogView;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.MutableState;
import runtime.State;

import ui.Unit;

public final class StateDialogAction implements Function2 {

    public final int caseIndex;
    public final MutableState first;
    public final MutableState second;

    public StateDialogAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Skip test on the two low flag bits. Flags 2 give shouldRun false and force 0, so
                // shouldExecute may skip; flags 0, 1 or 3 give shouldRun true.
                boolean shouldRun = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // Enabled is the inverse of first's Boolean value, and a null value there
                    // fails on unboxing.
                    boolean enabled = !(Boolean) this.first.getValue();
                    Object remembered = composerImpl.rememberedValue();
                    // The setter is built once per slot and then reused. No state is compared
                    // here, so later recompositions keep the instance first created for second.
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new StateSetter(this.second, 6);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ComposeDialogView.showDialog((Function0) remembered, null, enabled, null, SettingsScreensKt.dialogContent, composer, 805306374, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean enabledByDefault = true;
                boolean shouldRun = (intValue2 & 3) != 2;
                int force = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(force, shouldRun)) {
                    Object remembered = composerImpl2.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new StateSetter(this.first, 11);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    State orderState = this.second;
                    // Enabled only when the hub is logged in and not loading. loggedIn true with
                    // loading false gives true; loading true or loggedIn false gives false.
                    ComposeDialogView.showDialog(function0, null,
                            !((OrderHistoryUiState) orderState.getValue()).hubLoggedIn || ((OrderHistoryUiState) orderState.getValue()).loading
                                    ? false : enabledByDefault,
                            null, OrderHistoryUi.LoginPromptLambda, composer2, 805306374, 506);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                boolean shouldRun = (intValue3 & 3) != 2;
                int force = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(force, shouldRun)) {
                    Object remembered = composerImpl3.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        // The remembered action cancels the Job held in first, clears
                        // CallbackParser.inProgress and sets second to false, as StateResetAction
                        // index 4 does.
                        remembered = new StateResetAction(this.first, this.second, 4);
                        composerImpl3.updateRememberedValue(remembered);
                    }
                    // This dialog always receives false for the enabled argument, unlike the other
                    // two branches.
                    ComposeDialogView.showDialog((Function0) remembered, null, false, null, ServerConfigKt.dialogContent, composer3, 805306374, 510);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
