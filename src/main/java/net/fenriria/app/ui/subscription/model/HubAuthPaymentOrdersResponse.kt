/*
 * Pairs a success flag and optional error text with an optional orders page.
 */
package net.fenriria.app.ui.subscription.model

data class HubAuthPaymentOrdersResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubAuthPaymentOrdersPageData? = null
)
