/*
 * Agrees to the consent dialog, takes the NavController from the AppViewModel of MainActivity, and
 * navigates to each route in turn. After each navigation it checks the destination route, lets the
 * screen compose, and pops back to HomeContainer. Any screen whose composition throws fails the
 * test during the settle. Infinite animations are stopped first; without that, the settle waits
 * would never return.
 */
package net.fenriria.app

import androidx.lifecycle.ViewModelProvider
import net.fenriria.app.ui.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every route of NavigationGraph opens from the start, after the privacy consent. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [APP_START_SANDBOX])
class NavigationGraphTest {
    @Test
    fun everyRouteOpens() {
        // This must run before the activity starts, because ScreenDriver installs the recomposer
        // factory that later windows use.
        ScreenDriver.stopInfiniteAnimations()
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(StartApp.AGREE) })
        ScreenDriver.click(StartApp.AGREE)
        // ViewModelProvider on the activity returns the AppViewModel instance scoped to that
        // activity, the same one its screens use.
        val viewModel = ViewModelProvider(controller.get())[AppViewModel::class.java]
        // appHomeState is null until the home screen has been set up, so the test waits on it
        // before reading the NavController.
        assertTrue(ScreenDriver.settle(15000) { viewModel.appHomeState != null })
        val navController = viewModel.appHomeState!!.navController
        // Right after consent, the back stack must sit on HomeContainer.
        assertEquals(Screen.HomeContainer.route, navController.currentDestination?.route)

        // Route to navigate to, and the destination (template) it must land on.
        val routes = listOf(
            Screen.Home.route to Screen.Home.route,
            Screen.Setting.route to Screen.Setting.route,
            Screen.ReadingSetting.route to Screen.ReadingSetting.route,
            Screen.GeneralSetting.route to Screen.GeneralSetting.route,
            Screen.HubAccountSettings.route to Screen.HubAccountSettings.route,
            Screen.AddServerScreen.route to Screen.AddServerScreen.route,
            Screen.FileListScreen.route to Screen.FileListScreen.route,
            Screen.ReaderScreen.route to Screen.ReaderScreen.route,
            "${Screen.ReaderScreen.route}/continue" to "${Screen.ReaderScreen.route}/{mode}",
            Screen.AboutScreen.route to Screen.AboutScreen.route,
            Screen.WebViewScreen.route to Screen.WebViewScreen.route,
            Screen.FeedbackScreen.route to Screen.FeedbackScreen.route,
            Screen.UploadServerScreen.route to Screen.UploadServerScreen.route,
            Screen.TransferManagerScreen.route to Screen.TransferManagerScreen.route,
            Screen.HubLogin.route to Screen.HubLogin.route,
            "hub_login_code/user@example.com" to Screen.HubLoginCode.route,
            "hub_change_password/123456" to Screen.HubChangePassword.route,
            Screen.HubLoginPassword.route to Screen.HubLoginPassword.route,
            Screen.HubLoginOnboarding.route to Screen.HubLoginOnboarding.route,
        )
        for ((route, destination) in routes) {
            navController.navigate(route)
            // The route itself is the assertion message, so a failure names the route that went
            // wrong.
            assertEquals(route, destination, navController.currentDestination?.route)
            // Composes the screen; a screen that fails to open throws here. (The hub account screen
            // leaves again by itself while signed out.)
            ScreenDriver.settle(400)
            // popBackStack with inclusive false keeps HomeContainer, so every route is opened from
            // the same starting state.
            navController.popBackStack(Screen.HomeContainer.route, false)
            // This settle lets the popped screen be disposed before the next navigation.
            ScreenDriver.settle(200)
        }
    }
}
