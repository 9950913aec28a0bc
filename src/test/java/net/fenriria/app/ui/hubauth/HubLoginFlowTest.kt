package net.fenriria.app.ui.hubauth

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.hub.HubSessionState
import net.fenriria.app.auth.hub.HubTestRig
import net.fenriria.app.auth.hub.HubTestRig.Companion.await
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hub sign-in screens' view models against the hub replacement on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HubLoginFlowTest {
    private val rig = HubTestRig()
    private val session: HubSessionRepository = rig.newSession()
    private val email = "reader@example.org"

    @After
    fun close() = rig.close()

    private fun sendCode() {
        val landing = HubLoginLandingViewModel(rig.api, session, rig.captcha)
        landing.requestSendVerificationCode(email, rig.captchaVerification())
        await("code sent") { landing.ui.value.navigateToCodeForEmail != null || landing.ui.value.sendError != null }
        assertNull(landing.ui.value.sendError)
        assertEquals(email, landing.ui.value.navigateToCodeForEmail)
    }

    private fun codeScreen(purpose: String = "login") = HubLoginCodeViewModel(
        SavedStateHandle(mapOf("email" to email, "purpose" to purpose)), rig.api, session, rig.captcha,
    )

    private fun loggedInNickname(): String? =
        (session.sessionState.value as? HubSessionState.LoggedIn)?.profile?.nickname

    @Test
    fun registerOnboardLogInByPasswordAndCodeChangePasswordAndNickname() {
        // A new email signs up with its code and is sent to onboarding.
        sendCode()
        val code = codeScreen()
        code.onCodeChange(rig.server.lastCodeFor(email)!!)
        await("code login") { code.ui.value.navigateToOnboarding || code.ui.value.error != null }
        assertNull(code.ui.value.error)

        val onboarding = HubLoginOnboardingViewModel(rig.api, rig.tokenStore, session)
        onboarding.submit("first-secret", "Reader")
        await("onboarding") { onboarding.ui.value.finished || onboarding.ui.value.error != null }
        assertNull(onboarding.ui.value.error)
        assertEquals("Reader", loggedInNickname())

        runBlocking { session.logout() }
        assertEquals(HubSessionState.LoggedOut, session.sessionState.value)

        // Back in by password.
        val password = HubLoginPasswordViewModel(rig.api, session)
        password.onEmailChange(email)
        password.onPasswordChange("first-secret")
        password.login()
        await("password login") { password.ui.value.loginSucceeded || password.ui.value.error != null }
        assertTrue(password.ui.value.loginSucceeded)
        runBlocking { session.logout() }

        // Back in by code: an existing account goes home, not to onboarding.
        sendCode()
        val again = codeScreen()
        again.onCodeChange(rig.server.lastCodeFor(email)!!)
        await("code login") { again.ui.value.loginSucceeded || again.ui.value.error != null }
        assertFalse(again.ui.value.navigateToOnboarding)

        // Change the password with an emailed code, then with the old one.
        sendCode()
        val change = HubChangePasswordViewModel(
            SavedStateHandle(mapOf("verificationCode" to rig.server.lastCodeFor(email)!!)), session,
        )
        change.onNewPasswordChange("second-secret")
        change.onConfirmPasswordChange("second-secret")
        change.submit("mismatch", "short")
        await("change password") { change.ui.value.passwordChanged || change.ui.value.error != null }
        assertNull(change.ui.value.error)
        assertNull(runBlocking { session.changePassword("second-secret", "third-secret") })
        assertEquals("wrong_password", runBlocking { session.changePassword("second-secret", "x-secret") })

        assertNull(runBlocking { session.updateNickname("Night reader") })
        assertEquals("Night reader", loggedInNickname())

        runBlocking { session.logout() }
        password.onPasswordChange("third-secret")
        password.login()
        await("password login") { password.ui.value.loginSucceeded || password.ui.value.error != null }
        assertNull(password.ui.value.error)
    }

    @Test
    fun codeOfWrongLengthIsNotSentAndWrongCodeIsRefused() {
        sendCode()
        val sent = rig.server.lastCodeFor(email)!!
        val code = codeScreen()
        code.onCodeChange("12345")
        assertFalse(code.ui.value.loggingIn)
        assertNull(code.ui.value.error)
        assertEquals(sent, rig.server.lastCodeFor(email))

        val wrong = if (sent == "000000") "111111" else "000000"
        code.onCodeChange(wrong)
        await("refusal") { code.ui.value.error != null }
        assertEquals(HubLoginCodeError.Message("invalid_code"), code.ui.value.error)
        assertFalse(code.ui.value.loginSucceeded)
        assertNull(rig.tokenStore.getAccessToken())
    }

    @Test
    fun savedServersGoToTheHubAfterLoginAndComeBackOnAnotherDevice() {
        val nas = Server(name = "nas", ip = "127.0.0.1", port = "445", account = "reader",
            protocolType = ProtocolType.SMB.value, syncUuid = "nas-1")
        runBlocking { rig.db.serverDao().insert(nas) }
        sendCode()
        val code = codeScreen()
        code.onCodeChange(rig.server.lastCodeFor(email)!!)
        await("login") { code.ui.value.navigateToOnboarding || code.ui.value.error != null }
        // The sync runs after login; the hub then holds the server.
        await("servers pushed") {
            runBlocking { rig.api.getRemoteServers().execute().body()?.data?.servers.orEmpty() }
                .any { it.syncUuid == "nas-1" && it.name == "nas" }
        }

        // Another device: empty database, same account.
        runBlocking {
            session.logout()
            rig.db.serverDao().deleteBySyncUuid("nas-1")
        }
        sendCode()
        val other = codeScreen()
        other.onCodeChange(rig.server.lastCodeFor(email)!!)
        await("login") { other.ui.value.navigateToOnboarding || other.ui.value.error != null }
        await("servers pulled") { runBlocking { rig.db.serverDao().getBySyncUuid("nas-1") } != null }
        assertEquals("127.0.0.1", runBlocking { rig.db.serverDao().getBySyncUuid("nas-1") }!!.ip)
    }

    @Test
    fun expiredTokenLogsOutAndStopsSync() {
        sendCode()
        val code = codeScreen()
        code.onCodeChange(rig.server.lastCodeFor(email)!!)
        await("login") { code.ui.value.navigateToOnboarding || code.ui.value.error != null }
        assertNotNull(rig.tokenStore.getAccessToken())

        rig.server.expireAllTokens()
        assertFalse(runBlocking { session.refreshFromServer() })
        // The 401 cleared the stored token, so sync no longer reaches the hub.
        assertNull(rig.tokenStore.getAccessToken())
        assertTrue(runBlocking { rig.remoteServersHubSync.sync() }.isFailure)
        assertEquals("not_signed_in", runBlocking { session.updateNickname("x") })
    }
}
