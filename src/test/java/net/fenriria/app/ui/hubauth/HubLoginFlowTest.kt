/*
 * Signs in through the landing and code view models against the hub run by the test rig, then
 * expires every token on the server and checks that the session falls back to logged out. sendCode
 * has to run first: it has the landing view model mail a code, and codeScreen then builds the code
 * view model from a SavedStateHandle holding the email and the purpose. Both view models share the
 * rig's API, token store, captcha and server, and close releases the rig after each test.
 */
package net.fenriria.app.ui.hubauth

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.hub.HubSessionState
import net.fenriria.app.auth.hub.HubTestRig
import net.fenriria.app.auth.hub.HubTestRig.Companion.await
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

/**
 * The hub sign-in view models against the hub replacement on 127.0.0.1 (the sign-in paths
 * themselves are driven from MainActivity in HubSignInFromStartTest).
 */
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
        // Waits for either outcome, so a send error fails at the assertion below with its reason
        // instead of running out the wait.
        await("code sent") { landing.ui.value.navigateToCodeForEmail != null || landing.ui.value.sendError != null }
        assertNull(landing.ui.value.sendError)
        assertEquals(email, landing.ui.value.navigateToCodeForEmail)
    }

    private fun codeScreen(purpose: String = "login") = HubLoginCodeViewModel(
        SavedStateHandle(mapOf("email" to email, "purpose" to purpose)), rig.api, session, rig.captcha,
    )

    @Test
    fun expiredTokenLogsOutAndStopsSync() {
        sendCode()
        val code = codeScreen()
        // Types the code the server last issued for this email; entering it is all this test does
        // to start the login.
        code.onCodeChange(rig.server.lastCodeFor(email)!!)
        await("login") { code.ui.value.navigateToOnboarding || code.ui.value.error != null }
        assertNotNull(rig.tokenStore.getAccessToken())

        rig.server.expireAllTokens()
        // refreshFromServer returns false once the server turns down the expired token.
        assertFalse(runBlocking { session.refreshFromServer() })
        // The 401 cleared the stored token, so sync no longer reaches the hub.
        assertNull(rig.tokenStore.getAccessToken())
        assertEquals(HubSessionState.LoggedOut, session.sessionState.value)
        assertTrue(runBlocking { rig.remoteServersHubSync.sync() }.isFailure)
        assertEquals("not_signed_in", runBlocking { session.updateNickname("x") })
    }
}
