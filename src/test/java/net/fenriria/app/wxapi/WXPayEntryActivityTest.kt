/*
 * Checks that a WeChat pay reply, built through the OpenSDK's own message channel, reaches
 * WeChatPayBridge.results when WXPayEntryActivity handles it, and that the activity finishes
 * afterwards. The result is collected on an Unconfined coroutine, so it is recorded as soon as it
 * is emitted while the main looper idles.
 */
package net.fenriria.app.wxapi

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.WeChatPayBridge

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXPayEntryActivityTest {
    @Test
    fun payResultReachesThePayBridge() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val got = mutableListOf<PayResp>()
        // Started before the activity so the emitted result can't be missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { WeChatPayBridge.results.collect { got += it } }

        val bundle = Bundle().also {
            PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "wx-prepay-1"; extData = "order-7" }.toBundle(it)
        }
        // The command type marks the bundle as a pay reply.
        bundle.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp"
            this.bundle = bundle
        }
        // Robolectric records the activity start instead of running it.
        assertTrue(MMessageActV2.send(app, args))
        // WeChat marks its callbacks with this token; the SDK's handleIntent checks it.
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).create().get()
        // Idling the main looper runs the activity's posted work; only then is the collector
        // cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        // The result must arrive once, with errCode 0, the prepay id and the extra data unchanged.
        assertEquals(listOf(Triple(0, "wx-prepay-1", "order-7")), got.map { Triple(it.errCode, it.prepayId, it.extData) })
        assertTrue(activity.isFinishing)
    }
}
