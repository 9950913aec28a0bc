/*
 * Carries the result of creating a payment, accepting camelCase or snake_case keys for the id and
 * the Alipay order and resolving each pair to one value.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class CreatePaymentResult(
    @SerializedName("paymentId") val paymentIdCamel: Long? = null,
    @SerializedName("payment_id") val paymentIdSnake: Long? = null,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    @SerializedName(value = "paymentStatus", alternate = ["payment_status"])
    val paymentStatus: PaymentStatus = PaymentStatus.Invalid,
    val payMethod: String = SubscriptionPayMethod.WechatPay.wireValue,
    val orderResult: WxPayAppOrderResult? = null,
    @SerializedName("alipayOrder") val alipayOrderCamel: String? = null,
    @SerializedName("alipay_order") val alipayOrderSnake: String? = null,
    @SerializedName("alipayAppOrder") val alipayAppOrder: String? = null,
) {
    /**
     * Takes a non-blank alipayAppOrder first, then a non-blank camel-case order, else the
     * snake-case order or an empty string when it is null.
     */
    fun resolvedAlipayOrder(): String =
        alipayAppOrder?.takeIf { it.isNotBlank() }
            ?: alipayOrderCamel?.takeIf { it.isNotBlank() }
            ?: alipayOrderSnake.orEmpty()

    /**
     * Prefers the camel-case id over the snake-case one; returns 0 when both are null.
     */
    fun resolvedPaymentId(): Long =
        paymentIdCamel
            ?: paymentIdSnake
            ?: 0L
}
