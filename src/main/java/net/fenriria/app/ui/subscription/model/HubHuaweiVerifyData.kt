/*
 * Holds a Huawei verify result; paymentStatus is read through PaymentStatusJsonAdapter and is
 * Invalid unless set.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter

data class HubHuaweiVerifyData(
    val paymentId: Long = 0L,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    val paymentStatus: PaymentStatus = PaymentStatus.Invalid,
    val payPlatformOrderId: String? = null,
)
