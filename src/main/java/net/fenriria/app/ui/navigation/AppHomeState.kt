/*
 * Groups the home UI's Compose state holders (theme, scaffold, two bottom sheets, navigation
 * controller and coroutine scope) into one object. It also reads the current route and screen from
 * the nav controller. Showing or hiding the member sheet suspends, so those calls run in the held
 * scope and return the launched Job.
 */
package net.fenriria.app.ui.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.fenriria.app.ui.theme.AppThemeState

class AppHomeState(
    val appThemeState: MutableState<AppThemeState>,
    val scaffoldState: ScaffoldState,
    val modalState: ModalBottomSheetState,
    val memberModalState: ModalBottomSheetState,
    val navController: NavHostController,
    val coroutineScope: CoroutineScope
) {
    /**
     * Read again on each access, and null while no destination is current.
     */
    val currentRoute: String? get() = navController.currentDestination?.route
    /**
     * A null route is passed as an empty string, which no check in determineScreen matches, so the
     * result is null.
     */
    val currentScreen: Screen? get() = Screen.determineScreen(currentRoute ?: "")

    fun showMemberModalView(): Job = coroutineScope.launch { memberModalState.show() }
    fun hideMemberModalView(): Job = coroutineScope.launch { memberModalState.hide() }
}
