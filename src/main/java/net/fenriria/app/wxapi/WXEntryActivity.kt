/*
 * Receives WeChat SDK callbacks and turns login responses into app-wide events. onCreate builds
 * the API handle and passes it the launching intent, and onNewIntent does the same for later
 * intents, so the SDK can call back onResp. A SendAuth response is first offered to the
 * account-bind handler. Otherwise success, user cancel and other errors each become a login event.
 */
package net.fenriria.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.fenriria.app.auth.social.HubSocialLoginEvent
import net.fenriria.app.auth.social.HubSocialLoginEvents
import net.fenriria.app.auth.social.HubWeChatAuth

/**
 * WeChat SDK callback activity.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = "YOUR_WECHAT_APP_ID".trim()
        // With an empty app id no API handle is created, and the activity closes at once.
        if (appId.isEmpty()) {
            finish()
            return
        }
        wxApi = WXAPIFactory.createWXAPI(this, appId, false)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // Unused for SendAuth login flow
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            when {
                HubWeChatAuth.tryHandleAccountBindResponse(this, resp) -> {
                    // Handled bind callback; do not emit login event.
                }
                resp.errCode == BaseResp.ErrCode.ERR_OK -> {
                    // A missing or blank code is trimmed to empty and reported as a failure
                    // instead of being passed on.
                    val code = resp.code?.trim().orEmpty()
                    if (code.isNotEmpty()) {
                        HubSocialLoginEvents.emit(HubSocialLoginEvent.WeChatAuthCode(code, resp.state))
                    } else {
                        HubSocialLoginEvents.emit(
                            HubSocialLoginEvent.WeChatFailure(
                                "WeChat did not return an auth code"
                            )
                        )
                    }
                }
                resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // Cancellation passes false as the second argument, which the other failure
                    // events leave at its default.
                    HubSocialLoginEvents.emit(HubSocialLoginEvent.WeChatFailure("cancelled", false))
                }
                else -> {
                    // When errStr is null or blank, the message falls back to the numeric code:
                    // code -1 gives "WeChat auth failed (-1)".
                    val errMsg =
                        resp.errStr?.takeIf { it.isNotBlank() }
                            ?: "WeChat auth failed (${resp.errCode})"
                    HubSocialLoginEvents.emit(HubSocialLoginEvent.WeChatFailure(errMsg))
                }
            }
        }
        // This runs for every response, whether or not it is a SendAuth response, so the activity
        // always closes after a callback.
        finish()
    }
}
