/*
 * Wraps a verify result, adding an optional huaweiResponseCode beside the success flag, error text
 * and data.
 */
package net.fenriria.app.ui.subscription.model

data class HubHuaweiVerifyResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val data: HubHuaweiVerifyData? = null,
    val huaweiResponseCode: String? = null
)
