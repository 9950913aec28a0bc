/*
 * Hosts the app's navigation: HomeScreen puts a reading bottom-sheet modal around the whole
 * NavHost, and the modal's title and description come from AppViewModel state. NavigationGraph
 * gets two Hilt view models once and passes the same instances to every destination that takes
 * them, so those screens share their state. Most routes come from Screen route strings. The reader
 * and Hub login-code destinations also declare their own argument patterns, and any navigate call
 * must build strings that match them.
 */
package net.fenriria.app.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import net.fenriria.app.AppViewModel
import net.fenriria.app.ui.feedback.FeedbackScreen
import net.fenriria.app.ui.home.HomeScreenContent
import net.fenriria.app.ui.hubauth.HubChangePasswordScreen
import net.fenriria.app.ui.hubauth.HubLoginCodeScreen
import net.fenriria.app.ui.hubauth.HubLoginLandingScreen
import net.fenriria.app.ui.hubauth.HubLoginOnboardingScreen
import net.fenriria.app.ui.hubauth.HubLoginPasswordScreen
import net.fenriria.app.ui.network.AddServerScreen
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.reader.ReaderScreen
import net.fenriria.app.ui.reader.ReadingContinueMode
import net.fenriria.app.ui.remotelibrary.RemoteLibraryScreen
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.app.ui.setting.AboutScreen
import net.fenriria.app.ui.setting.GeneralSettingScreen
import net.fenriria.app.ui.setting.HubAccountSettingsScreen
import net.fenriria.app.ui.setting.ReadingSettingScreen
import net.fenriria.app.ui.setting.SettingContentScreen
import net.fenriria.app.ui.setting.TransferManagerScreen
import net.fenriria.app.ui.setting.WebViewScreen
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.upload.UploadServerScreen
import net.fenriria.app.ui.widget.ReadingBottomSheetModalWrapper

@Composable
fun HomeScreen(appHomeState: AppHomeState, viewModel: AppViewModel) {
    // collectAsState subscribes while HomeScreen is composed, so a new title or description from
    // AppViewModel recomposes the modal with the latest value.
    val title = viewModel.modalTitle.collectAsState()
    val description = viewModel.modalDescription.collectAsState()
    ReadingBottomSheetModalWrapper(
        title = title.value,
        description = description.value,
        appHomeState = appHomeState
    ) {
        // The graph is the wrapper's content, so the modal sits above every destination, not just
        // one screen.
        NavigationGraph(appHomeState = appHomeState, viewModel = viewModel)
    }
}


@Composable
fun NavigationGraph(appHomeState: AppHomeState, viewModel: AppViewModel) {
    // These are obtained outside NavHost. That ties them to the enclosing owner, not to a
    // back-stack entry, so navigating between screens that share them keeps their state.
    val remoteLibraryViewModel: RemoteLibraryViewModel = hiltViewModel()
    val serverViewModel: ServerViewModel = hiltViewModel()
    // Forward navigation slides the screen left and back navigation slides it right, each over 300
    // ms. remember keeps these lambdas the same object across recompositions.
    NavHost(
        navController = appHomeState.navController,
        startDestination = Screen.HomeContainer.route,
        enterTransition = remember { { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300)) } },
        exitTransition = remember { { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300)) } },
        popEnterTransition = remember { { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300)) } },
        popExitTransition = remember { { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300)) } },
        builder = remember(appHomeState, viewModel, remoteLibraryViewModel, serverViewModel) {
            {
                // The builder is remembered with appHomeState, viewModel and both view models as
                // keys, so the graph is rebuilt only when one of them changes. This route is the
                // start destination.
                composable(Screen.HomeContainer.route) { HomeContainer(appHomeState, viewModel, remoteLibraryViewModel, serverViewModel) }
                composable(Screen.Home.route) { HomeScreenContent(appHomeState, viewModel, remoteLibraryViewModel, serverViewModel) }
                composable(Screen.Setting.route) { SettingContentScreen(viewModel, appHomeState) }
                composable(Screen.ReadingSetting.route) { ReadingSettingScreen(appHomeState, viewModel) }
                composable(Screen.GeneralSetting.route) { GeneralSettingScreen(appHomeState, viewModel) }
                composable(Screen.HubAccountSettings.route) { HubAccountSettingsScreen(appHomeState, viewModel) }
                composable(Screen.AddServerScreen.route) { AddServerScreen(appHomeState, viewModel, serverViewModel, remoteLibraryViewModel) }
                composable(Screen.FileListScreen.route) { RemoteLibraryScreen(appHomeState, viewModel, remoteLibraryViewModel) }
                // The reader has two routes. The bare route passes no mode. A route with a
                // trailing "/<value>" segment matches the next destination and passes that value
                // as mode.
                composable(Screen.ReaderScreen.route) { ReaderScreen(appHomeState, viewModel) }
                composable(
                    Screen.ReaderScreen.route + "/{mode}",
                    arguments = listOf(
                        navArgument("mode") {
                            type = NavType.StringType
                        }
                    )
                ) {
                    // mode is a required path argument, so it is normally present. If the bundle
                    // or the key is missing, the screen falls back to the Continue mode value.
                    val mode = it.arguments?.getString("mode") ?: ReadingContinueMode.Continue.value
                    // This runs each time this destination composes and writes the mode to
                    // standard output.
                    println("mode: $mode")
                    ReaderScreen(appHomeState, viewModel, mode)
                }
                // 关于页面路由
                composable(Screen.AboutScreen.route) { AboutScreen(viewModel, appHomeState) }
                // WebView 页面路由
                composable(Screen.WebViewScreen.route) { WebViewScreen(viewModel, appHomeState) }
                // 问题反馈页面路由
                composable(Screen.FeedbackScreen.route) { FeedbackScreen(viewModel, appHomeState) }
                // 上传服务器管理页面路由
                composable(Screen.UploadServerScreen.route) { UploadServerScreen(viewModel, appHomeState) }
                // 传输管理中心页面路由
                composable(Screen.TransferManagerScreen.route) { TransferManagerScreen(appHomeState, viewModel) }
                // FenriRia Hub 登录
                composable(Screen.HubLogin.route) { HubLoginLandingScreen(appHomeState, viewModel) }
                composable(
                    "hub_login_code/{email}?legacy={legacy}&purpose={purpose}",
                    arguments = listOf(
                        navArgument("email") { type = NavType.StringType },
                        navArgument("legacy") { type = NavType.BoolType; defaultValue = false },
                        navArgument("purpose") { type = NavType.StringType; defaultValue = "login" }
                    )
                ) { HubLoginCodeScreen(appHomeState, viewModel) }
                // 设新密码页，带 verificationCode 参数
                composable(
                    "hub_change_password/{verificationCode}",
                    arguments = listOf(navArgument("verificationCode") { type = NavType.StringType })
                ) { HubChangePasswordScreen(appHomeState, viewModel) }
                // The password-login screen takes no route arguments, unlike the code and
                // change-password routes above.
                composable(Screen.HubLoginPassword.route) { HubLoginPasswordScreen(appHomeState, viewModel) }
                // 登录引导页
                composable(Screen.HubLoginOnboarding.route) { HubLoginOnboardingScreen(appHomeState) }
            }
        }
    )
}

/**
 * The preview renders only an empty theme, so it shows nothing of HomeScreen or the graph.
 */
@Preview
@Composable
fun PreviewHomeScreen() {
    FenriRiaTheme {
    }
}
