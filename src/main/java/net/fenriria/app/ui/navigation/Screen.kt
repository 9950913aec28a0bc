/*
 * Defines each navigation destination as a singleton that holds its route string, plus an optional
 * title string resource and icon drawable. determineScreen maps a route back to its destination,
 * comparing exact routes one by one and matching the two routes with path arguments by prefix.
 * LocalLibrary, FeedbackScreen and AddServerScreen are not among the checks, so their routes
 * resolve to null, like any unknown route.
 */
package net.fenriria.app.ui.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.fenriria.app.R

/**
 * resourceId and icon default to null, so a destination declared with only a route, such as
 * ReaderScreen, carries neither a title nor an icon.
 */
sealed class Screen(val route: String, @StringRes val resourceId: Int? = null, @DrawableRes val icon: Int? = null) {
    object HomeContainer : Screen("home_container")
    object Home : Screen("home", R.string.home, R.drawable.netdisk)
    object LocalLibrary : Screen("local_library", R.string.local_library, R.drawable.bookshelf)
    object FeedbackScreen : Screen("feedback")
    object AddServerScreen : Screen("add_server", R.string.server_add_title)
    object Setting : Screen("setting", R.string.setting, R.drawable.config)
    object ReadingSetting : Screen("reading_setting")
    object GeneralSetting : Screen("general_setting", R.string.setting_general, R.drawable.ic_general)
    object FileListScreen : Screen("file_list", R.string.file_list_title)
    object ReaderScreen : Screen("reader")
    object AboutScreen : Screen("about")
    object WebViewScreen : Screen("webview")
    object UploadServerScreen : Screen("upload_server")
    object TransferManagerScreen : Screen("transfer_manager", R.string.setting_transfer_manager)
    object HubLogin : Screen("hub_login", R.string.hub_login_screen_title)
    object HubLoginOnboarding : Screen("hub_login_onboarding", R.string.hub_login_onboarding_title)
    /**
     * The brace-wrapped names are navigation argument placeholders: email sits in the path, while
     * legacy and purpose are query parameters.
     */
    object HubLoginCode : Screen("hub_login_code/{email}?legacy={legacy}&purpose={purpose}", R.string.hub_login_code_title)
    object HubLoginPassword : Screen("hub_login_password", R.string.hub_password_login_title)
    object HubChangePassword : Screen("hub_change_password/{verificationCode}", R.string.hub_change_password_screen_title)
    object HubAccountSettings : Screen("hub_account_settings", R.string.hub_account_settings, R.drawable.ic_user)

    companion object {
        fun determineScreen(route: String): Screen? {
            // Checks run top to bottom and return on the first exact match; since every route
            // string is distinct, their order does not change the result.
            HomeContainer.let { if (route == it.route) return it }
            Home.let { if (route == it.route) return it }
            Setting.let { if (route == it.route) return it }
            ReadingSetting.let { if (route == it.route) return it }
            GeneralSetting.let { if (route == it.route) return it }
            HubAccountSettings.let { if (route == it.route) return it }
            FileListScreen.let { if (route == it.route) return it }
            ReaderScreen.let { if (route == it.route) return it }
            AboutScreen.let { if (route == it.route) return it }
            WebViewScreen.let { if (route == it.route) return it }
            UploadServerScreen.let { if (route == it.route) return it }
            TransferManagerScreen.let { if (route == it.route) return it }
            HubLogin.let { if (route == it.route) return it }
            HubLoginPassword.let { if (route == it.route) return it }
            HubLoginOnboarding.let { if (route == it.route) return it }
            // Parameterized routes are matched by their literal prefix.
            if (route.startsWith("hub_login_code/")) return HubLoginCode
            // For example, both "hub_change_password/123456" and the template
            // "hub_change_password/{verificationCode}" start with this prefix and resolve to
            // HubChangePassword.
            if (route.startsWith("hub_change_password/")) return HubChangePassword

            // Reached for unknown routes and for the destinations left out above, so currentScreen
            // in AppHomeState is null for them.
            return null
        }
    }
}
