/*
 * Payment id and status from a payment check, both nullable and defaulting to null.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter

data class HubAuthPaymentCheckData(
    val paymentId: Long? = null,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    val status: PaymentStatus? = null,
)
