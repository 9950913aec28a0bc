/*
 * Holds the data returned when a Huawei purchase is prepared; every field has a default, and
 * paymentStatus is converted through PaymentStatusJsonAdapter.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter

data class HubHuaweiPrepareData(
    val paymentId: Long = 0L,
    val storeProductId: String = "",
    val commodityId: Int = 0,
    val price: Int = 0,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    val paymentStatus: PaymentStatus = PaymentStatus.Invalid,
)
