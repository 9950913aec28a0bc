/*
 * Runs one of many navigation actions on a shared AppHomeState, chosen by caseIndex, and returns
 * Unit. Most indices either call d() on a nav controller or call a0_2.c with a fixed route string.
 * A few clear shared state: hubLoginState is reset to null when it holds Screen.HubLogin, together
 * with overrideNavController, or Screen.SubscriptionRecharge, together with pendingState. When
 * pendingState holds a controller, some cases act on it instead of the base navController.
 */
package app.reading;

import app.home2.AppHomeState;
import app.navigation.Screen;
import j6.a0_2;
import k1.i1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HubMenuActions implements Function0 {
    public final int caseIndex;
    /**
     * Cases read its nav controllers and write hubLoginState, overrideNavController and
     * pendingState.
     */
    public final AppHomeState hubState;

    public HubMenuActions(AppHomeState appHomeState, int n) {
        this.caseIndex = n;
        this.hubState = appHomeState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.hubState.navController.d();
                break;
            case 1: {
                AppHomeState appState = this.hubState;
                // d() on the active controller always runs first. Only when it returns false is
                // isHubLoginShown checked, and only then may the HubLogin state be cleared. Case 9
                // is identical.
                if (!appState.activeNavController().d() && appState.isHubLoginShown()) {
                    i1_2 stateHolder = appState.hubLoginState;
                    // Re-checking the held screen leaves any other value, such as
                    // SubscriptionRecharge, untouched. overrideNavController is cleared in the
                    // same step.
                    if (stateHolder.getValue() == Screen.HubLogin) {
                        stateHolder.setValue(null);
                        appState.overrideNavController.setValue(null);
                    }
                }
                break;
            }
            case 2: {
                a0_2 navController = this.hubState.activeNavController();
                // The route goes to a0_2.c only when a0_2.e returns false for the same name. Case
                // 3 applies the same guard to hub_login.
                if (!a0_2.e(navController, "hub_login_password", false)) {
                    a0_2.c(navController, "hub_login_password");
                }
                break;
            }
            case 3: {
                a0_2 navController = this.hubState.activeNavController();
                if (!a0_2.e(navController, "hub_login", false)) {
                    a0_2.c(navController, "hub_login");
                }
                break;
            }
            case 4:
                // Cases 4, 5, 6, 15, 16 and 24 open their routes on the base navController, not on
                // activeNavController, and have no guard.
                a0_2.c(this.hubState.navController, "hub_order_history");
                break;
            case 5:
                a0_2.c(this.hubState.navController, "hub_account_settings");
                break;
            case 6:
                a0_2.c(this.hubState.navController, "pro_membership");
                break;
            case 7:
                this.hubState.activeNavController().d();
                break;
            // Unlike cases 1 and 9, this clears the HubLogin state without first calling d() or
            // checking isHubLoginShown.
            case 8: {
                AppHomeState appState = this.hubState;
                i1_2 stateHolder = appState.hubLoginState;
                if (stateHolder.getValue() == Screen.HubLogin) {
                    stateHolder.setValue(null);
                    appState.overrideNavController.setValue(null);
                }
                break;
            }
            case 9: {
                AppHomeState appState = this.hubState;
                if (!appState.activeNavController().d() && appState.isHubLoginShown()) {
                    i1_2 stateHolder = appState.hubLoginState;
                    if (stateHolder.getValue() == Screen.HubLogin) {
                        stateHolder.setValue(null);
                        appState.overrideNavController.setValue(null);
                    }
                }
                break;
            }
            case 10: {
                AppHomeState appState = this.hubState;
                i1_2 stateHolder = appState.hubLoginState;
                // Mirrors case 8 for the subscription screen, clearing pendingState instead of
                // overrideNavController.
                if (stateHolder.getValue() == Screen.SubscriptionRecharge) {
                    stateHolder.setValue(null);
                    appState.pendingState.setValue(null);
                }
                break;
            }
            case 11: {
                AppHomeState appState = this.hubState;
                a0_2 navController = appState.navController;
                i1_2 pendingState = appState.pendingState;
                // With a pending controller set, d() is called on it, and the SubscriptionRecharge
                // state is cleared only when that returns false. With none set, d() goes to the
                // base navController. Case 14 repeats this logic.
                if (pendingState.getValue() != null) {
                    a0_2 value = (a0_2) pendingState.getValue();
                    if (!(value != null ? value : navController).d()) {
                        i1_2 stateHolder = appState.hubLoginState;
                        if (stateHolder.getValue() == Screen.SubscriptionRecharge) {
                            stateHolder.setValue(null);
                            pendingState.setValue(null);
                        }
                    }
                } else {
                    navController.d();
                }
                break;
            }
            case 12: {
                AppHomeState appState = this.hubState;
                Object value = appState.hubLoginState.getValue();
                Screen screen = Screen.SubscriptionRecharge;
                // Clears the SubscriptionRecharge state when it is held, otherwise calls d() on
                // the base navController. The inner check repeats the outer one on a fresh read.
                if (value == screen) {
                    i1_2 stateHolder = appState.hubLoginState;
                    if (stateHolder.getValue() == screen) {
                        stateHolder.setValue(null);
                        appState.pendingState.setValue(null);
                    }
                } else {
                    appState.navController.d();
                }
                break;
            }
            case 13: {
                AppHomeState appState = this.hubState;
                a0_2 value = (a0_2) appState.pendingState.getValue();
                // Uses the pending controller when one is set. With pendingState null, the route
                // opens on navController.
                a0_2.c(value == null ? appState.navController : value, "hub_order_history");
                break;
            }
            case 14: {
                AppHomeState appState = this.hubState;
                a0_2 navController = appState.navController;
                i1_2 pendingState = appState.pendingState;
                if (pendingState.getValue() != null) {
                    a0_2 value = (a0_2) pendingState.getValue();
                    if (!(value != null ? value : navController).d()) {
                        i1_2 stateHolder = appState.hubLoginState;
                        if (stateHolder.getValue() == Screen.SubscriptionRecharge) {
                            stateHolder.setValue(null);
                            pendingState.setValue(null);
                        }
                    }
                } else {
                    navController.d();
                }
                break;
            }
            case 15:
                a0_2.c(this.hubState.navController, "upload_server");
                break;
            case 16:
                a0_2.c(this.hubState.navController, "reading_setting");
                break;
            case 17:
                this.hubState.navController.d();
                break;
            case 18:
                this.hubState.navController.d();
                break;
            case 19:
                this.hubState.navController.d();
                break;
            case 20:
                this.hubState.navController.d();
                break;
            case 21:
                this.hubState.navController.d();
                break;
            case 22:
                this.hubState.navController.d();
                break;
            case 23:
                this.hubState.navController.d();
                break;
            case 24:
                a0_2.c(this.hubState.navController, "transfer_manager");
                break;
            case 25:
                this.hubState.navController.d();
                break;
            // Covers any caseIndex above 25 or below 0. Like cases 0 and 17 to 25, it calls d() on
            // the base navController, while case 7 uses activeNavController.
            default:
                this.hubState.navController.d();
                break;
        }
        return Unit.INSTANCE;
    }
}
