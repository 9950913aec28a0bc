/*
 * Drives one long account story through MainActivity's real screens, using clicks and typing
 * located by text, against a local hub server and a local Baidu Pan server. Both servers start
 * with the test, and their base URLs go into system properties before the activity is built; close
 * clears the hub property and stops both servers afterwards. ScreenDriver settles the UI between
 * steps, and waitFor turns each wait into an assertion that lists the texts on screen when it
 * fails. The helpers for the captcha, code sending, logout and Baidu sign-in assume the screen the
 * story has reached, so the test's order of steps matters.
 */
package net.fenriria.app.ui.hubauth

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.webkit.WebView
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.auth.hub.HUB_API_BASE_URL_PROPERTY
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.di.CymeVioRefreshPersistenceEntryPoint
import net.fenriria.baidu.LocalPanServer
import net.fenriria.hubserver.LocalHubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new user's hub account, clicked and typed through the app's screens from MainActivity, against
 * the hub replacement on 127.0.0.1: sign up by email code, onboarding, password and nickname
 * change, the third-party links, logout, password and code login, the saved servers synced to the
 * hub and back, a Baidu Pan server added through the hub (against the Baidu replacement), and an
 * expired token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp", instrumentedPackages = [APP_START_SANDBOX])
class HubSignInFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The hub starts as soon as the test instance is built; its base URL is only published to the
     * app inside the test.
     */
    private val hub = LocalHubServer().startHub()
    private val panRoot = Files.createTempDirectory("pan").toFile().also { File(it, "comics").mkdir() }
    /**
     * "Pan Reader" is the name the test later expects on Home for the Baidu server.
     */
    private val pan = LocalPanServer(panRoot, 1L shl 30, "Pan Reader")
    private val email = "reader@example.org"

    @After
    fun close() {
        // Clears the property so a later test in the same JVM does not pick up this run's stopped
        // hub.
        System.clearProperty(HUB_API_BASE_URL_PROPERTY)
        hub.stop()
        pan.stop()
    }

    private fun text(id: Int) = app.getString(id)
    private fun waitFor(what: String, done: () -> Boolean) =
        assertTrue("$what; on screen: ${ScreenDriver.texts()}", ScreenDriver.settle(15000, done))
    private fun waitForText(id: Int) = waitFor(text(id)) { ScreenDriver.shows(text(id)) }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first match or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The third-party rows that the account settings show as linked. */
    private fun linkedRows() =
        ScreenDriver.texts().zipWithNext().filter { it.second == text(R.string.hub_account_third_party_bound) }.map { it.first }

    /** Opens "Sign in to Baidu" and hands its web view the redirect back to the app with [code] (what a browser does). */
    private fun authorizeBaidu(code: String) {
        ScreenDriver.click(text(R.string.baidu_oauth_title))
        var web: WebView? = null
        waitFor("the Baidu sign-in") {
            // Searches every window, not only the activity's, and keeps the first WebView found.
            web = WindowInspector.getGlobalWindowViews().firstNotNullOfOrNull { find(it, WebView::class.java) }
            web != null
        }
        // Calls the client's URL override directly with the redirect, so the app takes the code
        // from the query as it would after a real sign-in.
        web!!.webViewClient.shouldOverrideUrlLoading(web, "http://app.example/?code=$code")
    }

    /** Drags the block-puzzle slider to the answer the hub holds for it, less [miss]. */
    private fun solveCaptcha(miss: Int = 0) {
        var bar: SeekBar? = null
        waitFor("the captcha") {
            bar = WindowInspector.getGlobalWindowViews().firstNotNullOfOrNull { find(it, SeekBar::class.java) }
            // The bar must be shown, laid out, enabled and have a range above 1 before the
            // position math below can use its width and padding.
            bar.let { it != null && it.isShown && it.width > 0 && it.max > 1 && it.isEnabled }
        }
        val b = bar!!
        // The hub's answer is scaled by the display density below, so it is taken in dp; miss
        // shifts it by that many dp.
        val answer = hub.lastCaptchaAnswer()!! - miss
        // The slider's whole range spans the piece's travel: the background's width less the piece's.
        val frame = (b.parent as ViewGroup).getChildAt(0) as ViewGroup
        val travel = frame.getChildAt(0).measuredWidth - frame.getChildAt(1).measuredWidth
        // The answer becomes a point on the track; for example, with paddings of 10, width 320,
        // answer 50, density 2 and travel 200, x = 10 + 300·50·2/200 = 160.
        val x = b.paddingLeft + (b.width - b.paddingLeft - b.paddingRight) * answer * b.resources.displayMetrics.density / travel
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same x, 100 ms apart, with no move in between.
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, b.height / 2f, 0))
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, b.height / 2f, 0))
    }

    /** From the settings tab, signed out: the landing screen sends a code to [email]; returns it. */
    private fun sendCodeFromLanding(): String {
        // The earlier code lets the wait below tell a freshly mailed code from a stale one.
        val before = hub.lastCodeFor(email)
        ScreenDriver.click(text(R.string.hub_login_promo_cta))
        waitFor("landing") { ScreenDriver.shows(text(R.string.hub_login_primary_continue_code)) }
        ScreenDriver.type("邮箱", email)
        ScreenDriver.tick()
        ScreenDriver.click(text(R.string.hub_login_primary_continue_code))
        // A drag that misses is refused with the hub's reason, shown over a new puzzle.
        solveCaptcha(miss = 30)
        waitFor("the miss told") { ScreenDriver.shows("captcha_mismatch") }
        solveCaptcha()
        waitFor("code screen") { hub.lastCodeFor(email) != before && ScreenDriver.shows(text(R.string.hub_login_code_title)) }
        // Gives the code screen time to settle before the caller types into it.
        ScreenDriver.settle(500)
        return hub.lastCodeFor(email)!!
    }

    private fun openAccountSettings() {
        ScreenDriver.click(text(R.string.hub_account_settings))
        waitForText(R.string.hub_account_change_password)
    }

    private fun logout() {
        openAccountSettings()
        ScreenDriver.click(text(R.string.hub_logout))
        ScreenDriver.settle(300)
        ScreenDriver.click(text(R.string.hub_logout_confirm))
        waitForText(R.string.hub_login_promo_cta)
    }

    @Test
    fun newUserSignsUpManagesTheAccountAndSyncsServers() {
        // Set before the activity is built, so the app finds this hub's address from its first
        // request.
        System.setProperty(HUB_API_BASE_URL_PROPERTY, hub.baseUrl())
        pan.start()
        System.setProperty("fenriria.baidu.panBaseUrl", pan.baseUrl())
        System.setProperty("fenriria.baidu.oauthBaseUrl", pan.baseUrl())
        ScreenDriver.stopInfiniteAnimations()
        // The test key store is installed before the activity is built and set up, in that order.
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        waitFor("privacy dialog") { ScreenDriver.shows(StartApp.AGREE) }
        ScreenDriver.click(StartApp.AGREE)
        waitForText(R.string.setting)
        // A server saved before the account existed.
        val servers = EntryPointAccessors.fromApplication(app, CymeVioRefreshPersistenceEntryPoint::class.java)
            .appDatabase().serverDao()
        // Inserted straight into the database; the syncUuid "nas-1" is the key the hub checks
        // below look for.
        runBlocking {
            servers.insert(Server(name = "nas", ip = "127.0.0.1", port = "445", account = "reader",
                protocolType = ProtocolType.SMB.value, syncUuid = "nas-1"))
        }
        ScreenDriver.click(text(R.string.setting))
        waitForText(R.string.hub_login_promo_cta)
        // Sign-up: a code of the wrong length is not sent, a wrong code is refused by the hub.
        val code = sendCodeFromLanding()
        // A five-digit code; after settling, no refusal from the hub may be on screen.
        ScreenDriver.type("", "12345")
        ScreenDriver.settle(800)
        assertFalse(ScreenDriver.shows("invalid_code"))
        // Chooses a wrong code that can never equal the real one: 111111 if the real code happens
        // to be 000000, otherwise 000000.
        ScreenDriver.type("", if (code == "000000") "111111" else "000000")
        waitFor("refusal") { ScreenDriver.shows("invalid_code") }
        ScreenDriver.type("", code)
        waitForText(R.string.hub_login_onboarding_title)

        ScreenDriver.type(text(R.string.hub_login_onboarding_nickname_label), "Reader")
        ScreenDriver.type(text(R.string.hub_login_onboarding_password_label), "first-secret")
        ScreenDriver.type(text(R.string.hub_login_onboarding_confirm_password_label), "first-secret")
        ScreenDriver.click(text(R.string.hub_login_onboarding_save))
        waitFor("signed in as Reader") { ScreenDriver.shows("Reader") && ScreenDriver.shows(text(R.string.hub_account_settings)) }
        // The login's sync put the saved server on the hub.
        waitFor("server on the hub") { hub.remoteServersOf(email).contains("nas-1") }

        // Change the password with an emailed code. A new email account has no third-party link.
        openAccountSettings()
        // A new email account starts with no third-party row marked as bound.
        assertEquals(emptyList<String>(), linkedRows())
        ScreenDriver.click(text(R.string.hub_account_change_password))
        val before = hub.lastCodeFor(email)
        solveCaptcha()
        waitFor("code screen") { hub.lastCodeFor(email) != before && ScreenDriver.shows(text(R.string.hub_login_code_title)) }
        // The field is found by an empty label, and the latest code for this email is typed into
        // it.
        ScreenDriver.type("", hub.lastCodeFor(email)!!)
        waitForText(R.string.hub_change_password_submit)
        ScreenDriver.type(text(R.string.hub_change_password_placeholder), "second-secret")
        ScreenDriver.type(text(R.string.hub_change_password_confirm_placeholder), "second-secret")
        ScreenDriver.click(text(R.string.hub_change_password_submit))
        waitForText(R.string.hub_account_field_nickname)

        // Change the nickname.
        ScreenDriver.click(text(R.string.hub_account_field_nickname))
        waitForText(R.string.hub_account_nickname_dialog_title)
        ScreenDriver.type("Reader", "Night reader")
        ScreenDriver.click(text(R.string.hub_save))
        waitFor("new nickname") { ScreenDriver.shows("Night reader") }
        // Backs out of the nickname screen to the settings tab.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitForText(R.string.hub_account_settings)

        // A WeChat link the hub holds shows once the account settings refresh the profile.
        hub.linkWeChat(email, "wx-reader")
        openAccountSettings()
        waitFor("WeChat alone linked") { linkedRows() == listOf(text(R.string.hub_account_bind_wechat)) }
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitForText(R.string.hub_account_settings)

        // Log out; on this device the server is then removed, as on a fresh one.
        logout()
        // Removing the server locally means the later wait proves that the hub restored it.
        runBlocking { servers.deleteBySyncUuid("nas-1") }

        // Back in by the new password: the hub kept the new nickname.
        ScreenDriver.click(text(R.string.hub_login_promo_cta))
        ScreenDriver.settle(300)
        // The password-login entry is clicked by its literal on-screen text.
        ScreenDriver.click("密码登录")
        waitForText(R.string.hub_password_login_sign_in)
        // Typed again while the screen is still settling in (its first input can be lost).
        waitFor("typed") {
            ScreenDriver.type(text(R.string.hub_password_login_email_label), email)
            ScreenDriver.type(text(R.string.hub_password_login_password_label), "second-secret")
            ScreenDriver.settle(300)
            ScreenDriver.shows(email)
        }
        ScreenDriver.tick()
        ScreenDriver.click(text(R.string.hub_password_login_sign_in))
        waitFor("signed in by password") { ScreenDriver.shows("Night reader") }
        // The server came back from the hub.
        waitFor("server back from the hub") { runBlocking { servers.getBySyncUuid("nas-1") } != null }
        logout()

        // Back in by code: an existing account skips onboarding.
        ScreenDriver.type("", sendCodeFromLanding())
        // An account that already exists goes straight to its profile, which keeps the changed
        // nickname.
        waitFor("signed in by code") { ScreenDriver.shows("Night reader") }

        // Home > add > Baidu Netdisk: a code the Baidu replacement never issued is refused, nothing authorized.
        ScreenDriver.click(text(R.string.home))
        waitFor("home") { ScreenDriver.shows("nas") }
        ScreenDriver.clickDescribed("more")
        waitForText(R.string.network_storage_baidu)
        ScreenDriver.click(text(R.string.network_storage_baidu))
        waitForText(R.string.baidu_oauth_title)
        // The local Pan server never issued this code, so the token exchange fails.
        authorizeBaidu("code-never-issued")
        waitFor("refusal") { ScreenDriver.shows("token_exchange_failed") }
        // The title with its suffix appears only once an account is authorized.
        assertFalse(ScreenDriver.shows(text(R.string.baidu_oauth_title) + " \u2713"))
        // An issued code: saved with its refresh token, opened on the Baidu replacement's folder, listed on Home.
        authorizeBaidu(pan.newAuthorizationCode())
        waitFor("authorized") { ScreenDriver.shows(text(R.string.baidu_oauth_title) + " \u2713") }
        ScreenDriver.click(text(R.string.save))
        // The file list: its title and the one root it lists.
        waitFor("the Baidu file list") { ScreenDriver.texts().count { it == text(R.string.baidu_netdisk_root) } == 2 }
        ScreenDriver.click(text(R.string.baidu_netdisk_root))
        waitFor("the Baidu folder") { ScreenDriver.shows("comics") }
        // Exactly one server has the Baidu protocol value, and its password field holds the
        // refresh token with the "rt-" prefix.
        assertTrue(runBlocking { servers.getAll() }.single { it.protocolType == ProtocolType.CymeVio.value }.password.startsWith("rt-"))
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("listed on Home") { ScreenDriver.shows("Pan Reader") && ScreenDriver.shows("nas") }
        ScreenDriver.click(text(R.string.setting))
        waitForText(R.string.hub_account_settings)

        // The token expires on the hub: opening the account settings finds the session over.
        hub.expireAllTokens()
        ScreenDriver.click(text(R.string.hub_account_settings))
        // Opening account settings with a rejected token ends on the signed-out promo.
        waitForText(R.string.hub_login_promo_cta)
        assertFalse(ScreenDriver.shows("Night reader"))
    }
}
