/*
 * Navigates AppHomeState's navController to the file list screen's route.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

private fun navigateToFileList(state: AppHomeState) {
    state.navController.navigate(Screen.FileListScreen.route)
}
