/*
 * Builds an AppHomeState inside a composable and keeps the same instance across recompositions.
 * Each dependency defaults to its own remembered Compose holder, and both bottom sheets start
 * hidden, so callers pass only the holders they want to supply themselves.
 */
package net.fenriria.app.ui.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.ui.theme.AppThemeState
import net.fenriria.app.ui.theme.rememberAppThemeState

/**
 * All six inputs are the remember keys. Passing a different holder instance on a later composition
 * creates a new AppHomeState, while passing the same instances returns the existing one.
 */
@Composable
fun rememberAppHomeState(
    appThemeState: MutableState<AppThemeState> = rememberAppThemeState(),
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    modalState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    memberModalState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) = remember(
    appThemeState, scaffoldState, modalState, memberModalState, navController, coroutineScope
) {
    // Arguments go in by position, so they must follow the constructor's order. modalState and
    // memberModalState share a type, so swapping them would still compile but would drive the
    // wrong sheet.
    AppHomeState(
        appThemeState,
        scaffoldState,
        modalState,
        memberModalState,
        navController,
        coroutineScope
    )
}
