/*
 * Wraps three injected API objects (commodities, balance, payments) in suspend methods that each
 * return a Kotlin Result instead of throwing. Every method makes exactly one API call and then
 * checks the outer response envelope flag meta.success. Most payment methods also check a second,
 * inner success flag and unwrap a data payload. Each failed check throws an Exception that carries
 * the server message or a fixed fallback text, and each method's own catch turns it into
 * Result.failure. The class keeps no mutable state; the prepare results carry a paymentId that the
 * verify methods take as input.
 */
package net.fenriria.app.ui.subscription.model

import java.math.BigDecimal
import javax.inject.Inject

class HubSubscriptionPurchaseService {
    /**
     * The three API dependencies are assigned once in the constructor and never reassigned.
     */
    private val commodityApi: HubSubscriptionCommodityApi
    private val balanceApi: HubSubscriptionBalanceApi
    private val paymentApi: HubSubscriptionPaymentApi

    @Inject
    constructor(
        commodityApi: HubSubscriptionCommodityApi,
        balanceApi: HubSubscriptionBalanceApi,
        paymentApi: HubSubscriptionPaymentApi,
    ) {
        this.commodityApi = commodityApi
        this.balanceApi = balanceApi
        this.paymentApi = paymentApi
    }

    /**
     * Passes category as the store filter, and a null category is forwarded as is. Only the outer
     * meta flag is checked, so a successful response with no body yields an empty list rather than
     * a failure.
     */
    suspend fun loadCommodities(category: String? = null): Result<List<Commodity>> = try {
        val resp = commodityApi.getCommodities(store = category)
        if (resp.meta.success.not()) {
            throw Exception("Failed to load commodities: ${resp.meta.message}")
        }
        Result.success(resp.body ?: emptyList())
    } catch (e: Exception) {
        // Catches every Exception, including ones thrown by the API call itself, so callers see
        // errors only as a failed Result.
        Result.failure(e)
    }

    /**
     * A successful response with a null body is reported as a zero balance, so callers cannot tell
     * an absent value from an actual zero.
     */
    suspend fun loadBalance(userId: Long): Result<BigDecimal> = try {
        val resp = balanceApi.getBalance(userId)
        if (resp.meta.success.not()) {
            throw Exception("Failed to load balance: ${resp.meta.message}")
        }
        Result.success(resp.body ?: BigDecimal.ZERO)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Builds the request from amount, method.wireValue and the trimmed idempotencyKey. It then
     * unwraps three layers (outer meta, inner success flag, data payload), and each layer fails
     * with its own message.
     */
    suspend fun createPayment(
        title: String,
        description: String,
        amount: Int,
        commodityId: String,
        method: SubscriptionPayMethod,
        emailTarget: String,
        purchaseIdType: String?,
        purchaseToken: String?,
        idempotencyKey: String,
        recurringPurchase: Boolean,
    ): Result<CreatePaymentResult> = try {
        val resp = paymentApi.createAuthPayment(
            commodityId = amount,
            payMethod = method.wireValue,
            ip = idempotencyKey.trim(),
        )
        if (resp.meta.success.not()) {
            throw Exception("Payment create failed: ${resp.meta.message}")
        }
        val data = resp.body ?: throw Exception("Empty payment body")
        // The inner errorMessage is preferred, and a fixed fallback message is used only when it
        // is null.
        if (data.success.not()) {
            throw Exception(data.errorMessage ?: "创建订单失败")
        }
        val payload = data.data ?: throw Exception("Empty payment data")
        Result.success(
            CreatePaymentResult(
                paymentIdCamel = payload.paymentId,
                paymentStatus = payload.paymentStatus,
                payMethod = payload.payMethod,
                orderResult = payload.wechatAppOrder,
                alipayOrderCamel = payload.alipayForm.takeIf { it.isNullOrBlank().not() },
                alipayAppOrder = payload.alipayAppOrder.takeIf { it.isNullOrBlank().not() },
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * A null paymentStatus is forwarded unchanged. A missing body or data is an error here, unlike
     * in checkPaymentStatus.
     */
    suspend fun listAuthPaymentOrders(page: Int, pageSize: Int, paymentStatus: Int? = null): Result<HubAuthPaymentOrdersPageData> = try {
        val resp = paymentApi.listAuthPaymentOrders(page, pageSize, paymentStatus)
        if (resp.meta.success.not()) {
            throw Exception("Orders failed: ${resp.meta.message}")
        }
        val data = resp.body ?: throw Exception("Empty orders body")
        if (data.success.not()) {
            throw Exception(data.errorMessage ?: "Orders request failed")
        }
        Result.success(data.data ?: throw Exception("Empty orders data"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The returned code is data.data.status.value. An inner success flag of false still fails,
     * even though absent pieces do not.
     */
    suspend fun checkPaymentStatus(paymentId: Long): Result<Int?> = try {
        val resp = paymentApi.checkAuthPaymentStatus(paymentId)
        if (resp.meta.success.not()) {
            throw Exception("Status check failed: ${resp.meta.message}")
        }
        val data = resp.body
        // A missing body or missing data is reported as an unknown (null) status
        if (data != null) {
            if (data.success.not()) {
                throw Exception(data.errorMessage ?: "Check failed")
            }
            Result.success(data.data?.status?.value)
        } else {
            Result.success(null)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Only the outer meta flag is checked, and the body comes back as a raw map, or as an empty
     * map when it is absent.
     */
    suspend fun purchaseSubscriptionWithBalance(
        userId: Long,
        level: Int,
        idempotencyKey: String,
        days: String,
        emailTarget: String,
    ): Result<Map<String, Any?>> = try {
        val resp = paymentApi.purchaseSubscriptionWithBalance(level, idempotencyKey, days, emailTarget)
        if (resp.meta.success.not()) {
            throw Exception("Balance purchase failed: ${resp.meta.message}")
        }
        Result.success(resp.body ?: emptyMap())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Beyond the envelope checks, the payload must have a positive paymentId and a non-blank
     * storeProductId; for example, a paymentId of 0 or a storeProductId of "" yields a failure.
     */
    suspend fun prepareGooglePayment(level: Int): Result<HubGooglePrepareData> = try {
        val resp = paymentApi.googlePrepare(level)
        if (resp.meta.success.not()) {
            throw Exception("Google prepare failed: ${resp.meta.message}")
        }
        val data = resp.body ?: throw Exception("Empty Google prepare body")
        if (data.success.not()) {
            throw Exception(data.errorMessage ?: "创建 Google Play 订单失败")
        }
        val payload = data.data ?: throw Exception("Empty Google prepare data")
        if (payload.paymentId <= 0 || payload.storeProductId.isNullOrBlank()) {
            throw Exception("Google Play 订单数据不完整")
        }
        Result.success(payload)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Follows the same steps as prepareGooglePayment against the Huawei endpoint, with the same
     * positive paymentId and non-blank storeProductId requirement.
     */
    suspend fun prepareHuaweiPayment(level: Int): Result<HubHuaweiPrepareData> = try {
        val resp = paymentApi.huaweiPrepare(level)
        if (resp.meta.success.not()) {
            throw Exception("Huawei prepare failed: ${resp.meta.message}")
        }
        val data = resp.body ?: throw Exception("Empty Huawei prepare body")
        if (data.success.not()) {
            throw Exception(data.errorMessage ?: "创建华为 IAP 订单失败")
        }
        val payload = data.data ?: throw Exception("Empty Huawei prepare data")
        if (payload.paymentId <= 0 || payload.storeProductId.isNullOrBlank()) {
            throw Exception("华为 IAP 订单数据不完整")
        }
        Result.success(payload)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * A null productId is sent as an empty string. Although the Result type is nullable, null data
     * throws, so a success always holds a payload.
     */
    suspend fun verifyGooglePurchase(paymentId: Long, purchaseToken: String, productId: String?): Result<HubGoogleVerifyPayload?> = try {
        val resp = paymentApi.googleVerify(paymentId = paymentId, productId = productId.orEmpty(), purchaseToken = purchaseToken)
        if (resp.meta.success.not()) {
            throw Exception("Google verify failed: ${resp.meta.message}")
        }
        val data = resp.body ?: throw Exception("Empty Google verify body")
        if (data.success.not()) {
            throw Exception(data.errorMessage ?: "Google Play 验单失败")
        }
        Result.success(data.data ?: throw Exception("Empty Google verify data"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Sends the purchase data and signature exactly as given. As in the Google variant, missing
     * data throws, so a success never holds null.
     */
    suspend fun verifyHuaweiPurchase(paymentId: Long, inAppPurchaseData: String, inAppDataSignature: String): Result<HubHuaweiVerifyPayload?> = try {
        val resp = paymentApi.huaweiVerify(paymentId, inAppPurchaseData, inAppDataSignature)
        if (resp.meta.success.not()) {
            throw Exception("Huawei verify failed: ${resp.meta.message}")
        }
        val data = resp.body ?: throw Exception("Empty Huawei verify body")
        if (data.success.not()) {
            throw Exception(data.errorMessage ?: "华为 IAP 验单失败")
        }
        Result.success(data.data ?: throw Exception("Empty Huawei verify data"))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
