/*
 * Builds the settings screen: a gradient-filled Box holds a transparent Scaffold, and its
 * LazyColumn stacks a hub login banner above two cards of setting rows. Each row's state comes
 * from rememberSettingItemState and is drawn by SettingItemView. A row's click handler does one of
 * three things: it navigates through appHomeState.navController, toggles biometrics through
 * AppViewModel, or opens the store listing through openGooglePlay. The caller passes in one
 * AppViewModel that every group shares, while HubSessionViewModel is fetched here only for the
 * banner.
 */
package net.fenriria.app.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.accompanist.insets.ui.Scaffold
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen

@Composable
fun SettingContentScreen(viewModel: AppViewModel, appHomeState: AppHomeState) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so each
    // recomposition gets the same object rather than a new one.
    val hubSessionViewModel: HubSessionViewModel = hiltViewModel()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(settingScreenBackgroundBrush()),
    ) {
        // Scaffold and LazyColumn both use a transparent background so the gradient painted by the
        // enclosing Box stays visible behind the list.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { },
            backgroundColor = Color.Transparent,
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // The list has three fixed items in this order: banner, general group, about
                // group. Each card adds its own 12 dp bottom padding, which spaces them apart.
                item {
                    SettingHubLoginPromoBanner(hubSessionViewModel, appHomeState, viewModel)
                }

                item {
                    SettingGroupGeneral(viewModel, appHomeState)
                }

                item {
                    SettingGroupAbout(viewModel, appHomeState)
                }
            }
        }
    }
}

/**
 * Chooses a top-to-bottom two-colour gradient from MaterialTheme.colors.isLight. Reading the theme
 * needs a composition, so this function is composable and can only be called from composable code.
 */
@Composable
fun settingScreenBackgroundBrush(): Brush =
    if (!MaterialTheme.colors.isLight) {
        // Dark-theme branch, taken when isLight is false.
        Brush.verticalGradient(
            listOf(
                Color(0xFF0D1628),
                Color(0xFF1E1E1E),
            ),
        )
    } else {
        Brush.verticalGradient(
            listOf(
                Color(0xFFD6EFFF),
                Color(0xFFF9FBFF),
            ),
        )
    }

@Composable
private fun SettingGroupGeneral(viewModel: AppViewModel, appHomeState: AppHomeState) {
    // The delegated collection subscribes to the view model's state flow and recomposes this group
    // whenever the biometric flag changes, which keeps the switch below in step.
    val useBiometric by viewModel.useBiometric.collectAsState()
    
    val generalItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_general,
        title = stringResource(R.string.setting_general),
        iconSize = 24.dp,
    )
    val readingItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_reading,
        title = stringResource(R.string.setting_reading),
        iconSize = 24.dp,
    )
    // Of the rows built in this file, only this one and the privacy row pass separate = false.
    val dataProtectionItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_data_protection,
        title = stringResource(R.string.setting_data_protection),
        iconSize = 24.dp,
        separate = false,
    )
    val transferItem = rememberSettingItemState(
        painter = R.drawable.ic_menu_upload,
        title = stringResource(R.string.setting_transfer_manager),
        iconSize = 24.dp,
    )

    Card(
        modifier = Modifier.padding(bottom = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 3.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingItemView(
                state = generalItem,
                onItemClicked = {
                    appHomeState.navController.navigate(Screen.GeneralSetting.route)
                }
            )
            SettingItemView(
                state = readingItem,
                onItemClicked = {
                    appHomeState.navController.navigate(Screen.ReadingSetting.route)
                }
            )
            // Clicking the row and toggling the switch both call biometricSupport. The switch
            // never flips by itself because checked is bound to useBiometric, so its position
            // changes only after the view model emits a new value.
            SettingItemView(
                state = dataProtectionItem,
                onItemClicked = { viewModel.biometricSupport() },
                showTrailingArrow = false,
                contentView = { _, modifier ->
                    Switch(
                        checked = useBiometric,
                        onCheckedChange = { viewModel.biometricSupport() },
                        modifier = modifier,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.surface,
                            checkedTrackColor = MaterialTheme.colors.primary
                        )
                    )
                }
            )
            SettingItemView(
                state = transferItem,
                onItemClicked = {
                    appHomeState.navController.navigate(Screen.TransferManagerScreen.route)
                }
            )
        }
    }
}


@Composable
private fun SettingGroupAbout(viewModel: AppViewModel, appHomeState: AppHomeState) {
    
    val rateItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_rate,
        title = stringResource(R.string.setting_comment),
        iconSize = 24.dp,
    )
    val aboutItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_about,
        title = stringResource(R.string.setting_about),
        iconSize = 24.dp,
    )
    val feedbackItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_feedback,
        title = stringResource(R.string.setting_feedback),
        iconSize = 24.dp,
    )

    val privacyItem = rememberSettingItemState(
        painter = R.drawable.ic_setting_privacy,
        title = stringResource(R.string.setting_privacy),
        iconSize = 24.dp,
        separate = false,
    )
    // The context is read during composition, captured by the rate row's click lambda and later
    // handed to openGooglePlay.
    val context = LocalContext.current
    Card(
        modifier = Modifier.padding(bottom = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 3.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingItemView(
                state = rateItem,
                onItemClicked = {
                    openGooglePlay(context)
                }
            )
            SettingItemView(
                state = aboutItem,
                onItemClicked = {
                    appHomeState.navController.navigate(Screen.AboutScreen.route)
                }
            )
            SettingItemView(
                state = feedbackItem,
                onItemClicked = {
                    appHomeState.navController.navigate(Screen.FeedbackScreen.route)
                }
            )
            // The page address is written to the shared AppViewModel before navigating to the web
            // view route, so the value is already set when the destination is pushed.
            SettingItemView(
                state = privacyItem,
                onItemClicked = {
                    viewModel.url = "https://app.example/privacy-cn.html"
                    appHomeState.navController.navigate(Screen.WebViewScreen.route)
                }
            )
        }
    }
}

/**
 * Opens this app's store listing, trying the store app first and falling back to a web page if
 * that launch throws. Both URIs carry the package name as the id query parameter.
 */
private fun openGooglePlay(context: Context) {
    // packageName is the running app's own id, so both attempts point at this app's listing.
    val appPackageName = context.packageName
    try {
        // 尝试打开 Google Play
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")).apply {
            setPackage("com.android.vending") // 指定 Google Play 包名
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity;
            // without the flag, that launch throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If the pinned store package is not installed, no activity matches and startActivity
        // throws ActivityNotFoundException, which moves control into the catch block.
        context.startActivity(intent)
    } catch (e: Throwable) {
        // 如果 Google Play 没安装，打开浏览器
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")).apply {
            // With no setPackage call, the system resolves this https intent to any installed app
            // that can view web pages.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
