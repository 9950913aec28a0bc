/*
 * Responds to a new string for a text field by storing it, setting a boolean flag to false and
 * calling stopSaving on the controller, in that order. Both variants run the same steps.
 */
package app.hub;

import app.checks.Intrinsics;

import app.function.Function1;

import ui.Unit;

public final class InputResetHandler implements Function1 {
    public final int variant;
    public final HubLoginViewModel controller;
    public final app.runtime.MutableState textState;
    public final app.runtime.MutableState flagState;

    public InputResetHandler(HubLoginViewModel hubLoginViewModel, app.runtime.MutableState mutableState, app.runtime.MutableState mutableState2, int i) {
        this.variant = i;
        this.controller = hubLoginViewModel;
        this.textState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The cast fails for a non-String argument, and a null string throws at the check before
        // any state changes.
        String str = (String) obj;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                this.textState.setValue(str);
                // Because the flag is reset on every edit, any change to the text clears it.
                this.flagState.setValue(Boolean.FALSE);
                this.controller.stopSaving();
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                this.textState.setValue(str);
                this.flagState.setValue(Boolean.FALSE);
                this.controller.stopSaving();
                break;
        }
        return unit;
    }
}
