/*
 * Pops the navigation back stack only when the remote library view model's backToPrev returns
 * true.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.ui.navigation.AppHomeState

internal suspend fun backToPrevAndPop(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appHomeState: AppHomeState
) {
    if (remoteLibraryViewModel.backToPrev()) {
        appHomeState.navController.popBackStack()
    }
}
