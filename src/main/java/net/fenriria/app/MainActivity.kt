/*
 * Hosts the app's Compose UI, drawn edge to edge with transparent system bars, and shows the home
 * screen only after the user has accepted the privacy policy. Inside setContent, theme and
 * purchase state are collected from AppViewModel. Consent is read asynchronously into a
 * three-state flag that selects a loading view, the consent dialog or the home screen. Only once
 * consent is true are ads started, the home state handed to the view model and the biometric
 * screen possibly launched. Purchase info is kept in sync between the view model and the
 * application object, and social-login activity results go to Weibo first, then QQ.
 */
package net.fenriria.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.fenriria.app.auth.social.HubTencentQqAuth
import net.fenriria.app.auth.social.HubWeiboSdkAuth
import net.fenriria.app.ui.navigation.HomeScreen
import net.fenriria.app.ui.navigation.rememberAppHomeState
import net.fenriria.app.ui.theme.Theme
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.widget.PrivacyConsentDialog

@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Created lazily on first access, after the activity is attached; ViewModelProvider scopes it
     * to this activity so it survives configuration changes.
     */
    private val viewModel: AppViewModel by lazy {
        ViewModelProvider(this)[AppViewModel::class.java]
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 先处理微博；未消费再交给腾讯 QQ
        if (HubWeiboSdkAuth.onActivityResult(this, requestCode, resultCode, data)) {
            return
        }
        HubTencentQqAuth.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        // 美化透明状态栏和导航栏, 透到最底层
        window.statusBarColor = 0
        window.navigationBarColor = 0
        // These contrast flags exist only from API 29, so older devices skip them and keep the
        // system's default scrim behind the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }
        // Lets content draw under the status and navigation bars; ProvideWindowInsets below
        // supplies the insets the layout needs.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Assumes the application class is FenriRiaApplication; any other class makes this cast
        // throw.
        val tinyApp = application as FenriRiaApplication
        setContent {
            val appHomeState = rememberAppHomeState()
            val appThemeState by viewModel.appThemeState.collectAsState()
            val systemUiController = rememberSystemUiController()
            val purchaseInfo by viewModel.purchaseInfo.collectAsState()
            // Auto follows the system setting and is re-read when the configuration changes.
            val darkTheme = when (appThemeState.theme) {
                Theme.Auto -> isSystemInDarkTheme()
                Theme.Dark -> true
                Theme.Light -> false
            }
            // Null while the stored answer is loading, false when not yet accepted, true once
            // accepted.
            var privacyResolved by remember { mutableStateOf<Boolean?>(null) }
            val scope = rememberCoroutineScope()

            LaunchedEffect(Unit) {
                privacyResolved = viewModel.isPrivacyPolicyAccepted()
            }
            // Keyed on the flag, so it reruns on every change: ads start after the initial read
            // returns true, or after the user agrees.
            LaunchedEffect(privacyResolved) {
                if (privacyResolved == true) {
                    tinyApp.initAdsIfNeeded()
                    tinyApp.runPostConsentAdsIfNeeded(this@MainActivity)
                }
            }
            // The empty handler swallows back presses only while the consent dialog is shown, so
            // the user must agree or exit.
            BackHandler(enabled = privacyResolved == false) {}
            // 设置内购的共享数据
            if (purchaseInfo != null) {
                appHomeState.hideMemberModalView()
                tinyApp.purchaseInfo = purchaseInfo
            } else {
                viewModel.updatePurchaseInfo(tinyApp.purchaseInfo)
            }
            FenriRiaTheme(darkTheme) {
                when (privacyResolved) {
                    null -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                CircularProgressIndicator()
                                Spacer(Modifier.height(16.dp))
                                Text(stringResource(R.string.privacy_loading))
                            }
                        }
                    }
                    false -> {
                        // The flag flips to true only after the suspend call that stores agreement
                        // returns; disagreeing finishes every activity in this task.
                        PrivacyConsentDialog(
                            onAgree = {
                                scope.launch {
                                    viewModel.onPrivacyPolicyAgreed()
                                    privacyResolved = true
                                }
                            },
                            onDisagreeExit = {
                                finishAffinity()
                            },
                        )
                    }
                    true -> {
                        // SideEffect runs after each successful composition of this branch, so
                        // these steps repeat on recompositions rather than once.
                        SideEffect {
                            // Update system bars color
                            systemUiController.setSystemBarsColor(
                                color = Color.Transparent,
                                darkIcons = !darkTheme
                            )
                            viewModel.appHomeState = appHomeState
                            viewModel.initBiometricUtils(this@MainActivity)
                            Logger.i("purchaseInfo: ${viewModel.isPurchasedExpired()}")
                            if (viewModel.shouldJumpToAuthorize()) {
                                // Checked every time the effect runs, so the biometric activity
                                // can be started again on each recomposition until authorized
                                // becomes true.
                                if (!tinyApp.authorized) {
                                    startActivity(Intent(this@MainActivity, BiometricActivity::class.java))
                                }
                            }
                        }
                        ProvideWindowInsets {
                            HomeScreen(appHomeState, viewModel)
                            //消息展示
                            MessageDisplay(model = viewModel)
                        }
                    }
                }
            }
        }
    }
}
