/*
 * Wraps a payment check reply: a success flag, an optional error message and the check data.
 */
package net.fenriria.app.ui.subscription.model

data class HubAuthPaymentCheckResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubAuthPaymentCheckData? = null,
)
