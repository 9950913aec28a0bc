/*
 * Runs Weibo OAuth login through one lazily created, cached SDK handle, and either publishes the
 * result as hub login events or passes it to the caller's callbacks for account binding. Both
 * entry points check the app key, get the shared handle from ensureApi, then use client
 * authorization when the Weibo app is installed and web authorization otherwise. The host activity
 * must forward its results to onActivityResult so the SDK can call the pending listener. A success
 * needs both the trimmed uid and the access token to be non-empty. Missing values, SDK errors and
 * cancellation all become failures, and cancellation is marked not user-visible.
 */
package net.fenriria.app.auth.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

import net.fenriria.app.R

/**
 * Hub login via Weibo OpenSDK (OAuth), registered with the app's AppKey and Redirect URI.
 */
object HubWeiboSdkAuth {

    private const val TAG = "HubWeiboSdkAuth"

    /**
     * Set once by ensureApi and reused after that. While it is still null, onActivityResult
     * returns false, so results that arrive before the first login are ignored.
     */
    private var wbApi: IWBAPI? = null

    fun login(activity: Activity) {
        val appKey = "YOUR_WEIBO_APP_KEY".trim()
        // A blank or whitespace-only key counts as unconfigured and is reported as a visible
        // failure before any SDK work starts.
        if (appKey.isEmpty()) {
            emitWeiboFailure(activity.getString(R.string.hub_weibo_not_configured))
            return
        }
        val appContext = activity.applicationContext
        // If ensureApi returns null, the login fails with an init-failure event.
        val api = ensureApi(appContext) ?: run {
            emitWeiboFailure(activity.getString(R.string.hub_weibo_sdk_init_failed))
            return
        }
        val listener = object : WbAuthListener {
            override fun onComplete(token: Oauth2AccessToken?) {
                emitLoginTokenOrFail(token)
            }

            override fun onError(error: UiError?) {
                // Uses a generic message when the SDK gives no error or no message; the code and
                // detail only go to the log.
                val msg = error?.errorMessage ?: "Weibo auth error"
                val code = error?.errorCode
                val detail = error?.errorDetail
                Log.e(TAG, "Weibo login SDK onError: code=$code message=$msg detail=$detail")
                emitWeiboFailure(msg)
            }

            override fun onCancel() {
                // Sent with userVisible false so listeners can skip the toast.
                emitWeiboFailure("cancelled", userVisible = false)
            }
        }
        Log.i(TAG, "Weibo authorize start (hub), appKey len=${appKey.length}")
        // Both branches report to the same listener, so the outcome is handled the same way
        // whichever flow runs.
        if (api.isWBAppInstalled) {
            api.authorizeClient(activity, listener)
        } else {
            api.authorizeWeb(activity, listener)
        }
    }

    /**
     * Logs at warn level for visible failures and at debug level otherwise, then publishes a
     * WeiboFailure event that carries the flag.
     */
    internal fun emitWeiboFailure(message: String, userVisible: Boolean = true) {
        if (userVisible) {
            Log.w(TAG, "Weibo failure (also shown as toast when applicable): $message")
        } else {
            Log.d(TAG, "Weibo auth cancelled / no toast: $message")
        }
        HubSocialLoginEvents.emit(HubSocialLoginEvent.WeiboFailure(message, userVisible))
    }

    /**
     * Same Weibo OAuth UI as [login], but callers handle success/failure.
     * [onFailure] receives user-visible message and whether to show toast (cancel => false).
     */
    fun loginForAccountBind(
        activity: Activity,
        onSuccess: (accessToken: String, uid: String) -> Unit,
        onFailure: (message: String, showToast: Boolean) -> Unit,
    ) {
        val appKey = "YOUR_WEIBO_APP_KEY".trim()
        // Same checks as login, but failures go to onFailure with showToast true instead of being
        // published as events.
        if (appKey.isEmpty()) {
            val msg = activity.getString(R.string.hub_weibo_not_configured)
            Log.w(TAG, "Weibo bind failed: $msg")
            onFailure(msg, true)
            return
        }
        val appContext = activity.applicationContext
        val api = ensureApi(appContext) ?: run {
            val msg = activity.getString(R.string.hub_weibo_sdk_init_failed)
            Log.w(TAG, "Weibo bind failed: $msg")
            onFailure(msg, true)
            return
        }
        val listener = object : WbAuthListener {
            override fun onComplete(token: Oauth2AccessToken?) {
                // For example, uid " 123 " with a blank access token trims to "123" and "", so the
                // result is a failure rather than onSuccess.
                val uid = token?.uid?.trim().orEmpty()
                val access = token?.accessToken?.trim().orEmpty()
                if (uid.isNotEmpty() && access.isNotEmpty()) {
                    onSuccess(access, uid)
                } else {
                    val msg = "Weibo did not return access_token / uid"
                    Log.e(TAG, "Weibo bind onComplete: $msg")
                    onFailure(msg, true)
                }
            }

            override fun onError(error: UiError?) {
                val msg = error?.errorMessage ?: "Weibo auth error"
                Log.e(
                    TAG,
                    "Weibo bind SDK onError: code=${error?.errorCode} message=$msg detail=${error?.errorDetail}",
                )
                onFailure(msg, true)
            }

            override fun onCancel() {
                Log.d(TAG, "Weibo bind cancelled")
                onFailure("cancelled", false)
            }
        }
        Log.i(TAG, "Weibo authorize start (bind), appKey len=${appKey.length}")
        if (api.isWBAppInstalled) {
            api.authorizeClient(activity, listener)
        } else {
            api.authorizeWeb(activity, listener)
        }
    }

    /**
     * Publishes a success event only when both trimmed values are non-empty. A null token or a
     * blank field instead produces a visible failure event.
     */
    internal fun emitLoginTokenOrFail(token: Oauth2AccessToken?) {
        val uid = token?.uid?.trim().orEmpty()
        val access = token?.accessToken?.trim().orEmpty()
        if (uid.isNotEmpty() && access.isNotEmpty()) {
            HubSocialLoginEvents.emit(
                HubSocialLoginEvent.WeiboSdkSuccess(accessToken = access, uid = uid),
            )
        } else {
            emitWeiboFailure("Weibo did not return access_token / uid")
        }
    }

    /**
     * Forwards an activity result to the Weibo SDK. Returns true if this result was for Weibo auth.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val api = wbApi ?: return false
        // Results the SDK does not recognise return false, so the caller can handle them
        // elsewhere.
        if (!api.isAuthorizeResult(requestCode, resultCode, data)) {
            return false
        }
        // This call triggers the listener that was passed to the pending authorize call.
        api.authorizeCallback(activity, requestCode, resultCode, data)
        return true
    }

    private fun ensureApi(context: Context): IWBAPI? {
        // Returns the cached handle, so registration only runs on the first successful call.
        wbApi?.let { return it }
        val appKey = "YOUR_WEIBO_APP_KEY".trim()
        if (appKey.isEmpty()) {
            return null
        }
        val appCtx = context.applicationContext
        val redir = "https://reader.example/".trim()
        // The handle is built from the application context, so this singleton never keeps an
        // activity alive.
        val api = WBAPIFactory.createWBAPI(appCtx)
        api.registerApp(appCtx, AuthInfo(appCtx, appKey, redir, ""))
        wbApi = api
        return api
    }
}
