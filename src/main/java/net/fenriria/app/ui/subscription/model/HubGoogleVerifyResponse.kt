/*
 * Carries a success flag, optional error text and optional verify data.
 */
package net.fenriria.app.ui.subscription.model

data class HubGoogleVerifyResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubGoogleVerifyData? = null
)
