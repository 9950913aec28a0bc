/*
 * Declares Retrofit suspend calls for payments: a generic purchase, its status check, paged order
 * listing and balance purchase, then the Google Play and Huawei store flows. Each call returns an
 * ApiResponse around its own response type. For Huawei, huaweiPrepare yields a paymentId and
 * storeProductId, and huaweiVerify takes a paymentId such as that one. huaweiVerify reuses the
 * product_id and purchase_token query names of googleVerify, carrying the Huawei purchase data and
 * its signature under them.
 */
package net.fenriria.app.ui.subscription.model


import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HubSubscriptionPaymentApi {

    /**
     * 创建支付订单。
     */
    @POST("auth/payment/purchase")
    suspend fun createAuthPayment(
        @Query("commodity_id") commodityId: Int,
        @Query("payMethod") payMethod: String,
        @Query("ip") ip: String,
        @Query("client") client: String = "fenriria-android"
    ): ApiResponse<HubAuthPaymentCreateResponse>

    /**
     * 支付状态检查。
     */
    @GET("auth/payment/check")
    suspend fun checkAuthPaymentStatus(
        @Query("payment_id") paymentId: Long
    ): ApiResponse<HubAuthPaymentCheckResponse>

    /**
     * Paged order listing; a null paymentStatus leaves payment_status out of the query, so no
     * status filter is sent.
     */
    @GET("auth/payment/orders")
    suspend fun listAuthPaymentOrders(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("payment_status") paymentStatus: Int? = null,
    ): ApiResponse<HubAuthPaymentOrdersResponse>

    /**
     * Buys a subscription from account balance; the result is an untyped map, so callers must read
     * its keys themselves.
     */
    @POST("auth/payment/purchase-subscription-with-balance")
    suspend fun purchaseSubscriptionWithBalance(
        @Query("commodity_id") commodityId: Int,
        @Query("os") os: String,
        @Query("deviceId") deviceId: String,
        @Query("appVersion") appVersion: String,
    ): ApiResponse<Map<String, Any>>

    // ── Google Play ──────────────────────────────────────────────

    /**
     * 预下单。
     */
    @POST("auth/payment/google/prepare")
    suspend fun googlePrepare(
        @Query("commodity_id") commodityId: Int
    ): ApiResponse<HubGooglePrepareResponse>

    /**
     * Google Play 支付验证。
     */
    @POST("auth/payment/verify-google")
    suspend fun googleVerify(
        @Query("payment_id") paymentId: Long,
        @Query("product_id") productId: String,
        @Query("purchase_token") purchaseToken: String
    ): ApiResponse<HubGoogleVerifyResponse>

    // ── Huawei IAP ──────────────────────────────────────────────

    /**
     * 预下单，返回 paymentId 和华为 storeProductId。
     */
    @POST("auth/payment/huawei/prepare")
    suspend fun huaweiPrepare(
        @Query("commodity_id") commodityId: Int
    ): ApiResponse<HubHuaweiPrepareResponse>

    /**
     * 华为 IAP 支付验证。
     */
    @POST("auth/payment/verify-huawei")
    suspend fun huaweiVerify(
        @Query("payment_id") paymentId: Long,
        @Query("product_id") inAppPurchaseData: String,
        @Query("purchase_token") inAppDataSignature: String
    ): ApiResponse<HubHuaweiVerifyResponse>
}
