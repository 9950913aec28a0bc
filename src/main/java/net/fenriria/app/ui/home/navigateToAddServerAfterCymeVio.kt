/*
 * Opens the add-server route through the shared navigation controller held in AppHomeState.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

private fun navigateToAddServerAfterCymeVio(state: AppHomeState) {
    state.navController.navigate(Screen.AddServerScreen.route)
}
