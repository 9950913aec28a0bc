/*
 * Navigates to the add-server screen through AppHomeState's navController, with no route
 * arguments.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

private fun navigateToAddServerAfterSmb(state: AppHomeState) {
    state.navController.navigate(Screen.AddServerScreen.route)
}
