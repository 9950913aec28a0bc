/*
 * Runs as the start block of a DisposableEffect. It stores the captured controller in an
 * AppHomeState slot and returns a DisposableEffectHandle that removes it again on dispose. classId
 * 0 writes overrideNavController and builds a handle with id 0. Any other value writes
 * pendingState and builds a handle with id 1, which takes the handle's non-zero branch, so each
 * handle clears the same slot its effect filled.
 */
package app.navigation;

import app.function.Function1;
import app.home2.AppHomeState;

import lang.Intrinsics;

import nav.NavigationStoreHelper;

import runtime.DisposableEffectScope;
import runtime.MutableStateHolder;

public final class DisposableEffectLambda implements Function1 {
    public final int classId;
    public final AppHomeState homeState;
    public final NavigationStoreHelper navController;

    public DisposableEffectLambda(AppHomeState appHomeState, NavigationStoreHelper navigationStoreHelper, int classId) {
        this.classId = classId;
        this.homeState = appHomeState;
        this.navController = navigationStoreHelper;
    }

    @Override // app.function.Function1
    public final Object invoke(Object effectScope) {
        int classId = this.classId;
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) effectScope;
        switch (classId) {
            case 0:
                // The scope is only null-checked; neither branch uses it otherwise.
                Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                AppHomeState appHomeState = this.homeState;
                MutableStateHolder overrideNavController = appHomeState.overrideNavController;
                NavigationStoreHelper navController = this.navController;
                overrideNavController.setValue(navController);
                // The handle gets the same controller reference that was just stored, which is
                // what its identity check on dispose compares against.
                return new DisposableEffectHandle(appHomeState, navController, 0);
            default:
                Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                AppHomeState appHomeState2 = this.homeState;
                MutableStateHolder pendingState = appHomeState2.pendingState;
                NavigationStoreHelper navController2 = this.navController;
                pendingState.setValue(navController2);
                return new DisposableEffectHandle(appHomeState2, navController2, 1);
        }
    }
}
