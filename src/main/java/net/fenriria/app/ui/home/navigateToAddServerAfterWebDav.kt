/*
 * Opens the add-server screen by navigating AppHomeState's controller to that fixed route.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

private fun navigateToAddServerAfterWebDav(state: AppHomeState) {
    state.navController.navigate(Screen.AddServerScreen.route)
}
