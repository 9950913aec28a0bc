/*
 * Requests WeChat authorization through the OpenSDK for two flows. Login has its outcome reported
 * elsewhere through HubSocialLoginEvents, while account binding has its outcome returned to
 * lambdas kept here. Both flows first create and register one shared IWXAPI through init, then
 * send a SendAuth.Req with the snsapi_userinfo scope. The state tells the flows apart: bind states
 * start with ACCOUNT_BIND_STATE_PREFIX, and login states start with fenriria_ followed by a
 * millisecond timestamp. The response handler calls tryHandleAccountBindResponse, which consumes
 * only bind-prefixed states and invokes, then clears, the stored callbacks.
 */
package net.fenriria.app.auth.social

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.fenriria.app.R

/**
 * 微信 OpenSDK 拉起授权。
 * 绑定流程使用带回调的 [loginForAccountBind]，与通过 [HubSocialLoginEvents] 上报的登录流程分离。
 */
object HubWeChatAuth {

    private const val WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER"

    private var api: IWXAPI? = null

    /** 绑定微信时写入，与登录的 `fenriria_<ms>` state 区分 */
    const val ACCOUNT_BIND_STATE_PREFIX = "fenriria_bind_"

    /**
     * Volatile so that a write made when a request is sent is visible to whichever thread later
     * handles the response.
     */
    @Volatile
    private var accountBindOnCode: ((String) -> Unit)? = null

    @Volatile
    private var accountBindOnFailure: ((String, Boolean) -> Unit)? = null

    internal fun clearAccountBindCallbacks() {
        accountBindOnCode = null
        accountBindOnFailure = null
    }

    /**
     * 绑定微信专用；成功/失败通过回调返回，不发送 [HubSocialLoginEvents]。
     */
    fun loginForAccountBind(
        activity: Activity,
        onSuccess: (String) -> Unit,
        onFailure: (String, Boolean) -> Unit,
    ) {
        // Drops callbacks from an earlier unfinished bind so that a stale response cannot reach
        // them.
        clearAccountBindCallbacks()
        init(activity.applicationContext)
        val a = api
        // api stays null when the id is blank, and both cases give the same not-configured
        // message.
        if (a == null || WECHAT_APP_ID.trim().isEmpty()) {
            onFailure(
                activity.getString(R.string.hub_login_wechat_not_configured),
                true,
            )
            return
        }
        if (!a.isWXAppInstalled) {
            onFailure(
                activity.getString(R.string.hub_login_wechat_not_installed),
                true,
            )
            return
        }
        // Stored only after the checks pass, so early failures go straight to onFailure and leave
        // nothing pending.
        accountBindOnCode = onSuccess
        accountBindOnFailure = onFailure
        val req =
            SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // The timestamp makes each state distinct, giving fenriria_bind_ followed by the
                // current milliseconds.
                state = ACCOUNT_BIND_STATE_PREFIX + System.currentTimeMillis()
            }
        a.sendReq(req)
    }

    /**
     * @return true 表示该回调已按绑定流程处理并消费。
     */
    fun tryHandleAccountBindResponse(activity: Activity, resp: SendAuth.Resp): Boolean {
        // A missing or non-bind state returns false so the caller can treat the response as a
        // login response.
        val st = resp.state ?: return false
        if (!st.startsWith(ACCOUNT_BIND_STATE_PREFIX)) return false
        val onCode = accountBindOnCode
        val onFail = accountBindOnFailure
        // Read into locals and cleared before they are invoked, so each callback fires at most
        // once. A repeated delivery finds nulls, does nothing and still returns true.
        clearAccountBindCallbacks()
        val app = activity.applicationContext
        // 0 is success and -2 is reported as cancellation. Any other code uses a non-blank errStr,
        // or else formats the code into hub_wechat_auth_failed_fmt; for example, errCode -4 with a
        // blank errStr is formatted with -4.
        when (resp.errCode) {
            0 -> {
                // A success response with a null or blank code is still reported as a failure.
                val code = resp.code?.trim().orEmpty()
                if (code.isNotEmpty()) {
                    onCode?.invoke(code)
                } else {
                    onFail?.invoke(app.getString(R.string.hub_wechat_bind_no_auth_code), true)
                }
            }
            -2 -> onFail?.invoke("cancelled", false)
            else ->
                onFail?.invoke(
                    resp.errStr?.takeIf { it.isNotBlank() }
                        ?: app.getString(R.string.hub_wechat_auth_failed_fmt, resp.errCode),
                    true,
                )
        }
        return true
    }

    fun init(context: Context) {
        val appId = WECHAT_APP_ID.trim()
        if (appId.isEmpty()) return
        if (api != null) return
        val w = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        // Registered before being stored, so api is only non-null once registration has been
        // called.
        w.registerApp(appId)
        api = w
    }

    fun login(activity: Activity) {
        // A plain login clears any pending bind callbacks so they cannot receive this login's
        // response.
        clearAccountBindCallbacks()
        init(activity.applicationContext)
        val a = api
        if (a == null || WECHAT_APP_ID.trim().isEmpty()) {
            HubSocialLoginEvents.emit(
                HubSocialLoginEvent.WeChatFailure(activity.getString(R.string.hub_login_wechat_not_configured)),
            )
            return
        }
        if (!a.isWXAppInstalled) {
            HubSocialLoginEvents.emit(
                HubSocialLoginEvent.WeChatFailure(activity.getString(R.string.hub_login_wechat_not_installed)),
            )
            return
        }
        val req =
            SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "fenriria_${System.currentTimeMillis()}"
            }
        a.sendReq(req)
    }
}
