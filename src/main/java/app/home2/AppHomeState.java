/*
 * Holds the home screen's shared navigation state: the modal page sources, the base navigation
 * helper and the coroutine scope passed in, plus three observable slots that all start null.
 * activeNavController and onBackPressed read and clear the overlay and override slots, so a back
 * press closes the HubLogin overlay before any navigation happens.
 */
package app.home2;

import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;
import app.compose.runtime.MutableStateHolder;
import app.navigation.OverlayType;
import app.navigation.store.NavigationStoreHelper;
import app.ui.ContentHolder;
import app.ui.PageSource;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AppHomeState {
    public final MutableStateHolder hubLoginState;
    public final PageSource modalState;
    public final PageSource memberModalState;
    public final NavigationStoreHelper navController;
    /**
     * When non-null, activeNavController returns this helper instead of navController.
     */
    public final MutableStateHolder overrideNavController;
    public final CoroutineScope coroutineScope;
    public final MutableStateHolder pendingState;

    public AppHomeState(MutableState appThemeState, ContentHolder scaffoldState, PageSource modalState, PageSource memberModalState, NavigationStoreHelper navController, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(appThemeState, "appThemeState");
        Intrinsics.checkNotNullParameter(scaffoldState, "scaffoldState");
        Intrinsics.checkNotNullParameter(modalState, "modalState");
        Intrinsics.checkNotNullParameter(memberModalState, "memberModalState");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.modalState = modalState;
        this.memberModalState = memberModalState;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
        // All three slots begin null, so isHubLoginShown is false and activeNavController returns
        // navController until something sets them.
        this.hubLoginState = ComposerUtils.mutableStateOf(null);
        this.overrideNavController = ComposerUtils.mutableStateOf(null);
        this.pendingState = ComposerUtils.mutableStateOf(null);
    }

    public final NavigationStoreHelper activeNavController() {
        NavigationStoreHelper value = (NavigationStoreHelper) this.overrideNavController.getValue();
        return value == null ? this.navController : value;
    }

    public final boolean isHubLoginShown() {
        return this.hubLoginState.getValue() == OverlayType.HubLogin;
    }

    /**
     * When the HubLogin overlay is shown, closing it also drops the override so later calls reach
     * the base helper; otherwise navigation tries hub_login_password first and falls back to
     * hub_login only when that call returns false.
     */
    public final void onBackPressed() {
        if (isHubLoginShown()) {
            if (this.hubLoginState.getValue() == OverlayType.HubLogin) {
                this.hubLoginState.setValue(null);
                this.overrideNavController.setValue(null);
            }
        } else if (!NavigationStoreHelper.navigateTo(this.navController, "hub_login_password", true)) {
            NavigationStoreHelper.navigateTo(this.navController, "hub_login", true);
        }
    }
}
