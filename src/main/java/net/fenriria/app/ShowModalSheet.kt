/*
 * Shows the home state's modal sheet, suspending until its show call returns.
 */
package net.fenriria.app

import net.fenriria.app.ui.navigation.AppHomeState

suspend fun ShowModalSheet(appHomeState: AppHomeState) {
    appHomeState.modalState.show()
}
