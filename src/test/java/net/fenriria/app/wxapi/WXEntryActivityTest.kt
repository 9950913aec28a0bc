/*
 * Checks how WXEntryActivity handles WeChat auth callbacks. Each test builds the reply intent with
 * the OpenSDK's own MMessageActV2 channel, takes the started activity intent from Robolectric,
 * adds the token WeChat sets, and starts WXEntryActivity with it. A collector started before each
 * test records HubSocialLoginEvents: a login code becomes a WeChatAuthCode event, a cancel becomes
 * a quiet WeChatFailure, and a reply whose state carries the account bind prefix goes only to the
 * bind callback.
 */
package net.fenriria.app.wxapi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.fenriria.app.auth.social.HubSocialLoginEvent
import net.fenriria.app.auth.social.HubSocialLoginEvents
import net.fenriria.app.auth.social.HubWeChatAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXEntryActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Filled by the collector and compared whole in each test, so an extra or missing event fails.
     */
    private val events = mutableListOf<HubSocialLoginEvent>()
    private lateinit var collector: Job

    @Before
    fun collect() {
        // Unconfined runs the collector right where events are emitted, so they are in the list by
        // the time the main looper has gone idle.
        collector = CoroutineScope(Dispatchers.Unconfined).launch { HubSocialLoginEvents.events.collect { events += it } }
    }

    @After
    fun stop() = collector.cancel()

    /** The intent WeChat sends back, made with the OpenSDK's own message channel (checksum included). */
    private fun wechatCallback(resp: SendAuth.Resp): Intent {
        // The bundle holds the response fields plus the command type the SDK reads to know it is
        // an auth reply.
        val bundle = Bundle().also { resp.toBundle(it) }
        bundle.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp"
            this.bundle = bundle
        }
        // send starts an activity; under Robolectric it is recorded, and the next line picks up
        // its intent.
        assertTrue(MMessageActV2.send(app, args))
        // WeChat marks its callbacks with this token; the SDK's handleIntent checks it.
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    private fun deliver(resp: SendAuth.Resp): WXEntryActivity {
        // After create, idling the main looper runs any work the activity posted, including the
        // event emission.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, wechatCallback(resp)).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun loginCodeReachesHubLoginEvents() {
        // The code is padded with spaces; the expected event holds "abc123", so the code reaches
        // the event trimmed.
        val activity = deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = " abc123 "; state = "fenriria_1" })
        assertEquals(listOf(HubSocialLoginEvent.WeChatAuthCode("abc123", "fenriria_1")), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledLoginIsAQuietFailure() {
        deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; state = "fenriria_2" })
        // A user cancel gives WeChatFailure with "cancelled" and false as its second value.
        assertEquals(listOf(HubSocialLoginEvent.WeChatFailure("cancelled", false)), events)
    }

    @Test
    fun bindResponseGoesToTheBindCallbackNotLogin() {
        // A WeChat app on the device, signed with the certificate the OpenSDK checks for.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // The WeChat package is installed with the signature read from the SDK's own class, so the
        // SDK's check for an installed WeChat passes.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature)) },
        )
        val bound = mutableListOf<String>()
        // A running host activity is needed to start the bind flow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Successful codes are added to bound as they are; failures as "fail " plus the message,
        // so either outcome is visible in the list.
        HubWeChatAuth.loginForAccountBind(host, onSuccess = { bound += it }, onFailure = { m, _ -> bound += "fail $m" })

        // The state starts with the bind prefix, which routes the reply to the bind callback.
        val activity = deliver(
            SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "bindcode"; state = HubWeChatAuth.ACCOUNT_BIND_STATE_PREFIX + "9" },
        )
        assertEquals(listOf("bindcode"), bound)
        // The bind reply must not also reach the login events.
        assertEquals(emptyList<HubSocialLoginEvent>(), events)
        assertTrue(activity.isFinishing)
    }
}
