package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * data and errorMessage are both nullable, so callers handle either one being absent.
 */
data class HubEnvelopeMessage(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubMessageData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
