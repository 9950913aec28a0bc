/*
 * Sends navigation to the add-server route, with the same effect as the other add-server helpers.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

private fun navigateToAddServerAfterWebDavUrl(state: AppHomeState) {
    state.navController.navigate(Screen.AddServerScreen.route)
}
