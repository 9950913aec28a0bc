/*
 * Gson maps a token reply's success flag, token data and error text; fields missing from the JSON
 * stay false or null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeToken(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubAuthTokenData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
