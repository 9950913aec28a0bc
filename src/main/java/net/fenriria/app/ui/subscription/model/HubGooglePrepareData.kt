/*
 * Holds the result of the prepare step for a payment; paymentStatus is converted through
 * PaymentStatusJsonAdapter and defaults to Invalid when unset.
 */
package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.JsonAdapter

data class HubGooglePrepareData(
    val paymentId: Long = 0,
    val storeProductId: String = "",
    val commodityId: Int = 0,
    val price: Int = 0,
    @JsonAdapter(PaymentStatusJsonAdapter::class)
    val paymentStatus: PaymentStatus = PaymentStatus.Invalid
)
