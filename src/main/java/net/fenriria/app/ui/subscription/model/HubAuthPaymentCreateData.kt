/*
 * Carries a created payment's id, status, method and the Alipay or WeChat Pay order payloads; the
 * status is read through a custom adapter under either the camelCase or the snake_case key.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys the JSON omits.
 */
data class HubAuthPaymentCreateData(
    val paymentId: Long = 0L,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    @SerializedName(value = "paymentStatus", alternate = ["payment_status"])
    val paymentStatus: PaymentStatus = PaymentStatus.Invalid,
    val payMethod: String = SubscriptionPayMethod.WechatPay.wireValue,
    val alipayForm: String = "",
    val alipayAppOrder: String? = null,
    val wechatCodeUrl: String = "",
    val wechatAppOrder: WxPayAppOrderResult? = null,
)
