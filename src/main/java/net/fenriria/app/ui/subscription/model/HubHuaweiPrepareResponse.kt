/*
 * Wraps a prepare result: a success flag, optional error text and an optional HubHuaweiPrepareData
 * payload.
 */
package net.fenriria.app.ui.subscription.model

data class HubHuaweiPrepareResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubHuaweiPrepareData? = null
)
