/*
 * Opens the reader screen, with the continue reading mode's value added to its route after a
 * slash.
 */
package net.fenriria.app

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.reader.ReadingContinueMode

fun NavigateToRemoteImageReader(appHomeState: AppHomeState) {
    appHomeState.navController.navigate(Screen.ReaderScreen.route + "/" + ReadingContinueMode.Continue.value)
}
