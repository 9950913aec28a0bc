/*
 * Drives the hub account back end end to end against a test rig: a session and a view model built
 * on it sign up, refresh from the server, upload an avatar, confirm an email change through the
 * code screen's view model, and delete the account. The rig is closed after each test. Two shorter
 * tests check how a relative media path joins the hub base URL, and that a refresh reports failure
 * once the server is stopped.
 */
package net.fenriria.app.auth.hub

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import java.io.File
import kotlinx.coroutines.runBlocking
import net.fenriria.app.auth.hub.HubTestRig.Companion.await
import net.fenriria.app.ui.hubauth.HubLoginCodeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account settings' back end: avatar, email change by code, account deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HubAccountSettingsBackendTest {
    /**
     * JUnit makes a fresh instance for each test method, so every test gets its own rig, and the
     * session and view model built on it.
     */
    private val rig = HubTestRig()
    private val session = rig.newSession()
    private val vm = HubSessionViewModel(session, rig.context)

    @After
    fun close() = rig.close()

    /**
     * Null unless the session is LoggedIn, so the callers' !! fails at once if the login was lost.
     */
    private fun profile() = (session.sessionState.value as? HubSessionState.LoggedIn)?.profile

    @Test
    fun avatarEmailChangeAndDeleteAccount() {
        rig.signUp("old@example.org")
        assertTrue(runBlocking { session.refreshFromServer() })

        // The await below also requires this file to be gone, so it has to sit somewhere the
        // upload can delete it.
        val image = File(rig.context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadCroppedAvatarFile(image)
        // The cropped file is removed once the upload is done.
        await("avatar") { profile()?.avatar != null && !image.exists() }
        assertTrue(profile()!!.avatar!!.startsWith(rig.server.baseUrl()))

        // The code goes to the new address; the code screen in change_email mode confirms it.
        runBlocking { assertNull(session.sendHubVerificationCode("new@example.org", rig.captchaVerification())) }
        // A SavedStateHandle holding "email" and "purpose" puts the code screen in change_email
        // mode without any navigation.
        val code = HubLoginCodeViewModel(
            SavedStateHandle(mapOf("email" to "new@example.org", "purpose" to "change_email")),
            rig.api, session, rig.captcha,
        )
        code.onCodeChange(rig.server.lastCodeFor("new@example.org")!!)
        // Ends on an error as well as on success, so a rejected code fails the assertion below
        // instead of running out the wait.
        await("email change") { code.ui.value.emailChangeSucceeded || code.ui.value.error != null }
        assertEquals("new@example.org", profile()!!.email)

        // "pending" is kept apart from null because the callback's null is the result this test
        // expects.
        var result: String? = "pending"
        vm.deleteAccount { result = it }
        await("delete") { result != "pending" }
        assertNull(result)
        assertEquals(HubSessionState.LoggedOut, session.sessionState.value)
        assertNull(rig.tokenStore.getAccessToken())
    }

    @Test
    fun aRelativeMediaPathJoinsTheHubBaseWithOneSlash() {
        // The path's leading slash must not double the one the base URL ends with: base +
        // "/media/avatar/1" gives base + "media/avatar/1".
        assertEquals(rig.server.baseUrl() + "media/avatar/1", HubMediaUrls.resolveAgainstHubApiBase("/media/avatar/1"))
    }

    @Test
    fun refreshWithTheHubUnreachableReportsFailure() {
        rig.signUp("offline@example.org")
        // The login stays stored but the hub can't be reached; refreshFromServer must return
        // false, since a throw here would escape runBlocking and fail the test.
        rig.server.stop()
        assertFalse(runBlocking { session.refreshFromServer() })
    }
}
