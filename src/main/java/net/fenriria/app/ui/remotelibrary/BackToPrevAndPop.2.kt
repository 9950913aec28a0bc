/*
 * Handles a back action by letting the view model step back first, then popping navigation only
 * when backToPrev reports true.
 */
package net.fenriria.app.ui.remotelibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.ui.navigation.AppHomeState

suspend fun backToPrevAndPop(model: RemoteLibraryViewModel, scope: CoroutineScope, appHomeState: AppHomeState) {
    if (model.backToPrev()) {
        // The pop runs in its own coroutine on the given scope, so this function does not wait for
        // it.
        scope.launch { appHomeState.navController.popBackStack() }
    }
}
