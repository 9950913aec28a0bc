/*
 * Undoes a navigation controller registration when its DisposableEffect ends. classId 0 targets
 * AppHomeState.overrideNavController, and any other value targets pendingState. The controller it
 * was built with is compared by reference against the slot's current value.
 */
package app.navigation;

import app.home2.AppHomeState;

import nav.NavigationStoreHelper;

import runtime.DisposableEffectResult;

public final class DisposableEffectHandle implements DisposableEffectResult {
    public final int classId;
    public final AppHomeState viewModel;
    public final NavigationStoreHelper entry;

    public DisposableEffectHandle(AppHomeState appHomeState, NavigationStoreHelper navigationStoreHelper, int classId) {
        this.classId = classId;
        this.viewModel = appHomeState;
        this.entry = navigationStoreHelper;
    }

    @Override // runtime.DisposableEffectResult
    public final void dispose() {
        // Only clear the state if it still holds the controller this effect registered.
        switch (this.classId) {
            case 0: {
                AppHomeState viewModel = this.viewModel;
                // The comparison is by identity: if a newer effect has already stored a different
                // controller B, disposing the handle built for controller A leaves B in place.
                if ((NavigationStoreHelper) viewModel.overrideNavController.getValue() == this.entry) {
                    viewModel.overrideNavController.setValue(null);
                }
                return;
            }
            default: {
                AppHomeState viewModel = this.viewModel;
                if ((NavigationStoreHelper) viewModel.pendingState.getValue() == this.entry) {
                    viewModel.pendingState.setValue(null);
                }
                return;
            }
        }
    }
}
