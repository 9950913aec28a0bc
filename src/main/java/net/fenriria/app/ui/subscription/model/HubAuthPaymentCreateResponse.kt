/*
 * Wraps a payment-creation reply in a success flag, optional error text and optional payment data.
 */
package net.fenriria.app.ui.subscription.model

data class HubAuthPaymentCreateResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubAuthPaymentCreateData? = null,
)
