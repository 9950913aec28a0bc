/*
 * Holds subscription-page state in a StateFlow and drives purchases. startPayment gathers device
 * data and a theme flag, asks the purchase service to create a payment, then hands the result to
 * an Alipay task or to the WeChat SDK on the main dispatcher. Every validation failure and service
 * failure goes through reportPayFailure, which logs, may report analytics, resets the paying flags
 * and stores the error message. Loads of commodities, subscriptions and status run as coroutines
 * in viewModelScope, and two of them start at construction. setPaying toggles isPaymentChecked,
 * which PaymentFlowCoroutine reads to skip its confirmation.
 */
package app.coroutines

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark2.TypedDelegate
import app.filebrowser.SuspendTaskLambda
import app.payment.YearSubscriptionSuspend
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.analytics.BuglyAnalytics
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummaryRepository
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.hub.HubUserProfile
import net.fenriria.app.ui.subscription.model.Commodity
import net.fenriria.app.ui.subscription.model.HubSubscriptionPurchaseService
import net.fenriria.app.ui.subscription.model.SubscriptionPayMethod

/**
 * 订阅页业务编排：接口调用、参数拼装、订单流程、支付入口。不含 Compose。
 */
class SubscriptionRechargeViewModel(
    private val purchaseService: HubSubscriptionPurchaseService,
    private val sessionRepository: HubSessionRepository,
    private val authSubscriptionRepository: HubAuthSubscriptionSummaryRepository,
    private val paymentClient: TypedDelegate,
    private val context: Context,
) : ViewModel() {

    /**
     * Sole source of UI state. It starts with no commodities, no order URL and a zero chosen
     * price. Because it is private, it changes only through update calls in this class, which
     * apply each change atomically.
     */
    private val uiStateFlow = MutableStateFlow(
        CommodityListState(
            commodities = emptyList(),
            paying = false,
            createOrderUrl = null,
            chosePrice = BigDecimal.ZERO,
        )
    )
    val uiState: StateFlow<CommodityListState> = uiStateFlow.asStateFlow()

    private val events = Channel<Any>(Channel.BUFFERED).receiveAsFlow()

    var pendingRequestCode: Int? = null
        private set

    /**
     * Set on every successful createPayment; a resolved id of zero or below is stored as null.
     */
    var latestPaymentId: Long? = null
        private set

    /**
     * Construction immediately launches two RechargeCoroutine runs, with selectors 0 and 1. Both
     * are cancelled with viewModelScope when the view model is cleared.
     */
    init {
        viewModelScope.launch { RechargeCoroutine(this@SubscriptionRechargeViewModel, 0).run() }
        viewModelScope.launch { RechargeCoroutine(this@SubscriptionRechargeViewModel, 1).run() }
    }

    // region 商品ID解析

    companion object {
        /**
         * storeProductId 非空白时直接使用，否则回退为商品 id。
         */
        fun resolveStoreProductId(commodity: Commodity): String =
            commodity.storeProductId
                ?.takeIf { !it.isBlank() }
                ?: commodity.id.toString()
    }

    // endregion

    // region 支付入口：唤起订单 → 调起支付

    suspend fun startPayment(
        activity: Activity,
        account: HubUserProfile,
        commodity: Commodity,
        couponNo: String,
        invitationCode: String,
        payMethod: SubscriptionPayMethod,
    ) {
        // Runs the selector-3 coroutine on the IO dispatcher and casts its result to Boolean,
        // which is sent as isDark. A non-Boolean result throws ClassCastException before any order
        // is created.
        val isDark = withContext(Dispatchers.IO) {
            RechargeCoroutine(this@SubscriptionRechargeViewModel, 3).run() as Boolean
        }
        val userId = account.id.toString()
        val commodityId = commodity.id
        // Joins version name and code with a hyphen; for example, name 2.1.0 and code 210 give
        // "2.1.0-210".
        val clientVersion = "${appVersionName()}-${appVersionCode()}"
        val sysVersion = Build.VERSION.RELEASE
        // Falls back to "unknown" when the secure setting returns null.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
        // 取第一个非回环的 IPv4 地址，取不到时为空串
        val clientIp = run {
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                val addresses = LinkedList<InetAddress>()
                while (networkInterfaces.hasMoreElements()) {
                    val networkInterface = networkInterfaces.nextElement()
                    // Interfaces that are down or loopback are skipped; every address of the
                    // remaining interfaces is collected, IPv6 included.
                    if (!networkInterface.isUp || networkInterface.isLoopback) continue
                    val inetAddresses = networkInterface.inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        addresses.addFirst(inetAddresses.nextElement())
                    }
                }
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress
                        // A colon marks the IPv6 text form, so only IPv4 addresses can be
                        // returned.
                        if (hostAddress.indexOf(':') < 0) return@run hostAddress
                    }
                }
            } catch (e: SocketException) {
                // The exception is printed and not rethrown, so the order is still created, with
                // an empty clientIp.
                e.printStackTrace()
            }
            ""
        }

        // The ten values are passed positionally, so their order must match createPayment's
        // parameter list. Only failures carried in the returned result reach onFailure below.
        val result = purchaseService.createPayment(
            userId,
            couponNo,
            commodityId,
            invitationCode,
            payMethod,
            clientVersion,
            sysVersion,
            androidId,
            clientIp,
            isDark,
        )
        // Each error branch inside returns from this lambda only: it records the error through
        // reportPayFailure and starts no payment.
        result.onSuccess { payment ->
            latestPaymentId = payment.resolvedPaymentId().takeIf { it > 0 }
            when (payMethod) {
                SubscriptionPayMethod.Alipay -> {
                    // A blank order string ends the flow with an error; otherwise the string and
                    // the activity go to SuspendTaskRunner.
                    val orderString = payment.resolvedAlipayOrder()
                    if (orderString.isBlank()) {
                        val msg = context.getString(R.string.subscription_error_payment_empty_order)
                        Log.w("SubscriptionRecharge", msg)
                        reportPayFailure(msg)
                        return@onSuccess
                    }
                    // The task is launched rather than awaited, so startPayment returns before the
                    // payment outcome is known.
                    viewModelScope.launch(Dispatchers.Main) {
                        SuspendTaskRunner(activity, this@SubscriptionRechargeViewModel, orderString).run()
                    }
                }
                SubscriptionPayMethod.WechatPay -> {
                    val wxOrder = payment.orderResult
                    // The app id is trimmed, and an empty result is reported as WeChat not being
                    // configured.
                    val appId = "YOUR_WECHAT_APP_ID".trim()
                    if (appId.isEmpty()) {
                        val msg = context.getString(R.string.hub_login_wechat_not_configured)
                        Log.w("SubscriptionRecharge", msg)
                        reportPayFailure(msg)
                        return@onSuccess
                    }
                    if (wxOrder == null) {
                        val msg = context.getString(R.string.subscription_error_wechat_order_incomplete)
                        Log.w("SubscriptionRecharge", "$msg (null orderResult from server)")
                        reportPayFailure(msg)
                        return@onSuccess
                    }
                    // The client is created and registered with the configured id before the
                    // install check. If WeChat is missing, the flow ends with an error and no
                    // request is sent.
                    val api = WXAPIFactory.createWXAPI(context, appId, false)
                    api.registerApp(appId)
                    if (!api.isWXAppInstalled) {
                        val msg = context.getString(R.string.subscription_error_wechat_not_installed)
                        Log.w("SubscriptionRecharge", msg)
                        reportPayFailure(msg)
                        return@onSuccess
                    }
                    val req = PayReq().apply {
                        // The server's app id is used when it is non-blank after trimming;
                        // otherwise the configured id is used. Missing fields become empty strings
                        // so that the check below rejects them.
                        this.appId = wxOrder.appId?.trim()?.takeIf { it.isNotEmpty() } ?: appId
                        this.partnerId = wxOrder.partnerId?.trim() ?: ""
                        this.prepayId = wxOrder.prepayId?.trim() ?: ""
                        this.nonceStr = wxOrder.nonceStr?.trim() ?: ""
                        this.timeStamp = wxOrder.timeStamp?.trim() ?: ""
                        this.packageValue = wxOrder.packageValue?.trim() ?: ""
                        this.sign = wxOrder.sign?.trim() ?: ""
                    }
                    // Any of these six fields being empty rejects the order. appId is not checked
                    // because it always holds at least the configured, non-empty id.
                    if (req.prepayId.isEmpty() ||
                        req.partnerId.isEmpty() ||
                        req.nonceStr.isEmpty() ||
                        req.timeStamp.isEmpty() ||
                        req.packageValue.isEmpty() ||
                        req.sign.isEmpty()
                    ) {
                        val msg = context.getString(R.string.subscription_error_wechat_order_incomplete)
                        Log.w("SubscriptionRecharge", "$msg parsed=$wxOrder")
                        reportPayFailure(msg)
                        return@onSuccess
                    }
                    // Launched on Main with selector 4; as in the Alipay branch, startPayment does
                    // not wait for it.
                    viewModelScope.launch(Dispatchers.Main) {
                        SuspendTaskLambda(api, req, this@SubscriptionRechargeViewModel, 4).run()
                    }
                }
            }
        }.onFailure {
            // The throwable's message, or an empty string when it has none, is formatted into the
            // localized failure template.
            val e = context.getString(R.string.subscription_error_payment_failed, it.message ?: "")
            Log.w("SubscriptionRecharge", e, it)
            reportPayFailure(e)
        }
    }

    // endregion

    // region 数据加载：商品列表、订阅状态

    fun refreshSubscriptionStatus() {
        // Fire-and-forget: the job is not returned, unlike the two load methods below.
        viewModelScope.launch { RechargeCoroutine(this@SubscriptionRechargeViewModel, 2).run() }
    }

    // endregion

    // region 状态更新辅助

    fun clearPaymentError() {
        // Resets isPaying and the chosen pay method and sets consumePaymentErrorMessage;
        // paymentErrorMessage itself is left unchanged.
        uiStateFlow.update { it.copy(isPaying = false, payMethod = null, consumePaymentErrorMessage = true) }
    }

    /**
     * Returns the Job, so callers can cancel or join the commodity load.
     */
    fun loadCommodityAsync(channel: Long): Job =
        viewModelScope.launch { ResourceReference(channel, this@SubscriptionRechargeViewModel).run() }

    fun loadSubscriptionAsync(resourceId: Long): Job =
        viewModelScope.launch { YearSubscriptionSuspend(resourceId, this@SubscriptionRechargeViewModel).run() }

    fun reportPayFailure(message: String) {
        val s = uiStateFlow.value
        val isInApp = s.isPaying
        val isHuawei = s.isHuaweiPaying
        val isGoogle = s.isGooglePaying

        // Analytics is reported only while some payment is in progress. When all three flags are
        // false, the failure is only logged and stored.
        if (isInApp || isHuawei || isGoogle) {
            // Google takes precedence, then Huawei, then the chosen pay method. For example,
            // isPaying with payMethod null reports a null payment value.
            val paymentValue = when {
                isGoogle -> "google"
                isHuawei -> "huawei"
                s.payMethod == SubscriptionPayMethod.Alipay -> SubscriptionPayMethod.Alipay.wireValue
                s.payMethod == SubscriptionPayMethod.WechatPay -> SubscriptionPayMethod.WechatPay.wireValue
                else -> null
            }

            BuglyAnalytics.trackMembershipPayFail(context, message, paymentValue)
        }
        Log.w("SubscriptionRecharge", message)

        // Clears all three paying flags and the pay method, whichever was active, and stores the
        // message for the UI. isPaymentChecked is left unchanged.
        uiStateFlow.update { state ->
            state.copy(
                paymentErrorMessage = message,
                isPaying = false,
                isHuaweiPaying = false,
                isGooglePaying = false,
                payMethod = null,
            )
        }
    }

    fun setPaying(paying: Boolean) {
        // Only isPaymentChecked is written; isPaying is not touched here.
        uiStateFlow.update { it.copy(isPaymentChecked = paying) }
    }
}
