/*
 * Click action that opens either the hub password login or the subscription recharge target,
 * depending on classId, and decides by the screen width captured at construction. On wide layouts
 * it sets AppHomeState.hubLoginState to a TileDefaults entry. On narrow ones it navigates the
 * app's nav controller to a route string.
 */
package app.navigation;

import app.function.Function0;
import app.home2.AppHomeState;

import nav.NavigationStoreHelper;

import ui.Unit;

public final class ScreenWidthClickHandler implements Function0 {
    public final int classId;
    public final AppHomeState homeState;
    public final int screenWidth;

    public ScreenWidthClickHandler(AppHomeState appHomeState, int screenWidth, int classId) {
        this.classId = classId;
        this.homeState = appHomeState;
        this.screenWidth = screenWidth;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        int classId = this.classId;
        AppHomeState appHomeState = this.homeState;
        Unit unit = Unit.INSTANCE;
        // Wide screens show the target in place; narrower ones navigate to its route.
        switch (classId) {
            case 0:
                int width = this.screenWidth;
                // The threshold is inclusive: a width of 720 sets the tile state, while 719
                // navigates to hub_login_password. The width is a final field, so a different
                // width needs a new handler.
                if (width >= 720) {
                    appHomeState.getClass();
                    TileDefaults tileDefaults = TileDefaults.HubLogin;
                    appHomeState.hubLoginState.setValue(tileDefaults);
                } else {
                    NavigationStoreHelper.navigate(appHomeState.navController, "hub_login_password");
                }
                return unit;
            default:
                int width2 = this.screenWidth;
                // Same inclusive 720 cutoff as case 0; every classId other than 0 takes this
                // branch.
                if (width2 >= 720) {
                    appHomeState.getClass();
                    TileDefaults tileDefaults2 = TileDefaults.SubscriptionRecharge;
                    appHomeState.hubLoginState.setValue(tileDefaults2);
                } else {
                    NavigationStoreHelper.navigate(appHomeState.navController, "subscription_recharge");
                }
                return unit;
        }
    }
}
