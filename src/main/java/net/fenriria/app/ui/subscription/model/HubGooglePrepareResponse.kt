/*
 * Carries a success flag, optional error text and optional prepare data.
 */
package net.fenriria.app.ui.subscription.model

data class HubGooglePrepareResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubGooglePrepareData? = null
)
