/*
 * Shows a lock screen that asks for biometric authentication before letting the user into
 * MainActivity. onCreate makes the window draw edge to edge with transparent bars, then hands off
 * to the Compose content. That content picks light or dark styling from the view model's theme
 * state. Tapping the button passes the shared callback to BiometricUtils. Only a success result
 * sets the application's authorized flag and starts MainActivity; errors and failures leave this
 * screen in place.
 */
package net.fenriria.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import net.fenriria.app.ui.theme.Theme
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.utils.BiometricUtils

/**
 * Hilt entry point whose declared base type is FragmentActivity, reached through the Hilt_
 * superclass.
 */
@AndroidEntryPoint(FragmentActivity::class)
class BiometricActivity : Hilt_BiometricActivity() {

    val biometricUtils by lazy { BiometricUtils(this) }
    /**
     * Obtained from the activity's own ViewModelProvider, so the instance is scoped to this
     * activity and kept across configuration changes; lazy delays the lookup until the composable
     * first reads it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[BiometricViewModel::class.java]
    }

    val callback = object : BiometricUtils.BiometricUtilsCallback {
        // Errors are ignored, so the user stays here and can tap the button to try again.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            (application as FenriRiaApplication).authorized = true
            // This activity is not finished, so it remains beneath MainActivity in the back stack.
            startActivity(Intent(this@BiometricActivity, MainActivity::class.java))
        }

        // A biometric that was read but not recognised is ignored as well, and no message is shown
        // here.
        override fun onAuthenticationFailed() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // The contrast enforcement flags exist only from API 29; if they stay on, the system may
        // tint the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }
        // Lets content draw behind the status and navigation bars; ProvideWindowInsets below
        // supplies the inset values to Compose.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { BiometricContent() }
    }

    @Composable
    private fun BiometricContent() {
        val appThemeState by viewModel.appThemeState.collectAsState()
        // Auto follows the system setting, so Auto on a device in dark mode gives darkTheme = true
        // and therefore light bar icons.
        val darkTheme = when (appThemeState.theme) {
            Theme.Auto -> isSystemInDarkTheme()
            Theme.Dark -> true
            Theme.Light -> false
        }
        // Update all of the system bar colors to be transparent, and use
        // dark icons if we're in light theme
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after every successful composition, so the bar icons follow darkTheme
        // whenever the theme state changes.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = !darkTheme
            )
        }

        FenriRiaTheme(darkTheme = darkTheme) {
            ProvideWindowInsets {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(FenriRiaTheme.colors.background)
                ) {
                    // The title is pinned 96dp below the top, the icon is centred, and the button
                    // sits 100dp above the bottom, all horizontally centred.
                    val (title, icon, button) = createRefs()
                    Text(
                        text = stringResource(R.string.biometric_title),
                        fontSize = 24.sp,
                        modifier = Modifier.constrainAs(title) {
                            top.linkTo(parent.top, margin = 96.dp)
                            centerHorizontallyTo(parent)
                        },
                        color = FenriRiaTheme.colors.onBackground,
                        fontWeight = FontWeight.Normal
                    )
                    Image(
                        painter = painterResource(id = FenriRiaTheme.images.fingerprint),
                        contentDescription = "",
                        modifier = Modifier.constrainAs(icon) {
                            centerTo(parent)
                        }
                    )

                    Button(
                        modifier = Modifier
                            .width(250.dp)
                            .height(40.dp)
                            .constrainAs(button) {
                                centerHorizontallyTo(parent)
                                bottom.linkTo(parent.bottom, margin = 100.dp)
                            },
                        shape = RoundedCornerShape(25.dp),
                        onClick = { biometricUtils.authenticateWithBiometrics(callback) },
                        content = BiometricActivitySingletons.buttonTitle
                    )
                }
            }
        }
    }

}
