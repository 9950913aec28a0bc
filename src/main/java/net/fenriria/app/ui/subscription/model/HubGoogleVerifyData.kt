/*
 * Holds the result of the verify step; paymentStatus goes through PaymentStatusJsonAdapter, and
 * payPlatformOrderId stays null when unset.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter

data class HubGoogleVerifyData(
    val paymentId: Long = 0,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    val paymentStatus: PaymentStatus = PaymentStatus.Invalid,
    val payPlatformOrderId: String? = null
)
