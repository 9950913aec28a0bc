/*
 * Connects the app's hub networking, token store, in-memory Room database and sync helpers to a
 * LocalHubServer for Robolectric tests. It also provides helpers for the captcha, sign-up and
 * waiting on the main looper. Property initializers and init blocks run top to bottom, so the test
 * keystore is installed before HubAuthTokenStoreImpl is created, and the base-URL property is set
 * before Retrofit is built. close clears that property and closes the database and server, so each
 * test calls it once. SignedOutTokenStore is a fixed, empty store for code that needs a token
 * store with nobody signed in.
 */
package net.fenriria.app.auth.hub

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.fenriria.app.database.AppDatabase
import net.fenriria.hubserver.LocalHubServer
import org.robolectric.Shadows.shadowOf

/**
 * The hub client as the app builds it (HubAuthNetworkModule), pointed at a [LocalHubServer] on
 * 127.0.0.1 through the base-URL setting, over an in-memory database.
 */
class HubTestRig(val server: LocalHubServer = LocalHubServer().startHub()) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    init {
        TestAndroidKeyStore.install()
    }

    val tokenStore: HubAuthTokenStore = HubAuthTokenStoreImpl(context)
    val api: HubAuthApiService
    val retrofit: retrofit2.Retrofit

    init {
        // Has to run before provideHubRetrofit so the Retrofit instance is built against the local
        // server's URL.
        System.setProperty(HUB_API_BASE_URL_PROPERTY, server.baseUrl())
        // The interceptor is given the same tokenStore that signUp writes the token into.
        val client = HubAuthNetworkModule.provideHubOkHttpClient(HubAuthBearerInterceptor(tokenStore))
        retrofit = HubAuthNetworkModule.provideHubRetrofit(client)
        api = HubAuthNetworkModule.provideHubAuthApiService(retrofit)
    }

    val remoteServersHubSync = RemoteServersHubSync(db, api, tokenStore)
    val captcha = HubBlockCaptchaInteractor(api)

    fun newSession(): HubSessionRepository =
        HubSessionRepository(context, tokenStore, db.hubAccountDao(), db.hubUserIdentityLinkDao(), api, remoteServersHubSync)

    /** Solves one block puzzle the way the dialog does: fetch, then drag to the answer. */
    fun captchaVerification(): String = runBlocking {
        // The puzzle is fetched from the hub; getOrThrow turns a failed fetch into a test failure.
        val puzzle = captcha.fetchBlockPuzzle().getOrThrow()
        // The answer is looked up on the server by the puzzle's token; !! fails the test if the
        // server has no answer for it.
        captcha.verifyDrag(puzzle, server.captchaAnswer(puzzle.token)!!).getOrThrow()
    }

    /** Signs [email] up by code (as the code screen does) and stores the session token; returns the hub user id. */
    fun signUp(email: String): Long = runBlocking {
        // The send-code response is not checked. A failure shows up below as a null from
        // lastCodeFor.
        api.sendCode(HubSendCodeRequest(email, captchaVerification())).execute()
        val data = api.appLoginWithCode(HubLoginCodeRequest(email, server.lastCodeFor(email)!!)).execute().body()!!.data!!
        tokenStore.setAccessToken(data.token)
        // The !! chain turns any missing body, data, user or id into a test failure.
        data.user!!.id!!
    }

    fun close() {
        System.clearProperty(HUB_API_BASE_URL_PROPERTY)
        db.close()
        server.stop()
    }

    companion object {
        /** Runs the main looper (viewModelScope) until [done] holds. */
        fun await(what: String, done: () -> Boolean) {
            // Gives up after 15 seconds, throwing an AssertionError that names what it was waiting
            // for.
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                shadowOf(Looper.getMainLooper()).idle()
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                // The 20 ms pause gives network threads time to post their results before the
                // looper is idled again.
                Thread.sleep(20)
            }
        }
    }
}

/** A token store in which nobody is signed in to the hub. */
internal object SignedOutTokenStore : HubAuthTokenStore {
    override fun getAccessToken(): String? = null
    override fun setAccessToken(token: String?) = Unit
    override fun clear() = Unit
    override fun getActiveHubAccountLocalId(): Long? = null
    override fun setActiveHubAccountLocalId(localId: Long?) = Unit
    override fun setAccessTokenAndActiveAccount(token: String?, localId: Long?) = Unit
}
