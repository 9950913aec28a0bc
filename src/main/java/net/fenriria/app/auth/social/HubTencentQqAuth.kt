/*
 * Starts QQ authorization through the Tencent SDK and delivers the outcome either as app-wide
 * HubSocialLoginEvents (login) or to caller-supplied lambdas (loginForAccountBind). Both paths
 * first create one shared Tencent instance through init. They then store their listener in
 * pendingLoginListener and call Tencent.login with the get_simple_userinfo scope. The hosting
 * Activity must forward its onActivityResult here so the SDK can deliver the result to that stored
 * listener, and each terminal callback clears it again. Only one pending listener is kept, so
 * starting a second login replaces the first.
 */
package net.fenriria.app.auth.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import net.fenriria.app.R
import org.json.JSONObject

/**
 * 腾讯官方 [Tencent.login]（get_simple_userinfo）→ access_token / openid。
 * 需在 Activity 内调用 [login]；结果通过 [HubSocialLoginEvents] 发出。
 */
object HubTencentQqAuth {

    private const val TAG = "HubTencentQqAuth"

    private const val QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER"

    /**
     * Shared by both flows; it stays null when the trimmed app id is blank or createInstance
     * returns null, and then each later init call tries again.
     */
    private var tencent: Tencent? = null

    /** 与 [onActivityResult] 配合；登录开始时设置，成功/失败/取消时清空 */
    @JvmField internal var pendingLoginListener: IUiListener? = null

    /**
     * Returns without doing anything when the id is blank or an instance already exists, so
     * calling it at the start of every login is cheap.
     */
    fun init(context: Context) {
        val appId = QQ_APP_ID.trim()
        if (appId.isEmpty()) return
        if (tencent != null) return
        // The application context is used so the long-lived singleton does not keep an Activity
        // alive.
        val inst = Tencent.createInstance(appId, context.applicationContext)
        if (inst == null) {
            Log.e(TAG, "Tencent.createInstance returned null (appId length=${appId.length})")
            return
        }
        tencent = inst
    }

    fun login(activity: Activity) {
        if (QQ_APP_ID.trim().isEmpty()) {
            HubSocialLoginEvents.emit(
                HubSocialLoginEvent.QqFailure(activity.getString(R.string.hub_login_qq_not_configured)),
            )
            return
        }
        // Initialises on demand; if the instance is still null afterwards, the SDK-init failure
        // event is emitted instead of starting a login.
        init(activity.applicationContext)
        val t = tencent
        if (t == null) {
            HubSocialLoginEvents.emit(
                HubSocialLoginEvent.QqFailure(activity.getString(R.string.hub_login_qq_sdk_init_failed)),
            )
            return
        }
        val listener = object : IUiListener {
            // Success needs both access_token and openid to be non-empty; expires_in falls back to
            // 0 when missing. Otherwise a nonzero ret reports msg, for example
            // {"ret":-1,"msg":"x"} emits QqFailure("x"). A JSON object with neither tokens nor a
            // ret gets the generic message.
            override fun onComplete(response: Any?) {
                // Cleared first so onActivityResult stops routing results to a listener that has
                // already finished.
                pendingLoginListener = null
                val json = response as? JSONObject
                if (json == null) {
                    HubSocialLoginEvents.emit(HubSocialLoginEvent.QqFailure("QQ returned an empty response"))
                    return
                }
                val accessToken = json.optString("access_token", "")
                val openId = json.optString("openid", "")
                if (accessToken.isNotEmpty() && openId.isNotEmpty()) {
                    val expiresIn = json.optLong("expires_in", 0L)
                    HubSocialLoginEvents.emit(
                        HubSocialLoginEvent.QqSuccess(accessToken, openId, expiresIn),
                    )
                    return
                }
                if (json.optInt("ret", 0) != 0) {
                    HubSocialLoginEvents.emit(
                        HubSocialLoginEvent.QqFailure(json.optString("msg", "QQ login failed")),
                    )
                } else {
                    HubSocialLoginEvents.emit(
                        HubSocialLoginEvent.QqFailure("QQ did not return access_token / openid"),
                    )
                }
            }

            override fun onError(uiError: UiError?) {
                pendingLoginListener = null
                HubSocialLoginEvents.emit(
                    HubSocialLoginEvent.QqFailure(uiError?.errorMessage ?: "QQ login error"),
                )
            }

            override fun onCancel() {
                pendingLoginListener = null
                // The false argument lets collectors tell a user cancellation apart from the
                // errors above.
                HubSocialLoginEvents.emit(HubSocialLoginEvent.QqFailure("cancelled", false))
            }

            // Warnings end nothing, so the listener stays pending.
            override fun onWarning(code: Int) {}
        }
        // Must be set before t.login so that a result arriving through onActivityResult finds this
        // listener.
        pendingLoginListener = listener
        val scope = "get_simple_userinfo"
        Log.i(
            TAG,
            "QQ login start (hub), appId len=${QQ_APP_ID.trim().length}",
        )
        t.login(activity, scope, listener)
    }

    /**
     * 与 [login] 相同流程，成功/失败通过回调返回，不发送 [HubSocialLoginEvents]。
     */
    fun loginForAccountBind(
        activity: Activity,
        onSuccess: (accessToken: String, openId: String, expiresInSec: Long) -> Unit,
        onFailure: (message: String, cancelled: Boolean) -> Unit,
    ) {
        if (QQ_APP_ID.trim().isEmpty()) {
            // In this flow the second argument is true for every failure and false only in
            // onCancel.
            onFailure(activity.getString(R.string.hub_login_qq_not_configured), true)
            return
        }
        init(activity.applicationContext)
        val t = tencent
        if (t == null) {
            onFailure(activity.getString(R.string.hub_login_qq_sdk_init_failed), true)
            return
        }
        val listener = object : IUiListener {
            override fun onComplete(response: Any?) {
                // Uses the same token, ret and msg rules as login, but reports to the lambdas
                // instead of emitting events.
                val json = response as? JSONObject
                pendingLoginListener = null
                if (json == null) {
                    onFailure("QQ returned an empty response", true)
                    return
                }
                val accessToken = json.optString("access_token", "")
                val openId = json.optString("openid", "")
                if (accessToken.isNotEmpty() && openId.isNotEmpty()) {
                    val expiresIn = json.optLong("expires_in", 0L)
                    onSuccess(accessToken, openId, expiresIn)
                    return
                }
                if (json.optInt("ret", 0) != 0) {
                    onFailure(json.optString("msg", "QQ login failed"), true)
                } else {
                    onFailure("QQ did not return access_token / openid", true)
                }
            }

            override fun onError(uiError: UiError?) {
                pendingLoginListener = null
                onFailure(uiError?.errorMessage ?: "QQ login error", true)
            }

            override fun onCancel() {
                pendingLoginListener = null
                onFailure("cancelled", false)
            }

            override fun onWarning(code: Int) {}
        }
        pendingLoginListener = listener
        val scope = "get_simple_userinfo"
        Log.i(
            TAG,
            "QQ login start (bind), appId len=${QQ_APP_ID.trim().length}",
        )
        t.login(activity, scope, listener)
    }

    /** @return true 表示已消费回调 */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // With no login pending, returns false without calling the SDK, so the Activity can handle
        // other request codes itself.
        val listener = pendingLoginListener ?: return false
        return Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }
}
